/*
 * Tests the first phase of the Tesseract boss fight in the arena level. It covers spawning and
 * health scaling, the shell, energy wave and meteor attacks, and the cube and totem mechanic that
 * leads to phase two. Two listeners registered once record every hurt and every entity join in the
 * arena into static lists. start clears those lists and the arena before each test. end removes
 * any boss, runs out its delayed effects and clears the arena again. Fighters are placed relative
 * to C and healed after every tick by run, so tests wait on recorded hurts through await rather
 * than on falling health.
 */
package ru.rennovik.immortal_bosses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.min01.gravityapi.api.GravityChangerAPI;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.host.Host;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.entity.others.LargeWaveEntity;
import ru.rennovik.immortal_bosses.entity.others.SmallWaveEntity;
import ru.rennovik.immortal_bosses.entity.others.TesseractTotemEntity;
import ru.rennovik.immortal_bosses.entity.projectile.EntityComet;
import ru.rennovik.immortal_bosses.entity.projectile.ShellProjectile;
import ru.rennovik.immortal_bosses.registry.ModEntities;
import ru.rennovik.immortal_bosses.registry.ModSounds;
import ru.rennovik.immortal_bosses.utils.TesseractFightManager;
import software.bernie.geckolib.core.animation.AnimationController;

class TesseractPhaseOneTest extends HostTestBase {
    /**
     * by holds the entity returned by the source's m_7640_, and amount is the value seen at LOWEST
     * priority, after listeners with higher priority have run.
     */
    record Hurt(LivingEntity victim, Entity by, float amount) {}
    static final List<Hurt> hurts = new ArrayList<>();
    static final List<Entity> joined = new ArrayList<>();
    static final List<ServerPlayer> fighters = new ArrayList<>();
    static final BlockPos AT = TesseractEntity.ARENA_CENTER;
    static final Vec3 C = new Vec3(AT.m_123341_() + 0.5, AT.m_123342_(), AT.m_123343_() + 0.5); // where spawnAt puts the boss

    @BeforeAll
    static void listen() {
        // Only events in the arena level are recorded, so tests in the overworld add nothing to
        // these lists.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, LivingHurtEvent.class,
                e -> { if (e.getEntity().m_9236_() == arena()) hurts.add(new Hurt(e.getEntity(), e.getSource().m_7640_(), e.getAmount())); });
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, EntityJoinLevelEvent.class, e -> { if (e.getLevel() == arena()) joined.add(e.getEntity()); });
    }

    @BeforeEach
    void start() {
        clearArena();
        // clearArena has just cleared the arena's blocks, so the marker block must be placed again
        // before every test.
        arena().m_7731_(new BlockPos(6, 102, 11), BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("create", "experience_block")).m_49966_(), 3); // the built arena's marker
        hurts.clear(); joined.clear();
    }

    @AfterEach
    void end() {
        // Removes bosses first so they stop attacking. Fighters are cleared only after run(130),
        // so they stay healed during those ticks.
        arena().entities.stream().filter(e -> e instanceof TesseractEntity).forEach(Entity::m_146870_);
        run(130); // lets the delayed totem spawns and gravity resets run out here
        clearArena();
        fighters.clear();
    }

    static void clearArena() {
        // Works on a copy because teleporting or removing entities changes the arena's entity
        // list. Players are sent to the overworld rather than removed, because the same player
        // objects may be used again.
        for (Entity e : new ArrayList<>(arena().entities))
            if (e instanceof ServerPlayer p) p.m_8999_(overworld(), 0, 64, 0, 0, 0); else e.m_146870_();
        arena().blocks.clear();
        arena().sounds.clear();
        // One tick lets the removals and teleports take effect before the next test.
        Host.tick(1);
    }

    static ServerPlayer fighter(String name, double dx, double dy, double dz) {
        ServerPlayer p = newPlayer(name);
        p.m_8999_(arena(), C.f_82479_ + dx, C.f_82480_ + dy, C.f_82481_ + dz, 0, 0);
        fighters.add(p);
        Host.tick(1); // its first tick, when the staff handler sets its gravity down
        return p;
    }

    // server ticks; the fighters are healed after each so the fight never kills them (hurts are recorded)
    static void run(int ticks) {
        for (int i = 0; i < ticks; i++) { Host.tick(1); fighters.forEach(p -> p.m_21153_(p.m_21233_())); }
    }

    /**
     * Checks before each tick, so a value that is already present returns without ticking. Each
     * miss is followed by one run, and after maxTicks misses the test fails. With maxTicks 20
     * there are 20 checks and 20 ticks, and the state after the last tick is never checked.
     */
    static <T> T await(Supplier<T> found, int maxTicks) {
        for (int i = 0; i < maxTicks; i++) { T t = found.get(); if (t != null) return t; run(1); }
        return fail("not within " + maxTicks + " ticks");
    }

    static <T extends Entity> List<T> joinedOf(Class<T> c) { return joined.stream().filter(c::isInstance).map(c::cast).toList(); }

    /**
     * A hurt with no source entity never matches any class.
     */
    static List<Hurt> hurtsBy(Class<?> c) { return hurts.stream().filter(h -> c.isInstance(h.by)).toList(); }

    static long sounds(Object sound) { return arena().sounds.stream().filter(s -> s.sound() == sound).count(); }

    static List<String> triggered(TesseractEntity boss) {
        // Reads the trigger history of the controller named trigger, taken from the boss's
        // animation manager for id 0.
        return ((AnimationController<?>) boss.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("trigger")).triggerHistory;
    }

    /**
     * Lays stone one block below C over a square of (2r+1) by (2r+1). floor(3) places 7 by 7 = 49
     * blocks, and floor(20) places 41 by 41.
     */
    static void floor(int radius) {
        for (int x = -radius; x <= radius; x++) for (int z = -radius; z <= radius; z++)
            arena().m_7731_(BlockPos.m_274561_(C.f_82479_ + x, C.f_82480_ - 1, C.f_82481_ + z), Blocks.f_50069_.m_49966_(), 3);
    }

    @Test
    void spawnScalesHealthByThePlayersInItsBoxAndStartsTheirFight() {
        // a and b are counted in the boss's box, but away at 40 blocks is not. Two counted players
        // double the configured health.
        ServerPlayer a = fighter("spawn_a", 5, 0, 0), b = fighter("spawn_b", -20, 3, 20), away = fighter("spawn_away", 40, 0, 0);
        TesseractEntity boss = TesseractEntity.spawnAt(arena(), AT);
        assertTrue(arena().entities.contains(boss));
        assertEquals(C, boss.m_20182_());
        assertEquals(2 * Config.HEALTH_FOR_TESSERACT, boss.m_21233_());
        assertEquals(boss.m_21233_(), boss.m_21223_());
        assertTrue(TesseractFightManager.isFighting(a) && TesseractFightManager.isFighting(b));
        assertFalse(TesseractFightManager.isFighting(away));
        // The fight's start time is the game time at which the boss spawned.
        assertEquals(arena().m_46467_(), TesseractFightManager.getFightStartTime(a));
        assertEquals(1, sounds(ModSounds.BOSS_SUMMON.get()));
        assertEquals(Direction.DOWN, GravityChangerAPI.getBaseGravityDirection(boss));
        assertEquals(1, boss.getPhase());
    }

    @Test
    void spawnCountsAtLeastOneAndNoSpectator() {
        TesseractEntity alone = TesseractEntity.spawnAt(arena(), AT);
        // With no player nearby the count is still one, so health equals the base setting.
        assertEquals(Config.HEALTH_FOR_TESSERACT, alone.m_21233_(), "nobody near counts as one");
        alone.m_146870_();
        ServerPlayer p = fighter("counted", 3, 0, 3), watcher = fighter("spectator", 0, 0, -3);
        // A spectator is neither counted toward health nor entered into the fight. The game mode
        // is set back afterwards.
        watcher.m_143403_(GameType.SPECTATOR);
        assertEquals(Config.HEALTH_FOR_TESSERACT, TesseractEntity.spawnAt(arena(), AT).m_21233_());
        assertTrue(TesseractFightManager.isFighting(p));
        assertFalse(TesseractFightManager.isFighting(watcher));
        watcher.m_143403_(GameType.SURVIVAL);
    }

    @Test
    void shellHitsTheNearestPlayerWithItsRandomExtra() {
        ServerPlayer near = fighter("shell_near", 6, 0, 0), far = fighter("shell_far", 0, 0, -12);
        TesseractEntity boss = TesseractEntity.spawnAt(arena(), AT);
        Hurt hit = await(() -> hurtsBy(ShellProjectile.class).stream().findFirst().orElse(null), 200);
        assertSame(near, hit.victim);
        assertTrue(triggered(boss).contains("base_attack"));
        assertEquals(1, sounds(ModSounds.FIREBALL.get()));
        // base is max health times RANGE_DAMAGE. The random extra is either double damage with no
        // effect, or base damage with at most one of blindness and slowness, and slowness at
        // amplifier 2.
        float base = near.m_21233_() * Config.RANGE_DAMAGE;
        MobEffectInstance blind = near.m_21124_(MobEffects.f_19610_), slow = near.m_21124_(MobEffects.f_19597_);
        if (hit.amount == 2 * base) assertTrue(blind == null && slow == null, "double damage comes alone");
        else {
            assertEquals(base, hit.amount);
            assertFalse(blind != null && slow != null);
            if (slow != null) assertEquals(2, slow.m_19564_());
        }
        assertTrue(hurts.stream().noneMatch(h -> h.victim == far));

        boss.m_146870_();
        // fired is built from the boss, and loaded gets its state only through the save data
        // written by fired.
        ShellProjectile fired = new ShellProjectile(arena(), boss), loaded = new ShellProjectile(ModEntities.SHELL_PROJECTILE.get(), arena());
        CompoundTag saved = new CompoundTag();
        fired.m_7380_(saved);
        loaded.m_7378_(saved); // a reload builds the shell through the level's constructor
        hurts.clear();
        for (ServerPlayer target : List.of(near, far)) {
            target.m_21219_(); target.f_19802_ = 0;
            ShellProjectile shell = target == near ? fired : loaded;
            // Each shell starts 2 blocks short of its target on x and 1 block up, moving 0.5 per
            // tick along +x, so both should hit within the 20-tick wait.
            shell.m_6034_(target.m_20185_() - 2, target.m_20186_() + 1, target.m_20189_());
            shell.m_20256_(new Vec3(0.5, 0, 0));
            arena().m_7967_(shell);
        }
        await(() -> hurtsBy(ShellProjectile.class).size() == 2 ? hurts : null, 20);
        // Equal amounts and matching effects on both targets show that the random extra survives a
        // save and load.
        assertEquals(hurts.get(0).amount, hurts.get(1).amount, "the reloaded shell keeps its extra");
        for (var effect : List.of(MobEffects.f_19610_, MobEffects.f_19597_)) assertEquals(near.m_21023_(effect), far.m_21023_(effect));
    }

    @Test
    void energyWaveHurtsEachPlayerOnceAndTurnsTheirGravityUpForAWhile() {
        // Both players are within three blocks of C: one at 2.5 on x and one at 3 on z.
        ServerPlayer p = fighter("wave_near", 2.5, 0, 0), q = fighter("wave_side", 0, 0, -3);
        TesseractEntity boss = TesseractEntity.spawnAt(arena(), AT);
        LargeWaveEntity wave = await(() -> joinedOf(LargeWaveEntity.class).stream().findFirst().orElse(null), 400);
        assertTrue(triggered(boss).contains("energy_wave"));
        // Counts only after the wave entity is gone, so the check of exactly one hurt per player
        // covers the whole life of the wave.
        await(() -> wave.m_213877_() ? wave : null, 30);
        List<Hurt> byWave = hurtsBy(LargeWaveEntity.class);
        assertEquals(2, byWave.size());
        for (ServerPlayer v : List.of(p, q)) {
            assertEquals(1, byWave.stream().filter(h -> h.victim == v).count());
            assertEquals(v.m_21233_() * Config.WAVE_ATTACK_DAMAGE, byWave.stream().filter(h -> h.victim == v).findFirst().get().amount);
            assertEquals(Direction.UP, GravityChangerAPI.getBaseGravityDirection(v));
        }
        // These two runs bracket the end of WAVE_ATTACK_GRAVITY_CHANGE_DURATION. Gravity is still
        // UP with 20 ticks left and DOWN after them, which allows for the ticks already spent
        // waiting for the wave to end.
        run(Config.WAVE_ATTACK_GRAVITY_CHANGE_DURATION - 20);
        assertEquals(Direction.UP, GravityChangerAPI.getBaseGravityDirection(p));
        run(20);
        assertEquals(Direction.DOWN, GravityChangerAPI.getBaseGravityDirection(p));
        assertEquals(Direction.DOWN, GravityChangerAPI.getBaseGravityDirection(q));
    }

    @Test
    void energyWaveNeedsAPlayerWithinThreeBlocksAndMissesOneAboveIt() {
        ServerPlayer p = fighter("wave_far", 5, 0, 0);
        TesseractEntity boss = TesseractEntity.spawnAt(arena(), AT);
        // At 5 blocks no wave spawns through a whole cooldown plus 100 ticks.
        run(Config.WAVE_ATTACK_COOLDOWN + 100);
        assertTrue(joinedOf(LargeWaveEntity.class).isEmpty());
        // Now 2.5 blocks out on x but 1.5 above C: a wave still spawns, but it hurts no one and
        // leaves gravity DOWN.
        p.m_6034_(C.f_82479_ + 2.5, C.f_82480_ + 1.5, C.f_82481_);
        LargeWaveEntity wave = await(() -> joinedOf(LargeWaveEntity.class).stream().findFirst().orElse(null), 200);
        await(() -> wave.m_213877_() ? wave : null, 30);
        assertTrue(hurtsBy(LargeWaveEntity.class).isEmpty());
        assertEquals(Direction.DOWN, GravityChangerAPI.getBaseGravityDirection(p));
    }

    @Test
    void meteorsFallAroundPlayersWhoseGravityIsDownAndLandWithAWaveAndABlast() {
        // The stone floor lets comets land level with C, which the check on wave height depends
        // on.
        floor(20);
        ServerPlayer down = fighter("meteor_down", 8, 0, 0), up = fighter("meteor_up", -8, 0, -8);
        // A player whose gravity is UP draws no meteors, so every comet target must be within 3
        // blocks of down on x and z.
        GravityChangerAPI.setBaseGravityDirection(up, Direction.UP);
        TesseractEntity boss = TesseractEntity.spawnAt(arena(), AT);
        await(() -> joinedOf(EntityComet.class).stream().findFirst().orElse(null), Config.METEOR_SUMMON_COOLDOWN + 200);
        assertTrue(triggered(boss).contains("comet_summoning"));
        assertEquals(1, sounds(ModSounds.METEOR_CREATION.get()));
        run(100);
        List<EntityComet> comets = joinedOf(EntityComet.class);
        assertTrue(comets.size() >= 10, comets.size() + " comets");
        List<SmallWaveEntity> waves = joinedOf(SmallWaveEntity.class);
        assertFalse(waves.isEmpty());
        assertEquals(waves.size(), sounds(ModSounds.METEOR_EXPLOSION_2.get()));
        for (Entity landed : waves) assertEquals(C.f_82480_, landed.m_20186_(), 0.5);
        for (EntityComet c : comets) assertTrue(Math.abs(c.getTargetPos().f_82479_ - down.m_20185_()) <= 3 && Math.abs(c.getTargetPos().f_82481_ - down.m_20189_()) <= 3, "aimed at " + c.getTargetPos());
        assertTrue(hurtsBy(EntityComet.class).stream().allMatch(h -> h.victim == down));
    }

    @Test
    void aCometHitsABlockOrAPlayerOnce() {
        floor(3);
        // The owner is built but never added to the level. It serves only as the comet's owner.
        TesseractEntity owner = new TesseractEntity(ModEntities.TESSERACT.get(), arena());
        EntityComet onBlock = new EntityComet(arena(), owner, C.m_82520_(0, 6, 0), C);
        arena().m_7967_(onBlock);
        await(() -> onBlock.m_213877_() ? onBlock : null, 40);
        // One more tick lets the landing wave join the level before it is counted.
        run(1);
        assertEquals(1, joinedOf(SmallWaveEntity.class).size(), "one wave per landing");
        assertEquals(1, sounds(ModSounds.METEOR_EXPLOSION_2.get()), "one blast per landing");
        // joined records joins, not entities still present. After the second comet, a count that
        // is still one means that comet made no wave.
        run(25); // the wave is gone
        ServerPlayer p = fighter("comet_target", 0, 0, 0);
        EntityComet onPlayer = new EntityComet(arena(), owner, C.m_82520_(0, 6, 0), C);
        arena().m_7967_(onPlayer);
        await(() -> onPlayer.m_213877_() ? onPlayer : null, 40);
        // Exactly one hurt, worth 0.35 of the player's max health.
        assertEquals(List.of(0.35F * p.m_21233_()), hurtsBy(EntityComet.class).stream().map(h -> h.amount).toList());
        assertEquals(1, joinedOf(SmallWaveEntity.class).size(), "a comet that hits a player leaves no wave");
    }

    /**
     * The index of each corner is two less than the number of the cube it belongs to.
     */
    static final BlockPos[] CUBE_CORNERS = {new BlockPos(181, 122, 5), new BlockPos(185, 119, 16), new BlockPos(190, 127, 27), new BlockPos(164, 129, 21)}; // cubes 2 to 5

    static DamageSource hitBy(ServerPlayer p) { return arena().m_269111_().playerAttack(p); }

    /**
     * Wall totems accept a hit from this type in the loop below, but refuse a player's melee hit.
     */
    static final DamageType ARROW = new DamageType("arrow");
    static { ARROW.tags.add(DamageTypeTags.f_268524_); } // the game's data puts arrows in is_projectile

    /**
     * Hits for 10 once per tick while health is above the target, stopping after at most 1000
     * tries. The equality check passes only if the boss's health stops exactly on the threshold.
     */
    static void strikeTo(TesseractEntity boss, ServerPlayer p, float health) {
        for (int i = 0; i < 1000 && boss.m_21223_() > health; i++) { boss.m_6469_(hitBy(p), 10); run(1); }
        assertEquals(health, boss.m_21223_());
    }

    static List<TesseractTotemEntity> totems() {
        // Living totems within 64 blocks of AT in any direction.
        return arena().m_6443_(TesseractTotemEntity.class, new AABB(AT).m_82400_(64), LivingEntity::m_6084_);
    }

    /**
     * A cube counts as present while the block at its corner plus 4 on each axis is stone.
     */
    static boolean isStone(BlockPos corner) { return arena().m_8055_(corner.m_7918_(4, 4, 4)).m_60734_() == Blocks.f_50069_; }

    @Test
    void eachSixthLostClearsACubeAndRaisesTotemsThatShieldTheBossUntilPhaseTwo() {
        ServerPlayer p = fighter("cube_fighter", 6, 0, 0);
        GravityChangerAPI.setBaseGravityDirection(p, Direction.UP); // keeps the comet summoning (which also shields the boss) away
        TesseractEntity boss = TesseractEntity.spawnAt(arena(), AT);
        // Puts stone at each cube's test point so that clearing a cube can be seen.
        for (BlockPos corner : CUBE_CORNERS) arena().m_7731_(corner.m_7918_(4, 4, 4), Blocks.f_50069_.m_49966_(), 3);
        float sixth = boss.m_21233_() / 6;
        // Each round takes health down to cubes sixths. With cubes at 4, the two cubes on corners
        // 0 and 1 stay stone while those on corners 2 and 3 are cleared, since i + 2 < 4 holds
        // only for i of 0 and 1.
        for (int cubes = 5; cubes >= 3; cubes--) {
            strikeTo(boss, p, cubes * sixth);
            run(1);
            assertEquals(cubes, boss.m_20088_().m_135370_(TesseractEntity.CUBES));
            for (int i = 0; i < 4; i++) assertEquals(i + 2 < cubes, isStone(CUBE_CORNERS[i]), "cube " + (i + 2) + " with " + cubes + " left");
            assertEquals(6 - cubes, triggered(boss).stream().filter("totem_creating"::equals).count());
            run(110);
            List<TesseractTotemEntity> totems = totems();
            // Each round raises one more totem: 2, 3 and then 4. Exactly one of them stands within
            // 15 blocks of C, on the main totem block.
            assertEquals(6 - cubes + 1, totems.size());
            List<TesseractTotemEntity> centre = totems.stream().filter(t -> t.m_20182_().m_82554_(C) < 15).toList();
            assertEquals(List.of(TesseractTotemEntity.MAIN_TOTEM_BLOCK_POS.m_82520_(0.5, 0, 0.5)), centre.stream().map(Entity::m_20182_).toList(), "one in the centre, the rest on the walls");
            // While totems stand the boss refuses the hit and its health stays on the threshold.
            assertFalse(boss.m_6469_(hitBy(p), 10));
            assertEquals(cubes * sixth, boss.m_21223_());
            assertTrue(centre.get(0).m_6469_(hitBy(p), TesseractTotemEntity.PHASE_2_HEALTH), "the centre totem takes melee");
            run(1);
            for (TesseractTotemEntity t : totems) {
                if (t == centre.get(0)) continue;
                assertEquals(1, boss.getPhase());
                // The boss is checked to be still in phase 1 before each wall totem is hit. The
                // phase changes only after the last round, once all totems have fallen.
                assertFalse(t.m_6469_(hitBy(p), TesseractTotemEntity.PHASE_1_HEALTH), "a wall totem takes no melee hit");
                assertTrue(t.m_6469_(new DamageSource(ARROW, null, p), TesseractTotemEntity.PHASE_1_HEALTH));
                run(1);
            }
        }
        assertEquals(2, boss.getPhase());
        assertTrue(triggered(boss).contains("phase_2_transition"));
    }

    @Test
    void inPhaseTwoALostCubeRaisesOneTotemInTheCentre() {
        ServerPlayer p = fighter("centre_fighter", 6, 0, 0);
        TesseractEntity boss = TesseractEntity.spawnAt(arena(), AT);
        // Sets PHASE to 2 directly, skipping the first phase.
        boss.m_20088_().m_135381_(TesseractEntity.PHASE, 2);
        run(1);
        // Kill damage of a sixth plus one takes exactly one cube, leaving 5.
        boss.m_6469_(arena().m_269111_().genericKill(), boss.m_21233_() / 6 + 1);
        run(1);
        assertEquals(5, boss.m_20088_().m_135370_(TesseractEntity.CUBES));
        assertTrue(triggered(boss).contains("phase_2_totem_creating"));
        run(100);
        List<TesseractTotemEntity> totems = totems();
        assertEquals(1, totems.size());
        assertEquals(TesseractTotemEntity.MAIN_TOTEM_BLOCK_POS.m_82520_(0.5, 0, 0.5), totems.get(0).m_20182_());
        assertEquals(TesseractTotemEntity.PHASE_2_HEALTH, totems.get(0).m_21223_());
        // With the centre totem standing, m_6673_ on the boss returns true for a player's hit.
        assertTrue(boss.m_6673_(hitBy(p)));
    }
}
