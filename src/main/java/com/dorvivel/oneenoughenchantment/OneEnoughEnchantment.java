/*
 * Mod entry point whose constructor registers the config spec as a COMMON config, which NeoForge
 * loads on both client and server.
 */
package com.dorvivel.oneenoughenchantment;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod("oneenoughenchantment")
public class OneEnoughEnchantment {
    public OneEnoughEnchantment(ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, Config.CONFIG_SPEC);
    }
}
