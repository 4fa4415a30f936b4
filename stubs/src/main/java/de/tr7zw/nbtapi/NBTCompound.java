// Stand-in for NBT-API: a compound tag over a map; a missing key reads as "", 0, false, 0f, and setting null removes it.
package de.tr7zw.nbtapi;

import java.util.*;

public class NBTCompound {
    Map<String, Object> map;

    NBTCompound(Map<String, Object> map) { this.map = map; }

    void put(String key, Object value) {
        if (value == null) map.remove(key);
        else map.put(key, value);
    }

    public void setString(String key, String value) { put(key, value); }
    public void setInteger(String key, Integer value) { put(key, value); }
    public void setBoolean(String key, Boolean value) { put(key, value); }
    public void setFloat(String key, Float value) { put(key, value); }
    public String getString(String key) { return (String) map.getOrDefault(key, ""); }
    public Integer getInteger(String key) { return (Integer) map.getOrDefault(key, 0); }
    public Boolean getBoolean(String key) { return (Boolean) map.getOrDefault(key, false); }
    public Float getFloat(String key) { return (Float) map.getOrDefault(key, 0f); }
    public boolean hasTag(String key) { return map.containsKey(key); }
    public void removeKey(String key) { map.remove(key); }
    public NBTCompound getCompound(String key) { return hasTag(key) ? getOrCreateCompound(key) : null; }
    public NBTCompound getOrCreateCompound(String key) { return new NBTCompound((Map<String, Object>) map.computeIfAbsent(key, k -> new LinkedHashMap<>())); }
}
