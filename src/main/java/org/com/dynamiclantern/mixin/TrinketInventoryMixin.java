/*
 * Keeps WaistItemCache in step with Trinkets inventories. After setItem, clearContent, markUpdate,
 * fromTag or applySyncTag finishes, the owner's cache entry is cleared, but only when the owning
 * entity is a class_1657.
 */
package org.com.dynamiclantern.mixin;

import dev.emi.trinkets.api.TrinketComponent;
import dev.emi.trinkets.api.TrinketInventory;

import net.minecraft.class_1657;

import org.com.dynamiclantern.WaistItemCache;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TrinketInventory.class)
public abstract class TrinketInventoryMixin {
	@Shadow(remap = false)
	@Final
	private TrinketComponent component;

	/**
	 * Injecting at TAIL clears the cache only after the change has been applied, so the next
	 * lookup rebuilds from the new contents.
	 */
	@Inject(method = {"setItem", "clearContent"}, at = @At("TAIL"))
	private void dynamiclantern$inventoryChanged(CallbackInfo ci) {
		dynamiclantern$invalidate();
	}

	/**
	 * These are Trinkets' own methods, so their names are used as written without remapping.
	 */
	@Inject(method = {"markUpdate", "fromTag", "applySyncTag"}, at = @At("TAIL"), remap = false)
	private void dynamiclantern$metadataChanged(CallbackInfo ci) {
		dynamiclantern$invalidate();
	}

	private void dynamiclantern$invalidate() {
		if (component.getEntity() instanceof class_1657 player) {
			WaistItemCache.clear(player);
		}
	}
}
