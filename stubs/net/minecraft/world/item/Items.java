// Stand-in for Minecraft 1.21.1's Items: those the mod and the trades name.
package net.minecraft.world.item;

/**
 * These items are plain objects kept in no registry, unlike Minecraft's Items, where each item is
 * registered under its id.
 */
public class Items {
    public static final Item AIR = new Item("air");
    public static final Item BEETROOT = new Item("beetroot");
    public static final Item BOOK = new Item("book");
    public static final Item BREAD = new Item("bread");
    public static final Item CARROT = new Item("carrot");
    public static final Item EMERALD = new Item("emerald");
    public static final Item ENCHANTED_BOOK = new Item("enchanted_book");
    public static final Item EXPERIENCE_BOTTLE = new Item("experience_bottle");
    public static final Item PAPER = new Item("paper");
    public static final Item POTATO = new Item("potato");
    public static final Item REDSTONE = new Item("redstone");
    public static final Item ROTTEN_FLESH = new Item("rotten_flesh");
    public static final Item WHEAT = new Item("wheat");
}
