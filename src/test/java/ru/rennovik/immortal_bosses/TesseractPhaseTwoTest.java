/*
 * JUnit tests that run a phase-2 Tesseract fight in the host's arena level and check its moves,
 * shield, damage rules, death, rewards and fight bookkeeping. Each test places players with
 * fighter, summons the boss with boss, advances the world with Host.tick and then reads health,
 * positions, recorded server and client sounds, entities in the arena box, inventories and
 * advancements. clearArena runs before and after every test, so each test starts from an empty
 * arena with the five Config fields below put back. Timings are counted in Host.tick calls, so
 * moving a tick call shifts what an assertion sees.
 */
package ru.rennovik.immortal_bosses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.host.Host;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.rennovik.immortal_bosses.advancements.DefeatInTimeTrigger;
import ru.rennovik.immortal_bosses.advancements.DefeatTrigger;
import ru.rennovik.immortal_bosses.advancements.NoDamageDefeatTrigger;
import ru.rennovik.immortal_bosses.entity.ArchitectEntity;
import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.entity.others.ShieldEntity;
import ru.rennovik.immortal_bosses.entity.others.SmallWaveEntity;
import ru.rennovik.immortal_bosses.entity.others.TesseractTotemEntity;
import ru.rennovik.immortal_bosses.gui.menu.ArchitectMenu;
import ru.rennovik.immortal_bosses.registry.ModBlocks;
import ru.rennovik.immortal_bosses.registry.ModEntities;
import ru.rennovik.immortal_bosses.registry.ModItems;
import ru.rennovik.immortal_bosses.registry.ModSounds;
import ru.rennovik.immortal_bosses.utils.AdvancementUtil;
import ru.rennovik.immortal_bosses.utils.TesseractFightManager;
import ru.rennovik.immortal_bosses.utils.TimeableManager;

class TesseractPhaseTwoTest extends HostTestBase {
    private static final Vec3 C = Vec3.m_82539_(TesseractEntity.ARENA_CENTER);
    /**
     * The first clearArena call on an instance fills this with five Config values, and any later
     * call writes them back. With JUnit's default of a new instance per test, that means capture
     * before the test and restore after it. The shield test also reads saved[3] to put the shield
     * cooldown back in the middle of the test.
     */
    private int[] saved;

    @BeforeEach @AfterEach
    void clearArena() {
        // Iterates over a copy because discarding and teleporting change arena().entities. Players
        // are sent to the overworld instead of being discarded.
        for (Entity e : new ArrayList<>(arena().entities))
            if (e instanceof ServerPlayer p) { p.m_6915_(); leave(p); } else e.m_146870_();
        arena().entities.removeIf(Entity::m_213877_);
        arena().sounds.clear();
        // Resets the followed player and clears the client's played sounds, which clientSounds
        // reads, so voice checks count only this test's sounds.
        Host.follow(Host.player);
        Minecraft.m_91087_().m_91106_().played.clear();
        if (saved == null) saved = new int[] {Config.MIN_COOLDOWN_MELEE, Config.MAX_COOLDOWN_MELEE, Config.DASH_COOLDOWN, Config.SHIELD_COOLDOWN, Config.TIME_FOR_CHALLENGE};
        else { Config.MIN_COOLDOWN_MELEE = saved[0]; Config.MAX_COOLDOWN_MELEE = saved[1]; Config.DASH_COOLDOWN = saved[2]; Config.SHIELD_COOLDOWN = saved[3]; Config.TIME_FOR_CHALLENGE = saved[4]; }
    }

    private static void leave(ServerPlayer p) { p.m_8999_(overworld(), -5000.5, 64, 0.5, 0, 0); } // to the overworld, far from spawn

    /**
     * Places a new player at arena-centre height, offset from the centre by dx and dz; fighter(n,
     * 0, 4) stands 4 blocks toward +z.
     */
    private static ServerPlayer fighter(String name, double dx, double dz) {
        ServerPlayer p = newPlayer(name);
        p.m_8999_(arena(), C.f_82479_ + dx, C.f_82480_, C.f_82481_ + dz, 0, 0);
        return p;
    }

    /** A phase-2 Tesseract summoned at the arena centre (the Architect, who came with the players, leaves), its health set before its first tick. */
    private static TesseractEntity boss(float health) {
        // Discarding every Architect first lets the victory and defeat tests expect exactly one
        // Architect afterwards: the one the fight brings back.
        inArena(ArchitectEntity.class).forEach(Entity::m_146870_);
        TesseractEntity t = TesseractEntity.spawnAt(arena(), TesseractEntity.ARENA_CENTER);
        t.m_20088_().m_135381_(TesseractEntity.PHASE, 2);
        t.m_21153_(health);
        return t;
    }

    /**
     * Generic damage, which the boss caps per hit; genericKill, used below, is the uncapped
     * contrast.
     */
    private static DamageSource hit() { return arena().m_269111_().generic(); }

    private static long sounds(SoundEvent s) { return arena().sounds.stream().filter(x -> x.sound() == s).count(); }

    /**
     * Adds up the stack sizes over the list it reads, so two stacks of 2 and 1 give 3.
     */
    private static int count(ServerPlayer p, Item item) {
        return p.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }

    /**
     * Casts every played sound to SimpleSoundInstance, so a sound of another class throws
     * ClassCastException here.
     */
    private static List<SoundEvent> clientSounds() {
        return Minecraft.m_91087_().m_91106_().played.stream().map(s -> ((SimpleSoundInstance) s).sound()).toList();
    }

    private static <T extends Entity> List<T> inArena(Class<T> c) { return arena().m_45976_(c, new AABB(TesseractEntity.ARENA_CENTER).m_82400_(64)); }

    @Test
    void followWalksTowardTheNearestPlayer() {
        // Both players stand on the centre's z line, 10 and 14 blocks away. After 10 ticks the
        // boss should target the nearer one, have moved over 3 blocks toward +x and kept its z.
        ServerPlayer near = fighter("follow_near", 10, 0), far = fighter("follow_far", -14, 0);
        TesseractEntity t = boss(150);
        Host.tick(10);
        assertSame(near, t.m_5448_());
        assertTrue(t.m_20185_() > C.f_82479_ + 3, "walked toward " + t.m_20182_());
        assertEquals(C.f_82481_, t.m_20189_(), 0.01);
    }

    @Test
    void followIgnoresCreativePlayersAndKeepsToTheArena() {
        // The creative player 3 blocks away is skipped in favour of one 26 blocks away along +z.
        // After 80 ticks the boss's z must be more than 10 blocks out but within ARENA_RADIUS.
        ServerPlayer creative = fighter("follow_creative", 3, 0), outside = fighter("follow_outside", 0, 26);
        creative.m_143403_(GameType.CREATIVE);
        TesseractEntity t = boss(150);
        Host.tick(80);
        assertSame(outside, t.m_5448_());
        assertTrue(t.m_20189_() > C.f_82481_ + 10 && t.m_20189_() <= C.f_82481_ + TesseractEntity.ARENA_RADIUS, "stopped at the edge: " + t.m_20182_());
    }

    @Test
    void meleeSwingHurtsThePlayerInFrontByItsShare() {
        // front and side stand about 4 blocks along +z and behind stands 6 blocks along -z. side
        // gets 40 maximum health so the loss shows as a share: were MELEE_DAMAGE 0.25, 20 would
        // fall to 15 and 40 to 30.
        ServerPlayer front = fighter("melee_front", 0, 4), behind = fighter("melee_behind", 0, -6), side = fighter("melee_side", 1.5, 4.2);
        side.m_21051_(Attributes.f_22276_).m_22100_(40);
        side.m_21153_(40);
        TesseractEntity t = boss(150);
        Host.tick(30);
        assertEquals(20 * (1 - Config.MELEE_DAMAGE), front.m_21223_(), 1e-4);
        assertEquals(40 * (1 - Config.MELEE_DAMAGE), side.m_21223_(), 1e-4, "each player loses its own share");
        assertEquals(20, behind.m_21223_());
        assertTrue(front.m_20189_() > C.f_82481_ + 5, "knocked back");
        assertEquals(1, sounds(ModSounds.SMALL_SWING.get()) + sounds(ModSounds.BIG_SWING.get()));
    }

    @Test
    void slamHurtsThrowsUpAndSendsAWave() {
        Config.MIN_COOLDOWN_MELEE = Config.MAX_COOLDOWN_MELEE = 100000; // no swings: the slam alone
        ServerPlayer p = fighter("slammed", 0, 3.5);
        boss(150);
        int ticks = 0;
        while (p.m_21223_() == 20 && ticks++ < 200) Host.tick(1);
        assertEquals(20 * (1 - Config.SLAM_DAMAGE), p.m_21223_(), 1e-4);
        assertTrue(p.m_20184_().f_82480_ > 0.5, "thrown up");
        assertEquals(1, inArena(SmallWaveEntity.class).size());
        assertEquals(1, sounds(ModSounds.BOSS_SMASH.get()));
    }

    @Test
    void dashChargesAndHurtsOnContact() {
        Config.DASH_COOLDOWN = 20;
        ServerPlayer p = fighter("dashed", 15, 15);
        TesseractEntity t = boss(150);
        List<Float> health = new ArrayList<>();
        double start = 0;
        for (int i = 0; i < 120; i++) {
            Host.tick(1);
            // start stays 0 until the first tick on which COMPLEX_JERK is active, then holds the
            // boss's z at that moment.
            if (start == 0 && t.getAnimationHandler().isAnimationActive(TesseractEntity.COMPLEX_JERK)) start = t.m_20189_();
            // Records health only when it changes, so health.get(0) is the full 20 and
            // health.get(1) is the first loss, e.g. [20.0, 20*(1-DASH_DAMAGE)].
            if (health.isEmpty() || health.get(health.size() - 1) != p.m_21223_()) health.add(p.m_21223_());
        }
        assertTrue(start > 0, "the dash started");
        assertTrue(t.m_20189_() - start > 4, "charged from " + start + " to " + t.m_20189_());
        assertEquals(20 * (1 - Config.DASH_DAMAGE), health.get(1), 1e-4, health.toString());
        assertEquals(1, sounds(ModSounds.BOSS_FLASH.get()));
    }

    @Test
    void shieldHealsWhatItIsDealtThenBreaksAtTick190() { // also the slip: ticks passed counted from the triggered 200
        while (arena().m_46467_() < 40) Host.tick(1); // a level younger than 40 ticks reads as "hit just now"
        Config.SHIELD_COOLDOWN = 20;
        fighter("shield_watcher", 0, 15);
        TesseractEntity t = boss(170);
        Host.tick(25);
        Config.SHIELD_COOLDOWN = saved[3]; // the first raise comes soon, the next not within the stance
        assertEquals(0, sounds(ModSounds.BOSS_SHIELDBASH.get()));
        // This 10 damage lowers health from 170 to 160 and sets off the shield, whose sound comes
        // on the next tick.
        t.m_6469_(hit(), 10);
        Host.tick(1);
        assertEquals(1, sounds(ModSounds.BOSS_SHIELDBASH.get()));
        assertEquals(1, inArena(ShieldEntity.class).size());
        Host.tick(20);
        t.m_6469_(hit(), 10);
        assertEquals(160, t.m_21223_(), 1e-4, "the hit is healed back");
        // At 1 + 20 + 169 = 190 ticks after the first hit there is still no break sound; the next
        // tick brings it.
        Host.tick(169);
        assertEquals(0, sounds(ModSounds.SHIELD_BRAKE.get()));
        Host.tick(1);
        assertEquals(1, sounds(ModSounds.SHIELD_BRAKE.get()), "break sound at tick 190");
        Host.tick(10);
        assertTrue(inArena(ShieldEntity.class).isEmpty());
        t.m_6469_(hit(), 10);
        assertEquals(150, t.m_21223_(), 1e-4, "no heal after the stance");
    }

    @Test
    void hitsAreCappedAndTheLastStartsA100TickDeath() {
        fighter("killer", 15, 15);
        TesseractEntity t = boss(50);
        // A hit of 50 on 50 health leaves 50 minus the cap. The 10 expected after the uncapped 30
        // below means the test takes the cap to be 10 (50-10 = 40, then 40-30 = 10).
        t.m_6469_(hit(), 50);
        assertEquals(50 - Config.MAX_DAMAGE_FOR_TESSERACT, t.m_21223_(), 1e-4);
        Host.tick(11);
        t.m_6469_(arena().m_269111_().genericKill(), 30);
        assertEquals(10, t.m_21223_(), 1e-4, "genericKill is not capped");
        Host.tick(10);
        TimeableManager.postDelayed(() -> t.m_6469_(hit(), 10), 0); // the last hit comes from a delayed action, which posts the portal sound
        Host.tick(1);
        assertTrue(t.m_21223_() >= 1, "not below 1");
        assertTrue(t.getAnimationHandler().isAnimationActive(TesseractEntity.DEATH));
        assertEquals(1, sounds(ModSounds.BOSS_DEATH.get()));
        Host.tick(50);
        t.m_6469_(hit(), 10);
        assertEquals(1, sounds(ModSounds.BOSS_DEATH.get()), "a hit during the death starts no second one");
        assertEquals(1, sounds(ModSounds.VOID_PORTAL.get()));
        // The death starts in the 1 tick after the delayed hit. After 1 + 50 + 49 = 100 ticks the
        // boss is still present, and the next tick removes it.
        Host.tick(49);
        assertFalse(t.m_213877_());
        Host.tick(1);
        assertTrue(t.m_213877_());
    }

    /**
     * One 10-damage hit, then 100 ticks. The bosses passed in have 5 health, so that hit is the
     * last one and starts the death.
     */
    private static void kill(TesseractEntity t) {
        t.m_6469_(hit(), 10);
        Host.tick(100);
        assertTrue(t.m_213877_());
    }

    @Test
    void victoryRewardsTheWinnerAndBringsBackTheArchitect() {
        ServerPlayer p = fighter("winner", 0, 12);
        Host.follow(p);
        kill(boss(5));
        // The only fighter, unhurt, gets 3 stars, one of each trophy and all three defeat
        // advancements.
        assertEquals(3, count(p, ModItems.ENLIGHTENMENT_STAR.get()));
        for (var trophy : List.of(ModBlocks.TROPHY_COG, ModBlocks.TROPHY_HEART, ModBlocks.TROPHY_HOURGLASS))
            assertEquals(1, count(p, trophy.get().m_5456_()), trophy.getId().toString());
        for (var id : List.of(DefeatTrigger.ID, NoDamageDefeatTrigger.ID, DefeatInTimeTrigger.ID)) assertTrue(AdvancementUtil.hasAdvancement(p, id));
        assertTrue(clientSounds().contains(ModSounds.VoiceActing.VOICE8.getSound().get()));
        List<ArchitectEntity> back = inArena(ArchitectEntity.class);
        assertEquals(1, back.size());
        assertEquals(C, back.get(0).m_20182_());
        Host.interact(p, back.get(0), InteractionHand.MAIN_HAND);
        assertInstanceOf(ArchitectMenu.class, p.f_36096_, "dialogue done: trading opens at once");
    }

    @Test
    void victoryGivesOnlyWhatIsEarnedToEngagedPlayersNearby() {
        Config.TIME_FOR_CHALLENGE = 20;
        ServerPlayer hurt = fighter("victor_hurt", 0, 12), gone = fighter("victor_gone", 0, -12);
        // With TIME_FOR_CHALLENGE at 20, hurt already holds DefeatTrigger and then takes 1 damage.
        // It still gets 3 stars but no trophy, and it earns neither the no-damage nor the in-time
        // advancement.
        DefeatTrigger.get().trigger(hurt);
        TesseractEntity t = boss(5);
        hurt.m_6469_(hit(), 1);
        // gone is moved 80 blocks along -z before the kill and ends with no stars and no
        // DefeatTrigger.
        gone.m_6034_(C.f_82479_, C.f_82480_, C.f_82481_ - 80);
        kill(t);
        assertEquals(3, count(hurt, ModItems.ENLIGHTENMENT_STAR.get()));
        for (var trophy : List.of(ModBlocks.TROPHY_COG, ModBlocks.TROPHY_HEART, ModBlocks.TROPHY_HOURGLASS))
            assertEquals(0, count(hurt, trophy.get().m_5456_()), trophy.getId().toString());
        assertFalse(AdvancementUtil.hasAdvancement(hurt, NoDamageDefeatTrigger.ID));
        assertFalse(AdvancementUtil.hasAdvancement(hurt, DefeatInTimeTrigger.ID));
        assertEquals(0, count(gone, ModItems.ENLIGHTENMENT_STAR.get()));
        assertFalse(AdvancementUtil.hasAdvancement(gone, DefeatTrigger.ID));
    }

    @Test
    void defeatClearsTheArenaAndRestoresTheArchitectsOffers() {
        ServerPlayer p = fighter("loser", 0, 15);
        // A separate Architect whose first offer is marked used. The boss stores its offers tag,
        // and the returning Architect is checked against that tag.
        ArchitectEntity before = new ArchitectEntity(arena());
        before.m_6616_().get(0).m_45374_();
        TesseractEntity t = boss(125);
        t.setArchitectMerchantTag(before.getOffersTag());
        BlockPos cube = new BlockPos(163, 136, 5); // inside the first cube
        // A block placed inside the first cube must be air again after the defeat.
        arena().m_7731_(cube, Blocks.f_50069_.m_49966_(), 3);
        Host.tick(2);
        t.m_6469_(hit(), 10); // the third cube goes: the totem comes
        Host.tick(85);
        assertFalse(inArena(TesseractTotemEntity.class).isEmpty());
        assertTrue(TesseractFightManager.isFighting(p));
        // Sending the only engaged player away ends the fight within one tick: the boss is
        // removed, the block is cleared, the totems are gone, and the Architect is back with offer
        // 0 used and offer 1 not.
        leave(p);
        Host.tick(1);
        assertTrue(t.m_213877_());
        assertFalse(TesseractFightManager.isFighting(p), "the lost fight is over");
        assertTrue(arena().m_8055_(cube).m_60795_());
        assertTrue(inArena(TesseractTotemEntity.class).isEmpty());
        List<ArchitectEntity> back = inArena(ArchitectEntity.class);
        assertEquals(1, back.size());
        assertTrue(back.get(0).m_6616_().get(0).m_45380_(), "the used offer stays used");
        assertFalse(back.get(0).m_6616_().get(1).m_45380_());
    }

    @Test
    void onlyAnEngagedLivingPlayerNearbyHoldsTheFight() {
        ServerPlayer engaged = fighter("holder", 0, 15);
        TesseractEntity t = boss(150);
        // The latecomer arrives 10 blocks away after the boss is summoned. The last assertion
        // shows that such a player does not hold the fight.
        fighter("latecomer", 0, 10);
        engaged.m_6034_(C.f_82479_, C.f_82480_, C.f_82481_ + 55);
        Host.tick(5);
        assertFalse(t.m_213877_(), "within 64 blocks");
        // Saves the boss to a tag, discards it and loads a new one at the same spot, to check that
        // the engaged player survives saving.
        CompoundTag saved = new CompoundTag();
        t.m_7380_(saved);
        t.m_146870_();
        TesseractEntity loaded = new TesseractEntity(ModEntities.TESSERACT.get(), arena());
        loaded.m_7378_(saved);
        loaded.m_6034_(t.m_20185_(), t.m_20186_(), t.m_20189_());
        arena().m_7967_(loaded);
        Host.tick(1);
        assertFalse(loaded.m_213877_(), "the engaged player is saved with the boss");
        // As a spectator, the engaged player stops counting, leaving only the latecomer, so the
        // loaded boss is removed a tick later.
        engaged.m_143403_(GameType.SPECTATOR);
        Host.tick(1);
        assertTrue(loaded.m_213877_(), "a spectator and a player who was not there do not count");
    }

    @Test
    void playersOutsideTheArenaAreWarnedAndTheLowTargetHearsVoice13Once() {
        // in stands 6 blocks along +z and out stands 20 blocks along +x. out gets three action-bar
        // packets in 30 ticks and in gets none.
        ServerPlayer in = fighter("warn_in", 0, 6), out = fighter("warn_out", 20, 0);
        Host.follow(in);
        TesseractEntity t = boss(150);
        Host.tick(30);
        assertEquals(3, out.sentPackets.stream().filter(ClientboundSetActionBarTextPacket.class::isInstance).count());
        assertTrue(in.sentPackets.stream().noneMatch(ClientboundSetActionBarTextPacket.class::isInstance));
        // While out is away, both generic and genericKill hits are refused and return false, and
        // no death starts.
        assertFalse(t.m_6469_(hit(), 5), "invulnerable while a player is outside");
        assertFalse(t.m_6469_(arena().m_269111_().genericKill(), 1000));
        assertFalse(t.getAnimationHandler().isAnimationActive(TesseractEntity.DEATH), "a blocked hit starts no death");
        // Health is set to 7 and then to 5, one tick each. Voice 13 must reach the client once,
        // not once per drop.
        in.m_21153_(7);
        Host.tick(1);
        in.m_21153_(5);
        Host.tick(1);
        SoundEvent voice13 = ModSounds.VoiceActing.VOICE13.getSound().get();
        assertEquals(1, clientSounds().stream().filter(voice13::equals).count());
    }
}
