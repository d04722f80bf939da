/*
 * Narrows what LambDynamicLights' Trinkets compatibility treats as equipped. Each getAllEquipped
 * call in any of its methods returns a filtered list instead. Because the mixin is pseudo, a
 * missing target class is tolerated.
 */
package org.com.dynamiclantern.mixin;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.SlotType;
import dev.emi.trinkets.api.TrinketComponent;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_3545;

import org.com.dynamiclantern.WaistItemRules;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(
	targets = "dev.lambdaurora.lambdynlights.compat.TrinketsCompat",
	remap = false
)
public abstract class LambDynamicLightsTrinketsCompatMixin {
	@Redirect(method = "*", at = @At(value = "INVOKE", target = "Ldev/emi/trinkets/api/TrinketComponent;getAllEquipped()Ljava/util/List;"))
	private List<class_3545<SlotReference, class_1799>> dynamiclantern$excludeManagedSlots(TrinketComponent component) {
		return component.getAllEquipped().stream()
			.filter(entry -> {
				SlotType type = entry.method_15442().inventory().getSlotType();
				// An entry is dropped only when both conditions hold: its slot group is legs and
				// WaistItemRules knows its slot name. A known name in another group still passes.
				return !type.getGroup().equals("legs") || !WaistItemRules.isKnownWaistItemSlot(type.getName());
			})
			.toList();
	}
}
