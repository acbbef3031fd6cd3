// Stand-in for Minecraft 1.21.1's MobEffects: an effect is named by its id.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final ResourceLocation LUCK = ResourceLocation.withDefaultNamespace("luck");
}
