// Stand-in for Trinkets' TrinketCallback.
package eu.pb4.trinkets.api.callback;

import eu.pb4.trinkets.api.TrinketSlotAccess;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

public abstract class TrinketCallback {
    private static final Map<Item, TrinketCallback> CALLBACKS = new ConcurrentHashMap<>();
    private static final TrinketCallback NONE = new TrinketCallback() {};

    public static void setCallback(Item item, TrinketCallback callback) {
        CALLBACKS.put(item, callback);
    }

    public static TrinketCallback getCallback(Item item) {
        return CALLBACKS.getOrDefault(item, NONE);
    }

    public boolean canEquip(ItemStack stack, TrinketSlotAccess ref, LivingEntity wearer) {
        return true;
    }

    public void tick(ItemStack stack, TrinketSlotAccess ref, LivingEntity wearer) {}

    public void onUnequip(ItemStack stack, TrinketSlotAccess ref, LivingEntity wearer) {}
}
