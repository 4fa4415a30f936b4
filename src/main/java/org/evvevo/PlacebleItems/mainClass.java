/*
 * Starts the plugin: stores the static instance, detects ItemsAdder, registers the fpi, tg and
 * toggle commands and the two listeners, writes a hint file and schedules pruning of hitLogic's
 * hit records. Other classes read the static plugin field and the isItemsAdder flag, so both are
 * set before any command or event can run.
 */
package org.evvevo.PlacebleItems;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class mainClass extends JavaPlugin {

    public static mainClass plugin;

    rightClickListener RightClickListener = new rightClickListener();
    hitLogic hitLogic = new hitLogic();
    commands Commands;

    @Override
    public void onEnable() {
        // Set first because hitLogic builds its NamespacedKeys from this field.
        plugin = this;

        initItemsAdder();

        Commands = new commands();
        plugin.getCommand("fpi").setExecutor(Commands);
        plugin.getCommand("fpi").setTabCompleter(new tabComplete());
        // Gives commands its blocked key during enable, before any command can run.
        Commands.initialize(plugin);

        getCommand("tg").setExecutor(new ToggleCommand());
        getCommand("toggle").setExecutor(new ToggleCommand());

        getServer().getPluginManager().registerEvents(RightClickListener, this);
        getServer().getPluginManager().registerEvents(hitLogic, this);

        createHintFile();
        /// Remove unused objects from the map
        Bukkit.getScheduler().runTaskTimer(plugin, () -> {
            long now = System.currentTimeMillis();
            hitLogic.hitMap.entrySet().removeIf(entry ->
                    (now - entry.getValue().getLastHitTime()) > 5000
            );
        }, 6000L, 6000L);// Every 5 minutes

        Bukkit.getLogger().info("----------------------------------------------------------------");
        Bukkit.getLogger().info("FreePlaceLogic enabled!");
        Bukkit.getLogger().info("----------------------------------------------------------------");
    }

    @Override
    public void onDisable() {
        Bukkit.getLogger().info("----------------------------------------------------------------");
        Bukkit.getLogger().info("FreePlaceLogic disabled!");
        Bukkit.getLogger().info("----------------------------------------------------------------");
    }

    /**
     * Create hint file with main tag
     */
    private void createHintFile() {
        File file = new File(this.getDataFolder(), "hint.txt");

        // An existing file is left as is, so edits to it survive restarts.
        if (file.exists()) {
            return;
        }

        if (!this.getDataFolder().exists()) {
            this.getDataFolder().mkdirs();
        }

        // The example mirrors the keys DataType writes under its root compound inside the item's
        // custom data.
        String content = "main tag structure - {\"minecraft:custom_data\": {FreePlaceableData: {Size: 1.0f, ClickType: 1, RotateType: 4, HitBoxWight: 0.5f, HitBoxHeight: 0.5f, CustomSound: \"minecraft:block.wool.break\", CustomType: \"default\", PlaceType: 1b}}}";

        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
            this.getLogger().info("File hint.txt created");
        } catch (IOException e) {
            this.getLogger().warning("Error to create hint.txt: " + e.getMessage());
        }
    }

    public static boolean isItemsAdder = false;

    /**
     * Initialize ItemsAdder integration if this one is enabled
     */
    public static void initItemsAdder() {
        Plugin itemsAdder = Bukkit.getPluginManager().getPlugin("ItemsAdder");
        // Stays false if ItemsAdder is missing or disabled at enable time; it is not checked again
        // later.
        isItemsAdder = (itemsAdder != null && itemsAdder.isEnabled());
    }
}
