/*
 * Handles two kinds of main-hand right click. When a block is clicked while holding an item that
 * DataType.getData recognises, the normal use is cancelled and placeLogic.placeItem places the
 * item. When an Interaction tagged PlacedItem is clicked, its stored ClickType decides the action:
 * "1" turns the linked display toward the player, and "2" runs the stored command as that player.
 */
package org.evvevo.PlacebleItems;

import org.bukkit.entity.Interaction;
import org.bukkit.entity.ItemDisplay;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class rightClickListener implements Listener {

    /// Place a tagged item on the clicked block
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getHand() != EquipmentSlot.HAND) return;
        if (event.getItem() == null) return;

        DataType.Data data = DataType.getData(event.getItem());
        if (data == null) return;

        // Cancelling keeps the server from also carrying out the ordinary use of the click on that
        // block.
        event.setCancelled(true);
        placeLogic.placeItem(event.getPlayer(), event.getItem(), data, event.getClickedBlock(), event.getBlockFace(), event.getInteractionPoint());
    }

    /// Right click on a placed item
    @EventHandler
    public void onInteractEntity(PlayerInteractEntityEvent event) {
        if (event.getHand() != EquipmentSlot.HAND || !(event.getRightClicked() instanceof Interaction)) return;

        Interaction interaction = (Interaction) event.getRightClicked();
        if (!hitLogic.hasInteractionKey(interaction, "PlacedItem")) return;

        Player player = event.getPlayer();
        String clickType = hitLogic.getInteractionKey(interaction, "ClickType");

        /// Rotation to player
        if ("1".equals(clickType)) {
            ItemDisplay display = hitLogic.getDisplayByInteraction(interaction);
            if (display != null) {
                // Pitch is kept, so a display laid flat on a top face stays flat and only its yaw
                // turns; a player yaw of 100 gives 280.
                display.setRotation(player.getLocation().getYaw() + 180, display.getLocation().getPitch());
            }
        }

        /// Execute command
        String command = hitLogic.getInteractionKey(interaction, "RightClickCommand");
        if ("2".equals(clickType) && command != null) {
            player.performCommand(command);
        }
    }
}
