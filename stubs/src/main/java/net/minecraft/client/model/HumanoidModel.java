// Stand-in for Minecraft's HumanoidModel; its body sits unturned at the origin.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class HumanoidModel<S extends LivingEntityRenderState> extends EntityModel<S> {
    public final ModelPart body = new ModelPart();

    public static class ModelPart {
        public void translateAndRotate(PoseStack poseStack) {}
    }
}
