// Stand-in for Minecraft's client: with no game loop, a frame is a whole tick on; with no models, a model is named.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public Screen screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // Always 854 by 480 here; Minecraft passes the window's GUI-scaled width and height.
        if (screen != null) screen.init(this, 854, 480);
    }

    public DeltaTracker getDeltaTracker() {
        return runningNormally -> 1.0F;
    }

    public ItemModelResolver getItemModelResolver() {
        return (state, stack, level, owner, seed) -> state.model = stack.isEmpty() ? null : stack.toString();
    }

    public interface DeltaTracker {
        float getGameTimeDeltaPartialTick(boolean runningNormally);
    }

    public interface ItemModelResolver {
        void updateForTopItem(ItemStackRenderState state, ItemStack stack, Level level, LivingEntity owner, int seed);
    }
}
