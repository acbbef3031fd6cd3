/*
 * Checks the memory file config/smarttrades_memory.txt when it exists before the game starts. A
 * villager whose UUID is listed there counts as already met, so right-clicking it is left to
 * vanilla. Picking a trade for a new villager then adds that villager's UUID to the file.
 */
package com.example.examplemod;

import static com.example.examplemod.PickAndTradeExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.npc.VillagerProfession;
import org.junit.jupiter.api.Test;

// Runs in a JVM of its own (surefire's reuseForks=false): the handler reads the memory file once per JVM
class MemoryTest {

    @Test
    void aGameStartedWithTheMemoryFileLeavesItsVillagersToVanillaAndAddsNewChoices() throws Exception {
        Path memory = Path.of("config/smarttrades_memory.txt");
        UUID met = UUID.randomUUID();
        Files.createDirectories(memory.getParent());
        // The trailing empty line must not survive. The final set comparison would fail if the
        // rewritten file still held a blank entry.
        Files.write(memory, List.of(met.toString(), ""));

        startGame(0);
        spawnVillager(VillagerProfession.FARMER, 1, met);
        // Not canceled means the handler let vanilla handle the click, because the farmer's UUID
        // was read from the file.
        assertFalse(rightClick(Minecraft.getInstance().level, met).isCanceled());

        UUID chosen = spawnVillager(VillagerProfession.CLERIC, 1, UUID.randomUUID()).getUUID();
        assertTrue(rightClick(Minecraft.getInstance().level, chosen).isCanceled());
        // Picking Redstone, a cleric level-1 trade, is what writes the cleric's UUID next to the
        // one already listed.
        assertTrue(click("Redstone"));
        assertEquals(Set.of(met.toString(), chosen.toString()), Set.copyOf(Files.readAllLines(memory)));
    }
}
