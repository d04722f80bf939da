// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Built with no properties, where Minecraft's Item needs Item.Properties.
 */
public class Item {
    public interface TooltipContext {}

    @Override
    public String toString() {
        return BuiltInRegistries.ITEM.getKey(this).toString();
    }
}
