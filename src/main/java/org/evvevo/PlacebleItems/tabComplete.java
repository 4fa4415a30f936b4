/*
 * Suggests arguments for the plugin's command. The first position gets the subcommands; after set,
 * the third, fourth and ninth positions get fixed choices. Only suggestions that start with the
 * lowercased last word are returned.
 */
package org.evvevo.PlacebleItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class tabComplete implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        List<String> options = new ArrayList<>();

        if (args.length == 1) {
            options = Arrays.asList("help", "set", "reset", "block", "unblock");
        } else if (args[0].equalsIgnoreCase("set")) {
            switch (args.length) {
                case 3: options = Arrays.asList("0", "1", "2", "3", "4", "5"); break; // Rotation type
                case 4: options = Arrays.asList("true", "false"); break; // Place type
                case 9: options = Arrays.asList("0", "1", "2"); break; // Click type
            }
        }

        /// Only options that start with what is typed
        String typed = args[args.length - 1].toLowerCase();
        List<String> result = new ArrayList<>();
        for (String option : options) {
            if (option.startsWith(typed)) result.add(option);
        }
        return result;
    }
}
