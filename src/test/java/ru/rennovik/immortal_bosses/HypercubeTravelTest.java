/*
 * Checks Hypercube travel end to end: opening the portal screen from a held cube, clicking an
 * icon, the delayed teleport and its cancellation, and where DimensionUtil.moveToDimension lands a
 * player in each level. Every test creates its own player under a distinct name. goTo moves that
 * player and syncs the client, and most tests return the player to the overworld at (0.5, 64, 0.5)
 * when they end. Landing spots that depend on a level's random source are made repeatable by
 * seeding that source and a local Random with the same seed, so the test knows which column the
 * search will try. The last test inspects generated hyperspace and arena chunks directly.
 */
package ru.rennovik.immortal_bosses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.host.Host;
import org.junit.jupiter.api.Test;

import ru.rennovik.immortal_bosses.blocks.entity.PetricitePedestalEntity;
import ru.rennovik.immortal_bosses.gui.menu.HypercubeMenu;
import ru.rennovik.immortal_bosses.gui.screen.HypercubeScreen;
import ru.rennovik.immortal_bosses.registry.ModBlocks;
import ru.rennovik.immortal_bosses.registry.ModItems;
import ru.rennovik.immortal_bosses.registry.ModLevels;
import ru.rennovik.immortal_bosses.utils.DimensionUtil;

class HypercubeTravelTest extends HostTestBase {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    private static Minecraft mc() { return Minecraft.m_91087_(); }
    private static ServerLevel level(ResourceKey<Level> key) { return Host.server.m_129880_(key); }
    private static BlockPos at(BlockPos p, int y) { return new BlockPos(p.m_123341_(), y, p.m_123343_()); }
    /**
     * lastChat reads only the newest entry of the player's recorded chat, so each check sees the
     * most recent message.
     */
    private static String lastChat(ServerPlayer p) { return p.chat.get(p.chat.size() - 1).getString(); }

    // A new player the client plays as, holding a Hypercube.
    private static ServerPlayer holder(String name) {
        ServerPlayer p = newPlayer(name);
        Host.follow(p);
        p.m_21008_(MAIN, new ItemStack(ModItems.HYPERCUBE.get()));
        return p;
    }

    private static void goTo(ServerPlayer p, ServerLevel level, double x, double y, double z) {
        p.m_8999_(level, x, y, z, 0, 0);
        // Syncing after each move lets the client see the player's new level before the next item
        // use or screen check.
        Host.syncClient();
    }

    private static void home(ServerPlayer p) {
        // home resets the client screen first, then calls p.m_6915_(), and only after moving the
        // player back does it return the client to the host player.
        mc().setScreen(null);
        p.m_6915_();
        goTo(p, overworld(), 0.5, 64, 0.5);
        Host.follow(Host.player);
    }

    // The portal icons the open screen draws, as texture names.
    private static List<String> icons() {
        // Draws that are not textures map to an empty string and drop out in the filter.
        // substring(21, length - 4) strips the 21-character textures/gui/portals/ prefix and the
        // .png suffix, so textures/gui/portals/ender_portal_off.png becomes ender_portal_off.
        return Host.renderFrame().draws.stream().map(d -> d.what() instanceof ResourceLocation r ? r.m_135815_() : "")
                .filter(s -> s.startsWith("textures/gui/portals/")).map(s -> s.substring(21, s.length() - 4)).toList();
    }

    private static void assertAt(ServerPlayer p, ServerLevel level, double x, double y, double z) {
        assertSame(level, p.m_9236_());
        // Comparing the coordinates as a list checks all three doubles exactly, so a landing must
        // hit the computed block-centre values, not merely come near them.
        assertEquals(List.of(x, y, z), List.of(p.m_20185_(), p.m_20186_(), p.m_20189_()));
    }

    @Test
    void hypercubeOpensThePortalScreenOnlyInPortalDimensions() {
        ServerPlayer p = holder("t11menu");
        try {
            // The levels and names pair up by index. In each level the screen must show the other
            // three portals, unlit and in the order of names; in the nether, for example, that is
            // meadow, ender, hyperspace.
            List<ServerLevel> levels = List.of(overworld(), level(Level.f_46429_), level(Level.f_46430_), hyperspace());
            List<String> names = List.of("meadow", "nether", "ender", "hyperspace");
            for (int i = 0; i < 4; i++) {
                goTo(p, levels.get(i), 0.5, 100, 0.5);
                Host.useItem(p, MAIN);
                assertInstanceOf(HypercubeMenu.class, p.f_36096_);
                assertInstanceOf(HypercubeScreen.class, mc().f_91080_);
                String here = names.get(i);
                assertEquals(names.stream().filter(n -> !n.equals(here)).map(n -> n + "_portal_off").toList(), icons(), here);
                mc().f_91080_.init(mc(), mc().window.m_85445_(), mc().window.m_85446_()); // as on a window resize
                // After init runs again there must still be exactly three icons, so
                // re-initialising must not add a second set.
                assertEquals(3, icons().size(), here + " after a re-init");
                mc().setScreen(null);
                p.m_6915_();
            }
            // In the arena, using the cube must open neither the menu nor the screen. Instead it
            // sends an action-bar message, which is the last packet sent.
            goTo(p, arena(), 4000.5, 100, 4000.5);
            Host.useItem(p, MAIN);
            assertNull(p.f_36096_);
            assertNull(mc().f_91080_);
            Component bar = ((ServerPlayer.ActionBar) p.sentPackets.get(p.sentPackets.size() - 1)).text();
            assertEquals("§cНельзя воспользоваться этим предметом из этого измерения!", bar.getString());
            // Both the § code in the text and the style's colour are checked.
            assertEquals(ChatFormatting.RED.m_126665_(), bar.m_7383_().color());
        } finally {
            home(p);
        }
    }

    @Test
    void choosingAPortalMovesThePlayerTwentyTicksLaterUnlessHurt() {
        ServerPlayer p = holder("t11portal");
        try {
            Host.useItem(p, MAIN);
            // The overworld's sound count before the click is where the click's sound will land,
            // so get(sounds) reads the first sound played after it.
            int sounds = overworld().sounds.size();
            // From the overworld the icons are nether, ender, hyperspace, centred at x 94, 214, 334 (y 120).
            assertTrue(mc().f_91080_.m_6375_(334, 120, 0));
            assertNull(p.f_36096_, "the server closed the menu");
            assertEquals(SoundEvents.f_12286_, overworld().sounds.get(sounds).sound());
            var played = mc().m_91106_().played;
            assertEquals(SoundEvents.f_12490_.m_203334_(), played.get(played.size() - 1).sound());
            // After 20 ticks the player is still in the overworld. The 21st tick moves it to
            // hyperspace at (0.5, 73, 0.5).
            Host.tick(20);
            assertSame(overworld(), p.m_9236_());
            Host.tick(1);
            assertAt(p, hyperspace(), 0.5, 73, 0.5);
            assertTrue(p.m_36335_().isOnCooldown(ModItems.HYPERCUBE.get()));
            assertEquals("Заканчиваю телепортацию", lastChat(p));

            mc().setScreen(null);
            Host.useItem(p, MAIN);
            assertNull(mc().f_91080_, "on cooldown");
            // After 100 ticks the cooldown has passed and the screen opens again. From hyperspace,
            // the first icon, centred at x 94, is the meadow portal.
            Host.tick(100);
            Host.useItem(p, MAIN);
            assertTrue(mc().f_91080_.m_6375_(94, 120, 0), "meadow");
            Host.tick(10);
            // Damage taken 10 ticks into the wait cancels the travel, which posts a chat line and
            // plays a sound in hyperspace.
            p.m_6469_(p.m_9236_().m_269111_().generic(), 1);
            assertEquals("Отмена телепортации", lastChat(p));
            assertEquals(SoundEvents.f_12497_, hyperspace().sounds.get(hyperspace().sounds.size() - 1).sound());
            // Thirty more ticks run well past when the teleport would have fired, yet the player
            // has not moved.
            Host.tick(30);
            assertAt(p, hyperspace(), 0.5, 73, 0.5);
        } finally {
            // Setting m_21153_ back to 20 undoes the damage before the player is sent home.
            p.m_21153_(20);
            home(p);
        }
    }

    @Test
    void aCubeInTheOffHandOpensWorkingPortals() {
        ServerPlayer p = newPlayer("t11offhand");
        Host.follow(p);
        p.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.HYPERCUBE.get()));
        try {
            Host.useItem(p, InteractionHand.OFF_HAND);
            // With the cube only in the off hand, clicking the hyperspace icon works as it does
            // from the main hand, and 21 ticks cover the delay.
            assertTrue(mc().f_91080_.m_6375_(334, 120, 0), "hyperspace");
            Host.tick(21);
            assertAt(p, hyperspace(), 0.5, 73, 0.5);
        } finally {
            home(p);
        }
    }

    @Test
    void menuRejectsUnknownButtonsSneakingAndALostCube() {
        ServerPlayer p = holder("t11buttons");
        try {
            p.setShiftKeyDown(true);
            Host.useItem(p, MAIN);
            assertNull(p.f_36096_, "sneaking does not open the menu");
            p.setShiftKeyDown(false);
            Host.useItem(p, MAIN);
            HypercubeMenu menu = (HypercubeMenu) p.f_36096_;
            // Both button ids -1 and 4 must be refused.
            assertFalse(menu.m_6366_(p, -1) || menu.m_6366_(p, 4));
            // Twenty-five ticks exceed the 21-tick delay seen earlier, so a teleport scheduled by
            // either refused click would already have fired. Instead the player stays put and the
            // same menu stays open.
            Host.tick(25);
            assertAt(p, overworld(), 0.5, 64, 0.5);
            assertSame(menu, p.f_36096_);
            // Emptying the main hand takes away the only cube, and the menu must close within one
            // tick.
            p.m_21008_(MAIN, ItemStack.f_41583_);
            Host.tick(1);
            assertNull(p.f_36096_, "the menu closes once no hand holds the cube");
        } finally {
            home(p);
        }
    }

    @Test
    void travelLandsWhereEachDimensionSays() {
        ServerPlayer p = newPlayer("t11travel");
        ServerLevel nether = level(Level.f_46429_);
        // The local Random(11) draws x and z between -5000 and 4999, just as the nether's random
        // is expected to once it is reseeded with 11 below, so the block placed at ground sits in
        // the first column the search tries.
        Random r = new Random(11);
        BlockPos ground = new BlockPos(r.nextInt(10000) - 5000, 60, r.nextInt(10000) - 5000);
        try {
            DimensionUtil.moveToDimension(p, ModLevels.HYPERSPACE_LEVEL);
            assertAt(p, hyperspace(), 0.5, 73, 0.5);

            nether.f_46441_.random().setSeed(11);
            nether.m_7731_(ground, Blocks.f_50069_.m_49966_(), 3);
            DimensionUtil.moveToDimension(p, Level.f_46429_);
            // A block at y 60 gives a landing at y 61, centred on the column at x + 0.5 and z +
            // 0.5.
            assertAt(p, nether, ground.m_123341_() + 0.5, 61, ground.m_123343_() + 0.5);

            p.respawnPosition = new BlockPos(10, 65, -7);
            // Travel to the overworld uses the player's respawnPosition (10, 65, -7), centred to
            // (10.5, 65, -6.5).
            DimensionUtil.moveToDimension(p, Level.f_46428_);
            assertAt(p, overworld(), 10.5, 65, -6.5);
        } finally {
            // The finally block writes the default state of Blocks.f_50016_ back at ground before
            // the player is moved home.
            nether.m_7731_(ground, Blocks.f_50016_.m_49966_(), 3);
            goTo(p, overworld(), 0.5, 64, 0.5);
        }
    }

    @Test
    void travelFallsBackWhenNoSpotOrDimensionFits() {
        ServerPlayer p = newPlayer("t11fallback");
        ServerLevel end = level(Level.f_46430_);
        // The first column tried is empty; the second has a roof reaching into the scan (y 118-127) over a floor at y 40.
        Random r = new Random(5);
        // The first two draws give the first column's x and z and are skipped. The next two give
        // the second column, where the floor goes.
        r.nextInt(10000); r.nextInt(10000);
        BlockPos floor = new BlockPos(r.nextInt(10000) - 5000, 40, r.nextInt(10000) - 5000);
        try {
            end.f_46441_.random().setSeed(5);
            // Even with the roof filling y 118-127, the landing is expected on the floor at y 40
            // in the second column, at y 41, once the empty first column has been passed over.
            for (int y = 118; y < 128; y++) end.m_7731_(at(floor, y), Blocks.f_50752_.m_49966_(), 3);
            end.m_7731_(floor, Blocks.f_50069_.m_49966_(), 3);
            DimensionUtil.moveToDimension(p, Level.f_46430_);
            assertAt(p, end, floor.m_123341_() + 0.5, 41, floor.m_123343_() + 0.5);
            // With the whole column cleared and the end's random left unseeded, no spot fits and
            // travel falls back to (0.5, 64, 0.5) in the end.
            for (int y = 40; y < 128; y++) end.m_7731_(at(floor, y), Blocks.f_50016_.m_49966_(), 3);
            DimensionUtil.moveToDimension(p, Level.f_46430_);
            assertAt(p, end, 0.5, 64, 0.5);

            // When respawnDimension is the nether, the overworld respawnPosition is not used and
            // the player lands on the default (0.5, 64, 0.5).
            p.respawnDimension = Level.f_46429_;
            p.respawnPosition = new BlockPos(10, 65, -7);
            DimensionUtil.moveToDimension(p, Level.f_46428_);
            assertAt(p, overworld(), 0.5, 64, 0.5);

            // A key naming an unregistered level makes the move fail with a chat error, and the
            // player stays in the overworld.
            DimensionUtil.moveToDimension(p, ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(ImmortalBosses.MODID, "missing")));
            assertEquals("§cОшибка: Измерение недоступно!", lastChat(p));
            assertSame(overworld(), p.m_9236_());
        } finally {
            for (int y = 40; y < 128; y++) end.m_7731_(at(floor, y), Blocks.f_50016_.m_49966_(), 3);
            goTo(p, overworld(), 0.5, 64, 0.5);
        }
    }

    @Test
    void hyperspaceChunksGetTheirFloorAndTheOriginItsPedestalWhileArenaChunksStayEmpty() {
        ServerLevel hs = hyperspace();
        // The two Create blocks are looked up by id in the block registry, so the test expects
        // that mod's blocks to be registered.
        Block limestone = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("create", "polished_cut_limestone"));
        Block ochrum = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("create", "layered_ochrum"));
        // The far column is block (5, 9) inside chunk (37, -12), that is x 597 and z -183, well
        // away from the pedestal at the origin.
        BlockPos far = new BlockPos(37 * 16 + 5, 0, -12 * 16 + 9);
        // The generated floor there is a Blocks.f_50752_ layer at y 70 under a limestone layer at
        // y 71, and m_60795_ must hold at y 69 and y 72.
        assertEquals(Blocks.f_50752_, hs.m_8055_(at(far, 70)).m_60734_());
        assertEquals(limestone, hs.m_8055_(at(far, 71)).m_60734_());
        assertTrue(hs.m_8055_(at(far, 69)).m_60795_() && hs.m_8055_(at(far, 72)).m_60795_());

        BlockPos centre = new BlockPos(0, 72, 0);
        assertEquals(ModBlocks.PETRICITE_PEDESTAL.get(), hs.m_8055_(centre).m_60734_());
        assertInstanceOf(PetricitePedestalEntity.class, hs.m_7702_(centre));
        // The point-of-interest record at the pedestal is cast to a holder reference, and its key
        // must be PoiTypes.f_218065_.
        assertEquals(PoiTypes.f_218065_, ((Holder.Reference<?>) hs.m_8904_().records.get(centre)).key());
        // The 3x3 square at y 71 under the pedestal is ochrum except for its limestone centre, and
        // the x,z pair is the failure message.
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++)
                assertEquals(x == 0 && z == 0 ? limestone : ochrum, hs.m_8055_(new BlockPos(x, 71, z)).m_60734_(), x + "," + z);
        ServerPlayer breaker = newPlayer("t11breaker");
        goTo(breaker, hs, 0.5, 73, 0.5);
        // Host.breakBlock returning false and the pedestal still standing together show that the
        // break was refused.
        assertFalse(Host.breakBlock(breaker, centre), "the pedestal is protected");
        assertEquals(ModBlocks.PETRICITE_PEDESTAL.get(), hs.m_8055_(centre).m_60734_());
        goTo(breaker, overworld(), 0.5, 64, 0.5);

        BlockPos arenaFar = new BlockPos(-3000, 0, 2900);
        // -3000 >> 4 is -188 and 2900 >> 4 is 181. That chunk is in generatedChunks, so the empty
        // heights come from generation, not from a chunk that was never generated.
        for (int y : new int[] {-64, 0, 64, 70, 71, 72}) assertTrue(arena().m_8055_(at(arenaFar, y)).m_60795_(), "arena y" + y);
        assertTrue(arena().generatedChunks.contains(new ChunkPos(arenaFar.m_123341_() >> 4, arenaFar.m_123343_() >> 4)));
    }
}
