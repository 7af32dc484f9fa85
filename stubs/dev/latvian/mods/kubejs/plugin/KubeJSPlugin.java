// Stand-in for KubeJS
package dev.latvian.mods.kubejs.plugin;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;

public interface KubeJSPlugin {
    /**
     * KubeJS makes this default.
     */
    void registerEvents(EventGroupRegistry registry);
}
