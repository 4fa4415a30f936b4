// Stand-in for Paper's API: the main hand only.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    ItemStack hand = new ItemStack(Material.AIR, 1);
    public ItemStack getItemInMainHand() { return hand; }
    public void setItemInMainHand(ItemStack item) { hand = item; }
}
