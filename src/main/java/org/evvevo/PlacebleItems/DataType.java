/*
 * Reads and writes an item's placement profile as NBT values under one root compound, using the
 * NBT-API wrappers. applyData copies a Data object's ten fields onto an item in place. getData
 * rebuilds a Data from the same keys, or returns null when the compound is absent, so the key
 * strings in both methods must match for a round trip. Data holds the defaults used when a profile
 * is built from scratch.
 */
package org.evvevo.PlacebleItems;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DataType {
    public static final String ROOT_TAG = "FreePlaceableData";



    public static void applyData(ItemStack item, Data data) {
        if (item == null || data == null) return;

        // Tags are written on a clone first; the original item only changes through the merge and
        // meta copy below.
        NBTItem nbtItem = new NBTItem(item.clone());
        NBTCompound compound = nbtItem.getOrCreateCompound(ROOT_TAG);


        compound.setString("CustomType", data.CustomType);
        compound.setInteger("RotateType", data.RotateType);
        compound.setBoolean("PlaceType", data.placeType);
        compound.setFloat("HitBoxHeight", data.HitBoxHeight);
        compound.setFloat("HitBoxWight", data.HitBoxWight);
        compound.setFloat("Size", data.Size);
        compound.setString("CustomSound", data.CustomSound);
        compound.setInteger("ClickType", data.clickType);
        compound.setString("RightClickCommand", data.rightClickCommand);
        compound.setBoolean("Toggle", data.Toggle);

        // The tagged copy is merged onto the caller's item and its meta copied over, so callers
        // keep their own ItemStack reference and see the change.
        NBTItem newNbtItem = new NBTItem(nbtItem.getItem());
        newNbtItem.mergeCustomNBT(item);

        try {
            ItemStack result = newNbtItem.getItem();
            if (result.hasItemMeta()) {
                ItemMeta meta = result.getItemMeta();
                item.setItemMeta(meta);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }



    public static Data getData(ItemStack item) {
        if (item == null) return null;

        NBTItem nbtItem = new NBTItem(item);
        if (!nbtItem.hasTag(ROOT_TAG)) return null;

        NBTCompound compound = nbtItem.getCompound(ROOT_TAG);
        Data data = new Data();
        data.CustomType = compound.getString("CustomType");
        data.RotateType = compound.getInteger("RotateType");
        data.placeType = compound.getBoolean("PlaceType");
        data.HitBoxHeight = compound.getFloat("HitBoxHeight");
        data.HitBoxWight = compound.getFloat("HitBoxWight");
        data.Size = compound.getFloat("Size");
        // The two optional strings are read only when present, so an item tagged without a sound
        // or command yields null, the same as a fresh Data.
        data.CustomSound = compound.hasTag("CustomSound") ?
                compound.getString("CustomSound") : null;
        data.clickType = compound.getInteger("ClickType");
        data.rightClickCommand = compound.hasTag("RightClickCommand") ?
                compound.getString("RightClickCommand") : null;
        data.Toggle = compound.getBoolean("Toggle");

        return data;
    }



    public static class Data {
        public String CustomType = "default";
        public int RotateType = 0;
        public boolean placeType = false;
        public float HitBoxHeight = 1.0f;
        public float HitBoxWight = 1.0f;
        public float Size = 1.0f;
        public String CustomSound = null;
        public int clickType = 0;
        public String rightClickCommand = null;
        public boolean Toggle = false;
    }
}
