// Stand-in for Minecraft 1.21.1's Item: its id, and its English name made from the id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class Item {
    private final ResourceLocation id;

    public Item(String path) {
        this.id = ResourceLocation.withDefaultNamespace(path);
    }

    public String getName() {
        StringBuilder name = new StringBuilder();
        for (String word : id.getPath().split("_")) {
            name.append(name.length() > 0 ? " " : "").append(word.substring(0, 1).toUpperCase()).append(word.substring(1));
        }
        return name.toString();
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
