// Stand-in for Paper's API.
package org.bukkit;

public enum Particle { CRIT }
