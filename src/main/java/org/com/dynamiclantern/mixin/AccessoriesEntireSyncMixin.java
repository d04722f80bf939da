/*
 * Clears the whole waist-item cache after the Accessories client handles a full-container sync
 * packet, so cached waist items are looked up again. @Pseudo lets the mixin apply even when that
 * class is missing.
 */
package org.com.dynamiclantern.mixin;

import org.com.dynamiclantern.WaistItemCache;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "io.wispforest.accessories.networking.client.SyncEntireContainer", remap = false)
public abstract class AccessoriesEntireSyncMixin {
    @Inject(method = "handlePacket(Lio/wispforest/accessories/networking/client/SyncEntireContainer;Lnet/minecraft/world/entity/player/Player;)V", at = @At("TAIL"), remap = false)
    private static void dynamiclantern$invalidateAfterFullSync(CallbackInfo ci) {
        // Because this runs at TAIL, the cache is emptied only after the handler has applied the
        // synced data, and every entity's entry is dropped.
        WaistItemCache.clearAll();
    }
}
