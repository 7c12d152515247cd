/*
 * Runs a two-phase arena boss: on the server each tick it advances animations, swaps phases, turns
 * health losses into destroyed cubes and new totems, and ends the fight when no engaged player
 * remains near it. Damage goes through caps and invulnerability checks, and health is held at 1 or
 * more so that death plays out through the DEATH animation, whose callback removes the boss and
 * rewards the players. spawnAt scales health by the number of nearby players and records them as
 * engaged; that list, the phase, the cube count and a merchant tag are kept in synced data or
 * saved NBT. Success and failure both finish by spawning an ArchitectEntity at the arena centre;
 * failure also restores its merchant assortment from the stored tag.
 */
package ru.rennovik.immortal_bosses.entity;

import com.min01.gravityapi.api.GravityChangerAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import ru.rennovik.immortal_bosses.Config;
import ru.rennovik.immortal_bosses.advancements.DefeatInTimeTrigger;
import ru.rennovik.immortal_bosses.advancements.DefeatTrigger;
import ru.rennovik.immortal_bosses.advancements.NoDamageDefeatTrigger;
import ru.rennovik.immortal_bosses.entity.ai.control.NoRotationMoveControl;
import ru.rennovik.immortal_bosses.entity.ai.goals.phase_1.TesseractAggressiveFollowGoal;
import ru.rennovik.immortal_bosses.entity.ai.goals.phase_1.TesseractDashAttackGoal;
import ru.rennovik.immortal_bosses.entity.ai.goals.phase_1.TesseractMeleeAttackGoal;
import ru.rennovik.immortal_bosses.entity.ai.goals.phase_1.TesseractShieldGoal;
import ru.rennovik.immortal_bosses.entity.ai.goals.phase_1.TesseractSlamAttackGoal;
import ru.rennovik.immortal_bosses.entity.ai.goals.phase_2.TesseractMeteorSummonGoal;
import ru.rennovik.immortal_bosses.entity.ai.goals.phase_2.TesseractRangedAttackGoal;
import ru.rennovik.immortal_bosses.entity.ai.goals.phase_2.TesseractWaveAttackGoal;
import ru.rennovik.immortal_bosses.entity.others.TesseractTotemEntity;
import ru.rennovik.immortal_bosses.handlers.AudioHandler;
import ru.rennovik.immortal_bosses.registry.ModBlocks;
import ru.rennovik.immortal_bosses.registry.ModEntities;
import ru.rennovik.immortal_bosses.registry.ModItems;
import ru.rennovik.immortal_bosses.registry.ModSounds;
import ru.rennovik.immortal_bosses.utils.AdvancementUtil;
import ru.rennovik.immortal_bosses.utils.AnimationHandler;
import ru.rennovik.immortal_bosses.utils.Placer;
import ru.rennovik.immortal_bosses.utils.TesseractFightManager;
import ru.rennovik.immortal_bosses.utils.TimeableManager;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TesseractEntity extends Monster implements AnimatedEntity
{
    public static final float BASE_HEALTH = Config.HEALTH_FOR_TESSERACT;
    /**
     * Upper bound on the health multiplier in spawnAt; more players than this still join the fight
     * but add no health.
     */
    public static final int MAX_PLAYERS_FOR_SCALING = 3;
    public static final int SPAWN_RADIUS = 32;
    public static final int ARMOR = 12;
    private final AnimationHandler animationHandler = new AnimationHandler(this);
    public static final BlockPos ARENA_CENTER = new BlockPos(177, 107, 11); // Центр арены
    public static final float ARENA_RADIUS = 16.0f; // Радиус арены
    /**
     * Game time of the last call to the damage handler, blocked hits included; it starts at 0, so
     * the first blocked hit always passes the 40-tick sound check.
     */
    private long lastHitTime;
    /**
     * Merchant data set from outside through setArchitectMerchantTag, saved under Merchant and
     * handed to the spawned architect only when the challenge fails.
     */
    private CompoundTag architectMerchantTag = new CompoundTag();
    /**
     * Indexed by the cube count left after a loss: dropping from 6 cubes to 5 clears index 5, from
     * 2 to 1 clears index 1.
     */
    static BlockPos[] cubesPositions = new BlockPos[]{
        new BlockPos(159, 132, 1),
        new BlockPos(171, 121, -8),
        new BlockPos(181, 122, 5),
        new BlockPos(185, 119, 16),
        new BlockPos(190, 127, 27),
        new BlockPos(164, 129, 21)
    };
    // Фаза 1
    private static final RawAnimation PHASE_1_IDLE_ANIMATION = RawAnimation.begin().thenLoop("phase_1_idle");
    public static final AnimationHandler.Animation PHASE_1_TOTEM_CREATING = new AnimationHandler.Animation("totem_creating", 105);
    public static final AnimationHandler.Animation ENERGY_WAVE = new AnimationHandler.Animation("energy_wave", 100);
    public static final AnimationHandler.Animation BASE_ATTACK = new AnimationHandler.Animation("base_attack", 50);
    public static final AnimationHandler.Animation COMET_SUMMONING = new AnimationHandler.Animation("comet_summoning", 440);

    // Переходной период
    public static final AnimationHandler.Animation TRANSITION_ANIMATION = new AnimationHandler.Animation("phase_2_transition", 50);

    // Фаза 2
    private static final RawAnimation PHASE_2_IDLE_ANIMATION = RawAnimation.begin().thenLoop("phase_2_idle");
    public static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    public static final AnimationHandler.Animation PHASE_2_TOTEM_CREATING = new AnimationHandler.Animation("phase_2_totem_creating", 90);
    public static final AnimationHandler.Animation RIGHT_HAND_ATTACK = new AnimationHandler.Animation("right_hand_attack", 35);
    public static final AnimationHandler.Animation LEFT_HAND_ATTACK = new AnimationHandler.Animation("left_hand_attack", 35);
    public static final AnimationHandler.Animation TWO_HAND_ATTACK = new AnimationHandler.Animation("two_hand_attack", 65);
    public static final AnimationHandler.Animation PROTECTIVE_STANCE = new AnimationHandler.Animation("protective_stance");

    /**
     * The callback passed here triggers JERK, and JERK's own callback triggers JERK_ATTACK, so
     * starting the preparation chains all three animations.
     */
    public static final AnimationHandler.Animation JERK_PREPARATION = new AnimationHandler.Animation("jerk_preparation", 30, (animatedEntity) -> animatedEntity.getAnimationHandler().triggerAnimation(TesseractEntity.JERK));
    public static final AnimationHandler.Animation JERK = new AnimationHandler.Animation("jerk", (animatedEntity)-> animatedEntity.getAnimationHandler().triggerAnimation(TesseractEntity.JERK_ATTACK));
    /**
     * Plays the preparation and the attack as one raw animation on a single trigger instead of the
     * callback chain used by JERK_PREPARATION.
     */
    public static final AnimationHandler.Animation COMPLEX_JERK = new AnimationHandler.Animation("complex_jerk", RawAnimation.begin().thenPlayAndHold("jerk_preparation").thenPlay("jerk_attack"), 20);
    public static final AnimationHandler.Animation JERK_ATTACK = new AnimationHandler.Animation("jerk_attack", 25 );
    public static final AnimationHandler.Animation DEATH = new AnimationHandler.Animation("death", 92);
    /**
     * Cube count worked out from health on the latest tick, and the value written to NBT.
     */
    int cubes;
    /**
     * Previous-tick values used to catch changes: the half-health flip, a drop in cubes, and
     * totems going from present to absent.
     */
    boolean prevIsHalfHealth;
    int prevCubes;
    boolean prevHasActiveTotems;
    private TesseractShieldGoal shieldGoal;
    /**
     * Set once, the first time the target player is below 40% health, and never cleared, so the
     * audio cue plays at most once per boss.
     */
    private boolean playerLessHalfHealth;
    /**
     * Synced so the client-side animation predicate can pick phase idle and walk loops; defaults
     * are set in the synced-data definition method below.
     */
    public static final EntityDataAccessor<Integer> PHASE = SynchedEntityData.m_135353_(TesseractEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> CUBES = SynchedEntityData.m_135353_(TesseractEntity.class, EntityDataSerializers.f_135028_);

    private final List<UUID> engagedPlayers = new ArrayList<>();
    /**
     * Field initializers run after the superclass constructor, so the level is already set; the
     * value is the game time at construction, not 0.
     */
    long lastHealTime = m_9236_().m_46467_();


    /**
     * Marks the boss persistent and replaces both the move and look controls with ones built for
     * this entity.
     */
    public TesseractEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_21530_();
        f_21342_ = new NoRotationMoveControl(this);
        f_21365_ = new LookControl(this);
    }
    protected TesseractEntity(Level pLevel) {
        this(ModEntities.TESSERACT.get(), pLevel);
    }


    @Override
    public void m_8119_() {
        super.m_8119_();

        // Effects are removed before the client check, so this runs on both sides.
        m_21219_(); // босс не держит на себе эффекты

        if (m_9236_().m_5776_()) return;

        animationHandler.handleAnimationTicks();
        // handleHalfHealth fires on each crossing of the half-health line, in either direction.
        if (prevIsHalfHealth != isHalfHealth()) {
            handleHalfHealth();
        }
        prevIsHalfHealth = isHalfHealth();
        // Phase 2 starts only on the tick when totems go from present to gone while at half health
        // or below, so simply reaching half health does not switch phases.
        if (isHalfHealth() && getPhase() == 1 && prevHasActiveTotems && !hasActiveTotems()) {
            handleChangePhase();
        }
        prevHasActiveTotems = hasActiveTotems();

        // Example: with max health 300, del is 50; health 260 gives ceil(5.2)=6 cubes, and 249
        // gives ceil(4.98)=5. The division is in floating point because health is a float.
        int del = (int)Math.ceil(m_21233_() / 6f); // здоровье делится на 6 кубов, на каждый приходится по del хп
        cubes = (int)Math.ceil(m_21223_() / del);
        // prevCubes is 0 on the first tick after creation or load, so no cube is destroyed then.
        // The check against the synced CUBES stops a cube being destroyed twice: if healing lifts
        // cubes from 5 back to 6 while CUBES stays 5, dropping to 5 again fails 5 >= 6.
        if (prevCubes > cubes && prevCubes != 0 && m_20088_().m_135370_(CUBES) >= prevCubes) {
            handleDestroyCube();
        }
        prevCubes = cubes;

        // This runs every tick, so once every engaged player has died, switched to spectator or
        // left the 64-block box, the fight fails and the boss is discarded.
        if (getActiveEngagedPlayersInRadius().isEmpty())
            challengeFailed();

        if (f_19797_ % 10 == 0) {// выводит сообщение каждые 10 тиков
            warnMessageForOutsidePlayers();
        }

        // Only a player target is checked; the cue uses a ratio of current to maximum health.
        if (m_5448_() instanceof ServerPlayer player) {

            float healthRatio = player.m_21223_() / player.m_21233_();
            if (healthRatio < 0.4f && !playerLessHalfHealth) {
                playerLessHalfHealth = true;
                AudioHandler.onPlayerLessHalfHealth(player);
            }
        }
    }

    @Override
    public InteractionResult m_7111_(Player pPlayer, Vec3 pVec, InteractionHand pHand) {
        return super.m_7111_(pPlayer, pVec, pHand);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The boss starts in phase 1 with all six cubes standing.
        this.f_19804_.m_135372_(PHASE, 1);
        this.f_19804_.m_135372_(CUBES, 6);
    }

    protected void m_8099_() {
        // The follow goal goes into one selector, and every attack goal plus the shield goal goes
        // into the other, with lower numbers taking priority.
        this.f_21345_.m_25352_(0, new TesseractAggressiveFollowGoal(this));
        this.f_21346_.m_25352_(0, new TesseractRangedAttackGoal(this));
        this.f_21346_.m_25352_(1, new TesseractWaveAttackGoal(this));
        this.f_21346_.m_25352_(2, new TesseractMeteorSummonGoal(this));
        this.f_21346_.m_25352_(3, new TesseractMeleeAttackGoal(this));
        this.f_21346_.m_25352_(4, new TesseractSlamAttackGoal(this));
        this.f_21346_.m_25352_(5, new TesseractDashAttackGoal(this));
        // Kept in a field because the damage handler calls healFromDamage on it while
        // PROTECTIVE_STANCE is active.
        this.shieldGoal = new TesseractShieldGoal(this);
        this.f_21346_.m_25352_(6, shieldGoal);

    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Damage is blocked during the transition, totem, comet and death animations, while any
        // totem is alive near the arena, and while any nearby player is outside the arena square.
        // Including DEATH keeps later hits from starting a second death.
        return super.m_6673_(source) || animationHandler.isAnimationActiveAny(TRANSITION_ANIMATION, PHASE_1_TOTEM_CREATING, PHASE_2_TOTEM_CREATING,
            COMET_SUMMONING, DEATH) || hasActiveTotems() || !getPlayersOutsideArena().isEmpty();
    }

    void warnMessageForOutsidePlayers() {
        if (!getPlayersOutsideArena().isEmpty()) {
            getPlayersOutsideArena().forEach((pl) -> {
                if (pl instanceof ServerPlayer player) {
                    // Sent to the action bar rather than chat, and repeated every 10 ticks for as
                    // long as the player stays outside.
                    Component msg = Component.m_237113_("Немедленно зайдите в зону арены, чтобы босс перестал быть неуязвимым!").m_130944_(new ChatFormatting[]{ChatFormatting.RED, ChatFormatting.BOLD});
                    player.f_8906_.m_9829_(new ClientboundSetActionBarTextPacket(msg));
                }
            });
        }
    }

    /**
     * Takes the players that getNearbyPlayersForTarget returns within 32 blocks and keeps those
     * whose position fails the square arena test.
     */
    public List<Player> getPlayersOutsideArena() {
        return getNearbyPlayersForTarget().stream()
            .filter(player -> !isInsideArena(player.m_20182_()))
            .collect(Collectors.toList());
    }

    @Override
    public boolean m_6573_(Player player) {
        return false;
    }

    @Override
    public boolean m_6072_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * These empty bodies drop whatever the base class does with the entity or velocity arguments,
     * so the boss cannot be moved this way.
     */
    @Override
    protected void m_7324_(Entity entity) {}

    @Override
    public void m_7334_(Entity pEntity) {}

    @Override
    public void m_5997_(double pX, double pY, double pZ) {}

    boolean isHalfHealth() {
        // Compares against half of the current maximum health, so the threshold moves with the
        // health scaling done in spawnAt.
        return this.m_21223_() <= this.m_21233_() / 2;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The block sound plays only for a hit the boss is immune to, and at most once per 40
        // ticks, because lastHitTime is updated on the next line even for blocked hits.
        if (m_6673_(source) && wasHitAfter(40)) {
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), ModSounds.BOSS_BLOCK_ATTACK.get(), SoundSource.BLOCKS, 2.0F, 1.0F);
        }
        lastHitTime = m_9236_().m_46467_();

        if (getAnimationHandler().isAnimationActive(PROTECTIVE_STANCE)) {
            // Gets the raw amount, before the config cap below, and is called even when the hit is
            // otherwise blocked.
            shieldGoal.healFromDamage(amount);
            // The heal sound is rate-limited to once per 60 ticks; lastHealTime changes only here.
            if (wasNotHealedWithin(60)) {
                m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), ModSounds.BOSS_HEAL.get(), SoundSource.BLOCKS, 2.0F, 1.0F);
                lastHealTime = m_9236_().m_46467_();
            }
        }

        // Only damage whose type id is genericKill skips the cap; it is still held to leave 1
        // health by the check below.
        if (!source.m_269415_().f_268677_().equals("genericKill")) {
            amount = Math.min(amount, Config.MAX_DAMAGE_FOR_TESSERACT);
        }

        // Damage is trimmed so health never goes below 1. Removal happens through the death
        // animation, not through the usual death path. With 5 health and a hit of 8, the amount
        // becomes 4. A blocked hit, one during the death animation included, starts no death.
        if (this.m_21223_() - amount <= 1 && !m_6673_(source)) {
            amount = Math.max(0,this.m_21223_() - 1);
            handleDeath();
        }

        return super.m_6469_(source, amount);
    }

    public boolean wasRecentlyHit(long durationInTicks) {
        return m_9236_().m_46467_() - lastHitTime <= durationInTicks;
    }

    /**
     * True once 40 or more ticks of game time have passed since the last hit; the opposite test to
     * wasRecentlyHit, except that both are true when exactly that many ticks have passed.
     */
    public boolean wasHitAfter(long durationInTicks) {
        return m_9236_().m_46467_() - lastHitTime >= durationInTicks;
    }

    public boolean wasNotHealedWithin(long durationInTicks) {
        // Because lastHealTime is set at construction, the first heal sound needs 60 ticks since
        // spawn unless the game time was 0 at construction.
        return m_9236_().m_46467_() - lastHealTime >= durationInTicks || lastHealTime == 0;
    }

    @Override
    public void m_6667_(DamageSource pDamageSource) {
        super.m_6667_(pDamageSource);
    }

    @Override
    public void m_142687_(RemovalReason pReason) {
        super.m_142687_(pReason);
    }

    public void handleDeath() {
        // The portal sound is scheduled 20 ticks later, while the death sound plays at once.
        TimeableManager.postDelayed(() -> m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), ModSounds.VOID_PORTAL.get(), SoundSource.BLOCKS, 2.0F, 1.0F), 20);

        m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), ModSounds.BOSS_DEATH.get(), SoundSource.BLOCKS, 2.0F, 1.0F);
        // The removal and rewards are in the animation callback, so the boss stays in the world,
        // immune to damage, until DEATH ends. super is used to reach the base removal directly.
        getAnimationHandler().triggerAnimation(DEATH, 100, (entity) -> {
            super.m_142687_(RemovalReason.KILLED);
            challengeSucceed();
        });
    }

    public int getPhase() {
        // Values are 1 or 2 in this class; the animation predicate falls back to an empty
        // animation for anything else.
        return this.f_19804_.m_135370_(PHASE);
    }
    void handleChangePhase() {
        // Only the synced value changes; the goals are expected to read getPhase to pick their
        // attacks.
        this.f_19804_.m_135381_(PHASE, 2);
        animationHandler.triggerAnimation(TRANSITION_ANIMATION);
    }

    void handleHalfHealth() {}

    void handleDestroyCube() {
        // The synced CUBES is lowered here, which is what the check in the tick method compares
        // against.
        this.f_19804_.m_135381_(CUBES, cubes);
        if (m_9236_() instanceof ServerLevel serverLevel) {

            BlockPos cubePos = cubesPositions[cubes];
            Placer.clearCube(serverLevel, cubePos);

            if (m_6084_()) {

                // 6 - cubes is the number of cubes lost so far, so the first loss passes 1 and the
                // third passes 3; totems appear only while the boss is alive.
                TesseractTotemEntity.spawnWithAnimationOnBoss(serverLevel, this, 6 - cubes, getPhase() == 1);

                if (getPhase() == 1)
                    animationHandler.triggerAnimation(PHASE_1_TOTEM_CREATING);
                else if (getPhase() == 2)
                    animationHandler.triggerAnimation(PHASE_2_TOTEM_CREATING);
            }
        }
    }

    public static TesseractEntity spawnAt(ServerLevel level, BlockPos pos) {
        TesseractEntity tesseract = new TesseractEntity(level);
        // Centres the boss on the block horizontally; Y stays at the block's base.
        tesseract.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);

        AABB searchArea = new AABB(pos).m_82400_(SPAWN_RADIUS);
        // Unlike getNearbyPlayers, this search does not exclude creative players, so they also
        // become engaged.
        List<ServerPlayer> nearbyPlayers = level.m_6443_(
            ServerPlayer.class,
            searchArea,
            player -> player.m_6084_() && !player.m_5833_()
        );

        // Clamped to 1..3: no players still gives base health, and 5 players give three times
        // base.
        int playerCount = Math.max(1, Math.min(nearbyPlayers.size(), MAX_PLAYERS_FOR_SCALING));
        float finalHealth = Config.HEALTH_FOR_TESSERACT * playerCount;

        // The maximum is set before the current health, so the new health is not limited by the
        // old maximum.
        tesseract.m_21051_(Attributes.f_22276_).m_22100_(finalHealth);
        tesseract.m_21153_(finalHealth);

        // Every player found is engaged, even beyond the three counted for health.
        for (ServerPlayer player : nearbyPlayers) {
            tesseract.engagedPlayers.add(player.m_20148_());
            TesseractFightManager.startFight(player, tesseract);
        }

        tesseract.m_9236_().m_6263_(null, tesseract.m_20185_(), tesseract.m_20186_(), tesseract.m_20189_(),
            ModSounds.BOSS_SUMMON.get(), SoundSource.BLOCKS, 2.0F, 1.0F);
        level.m_7967_(tesseract);

        // Set after the entity is added to the level.
        GravityChangerAPI.setBaseGravityDirection(tesseract, Direction.DOWN);
        return tesseract;
    }

    public void challengeSucceed() {
        if (m_9236_().m_5776_())
            return;

        List<ServerPlayer> players = getActiveEngagedPlayersInRadius();
        long currentTime = m_9236_().m_46467_();

        // Only engaged players who are still alive, not spectating and within 64 blocks of the
        // boss are rewarded; others get no items and their fight is not ended here.
        for (ServerPlayer player : players) {

            AudioHandler.onPlayerWinBoss(player);
            player.m_150109_().m_150079_(ModItems.ENLIGHTENMENT_STAR.get().m_7968_().m_255036_(3));

            // The trophy is given only when the player lacks the advancement, and the trigger
            // fires afterwards, so each trophy is handed out once per player.
            if (!AdvancementUtil.hasAdvancement(player, DefeatTrigger.ID))
                player.m_150109_().m_150079_(ModBlocks.TROPHY_COG.get().m_5456_().m_7968_().m_255036_(1));
            DefeatTrigger.get().trigger(player);

            if (!TesseractFightManager.hasTakenDamage(player)) {
                if (!AdvancementUtil.hasAdvancement(player, NoDamageDefeatTrigger.ID))
                    player.m_150109_().m_150079_(ModBlocks.TROPHY_HEART.get().m_5456_().m_7968_().m_255036_(1));
                NoDamageDefeatTrigger.get().trigger(player);
            }

            long startTime = TesseractFightManager.getFightStartTime(player);
            // A start time of -1 means the fight manager has no start recorded, and the timed
            // reward is skipped.
            if (startTime != -1 && (currentTime - startTime) <= Config.TIME_FOR_CHALLENGE) {
                if (!AdvancementUtil.hasAdvancement(player, DefeatInTimeTrigger.ID))
                    player.m_150109_().m_150079_(ModBlocks.TROPHY_HOURGLASS.get().m_5456_().m_7968_().m_255036_(1));
                DefeatInTimeTrigger.get().trigger(player);
            }

            TesseractFightManager.endFight(player);
        }

        // The returned architect is not used here; only the failure path restores its assortment.
        backArchitect();
    }

    public void challengeFailed() {
        if (m_9236_() instanceof ServerLevel level) {
            clearAllCubes(level);
            clearAllTotems(level);
            TesseractFightManager.endAllFightsForBoss(this);
            // The stored merchant tag is applied to the new architect so that its trade list comes
            // back after a failed fight.
            backArchitect().restoreAssortment(architectMerchantTag);

            // Cubes, totems and fights are cleaned up before the boss is discarded; on a client
            // level nothing at all happens.
            this.m_146870_();
        }
    }

    public static void clearAllCubes(ServerLevel level) {
        // Clears all six cube positions whatever the current cube count.
        for (BlockPos cubePos : cubesPositions) {
            Placer.clearCube(level, cubePos);
        }
    }

    private ArchitectEntity backArchitect() {
        ArchitectEntity architect = new ArchitectEntity(m_9236_());
        // Prepared with afterKillBoss before being positioned and added to the level, then its
        // appearance animation is started.
        architect.afterKillBoss();

        architect.m_146884_(Vec3.m_82539_(ARENA_CENTER));
        m_9236_().m_7967_(architect);
        architect.appearanceAnimation();

        GravityChangerAPI.setBaseGravityDirection(architect, Direction.DOWN);

        return architect;
    }


    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        SoundEvent[] hitSounds = new SoundEvent[]{
            ModSounds.BOSS_HIT_1.get(),
            ModSounds.BOSS_HIT_2.get()
        };
        // Picks one of the two hit sounds at random on each hurt.
        return hitSounds[this.f_19796_.m_188503_(hitSounds.length)];
    }

    @Override
    public float getStepHeight() {
        return super.getStepHeight();
    }

    @Override
    public int m_8100_() {
        return super.m_8100_();
    }

    @Override
    public void m_6457_(ServerPlayer pServerPlayer) {
        super.m_6457_(pServerPlayer);
    }

    @Override
    public void m_6452_(ServerPlayer pServerPlayer) {
        super.m_6452_(pServerPlayer);
    }

    @Override
    protected void m_7355_(BlockPos pPos, BlockState pState) {
        // Steps are silent during COMPLEX_JERK; the fixed step sound plays at all other times.
        if (!getAnimationHandler().isAnimationActive(COMPLEX_JERK))
            this.m_5496_(SoundEvents.f_12361_, 0.8F, 1.0F);
    }

    private boolean hasActiveTotems() {
        // On the client this is always false.
        if (m_9236_() instanceof ServerLevel serverLevel)
            return !getActiveTotems(serverLevel).isEmpty();
        return false;
    }

    private static List<TesseractTotemEntity> getActiveTotems(ServerLevel level) {
        // The search is a box of 64 blocks around the arena centre, not around the boss, so any
        // living totem there counts, whichever boss made it.
        AABB searchArea = new AABB(ARENA_CENTER).m_82400_(64);
        return level.m_6443_(
            TesseractTotemEntity.class,
            searchArea,
            LivingEntity::m_6084_
        );
    }

    public static void clearAllTotems(ServerLevel level) {
        getActiveTotems(level).forEach(Entity::m_146870_);
    }

    /**
     * Used both to detect a failed fight and to pick who gets rewards.
     */
    private List<ServerPlayer> getActiveEngagedPlayersInRadius() {
        if (m_9236_().m_5776_()) return List.of();

        // The box grows from the boss's bounding box, so it moves with the boss.
        AABB searchArea = this.m_20191_().m_82400_(64);
        return m_9236_().m_6443_(
            ServerPlayer.class,
            searchArea,
            player -> {
                if (!player.m_6084_() || player.m_5833_()) {
                    return false;
                }
                return engagedPlayers.contains(player.m_20148_());
            }
        );
    }

    public List<Player> getNearbyPlayers(double radius) {
        AABB searchArea = this.m_20191_().m_82400_(radius);
        return m_9236_().m_6443_(
            Player.class,
            searchArea,
            player -> player.m_6084_() && !player.m_5833_() && !player.m_7500_()
        );
    }

    public List<Player> getNearbyPlayersForTarget() {
        return getNearbyPlayers(SPAWN_RADIUS);
    }

    public static void placeCube(ServerLevel level, int index) {
        // The index must be within 0..5, the bounds of cubesPositions.
        if (level == null) return;
        BlockPos cubePos = cubesPositions[index];
        Placer.placeCube(level, cubePos);
    }

    public static boolean isInsideArena(Vec3 pos) {
        // The arena is a square, not a circle: only X and Z are compared with the radius and Y is
        // ignored. Example: x 190, z 20 gives dx 13 and dz 9, inside; x 194 gives dx 17, outside.
        double dx = Math.abs(pos.f_82479_ - ARENA_CENTER.m_123341_());
        double dz = Math.abs(pos.f_82481_ - ARENA_CENTER.m_123343_());
        return dx <= ARENA_RADIUS && dz <= ARENA_RADIUS;
    }

    public boolean isInsideArena() {
        return isInsideArena(this.m_20182_());
    }

    public static Vec3 clampToArena(Vec3 pos) {
        // Clamps X and Z into the square; Y is left as it is. Example: (200, 90, -10) becomes
        // (193, 90, -5).
        double x = Mth.m_14008_(pos.f_82479_, ARENA_CENTER.m_123341_() - ARENA_RADIUS, ARENA_CENTER.m_123341_() + ARENA_RADIUS);
        double y = pos.f_82480_;
        double z = Mth.m_14008_(pos.f_82481_, ARENA_CENTER.m_123343_() - ARENA_RADIUS, ARENA_CENTER.m_123343_() + ARENA_RADIUS);
        return new Vec3(x, y, z);
    }

    public void disorientTo(Player player, boolean withRotation) {
        // Both effects last 40 ticks, with amplifiers 3 and 2.
        int duration = 40;
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, 3));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, duration, 2));
        if (withRotation && player instanceof ServerPlayer serverPlayer) {

            float newPitch = player.m_146909_();
            newPitch -= 90;
            newPitch = -90;

            // Adds a random turn of 0 to 360 degrees to the current yaw; the value is not wrapped
            // into a range.
            float randomYaw = player.m_146908_() + player.m_217043_().m_188501_() * 360;

            player.m_146926_(newPitch);
            player.m_146922_(randomYaw);
            // The head rotation is set as well, so head and body face the same way.
            player.m_5616_(randomYaw);

            // Sent so the client takes on the new view; the packet repeats the player's current
            // coordinates, so the player stays where they are.
            ClientboundPlayerPositionPacket rotationPacket = getClientboundPlayerPositionPacket(player, randomYaw, newPitch);

            serverPlayer.f_8906_.m_9829_(rotationPacket);
        }
    }

    @NotNull
    private static ClientboundPlayerPositionPacket getClientboundPlayerPositionPacket(Player player, float randomYaw, float newPitch) {

        // With no relative flags, the client treats every coordinate and angle in the packet as
        // absolute.
        Set<RelativeMovement> flags = Set.of();

        return new ClientboundPlayerPositionPacket(
            player.m_20185_(),
            player.m_20186_(),
            player.m_20189_(),
            randomYaw,
            newPitch,
            flags,
            0
        );
    }


    /**
     * This health is the per-player base; spawnAt multiplies it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        // On top of the base monster attributes this sets armor, a follow range of 64, speed 0.35,
        // full knockback resistance and zero attack damage.
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, Config.HEALTH_FOR_TESSERACT)
            .m_22268_(Attributes.f_22284_, ARMOR)
            .m_22268_(Attributes.f_22277_, 64.0D)
            .m_22268_(Attributes.f_22279_, 0.35D)
            .m_22268_(Attributes.f_22278_, 1.0D)
            .m_22268_(Attributes.f_22281_, 0.0D);
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The main controller loops the idle or walk animation chosen by the predicate, and the
        // trigger controller plays nothing until an animation is triggered by name. Both use a
        // 5-tick transition.
        controllers.add(new AnimationController<>(
            this,
            "main",
            5,
            this::mainAnimationPredicate
        ));
        controllers.add(new AnimationController<>(
            this,
            "trigger",
            5,
            state -> state.setAndContinue(RawAnimation.begin())
        )
            .triggerableAnim("totem_creating", PHASE_1_TOTEM_CREATING.getRawAnimationThenPlay())
            .triggerableAnim("base_attack", BASE_ATTACK.getRawAnimationThenPlay())
            .triggerableAnim("energy_wave", ENERGY_WAVE.getRawAnimationThenPlay())
            .triggerableAnim("comet_summoning", COMET_SUMMONING.getRawAnimationThenPlay())
            .triggerableAnim("phase_2_transition", TRANSITION_ANIMATION.getRawAnimationThenPlay())
            .triggerableAnim("phase_2_totem_creating", PHASE_2_TOTEM_CREATING.getRawAnimationThenPlay())
            .triggerableAnim("right_hand_attack", RIGHT_HAND_ATTACK.getRawAnimationThenPlay())
            .triggerableAnim("left_hand_attack", LEFT_HAND_ATTACK.getRawAnimationThenPlay())
            .triggerableAnim("two_hand_attack", TWO_HAND_ATTACK.getRawAnimationThenPlay())
            .triggerableAnim("protective_stance", PROTECTIVE_STANCE.getRawAnimationThenPlay())
            .triggerableAnim("complex_jerk", COMPLEX_JERK.getRawAnimation())
            .triggerableAnim("jerk_preparation", RawAnimation.begin().thenPlayAndHold("jerk_preparation"))
            .triggerableAnim("jerk", JERK.getRawAnimationThenPlay())
            .triggerableAnim("jerk_attack", JERK_ATTACK.getRawAnimationThenPlay())
            .triggerableAnim(DEATH.name(), DEATH.getRawAnimationThenPlay())
        );
    }

    /**
     * Phase 2 switches between walk and idle by movement; phase 1 uses idle only.
     */
    private PlayState mainAnimationPredicate(AnimationState<TesseractEntity> state) {
        if (getPhase() == 1)
            return state.setAndContinue(PHASE_1_IDLE_ANIMATION);
        else if (getPhase() == 2) {
            if (state.isMoving())
                return state.setAndContinue(WALK);
            return state.setAndContinue(PHASE_2_IDLE_ANIMATION);
        }
        return state.setAndContinue(RawAnimation.begin());
    }

    /**
     * Holds the animation state for this entity, returned to the animation library through
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }


    // DATA PART

    private static final String HALF_HEALTH_NBT = "isHalfHealth";
    private static final String CUBES_NBT = "Cubes";
    private static final String PHASE_NBT = "Phase";
    private static final String MERCHANT_NBT = "Merchant";
    /**
     * The engaged players are saved, so the fight goes on after a reload.
     */
    private static final String ENGAGED_PLAYERS_NBT = "EngagedPlayers";

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);

        // Restoring the previous half-health flag stops a reload from firing handleHalfHealth at
        // once.
        if (compoundTag.m_128441_(HALF_HEALTH_NBT))
            this.prevIsHalfHealth = compoundTag.m_128471_(HALF_HEALTH_NBT);
        if (compoundTag.m_128441_(PHASE_NBT))
            this.f_19804_.m_135381_(PHASE, compoundTag.m_128451_(PHASE_NBT));
        if (compoundTag.m_128441_(CUBES_NBT))
            this.cubes = compoundTag.m_128451_(CUBES_NBT);
        if (compoundTag.m_128441_(MERCHANT_NBT))
            this.architectMerchantTag = compoundTag.m_128469_(MERCHANT_NBT);
        // Type 8 is the NBT string tag. UUIDs are added to the list without clearing it first.
        ListTag engaged = compoundTag.m_128437_(ENGAGED_PLAYERS_NBT, 8);
        for (int i = 0; i < engaged.size(); i++)
            this.engagedPlayers.add(UUID.fromString(engaged.m_128778_(i)));
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);

        // The flag is recomputed from health at save time rather than copied from
        // prevIsHalfHealth.
        compoundTag.m_128379_(HALF_HEALTH_NBT, isHalfHealth());
        compoundTag.m_128405_(CUBES_NBT, cubes);
        compoundTag.m_128405_(PHASE_NBT, this.f_19804_.m_135370_(PHASE));
        compoundTag.m_128365_(MERCHANT_NBT, architectMerchantTag);
        ListTag engaged = new ListTag();
        // UUIDs are saved as strings and read back with UUID.fromString.
        engagedPlayers.forEach(uuid -> engaged.add(StringTag.m_129297_(uuid.toString())));
        compoundTag.m_128365_(ENGAGED_PLAYERS_NBT, engaged);
    }

    @Override
    public AnimationHandler getAnimationHandler() {
        return animationHandler;
    }

    /**
     * The tag is stored as given, saved with the boss, and used only when the challenge fails.
     */
    public void setArchitectMerchantTag(CompoundTag architectMerchantTag) {
        this.architectMerchantTag = architectMerchantTag;
    }
}
