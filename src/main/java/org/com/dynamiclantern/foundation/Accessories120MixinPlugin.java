/*
 * Decides whether AccessoriesNoSodiumMixin is applied and, after it has been, edits its target
 * class. Every other mixin falls back to the decision of OptionalMixinPlugin. The mixin is applied
 * only when the accessories mod is present at one exact version and sodium is not loaded.
 * postApply then removes the Sodium interface and the matching push method from the target.
 */
package org.com.dynamiclantern.foundation;

import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public final class Accessories120MixinPlugin extends OptionalMixinPlugin {
	@Override
	public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
		if (mixinClassName.endsWith("AccessoriesNoSodiumMixin")) {
			Optional<ModContainer> accessories = FabricLoader.getInstance().getModContainer("accessories");
			// This is an exact string match, so any other Accessories build, later betas included,
			// skips the mixin.
			return accessories.isPresent()
				&& accessories.get().getMetadata().getVersion().getFriendlyString().equals("1.0.0-beta.48+1.20.1")
				&& !FabricLoader.getInstance().isModLoaded("sodium");
		}
		return super.shouldApplyMixin(targetClassName, mixinClassName);
	}

	@Override
	public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
		if (!mixinClassName.endsWith("AccessoriesNoSodiumMixin")) {
			return;
		}
		// Strip the Sodium vertex writer interface and its method so the class works without Sodium present
		targetClass.interfaces.remove("net/caffeinemc/mods/sodium/api/vertex/buffer/VertexBufferWriter");
		// The name and the full descriptor must both match, so other push overloads stay in place.
		targetClass.methods.removeIf(method -> method.name.equals("push") && method.desc.equals("(Lorg/lwjgl/system/MemoryStack;JILnet/caffeinemc/mods/sodium/api/vertex/format/VertexFormatDescription;)V"));
	}
}
