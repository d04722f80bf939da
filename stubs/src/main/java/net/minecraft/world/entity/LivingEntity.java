// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity {
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    private final Level level;

    /**
     * Takes only a level, where Minecraft's also takes an entity type.
     */
    public LivingEntity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    /** Nothing walks here. */
    public static class WalkAnimationState {
        public float speed(float partialTick) {
            return 0.0F;
        }

        public float position(float partialTick) {
            return 0.0F;
        }
    }
}
