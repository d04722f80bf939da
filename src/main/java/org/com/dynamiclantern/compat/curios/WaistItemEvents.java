/*
 * Lets Curios equip checks and slot changes feed the waist-item logic. For items in the renderable
 * set, CuriosBackend.canEquip decides the equip result. An item or state change in a known waist
 * slot clears that player's WaistItemCache.
 */
package org.com.dynamiclantern.compat.curios;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;

import org.com.dynamiclantern.WaistItemCache;
import org.com.dynamiclantern.WaistItemRules;

import top.theillusivec4.curios.api.event.CurioCanEquipEvent;
import top.theillusivec4.curios.api.event.CurioChangeEvent;

public final class WaistItemEvents {
    private WaistItemEvents() {
    }

    @SubscribeEvent
    public static void onCurioEquip(CurioCanEquipEvent event) {
        // Other items keep whatever equip result Curios or other listeners set.
        if (WaistItemRules.getRenderableItems().contains(event.getStack().getItem())) {
            event.setEquipResult(CuriosBackend.canEquip(event.getStack(), event.getSlotContext()));
        }
    }

    @SubscribeEvent
    public static void onCurioItemChange(CurioChangeEvent.Item event) {
        clearWaistCache(event);
    }

    @SubscribeEvent
    public static void onCurioStateChange(CurioChangeEvent.State event) {
        clearWaistCache(event);
    }

    /**
     * Non-player wearers and changes in other slots leave the cache untouched.
     */
    private static void clearWaistCache(CurioChangeEvent event) {
        if (event.getEntity() instanceof Player player
                && WaistItemRules.isKnownWaistItemSlot(event.getSlotContext().identifier())) {
            WaistItemCache.clear(player);
        }
    }
}
