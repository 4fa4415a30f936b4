// Stand-in for Paper's API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Transformation;

public class ItemDisplay extends Entity {
    ItemStack item;
    Transformation transformation;
    public ItemStack getItemStack() { return item; }
    public void setItemStack(ItemStack item) { this.item = item.clone(); }
    public void setTransformation(Transformation transformation) { this.transformation = transformation; }
    public String toString() { return super.toString() + " " + item + " scale " + transformation.getScale().x; }
}
