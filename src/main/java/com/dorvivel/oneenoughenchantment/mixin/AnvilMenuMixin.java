/*
 * Changes the anvil's result calculation so it skips enchantments whose Utils.getWeight value is
 * 0. The entry set that createResult iterates is replaced with a filtered copy, but only once the
 * config is loaded and either RECIPE or DELETE is on.
 */
package com.dorvivel.oneenoughenchantment.mixin;

import com.dorvivel.oneenoughenchantment.Config;
import com.dorvivel.oneenoughenchantment.Utils;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(AnvilMenu.class)
public class AnvilMenuMixin {
    @Redirect(
            method = "createResult",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/enchantment/ItemEnchantments;entrySet()Ljava/util/Set;")
    )
    private Set<Object2IntMap.Entry<Holder<Enchantment>>> oneEnoughEnchantment$filterDisabledEnchantments(ItemEnchantments enchantments) {
        Set<Object2IntMap.Entry<Holder<Enchantment>>> entries = enchantments.entrySet();
        // If the config is not yet loaded, or both RECIPE and DELETE are false, the original set
        // is returned untouched and the anvil behaves as normal.
        if (!Config.CONFIG_SPEC.isLoaded() || (!Config.RECIPE.get() && !Config.DELETE.get())) return entries;

        // 0权重隐藏
        final Set<Object2IntMap.Entry<Holder<Enchantment>>> filteredEntries = new LinkedHashSet<>();
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : entries)
            if (Utils.getWeight(entry.getKey()) != 0) filteredEntries.add(entry);
        return Collections.unmodifiableSet(filteredEntries);
    }
}
