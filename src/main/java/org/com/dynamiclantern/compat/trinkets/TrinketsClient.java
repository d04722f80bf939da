/*
 * Adds waist-item rendering to Trinkets on the client. init gives DynamiclanternClient a callback
 * that attaches a new Renderer to a given item, plus an empty second callback. Renderer.submit
 * draws only when the slot's owner is a player and the stack still passes TrinketsBackend.accepts.
 * It then hands the stack to WaistItemRenderer with the slot built by TrinketsBackend.slot, the
 * state's outline colour and the current partial tick.
 */
package org.com.dynamiclantern.compat.trinkets;

import com.mojang.blaze3d.vertex.PoseStack;

import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.client.TrinketRenderer;
import eu.pb4.trinkets.api.client.TrinketRendererRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.com.dynamiclantern.client.DynamiclanternClient;
import org.com.dynamiclantern.client.WaistItemRenderer;

public final class TrinketsClient {
    public static void init() {
        DynamiclanternClient.registerRendererBackend(
            item -> TrinketRendererRegistry.registerRenderer(item, new Renderer()),
            () -> {});
    }

    public static final class Renderer implements TrinketRenderer {
        public void submit(ItemStack stack, TrinketSlotAccess ref,
                EntityModel<? extends LivingEntityRenderState> parentModel, PoseStack poseStack,
                SubmitNodeCollector submitNodeCollector, int packedLight, LivingEntityRenderState state,
                float headYaw, float headPitch) {
            // accepts is checked again at draw time, so a stack that no longer qualifies under the
            // current rules is skipped.
            if (ref.inventory().getAttachment().getEntity() instanceof Player player
                    && TrinketsBackend.accepts(stack, ref, player)) {
                WaistItemRenderer.renderWaistItem(stack, TrinketsBackend.slot(ref), player, poseStack, parentModel,
                        submitNodeCollector, packedLight, state.outlineColor,
                        Minecraft.getInstance().getDeltaTracker().getGameTimeDeltaPartialTick(false));
            }
        }
    }
}
