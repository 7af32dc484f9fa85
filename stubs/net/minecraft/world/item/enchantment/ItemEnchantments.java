// Stand-in for Minecraft
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.*;

import java.util.Set;

import net.minecraft.core.Holder;

public record ItemEnchantments(Object2IntOpenHashMap<Holder<Enchantment>> enchantments) {
    public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
        // Minecraft returns this set unmodifiable.
        return enchantments.object2IntEntrySet();
    }
}
