// Stand-in for Trinkets' TrinketSlotAccess.
package eu.pb4.trinkets.api;

public record TrinketSlotAccess(TrinketInventory inventory, int index, boolean cosmetic, boolean isVisible) {}
