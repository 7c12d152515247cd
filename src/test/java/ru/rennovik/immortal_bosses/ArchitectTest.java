/*
 * Drives an ArchitectEntity through a host harness. It covers the three spoken lines before
 * trading, the trade menu built on both sides, paying and taking from slots, the start button that
 * summons the Tesseract, greetings, damage rules, saving, leaving after every offer and trophy,
 * and turning away extra clicks. Helpers read outgoing packets on the mod's main channel and the
 * animation trigger history, and asClient makes the client act as a chosen player. Tests place
 * entities far apart on the x axis, and most remove their Architect at the end.
 */
package ru.rennovik.immortal_bosses;

import static org.junit.jupiter.api.Assertions.*;
import static ru.rennovik.immortal_bosses.registry.ModSounds.VoiceActing.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.host.Host;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.Test;

import ru.rennovik.immortal_bosses.advancements.DefeatInTimeTrigger;
import ru.rennovik.immortal_bosses.advancements.DefeatTrigger;
import ru.rennovik.immortal_bosses.advancements.NoDamageDefeatTrigger;
import ru.rennovik.immortal_bosses.entity.ArchitectEntity;
import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.gui.menu.ArchitectMenu;
import ru.rennovik.immortal_bosses.gui.screen.ArchitectScreen;
import ru.rennovik.immortal_bosses.network.C_VoicePacket;
import ru.rennovik.immortal_bosses.network.S_SelectTradePacket;
import ru.rennovik.immortal_bosses.registry.ModBlocks;
import ru.rennovik.immortal_bosses.registry.ModItems;
import ru.rennovik.immortal_bosses.registry.ModSounds;
import ru.rennovik.immortal_bosses.utils.TesseractFightManager;

class ArchitectTest extends HostTestBase {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    /**
     * The channel keeps every message it has sent. Callers note its size as `from` before an
     * action and read only the entries after it.
     */
    private static List<SimpleChannel.Sent> sent() {
        return NetworkRegistry.CHANNELS.get(new ResourceLocation(ImmortalBosses.MODID, "main")).sent;
    }

    /** Voice lines sent to p since the channel record had `from` entries, read through the packet's own encoding. */
    private static List<ModSounds.VoiceActing> voices(ServerPlayer p, int from) {
        List<ModSounds.VoiceActing> out = new ArrayList<>();
        for (var s : sent().subList(from, sent().size()))
            if (s.player() == p && s.message() instanceof C_VoicePacket v) {
                FriendlyByteBuf buf = new FriendlyByteBuf(); v.encode(buf);
                // Assumes C_VoicePacket.encode writes the line's position in VoiceActing.values()
                // as its first int.
                out.add(ModSounds.VoiceActing.values()[buf.readInt()]);
            }
        return out;
    }

    private static List<String> triggered(ArchitectEntity a) {
        // Names the animations fired through the controller called "trigger", oldest first; tests
        // read the last entry or look for a name.
        return a.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("trigger").triggerHistory;
    }

    private static ArchitectEntity architect(ServerLevel level, double x, double z, boolean talked) {
        ArchitectEntity a = new ArchitectEntity(level);
        a.m_6034_(x, 64, z);
        // afterKillBoss runs before the entity is added, so an Architect made with talked true
        // skips the spoken lines and answers its first click with the trade screen.
        if (talked) a.afterKillBoss();
        level.m_7967_(a);
        return a;
    }

    private static ServerPlayer playerAt(String name, double x) {
        ServerPlayer p = newPlayer(name);
        p.m_6034_(x, 64, 0);
        return p;
    }

    /** The client plays as p for the body; then every menu closes and the client follows Host.player again. */
    private static void asClient(ServerPlayer p, Runnable body) {
        Host.follow(p);
        try { body.run(); } finally { p.m_6915_(); MC.setScreen(null); Host.follow(Host.player); }
    }

    /** What the result slot shows. */
    private static Item shown(ArchitectMenu menu) {
        return menu.f_38839_.get(2).m_7993_().m_41720_();
    }

    /** Puts count stars in the payment slot; returns what the result slot then shows. */
    private static Item pay(ArchitectMenu menu, ServerPlayer p, int count) {
        // The stack goes on the cursor and slot 0, the payment slot, is clicked with it, so the
        // stars land there.
        menu.carried = new ItemStack(ModItems.ENLIGHTENMENT_STAR.get(), count);
        menu.clickSlot(0, p);
        return shown(menu);
    }

    private static Item take(ArchitectMenu menu, ServerPlayer p) {
        // Clicks the result slot with an empty cursor. What the cursor then holds is what was
        // bought, or air if nothing was.
        menu.carried = ItemStack.f_41583_;
        menu.clickSlot(2, p);
        return menu.carried.m_41720_();
    }

    /** Opens the trade menu for p and buys the first n offers, each row selected first. */
    private static ArchitectMenu buyOffers(ServerPlayer p, ArchitectEntity a, int n) {
        Host.interact(p, a, MAIN);
        ArchitectMenu menu = (ArchitectMenu) p.f_36096_;
        // Prices of the four offers in menu order: pedestal 1, hypercube 3, robe 5, staff 5. An n
        // above 4 runs past this array.
        int[] prices = {1, 3, 5, 5};
        // Each purchase must hand over a real item, so a failed buy stops the helper at once.
        for (int i = 0; i < n; i++) { menu.setSelectedTradeIndex(i); pay(menu, p, prices[i]); assertNotEquals(ItemStack.f_41583_.m_41720_(), take(menu, p)); }
        return menu;
    }

    @Test
    void threeLinesThenTheTradeScreen() {
        // The Architect stands at x 3000. near is 110 blocks from it and hears each line, while
        // far, 125 blocks off, does not.
        ServerPlayer p = playerAt("t8talker", 3002), near = playerAt("t8near", 3110), far = playerAt("t8far", 3125);
        ArchitectEntity a = architect(overworld(), 3000, 0, false);
        asClient(p, () -> {
            for (ModSounds.VoiceActing v : List.of(VOICE1, VOICE2, VOICE3)) {
                int from = sent().size();
                // Each of the first three clicks succeeds with the next line in order; the line
                // plays on the client and "speaks" is triggered.
                assertEquals(InteractionResult.SUCCESS, Host.interact(p, a, MAIN));
                assertEquals(List.of(v), voices(p, from));
                assertEquals(List.of(v), voices(near, from));
                assertEquals(List.of(), voices(far, from));
                var played = MC.m_91106_().played;
                assertEquals(v.getSound().get(), ((SimpleSoundInstance) played.get(played.size() - 1)).sound());
                assertEquals("speaks", triggered(a).get(triggered(a).size() - 1));
                // Waits out the line: the last duration entry in seconds times 20 ticks, since
                // clicks during a line are turned away.
                Host.tick(v.getDuration()[v.getDuration().length - 1] * 20);
            }
            // Only the fourth click, after all three lines, opens the trade screen.
            assertEquals(InteractionResult.CONSUME, Host.interact(p, a, MAIN));
            assertInstanceOf(ArchitectScreen.class, MC.f_91080_);
            assertInstanceOf(ArchitectMenu.class, p.f_36096_);
        });
        a.m_146870_();
    }

    @Test
    void tradeScreenIsBuiltFromTheServersBytes() {
        ServerPlayer p = playerAt("t8browser", 3200);
        DefeatTrigger.get().trigger(p);
        ArchitectEntity a = architect(overworld(), 3201, 0, true);
        Item star = ModItems.ENLIGHTENMENT_STAR.get(), pedestal = ModBlocks.PETRICITE_PEDESTAL.get().m_5456_(), cube = ModItems.HYPERCUBE.get(),
                robe = ModItems.NON_EUCLIDEAN_ROBE.get(), staff = ModItems.NON_EUCLIDEAN_STAFF.get();
        asClient(p, () -> {
            assertEquals(InteractionResult.CONSUME, Host.interact(p, a, MAIN));
            ArchitectMenu server = (ArchitectMenu) p.f_36096_, client = ((ArchitectScreen) MC.f_91080_).getMenu();
            // The two menus are separate objects, so the client's offers must have come across in
            // the open packet rather than being shared.
            assertNotSame(server, client);
            for (ArchitectMenu m : List.of(server, client)) {
                assertTrue(m.isHasTradingScreen());
                // 39 slots on each side; the helpers use slot 0 for payment and slot 2 for the
                // result.
                assertEquals(39, m.f_38839_.size());
                List<Object> offers = new ArrayList<>();
                for (MerchantOffer o : m.getTradeOffers())
                    offers.add(List.of(o.m_45352_().m_41720_(), o.m_45352_().m_41613_(), o.m_45368_().m_41720_(), o.getMaxUses()));
                // Four offers in this order, one use each, and the client copy must match the
                // server's exactly.
                assertEquals(List.of(List.of(star, 1, pedestal, 1), List.of(star, 3, cube, 1), List.of(star, 5, robe, 1), List.of(star, 5, staff, 1)), offers);
            }
            List<Object> drawn = Host.renderFrame().draws.stream().filter(d -> d.kind().equals("item")).map(d -> (Object) ((ItemStack) d.what()).m_41720_()).toList();
            // Items are drawn row by row, price before goods, for all four rows.
            assertEquals(List.of(star, pedestal, star, cube, star, robe, star, staff), drawn);
        });
        a.m_146870_();
    }

    @Test
    void buyingPaysStarsAndUsesUpTheOffer() {
        ServerPlayer p = playerAt("t8buyer", 3400);
        DefeatTrigger.get().trigger(p);
        ArchitectEntity a = architect(overworld(), 3401, 0, true);
        Item air = ItemStack.f_41583_.m_41720_();
        asClient(p, () -> {
            Host.interact(p, a, MAIN);
            ArchitectMenu server = (ArchitectMenu) p.f_36096_;
            ArchitectScreen screen = (ArchitectScreen) MC.f_91080_;
            server.setSelectedTradeIndex(3);
            // The staff row costs 5, so 3 stars buy nothing.
            assertEquals(air, pay(server, p, 3), "the staff row selected: three stars are too few");
            server.setSelectedTradeIndex(0);
            // With the same 3 stars still in place, row 0, priced 1, shows the pedestal.
            assertEquals(ModBlocks.PETRICITE_PEDESTAL.get().m_5456_(), shown(server), "no row: the first offer paid for");
            assertEquals(ModBlocks.PETRICITE_PEDESTAL.get().m_5456_(), take(server, p));
            int from = sent().size();
            // The click point is 47 px in and 20 + 22 + 8 = 50 px below the top; the assertions
            // that follow fix it as the second row.
            assertTrue(screen.m_6375_(screen.getGuiLeft() + 47, screen.getGuiTop() + 20 + 22 + 8, 0), "click on the second row");
            assertEquals(1, screen.getMenu().getSelectedTradeIndex());
            assertEquals(1, server.getSelectedTradeIndex());
            // The screen click sends S_SelectTradePacket, and that is how the server's index above
            // became 1.
            assertTrue(sent().subList(from, sent().size()).stream().anyMatch(s -> s.player() == p && s.message() instanceof S_SelectTradePacket));
            // Taking the pedestal left 3 - 1 = 2 stars, short of the hypercube's 3. One more star
            // makes 3, and the hypercube shows.
            assertEquals(air, shown(server), "two stars buy nothing once the pedestal is sold");
            assertEquals(ModItems.HYPERCUBE.get(), pay(server, p, 1));
            assertEquals(ModItems.HYPERCUBE.get(), take(server, p));
            assertTrue(server.f_38839_.get(0).m_7993_().m_41619_(), "the three stars are spent");
            // In the Architect's own offer list, the first two offers now report true and the last
            // two false.
            assertEquals(List.of(true, true, false, false), a.m_6616_().stream().map(MerchantOffer::m_45380_).toList());
            // Row 1 is used up, so a fresh 3 stars still buy nothing.
            assertEquals(air, pay(server, p, 3), "a used offer is not sold again");
        });
        a.m_146870_();
    }

    @Test
    void startButtonSummonsTheTesseract() {
        ServerPlayer p = newPlayer("t8summoner");
        ServerLevel arena = arena();
        // The Architect as it stands in the arena after a fight (the arena's own placement is another job's).
        ArchitectEntity a = new ArchitectEntity(arena);
        a.m_6034_(177.5, 107, 11.5);
        a.afterKillBoss();
        arena.m_7967_(a);
        // Saved now so it can later be compared with the Tesseract's Merchant tag.
        CompoundTag offers = a.getOffersTag();
        List<Integer> cubes = new ArrayList<>();
        int[] tick = {0};
        // Counts server ticks from the moment the listener is added. Only START phases count, so
        // the count rises once per tick.
        Consumer<TickEvent.ServerTickEvent> clock = e -> { if (e.phase == TickEvent.Phase.START) tick[0]++; };
        Consumer<ExplosionEvent.Start> boom = e -> { if (tick[0] > 0) cubes.add(tick[0]); }; // each cube's blast, which the arena cancels
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ServerTickEvent.class, clock);
        // Registered to receive cancelled events, since the arena cancels the cubes' blasts and
        // they would otherwise go unseen.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, true, ExplosionEvent.Start.class, boom);
        int from = sent().size();
        try {
            p.m_8999_(arena, 174.5, 107, 11.5, 0, 0);
            assertSame(arena, p.m_9236_(), "players left in the arena by other tests fill it");
            asClient(p, () -> {
                assertEquals(InteractionResult.CONSUME, Host.interact(p, a, MAIN));
                ArchitectScreen screen = (ArchitectScreen) MC.f_91080_;
                // With no Tesseract beaten, the menu has no slots and the start button lies where
                // the first row would be.
                assertFalse(screen.getMenu().isHasTradingScreen(), "no Tesseract beaten yet: the summoning layout");
                assertTrue(screen.getMenu().f_38839_.isEmpty());
                assertTrue(MC.renderFrame(screen.getGuiLeft() + 70, screen.getGuiTop() + 30, 0).draws.stream().noneMatch(d -> d.kind().equals("tooltip")), "the hidden rows show no tooltip");
                assertTrue(screen.m_6375_(screen.getGuiLeft() + 61, screen.getGuiTop() + 30, 0), "click on the start button's left end, over the hidden first row");
                assertNull(p.f_36096_);
                assertNull(MC.f_91080_);
            });
            assertTrue(triggered(a).contains("boss_summoning"));
            // After 220 ticks no Tesseract is near the Architect's spot yet.
            Host.tick(220);
            AABB place = new AABB(a.m_20183_()).m_82400_(2);
            assertFalse(a.m_213877_());
            assertTrue(arena.m_45976_(TesseractEntity.class, place).isEmpty());
            Host.tick(1);
            // Six blasts, 40 ticks apart, from tick 1 to 201. On the next tick one Tesseract
            // stands at the Architect's exact position.
            assertEquals(List.of(1, 41, 81, 121, 161, 201), cubes);
            assertTrue(a.m_213877_());
            List<TesseractEntity> bosses = arena.m_45976_(TesseractEntity.class, place);
            assertEquals(1, bosses.size());
            TesseractEntity t = bosses.get(0);
            assertEquals(List.of(177.5, 107.0, 11.5), List.of(t.m_20185_(), t.m_20186_(), t.m_20189_()));
            CompoundTag saved = new CompoundTag();
            t.m_7380_(saved);
            // The boss's Merchant tag equals the Architect's offers as saved before the fight.
            assertEquals(offers, saved.m_128469_("Merchant"));
            t.m_146870_();
            Host.tick(219);
            // VOICE4 is filtered out wherever it falls. VOICE5 has been sent within 219 more
            // ticks, and VOICE7 follows on the 220th.
            assertEquals(List.of(VOICE5), voices(p, from).stream().filter(v -> v != VOICE4).toList());
            Host.tick(1);
            assertEquals(List.of(VOICE5, VOICE7), voices(p, from).stream().filter(v -> v != VOICE4).toList());
        } finally {
            // The listeners are removed and the player is sent back to the overworld even on
            // failure, since a player left in the arena blocks later arena tests.
            MinecraftForge.EVENT_BUS.unregister(clock);
            MinecraftForge.EVENT_BUS.unregister(boom);
            a.m_146870_();
            arena.m_45976_(TesseractEntity.class, new AABB(a.m_20183_()).m_82400_(2)).forEach(TesseractEntity::m_146870_);
            TesseractFightManager.endFight(p);
            p.m_8999_(overworld(), 5000.5, 64, 0.5, 0, 0);
        }
    }

    @Test
    void greetsNewcomersRestsAndOnlyGenericKillHurts() {
        ServerLevel level = overworld();
        ArchitectEntity a = architect(level, 3600, 0, false);
        ServerPlayer p = playerAt("t8visitor", 3630);
        // Each step moves the player and runs one tick so the Architect sees the new position.
        Consumer<Double> stepTo = x -> { p.m_6034_(x, 64, 0); Host.tick(1); };
        // At x 3630 the player is 30 blocks away and gets no greeting; at 3610, 10 blocks away,
        // "hello" fires.
        stepTo.accept(3630.0);
        assertEquals(List.of(), triggered(a));
        stepTo.accept(3610.0);
        assertEquals(List.of("hello"), triggered(a));
        stepTo.accept(3630.0);
        // Counting from the first greeting, stepping out, 1197 ticks and stepping in make 1199
        // ticks, still inside the rest. Two more steps make 1201, and the second "hello" fires, so
        // the rest ends between those counts.
        Host.tick(1197);
        stepTo.accept(3610.0);
        assertEquals(List.of("hello"), triggered(a), "still resting");
        stepTo.accept(3630.0);
        stepTo.accept(3610.0);
        assertEquals(List.of("hello", "hello"), triggered(a));

        // Generic and magic damage of 5 are refused, and the reading stays 20; genericKill is
        // accepted and drops it to 15.
        assertFalse(a.m_6469_(level.m_269111_().generic(), 5));
        assertFalse(a.m_6469_(level.m_269111_().magic(), 5));
        assertEquals(20, a.m_21223_());
        assertTrue(a.m_6469_(level.m_269111_().genericKill(), 5));
        assertEquals(15, a.m_21223_());
        a.m_146870_();

        // A tag saved after afterKillBoss and loaded into a fresh Architect keeps the dialogue
        // finished, so the first click opens the trade screen.
        CompoundTag tag = new CompoundTag();
        ArchitectEntity talked = new ArchitectEntity(level);
        talked.afterKillBoss();
        talked.m_7380_(tag);
        ArchitectEntity loaded = architect(level, 3600, 8, false);
        loaded.m_7378_(tag);
        assertEquals(InteractionResult.CONSUME, Host.interact(p, loaded, MAIN), "a finished dialogue stays finished");
        p.m_6915_();
        loaded.m_146870_();
    }

    @Test
    void leavesOnceEveryOfferIsBoughtWithAllThreeTrophies() {
        ServerPlayer p = playerAt("t8collector", 3800);
        DefeatTrigger.get().trigger(p);
        NoDamageDefeatTrigger.get().trigger(p);
        DefeatInTimeTrigger.get().trigger(p);
        ArchitectEntity a = architect(overworld(), 3801, 0, true);
        int from = sent().size(), sounds = overworld().sounds.size();
        // All four offers are bought with all three trophies earned.
        buyOffers(p, a, 4);
        // One tick later VOICE11 is sent and the player's menu is closed.
        Host.tick(1);
        assertEquals(List.of(VOICE11), voices(p, from));
        assertNull(p.f_36096_, "the menu closes while it speaks");
        Host.tick(14 * 20);
        // Waits at most 20 more ticks for the "teleportation" trigger, so its exact tick is not
        // fixed.
        for (int i = 0; i < 20 && !triggered(a).contains("teleportation"); i++) Host.tick(1);
        // Reopening the menu during the departure must not stop it.
        Host.interact(p, a, MAIN); // back at the trade screen while it vanishes
        Host.tick(18);
        // After 18 ticks no other line has been sent, and FLASH1 has played in the world.
        assertTrue(a.m_213877_());
        assertEquals(List.of(VOICE11), voices(p, from));
        assertTrue(overworld().sounds.subList(sounds, overworld().sounds.size()).stream().anyMatch(s -> s.sound() == ModSounds.FLASH1.get()));
    }

    @Test
    void staysWhileAnOfferOrTrophyIsMissingOrConfigSaysStay() {
        ServerPlayer p = playerAt("t8almost", 4000);
        DefeatTrigger.get().trigger(p);
        NoDamageDefeatTrigger.get().trigger(p);
        ArchitectEntity a = architect(overworld(), 4001, 0, true);
        int from = sent().size();
        // Three offers bought: no VOICE11 while one is left.
        ArchitectMenu menu = buyOffers(p, a, 3);
        Host.tick(2);
        assertEquals(List.of(), voices(p, from), "an offer is left");
        menu.setSelectedTradeIndex(3);
        pay(menu, p, 5);
        take(menu, p);
        Host.tick(2);
        // All four are bought, but defeat_in_time is missing, so it stays silent.
        assertEquals(List.of(), voices(p, from), "no defeat_in_time_tesseract yet");
        DefeatInTimeTrigger.get().trigger(p);
        boolean stay = Config.STAY_AFTER_REWARDS;
        // The flag is saved and restored in finally so other tests see the old value.
        Config.STAY_AFTER_REWARDS = true;
        try { Host.tick(2); } finally { Config.STAY_AFTER_REWARDS = stay; }
        // With STAY_AFTER_REWARDS true it stays silent and the menu stays open. Once the flag is
        // restored, one tick brings VOICE11.
        assertEquals(List.of(), voices(p, from), "the config keeps it");
        assertSame(menu, p.f_36096_);
        Host.tick(1);
        assertEquals(List.of(VOICE11), voices(p, from));
        a.m_146870_();
    }

    @Test
    void clicksDuringALineAndASecondTraderAreTurnedAway() {
        ServerPlayer p = playerAt("t8eager", 4200), q = playerAt("t8other", 4203);
        ArchitectEntity a = architect(overworld(), 4201, 0, false);
        int from = sent().size();
        Host.interact(p, a, MAIN);
        // 259 ticks into VOICE1, clicks from p and q are ignored, and an off-hand click returns
        // PASS.
        Host.tick(259);
        Host.interact(p, a, MAIN);
        Host.interact(q, a, MAIN);
        assertEquals(InteractionResult.PASS, Host.interact(p, a, InteractionHand.OFF_HAND));
        assertEquals(List.of(VOICE1), voices(p, from));
        Host.tick(1);
        // At tick 260 the next click, even from q, starts VOICE2, which p also hears.
        Host.interact(q, a, MAIN);
        assertEquals(List.of(VOICE1, VOICE2), voices(p, from));
        a.m_146870_();

        ArchitectEntity b = architect(overworld(), 4201, 3, true);
        // While p holds b's trade menu, q is refused with PASS and gets no menu. Once p closes it,
        // q can open it.
        assertEquals(InteractionResult.CONSUME, Host.interact(p, b, MAIN));
        assertEquals(InteractionResult.PASS, Host.interact(q, b, MAIN));
        assertNull(q.f_36096_);
        p.m_6915_();
        assertEquals(InteractionResult.CONSUME, Host.interact(q, b, MAIN), "free again once the first closes");
        q.m_6915_();
        b.m_146870_();
    }
}
