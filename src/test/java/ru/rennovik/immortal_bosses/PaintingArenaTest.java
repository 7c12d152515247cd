/*
 * Drives the painting portal and arena features end to end through the Host harness. It covers
 * turning a painting into a portal, placing and picking up portal paintings, travelling through
 * them, and the rules the arena enforces on entry, game mode, block edits, explosions, crowd size
 * and blacklisted items. The static helpers count played sounds, find live entities, read chat,
 * move players between overworld() and arena(), and remove entities a test added. Most tests take
 * a snapshot of arena().entities first and pass it to clearArena in finally, with toOverworld for
 * their players, because the arena level is shared by the whole run.
 */
package ru.rennovik.immortal_bosses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.Painting;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.host.Host;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosCapability;

import ru.rennovik.immortal_bosses.entity.ArchitectEntity;
import ru.rennovik.immortal_bosses.entity.PortalPaintingEntity;
import ru.rennovik.immortal_bosses.registry.ModItems;
import ru.rennovik.immortal_bosses.registry.ModLevels;
import ru.rennovik.immortal_bosses.registry.ModSounds;
import ru.rennovik.immortal_bosses.utils.DimensionUtil;

class PaintingArenaTest extends HostTestBase {
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    /**
     * Arena position where the built structure is checked; the entry test writes a block into the
     * template at an offset from it.
     */
    static final BlockPos MARK = new BlockPos(6, 102, 11);
    static final BlockState STONE = Blocks.f_50069_.m_49966_(), AIR = Blocks.f_50016_.m_49966_();
    /**
     * Template id under the mod namespace; the entry test edits the cached template and removes it
     * afterwards.
     */
    static final ResourceLocation ARENA_TEMPLATE = new ResourceLocation(ImmortalBosses.MODID, "arena_outformatted");

    /**
     * Counts how often the given sound appears in the client sound object's played list; tests
     * compare counts before and after, because the list keeps sounds from earlier tests.
     */
    static long heard(RegistryObject<SoundEvent> s) { return Minecraft.m_91087_().m_91106_().played.stream().filter(i -> i.sound() == s.get()).count(); }
    /**
     * Returns the entities of type c in the level that are not m_213877_; a null at keeps every
     * position, otherwise only entities whose m_20183_ equals at are kept.
     */
    static <T extends Entity> List<T> live(Level level, Class<T> c, BlockPos at) {
        return level.entities.stream().filter(c::isInstance).map(c::cast).filter(e -> !e.m_213877_() && (at == null || e.m_20183_().equals(at))).toList();
    }
    /**
     * Looks up the block registered as create:experience_block in f_256975_.
     */
    static Block experienceBlock() { return BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("create", "experience_block")); }
    /**
     * True when any chat line the player received contains the text.
     */
    static boolean told(Player p, String text) { return p.chat.stream().anyMatch(c -> c.getString().contains(text)); }
    /**
     * Goes through DimensionUtil.teleportTo to the arena spawn 6, 104, 11, the path on which the
     * entry rules tested below are seen to apply.
     */
    static void toArena(ServerPlayer p) { DimensionUtil.teleportTo(ModLevels.ARENA_LEVEL, p, new BlockPos(6, 104, 11)); }
    /**
     * Skips players already in overworld(), so moveToDimension runs only for a real change.
     */
    static void toOverworld(ServerPlayer p) { if (p.m_9236_() != overworld()) DimensionUtil.moveToDimension(p, Level.f_46428_); }
    /**
     * Iterates a copy so m_146870_ can run while the level's list changes, spares players and
     * snapshot entities, then drops every m_213877_ entity from the list.
     */
    static void clearArena(List<Entity> before) {
        for (Entity e : new ArrayList<>(arena().entities)) if (!(e instanceof Player) && !before.contains(e)) e.m_146870_();
        arena().entities.removeIf(Entity::m_213877_);
    }
    /**
     * Adds e with m_7967_ and returns it, so building and spawning fit in one expression.
     */
    static <T extends Entity> T add(Level level, T e) { level.m_7967_(e); return e; }

    @Test
    void enigmaticItemTurnsAPaintingIntoAPortal() {
        ServerPlayer p = newPlayer("t7painter");
        // The finally block switches back to Host.player so later tests follow the default player
        // again.
        Host.follow(p);
        try {
            BlockPos at = new BlockPos(20, 65, 20);
            Painting painting = add(overworld(), new Painting(overworld(), at, Direction.EAST));
            // Two items in hand, so the use can be seen taking exactly one.
            p.m_21008_(MAIN, new ItemStack(EnigmaticItems.ENIGMATIC_ITEM, 2));
            long voices = heard(ModSounds.VOICE_6);
            Host.interact(p, painting, MAIN);
            assertTrue(painting.m_213877_());
            List<PortalPaintingEntity> portals = live(overworld(), PortalPaintingEntity.class, at);
            assertEquals(1, portals.size());
            assertEquals(Direction.EAST, portals.get(0).m_6350_());
            assertEquals(1, p.m_21205_().m_41613_());
            // Looks up the create_painting advancement and checks m_8193_ on p's progress for it.
            var adv = Host.server.m_129889_().m_136041_(new ResourceLocation(ImmortalBosses.MODID, "create_painting"));
            assertTrue(p.m_8960_().m_135996_(adv).m_8193_());
            // The voice line is delayed: nothing after 30 ticks, one play on the 31st.
            Host.tick(30);
            assertEquals(voices, heard(ModSounds.VOICE_6));
            Host.tick(1);
            assertEquals(voices + 1, heard(ModSounds.VOICE_6));
            portals.get(0).m_146870_();
        } finally {
            Host.follow(Host.player);
        }
    }

    @Test
    void paintingClickNeedsTheItemSparesCreativeAndSpeaksOnce() {
        ServerPlayer p = newPlayer("t7painter2");
        Host.follow(p);
        try {
            long voices = heard(ModSounds.VOICE_6);
            BlockPos at = new BlockPos(22, 65, 20);
            Painting painting = add(overworld(), new Painting(overworld(), at, Direction.NORTH));
            p.m_21008_(MAIN, new ItemStack(Items.f_42522_));
            Host.interact(p, painting, MAIN);
            assertFalse(painting.m_213877_(), "any other item does nothing");
            assertTrue(live(overworld(), PortalPaintingEntity.class, at).isEmpty());
            // In creative mode the conversion still happens but the count stays at 1.
            p.m_143403_(GameType.CREATIVE);
            p.m_21008_(MAIN, new ItemStack(EnigmaticItems.ENIGMATIC_ITEM, 1));
            Host.interact(p, painting, MAIN);
            assertEquals(1, p.m_21205_().m_41613_(), "creative keeps the item");
            // Waits past the 31-tick delay, converts a second painting two blocks east and waits
            // again; VOICE_6 must still have played only once in total.
            Host.tick(31);
            Host.interact(p, add(overworld(), new Painting(overworld(), at.m_7918_(2, 0, 0), Direction.NORTH)), MAIN);
            Host.tick(31);
            assertEquals(voices + 1, heard(ModSounds.VOICE_6), "VOICE6 once per player");
            for (BlockPos pos : List.of(at, at.m_7918_(2, 0, 0))) live(overworld(), PortalPaintingEntity.class, pos).forEach(Entity::m_146870_);
        } finally {
            Host.follow(Host.player);
        }
    }

    @Test
    void mysticalPaintingIsPlacedOutFromTheClickedFace() {
        ServerPlayer p = newPlayer("t7placer");
        p.m_21008_(MAIN, new ItemStack(ModItems.PORTAL_PAINTING_ITEM.get(), 2));
        p.m_146922_(180); // looking north
        // Clicking the north face of 30, 64, 30 puts the painting one block north at 30, 64, 29,
        // facing SOUTH, back at a player looking north with yaw 180.
        Host.useOn(p, MAIN, new BlockPos(30, 64, 30), Direction.NORTH);
        List<PortalPaintingEntity> placed = live(overworld(), PortalPaintingEntity.class, new BlockPos(30, 64, 29));
        assertEquals(1, placed.size());
        assertEquals(Direction.SOUTH, placed.get(0).m_6350_(), "turned toward the player");
        // Compared as text: centred in x and z, and 0.2 above the block in y.
        assertEquals(new Vec3(30.5, 64.2, 29.5).toString(), placed.get(0).m_20182_().toString());
        assertEquals(1, p.m_21205_().m_41613_());
        placed.get(0).m_146870_();
    }

    @Test
    void placingFollowsTheLookAxisAndNeverInTheArena() {
        ServerPlayer p = newPlayer("t7placer2");
        List<Entity> before = new ArrayList<>(arena().entities);
        p.m_21008_(MAIN, new ItemStack(ModItems.PORTAL_PAINTING_ITEM.get(), 4));
        // With a top face clicked the painting goes one block up, and its facing comes from the
        // look axis: a mostly-east look gives WEST.
        p.m_146922_(-60); // mostly east, a little south
        Host.useOn(p, MAIN, new BlockPos(32, 64, 30), Direction.UP);
        List<PortalPaintingEntity> placed = live(overworld(), PortalPaintingEntity.class, new BlockPos(32, 65, 30));
        assertEquals(Direction.WEST, placed.get(0).m_6350_());
        placed.get(0).m_146870_();
        toArena(p);
        try {
            // Inside the arena the same use places nothing, and the stack stays at 3 of the 4
            // given, one used by the first placement.
            Host.useOn(p, MAIN, new BlockPos(40, 110, 40), Direction.UP);
            assertTrue(live(arena(), PortalPaintingEntity.class, new BlockPos(40, 111, 40)).isEmpty());
            assertEquals(3, p.m_21205_().m_41613_(), "nothing placed, nothing used up");
        } finally {
            toOverworld(p);
            clearArena(before);
        }
    }

    @Test
    void standingInAPortalTakesThePlayerToTheArenaAndBack() {
        ServerPlayer p = newPlayer("t7traveller");
        List<Entity> before = new ArrayList<>(arena().entities);
        PortalPaintingEntity out = add(overworld(), new PortalPaintingEntity(overworld(), new BlockPos(50, 64, 50), Direction.NORTH)), back = null;
        try {
            // Standing in the portal's block starts a countdown: nausea after one tick, still in
            // overworld() after 80, and in the arena on the 81st, at the spawn 6.5, 104, 11.5.
            p.m_6034_(50.5, 64, 50.5);
            Host.tick(1);
            assertTrue(p.m_21023_(MobEffects.f_19604_), "nausea");
            Host.tick(79);
            assertSame(overworld(), p.m_9236_());
            Host.tick(1);
            assertSame(arena(), p.m_9236_());
            assertEquals(new Vec3(6.5, 104, 11.5).toString(), p.m_20182_().toString());
            // A portal on the arena spawn sends the player back after another 81 ticks.
            back = add(arena(), new PortalPaintingEntity(arena(), new BlockPos(6, 104, 11), Direction.NORTH));
            Host.tick(81);
            assertSame(overworld(), p.m_9236_());
        } finally {
            toOverworld(p);
            out.m_146870_();
            if (back != null) back.m_146870_();
            clearArena(before);
        }
    }

    @Test
    void portalRefusesBlacklistedItemsAndIsTakenBackBySneaking() {
        ServerPlayer p = newPlayer("t7portalrules");
        PortalPaintingEntity portal = add(overworld(), new PortalPaintingEntity(overworld(), new BlockPos(60, 64, 60), Direction.NORTH));
        // THE_CUBE in inventory slot 5 is enough to stop the 81-tick trip.
        p.m_150109_().f_35974_.set(5, new ItemStack(EnigmaticItems.THE_CUBE));
        p.m_6034_(60.5, 64, 60.5);
        Host.tick(81);
        assertSame(overworld(), p.m_9236_(), "a blacklisted item keeps the player out");
        // Sneaking while still standing in the portal does not pick it up; after moving 4 blocks
        // east out of it, a sneaking use removes it and drops exactly one portal painting item.
        p.setShiftKeyDown(true);
        Host.tick(1);
        Host.interact(p, portal, MAIN);
        assertFalse(portal.m_213877_(), "not while a countdown runs");
        p.m_6034_(64.5, 64, 60.5);
        Host.tick(1);
        Host.interact(p, portal, MAIN);
        assertTrue(portal.m_213877_());
        List<ItemEntity> drops = live(overworld(), ItemEntity.class, null).stream()
                .filter(e -> e.m_32055_().m_41720_() == ModItems.PORTAL_PAINTING_ITEM.get()).toList();
        assertEquals(1, drops.size());
        drops.get(0).m_146870_();
        p.setShiftKeyDown(false);
    }

    @Test
    void enteringTheArenaBuildsItSetsAdventureAndSpeaksTwice() {
        ServerPlayer p = newPlayer("t7visitor");
        Host.follow(p);
        List<Entity> before = new ArrayList<>(arena().entities);
        // Writes an experience block into the cached arena template at MARK plus 12, -7, 51;
        // finding it at MARK after entry shows the structure was placed from this template.
        arena().m_215082_().m_230359_(ARENA_TEMPLATE).blocks.put(MARK.m_7918_(12, -7, 51), experienceBlock().m_49966_());
        try {
            long v4 = heard(ModSounds.VOICE_4), v12 = heard(ModSounds.VOICE_12);
            toArena(p);
            // A first entry sets adventure mode, builds the arena, adds one portal at 2, 103, 11
            // facing EAST and one architect at 177.5, 107, 11.5, and plays VOICE_4 once.
            assertEquals(GameType.ADVENTURE, p.f_8941_.m_9290_());
            assertSame(experienceBlock(), arena().m_8055_(MARK).m_60734_(), "the structure is placed");
            List<PortalPaintingEntity> portals = live(arena(), PortalPaintingEntity.class, new BlockPos(2, 103, 11)).stream().filter(e -> !before.contains(e)).toList();
            assertEquals(1, portals.size());
            assertEquals(Direction.EAST, portals.get(0).m_6350_(), "WEST is passed as the viewer's side: it faces the spawn");
            List<ArchitectEntity> architects = live(arena(), ArchitectEntity.class, null).stream().filter(a -> !before.contains(a)).toList();
            assertEquals(1, architects.size());
            assertEquals(new Vec3(177.5, 107, 11.5).toString(), architects.get(0).m_20182_().toString());
            assertEquals(v4 + 1, heard(ModSounds.VOICE_4));
            toOverworld(p);
            assertEquals(GameType.SURVIVAL, p.f_8941_.m_9290_());
            // A second entry adds only the player and plays VOICE_12 instead; a third entry plays
            // neither voice again.
            int count = arena().entities.size();
            toArena(p);
            assertEquals(count + 1, arena().entities.size(), "a built arena gets nothing new but the player");
            assertEquals(v12 + 1, heard(ModSounds.VOICE_12));
            toOverworld(p);
            toArena(p);
            assertEquals(v4 + 1, heard(ModSounds.VOICE_4));
            assertEquals(v12 + 1, heard(ModSounds.VOICE_12));
        } finally {
            toOverworld(p);
            clearArena(before);
            // Removes the marker block and drops the edited template from the cache.
            arena().placeBlock(MARK, AIR);
            arena().m_215082_().templates.remove(ARENA_TEMPLATE);
            Host.follow(Host.player);
        }
    }

    @Test
    void gameModeRulesForCreativeAndDeathInTheArena() {
        List<Entity> before = new ArrayList<>(arena().entities);
        ServerPlayer builder = newPlayer("t7creative"), fallen = newPlayer("t7fallen");
        // The creative player keeps creative in the arena and after dying there; the other player,
        // in adventure from entry, is in SURVIVAL after dying.
        builder.m_143403_(GameType.CREATIVE);
        toArena(builder);
        toArena(fallen);
        try {
            assertEquals(GameType.CREATIVE, builder.f_8941_.m_9290_());
            builder.m_6469_(builder.m_9236_().m_269111_().genericKill(), 1000);
            fallen.m_6469_(fallen.m_9236_().m_269111_().genericKill(), 1000);
            assertEquals(GameType.CREATIVE, builder.f_8941_.m_9290_());
            assertEquals(GameType.SURVIVAL, fallen.f_8941_.m_9290_());
        } finally {
            // Respawns both and returns the respawned players to overworld().
            for (ServerPlayer p : List.of(builder, fallen)) toOverworld(Host.respawn(p));
            clearArena(before);
        }
    }

    @Test
    void blocksAndExplosionsAreKeptOffTheArenaAndTheProtectedBox() {
        List<Entity> before = new ArrayList<>(arena().entities);
        ServerPlayer a = newPlayer("t7arenaguard"), in = newPlayer("t7boxguard"), out = newPlayer("t7openguard");
        // Player a is in the arena, in stands inside the protected box of hyperspace() and out
        // stands beside it; boxStone at x 1 is inside the box, openStone at x 4 and westStone at x
        // -3 are outside.
        BlockPos arenaStone = new BlockPos(30, 110, 30), boxStone = new BlockPos(1, 72, 0), openStone = new BlockPos(4, 72, 0), westStone = new BlockPos(-3, 72, 0);
        toArena(a);
        a.m_6034_(30.5, 111, 30.5);
        in.m_8999_(hyperspace(), 0.5, 73, 0.5, 0, 0);
        out.m_8999_(hyperspace(), 5.5, 72, 0.5, 0, 0);
        arena().placeBlock(arenaStone, STONE);
        hyperspace().placeBlock(boxStone, STONE);
        try {
            // Breaking and placing are refused in the arena and in the box, and allowed outside
            // it.
            assertFalse(Host.breakBlock(a, arenaStone));
            assertFalse(Host.placeBlock(a, arenaStone.m_7494_(), STONE));
            assertFalse(Host.breakBlock(in, boxStone));
            assertFalse(Host.placeBlock(in, boxStone.m_7918_(-1, 1, 0), STONE));
            assertTrue(Host.placeBlock(out, openStone, STONE));
            assertTrue(Host.breakBlock(out, openStone));
            Host.placeBlock(out, openStone, STONE);
            // An arena explosion leaves the stone and does not hurt a.
            arena().m_254849_(null, 30.5, 110.5, 30.5, 3, Level.ExplosionInteraction.BLOCK);
            assertSame(Blocks.f_50069_, arena().m_8055_(arenaStone).m_60734_());
            assertEquals(a.m_21233_(), a.m_21223_());
            // A blast centred inside the box is cancelled as a whole, so even openStone outside
            // survives and out takes no damage.
            hyperspace().m_254849_(null, 0.5, 72.5, 0.5, 3, Level.ExplosionInteraction.BLOCK);
            assertSame(Blocks.f_50069_, hyperspace().m_8055_(openStone).m_60734_(), "centred in the box: cancelled");
            assertEquals(out.m_21233_(), out.m_21223_());
            // A blast centred at x 3.5, outside the box, breaks openStone and hurts out, but
            // spares boxStone and the player inside.
            hyperspace().m_254849_(null, 3.5, 72.5, 0.5, 3, Level.ExplosionInteraction.BLOCK);
            assertSame(Blocks.f_50069_, hyperspace().m_8055_(boxStone).m_60734_());
            assertTrue(hyperspace().m_8055_(openStone).m_60795_());
            assertEquals(in.m_21233_(), in.m_21223_());
            assertTrue(out.m_21223_() < out.m_21233_());
            hyperspace().placeBlock(westStone, STONE);
            hyperspace().m_254849_(null, -1.5, 72.5, 0.5, 3, Level.ExplosionInteraction.BLOCK);
            assertTrue(hyperspace().m_8055_(westStone).m_60795_(), "centred just west of the box: not cancelled");
        } finally {
            arena().placeBlock(arenaStone, AIR);
            hyperspace().placeBlock(boxStone, AIR);
            hyperspace().placeBlock(westStone, AIR);
            for (ServerPlayer p : List.of(a, in, out)) toOverworld(p);
            clearArena(before);
        }
    }

    @Test
    void aFourthPlayerIsRefusedTheArena() {
        // The limit counts every player in the arena, so players left behind by earlier tests
        // would break the counts below.
        assertEquals(List.of(), arena().m_6907_().stream().map(p -> p.playerName).toList(), "players left in the arena by earlier tests");
        List<Entity> before = new ArrayList<>(arena().entities);
        List<ServerPlayer> crowd = new ArrayList<>();
        for (int i = 0; i < 4; i++) crowd.add(newPlayer("t7crowd" + i));
        try {
            for (ServerPlayer p : crowd.subList(0, 3)) toArena(p);
            assertEquals(3, arena().m_6907_().size());
            ServerPlayer fourth = crowd.get(3);
            // The fourth is refused: it stays in overworld(), is not added to arena().entities,
            // and gets the chat line containing "Максимум 3".
            toArena(fourth);
            assertSame(overworld(), fourth.m_9236_());
            assertFalse(arena().entities.contains(fourth));
            assertEquals(3, arena().m_6907_().size());
            assertTrue(told(fourth, "Максимум 3"));
        } finally {
            crowd.forEach(PaintingArenaTest::toOverworld);
            clearArena(before);
        }
    }

    @Test
    void blacklistedItemsTurnAPlayerAwayAtEntryOrWithinTwentyTicks() {
        ServerPlayer p = newPlayer("t7smuggler");
        List<Entity> before = new ArrayList<>(arena().entities);
        ItemStack item = new ItemStack(EnigmaticItems.ENIGMATIC_ITEM), cube = new ItemStack(EnigmaticItems.THE_CUBE);
        // An enigmatic item in the off hand blocks entry, and the warning must name it only once.
        p.m_21008_(InteractionHand.OFF_HAND, item);
        try {
            toArena(p);
            assertSame(overworld(), p.m_9236_());
            assertEquals(GameType.SURVIVAL, p.f_8941_.m_9290_());
            // Takes the first chat line with the item's display name; orElseThrow fails the test
            // if none names it.
            String name = item.m_41611_().getString(), warning = p.chat.stream().map(c -> c.getString()).filter(t -> t.contains(name)).findFirst().orElseThrow();
            assertEquals(warning.indexOf(name), warning.lastIndexOf(name), "the off-hand item is named once");
            p.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
            toArena(p);
            assertSame(arena(), p.m_9236_());
            // After a clean entry THE_CUBE goes into the first charm curio slot; within 20 ticks
            // the player is back in overworld() in SURVIVAL and has been told the cube's name.
            p.getCapability(CuriosCapability.INVENTORY).resolve().get().getCurios().get("charm").getStacks().setStackInSlot(0, cube);
            Host.tick(20);
            assertSame(overworld(), p.m_9236_());
            assertEquals(GameType.SURVIVAL, p.f_8941_.m_9290_());
            assertTrue(told(p, cube.m_41611_().getString()));
        } finally {
            toOverworld(p);
            clearArena(before);
        }
    }
}
