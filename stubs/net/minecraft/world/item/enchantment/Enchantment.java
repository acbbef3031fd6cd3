// Stand-in for Minecraft 1.21.1's Enchantment: only its max level.
package net.minecraft.world.item.enchantment;

public record Enchantment(int maxLevel) {
    public int getMaxLevel() {
        return maxLevel;
    }
}
