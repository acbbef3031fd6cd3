// Stand-in for Minecraft 1.21.1's Entity: a UUID in a level.
package net.minecraft.world.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private final Random random = new Random();
    private UUID uuid = UUID.randomUUID();

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * This stub gives a java.util.Random, whereas Minecraft's Entity gives a RandomSource.
     */
    public Random getRandom() {
        return random;
    }
}
