/*
 * Decides whether right-clicking a villager opens the pick screen, and keeps a set of UUIDs of
 * villagers already set up. The set is read lazily from config/smarttrades_memory.txt, one UUID
 * per line, on the first isVillagerRemembered call. rememberVillager adds a UUID and rewrites the
 * whole file from the set. onVillagerRightClick opens the screen only for level-1 villagers with a
 * profession other than none or nitwit that are not yet in the set.
 */
package com.example.examplemod;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;

public class VillagerInteractHandler {

    /**
     * Static, so one set and one file serve every world in a game session.
     */
    private static final Set<UUID> configuredVillagers = new HashSet<>();
    private static final File memoryFile = new File("config/smarttrades_memory.txt");
    /**
     * Set true even when reading fails, so loading is tried only once per run.
     */
    private static boolean isLoaded = false;

    public static void loadMemory() {
        if (!isLoaded) {
            if (memoryFile.exists()) {
                try {
                    List<String> lines = Files.readAllLines(memoryFile.toPath());
                    for (String line : lines) {
                        // Blank lines are skipped; a malformed UUID throws and stops the read,
                        // keeping the entries before it.
                        if (!line.trim().isEmpty()) configuredVillagers.add(UUID.fromString(line.trim()));
                    }
                } catch (Exception e) {
                    System.out.println("Hafiza yuklenirken hata: " + e.getMessage());
                }
            }
            isLoaded = true;
        }
    }

    public static void rememberVillager(UUID uuid) {
        // Rewrites the file from the in-memory set, so entries on disk survive only if loadMemory
        // ran earlier, as isVillagerRemembered does before the screen opens.
        configuredVillagers.add(uuid);
        try {
            memoryFile.getParentFile().mkdirs();
            List<String> lines = new ArrayList<>();
            for (UUID id : configuredVillagers) lines.add(id.toString());
            Files.write(memoryFile.toPath(), lines);
        } catch (Exception e) {
            System.out.println("Hafiza kaydedilirken hata: " + e.getMessage());
        }
    }

    public static boolean isVillagerRemembered(UUID uuid) {
        loadMemory();
        return configuredVillagers.contains(uuid);
    }


    public static InteractionResult onVillagerRightClick(Player player, Villager villager, InteractionHand hand) {
        VillagerProfession profession = villager.getVillagerData().getProfession();

        // Köylü meslekli mi? (Nitwit ve mesleksiz olmasın)
        if (profession != VillagerProfession.NONE && profession != VillagerProfession.NITWIT) {

            // Köylü Level 1 mi?
            if (villager.getVillagerData().getLevel() == 1) {

                // Bu köylü için daha önce seçim yapılmış mı?
                if (!isVillagerRemembered(villager.getUUID())) {

                    // SUCCESS is returned on both sides, but only the client opens the screen.
                    if (player.level().isClientSide) {
                        Minecraft.getInstance().setScreen(new PickAndTradeScreen(villager));
                    }

                    return InteractionResult.SUCCESS; // Ekranı aç ve etkileşimi bitir
                }
            }
        }

        // PASS leaves the interaction to normal handling.
        return InteractionResult.PASS;
    }
}
