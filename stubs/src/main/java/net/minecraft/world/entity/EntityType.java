// Stand-in for net.minecraft.world.entity.EntityType (Minecraft 1.20.1).
package net.minecraft.world.entity;
import net.minecraft.world.level.Level;
public class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = Builder.<net.minecraft.world.entity.player.Player>m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player"); // PLAYER (players are made by the server, not the factory)
    private final float width, height;
    final boolean fireImmune; private final String name;
    /**
     * The factory and category are dropped here, unlike the game's EntityType, which keeps both
     * for creating entities and for its category getter.
     */
    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune, String name) {
        this.width = width; this.height = height; this.fireImmune = fireImmune; this.name = name;
    }
    public float m_20678_() { return width; } // getWidth
    public float m_20679_() { return height; } // getHeight
    public String m_20675_() { // getDescriptionId: from the registry id once registered
        net.minecraft.resources.ResourceLocation id = net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE.m_7981_(this);
        return "entity." + (id != null ? id.m_135827_() + "." + id.m_135815_() : name.replace(':', '.'));
    }
    @Override public String toString() { return name; }
    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); } // create
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory; private final MobCategory category; private float width = 0.6F, height = 1.8F; private boolean fireImmune;
        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); } // of
        public Builder<T> m_20699_(float w, float h) { width = w; height = h; return this; } // sized
        public Builder<T> m_20719_() { fireImmune = true; return this; } // fireImmune
        /**
         * Returns the builder unchanged, where the game's builder sets its
         * can-spawn-far-from-player flag.
         */
        public Builder<T> m_20714_() { return this; } // canSpawnFarFromPlayer
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, category, width, height, fireImmune, name.contains(":") ? name : "minecraft:" + name); } // build
    }
}
