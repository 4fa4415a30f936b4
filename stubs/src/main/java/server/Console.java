// Stand-in for a Paper server's console: one player in one world, driven by lines from standard input.
package server;

import dev.lone.itemsadder.api.*;
import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Each line from standard input is split on spaces and dispatched by its first word: some fire
 * events through the plugin manager to its listeners, some advance the scheduler or print state,
 * and lines starting with a slash run as player commands; "stop" or end of input disables the
 * plugin.
 */
public class Console {
    public final Server server = new Server();
    public final World world = server.world;
    public final Player player = new Player();
    final JavaPlugin plugin;

    public Console(boolean itemsAdder) throws Exception {
        player.location = new Location(world, 0.5, 65, 0.5);
        plugin = server.load(itemsAdder);
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(Arrays.asList(args).contains("--itemsadder"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                console.run(line);
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        console.plugin.onDisable();
    }

    public void run(String line) throws Exception {
        String[] a = line.split(" ", -1);
        switch (a[0]) {
            case "give" -> player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
            case "tab" -> {
                PluginCommand command = server.commands.get(a[1]);
                System.out.println(command.completer.onTabComplete(player, command, a[1], Arrays.copyOfRange(a, 2, a.length)));
            }
            case "look" -> player.setRotation(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
            case "click" -> {
                Block block = new Block(world, Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                BlockFace face = BlockFace.valueOf(a[4]);
                Location point = a.length > 7 ? new Location(world, Double.parseDouble(a[5]), Double.parseDouble(a[6]), Double.parseDouble(a[7]))
                        : block.getLocation().add(0.5 + face.getModX() * 0.5, 0.5 + face.getModY() * 0.5, 0.5 + face.getModZ() * 0.5);
                server.pluginManager.callEvent(new PlayerInteractEvent(player, block, face, point));
            }
            case "entities" -> {
                for (int i = 0; i < world.entities.size(); i++) System.out.println((i + 1) + " " + world.entities.get(i));
            }
            case "use" -> server.pluginManager.callEvent(new PlayerInteractEntityEvent(player, entity(a[1])));
            case "hit" -> server.pluginManager.callEvent(new EntityDamageByEntityEvent(player, entity(a[1])));
            case "hand" -> System.out.println(player.getInventory().getItemInMainHand());
            case "tick" -> server.scheduler.tick(Long.parseLong(a[1]));
            case "ia" -> {
                ItemStack item = new ItemStack(Material.PAPER, 1);
                item.meta.custom.put("itemsadder", Map.of("namespace", a[1].split(":")[0], "id", a[1].split(":")[1]));
                if (a[2].equals("block")) CustomStack.blocks.add(a[1]);
                if (a[2].equals("furniture")) CustomFurniture.registry.add(a[1]);
                player.getInventory().setItemInMainHand(item);
            }
            default -> {
                if (line.startsWith("/")) player.performCommand(line.substring(1));
                else System.out.println("unknown line: " + line);
            }
        }
    }

    /**
     * Entity numbers are one-based, matching the list that "entities" prints.
     */
    Entity entity(String number) { return world.entities.get(Integer.parseInt(number) - 1); }
}
