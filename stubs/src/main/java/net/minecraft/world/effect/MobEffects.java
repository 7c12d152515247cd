// Stand-in for net.minecraft.world.effect.MobEffects (Minecraft 1.20.1).
package net.minecraft.world.effect;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
/**
 * Declares only five of the game's effects.
 */
public class MobEffects {
    public static final MobEffect f_19591_ = register("slow_falling", true);
    public static final MobEffect f_19597_ = register("slowness", false);
    public static final MobEffect f_19599_ = register("mining_fatigue", false);
    public static final MobEffect f_19604_ = register("nausea", false);
    public static final MobEffect f_19610_ = register("blindness", false);
    private static MobEffect register(String id, boolean beneficial) { return BuiltInRegistries.MOB_EFFECT.register(new ResourceLocation(id), new MobEffect(id, beneficial)); }
}
