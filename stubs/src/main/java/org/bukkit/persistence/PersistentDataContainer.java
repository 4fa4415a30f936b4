// Stand-in for Paper's API.
package org.bukkit.persistence;

import java.util.Map;
import org.bukkit.NamespacedKey;

public record PersistentDataContainer(Map<String, Object> map) {
    /**
     * The type is ignored and null is stored, whereas Paper rejects null values.
     */
    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) { map.put(key.toString(), value); }
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) { return (C) map.get(key.toString()); }
    public boolean has(NamespacedKey key, PersistentDataType<?, ?> type) { return map.containsKey(key.toString()); }
    public void remove(NamespacedKey key) { map.remove(key.toString()); }
    public String toString() { return map.toString(); }
}
