// Stand-in for Minecraft 1.21.1's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffectInstance {
    private final ResourceLocation effect;
    private final int duration;

    /**
     * Drops amplifier and flags, which the real one keeps.
     */
    public MobEffectInstance(ResourceLocation effect, int duration, int amplifier,
                             boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return effect + ", Duration: " + (duration == -1 ? "infinite" : duration);
    }
}
