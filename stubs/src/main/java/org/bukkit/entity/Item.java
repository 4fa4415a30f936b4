// Stand-in for Paper's API: a dropped item.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    public ItemStack item;
    public String toString() { return super.toString() + " " + item; }
}
