// Stand-in for Minecraft 1.21.1's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffectInstance {
    private final ResourceLocation effect;
    private final int duration;

    public MobEffectInstance(ResourceLocation effect, int duration, int amplifier,
                             boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
    }

    public ResourceLocation getEffect() {
        return effect;
    }

    public boolean isInfiniteDuration() {
        return duration == -1;
    }

    @Override
    public String toString() {
        return effect + ", Duration: " + (isInfiniteDuration() ? "infinite" : duration);
    }
}
