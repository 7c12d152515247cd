// Stand-in for net.minecraft.sounds.SoundEvents (Minecraft 1.20.1): only the sounds the mod names, registered into BuiltInRegistries.
package net.minecraft.sounds;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
/**
 * Declares only these sounds, registered when the class first loads; the game's other sound
 * constants are absent.
 */
public final class SoundEvents {
    private static SoundEvent reg(String id) { ResourceLocation rl = new ResourceLocation(id); return BuiltInRegistries.SOUND_EVENT.register(rl, SoundEvent.m_262824_(rl)); }
    private static Holder.Reference<SoundEvent> regHolder(String id) { reg(id); return BuiltInRegistries.SOUND_EVENT.m_246971_(ResourceKey.m_135785_(Registries.SOUND_EVENT, new ResourceLocation(id))); }
    public static final SoundEvent f_11679_ = reg("item.armor.equip_netherite");
    public static final SoundEvent f_11852_ = reg("entity.enderman.teleport");
    public static final SoundEvent f_12018_ = reg("entity.item.break");
    public static final SoundEvent f_12107_ = reg("item.lodestone_compass.lock");
    public static final SoundEvent f_12286_ = reg("block.portal.ambient");
    public static final SoundEvent f_12287_ = reg("block.portal.travel");
    public static final SoundEvent f_12288_ = reg("block.portal.trigger");
    public static final SoundEvent f_12361_ = reg("entity.silverfish.step");
    public static final Holder.Reference<SoundEvent> f_12490_ = regHolder("ui.button.click");
    public static final SoundEvent f_12497_ = reg("ui.toast.in");
    public static final SoundEvent f_271165_ = reg("intentionally_empty");
}
