// Stand-in for ItemsAdder's API: the furniture ids in its registry.
package dev.lone.itemsadder.api;

import java.util.*;

public class CustomFurniture {
    public static final Set<String> registry = new HashSet<>();
    public static Set<String> getNamespacedIdsInRegistry() { return registry; }
}
