// Stand-in for Minecraft 1.21.1's integrated server: one level; it has no thread of its own, so it runs each task at once.
package net.minecraft.server;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final ServerLevel level;

    public MinecraftServer(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return level.dimension().equals(dimension) ? level : null;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
