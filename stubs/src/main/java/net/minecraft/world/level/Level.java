// Stand-in for Minecraft's Level, with the stacks dropped in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public record Level(boolean isClientSide, List<ItemStack> droppedItems) {
    public Level(boolean isClientSide) {
        this(isClientSide, new ArrayList<>());
    }
}
