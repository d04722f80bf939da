// Stand-in for Trinkets' TrinketRenderer.
package eu.pb4.trinkets.api.client;

import com.mojang.blaze3d.vertex.PoseStack;

import eu.pb4.trinkets.api.TrinketSlotAccess;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.item.ItemStack;

public interface TrinketRenderer {
    void submit(ItemStack stack, TrinketSlotAccess ref, EntityModel<? extends LivingEntityRenderState> parentModel,
            PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight,
            LivingEntityRenderState state, float headYaw, float headPitch);
}
