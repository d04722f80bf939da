// Stand-in for Trinkets' SlotType.
package eu.pb4.trinkets.api;

import java.util.List;

import net.minecraft.resources.Identifier;

public record SlotType(String group, String name, int amount, List<Identifier> validatorPredicates) {}
