// Stand-in for Paper's API: the few materials the console gives; AIR and STONE are blocks.
package org.bukkit;

public enum Material {
    AIR, STONE, STICK, PAPER, DIAMOND;
    public boolean isBlock() { return ordinal() < 2; }
    public boolean isAir() { return this == AIR; }
}
