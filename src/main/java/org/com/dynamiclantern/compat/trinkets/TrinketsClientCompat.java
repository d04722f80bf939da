/*
 * Hooks this mod's waist-item drawing into Trinkets' rendering. init gives DynamiclanternClient a
 * callback that registers a new Renderer with Trinkets for each item passed to it, plus a no-op
 * second callback. The Renderer passes Trinkets' render call to WaistItemRenderer and converts the
 * slot reference through TrinketsBackend.slot.
 */
package org.com.dynamiclantern.compat.trinkets;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.client.TrinketRenderer;
import dev.emi.trinkets.api.client.TrinketRendererRegistry;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_583;

import org.com.dynamiclantern.client.DynamiclanternClient;
import org.com.dynamiclantern.client.WaistItemRenderer;

public final class TrinketsClientCompat {
	public static void init() {
		// Each callback call builds its own Renderer instance, and the empty second callback means
		// this backend has nothing to do at that point.
		DynamiclanternClient.registerRendererBackend(item -> TrinketRendererRegistry.registerRenderer(item, new Renderer()), () -> {});
	}

	private static final class Renderer implements TrinketRenderer {
		@Override
		public void render(class_1799 stack, SlotReference reference, class_583<? extends class_1309> model, class_4587 poses, class_4597 buffers, int light, class_1309 entity, float limbSwing, float limbAmount, float partial, float age, float yaw, float pitch) {
			// Entities that are not class_1657 are skipped, so nothing is drawn for them.
			if (entity instanceof class_1657 player) {
				WaistItemRenderer.renderWaistItem(stack, TrinketsBackend.slot(reference), player, poses, model, buffers, light, limbSwing, limbAmount, partial, age, yaw, pitch);
			}
		}
	}
}
