// Stand-in for net.minecraft.tags.DamageTypeTags (Minecraft 1.20.1): the tags the mod names.
package net.minecraft.tags;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
public final class DamageTypeTags {
    private static TagKey<DamageType> create(String id) { return TagKey.m_203882_(Registries.DAMAGE_TYPE, new ResourceLocation(id)); }
    public static final TagKey<DamageType> f_268484_ = create("is_fall"); // id not confirmed
    public static final TagKey<DamageType> f_268524_ = create("is_projectile");
}
