// Stand-in for Minecraft 1.21.1's VillagerData.
package net.minecraft.world.entity.npc;

/**
 * Holds no villager type, unlike Minecraft's VillagerData, which holds type, profession and level.
 */
public record VillagerData(VillagerProfession profession, int level) {
    public VillagerProfession getProfession() {
        return profession;
    }

    public int getLevel() {
        return level;
    }
}
