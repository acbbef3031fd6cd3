// Stand-in for Minecraft 1.21.1's Player: its experience levels.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public int experienceLevel;

    public Player(Level level) {
        super(level);
    }

    /**
     * Only the level is clamped at zero here. Minecraft also resets experience progress and total
     * experience when the level would go below zero.
     */
    public void giveExperienceLevels(int levels) {
        experienceLevel = Math.max(0, experienceLevel + levels);
    }
}
