// Stand-in for Paper's API: an item's custom data, its persistent data in it under PublicBukkitValues.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    public Map<String, Object> custom = new LinkedHashMap<>();

    public PersistentDataContainer getPersistentDataContainer() {
        return new PersistentDataContainer((Map<String, Object>) custom.computeIfAbsent("PublicBukkitValues", k -> new LinkedHashMap<>()));
    }

    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.custom = copy(custom);
        return copy;
    }

    public static Map<String, Object> copy(Map<String, Object> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        map.forEach((k, v) -> copy.put(k, v instanceof Map ? copy((Map<String, Object>) v) : v));
        return copy;
    }
}
