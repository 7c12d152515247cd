/*
 * Declares the mod's sound events through a Forge DeferredRegister under the immortal_bosses
 * namespace, and keeps a RegistryObject handle for each one. Every handle comes from
 * registerSound, which queues a supplier on SOUND_EVENTS. Nothing is created until register
 * attaches SOUND_EVENTS to an event bus and that bus fires the registry event. The nested
 * VoiceActing enum pairs the fourteen voice handles with a subtitle text and a set of duration
 * values, so a voice line's sound, text and timing come from one constant.
 */
package ru.rennovik.immortal_bosses.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    /**
     * This field must stay above every field that calls registerSound. Static fields initialize
     * from top to bottom, so a handle declared earlier would call register on a still-null
     * SOUND_EVENTS and fail with a NullPointerException during class initialization.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS.getRegistryName(), "immortal_bosses");

    /**
     * Each name passed to registerSound becomes the registry path, and with the immortal_bosses
     * namespace it also forms the sound's ResourceLocation; for example, voice_1 yields
     * immortal_bosses:voice_1. Names must be unique within SOUND_EVENTS, because DeferredRegister
     * rejects a second registration under the same name.
     */
    public static final RegistryObject<SoundEvent> VOICE_1 = registerSound("voice_1");
    public static final RegistryObject<SoundEvent> VOICE_2 = registerSound("voice_2");
    public static final RegistryObject<SoundEvent> VOICE_3 = registerSound("voice_3");
    public static final RegistryObject<SoundEvent> VOICE_4 = registerSound("voice_4");
    public static final RegistryObject<SoundEvent> VOICE_5 = registerSound("voice_5");
    public static final RegistryObject<SoundEvent> VOICE_6 = registerSound("voice_6");
    public static final RegistryObject<SoundEvent> VOICE_7 = registerSound("voice_7");
    public static final RegistryObject<SoundEvent> VOICE_8 = registerSound("voice_8");
    public static final RegistryObject<SoundEvent> VOICE_9 = registerSound("voice_9");
    public static final RegistryObject<SoundEvent> VOICE_10 = registerSound("voice_10");
    public static final RegistryObject<SoundEvent> VOICE_11 = registerSound("voice_11");
    public static final RegistryObject<SoundEvent> VOICE_12 = registerSound("voice_12");
    public static final RegistryObject<SoundEvent> VOICE_13 = registerSound("voice_13");
    public static final RegistryObject<SoundEvent> VOICE_14 = registerSound("voice_14");

    /**
     * In every constant, the duration array holds one entry per newline-separated line of the
     * text, and multi-entry arrays are in ascending order. VOICE2, for instance, has four lines
     * and the values 8, 20, 35 and 45, while VOICE3 has one line and the single value 9.
     */
    public enum VoiceActing {
        VOICE1(VOICE_1, new int[]{7, 13}, "Кажется, что каждый новый путь приводит тебя ко мне. Возможно, тебе стоит задать себе один простой вопрос.\nДостаточно ли я силен, чтобы пройти последнее испытание?"),
        VOICE2(VOICE_2, new int[]{8, 20, 35, 45}, "Ты проделал такой путь, чтобы узнать кто я и зачем создал этот мир, поэтому ты вправе узнать правду...\nКогда то давно я создал идеальный мир где все существа жили в мире и гармонии, не было ни болезней, ни убийств, ни насилия.\nМой код был идеален...слишком идеален. Но кто бы мог подумать, что одно изменение в переменной моего уравнения создаст вирус, который медленно начнет уничтожать мой идеальный новый мир.\nТвое появление вселило в меня надежду, что ты сможешь все изменить и воссоздать тот самый утопичный мир.\n"),
        VOICE3(VOICE_3, 9, "Я наблюдал за тобой с самого начала...теперь я вижу, что ты достоин сразиться с ним.\n"),
        VOICE4(VOICE_4, new int[]{10, 20}, "Ты проделал большой путь чтобы попасть в мое измерение, кто бы мог подумать, что ты потратишь Сердце Мироздания ради встречи со мной...\nНе переживай, в награду за прохождение последнего испытания ты получишь нечто большее, чем просто бессмертие.\n"),
        VOICE5(VOICE_5, 3, "Узри мое последнее творение!\n"),
        VOICE6(VOICE_6, 7, "Какая прекрасная картина...возможно, это мое лучшее творение!\n"),
        VOICE7(VOICE_7, 11, "Все то к чему ты готовился, стало бессмысленным. Тессеракт игнорирует любую броню и получает ограниченный урон.\n"),
        VOICE8(VOICE_8, 6, "Поздравляю тебя, Избранный! Ты прошел мое последнее испытание!\n"),
        VOICE9(VOICE_9, 5, "Один из трех есть...осталось совсем немного.\n"),
        VOICE10(VOICE_10, 6, "Не забывай, что ты можешь в любой момент перепройти мое испытание.\n"),
        VOICE11(VOICE_11, new int[]{10, 14}, "Ты достиг многого в этом мире, я был счастлив наблюдать за твоими взлетами и падениями, за тем как ты добивался своих целей, но мне пора уходить...\nЭто еще не конец...\n"),
        VOICE12(VOICE_12, 7, "Я наблюдаю за многими, но ты произвел на меня неизгладимое впечатление.\n"),
        VOICE13(VOICE_13, 5, "Не думай, что это испытание такое простое...\n"),
        VOICE14(VOICE_14, 8, "Гиперпространство - это твой идеальный мир, где ты можешь начать все с чистого листа.\n");

        private final RegistryObject<SoundEvent> sound;
        /**
         * For every constant shown, this array is non-null and has at least one element, because
         * the single-int constructor wraps its value.
         */
        private final int[] duration;
        private final String text;

        /**
         * The one-line constants use this constructor. It wraps the single duration in a
         * one-element array, so getDuration returns an array for every constant; for VOICE5, the
         * value 3 becomes {3}.
         */
        VoiceActing(RegistryObject<SoundEvent> sound, int duration, String text) {
            this.sound = sound;
            this.duration = new int[]{duration};
            this.text = text;
        }

        /**
         * The multi-line constants use this constructor, and it stores the given array as it is,
         * without copying it.
         */
        VoiceActing(RegistryObject<SoundEvent> sound, int[] duration, String text) {
            this.sound = sound;
            this.duration = duration;
            this.text = text;
        }

        public RegistryObject<SoundEvent> getSound() {
            return sound;
        }

        /**
         * Returns the stored array itself rather than a copy. Its length is the number of lines in
         * the matching text, as described on the enum.
         */
        public int[] getDuration() {
            return duration;
        }

        /**
         * The text keeps its embedded \n separators. Every constant except VOICE1 also ends with
         * one.
         */
        public String getText() {
            return text;
        }
    }

    /**
     * The effect and music sounds below use the same registerSound path as the voice handles, and
     * VoiceActing does not refer to them.
     */
    public static final RegistryObject<SoundEvent> FLASH1 = registerSound("flash_1");
    public static final RegistryObject<SoundEvent> FLASH2 = registerSound("flash_2");

    public static final RegistryObject<SoundEvent> AMBIENT1 = registerSound("ambient_1");
    public static final RegistryObject<SoundEvent> AMBIENT2 = registerSound("ambient_2");
    public static final RegistryObject<SoundEvent> AMBIENT3 = registerSound("ambient_3");
    public static final RegistryObject<SoundEvent> SUMMON_BOSS = registerSound("summon_boss");
    public static final RegistryObject<SoundEvent> BIG_SWING = registerSound("big_swing");
    public static final RegistryObject<SoundEvent> BOSS_AEGISBARRAGE = registerSound("boss_aegisbarrage");
    public static final RegistryObject<SoundEvent> BOSS_AMBIENT_1 = registerSound("boss_ambient_1");
    public static final RegistryObject<SoundEvent> BOSS_AMBIENT_2 = registerSound("boss_ambient_2");
    public static final RegistryObject<SoundEvent> BOSS_AMBIENT_3 = registerSound("boss_ambient_3");
    public static final RegistryObject<SoundEvent> BOSS_BEAM1 = registerSound("boss_beam1");
    public static final RegistryObject<SoundEvent> BOSS_BEAM2 = registerSound("boss_beam2");
    public static final RegistryObject<SoundEvent> BOSS_EXPLOSION = registerSound("boss_explosion");
    public static final RegistryObject<SoundEvent> BOSS_FIRE = registerSound("boss_fire");
    public static final RegistryObject<SoundEvent> BOSS_FLASH = registerSound("boss_flash");
    public static final RegistryObject<SoundEvent> BOSS_HEAL = registerSound("boss_heal");
    public static final RegistryObject<SoundEvent> BOSS_HIT_1 = registerSound("boss_hit_1");
    public static final RegistryObject<SoundEvent> BOSS_HIT_2 = registerSound("boss_hit_2");
    public static final RegistryObject<SoundEvent> BOSS_SHIELDBASH = registerSound("boss_shieldbash");
    public static final RegistryObject<SoundEvent> BOSS_SLASH = registerSound("boss_slash");
    public static final RegistryObject<SoundEvent> BOSS_SLASH_1 = registerSound("boss_slash_1");
    public static final RegistryObject<SoundEvent> BOSS_SLASH_2 = registerSound("boss_slash_2");
    public static final RegistryObject<SoundEvent> BOSS_SMASH = registerSound("boss_smash");
    public static final RegistryObject<SoundEvent> BOSS_SNARE = registerSound("boss_snare");
    public static final RegistryObject<SoundEvent> BOSS_STRIKE = registerSound("boss_strike");
    public static final RegistryObject<SoundEvent> METEOR_EXPLOSION_1 = registerSound("meteor_explosion_1");
    public static final RegistryObject<SoundEvent> METEOR_EXPLOSION_2 = registerSound("meteor_explosion_2");
    public static final RegistryObject<SoundEvent> METEOR_FALL = registerSound("meteor_fall");
    public static final RegistryObject<SoundEvent> SHIELD_FORM = registerSound("shield_form");
    public static final RegistryObject<SoundEvent> SMALL_SWING = registerSound("small_swing");
    public static final RegistryObject<SoundEvent> BOSS_SUMMON = registerSound("boss_summon");
    public static final RegistryObject<SoundEvent> BOSS_BLOCK_ATTACK = registerSound("boss_block_attack");
    public static final RegistryObject<SoundEvent> FIREBALL = registerSound("fireball");
    public static final RegistryObject<SoundEvent> SHIELD_BRAKE = registerSound("shield_brake");
    public static final RegistryObject<SoundEvent> METEOR_CREATION = registerSound("meteor_creation");
    public static final RegistryObject<SoundEvent> BOSS_DEATH = registerSound("boss_death");
    public static final RegistryObject<SoundEvent> VOID_PORTAL = registerSound("void_portal");
    public static final RegistryObject<SoundEvent> BATTLE_MUSIC = registerSound("battle_music");

    /**
     * Queues a supplier rather than a SoundEvent: DeferredRegister calls it only while the sound
     * registry is being filled, and from then on the returned RegistryObject resolves to the
     * created SoundEvent. The lambda captures name, so each sound's location matches its registry
     * name.
     */
    private static RegistryObject<SoundEvent> registerSound(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("immortal_bosses", name)));
    }

    /**
     * Attaches SOUND_EVENTS to the given bus so that the queued suppliers run during registration.
     * Without this call, none of the sounds above are created and their handles cannot be
     * resolved. Forge rejects attaching the same DeferredRegister to a second bus.
     */
    public static void register(IEventBus bus) {
        SOUND_EVENTS.register(bus);
    }

}
