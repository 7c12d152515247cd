// Stand-in for net.minecraft.world.damagesource.DamageSource (Minecraft 1.20.1).
package net.minecraft.world.damagesource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
public class DamageSource {
    private final DamageType type; private final Entity directEntity, causingEntity;
    public DamageSource(DamageType type, Entity directEntity, Entity causingEntity) { this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity; }
    public DamageType m_269415_() { return type; } // type
    /**
     * Reads the set on the type, not the registry's tag data.
     */
    public boolean m_269533_(TagKey<DamageType> tag) { return type.tags.contains(tag); } // is(tag)
    public Entity m_7639_() { return causingEntity; } // getEntity
    public Entity m_7640_() { return directEntity; } // getDirectEntity
    public String m_19385_() { return type.f_268677_(); } // getMsgId
    @Override public String toString() { return "DamageSource (" + type.f_268677_() + ")"; }
}
