/*
 * Hides enchantments whose Utils.getWeight value is 0 from an item's enchantment data whenever the
 * config is loaded and DELETE is on. Each read accessor (getLevel, keySet, entrySet, size and
 * isEmpty) is intercepted at its head and, with the switch on, answered from a filtered copy
 * instead of the stored map. The tooltip builder's map lookups are redirected the same way. This
 * mixin never writes to the stored map, so turning DELETE off brings every entry back, and each
 * filtered view is rebuilt on every call.
 */
package com.dorvivel.oneenoughenchantment.mixin;

import com.dorvivel.oneenoughenchantment.Config;
import com.dorvivel.oneenoughenchantment.Utils;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Collections;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemEnchantments.class)
public class ItemEnchantmentsMixin {
    /**
     * Shadow of the stored level map. It is only read here, as the source for filtered copies.
     */
    @Final
    @Shadow
    private Object2IntOpenHashMap<Holder<Enchantment>> enchantments;

    @Inject(method = "getLevel", at = @At("HEAD"), cancellable = true)
    private void oneEnoughEnchantment$getLevel(Holder<Enchantment> enchantment, CallbackInfoReturnable<Integer> cir) {
        // A hidden enchantment reports level 0, as if absent. Otherwise the original getLevel body
        // runs.
        if (oneEnoughEnchantment$shouldHide(enchantment)) {
            cir.setReturnValue(0);
        }
    }

    @Inject(method = "keySet", at = @At("HEAD"), cancellable = true)
    private void oneEnoughEnchantment$keySet(CallbackInfoReturnable<Set<Holder<Enchantment>>> cir) {
        // With the switch off, returning without setting a value lets the original method run. The
        // same applies to entrySet, size and isEmpty.
        if (!oneEnoughEnchantment$deepDeleteEnabled()) return;
        cir.setReturnValue(Collections.unmodifiableSet(oneEnoughEnchantment$visibleEnchantments().keySet()));
    }

    @Inject(method = "entrySet", at = @At("HEAD"), cancellable = true)
    private void oneEnoughEnchantment$entrySet(CallbackInfoReturnable<Set<Object2IntMap.Entry<Holder<Enchantment>>>> cir) {
        if (!oneEnoughEnchantment$deepDeleteEnabled()) return;
        cir.setReturnValue(Collections.unmodifiableSet(oneEnoughEnchantment$visibleEnchantments().object2IntEntrySet()));
    }

    @Inject(method = "size", at = @At("HEAD"), cancellable = true)
    private void oneEnoughEnchantment$size(CallbackInfoReturnable<Integer> cir) {
        if (!oneEnoughEnchantment$deepDeleteEnabled()) return;
        cir.setReturnValue(oneEnoughEnchantment$visibleEnchantments().size());
    }

    @Inject(method = "isEmpty", at = @At("HEAD"), cancellable = true)
    private void oneEnoughEnchantment$isEmpty(CallbackInfoReturnable<Boolean> cir) {
        if (!oneEnoughEnchantment$deepDeleteEnabled()) return;
        cir.setReturnValue(oneEnoughEnchantment$visibleEnchantments().isEmpty());
    }

    @Redirect(
            method = "addToTooltip",
            at = @At(value = "INVOKE", target = "Lit/unimi/dsi/fastutil/objects/Object2IntOpenHashMap;getInt(Ljava/lang/Object;)I")
    )
    private int oneEnoughEnchantment$getTooltipLevel(Object2IntOpenHashMap<Holder<Enchantment>> enchantments, Object key) {
        // The key is typed Object, so it is first checked to be an enchantment holder before the
        // weight test. Any other key falls through to the normal lookup.
        if (key instanceof Holder<?> holder && holder.value() instanceof Enchantment) {
            @SuppressWarnings("unchecked") Holder<Enchantment> enchantmentHolder = (Holder<Enchantment>) holder;
            if (oneEnoughEnchantment$shouldHide(enchantmentHolder)) return 0;
        }
        return enchantments.getInt(key);
    }

    @Redirect(
            method = "addToTooltip",
            at = @At(value = "INVOKE", target = "Lit/unimi/dsi/fastutil/objects/Object2IntOpenHashMap;object2IntEntrySet()Lit/unimi/dsi/fastutil/objects/Object2IntMap$FastEntrySet;")
    )
    private Object2IntMap.FastEntrySet<Holder<Enchantment>> oneEnoughEnchantment$getTooltipEntries(Object2IntOpenHashMap<Holder<Enchantment>> enchantments) {
        if (!oneEnoughEnchantment$deepDeleteEnabled()) return enchantments.object2IntEntrySet();
        return oneEnoughEnchantment$visibleEnchantments().object2IntEntrySet();
    }

    @Unique
    private Object2IntOpenHashMap<Holder<Enchantment>> oneEnoughEnchantment$visibleEnchantments() {
        // Copying first means removal never touches the item's own map. For example, {a:3, b:1}
        // with b at weight 0 yields {a:3}.
        Object2IntOpenHashMap<Holder<Enchantment>> visibleEnchantments = new Object2IntOpenHashMap<>(enchantments);
        visibleEnchantments.keySet().removeIf(ItemEnchantmentsMixin::oneEnoughEnchantment$shouldHide);
        return visibleEnchantments;
    }

    @Unique
    private static boolean oneEnoughEnchantment$shouldHide(Holder<Enchantment> enchantment) {
        // Checking the switch first skips the weight lookup entirely when deletion is off.
        return oneEnoughEnchantment$deepDeleteEnabled() && Utils.getWeight(enchantment) == 0;
    }

    @Unique
    private static boolean oneEnoughEnchantment$deepDeleteEnabled() {
        // Until the config spec is loaded, DELETE is not read and hiding stays off.
        return Config.CONFIG_SPEC.isLoaded() && Config.DELETE.get();
    }
}
