/*
 * Connects waist equipment to the Trinkets slot API. init registers an equip predicate and, for
 * every renderable item, a callback that uses the same accepts check and clears the player's
 * WaistItemCache. It then registers this backend with WaistEquipment. accepts allows only players,
 * slots in the "legs" group whose name WaistItemRules knows, and stacks WaistItemRules permits for
 * the WaistSlot built by slot. visibleItems gathers the accepted visible stacks, and
 * syncLanternSlot shrinks or restores the lantern slot to follow Config.
 */
package org.com.dynamiclantern.compat.trinkets;

import eu.pb4.trinkets.api.SlotType;
import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketInventory;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;
import eu.pb4.trinkets.api.callback.TrinketCallback;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.util.Prediction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.com.dynamiclantern.Config;
import org.com.dynamiclantern.WaistEquipment;
import org.com.dynamiclantern.WaistEquipmentBackend;
import org.com.dynamiclantern.WaistItemCache;
import org.com.dynamiclantern.WaistItemRules;
import org.com.dynamiclantern.WaistSlot;

public final class TrinketsBackend implements WaistEquipmentBackend {
    /**
     * Modifier id used to take one slot away while the lantern slot is disabled.
     */
    private static final Identifier DISABLED = Identifier.parse("dynamiclantern:disabled_lantern_slot");
    /**
     * Removed during every sync but never added here, so a modifier left under this id stops
     * affecting the slot count.
     */
    private static final Identifier LEGACY = Identifier.parse("dynamiclantern:lantern_slot");
    public static final String GROUP = "legs";

    public static boolean accepts(ItemStack stack, TrinketSlotAccess ref, LivingEntity wearer) {
        // Non-player wearers are always refused, so the predicate and the callbacks never accept
        // them.
        if (!(wearer instanceof Player player)) return false;
        return GROUP.equals(ref.inventory().slotType().group())
                && WaistItemRules.isKnownWaistItemSlot(ref.inventory().slotType().name())
                && WaistItemRules.canEquipInWaistItemSlot(stack, slot(ref), player);
    }

    public static void init() {
        TrinketsApi.registerTrinketPredicate(Identifier.parse("dynamiclantern:lantern"),
                TrinketsBackend::accepts);
        WaistItemRules.getRenderableItems().forEach(item -> TrinketCallback.setCallback(item, new TrinketCallback() {
            public boolean canEquip(ItemStack stack, TrinketSlotAccess ref, LivingEntity wearer) {
                return accepts(stack, ref, wearer);
            }
            public void tick(ItemStack stack, TrinketSlotAccess ref, LivingEntity wearer) {
                // Runs only on the client, dropping that player's cached item list on every tick
                // the item is worn.
                if (wearer instanceof Player player && player.level().isClientSide()) WaistItemCache.clear(player);
            }
            public void onUnequip(ItemStack stack, TrinketSlotAccess ref, LivingEntity wearer) {
                if (wearer instanceof Player player) WaistItemCache.clear(player);
            }
        }));
        WaistEquipment.register(new TrinketsBackend());
    }

    public static WaistSlot slot(TrinketSlotAccess ref) {
        SlotType type = ref.inventory().slotType();
        // The slot name is kept only for the "legs" group, and other groups get an empty name; the
        // path always joins both, so group "legs" and name "dynamic_lantern" give the name
        // "dynamic_lantern" and the path "legs/dynamic_lantern".
        return new WaistSlot(WaistSlot.Source.TRINKETS, GROUP.equals(type.group()) ? type.name() : "",
                type.group() + "/" + type.name(), ref.index(), ref.cosmetic(), ref.isVisible());
    }

    public WaistSlot.Source source() {
        return WaistSlot.Source.TRINKETS;
    }

    public List<WaistItemCache.CachedItem> visibleItems(Player player) {
        List<WaistItemCache.CachedItem> result = new ArrayList<>();
        TrinketsApi.getAttachment(player).forEachVisible((ref, stack) -> {
            if (!stack.isEmpty() && accepts(stack, ref, player)) result.add(new WaistItemCache.CachedItem(stack, slot(ref)));
        });
        return result;
    }

    public void syncLanternSlot(Player player) {
        TrinketAttachment trinkets = TrinketsApi.getAttachment(player);
        TrinketInventory inventory = trinkets.getInventory("legs/dynamic_lantern");
        // A player without this inventory has nothing to sync, and the cache is left as it is.
        if (inventory == null) return;
        // Both modifiers are removed first, so repeated syncs don't stack the -1, and enabling the
        // slot again restores its default count.
        inventory.removeSlotCountModifier(LEGACY);
        inventory.removeSlotCountModifier(DISABLED);
        if (!Config.ENABLE_LANTERN_SLOT.get()) {
            // Every stack in the slot is moved into the player's inventory, or dropped if it
            // doesn't fit, before the slot is shrunk.
            for (int i = 0; i < inventory.getContainerSize(); i++) {
                ItemStack remaining = inventory.removeItemNoUpdate(i);
                if (!remaining.isEmpty() && !player.getInventory().add(remaining)) {
                    player.drop(remaining, false, Prediction.SERVER_ONLY);
                }
            }
            // ADD_VALUE with -1.0 lowers the slot count by one.
            inventory.addSlotCountModifier(new AttributeModifier(DISABLED, -1.0, AttributeModifier.Operation.ADD_VALUE));
        }
        // The count is only recomputed here, after the modifiers change, and the cache is then
        // cleared so visibleItems reflects the new layout.
        inventory.updateSlotCount();
        WaistItemCache.clear(player);
    }
}
