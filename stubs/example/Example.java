// Stand-in for the host (NeoForge, KubeJS, the game and its Mixin).
package example;

import com.dorvivel.oneenoughenchantment.*;
import com.dorvivel.oneenoughenchantment.compat.*;
import com.dorvivel.oneenoughenchantment.mixin.*;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.lang.reflect.*;
import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.*;
import net.neoforged.fml.ModContainer;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Example {
    public static List<EventGroup> start(Map<String, Integer> weights) throws Exception {
        new OneEnoughEnchantment(new ModContainer());
        var groups = new ArrayList<EventGroup>();
        for (String plugin : new String(Example.class.getResourceAsStream("/kubejs.plugins.txt").readAllBytes()).split("\n"))
            ((KubeJSPlugin) Class.forName(plugin).getConstructor().newInstance()).registerEvents(groups::add);
        for (EventGroup group : groups)
            if (group.name().equals("OEEEvents")) group.handlers().get("modifyWeight").listeners.add(event -> {
                if (event instanceof WeightModifyEventJS weight) weight.setWeight(weights.getOrDefault(weight.getId(), weight.getWeight()));
            });
        return groups;
    }

    public static Object item(Object enchantments) throws Exception {
        Object item = new ItemEnchantmentsMixin();
        Field field = item.getClass().getDeclaredField("enchantments");
        field.setAccessible(true);
        field.set(item, enchantments);
        return item;
    }

    public static Object call(Object mixin, String name, Object... args) throws Exception {
        Method method = Arrays.stream(mixin.getClass().getDeclaredMethods()).filter(m -> m.getName().endsWith("$" + name)).findAny().get();
        method.setAccessible(true);
        if (method.getReturnType() != void.class) return method.invoke(mixin, args);
        // The last argument is preset as the callback's return value and then replaced by the
        // callback, which Mixin would build itself.
        CallbackInfoReturnable<?> cir = new CallbackInfoReturnable<>(name, true, args[args.length - 1]);
        args[args.length - 1] = cir;
        method.invoke(mixin, args);
        return cir.getReturnValue();
    }

    public static void main(String[] args) throws Exception {
        var weights = new HashMap<String, Integer>();
        var enchantments = new Object2IntOpenHashMap<Holder<Enchantment>>();
        for (String arg : args) {
            String[] idWeight = arg.split("=");
            if (idWeight.length > 1) weights.put(idWeight[0], Integer.valueOf(idWeight[1]));
            enchantments.put(new Holder<>(idWeight[0], new Enchantment(10)), 1);
        }
        start(weights);
        for (Holder<Enchantment> enchantment : enchantments.keySet())
            System.out.println(enchantment + " weight " + Utils.getWeight(enchantment));
        Object item = item(enchantments);
        System.out.println("item " + call(item, "entrySet", enchantments.object2IntEntrySet()) + " size " + call(item, "size", enchantments.size()));
        System.out.println("anvil " + call(new AnvilMenuMixin(), "filterDisabledEnchantments", new ItemEnchantments(enchantments)));
    }
}
