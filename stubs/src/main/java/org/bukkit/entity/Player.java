// Stand-in for Paper's API.
package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    final PlayerInventory inventory = new PlayerInventory();
    public PlayerInventory getInventory() { return inventory; }
    public void updateInventory() {}
    public void sendMessage(String message) { System.out.println(message); }

    /**
     * An unknown command throws here, whereas Paper reports it as unknown.
     */
    public boolean performCommand(String line) {
        String[] words = line.split(" ");
        PluginCommand command = Bukkit.server.commands.get(words[0]);
        return command.executor.onCommand(this, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
