/*
 * Implements the /fpi command, which shows, edits, clears, blocks or unblocks the placement
 * profile of the item in the player's main hand. Edits go through DataType, so values land under
 * its root NBT compound. The blocked flag is a separate byte in the item's persistent data
 * container under BLOCKED_KEY. ToggleCommand reads isBlocked to refuse blocked items, and
 * initialize must run before any block method so the key exists.
 */
package org.evvevo.PlacebleItems;

import de.tr7zw.nbtapi.NBTItem;

import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class commands implements CommandExecutor {
    /**
     * Null until initialize is called from the plugin's enable step.
     */
    private static NamespacedKey BLOCKED_KEY;



    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage("§cThis command only for players!");
            return true;
        }

        Player player = (Player) sender;
        ItemStack item = player.getInventory().getItemInMainHand();

        if (item.getType().isAir()) {
            sender.sendMessage("§cPlace item in your hand!");
            return true;
        }

        // Untagged items fall back to a fresh Data, so viewing or setting works from the defaults.
        DataType.Data itemData = DataType.getData(item) != null ? DataType.getData(item) : new DataType.Data();

        if (args.length == 0) {
            return showCurrentSettings(player, itemData);
        }

        String subCommand = args[0].toLowerCase();

        switch (subCommand) {
            case "help":
                return showHelp(player);

            case "set":
                return handleSetCommand(player, item, itemData, args);

            case "reset":
                return handleResetCommand(player, item);

            case "block":
                // The block and unblock results are returned directly, so a false from a meta-less
                // item makes Bukkit show the command's usage text; neither sends a message.
                return markAsBlocked(item);

            case "unblock":
                return unmarkAsBlocked(item);

            default:
                player.sendMessage("§cUnknown command. Use /fpi help");
                return true;
        }
    }

    /// Sub command to show help
    private boolean showHelp(Player player) {
        player.sendMessage("§6§lFreePlaceableItems Help:");
        player.sendMessage("§a/fpi set <Type> [rotate] [placeType] [height] [width] [size] [sound] <CMD_Type> [cmd]");
        player.sendMessage("§7- set item tag");
        player.sendMessage("§a/fpi reset");
        player.sendMessage("§7- reset item tag");
        player.sendMessage("§a/fpi help");
        player.sendMessage("§7- show this message");
        return true;
    }

    /// Sub command to show current item settings
    private boolean showCurrentSettings(Player player, DataType.Data data) {
        player.sendMessage("§6§lCurrent Item Settings:");
        player.sendMessage("§7Normal type: §f" + data.CustomType);
        player.sendMessage("§7Rotation Type: §f" + data.RotateType + getRotationDescription(data.RotateType));
        player.sendMessage("§7Place Type: §f" + (data.placeType ? "Free" : "Centerred"));
        player.sendMessage("§7Hitbox: §f" + data.HitBoxHeight + "x" + data.HitBoxWight);
        player.sendMessage("§7Scale: §f" + data.Size);
        player.sendMessage("§7Sound: §f" + (data.CustomSound != null ? data.CustomSound : "по умолчанию"));
        player.sendMessage("§7Click Type: §f" + data.clickType + getClickTypeDescription(data.clickType));
        player.sendMessage("§7Command: §f" + (data.rightClickCommand  != null ? data.rightClickCommand  : "no"));
        return true;
    }

    /// Rotate type description for show current item settings
    private String getRotationDescription(int type) {
        switch (type) {
            case 0: return " (rotation off)";
            case 1: return " (90° to player)";
            case 2: return " (Y to player)";
            case 3: return " (XY to player)";
            case 4: return "normal + 90° to player";
            case 5: return "normal + Y to player";
            default: return "";
        }
    }

    /// Click type description for show current item settings
    private String getClickTypeDescription(int type) {
        switch (type) {
            case 0: return " off";
            case 1: return " rotation to player";
            case 2: return " execute command";
            default: return "";
        }
    }

    /// Sub command to handle set command
    private boolean handleSetCommand(Player player, ItemStack item, DataType.Data data, String[] args) {
        // Arguments are positional and each field changes only when its position is given, so /fpi
        // set chair 2 updates only the type and rotation while the rest keep their current values;
        // a bad number throws and ends in the catch below.
        try {
            if (args.length > 1) data.CustomType = args[1]; // Normal type
            if (args.length > 2) data.RotateType = Integer.parseInt(args[2]); // Rotation type
            // Boolean.parseBoolean never throws: anything but true, in any case, gives false.
            if (args.length > 3) data.placeType = Boolean.parseBoolean(args[3]); // Place type
            if (args.length > 4) data.HitBoxHeight = Float.parseFloat(args[4]); // HitBox Height
            if (args.length > 5) data.HitBoxWight = Float.parseFloat(args[5]); // HitBox Width
            if (args.length > 6) data.Size = Float.parseFloat(args[6]); // Scale
            if (args.length > 7) data.CustomSound = args[7]; // Sound
            if (args.length > 8) data.clickType = Integer.parseInt(args[8]); // Click Type
            StringBuilder command = new StringBuilder();
            // Everything from the tenth argument on is joined with single spaces, so the args set
            // t 0 true 1 1 1 snd 2 say hi store the command say hi.
            if (args.length > 9) {
                for (int i = 9; i < args.length; i++) {
                    command.append(args[i]);
                    if (i < args.length - 1) command.append(" "); /// Command with space
                }
                data.rightClickCommand = command.toString();
            }

            // Nothing is written if any parse failed, because the exception skips this call.
            DataType.applyData(item, data);
            player.sendMessage("§aItem tagged!");
            return true;

        } catch (Exception e) {
            player.sendMessage("§cError, use an:");
            player.sendMessage("§f/fpi set <Type> [rotate] [placeType] [height] [width] [size] [sound] <CMD_Type> [cmd]");
            return false;
        }
    }

    /// Sub command to handle reset command
    private boolean handleResetCommand(Player player, ItemStack item) {
        // The profile is removed on a copy that then replaces the held item, unlike ToggleCommand,
        // which edits the held stack.
        ItemStack newItem = item.clone();
        NBTItem nbtItem = new NBTItem(newItem);
        nbtItem.removeKey(DataType.ROOT_TAG);
        newItem.setItemMeta(nbtItem.getItem().getItemMeta());
        player.getInventory().setItemInMainHand(newItem);
        player.sendMessage("§aItem reseted!");
        return true;
    }

    /// Initialize the key for blocking items
    public static void initialize(mainClass plugin) {
        // The key is namespaced to the plugin, so its full form depends on the plugin's name.
        BLOCKED_KEY = new NamespacedKey(plugin, "freeplaceblemodel.blocked");
    }

    /// Mark item as blocked
    public static boolean markAsBlocked(ItemStack item) {
        // Empty or null input counts as handled and changes nothing, while an item without meta
        // reports false.
        if (item == null || item.getType().isAir()) return true;

        ItemMeta meta = item.getItemMeta();
        if (meta == null) return false;

        // Only the key's presence matters to isBlocked; the stored byte value is never read.
        meta.getPersistentDataContainer().set(BLOCKED_KEY, PersistentDataType.BYTE, (byte)1);
        item.setItemMeta(meta);
        return true;
    }

    /// Unmark item as blocked
    public static boolean unmarkAsBlocked(ItemStack item) {
        if (item == null || item.getType().isAir()) return true;

        ItemMeta meta = item.getItemMeta();
        if (meta == null) return false;

        meta.getPersistentDataContainer().remove(BLOCKED_KEY);
        item.setItemMeta(meta);
        return true;
    }

    /// Check if the item is blocked
    public static boolean isBlocked(ItemStack item) {
        // Empty slots are never blocked, which lets callers pass any held item.
        if (item == null || item.getType().isAir()) return false;

        ItemMeta meta = item.getItemMeta();
        if (meta == null) return false;

        PersistentDataContainer container = meta.getPersistentDataContainer();
        // Checks presence with the byte type, matching what markAsBlocked writes.
        return container.has(BLOCKED_KEY, PersistentDataType.BYTE);
    }
}
