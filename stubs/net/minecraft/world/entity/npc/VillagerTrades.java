// Stand-in for Minecraft 1.21.1's VillagerTrades: the vanilla level-1 trades of two professions.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.Map;
import java.util.Random;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    /**
     * Map.of makes this table immutable, unlike Minecraft's TRADES, which is a mutable HashMap
     * that code may add to.
     */
    public static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> TRADES = Map.of(
            VillagerProfession.FARMER, levelOne(
                    new EmeraldForItems(Items.WHEAT, 20), new EmeraldForItems(Items.POTATO, 26),
                    new EmeraldForItems(Items.CARROT, 22), new EmeraldForItems(Items.BEETROOT, 15),
                    new ItemsForEmeralds(Items.BREAD, 1, 6)),
            VillagerProfession.CLERIC, levelOne(
                    new EmeraldForItems(Items.ROTTEN_FLESH, 32), new ItemsForEmeralds(Items.REDSTONE, 1, 2)));

    private static Int2ObjectMap<ItemListing[]> levelOne(ItemListing... listings) {
        return new Int2ObjectOpenHashMap<>(Map.of(1, listings));
    }

    public interface ItemListing {
        /**
         * Takes a java.util.Random here, whereas Minecraft's ItemListing takes a RandomSource.
         */
        MerchantOffer getOffer(Entity trader, Random random);
    }

    record EmeraldForItems(Item item, int cost) implements ItemListing {
        @Override
        public MerchantOffer getOffer(Entity trader, Random random) {
            return new MerchantOffer(new ItemCost(item, cost), new ItemStack(Items.EMERALD), 16, 2, 0.05f);
        }
    }

    record ItemsForEmeralds(Item item, int emeraldCost, int count) implements ItemListing {
        @Override
        public MerchantOffer getOffer(Entity trader, Random random) {
            return new MerchantOffer(new ItemCost(Items.EMERALD, emeraldCost), new ItemStack(item, count), 16, 1, 0.05f);
        }
    }
}
