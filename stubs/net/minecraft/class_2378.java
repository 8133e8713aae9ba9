// Stand-in for Minecraft's Registry: entries kept by id.
package net.minecraft;

import java.util.LinkedHashMap;

public final class class_2378<V> extends LinkedHashMap<class_2960, V> {
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Duplicates overwrite here; Minecraft throws.
        registry.put(id, entry);
        return entry;
    }
}
