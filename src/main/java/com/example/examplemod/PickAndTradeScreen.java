/*
 * Client screen where the player picks the one first-level trade a fresh villager will keep. On
 * init it builds the candidates: every registered enchantment for a librarian, or one sample offer
 * from each level-1 trade listing for other professions. updateUI then rebuilds the paged button
 * grid from currentPage, selectingLevel and selectedEnchantment whenever one of them changes. A
 * pick queues work on the integrated server thread, which replaces that villager's offers, sets
 * its XP to 1 and adds a Luck effect of duration -1. The client copy gets the same XP and effect,
 * the UUID is recorded in VillagerInteractHandler, and the screen closes.
 */
package com.example.examplemod;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

public class PickAndTradeScreen extends Screen {

    /**
     * Sampled as a 1920x1080 image and stretched over the whole screen in render.
     */
    private static final ResourceLocation BACKGROUND_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(Constants.MOD_ID, "textures/gui/villager_ui.png");

    /**
     * Drawn at headW x headH, with those sizes also passed as texture size, so the whole image
     * fills that box.
     */
    private static final ResourceLocation HEAD_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(Constants.MOD_ID, "textures/gui/villager_head.png");

    /**
     * Client-side entity; the apply methods look up its server-side counterpart by UUID.
     */
    private final Villager villager;
    /**
     * Fixed at construction, so one screen instance stays in either enchantment mode or
     * standard-offer mode.
     */
    private final boolean isLibrarian;

    // Librarian
    private final List<Holder<Enchantment>> availableEnchantments = new ArrayList<>();
    /**
     * When true and selectedEnchantment is set, the grid is replaced by level buttons; Cancel
     * clears both again.
     */
    private boolean selectingLevel = false;
    private Holder<Enchantment> selectedEnchantment = null;

    // Standard villager
    private final List<MerchantOffer> standardOffers = new ArrayList<>();

    // Pagination
    private int currentPage = 0;
    private final int COLUMNS        = 2;
    private final int ROWS           = 6;
    /**
     * Twelve entries per page, so page p shows indices p*12 to p*12+11; page 1 shows 12 to 23.
     */
    private final int ITEMS_PER_PAGE = COLUMNS * ROWS;

    /**
     * Created once per init and kept across updateUI calls, which only toggle their visible and
     * active flags.
     */
    private TransparentButton prevButton;
    private TransparentButton nextButton;
    /**
     * Level and Cancel buttons go into subButtons and grid buttons into offerDisplays; updateUI
     * removes and clears both before building new ones.
     */
    private final List<TransparentButton>          subButtons    = new ArrayList<>();
    private final List<TradeOfferDisplay>           offerDisplays = new ArrayList<>();

    // UI Layout fields
    private int warningX, warningY, headX, headY, quoteX, quoteY, iconsX, iconsY;
    /**
     * Screen-pixel positions and sizes filled by setDefaultLayout before any widget is built; the
     * colour fields hold RGB ints.
     */
    private int titleX, titleY, gridX, gridY, prevX, prevY, nextX, nextY;
    private int btnW, btnH, navW, navH, headW, headH;
    private int warningCol, titleCol, quoteCol, btnTextCol;

    /**
     * Title comes from MOD_NAME; the profession check is an identity comparison against the
     * librarian constant.
     */
    public PickAndTradeScreen(Villager villager) {
        super(Component.literal(Constants.MOD_NAME));
        this.villager     = villager;
        this.isLibrarian  = villager.getVillagerData().getProfession() == VillagerProfession.LIBRARIAN;
    }

    @Override
    protected void init() {
        // init can run more than once for the same screen object, so both candidate lists are
        // cleared before refilling to avoid duplicates.
        super.init();
        // Must run before the buttons below, which read prevX, prevY, navW and navH.
        loadLayoutConfig();

        if (isLibrarian) {
            availableEnchantments.clear();
            // Without a client level the list stays empty and the grid shows no buttons.
            if (minecraft != null && minecraft.level != null) {
                Registry<Enchantment> registry = minecraft.level
                        .registryAccess().registryOrThrow(Registries.ENCHANTMENT);
                // Grid order follows the registry's iteration order, one button per enchantment.
                for (Holder<Enchantment> e : registry.holders().toList()) {
                    availableEnchantments.add(e);
                }
            }
        } else {
            standardOffers.clear();
            // The outer map is keyed by profession and the inner one by villager level; only level
            // 1 is offered here.
            Int2ObjectMap<VillagerTrades.ItemListing[]> tradesMap =
                    VillagerTrades.TRADES.get(villager.getVillagerData().getProfession());

            if (tradesMap != null && tradesMap.containsKey(1)) {
                VillagerTrades.ItemListing[] factories = tradesMap.get(1);
                for (VillagerTrades.ItemListing factory : factories) {
                    // Sample offers are built on the client with the client villager's random and
                    // serve only for display; the server builds its own later, so shown prices can
                    // differ.
                    MerchantOffer dummyOffer = factory.getOffer(villager, villager.getRandom());
                    if (dummyOffer != null) standardOffers.add(dummyOffer);
                }
            }
        }

        prevButton = new TransparentButton(prevX, prevY, navW, navH,
                Component.literal("<- Back"), b -> {
            // Stays on page 0 rather than going negative.
            if (currentPage > 0) { currentPage--; updateUI(); }
        });
        nextButton = new TransparentButton(nextX, nextY, navW, navH,
                Component.literal("Next ->"), b -> {
            int totalItems = isLibrarian ? availableEnchantments.size() : standardOffers.size();
            // Advances only if the next page holds at least one entry: with 30 entries, page 1
            // checks 24 < 30 and moves on, page 2 checks 36 < 30 and stops.
            if ((currentPage + 1) * ITEMS_PER_PAGE < totalItems) { currentPage++; updateUI(); }
        });

        // Added once here; updateUI never removes these two, only the grid and sub buttons.
        addRenderableWidget(prevButton);
        addRenderableWidget(nextButton);
        // Builds the first page for the chosen mode.
        updateUI();
    }

    // Currently only applies the default layout
    private void loadLayoutConfig() {
        setDefaultLayout();
    }

    // All layout values in one place, edit here to change UI
    private void setDefaultLayout() {
        // Layout is authored against a 640x360 reference; at width 1280, sx is 2 and gridX becomes
        // 334.
        float sx = this.width  / 640f;
        float sy = this.height / 360f;

        // drawCenteredString centres on x, so half the width centres the warning and title.
        warningX = this.width / 2;
        warningY = (int)(21f  * sy);

        titleX   = this.width / 2;
        titleY   = (int)(64f  * sy);

        headX    = (int)(41f  * sx);
        headY    = (int)(116f * sy);
        headW    = (int)(90f  * sx);
        headH    = (int)(96f  * sy);

        quoteX   = (int)(87f  * sx);
        quoteY   = (int)(243f * sy);

        iconsX   = (int)(69f  * sx);
        iconsY   = (int)(259f * sy);

        gridX    = (int)(167f * sx);
        gridY    = (int)(102f * sy);

        prevX    = (int)(248f * sx);
        prevY    = (int)(278f * sy);
        nextX    = (int)(318f * sx);
        nextY    = (int)(278f * sy);

        // Grid buttons are 120x20 at reference size; nav buttons 64x20.
        btnW     = (int)(120f * sx);
        btnH     = (int)(20f  * sy);
        navW     = (int)(64f  * sx);
        navH     = (int)(20f  * sy);

        warningCol = 0xFF3333;
        titleCol   = 0xFFFFFF;
        quoteCol   = 0xFFFFFF;
        btnTextCol = 0x111111;
    }

    private void updateUI() {
        // Old widgets must be removed before rebuilding, or each page change would stack new
        // buttons over the old ones.
        for (TradeOfferDisplay display : offerDisplays) removeWidget(display.button);
        offerDisplays.clear();
        for (TransparentButton btn : subButtons) removeWidget(btn);
        subButtons.clear();

        float sx      = this.width  / 640f;
        int   spacing = (int)(10f * sx);
        // Row step is button height plus 4 reference pixels: 24 at 640x360, 48 at 1280x720.
        int   rowSpacing = btnH + (int)(4f * (this.height / 360f));

        if (isLibrarian) {
            if (!selectingLevel) {
                // In grid mode the nav buttons are shown again after level selection hid them.
                if (prevButton != null) prevButton.visible = true;
                if (nextButton != null) nextButton.visible = true;

                int startIdx = currentPage * ITEMS_PER_PAGE;
                // With 40 enchantments on page 3, startIdx is 36 and endIdx is min(48, 40) = 40,
                // giving four buttons.
                int endIdx   = Math.min(startIdx + ITEMS_PER_PAGE, availableEnchantments.size());

                for (int i = startIdx; i < endIdx; i++) {
                    Holder<Enchantment> enchHolder = availableEnchantments.get(i);
                    int indexOnPage = i - startIdx;
                    // Fills row by row across two columns: on-page index 5 goes to column 1, row
                    // 2.
                    int col  = indexOnPage % COLUMNS;
                    int row  = indexOnPage / COLUMNS;
                    int posX = gridX + col * (btnW + spacing);
                    int posY = gridY + row * rowSpacing;

                    // Label comes from the registry key path, or "unknown" if the holder has no
                    // key; only the first letter is capitalised, so "fire_aspect" becomes
                    // "Fire_aspect".
                    String rawName = enchHolder.unwrapKey()
                            .map(key -> key.location().getPath()).orElse("unknown");
                    String displayName = rawName.substring(0, 1).toUpperCase() + rawName.substring(1);
                    // Names over 16 characters are cut to 14 plus "...", giving 17 characters.
                    if (displayName.length() > 16) displayName = displayName.substring(0, 14) + "...";

                    // Level-1 book used only as the button icon and hover tooltip.
                    ItemStack displayBook = new ItemStack(Items.ENCHANTED_BOOK);
                    ItemEnchantments.Mutable enchantmentsComponent =
                            new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
                    enchantmentsComponent.set(enchHolder, 1);
                    displayBook.set(DataComponents.STORED_ENCHANTMENTS,
                            enchantmentsComponent.toImmutable());

                    TransparentButton tradeBtn = new TransparentButton(posX, posY, btnW, btnH,
                            Component.literal(displayName), b -> {
                        // Switches to level mode for the captured holder; currentPage is left
                        // alone, so Cancel returns to the same page.
                        selectedEnchantment = enchHolder;
                        selectingLevel      = true;
                        updateUI();
                    });
                    offerDisplays.add(new TradeOfferDisplay(tradeBtn, displayBook));
                    addRenderableWidget(tradeBtn);
                }
                // Back is active only past page 0, and Next only while the following page has
                // entries.
                if (prevButton != null) prevButton.active = currentPage > 0;
                if (nextButton != null) nextButton.active =
                        (currentPage + 1) * ITEMS_PER_PAGE < availableEnchantments.size();

            } else {
                // Hidden in level mode so the page cannot change during the choice.
                if (prevButton != null) prevButton.visible = false;
                if (nextButton != null) nextButton.visible = false;

                // One button per level from 1 to the enchantment's max level.
                int maxLevel = selectedEnchantment.value().getMaxLevel();
                for (int i = 1; i <= maxLevel; i++) {
                    int  finalLevel   = i;
                    // Three player levels per enchantment level, so level 4 costs 12.
                    int  xpCost       = finalLevel * 3;
                    // Checked only when the buttons are built and not again until the next
                    // updateUI.
                    boolean hasEnoughXp = minecraft.player.experienceLevel >= xpCost;

                    // The spaces push the cost toward the right, where render draws a bottle icon.
                    Component btnText = Component.literal("Level " + finalLevel + "            -" + xpCost);
                    int currentY = gridY + ((i - 1) * rowSpacing);
                    // Level buttons are 50 reference pixels wider than grid buttons.
                    int customBtnWidth = btnW + (int)(50f * sx);

                    TransparentButton levelBtn = new TransparentButton(gridX, currentY,
                            customBtnWidth, btnH, btnText, b -> {
                        // Checked in the click handler as well as through the active flag.
                        if (hasEnoughXp)
                            applyLibrarianTrade(selectedEnchantment, finalLevel, xpCost);
                    });
                    levelBtn.active = hasEnoughXp;
                    subButtons.add(levelBtn);
                    addRenderableWidget(levelBtn);
                }

                // Placed 10 px below the last level row: with 5 levels at 640x360, 102 + 120 + 10
                // = 232.
                int backButtonY = gridY + (maxLevel * rowSpacing) + 10;
                TransparentButton backBtn = new TransparentButton(
                        gridX + (int)(25f * sx), backButtonY, (int)(100f * sx), btnH,
                        Component.literal("<- Cancel"), b -> {
                    // Back to the grid for the same page with nothing selected.
                    selectingLevel      = false;
                    selectedEnchantment = null;
                    updateUI();
                });
                subButtons.add(backBtn);
                addRenderableWidget(backBtn);
            }

        } else {
            // Standard mode always shows the nav buttons.
            if (prevButton != null) prevButton.visible = true;
            if (nextButton != null) nextButton.visible = true;

            int startIdx = currentPage * ITEMS_PER_PAGE;
            // Same paging bounds as the enchantment grid, over the sampled offers.
            int endIdx   = Math.min(startIdx + ITEMS_PER_PAGE, standardOffers.size());

            for (int i = startIdx; i < endIdx; i++) {
                int  finalIndex  = i;
                MerchantOffer offer = standardOffers.get(i);
                int  indexOnPage = i - startIdx;
                int  col  = indexOnPage % COLUMNS;
                int  row  = indexOnPage / COLUMNS;
                int  posX = gridX + col * (btnW + spacing);
                int  posY = gridY + row * rowSpacing;

                ItemStack displayItem = offer.getResult();
                // When the villager pays in emeralds, the item it asks for is shown instead: a
                // farmer's wheat-for-emerald trade shows wheat.
                if (displayItem.is(Items.EMERALD)) displayItem = offer.getBaseCostA();

                String displayName = displayItem.getHoverName().getString();
                // Same 16-character truncation as the enchantment labels.
                if (displayName.length() > 16) displayName = displayName.substring(0, 14) + "...";

                TransparentButton tradeBtn = new TransparentButton(posX, posY, btnW, btnH,
                        Component.literal(displayName),
                        b -> applyStandardTrade(finalIndex));
                offerDisplays.add(new TradeOfferDisplay(tradeBtn, displayItem));
                addRenderableWidget(tradeBtn);
            }
            // Nav activity follows the same page-bounds rule as the enchantment grid.
            if (prevButton != null) prevButton.active = currentPage > 0;
            if (nextButton != null) nextButton.active =
                    (currentPage + 1) * ITEMS_PER_PAGE < standardOffers.size();
        }
    }

    private void applyLibrarianTrade(Holder<Enchantment> clientEnchantment,
                                     int level, int xpCost) {
        // Only works with an integrated server; otherwise it returns and the screen stays open.
        if (minecraft == null || minecraft.getSingleplayerServer() == null) return;

        // Only the key crosses to the server thread; the server resolves its own holder from its
        // own registry.
        Optional<ResourceKey<Enchantment>> keyOpt = clientEnchantment.unwrapKey();
        if (keyOpt.isEmpty()) return;
        ResourceKey<Enchantment> enchantKey = keyOpt.get();

        // execute queues the task on the server thread and returns at once, so the client-side
        // steps below do not wait for it.
        minecraft.getSingleplayerServer().execute(() -> {
            ServerLevel serverLevel = minecraft.getSingleplayerServer()
                    .getLevel(villager.level().dimension());
            if (serverLevel != null) {
                Entity serverEntity = serverLevel.getEntity(villager.getUUID());
                // The server player is matched by the client player's UUID; nothing changes if
                // either lookup fails.
                Player serverPlayer = serverLevel.getPlayerByUUID(minecraft.player.getUUID());

                if (serverEntity instanceof Villager serverVillager && serverPlayer != null) {
                    Registry<Enchantment> serverRegistry = serverLevel.registryAccess()
                            .registryOrThrow(Registries.ENCHANTMENT);
                    Optional<Holder.Reference<Enchantment>> serverEnchantmentHolder =
                            serverRegistry.getHolder(enchantKey);

                    if (serverEnchantmentHolder.isPresent()) {
                        // Removes the cost in levels from the server-side player.
                        serverPlayer.giveExperienceLevels(-xpCost);

                        ItemStack enchantedBook = new ItemStack(Items.ENCHANTED_BOOK);
                        ItemEnchantments.Mutable enchantmentsComponent =
                                new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
                        enchantmentsComponent.set(serverEnchantmentHolder.get(), level);
                        enchantedBook.set(DataComponents.STORED_ENCHANTMENTS,
                                enchantmentsComponent.toImmutable());

                        // Emerald price scales with level, clamped to 1..64
                        int baseCost = 2 + serverVillager.getRandom().nextInt(5 + level * 10) + 3 * level;
                        // Together with the previous line, level 3 gives 2 + 0..34 + 9 + 0..19,
                        // i.e. 11 to 64; level 5 can reach 100 and is cut to 64.
                        baseCost += serverVillager.getRandom().nextInt(5 + level * 5);
                        baseCost = Math.min(64, Math.max(1, baseCost));

                        // Book trade costs baseCost emeralds plus one book, with 12 uses, 2
                        // villager XP per trade and a 0.2 price multiplier.
                        MerchantOffer customOffer = new MerchantOffer(
                                new ItemCost(Items.EMERALD, baseCost),
                                Optional.of(new ItemCost(Items.BOOK, 1)),
                                enchantedBook, 12, 2, 0.2f);

                        // Built from scratch, so setOffers leaves the villager with exactly these
                        // two trades.
                        MerchantOffers newOffers = new MerchantOffers();
                        // Librarian'ın ilk trade slotu: Paper al / Emerald ver
                        newOffers.add(new MerchantOffer(
                                new ItemCost(Items.PAPER, 24),
                                new ItemStack(Items.EMERALD, 1),
                                16, 2, 0.05f));
                        newOffers.add(customOffer);

                        serverVillager.setOffers(newOffers);

                        // Same XP and effect are applied to the client entity after the task is
                        // queued.
                        serverVillager.setVillagerXp(1);
                        serverVillager.addEffect(new MobEffectInstance(
                                MobEffects.LUCK, -1, 0, false, false, false));
                    }
                }
            }
        });

        // Saved at once, whether or not the queued server task has run yet.
        VillagerInteractHandler.rememberVillager(villager.getUUID());
        // The client copy gets the same changes directly instead of waiting for them to come from
        // the server.
        villager.setVillagerXp(1);
        villager.addEffect(new MobEffectInstance(MobEffects.LUCK, -1, 0, false, false, false));
        onClose();
    }

    private void applyStandardTrade(int selectedFactoryIndex) {
        // Same integrated-server requirement as the librarian path.
        if (minecraft == null || minecraft.getSingleplayerServer() == null) return;

        minecraft.getSingleplayerServer().execute(() -> {
            ServerLevel serverLevel = minecraft.getSingleplayerServer()
                    .getLevel(villager.level().dimension());
            if (serverLevel != null) {
                Entity serverEntity = serverLevel.getEntity(villager.getUUID());

                if (serverEntity instanceof Villager serverVillager) {
                    // The server reads the same level-1 listings for the server villager's
                    // profession.
                    Int2ObjectMap<VillagerTrades.ItemListing[]> tradesMap =
                            VillagerTrades.TRADES.get(serverVillager.getVillagerData().getProfession());

                    if (tradesMap != null && tradesMap.containsKey(1)) {
                        VillagerTrades.ItemListing[] factories = tradesMap.get(1);

                        // Indices outside the listing array leave the villager unchanged.
                        if (selectedFactoryIndex >= 0 && selectedFactoryIndex < factories.length) {
                            MerchantOffers newOffers = new MerchantOffers();

                            // Rebuilt with the server villager's random, so the price can differ
                            // from the sample shown.
                            MerchantOffer chosenOffer = factories[selectedFactoryIndex]
                                    .getOffer(serverVillager, serverVillager.getRandom());
                            if (chosenOffer != null) newOffers.add(chosenOffer);

                            // Adds the first other listing that yields an offer and stops, so at
                            // most two offers result: choosing index 0 takes index 1, choosing
                            // index 2 takes index 0.
                            for (int i = 0; i < factories.length; i++) {
                                if (i != selectedFactoryIndex) {
                                    MerchantOffer randomOffer = factories[i]
                                            .getOffer(serverVillager, serverVillager.getRandom());
                                    if (randomOffer != null) {
                                        newOffers.add(randomOffer);
                                        break;
                                    }
                                }
                            }

                            // Replaces all existing offers on the server villager.
                            serverVillager.setOffers(newOffers);
                            serverVillager.setVillagerXp(1);
                            serverVillager.addEffect(new MobEffectInstance(
                                    MobEffects.LUCK, -1, 0, false, false, false));
                        }
                    }
                }
            }
        });

        // Same client-side follow-up as the librarian path.
        VillagerInteractHandler.rememberVillager(villager.getUUID());
        villager.setVillagerXp(1);
        villager.addEffect(new MobEffectInstance(MobEffects.LUCK, -1, 0, false, false, false));
        onClose();
    }

    /**
     * Left empty so nothing is drawn behind the full-screen texture, including when super.render
     * calls it.
     */
    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {}

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draws the whole 1920x1080 texture scaled to the current screen size.
        guiGraphics.blit(BACKGROUND_TEXTURE, 0, 0, this.width, this.height,
                0.0F, 0.0F, 1920, 1080, 1920, 1080);

        // Draws the buttons over the backdrop; the text and icons below go on top.
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.drawCenteredString(this.font,
                Component.literal("Remember, you can only choose one for a lifetime!"),
                warningX, warningY, warningCol);

        // Texture size is given as headW x headH, so the image is drawn whole at that size.
        guiGraphics.blit(HEAD_TEXTURE, headX, headY, 0.0F, 0.0F, headW, headH, headW, headH);

        guiGraphics.pose().pushPose();
        float scale = 0.8f;
        // Coordinates are divided by the scale so the text lands at quoteX, quoteY: 87 becomes
        // about 108 in scaled space and 87 on screen.
        guiGraphics.pose().scale(scale, scale, 1.0f);
        guiGraphics.drawCenteredString(this.font,
                Component.literal("\"What do you want, stranger?\""),
                (int)(quoteX / scale), (int)(quoteY / scale), quoteCol);
        guiGraphics.pose().popPose();

        // Fixed emerald and book icons, 20 px apart.
        guiGraphics.renderItem(new ItemStack(Items.EMERALD), iconsX, iconsY);
        guiGraphics.renderItem(new ItemStack(Items.BOOK),    iconsX + 20, iconsY);

        // In level mode the title names the chosen enchantment instead of the profession.
        if (isLibrarian && selectingLevel && selectedEnchantment != null) {
            String rawName = selectedEnchantment.unwrapKey()
                    .map(key -> key.location().getPath()).orElse("unknown");
            // Same first-letter capitalisation as the grid labels.
            String displayName = rawName.substring(0, 1).toUpperCase() + rawName.substring(1);

            guiGraphics.drawCenteredString(this.font,
                    Component.literal("Choose Level for " + displayName),
                    titleX, titleY, titleCol);

            for (TransparentButton btn : subButtons) {
                // Only buttons whose label starts with "Level" get a bottle, so Cancel has none;
                // it sits 25 px from the button's right edge.
                if (btn.getMessage().getString().startsWith("Level")) {
                    guiGraphics.renderItem(new ItemStack(Items.EXPERIENCE_BOTTLE),
                            btn.getX() + btn.getWidth() - 25, btn.getY() + 2);
                }
            }

        } else {
            // The title ends up fully upper case, e.g. "- FARMER OFFERS -".
            String professionName = villager.getVillagerData()
                    .getProfession().name().toLowerCase();
            professionName = professionName.substring(0, 1).toUpperCase() + professionName.substring(1);

            guiGraphics.drawCenteredString(this.font,
                    Component.literal("- " + professionName.toUpperCase() + " OFFERS -"),
                    titleX, titleY, titleCol);

            // Each grid icon sits 4 px inside its button; a tooltip for that item appears while
            // the button is hovered.
            for (TradeOfferDisplay display : offerDisplays) {
                guiGraphics.renderItem(display.displayItem,
                        display.button.getX() + 4, display.button.getY() + 2);
                if (display.button.isHovered())
                    guiGraphics.renderTooltip(this.font,
                            display.displayItem, mouseX, mouseY);
            }
        }
    }

    @Override
    public boolean isPauseScreen() { return false; }

    /**
     * Pairs a grid button with the item used for its icon and tooltip.
     */
    private static class TradeOfferDisplay {
        public final TransparentButton button;
        public final ItemStack         displayItem;

        public TradeOfferDisplay(TransparentButton button, ItemStack displayItem) {
            this.button      = button;
            this.displayItem = displayItem;
        }
    }

    /**
     * Inner, not static, so it can read the screen's btnTextCol.
     */
    private class TransparentButton extends Button {
        public TransparentButton(int x, int y, int width, int height,
                                 Component message, Button.OnPress onPress) {
            super(x, y, width, height, message, onPress, Button.DEFAULT_NARRATION);
        }

        @Override
        public void renderWidget(GuiGraphics guiGraphics, int mouseX,
                                 int mouseY, float partialTick) {
            // Hover highlight is black at alpha 0x1A, about 10% opacity, shown only on active
            // buttons.
            if (this.active && this.isHovered())
                guiGraphics.fill(getX(), getY(), getX() + width, getY() + height, 0x1A000000);

            // Inactive buttons, such as unaffordable levels, use grey text.
            int textColor = this.active ? btnTextCol : 0x999999;
            // Text starts 26 px in to clear the icon drawn at x+4, and is centred for an 8 px
            // font: a 20 px button puts it at y+6.
            guiGraphics.drawString(Minecraft.getInstance().font, getMessage(),
                    getX() + 26, getY() + (height - 8) / 2, textColor, false);
        }
    }
}
