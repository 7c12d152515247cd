// Stand-in for net.minecraftforge.event.entity.EntityAttributeCreationEvent (Forge 1.20.1): puts go into DefaultAttributes.
package net.minecraftforge.event.entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;
public class EntityAttributeCreationEvent extends Event {
    public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
        if (DefaultAttributes.m_22301_(entity)) throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
        // Writes straight into DefaultAttributes, whereas Forge's event fills its own map, which
        // is merged afterwards.
        DefaultAttributes.put(entity, map);
    }
}
