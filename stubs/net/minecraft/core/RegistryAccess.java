// Stand-in for Minecraft 1.21.1's RegistryAccess: the vanilla enchantments, as a level loads them.
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class RegistryAccess {
    private static final String VANILLA_ENCHANTMENTS = "aqua_affinity:1 bane_of_arthropods:5 binding_curse:1 "
            + "blast_protection:4 breach:4 channeling:1 density:5 depth_strider:3 efficiency:5 feather_falling:4 "
            + "fire_aspect:2 fire_protection:4 flame:1 fortune:3 frost_walker:2 impaling:5 infinity:1 knockback:2 "
            + "looting:3 loyalty:3 luck_of_the_sea:3 lure:3 mending:1 multishot:1 piercing:4 power:5 "
            + "projectile_protection:4 protection:4 punch:2 quick_charge:3 respiration:3 riptide:3 sharpness:5 "
            + "silk_touch:1 smite:5 soul_speed:3 sweeping_edge:3 swift_sneak:3 thorns:3 unbreaking:3 "
            + "vanishing_curse:1 wind_burst:3";

    private final Registry<Enchantment> enchantments = new Registry<>();

    public RegistryAccess() {
        for (String entry : VANILLA_ENCHANTMENTS.split(" ")) {
            String[] nameAndMaxLevel = entry.split(":");
            enchantments.register(new ResourceKey<>(Registries.ENCHANTMENT.location(),
                            ResourceLocation.withDefaultNamespace(nameAndMaxLevel[0])),
                    new Enchantment(Integer.parseInt(nameAndMaxLevel[1])));
        }
    }

    /**
     * Only the enchantment registry, built from the fixed list, exists here and any other key
     * throws, whereas a real level's RegistryAccess holds every registry it loaded, with
     * enchantments coming from data packs.
     */
    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        if (!key.equals(Registries.ENCHANTMENT)) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<E>) enchantments;
    }
}
