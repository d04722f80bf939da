// Stand-in for Minecraft's ItemStack, of one item.
package net.minecraft.world.item;

public record ItemStack(Item getItem) {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    public boolean isEmpty() {
        return getItem == Items.AIR;
    }

    @Override
    public String toString() {
        return getItem.toString();
    }
}
