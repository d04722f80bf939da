// Stand-in for Minecraft's EntityModel.
package net.minecraft.client.model;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public abstract class EntityModel<S extends LivingEntityRenderState> {}
