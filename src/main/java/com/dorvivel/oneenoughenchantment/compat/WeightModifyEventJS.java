/*
 * Mutable event that carries one enchantment's weight through script listeners: the weight starts
 * at the enchantment's own value, getId exposes the registry name for matching, and setWeight
 * replaces the value that the poster later reads.
 */
package com.dorvivel.oneenoughenchantment.compat;

import dev.latvian.mods.kubejs.event.KubeEvent;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public class WeightModifyEventJS implements KubeEvent {
    private final Holder<Enchantment> enchantment;
    private int weight;

    public WeightModifyEventJS(Holder<Enchantment> enchantment) {
        this.enchantment = enchantment;
        this.weight = enchantment.value().getWeight();
    }

    public String getId() {
        return enchantment.getRegisteredName();
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Stores any int as given, including 0.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }
}
