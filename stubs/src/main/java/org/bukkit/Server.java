// Stand-in for Paper's server: loads plugin.yml and enables the plugin; holds commands, scheduler and one world.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final PluginManager pluginManager = new PluginManager();
    public final BukkitScheduler scheduler = new BukkitScheduler();
    public final Map<String, PluginCommand> commands = new HashMap<>();
    public final World world = new World();
    public PluginManager getPluginManager() { return pluginManager; }

    public JavaPlugin load(boolean itemsAdder) throws Exception {
        Bukkit.server = this;
        if (itemsAdder) enable(new JavaPlugin(), "ItemsAdder");
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, ?>) yml.get("commands")).keySet().forEach(name -> commands.put(name, new PluginCommand()));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        // Only onEnable runs here, while Paper calls onLoad first.
        enable(plugin, (String) yml.get("name")).onEnable();
        return plugin;
    }

    JavaPlugin enable(JavaPlugin plugin, String name) {
        plugin.name = name;
        plugin.dataFolder = new File("plugins", name);
        plugin.enabled = true;
        pluginManager.plugins.put(name, plugin);
        return plugin;
    }
}
