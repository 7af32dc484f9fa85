/*
 * JUnit checks against the stub host: start loads the config and the OEEEvents group, scripted
 * weights change Utils.getWeight, and the anvil and item-enchantment mixins drop an enchantment
 * scripted to weight 0 according to the recipe and deepDelete options. The stub config reads
 * system properties on every get, so each test sets them just before the call.
 */
package com.dorvivel.oneenoughenchantment;

import static example.Example.*;
import static org.junit.Assert.*;

import com.dorvivel.oneenoughenchantment.mixin.AnvilMenuMixin;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.*;

import org.junit.Test;

public class OneEnoughEnchantmentTest {
    static final Holder<Enchantment> HIDDEN = new Holder<>("hidden", new Enchantment(10));
    static final Holder<Enchantment> SHOWN = new Holder<>("shown", new Enchantment(10));
    /**
     * Both enchantments are at level 1 with base weight 10; only the scripts set hidden's weight
     * to 0.
     */
    static final Object2IntOpenHashMap<Holder<Enchantment>> STORED = new Object2IntOpenHashMap<>(Map.of(HIDDEN, 1, SHOWN, 1));

    @Test
    public void started() throws Exception {
        assertEquals("OEEEvents", start(Map.of()).get(0).name());
        assertTrue(Config.CONFIG_SPEC.isLoaded());
    }

    @Test
    public void scriptWeight() throws Exception {
        assertEquals(10, Utils.getWeight(SHOWN));
        start(Map.of("shown", 3));
        assertEquals(3, Utils.getWeight(SHOWN));
    }

    @Test
    public void anvilDropsZeroWeight() throws Exception {
        start(Map.of("hidden", 0));
        // The recipe option on its own is enough to drop hidden.
        assertEquals("[shown=>1]", anvil("true", "false"));
        // With both options off, both entries stay, so the printed list has one comma and splits
        // into 2.
        assertEquals(2, anvil("false", "false").split(",").length);
        assertEquals("[shown=>1]", anvil("false", "true"));
    }

    static String anvil(String recipe, String deepDelete) throws Exception {
        System.setProperty("recipe", recipe);
        System.setProperty("deepDelete", deepDelete);
        return "" + call(new AnvilMenuMixin(), "filterDisabledEnchantments", new ItemEnchantments(STORED));
    }

    @Test
    public void deepDelete() throws Exception {
        start(Map.of("hidden", 0));
        Object item = item(STORED);
        System.setProperty("deepDelete", "true");
        // With deepDelete on, hidden reads as level 0 even though 1 is preset.
        assertEquals(0, call(item, "getLevel", HIDDEN, 1));
        assertEquals(Set.of(SHOWN), call(item, "keySet", STORED));
        assertEquals("{shown=>1}", "" + call(item, "entrySet", STORED));
        assertEquals(1, call(item, "size", STORED));
        assertEquals(false, call(item, "isEmpty", STORED));
        assertEquals(0, call(item, "getTooltipLevel", STORED, HIDDEN));
        assertEquals("{shown=>1}", "" + call(item, "getTooltipEntries", STORED));
        // With deepDelete off, getLevel and the four view methods hand back the preset STORED
        // itself, while getTooltipEntries gives the map's entry set.
        System.setProperty("deepDelete", "false");
        for (String name : List.of("keySet", "entrySet", "size", "isEmpty"))
            assertSame(STORED, call(item, name, STORED));
        assertSame(STORED, call(item, "getLevel", HIDDEN, STORED));
        assertEquals(STORED.object2IntEntrySet(), call(item, "getTooltipEntries", STORED));
    }
}
