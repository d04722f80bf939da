// Stand-in for Trinkets' TrinketAttachment.
package eu.pb4.trinkets.api;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class TrinketAttachment {
    private final LivingEntity entity;
    private final Map<String, TrinketInventory> inventories = new LinkedHashMap<>();

    TrinketAttachment(LivingEntity entity, List<SlotType> slots) {
        this.entity = entity;
        slots.forEach(slot -> inventories.put(slot.group() + "/" + slot.name(), new TrinketInventory(slot, this)));
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public TrinketInventory getInventory(String path) {
        return inventories.get(path);
    }

    public void forEachVisible(BiConsumer<TrinketSlotAccess, ItemStack> action) {
        inventories.values().forEach(inventory -> {
            for (int i = 0; i < inventory.getContainerSize(); i++) action.accept(new TrinketSlotAccess(inventory, i, false, true), inventory.getItem(i));
        });
    }
}
