// Stand-in for net.minecraft.network.syncher.SynchedEntityData (Minecraft 1.20.1): values by accessor id.
package net.minecraft.network.syncher;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.world.entity.Entity;
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();
    public SynchedEntityData(Entity entity) { this.entity = entity; }
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) { // defineId
        int id = -1;
        if (LAST_ID.containsKey(clazz)) id = LAST_ID.get(clazz);
        else for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) if (LAST_ID.containsKey(c)) { id = LAST_ID.get(c); break; }
        // Ids have no upper bound here; the game throws for ids above 254.
        LAST_ID.put(clazz, ++id);
        return new EntityDataAccessor<>(id, serializer);
    }
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { // define
        if (values.containsKey(key.f_135010_())) throw new IllegalArgumentException("Duplicate id value for " + key.f_135010_() + "!");
        values.put(key.f_135010_(), key.f_135011_().m_7020_(value));
    }
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { // get
        if (!values.containsKey(key.f_135010_())) throw new IllegalArgumentException("Unknown data id " + key.f_135010_() + " for " + entity);
        return (T) values.get(key.f_135010_());
    }
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { // set
        // Only stores the value; the game also notifies the entity and marks the entry dirty.
        if (!Objects.equals(m_135370_(key), value)) { values.put(key.f_135010_(), key.f_135011_().m_7020_(value)); }
    }
}
