// Stand-in for ItemsAdder's API: an item whose custom data holds itemsadder: {namespace, id}; block ids are kept in a set.
package dev.lone.itemsadder.api;

import java.util.*;
import org.bukkit.inventory.ItemStack;

public record CustomStack(String getNamespacedID) {
    public static final Set<String> blocks = new HashSet<>();
    public boolean isBlock() { return blocks.contains(getNamespacedID); }

    public static CustomStack byItemStack(ItemStack item) {
        Map<?, ?> tag = (Map<?, ?>) item.meta.custom.get("itemsadder");
        return tag == null ? null : new CustomStack(tag.get("namespace") + ":" + tag.get("id"));
    }
}
