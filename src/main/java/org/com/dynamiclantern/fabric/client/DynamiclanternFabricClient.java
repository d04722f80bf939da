package org.com.dynamiclantern.fabric.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

import org.com.dynamiclantern.ServerRules;
import org.com.dynamiclantern.WaistItemCache;
import org.com.dynamiclantern.WaistItemRules;
import org.com.dynamiclantern.client.DynamiclanternClient;
import org.com.dynamiclantern.compat.trinkets.TrinketsClient;

/**
 * Fabric entrypoint for Dynamiclantern's client side.
 * <p>
 * Registers an {@link ItemTooltipCallback} that replaces Trinkets' "any
 * slot" tooltip line of renderable waist items with the belt slot, plus the
 * dynamic lantern slot when {@code lanternSlot} is on. The rest of the client
 * setup runs through {@link DynamiclanternClient#init()}.
 *
 * @see DynamiclanternClient
 */
public final class DynamiclanternFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ItemTooltipCallback.EVENT.register((stack, context, flags, lines) -> {
            // Items that are not renderable keep their default tooltip.
            if (!WaistItemRules.getRenderableItems().contains(stack.getItem())) return;
            // The loop does not stop at the first hit, so every matching line is replaced.
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).getContents() instanceof TranslatableContents tc
                        && tc.getKey().equals("trinkets.tooltip.slots.any")) {
                    var joined = Component.translatable("trinkets.slot.legs.belt");
                    // The setting is read each time a tooltip is built, so the line follows the
                    // current value.
                    if (ServerRules.client().lanternSlot())
                        joined.append(" / ").append(Component.translatable("trinkets.slot.legs.dynamic_lantern"));
                    // Replacing at the same index keeps the line's position among the other
                    // tooltip lines.
                    lines.set(i, Component.translatable("trinkets.tooltip.slots.single", joined)
                            .withStyle(ChatFormatting.GRAY));
                }
            }
        });
        TrinketsClient.init();
        DynamiclanternClient.init();
        // Clearing at the end of every client tick means cached waist-item data lasts at most one
        // tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> WaistItemCache.clearAll());
    }
}
