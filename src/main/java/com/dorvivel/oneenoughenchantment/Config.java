/*
 * Declares the mod's two boolean options, keys recipe and deepDelete, both defaulting to true, and
 * builds them into the spec that the entry point registers.
 */
package com.dorvivel.oneenoughenchantment;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec.BooleanValue RECIPE = BUILDER.define("recipe", true);
    public static final ModConfigSpec.BooleanValue DELETE = BUILDER.define("deepDelete", true);
    public static final ModConfigSpec CONFIG_SPEC = BUILDER.build();
}
