/*
 * Gives an enchantment's effective weight by seeding a weight event with the enchantment's own
 * weight and posting it to EnchantmentEvents.WEIGHT, where listeners may overwrite the value, then
 * returning the final value.
 */
package com.dorvivel.oneenoughenchantment;

import com.dorvivel.oneenoughenchantment.compat.EnchantmentEvents;
import com.dorvivel.oneenoughenchantment.compat.WeightModifyEventJS;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public class Utils {
    public static int getWeight(Holder<Enchantment> enchantment) {
        WeightModifyEventJS event = new WeightModifyEventJS(enchantment);
        EnchantmentEvents.WEIGHT.post(event);
        return event.getWeight();
    }
}
