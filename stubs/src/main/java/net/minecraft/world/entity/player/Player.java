// Stand-in for Minecraft's Player, with 36 inventory slots.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.util.Prediction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    public Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void drop(ItemStack stack, boolean throwRandomly, Prediction prediction) {
        level().droppedItems().add(stack);
    }

    public static class Inventory {
        public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

        /**
         * Fills the first empty slot only; Minecraft's also merges into matching stacks.
         */
        public boolean add(ItemStack stack) {
            int slot = items.indexOf(ItemStack.EMPTY);
            if (slot >= 0) items.set(slot, stack);
            return slot >= 0;
        }
    }
}
