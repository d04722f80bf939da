// Stand-in for Trinkets' TrinketInventory.
package eu.pb4.trinkets.api;

import eu.pb4.trinkets.api.callback.TrinketCallback;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

public class TrinketInventory {
    private final SlotType slotType;
    private final TrinketAttachment attachment;
    private final Map<Identifier, AttributeModifier> modifiers = new HashMap<>();
    private final List<ItemStack> stacks = new ArrayList<>();

    public TrinketInventory(SlotType slotType, TrinketAttachment attachment) {
        this.slotType = slotType;
        this.attachment = attachment;
        updateSlotCount();
    }

    public SlotType slotType() {
        return slotType;
    }

    public TrinketAttachment getAttachment() {
        return attachment;
    }

    public int getContainerSize() {
        return stacks.size();
    }

    public ItemStack getItem(int index) {
        return stacks.get(index);
    }

    public void addSlotCountModifier(AttributeModifier modifier) {
        modifiers.put(modifier.id(), modifier);
    }

    public void removeSlotCountModifier(Identifier id) {
        modifiers.remove(id);
    }

    /** All modifiers here add; stacks past a new end are lost. */
    public void updateSlotCount() {
        int size = slotType.amount() + (int) modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum();
        while (stacks.size() > Math.max(0, size)) stacks.remove(stacks.size() - 1);
        while (stacks.size() < size) stacks.add(ItemStack.EMPTY);
    }

    /** Into the first empty index, if the predicates and the item's callback allow. */
    public boolean equip(ItemStack stack) {
        TrinketSlotAccess ref = new TrinketSlotAccess(this, stacks.indexOf(ItemStack.EMPTY), false, true);
        boolean allowed = ref.index() >= 0 && TrinketCallback.getCallback(stack.getItem()).canEquip(stack, ref, attachment.getEntity())
                && slotType.validatorPredicates().stream().allMatch(id -> TrinketsApi.test(id, stack, ref, attachment.getEntity()));
        if (allowed) stacks.set(ref.index(), stack);
        return allowed;
    }

    public ItemStack removeItemNoUpdate(int index) {
        ItemStack stack = stacks.set(index, ItemStack.EMPTY);
        TrinketCallback.getCallback(stack.getItem()).onUnequip(stack, new TrinketSlotAccess(this, index, false, true), attachment.getEntity());
        return stack;
    }
}
