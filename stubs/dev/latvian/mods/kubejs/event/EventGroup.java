// Stand-in for KubeJS
package dev.latvian.mods.kubejs.event;

import java.util.*;
import java.util.function.Supplier;

public record EventGroup(String name, Map<String, EventHandler> handlers) {
    public static EventGroup of(String name) {
        return new EventGroup(name, new HashMap<>());
    }

    /**
     * eventType is ignored here; KubeJS keeps it.
     */
    public EventHandler server(String name, Supplier<?> eventType) {
        return handlers.computeIfAbsent(name, key -> new EventHandler());
    }
}
