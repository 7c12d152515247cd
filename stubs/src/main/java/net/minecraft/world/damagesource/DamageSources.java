// Stand-in for net.minecraft.world.damagesource.DamageSources (Minecraft 1.20.1).
package net.minecraft.world.damagesource;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
public class DamageSources {
    private final Map<ResourceKey<DamageType>, DamageType> types = new HashMap<>();
    public DamageSources() {
        types.put(DamageTypes.f_268433_, new DamageType("generic"));
        types.put(DamageTypes.f_268515_, new DamageType("magic"));
        types.put(DamageTypes.GENERIC_KILL, new DamageType("genericKill"));
        types.put(DamageTypes.FALL, new DamageType("fall"));
        types.put(DamageTypes.EXPLOSION, new DamageType("explosion"));
    }
    /**
     * An unknown key gets a new type named by its path, which is then cached, where the game's
     * registry lookup throws.
     */
    public DamageType type(ResourceKey<DamageType> key) { return types.computeIfAbsent(key, k -> new DamageType(k.m_135782_().m_135815_())); }
    private DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) { return new DamageSource(type(key), direct, causing); }
    public DamageSource generic() { return source(DamageTypes.f_268433_, null, null); }
    public DamageSource magic() { return source(DamageTypes.f_268515_, null, null); }
    public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL, null, null); }
    public DamageSource m_269093_(net.minecraft.world.level.Explosion e) { return source(DamageTypes.EXPLOSION, e == null ? null : e.source, e == null ? null : e.source); } // explosion
    public DamageSource playerAttack(Entity player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }
    public DamageSource fall() { return source(DamageTypes.FALL, null, null); }
}
