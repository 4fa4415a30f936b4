// Stand-in for Paper's API.
package org.bukkit.persistence;

/**
 * Unlike Paper's interface, converts nothing.
 */
public class PersistentDataType<P, C> {
    public static final PersistentDataType<Byte, Byte> BYTE = new PersistentDataType<>();
    public static final PersistentDataType<String, String> STRING = new PersistentDataType<>();
}
