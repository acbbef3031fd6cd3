// Stand-in for Minecraft 1.21.1's Villager: its data, offers, XP and effects.
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Villager extends Entity {
    private final VillagerData villagerData;
    private final List<MobEffectInstance> activeEffects = new ArrayList<>();
    private MerchantOffers offers = new MerchantOffers();
    private int villagerXp;

    public Villager(Level level, VillagerData villagerData) {
        super(level);
        this.villagerData = villagerData;
    }

    public VillagerData getVillagerData() {
        return villagerData;
    }

    /**
     * Never builds trades and works on either side, whereas the real getOffers fills empty offers
     * on the server and throws on the client.
     */
    public MerchantOffers getOffers() {
        return offers;
    }

    public void setOffers(MerchantOffers offers) {
        this.offers = offers;
    }

    public int getVillagerXp() {
        return villagerXp;
    }

    public void setVillagerXp(int villagerXp) {
        this.villagerXp = villagerXp;
    }

    public List<MobEffectInstance> getActiveEffects() {
        return activeEffects;
    }

    public void addEffect(MobEffectInstance effect) {
        activeEffects.add(effect);
    }
}
