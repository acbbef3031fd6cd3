/*
 * Drives the pick-and-trade flow end to end through the PickAndTradeExample helpers. startGame
 * sets up the client, spawnVillager adds villagers, rightClick posts an interaction event and
 * click presses a screen button by its label. The tests check which right-clicks open the
 * PickAndTradeScreen and that the picked farmer trade or librarian book becomes the villager's
 * offers. They also check the price in XP levels and what the screen draws. Every test calls
 * startGame before spawning, because the helpers share the state of Minecraft.getInstance().
 */
package com.example.examplemod;

import static com.example.examplemod.PickAndTradeExample.*;
import static net.minecraft.world.entity.npc.VillagerProfession.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class PickAndTradeTest {

    /**
     * Spawns a level-1 villager with a random UUID and right-clicks it on the client level. For a
     * valid, unmet villager this opens the pick screen. The event result is not checked here, so
     * callers assert on the screen instead.
     */
    static Villager openScreen(VillagerProfession profession) {
        Villager villager = spawnVillager(profession, 1, UUID.randomUUID());
        rightClick(Minecraft.getInstance().level, villager.getUUID());
        return villager;
    }

    /**
     * Only visible buttons are listed, so buttons hidden by paging or by the level view drop out.
     * Labels come out in the screen's child order.
     */
    static List<String> labels() {
        return Minecraft.getInstance().screen.children().stream()
                .filter(button -> button.visible).map(button -> button.getMessage().getString()).toList();
    }

    /**
     * This is the state after a successful pick. XP is still 1, an infinite Luck effect is active,
     * the handler remembers the UUID and the screen has been closed.
     */
    static void assertLockedAndRemembered(Villager villager) {
        assertEquals(1, villager.getVillagerXp());
        assertEquals("[minecraft:luck, Duration: infinite]", villager.getActiveEffects().toString());
        assertTrue(VillagerInteractHandler.isVillagerRemembered(villager.getUUID()));
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void rightClickOpensTheScreenOnlyForAnUnmetLevelOneVillagerWithAProfession() {
        startGame(0);
        Minecraft minecraft = Minecraft.getInstance();
        Villager farmer = spawnVillager(FARMER, 1, UUID.randomUUID());
        // The same farmer is clicked once with its own level and once with the client level. Both
        // clicks must be canceled with SUCCESS.
        for (Level level : List.of(farmer.level(), minecraft.level)) {
            PlayerInteractEvent.EntityInteract event = rightClick(level, farmer.getUUID());
            assertTrue(event.isCanceled());
            assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        }
        assertInstanceOf(PickAndTradeScreen.class, minecraft.screen);

        // The UUID is stored in the handler's memory before any villager with it exists, so the
        // level-1 farmer spawned with it below counts as met.
        UUID remembered = UUID.randomUUID();
        VillagerInteractHandler.rememberVillager(remembered);
        // Each target must be left to vanilla: no profession, a nitwit, a level-2 farmer, a
        // remembered farmer and a plain non-villager entity.
        for (Entity target : List.of(spawnVillager(NONE, 1, UUID.randomUUID()), spawnVillager(NITWIT, 1, UUID.randomUUID()),
                spawnVillager(FARMER, 2, UUID.randomUUID()), spawnVillager(FARMER, 1, remembered),
                spawn(Entity::new, UUID.randomUUID()))) {
            // The screen is cleared first, so assertNull proves this click opened nothing rather
            // than finding a screen left over from an earlier click.
            minecraft.setScreen(null);
            assertFalse(rightClick(minecraft.level, target.getUUID()).isCanceled());
            assertNull(minecraft.screen);
        }
    }

    @Test
    void aVillagerSellsTheOneLevelOneTradeThePlayerPicks() {
        startGame(0);
        Villager villager = openScreen(FARMER);
        // The two navigation buttons come first, then the five farmer level-1 trades in the order
        // of the VillagerTrades table.
        assertEquals(List.of("<- Back", "Next ->", "Wheat", "Potato", "Carrot", "Beetroot", "Bread"), labels());

        assertTrue(click("Carrot"));
        List<MerchantOffer> offers = villager.getOffers();
        // The picked Carrot trade (22 carrots) comes first, and one more offer follows: 20 wheat,
        // the first farmer trade in the stub table.
        assertEquals(2, offers.size());
        assertEquals("22 minecraft:carrot", offers.get(0).getBaseCostA().toString());
        assertEquals("20 minecraft:wheat", offers.get(1).getBaseCostA().toString());
        assertLockedAndRemembered(villager);

        Villager onAServer = openScreen(FARMER);
        // With no integrated server, picking a trade must not add the villager to memory.
        Minecraft.getInstance().singleplayerServer = null;
        click("Carrot");
        assertFalse(VillagerInteractHandler.isVillagerRemembered(onAServer.getUUID()));
    }

    @Test
    void aLibrarianSellsOneEnchantedBookForThreeXpLevelsALevel() {
        Player player = startGame(5);
        Villager villager = openScreen(LIBRARIAN);
        // The first librarian page shows 14 visible buttons, counting Back and Next.
        assertEquals(14, labels().size());
        // Back on the first page has nowhere to go, so click reports false.
        assertFalse(click("<- Back"));
        assertTrue(click("Next"));
        assertTrue(click("<- Back"));
        assertTrue(click("Next"));
        // Skipping the two navigation labels, the second page starts with Flame and Fortune.
        assertEquals(List.of("Flame", "Fortune"), labels().subList(2, 4));

        assertTrue(click("Fortune"));
        // Choosing an enchantment swaps in one button per level, priced at 3 XP levels per
        // enchantment level: 3, 6 and 9 for Fortune's three levels.
        assertEquals(List.of("Level 1            -3", "Level 2            -6", "Level 3            -9", "<- Cancel"), labels());
        // The player has 5 levels and Level 2 costs 6, so the click is refused.
        assertFalse(click("Level 2"));
        assertTrue(click("<- Cancel"));
        assertTrue(labels().contains("Fortune"));

        assertTrue(click("Fortune"));
        assertTrue(click("Level 1"));
        // 5 levels minus 3 for Level 1 leaves 2.
        assertEquals(2, player.experienceLevel);
        List<MerchantOffer> offers = villager.getOffers();
        // The first offer is 24 paper for an emerald. The second sells the book for a random 1 to
        // 64 emeralds plus a plain book.
        assertEquals("24 minecraft:paper", offers.get(0).getBaseCostA().toString());
        assertEquals("1 minecraft:emerald", offers.get(0).getResult().toString());
        int emeralds = offers.get(1).getBaseCostA().getCount();
        assertTrue(emeralds >= 1 && emeralds <= 64 && offers.get(1).getBaseCostA().is(Items.EMERALD));
        assertEquals("1 minecraft:book", offers.get(1).getCostB().toString());
        ItemEnchantments book = offers.get(1).getResult().get(DataComponents.STORED_ENCHANTMENTS);
        // Takes the first stored enchantment and checks that it is Fortune at level 1.
        Holder<Enchantment> fortune = book.keySet().iterator().next();
        assertEquals("fortune", fortune.unwrapKey().orElseThrow().location().getPath());
        assertEquals(1, book.getLevel(fortune));
        assertLockedAndRemembered(villager);
    }

    @Test
    void theScreenDrawsItsWarningTitleAndTextures() {
        startGame(30);
        ByteArrayOutputStream drawn = new ByteArrayOutputStream();
        // Draw calls are printed into drawn as text lines. The assertions search them for the
        // color-prefixed text and the texture ids that were blitted.
        GuiGraphics guiGraphics = new GuiGraphics(new PrintStream(drawn, true));
        openScreen(FARMER);
        Minecraft.getInstance().screen.render(guiGraphics, 0, 0, 0);
        openScreen(LIBRARIAN);
        // Picking Efficiency switches to the level view, so the second render draws that view's
        // title.
        click("Efficiency");
        Minecraft.getInstance().screen.render(guiGraphics, 0, 0, 0);

        String lines = drawn.toString();
        assertTrue(lines.contains("text FF3333 Remember, you can only choose one for a lifetime!"));
        assertTrue(lines.contains("text FFFFFF - FARMER OFFERS -"));
        assertTrue(lines.contains("text FFFFFF Choose Level for Efficiency"));
        assertTrue(lines.contains("blit smarttrades:textures/gui/villager_ui.png"));
        assertTrue(lines.contains("blit smarttrades:textures/gui/villager_head.png"));
        assertFalse(lines.contains("missing"));
    }
}
