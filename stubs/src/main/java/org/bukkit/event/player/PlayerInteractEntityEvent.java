// Stand-in for Paper's API.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.inventory.EquipmentSlot;

public record PlayerInteractEntityEvent(Player getPlayer, Entity getRightClicked) {
    /**
     * Always the main hand here.
     */
    public EquipmentSlot getHand() { return EquipmentSlot.HAND; }
}
