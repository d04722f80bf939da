package org.com.dynamiclantern.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.com.dynamiclantern.WaistItemCache;
import org.com.dynamiclantern.WaistSlot;

import org.joml.Quaternionf;

public final class WaistItemRenderer {
    private WaistItemRenderer() {}

    public static void renderWaistItem(ItemStack stack, WaistSlot slot, Player player, PoseStack poseStack,
            EntityModel<?> parentModel, SubmitNodeCollector collector, int light, int outlineColor, float partialTick) {
        poseStack.pushPose();
        // Following the body keeps the item on the waist while the player crouches or turns.
        if (parentModel instanceof HumanoidModel<?> humanoid) humanoid.body.translateAndRotate(poseStack);
        // The first worn item hangs on the right hip, the next on the left.
        int place = WaistItemCache.get(player).stream().map(WaistItemCache.CachedItem::slot).toList().indexOf(slot);
        float side = place % 2 == 0 ? 1.0F : -1.0F;
        float sway = (float) Math.cos(player.walkAnimation.position(partialTick) * 0.6662F)
                * player.walkAnimation.speed(partialTick) * 0.3F;
        poseStack.translate(side * 0.3125F, 0.6875F, 0.0F);
        poseStack.mulPose(new Quaternionf().rotationX(sway * side));
        // Model space points down, so the item is turned upright as it is scaled down.
        poseStack.scale(0.375F, -0.375F, -0.375F);
        ItemStackRenderState state = new ItemStackRenderState();
        Minecraft.getInstance().getItemModelResolver().updateForTopItem(state, stack, player.level(), player, place);
        state.submit(poseStack, collector, light, outlineColor);
        poseStack.popPose();
    }
}
