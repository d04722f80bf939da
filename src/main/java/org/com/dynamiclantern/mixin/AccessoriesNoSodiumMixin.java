/*
 * Empty pseudo mixin with remapping off; it only marks the Accessories class that the plugin's
 * postApply step edits.
 */
package org.com.dynamiclantern.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;

@Pseudo
@Mixin(
	targets = "io.wispforest.accessories.client.MPOATVConstructingVertexConsumer",
	priority = 500,
	remap = false
)
public abstract class AccessoriesNoSodiumMixin {
}
