/*
 * Defines the mod's Forge config spec in three sections (GENERAL, TESSERACT, ARCHITECT) and
 * mirrors its values into plain static fields for fast reads. During static initialization, each
 * section class pushes its own category onto one shared builder, defines range-checked values and
 * pops back out, and only then is SPEC built from the result. When a ModConfigEvent reaches this
 * class on the mod bus, onLoad copies every value into the static fields. It narrows doubles to
 * floats and turns the item list into a set of ResourceLocations. Until that first event, the
 * static fields keep Java defaults: null, 0 and false.
 */
package ru.rennovik.immortal_bosses;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * The annotation registers the class on the mod event bus, so the static onLoad below receives
 * config events without being registered by hand.
 */
@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    /**
     * The three section classes share this builder, and it must exist before they are constructed;
     * declaring it first guarantees that under top-down static initialization.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Declaration order fixes both construction order and the order of sections in the built spec:
     * GENERAL, then TESSERACT, then ARCHITECT.
     */
    public static final GeneralConfig GENERAL = new GeneralConfig(BUILDER);
    public static final TesseractConfig TESSERACT = new TesseractConfig(BUILDER);
    public static final ArchitectConfig ARCHITECT = new ArchitectConfig(BUILDER);

    /**
     * This runs only after the three section objects above have defined their values; moved above
     * them, it would build a spec without those entries.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These are cached copies written only by onLoad. Code that reads them before the first config
     * event gets null, 0 or false instead of the configured values.
     */
    public static Set<ResourceLocation> BLACKLISTED_ITEMS_SET;
    public static int TIME_FOR_CHALLENGE;
    public static boolean STAY_AFTER_REWARDS;

    /**
     * Damage values below are fractions from 0.0 to 1.0 narrowed to float; cooldowns and durations
     * are integers bounded by the matching defineInRange calls.
     */
    public static int MAX_DAMAGE_FOR_TESSERACT;
    public static int HEALTH_FOR_TESSERACT;
    public static int DASH_COOLDOWN;
    public static float DASH_DAMAGE;
    public static float JERK_ATTACK_DAMAGE;
    public static int MIN_COOLDOWN_MELEE;
    public static int MAX_COOLDOWN_MELEE;
    public static float MELEE_DAMAGE;
    public static int SHIELD_COOLDOWN;
    public static int SLAM_COOLDOWN;
    public static float SLAM_DAMAGE;
    public static float SMALL_WAVE_DAMAGE;
    public static int METEOR_SUMMON_COOLDOWN;
    public static int MIN_COOLDOWN_RANGE;
    public static int MAX_COOLDOWN_RANGE;
    public static float RANGE_DAMAGE;
    public static int WAVE_ATTACK_COOLDOWN;
    public static float WAVE_ATTACK_DAMAGE;
    public static int WAVE_ATTACK_GRAVITY_CHANGE_DURATION;

    public static class GeneralConfig {
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> BLACKLISTED_ITEMS;
        public final ForgeConfigSpec.IntValue TIME_FOR_CHALLENGE_CFG;

        public GeneralConfig(ForgeConfigSpec.Builder builder) {
            // Each push must be matched by a pop before the constructor returns; otherwise
            // TESSERACT and ARCHITECT would nest inside GENERAL.
            builder.push("GENERAL");
            // The default of 6000 ticks is 300 seconds at the standard 20 ticks per second, and
            // anything below 20 ticks is outside the accepted range.
            TIME_FOR_CHALLENGE_CFG = builder
                    .comment("Время в тиках, в течение которого нужно победить босса чтобы получить трофей времени.")
                    .defineInRange("time_for_challenge", 6000, 20, Integer.MAX_VALUE);
            // The element validator accepts only String entries. A '#' suffix is allowed in the
            // format, but getBlacklistedItems drops it, so only the part before '#' identifies an
            // item.
            BLACKLISTED_ITEMS = builder
                    .comment("Список предметов, запрещённых в измерении Архитектора. Формат: 'modid:item_name' или 'modid:item_name#tag'")
                    .defineList("blacklisted_items", Arrays.asList(
                            "minecraft:elytra",
                            "enigmaticaddons:chaos_elytra",
                            "enigmaticlegacy:enigmatic_elytra",
                            "enigmaticlegacy:the_cube",
                            "enigmaticlegacy:enigmatic_item",
                            "enigmaticlegacy:fabulous_scroll"
                    ), obj -> obj instanceof String);
            builder.pop();
        }
    }

    public static class TesseractConfig {
        public final ForgeConfigSpec.IntValue MAX_DAMAGE_FOR_BOSS_CFG;
        public final ForgeConfigSpec.IntValue HEALTH_FOR_BOSS_CFG;
        public final ForgeConfigSpec.IntValue DASH_COOLDOWN_CFG;
        public final ForgeConfigSpec.DoubleValue DASH_DAMAGE_CFG;
        public final ForgeConfigSpec.DoubleValue JERK_ATTACK_DAMAGE_CFG;
        public final ForgeConfigSpec.IntValue MIN_COOLDOWN_MELEE_CFG;
        public final ForgeConfigSpec.IntValue MAX_COOLDOWN_MELEE_CFG;
        public final ForgeConfigSpec.DoubleValue MELEE_DAMAGE_CFG;
        public final ForgeConfigSpec.IntValue SHIELD_COOLDOWN_CFG;
        public final ForgeConfigSpec.IntValue SLAM_COOLDOWN_CFG;
        public final ForgeConfigSpec.DoubleValue SLAM_DAMAGE_CFG;
        public final ForgeConfigSpec.DoubleValue SMALL_WAVE_DAMAGE_CFG;
        public final ForgeConfigSpec.IntValue METEOR_SUMMON_COOLDOWN_CFG;
        public final ForgeConfigSpec.IntValue MIN_COOLDOWN_RANGE_CFG;
        public final ForgeConfigSpec.IntValue MAX_COOLDOWN_RANGE_CFG;
        public final ForgeConfigSpec.DoubleValue RANGE_DAMAGE_CFG;
        public final ForgeConfigSpec.IntValue WAVE_ATTACK_COOLDOWN_CFG;
        public final ForgeConfigSpec.DoubleValue WAVE_ATTACK_DAMAGE_CFG;
        public final ForgeConfigSpec.IntValue WAVE_ATTACK_GRAVITY_CHANGE_DURATION_CFG;

        /**
         * The constructor is private, but Config's static initializer can still call it because
         * the enclosing class can reach private members of its nested classes.
         */
        private TesseractConfig(ForgeConfigSpec.Builder builder) {
            // Categories nest, so dash_cooldown, for example, sits at
            // TESSERACT.PHASE_MELEE.DASH.dash_cooldown; each inner push below is paired with a pop
            // that closes it.
            builder.push("TESSERACT");
            MAX_DAMAGE_FOR_BOSS_CFG = builder
                    .comment("Максимальный урон получаемый тессерактом")
                    .defineInRange("max_damage", 10, 1, Integer.MAX_VALUE);
            HEALTH_FOR_BOSS_CFG = builder
                    .comment("Изначальное здоровье тессеракта")
                    .defineInRange("base_health", 360, 60, Integer.MAX_VALUE);

            builder.push("PHASE_MELEE");
            builder.push("DASH");
            DASH_COOLDOWN_CFG = builder
                    .comment("Откат способности рывка тессеракта")
                    .defineInRange("dash_cooldown", 200, 20, Integer.MAX_VALUE);
            // The value is stored as a fraction between 0.0 and 1.0, so the default 0.2
            // corresponds to the 20 percent the comment speaks of.
            DASH_DAMAGE_CFG = builder
                    .comment("Сколько урона в процентах наносит тессеракт пока он находится в состоянии рывка")
                    .defineInRange("dash_damage", 0.2, 0.0, 1.0);
            JERK_ATTACK_DAMAGE_CFG = builder
                    .comment("Сколько урона в процентах наносит тессеракт когда происходит атака после рывка")
                    .defineInRange("jerk_attack_damage", 0.4, 0.0, 1.0);
            builder.pop();

            builder.push("MELEE_ATTACK");
            // Unlike the other cooldowns here, both melee cooldown bounds accept 0 as their lower
            // limit.
            MIN_COOLDOWN_MELEE_CFG = builder
                    .comment("Минимальный откат ближней атаки тессеракта")
                    .defineInRange("min_cooldown_melee", 10, 0, Integer.MAX_VALUE);
            MAX_COOLDOWN_MELEE_CFG = builder
                    .comment("Максимальный откат ближней атаки тессеракта")
                    .defineInRange("max_cooldown_melee", 20, 0, Integer.MAX_VALUE);
            MELEE_DAMAGE_CFG = builder
                    .comment("Сколько урона в процентах наносит тессеракт когда использует ближнюю атаку")
                    .defineInRange("melee_damage", 0.25, 0.0, 1.0);
            builder.pop();

            builder.push("SHIELD");
            SHIELD_COOLDOWN_CFG = builder
                    .comment("Откат способности щита тессеракта")
                    .defineInRange("shield_cooldown", 600, 20, Integer.MAX_VALUE);
            builder.pop();

            builder.push("SLAM_ATTACK");
            SLAM_COOLDOWN_CFG = builder
                    .comment("Откат способности удара двумя руками тессеракта")
                    .defineInRange("slam_cooldown", 100, 20, Integer.MAX_VALUE);
            SLAM_DAMAGE_CFG = builder
                    .comment("Сколько урона в процентах наносит тессеракт когда использует удар двумя руками (в центре)")
                    .defineInRange("slam_damage", 0.5, 0.0, 1.0);
            SMALL_WAVE_DAMAGE_CFG = builder
                    .comment("Сколько урона в процентах нанесет волна создаваемая этой способностью")
                    .defineInRange("small_wave_damage", 0.2, 0.0, 1.0);
            builder.pop();

            // This pop closes PHASE_MELEE, so PHASE_RANGED, pushed next, becomes its sibling under
            // TESSERACT.
            builder.pop();

            builder.push("PHASE_RANGED");
            builder.push("METEOR_SUMMON");
            METEOR_SUMMON_COOLDOWN_CFG = builder
                    .comment("Откат способности призыва метеоритов тессеракта")
                    .defineInRange("meteor_summon_cooldown", 400, 20, Integer.MAX_VALUE);
            builder.pop();

            builder.push("RANGE_ATTACK");
            // Both range cooldown bounds share a floor of 20, and the minimum's default of 20
            // already sits on that floor.
            MIN_COOLDOWN_RANGE_CFG = builder
                    .comment("Минимальный откат дальней атаки тессеракта")
                    .defineInRange("min_cooldown_range", 20, 20, Integer.MAX_VALUE);
            MAX_COOLDOWN_RANGE_CFG = builder
                    .comment("Максимальный откат дальней атаки тессеракта")
                    .defineInRange("max_cooldown_range", 40, 20, Integer.MAX_VALUE);
            RANGE_DAMAGE_CFG = builder
                    .comment("Сколько урона в процентах наносит тессеракт когда использует дальнюю атаку")
                    .defineInRange("range_damage", 0.2, 0.0, 1.0);
            builder.pop();

            builder.push("WAVE_ATTACK");
            WAVE_ATTACK_COOLDOWN_CFG = builder
                    .comment("Откат способности энергетическая волна тессеракта")
                    .defineInRange("wave_attack_cooldown", 200, 20, Integer.MAX_VALUE);
            WAVE_ATTACK_DAMAGE_CFG = builder
                    .comment("Сколько урона в процентах наносит энергетическая волна")
                    .defineInRange("wave_attack_damage", 0.3, 0.0, 1.0);
            WAVE_ATTACK_GRAVITY_CHANGE_DURATION_CFG = builder
                    .comment("Через сколько тиков игрока отпустит на землю после попадания в волну")
                    .defineInRange("wave_attack_gravity_change_duration", 120, 20, Integer.MAX_VALUE);
            builder.pop();

            // This pop closes PHASE_RANGED, and the next one closes TESSERACT itself.
            builder.pop();

            // With TESSERACT closed, ARCHITECT, constructed next, lands at the top level beside
            // GENERAL and TESSERACT.
            builder.pop();
        }
    }

    public static class ArchitectConfig {
        public final ForgeConfigSpec.BooleanValue STAY_AFTER_REWARDS_CFG;

        public ArchitectConfig(ForgeConfigSpec.Builder builder) {
            builder.push("ARCHITECT");
            // This is a plain boolean with no range, defaulting to false.
            STAY_AFTER_REWARDS_CFG = builder
                    .comment("Разрешает Архитектору оставаться в мире после того, как игрок получил все награды/купил все предметы.")
                    .define("stay_after_rewards", false);
            builder.pop();
        }
    }

    /**
     * The handler takes the base ModConfigEvent, so it runs for both the Loading and Reloading
     * subtypes and re-reads every value each time. It does not check which config file the event
     * concerns.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event)
    {

        // Each event replaces the set with a new object, so code that kept a reference to an
        // earlier set still sees the old contents.
        BLACKLISTED_ITEMS_SET = getBlacklistedItems();
        TIME_FOR_CHALLENGE = GENERAL.TIME_FOR_CHALLENGE_CFG.get();
        STAY_AFTER_REWARDS = ARCHITECT.STAY_AFTER_REWARDS_CFG.get();

        MAX_DAMAGE_FOR_TESSERACT = TESSERACT.MAX_DAMAGE_FOR_BOSS_CFG.get();
        HEALTH_FOR_TESSERACT = TESSERACT.HEALTH_FOR_BOSS_CFG.get();
        DASH_COOLDOWN = TESSERACT.DASH_COOLDOWN_CFG.get();
        // DoubleValue yields a Double, and floatValue narrows it, so 0.2 becomes the nearest float
        // to 0.2.
        DASH_DAMAGE = TESSERACT.DASH_DAMAGE_CFG.get().floatValue();
        JERK_ATTACK_DAMAGE = TESSERACT.JERK_ATTACK_DAMAGE_CFG.get().floatValue();
        MIN_COOLDOWN_MELEE = TESSERACT.MIN_COOLDOWN_MELEE_CFG.get();
        MAX_COOLDOWN_MELEE = TESSERACT.MAX_COOLDOWN_MELEE_CFG.get();
        MELEE_DAMAGE = TESSERACT.MELEE_DAMAGE_CFG.get().floatValue();
        SHIELD_COOLDOWN = TESSERACT.SHIELD_COOLDOWN_CFG.get();
        SLAM_COOLDOWN = TESSERACT.SLAM_COOLDOWN_CFG.get();
        SLAM_DAMAGE = TESSERACT.SLAM_DAMAGE_CFG.get().floatValue();
        SMALL_WAVE_DAMAGE = TESSERACT.SMALL_WAVE_DAMAGE_CFG.get().floatValue();
        METEOR_SUMMON_COOLDOWN = TESSERACT.METEOR_SUMMON_COOLDOWN_CFG.get();
        MIN_COOLDOWN_RANGE = TESSERACT.MIN_COOLDOWN_RANGE_CFG.get();
        MAX_COOLDOWN_RANGE = TESSERACT.MAX_COOLDOWN_RANGE_CFG.get();
        RANGE_DAMAGE = TESSERACT.RANGE_DAMAGE_CFG.get().floatValue();
        WAVE_ATTACK_COOLDOWN = TESSERACT.WAVE_ATTACK_COOLDOWN_CFG.get();
        WAVE_ATTACK_DAMAGE = TESSERACT.WAVE_ATTACK_DAMAGE_CFG.get().floatValue();
        WAVE_ATTACK_GRAVITY_CHANGE_DURATION = TESSERACT.WAVE_ATTACK_GRAVITY_CHANGE_DURATION_CFG.get();
	}

    /**
     * The method reads the live config value on every call, unlike BLACKLISTED_ITEMS_SET, which
     * holds a snapshot from the last onLoad.
     */
    public static Set<ResourceLocation> getBlacklistedItems() {
        // Results are collected into a Set, so duplicates collapse: "minecraft:elytra" and
        // "minecraft:elytra#x" yield one entry. An empty list gives an empty set.
        return GENERAL.BLACKLISTED_ITEMS.get().stream()
                .map(s -> {
                    try {
                        // The string is cut at the first '#', so "modid:item_name#tag" becomes
                        // "modid:item_name"; an entry without '#' is used whole.
                        String id = s.contains("#") ? s.substring(0, s.indexOf("#")) : s;
                        // An id without a colon takes the minecraft namespace, and characters that
                        // are invalid in a ResourceLocation make the constructor throw.
                        return new ResourceLocation(id);
                    } catch (Exception e) {
                        // A malformed entry becomes null here and the nonNull filter drops it, so
                        // one bad string leaves the rest of the blacklist in force.
                        return null;
                    }
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
    }
}
