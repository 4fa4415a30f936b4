// Stand-in for Paper's API: a player right-clicks a block face with the item in the main hand.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.*;

public class PlayerInteractEvent {
    final Player player;
    final Block block;
    final BlockFace face;
    final Location point;
    boolean cancelled;

    public PlayerInteractEvent(Player player, Block block, BlockFace face, Location point) {
        this.player = player;
        this.block = block;
        this.face = face;
        this.point = point;
    }

    public Player getPlayer() { return player; }
    /**
     * Always a right click on a block with the main hand here, whatever happened; Paper reports
     * the actual action and hand.
     */
    public Action getAction() { return Action.RIGHT_CLICK_BLOCK; }
    public EquipmentSlot getHand() { return EquipmentSlot.HAND; }
    public ItemStack getItem() { return player.getInventory().getItemInMainHand(); }
    public Block getClickedBlock() { return block; }
    public BlockFace getBlockFace() { return face; }
    public Location getInteractionPoint() { return point; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
