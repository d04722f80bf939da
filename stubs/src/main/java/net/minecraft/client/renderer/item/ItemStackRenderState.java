// Stand-in for Minecraft's ItemStackRenderState.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;

public class ItemStackRenderState {
    public String model;

    /**
     * Light and outline colour are ignored here.
     */
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, int outlineColor) {
        if (model != null) collector.submitItem(poseStack, model);
    }
}
