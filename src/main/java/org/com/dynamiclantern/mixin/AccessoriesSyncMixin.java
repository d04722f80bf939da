/*
 * Clears the whole waist-item cache after the Accessories client handles a partial container-data
 * sync packet. @Pseudo keeps the mixin from failing when Accessories is not installed.
 */
package org.com.dynamiclantern.mixin;

import org.com.dynamiclantern.WaistItemCache;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "io.wispforest.accessories.networking.client.SyncContainerData", remap = false)
public abstract class AccessoriesSyncMixin {
    @Inject(method = "handlePacket(Lio/wispforest/accessories/networking/client/SyncContainerData;Lnet/minecraft/world/entity/player/Player;)V", at = @At("TAIL"), remap = false)
    private static void dynamiclantern$invalidateAfterSync(CallbackInfo ci) {
        // This runs at TAIL, after the update is applied, and it clears all entries rather than
        // only the synced player's.
        WaistItemCache.clearAll();
    }
}
