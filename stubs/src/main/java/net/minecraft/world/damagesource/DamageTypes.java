// Stand-in for net.minecraft.world.damagesource.DamageTypes (Minecraft 1.20.1).
package net.minecraft.world.damagesource;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
/**
 * Declares only six of the game's damage type keys.
 */
public interface DamageTypes {
    ResourceKey<DamageType> f_268433_ = key("generic"); // GENERIC
    ResourceKey<DamageType> f_268515_ = key("magic"); // MAGIC
    ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
    ResourceKey<DamageType> FALL = key("fall");
    ResourceKey<DamageType> PLAYER_ATTACK = key("player");
    ResourceKey<DamageType> EXPLOSION = key("explosion");
    static ResourceKey<DamageType> key(String id) { return ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("damage_type")), new ResourceLocation(id)); }
}
