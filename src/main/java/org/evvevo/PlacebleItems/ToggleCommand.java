/*
 * Handles the toggle command, which switches placement on or off for the item in the player's main
 * hand. It rejects non-players, plain blocks, ItemsAdder blocks and furniture, empty hands and
 * items marked blocked. It then either writes a default profile through DataType or strips the
 * profile's root tag, when that profile allows toggling.
 */
package org.evvevo.PlacebleItems;

import de.tr7zw.nbtapi.NBTItem;

import dev.lone.itemsadder.api.CustomFurniture;
import dev.lone.itemsadder.api.CustomStack;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ToggleCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage("§cThis command only for players!");
            return true;
        }

        Player player = (Player) sender;
        ItemStack item = player.getInventory().getItemInMainHand();

        // Air counts as a block material, so an empty hand falls through to the air check below
        if (item.getType().isBlock() && !item.getType().isAir()) {
            sender.sendMessage("§cYou cant toggle block");
            return true;
        }

        // The ItemsAdder API is only called when that plugin was found enabled at startup.
        if (mainClass.isItemsAdder) {
            CustomStack customStack = CustomStack.byItemStack(item);

            if (customStack != null) {
                if (customStack.isBlock()) {
                    sender.sendMessage("§cYou cant toggle custom block");
                    return true;
                } else if (CustomFurniture.getNamespacedIdsInRegistry().contains(customStack.getNamespacedID())) {
                    sender.sendMessage("§cYou cant toggle custom furniture");
                    return true;
                }
            }
        }

        if (item.getType().isAir()) {
            sender.sendMessage("§cPlace item in your hand!");
            return true;
        }

        DataType.Data itemData = DataType.getData(item);
        // Blocked items are refused whether or not they already carry a profile.
        if (commands.isBlocked(item)) {
            player.sendMessage("§cYou can't toggle this item!");
            return true;
        }

        if (itemData == null) {
            // Preset for an untagged item: rotation type 5 and click type 1, which the settings
            // display describes as normal plus Y rotation and rotation to player; Toggle is true
            // so the same command can later remove it.
            itemData = new DataType.Data();
            itemData.CustomType = "default";
            itemData.RotateType = 5;
            itemData.placeType = true;
            itemData.HitBoxHeight = 0.5f;
            itemData.HitBoxWight = 0.5f;
            itemData.Size = 1.0f;
            itemData.CustomSound = "minecraft:item.armor.equip_generic";
            itemData.clickType = 1;
            itemData.Toggle = true;

            DataType.applyData(item, itemData);
            player.sendMessage("§aNow you can place this item!");
            player.updateInventory();
            return true;
        } else {
            // Profiles created with /fpi set start with Toggle false, since set never changes that
            // field, so this command leaves them in place.
            if (!itemData.Toggle) {
                player.sendMessage("You can't toggle this item!");
            } else {
                // Removing the root key drops every placement value at once; only the meta is
                // copied back onto the held item.
                NBTItem nbtItem = new NBTItem(item);
                nbtItem.removeKey(DataType.ROOT_TAG);
                item.setItemMeta(nbtItem.getItem().getItemMeta());
                player.sendMessage("§cNow you can't place this item");
                player.updateInventory();
            }
            player.updateInventory();
            return true;
        }
    }
}
