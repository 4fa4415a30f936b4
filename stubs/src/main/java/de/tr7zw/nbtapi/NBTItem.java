// Stand-in for NBT-API: the custom data of a copy of an item.
package de.tr7zw.nbtapi;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class NBTItem extends NBTCompound {
    final ItemStack item;

    public NBTItem(ItemStack item) {
        super(null);
        this.item = item.clone();
        map = this.item.meta.custom;
    }

    public ItemStack getItem() { return item; }
    public void mergeCustomNBT(ItemStack target) { target.meta.custom.putAll(ItemMeta.copy(map)); }
}
