/*
 * Decides which items count as waist items. The local config list gives the items to set up
 * renderers for. An item may be equipped only if its registry id is in the active rule list and,
 * for the lantern slot, only if that slot is enabled.
 */
package org.com.dynamiclantern;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class WaistItemRules {
    private static final String LANTERN_SLOT = "dynamic_lantern";

    private WaistItemRules() {}

    /** The items that the local config lists; an unknown id is skipped. */
    public static List<Item> getRenderableItems() {
        return Config.EQUIPPABLE_ITEMS.get().stream()
                .map(id -> BuiltInRegistries.ITEM.getOptional(Identifier.parse(id)))
                .flatMap(Optional::stream)
                .toList();
    }

    public static boolean isKnownWaistItemSlot(String name) {
        return "belt".equals(name) || LANTERN_SLOT.equals(name);
    }

    /** A client-side player is judged by the rules that the server sent. */
    public static boolean canEquipInWaistItemSlot(ItemStack stack, WaistSlot slot, Player player) {
        ServerRules.Snapshot rules = player.level().isClientSide() ? ServerRules.client() : ServerRules.local();
        // The id string is compared as written, so the list must hold full ids such as
        // minecraft:lantern; a belt slot ignores the lanternSlot flag.
        return rules.equippableItems().contains(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString())
                && (!LANTERN_SLOT.equals(slot.name()) || rules.lanternSlot());
    }
}
