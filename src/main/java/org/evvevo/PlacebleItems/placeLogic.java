/*
 * Spawns a placed item as two entities at one spot: an Interaction hit box tagged with the item's
 * settings and, half a block above it, an ItemDisplay showing one copy of the held item. placeItem
 * picks the spot, spawns both entities, turns the display through rotate, plays the sound and
 * takes one item from the stack. setKey and playSound skip null values, so an unset setting leaves
 * no tag and no sound.
 */
package org.evvevo.PlacebleItems;

import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Interaction;
import org.bukkit.entity.ItemDisplay;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.util.Transformation;
import org.joml.AxisAngle4f;
import org.joml.Vector3f;

public class placeLogic {

    /// Place the item as a hit box with a display above it
    public static void placeItem(Player player, ItemStack item, DataType.Data data, Block block, BlockFace face, Location point) {
        /// Free - exact clicked point, Centerred - centre of the clicked face
        Location loc = data.placeType ? point.clone() : block.getLocation()
                .add(0.5 + face.getModX() * 0.5, 0.5 + face.getModY() * 0.5, 0.5 + face.getModZ() * 0.5);

        Interaction interaction = loc.getWorld().spawn(loc, Interaction.class);
        interaction.setInteractionWidth(data.HitBoxWight);
        interaction.setInteractionHeight(data.HitBoxHeight);
        setKey(interaction, "PlacedItem", "true");
        setKey(interaction, "HitSound", data.CustomSound);
        // ClickType is stored as the number's text, so the right-click handler compares it with
        // "1" and "2".
        setKey(interaction, "ClickType", String.valueOf(data.clickType));
        setKey(interaction, "RightClickCommand", data.rightClickCommand);

        // The clone is made before the held stack is reduced, and amount 1 keeps the display from
        // showing a whole stack.
        ItemStack shown = item.clone();
        shown.setAmount(1);
        ItemDisplay display = loc.getWorld().spawn(loc.clone().add(0, 0.5, 0), ItemDisplay.class);
        display.setItemStack(shown);
        display.setTransformation(new Transformation(new Vector3f(), new AxisAngle4f(), new Vector3f(data.Size), new AxisAngle4f()));
        setKey(display, "placeditemd", "true");
        rotate(display, data.RotateType, player.getLocation(), face);

        playSound(loc, data.CustomSound, 1f, 1f);
        item.setAmount(item.getAmount() - 1);
    }

    /// Turn the display by rotate type, "to player" is facing the player
    private static void rotate(ItemDisplay display, int type, Location eye, BlockFace face) {
        // Adding 180 turns the display back toward the player. Example: yaw 100 gives 280; 280 /
        // 90 = 3.11 rounds to 3, which gives 270.
        float yaw = eye.getYaw() + 180;
        float rounded = Math.round(yaw / 90) * 90f;

        switch (type) {
            case 1: display.setRotation(rounded, 0); break;
            case 2: display.setRotation(yaw, 0); break;
            case 3: display.setRotation(yaw, -eye.getPitch()); break;
            case 4:
            case 5:
                if (face == BlockFace.UP || face == BlockFace.DOWN) {
                    display.setRotation(type == 4 ? rounded : yaw, face == BlockFace.UP ? -90 : 90);
                } else {
                    /// Side face - its own direction
                    display.setRotation((float) Math.toDegrees(Math.atan2(-face.getModX(), face.getModZ())), 0);
                }
                break;
        }
    }

    /// Set entity value if it is present
    private static void setKey(Entity entity, String keyName, String value) {
        // A null value writes no key, so the setting reads back as absent.
        if (value == null) return;

        NamespacedKey key = new NamespacedKey(mainClass.plugin, keyName);
        entity.getPersistentDataContainer().set(key, PersistentDataType.STRING, value);
    }

    /// Method to play sound
    public static void playSound(Location location, String sound, float volume, float pitch) {
        if (sound == null) return;

        location.getWorld().playSound(location, sound, volume, pitch);
    }
}
