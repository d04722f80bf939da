/*
 * Adds a waist-item render layer to Epic Fight's patched player renderer and finds the vanilla
 * player renderer that matches an entity's skin model, for use as that layer's parent. register
 * installs a listener on Epic Fight's renderer-modification hook under the mod id, and the
 * listener hands the player's patched renderer to EpicFightWaistItemLayer. getParentRenderer looks
 * the renderer up in the client's skin map.
 */
package org.com.dynamiclantern.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;

import yesman.epicfight.api.client.event.EpicFightClientEventHooks;
import yesman.epicfight.api.client.event.types.registry.RegisterPatchedRenderersEvent;
import yesman.epicfight.client.renderer.patched.entity.PatchedEntityRenderer;
import yesman.epicfight.client.renderer.patched.entity.PatchedLivingEntityRenderer;

public final class EpicFightVersion {
    public static void register(IEventBus modBus) {
        EpicFightClientEventHooks.Registry.MODIFY_PATCHED_ENTITY.registerEvent(
                (RegisterPatchedRenderersEvent.ModifyEntity event) -> {
                    PatchedEntityRenderer renderer = event.get(EntityType.PLAYER);

                    // A null lookup or a renderer that is not a living patched renderer fails this
                    // test, so the player keeps its renderer without the extra layer.
                    if (renderer instanceof PatchedLivingEntityRenderer<?, ?, ?, ?, ?> livingRenderer) {
                        EpicFightWaistItemLayer.addLayer(livingRenderer);
                    }
                },
                "dynamiclantern"
        );
    }

    public static RenderLayerParent<LivingEntity, EntityModel<LivingEntity>> getParentRenderer(LivingEntity entity) {
        PlayerSkin.Model skinType;

        // Only client players carry a skin, so any other living entity borrows the wide-model
        // player renderer.
        if (entity instanceof AbstractClientPlayer player) {
            skinType = player.getSkin().model();
        } else {
            skinType = PlayerSkin.Model.WIDE;
        }

        // The raw cast drops the skin map's declared value type so the result can be narrowed to a
        // living renderer below.
        @SuppressWarnings({"rawtypes", "unchecked"})
        EntityRenderer<? extends Player> playerRenderer = (EntityRenderer) Minecraft.getInstance().getEntityRenderDispatcher().getSkinMap().get(skinType);

        // If the skin map has no living renderer for this model, the method returns null, and
        // callers must handle that.
        if (playerRenderer instanceof LivingEntityRenderer<?, ?> livingRenderer) {
            @SuppressWarnings("unchecked")
            RenderLayerParent<LivingEntity, EntityModel<LivingEntity>> parent = (RenderLayerParent<LivingEntity, EntityModel<LivingEntity>>) livingRenderer;
            return parent;
        }

        return null;
    }
}
