// Example: does the host's part for one right-click on a villager, then clicks the screen's buttons by their labels.
// Arguments: a profession, the villager's level, the player's XP levels, then any number of button labels.
package com.example.examplemod;

import java.util.List;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class PickAndTradeExample {

    /**
     * Each construction of ExampleMod adds another listener to the bus, so a second instance would
     * handle every click twice.
     */
    private static ExampleMod mod;

    public static void main(String[] args) throws ReflectiveOperationException {
        // Reads the public static field named by the upper-cased first argument, e.g. "librarian"
        // gives LIBRARIAN; an unknown name throws NoSuchFieldException.
        VillagerProfession profession =
                (VillagerProfession) VillagerProfession.class.getField(args[0].toUpperCase()).get(null);
        Minecraft minecraft = Minecraft.getInstance();
        // startGame must come first, because it sets the two levels that spawnVillager spawns
        // into.
        Player serverPlayer = startGame(Integer.parseInt(args[2]));
        // A name-based UUID built from profession and level, so the same two arguments give the
        // same villager UUID on every run.
        UUID villagerId = UUID.nameUUIDFromBytes((args[0] + " " + args[1]).getBytes());
        Villager serverVillager = spawnVillager(profession, Integer.parseInt(args[1]), villagerId);

        // The click is posted on the server level, then on the client level; each post finds that
        // side's own player and villager objects by UUID.
        for (Level level : List.of(serverVillager.level(), minecraft.level)) {
            PlayerInteractEvent.EntityInteract event = rightClick(level, villagerId);
            System.out.println((level.isClientSide ? "client: " : "server: ") + (event.isCanceled()
                    ? "cancelled, " + event.getCancellationResult() : "left to vanilla trading"));
        }
        GuiGraphics guiGraphics = new GuiGraphics(System.out);
        // Index 3 is the first button label. Each pass renders the open screen, then clicks the
        // next label, until a click closes the screen or the labels run out; with five arguments
        // it renders, clicks args[3], renders, clicks args[4], renders and stops.
        for (int i = 3; minecraft.screen != null; i++) {
            minecraft.screen.render(guiGraphics, 0, 0, 0);
            if (i == args.length) break;
            System.out.println("click " + args[i] + ": " + click(args[i]));
        }

        for (MerchantOffer offer : serverVillager.getOffers()) {
            // Only results that carry stored enchantments, such as enchanted books, give a
            // non-null value; each entry then prints as its registry location and level.
            ItemEnchantments book = offer.getResult().get(DataComponents.STORED_ENCHANTMENTS);
            System.out.println("offer: " + offer.getBaseCostA()
                    + (offer.getCostB().isEmpty() ? "" : " + " + offer.getCostB()) + " -> " + offer.getResult()
                    + (book == null ? "" : book.keySet().stream().map(enchantment -> " "
                    + enchantment.unwrapKey().orElseThrow().location() + " " + book.getLevel(enchantment))
                    .collect(Collectors.joining())));
        }
        System.out.println("villager XP " + serverVillager.getVillagerXp() + ", effects " + serverVillager.getActiveEffects());
        System.out.println("player XP levels " + serverPlayer.experienceLevel);
    }

    // A new game: the integrated server's level and the client's, the player on both; NeoForge constructs the mod once
    public static Player startGame(int experienceLevel) {
        if (mod == null) mod = new ExampleMod();
        Minecraft minecraft = Minecraft.getInstance();
        // Fresh server and client levels replace those of any earlier game, so that game's
        // entities are gone.
        minecraft.singleplayerServer = new MinecraftServer(new ServerLevel(Level.OVERWORLD));
        minecraft.level = new Level(Level.OVERWORLD, true);
        minecraft.setScreen(null);
        Player serverPlayer = spawn(level -> {
            Player player = new Player(level);
            player.experienceLevel = experienceLevel;
            return player;
        }, UUID.randomUUID());
        // The client player is the client-side copy that has the server player's UUID; rightClick
        // later uses that UUID to find the player on each side.
        minecraft.player = minecraft.level.getPlayerByUUID(serverPlayer.getUUID());
        return serverPlayer;
    }

    // Spawns the entity on the client's side and the server's with the same UUID, and returns the server's
    public static <T extends Entity> T spawn(Function<Level, T> create, UUID uuid) {
        Minecraft minecraft = Minecraft.getInstance();
        T entity = null;
        // Client first and server second, so the entity returned, the last one created, is the
        // server's; both levels must already be set by startGame, or this throws
        // NullPointerException.
        for (Level level : List.of(minecraft.level, minecraft.getSingleplayerServer().getLevel(Level.OVERWORLD))) {
            entity = create.apply(level);
            entity.setUUID(uuid);
            level.addFreshEntity(entity);
        }
        return entity;
    }

    public static Villager spawnVillager(VillagerProfession profession, int villagerLevel, UUID uuid) {
        // Each side gets its own Villager object, so offers, XP or effects set on the server copy
        // do not appear on the client copy.
        return spawn(level -> new Villager(level, new VillagerData(profession, villagerLevel)), uuid);
    }

    // The player's right-click on the entity, on one side
    public static PlayerInteractEvent.EntityInteract rightClick(Level level, UUID target) {
        // Looks up this side's copy of the client player, so the event carries the player object
        // that belongs to that level.
        Player player = level.getPlayerByUUID(Minecraft.getInstance().player.getUUID());
        return NeoForge.EVENT_BUS.post(
                new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, level.getEntity(target)));
    }

    // Clicks inside the open screen's first button whose text starts with the label
    public static boolean click(String label) {
        // The first button in list order whose text starts with the label wins; e.g. "Buy" matches
        // both "Buy 1" and "Buying", so whichever was added first gets clicked.
        for (Button button : Minecraft.getInstance().screen.children()) {
            if (button.getMessage().getString().startsWith(label)) {
                // Clicks one pixel inside the top-left corner with mouse button 0, the left
                // button, and returns the screen's answer.
                return Minecraft.getInstance().screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
            }
        }
        return false;
    }
}
