/*
 * Registers that event group with KubeJS so scripts can subscribe to its modifyWeight event.
 */
package com.dorvivel.oneenoughenchantment.compat;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;

public class OEEJSPlugin implements KubeJSPlugin {

    public void registerEvents(EventGroupRegistry registry) {
        registry.register(EnchantmentEvents.GROUP);
    }
}
