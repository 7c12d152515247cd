/*
 * Implements a GeckoLib-animated, villager-style merchant that takes players through a three-stage
 * voiced dialogue before it opens an ArchitectMenu trading screen whose offers are paid in
 * ENLIGHTENMENT_STAR items. Interacting raises dialogueStage and calls handleSpeak, which times
 * SPEAK_ANIMATION from the voice line and sends a C_VoicePacket to players within 120 blocks. Each
 * tick advances animationHandler and, on a ServerLevel, runs the greeting, the ambient sounds and
 * the farewell check. Most actions are gated on animationHandler state, so talking, trading,
 * summoning and teleporting do not overlap. dialogueStage is kept in NBT, and afterKillBoss moves
 * it straight to completion.
 */
package ru.rennovik.immortal_bosses.entity;

import com.google.common.collect.ImmutableMap;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.rennovik.immortal_bosses.Config;
import ru.rennovik.immortal_bosses.ImmortalBosses;
import ru.rennovik.immortal_bosses.advancements.DefeatInTimeTrigger;
import ru.rennovik.immortal_bosses.advancements.DefeatTrigger;
import ru.rennovik.immortal_bosses.advancements.NoDamageDefeatTrigger;
import ru.rennovik.immortal_bosses.gui.menu.ArchitectMenu;
import ru.rennovik.immortal_bosses.handlers.AudioHandler;
import ru.rennovik.immortal_bosses.network.C_VoicePacket;
import ru.rennovik.immortal_bosses.network.ctx.PacketHandler;
import ru.rennovik.immortal_bosses.registry.ModBlocks;
import ru.rennovik.immortal_bosses.registry.ModEntities;
import ru.rennovik.immortal_bosses.registry.ModItems;
import ru.rennovik.immortal_bosses.registry.ModSounds;
import ru.rennovik.immortal_bosses.utils.AdvancementUtil;
import ru.rennovik.immortal_bosses.utils.AnimationHandler;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.keyframe.event.CustomInstructionKeyframeEvent;
import software.bernie.geckolib.core.keyframe.event.SoundKeyframeEvent;
import software.bernie.geckolib.util.ClientUtils;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ArchitectEntity extends AbstractVillager implements AnimatedEntity, Merchant, MenuProvider {
    /**
     * One GeckoLib cache per entity, handed out by getAnimatableInstanceCache.
     */
    protected final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private static final RandomSource RANDOM = RandomSource.m_216327_();
    /**
     * Holds the timed animations; it is advanced every tick in m_8119_, and its state gates
     * stillValidScreen, isDialogProcess, helloHandlerAnimation and ambientSoundsPlay.
     */
    private final AnimationHandler animationHandler = new AnimationHandler(this);

    private static final RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation HELLO_ANIMATION = RawAnimation.begin().thenPlay("hello");
    /**
     * The number given to some animations is passed to AnimationHandler.Animation; SPEAK_ANIMATION
     * gets none and is given its length on each call instead, from the voice duration in
     * handleSpeak.
     */
    private static final AnimationHandler.Animation TELEPORTATION_ANIMATION = new AnimationHandler.Animation("teleportation", 18);
    private static final AnimationHandler.Animation SPEAK_ANIMATION = new AnimationHandler.Animation("speaks");
    public static final AnimationHandler.Animation BOSS_SUMMONING_ANIMATION = new AnimationHandler.Animation("boss_summoning", 210);
    public static final AnimationHandler.Animation APPEARANCE_ANIMATION = new AnimationHandler.Animation("appearance", 18);

    /**
     * Counts down by one per tick, and only on ticks with no animation running, so a greeting
     * waits at least HELLO_COOLDOWN_TICKS idle ticks before it can repeat.
     */
    private int helloCooldown = 0;
    private static final int HELLO_COOLDOWN_TICKS = 1200;
    /**
     * Holds the previous tick's range result, so a greeting fires on the step from out of range to
     * in range and not on every tick a player stays near.
     */
    private boolean playerInRange = false;
    private static final double HELLO_DETECTION_RANGE = 20.0;

    /**
     * Indexed by RANDOM.m_188503_(3) in ambientSoundsPlay, so the literal 3 there has to match
     * this array's length.
     */
    private final SoundEvent[] ambientSounds = {
        ModSounds.AMBIENT1.get(),
        ModSounds.AMBIENT2.get(),
        ModSounds.AMBIENT3.get()
    };
    /**
     * Read at index dialogueStage-1 after the increment in handleDialog, so stages 1, 2 and 3 play
     * entries 0, 1 and 2; isDialogCompleted stops the dialogue at 3, keeping the index inside the
     * array.
     */
    private final ModSounds.VoiceActing[] actionVoices = {
        ModSounds.VoiceActing.VOICE1,
        ModSounds.VoiceActing.VOICE2,
        ModSounds.VoiceActing.VOICE3
    };

    /**
     * 0 means no dialogue yet, 1 and 2 mean part-way through, and 3 or more means complete and
     * trading allowed; it is saved as a byte under "DialogueStage".
     */
    private byte dialogueStage = 0;

    /**
     * Arguments are price, count, maxUses, experience and priceMultiplier; for example the
     * HYPERCUBE entry costs 3 ENLIGHTENMENT_STAR for one HYPERCUBE, with one use and no
     * experience.
     */
    private static final VillagerTrades.ItemListing[] TRADE_OFFER_FACTORY = {
        new SellItemFactory(ModBlocks.PETRICITE_PEDESTAL.get().m_5456_(), 1, 1, 1, 0, 0.05F),
        new SellItemFactory(ModItems.HYPERCUBE.get(), 3, 1, 1, 0, 0.05F),
        new SellItemFactory(ModItems.NON_EUCLIDEAN_ROBE.get(), 5, 1, 1, 0, 0.05F),
        new SellItemFactory(ModItems.NON_EUCLIDEAN_STAFF.get(), 5, 1, 1, 0, 0.05F)
    };

    /**
     * Only key 1 is read, by m_7604_; listings stored under other keys never become offers.
     */
    public static final Int2ObjectMap<VillagerTrades.ItemListing[]> CUSTOM_VILLAGER_TRADES =
      new Int2ObjectOpenHashMap<>(ImmutableMap.of(
        1, TRADE_OFFER_FACTORY
      ));

    private final Map<UUID, int[]> playerTradeUses = new ConcurrentHashMap<>();

    /**
     * The "trigger" controller starts on an empty RawAnimation, so it plays nothing until an
     * animation is triggered by name; the speak animation loops, while teleportation, appearance
     * and boss summoning play once.
     */
    private AnimationController<ArchitectEntity> triggerController = new AnimationController<>(this, "trigger", 5, state -> state.setAndContinue(RawAnimation.begin()))
      .triggerableAnim("hello", HELLO_ANIMATION)
      .triggerableAnim("speaks", SPEAK_ANIMATION.getRawAnimationThenLoop())
      .triggerableAnim(TELEPORTATION_ANIMATION.name(), TELEPORTATION_ANIMATION.getRawAnimationThenPlay())
      .triggerableAnim(APPEARANCE_ANIMATION.name(), APPEARANCE_ANIMATION.getRawAnimationThenPlay())
      .triggerableAnim(BOSS_SUMMONING_ANIMATION.name(), BOSS_SUMMONING_ANIMATION.getRawAnimationThenPlay())
      .setCustomInstructionKeyframeHandler(this::onInstructionKeyframe)
      .setSoundKeyframeHandler(this::onSoundKeyframe);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Uses the registered ARCHITECT type, for code that only has a Level at hand.
     */
    public ArchitectEntity(Level level) {
        this(ModEntities.ARCHITECT.get(), level);
    }

    /**
     * Lets the next interaction skip the dialogue and open trading directly, because
     * isDialogCompleted is true from 3 up.
     */
    public void afterKillBoss(){
        dialogueStage = 3;
    }

    /**
     * The counterpart of getOffersTag: it rebuilds MerchantOffers from a tag and stores them
     * through the m_6255_ override below, which assigns the field directly.
     */
    public void restoreAssortment(CompoundTag tagOffers){
        MerchantOffers newOffers = new MerchantOffers(tagOffers);
        this.m_6255_(newOffers);
    }

    /**
     * Serialises the current offers; openTradingScreen writes this tag into the screen-opening
     * buffer.
     */
    public CompoundTag getOffersTag(){
        return this.m_6616_().m_45388_();
    }

    /**
     * Each time an instance is built on a ServerLevel, every TesseractEntity cube and totem in
     * that level is cleared.
     */
    public ArchitectEntity(EntityType<? extends AbstractVillager> pEntityType, Level level) {
        super(pEntityType, level);
        this.m_21530_();
        if(level instanceof ServerLevel serverLevel){
            TesseractEntity.clearAllCubes(serverLevel);
            TesseractEntity.clearAllTotems(serverLevel);
        }
    }

    /**
     * Handles only main-hand calls while the level's f_46443_ flag is false. Every other call, and
     * a completed dialogue whose screen check fails, falls through to super.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!this.m_9236_().f_46443_ && hand == InteractionHand.MAIN_HAND) {
            if(isDialogCompleted() && stillValidScreen(player)) {
                openTradingScreen(player);
                return InteractionResult.CONSUME;
            }

            // Example: at stage 0, handleDialog raises the stage to 1 and speaks actionVoices[0];
            // a click while that line is still playing changes nothing in handleDialog but still
            // returns SUCCESS.
            if(dialogueStage < 3){
                handleDialog();
                return InteractionResult.SUCCESS;
            }
        }

        return super.m_6071_(player, hand);
    }
    /**
     * True only when neither the speak nor the summoning animation is active, m_7962_() is this
     * player or null, and m_6084_() holds; one player's open trade blocks any other player.
     */
    public boolean stillValidScreen(Player player){
        return !getAnimationHandler().isAnimationActiveAny(SPEAK_ANIMATION, BOSS_SUMMONING_ANIMATION) && (m_7962_() == player || m_7962_() == null) && m_6084_();
    }
    /**
     * Ignores the call while a line is being spoken or once the dialogue is complete, so clicking
     * quickly cannot skip a line.
     */
    void handleDialog(){
        if(!isDialogProcess() && !isDialogCompleted()){
            if(this.m_9236_() instanceof ServerLevel serverLevel){
                dialogueStage++;
                ModSounds.VoiceActing voice = actionVoices[dialogueStage-1];

                handleSpeak(serverLevel, voice, e -> {});
            }
        }
    }
    /**
     * Example: a voice whose duration array ends in 7 gives 7*20 = 140 ticks of SPEAK_ANIMATION,
     * after which handleEndSpeak is passed on to AnimationHandler.
     */
    void handleSpeak(ServerLevel serverLevel, ModSounds.VoiceActing voiceActing, Consumer<AnimatedEntity> handleEndSpeak){
        // The last entry of the voice line durations is its total length in seconds
        int duration = voiceActing.getDuration()[voiceActing.getDuration().length-1]*20;

        getAnimationHandler().triggerAnimation(SPEAK_ANIMATION, duration, handleEndSpeak);

        PacketHandler.sendPacketToNearbyPlayers(serverLevel, m_20183_(),
            120.0, new C_VoicePacket(voiceActing));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        animationHandler.handleAnimationTicks();

        if(this.m_9236_() instanceof ServerLevel serverLevel){
            helloHandlerAnimation();
            ambientSoundsPlay();

            // Once every offer is used up and the required advancements are held, the entity says
            // VOICE11 and then teleports, once: not again while it teleports or once it is gone.
            // This is skipped when Config.STAY_AFTER_REWARDS is set.
            if(m_7962_() instanceof ServerPlayer player && hasPlayerBoughtAllOffersAndAchievement(this,player) && m_6084_()
              && !getAnimationHandler().isAnimationActiveAny(SPEAK_ANIMATION, TELEPORTATION_ANIMATION) && !Config.STAY_AFTER_REWARDS){
                ModSounds.VoiceActing voice = ModSounds.VoiceActing.VOICE11;

                // teleportationAnimation is handed to handleSpeak as its handleEndSpeak callback,
                // chaining the teleport after the farewell line.
                handleSpeak(serverLevel, voice, e -> teleportationAnimation());
            }
        }
    }
    /**
     * Fires when f_19797_ is a multiple of 400 and nothing is animating; the sound is picked at
     * random from the three ambient entries.
     */
    void ambientSoundsPlay(){
        if (f_19797_ % 400 == 0 && !isDialogProcess() && animationHandler.isAnimationEmpty()) {
            m_5496_(ambientSounds[RANDOM.m_188503_(3)], 0.5F, 1.0F);
        }
    }
    /**
     * Once the teleport animation's callback runs, it plays FLASH1 and then calls m_146870_; both
     * the farewell in m_8119_ and bossSummoningAnimation end up here.
     */
    void teleportationAnimation(){
        animationHandler.triggerAnimation(TELEPORTATION_ANIMATION, entity -> {
            this.m_216990_(ModSounds.FLASH1.get());
            this.m_146870_();
        });
    }
    /**
     * Calls AudioHandler for the given player, then plays the summoning animation and ends with a
     * teleport; stillValidScreen refuses trading for as long as it runs.
     */
    public void bossSummoningAnimation(ServerPlayer player){
        AudioHandler.onSummoningBoss(player);
        getAnimationHandler().triggerAnimation(BOSS_SUMMONING_ANIMATION,
        entity -> teleportationAnimation());
    }
    public void appearanceAnimation(){
        getAnimationHandler().triggerAnimation(APPEARANCE_ANIMATION);
        this.m_216990_(ModSounds.FLASH2.get());
    }
    boolean isDialogCompleted(){
        return dialogueStage >= 3;
    }
    boolean isDialogProcess(){
        return getAnimationHandler().isAnimationActive(SPEAK_ANIMATION);
    }

    /**
     * Returns before the cooldown countdown and the range check while any animation runs, so
     * playerInRange keeps its old value during animations.
     */
    void helloHandlerAnimation(){
        if(!getAnimationHandler().isAnimationEmpty()){
            return;
        }
        if (helloCooldown > 0) {
            helloCooldown--;
        }

        // Example: a player at squared distance 300 against 20*20 = 400 counts as in range; with
        // helloCooldown at 0 this triggers "hello" and resets the cooldown to 1200.
        Player closestPlayer = this.m_9236_().m_45930_(this, HELLO_DETECTION_RANGE);
        boolean playerWasInRange = playerInRange;

        if (closestPlayer != null && this.m_20280_(closestPlayer) <= HELLO_DETECTION_RANGE * HELLO_DETECTION_RANGE) {
            playerInRange = true;

            // Greet only when a player newly enters the range
            if (!playerWasInRange && helloCooldown <= 0) {
                triggerAnim("trigger", "hello");
                helloCooldown = HELLO_COOLDOWN_TICKS;
            }
        } else {
            playerInRange = false;
        }
    }

    @Override
    protected void m_8099_() {
        // A single LookAtPlayerGoal at priority 0 with range 25.0F is the only goal added here.
        this.f_21345_.m_25352_(0, new LookAtPlayerGoal(this, Player.class, 25.0F, 1.0F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
          .m_22268_(Attributes.f_22276_, 20.0D)
          .m_22268_(Attributes.f_22279_, 0.0D)
          .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The same "DialogueStage" key is written here and read in m_7378_; the two have to match
        // for the stage to survive a save.
        compound.m_128344_("DialogueStage", dialogueStage);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        dialogueStage = compound.m_128445_("DialogueStage");
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        return null;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // "main" loops IDLE_ANIMATION with a 5-tick transition, and triggerController is added
        // alongside it, so triggered animations run on a separate controller from idle.
        controllers.add(new AnimationController<>(this, "main", 5,
                state -> state.setAndContinue(IDLE_ANIMATION)));
        controllers.add(triggerController);
    }
    /**
     * Logs the keyframe's sound name, but always plays SUMMON_BOSS to the client player, whatever
     * sound the keyframe names; it does nothing when ClientUtils returns no player.
     */
    private void onSoundKeyframe(SoundKeyframeEvent<ArchitectEntity> event) {
        ImmortalBosses.LOGGER.info("Sound played: " + event.getKeyframeData().getSound());
        Player player = ClientUtils.getClientPlayer();
        if(player!=null)player.m_5496_(ModSounds.SUMMON_BOSS.get(), 1, 1);
    }
    private void onInstructionKeyframe(CustomInstructionKeyframeEvent<ArchitectEntity> event ){
        final String instruction = event.getKeyframeData().getInstructions();
        if(instruction.equals("teleportation_end")){

        }
    }

    @Override
    public void m_20256_(Vec3 pDeltaMovement) {}

    @Override
    public boolean m_6573_(Player player) {
        return false;
    }

    // Only the generic kill damage type can hurt the architect
    @Override
    public boolean m_6673_(DamageSource source) {
        return !source.m_269415_().f_268677_().equals("genericKill");
    }

    @Override
    public boolean m_6072_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected void m_7324_(Entity entity) {}

    @Override
    public boolean m_5801_() {
        return false;
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        return false;
    }

    /**
     * Acts only for ServerPlayer callers. Anything that reads this buffer has to read the boolean
     * before the offers tag, matching the write order below.
     */
    private void openTradingScreen(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            this.m_7189_(player);
            boolean isDefeatTesseract = AdvancementUtil.hasAdvancement(serverPlayer, DefeatTrigger.ID);

            NetworkHooks.openScreen(
                serverPlayer,
                this,
                (buf) -> {
                    buf.writeBoolean(isDefeatTesseract);
                    buf.m_130079_(this.getOffersTag());
                }
            );
        }
    }

    @Override
    public void m_6255_(@Nullable MerchantOffers pOffers) {
        // Stores the reference as given, null included, with no copy.
        this.f_35261_ = pOffers;
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        // The DefeatTrigger advancement is checked only for server players; any other Player gets
        // a menu built with false.
        if(player instanceof ServerPlayer serverPlayer){
            return new ArchitectMenu(containerId, playerInventory, this, AdvancementUtil.hasAdvancement(serverPlayer, DefeatTrigger.ID));
        }

        return new ArchitectMenu(containerId, playerInventory, this, false);
    }

    @Override
    protected void m_8058_(MerchantOffer merchantOffer) {
    }

    /**
     * Without a super call, m_45374_ is the only change this method makes to the offer.
     */
    public void m_6996_(MerchantOffer offer) {
        offer.m_45374_();

        if(offer.m_45368_().m_150930_(ModItems.HYPERCUBE.get()) && m_7962_() instanceof ServerPlayer player){
        }
    }

    /**
     * Returns false for an empty offer list, for any offer whose m_45380_() is false, and for any
     * of the three advancements that the player does not hold; only when every check passes does
     * it return true.
     */
    public static boolean hasPlayerBoughtAllOffersAndAchievement(ArchitectEntity merchant, ServerPlayer player){
        MerchantOffers offers = merchant.m_6616_();

        if(offers.isEmpty()) return false;

        for(MerchantOffer offer : offers) {
            if (!offer.m_45380_()) return false;
        }

        SimpleCriterionTrigger<?>[] reqAdvanchemnt = { DefeatTrigger.get(), NoDamageDefeatTrigger.get(), DefeatInTimeTrigger.get() };

        for(SimpleCriterionTrigger<?> adv : reqAdvanchemnt){
            if(!AdvancementUtil.hasAdvancement(player, adv.m_7295_())) return false;
        }

        return true;
    }

    @Override
    public boolean m_7826_() {
        return false;
    }
    @Override
    public @NotNull SoundEvent m_7596_() {
        return SoundEvents.f_271165_;
    }

    @Override
    protected @NotNull SoundEvent m_6068_(boolean pIsYesSound) {
        return SoundEvents.f_271165_;
    }

    @Override
    public void m_35310_() {
    }

    @Override
    public void m_7604_() {
        VillagerTrades.ItemListing[] factories = CUSTOM_VILLAGER_TRADES.get(1);

        for (VillagerTrades.ItemListing factory : factories) {
            MerchantOffer tradeOffer = factory.m_213663_(this, this.f_19796_);
            if (tradeOffer != null) {
                this.m_6616_().add(tradeOffer);
            }
        }
    }

    @Override
    public AnimationHandler getAnimationHandler() {
        return animationHandler;
    }

    /**
     * Pays out a fixed item for ENLIGHTENMENT_STAR items; the entity and RandomSource are ignored,
     * so every call returns a fresh offer with the same values.
     */
    public static class SellItemFactory implements VillagerTrades.ItemListing {
        private final ItemStack sell;
        private final int price;
        private final int count;
        private final int maxUses;
        private final int experience;
        private final float priceMultiplier;

        public SellItemFactory(Item item, int price, int count, int maxUses, int experience, float priceMultiplier) {
            // Only the Item of this stack is used later; the offer builds a new stack of count
            // items from it.
            this.sell = new ItemStack(item);
            this.price = price;
            this.count = count;
            this.maxUses = maxUses;
            this.experience = experience;
            this.priceMultiplier = priceMultiplier;
        }

        @Override
        public @Nullable MerchantOffer m_213663_(Entity entity, RandomSource randomSource) {
            // Example: the NON_EUCLIDEAN_ROBE factory yields 5 ENLIGHTENMENT_STAR for 1 robe, with
            // maxUses 1, 0 experience and a 0.05F multiplier.
            return new MerchantOffer(
                    new ItemStack(ModItems.ENLIGHTENMENT_STAR.get(), this.price),
                    new ItemStack(this.sell.m_41720_(), this.count),
                    this.maxUses,
                    this.experience,
                    this.priceMultiplier
            );
        }
    }
}
