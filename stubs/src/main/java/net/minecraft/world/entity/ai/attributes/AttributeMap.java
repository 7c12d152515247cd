// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeMap (Minecraft 1.20.1).
package net.minecraft.world.entity.ai.attributes;
import com.google.common.collect.Multimap;
import java.util.*;
/**
 * An attribute the supplier lacks reads at its default here; in the game getInstance gives null
 * and getValue throws.
 */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();
    public AttributeMap(AttributeSupplier supplier) { supplier.values().forEach((a, v) -> instances.put(a, new AttributeInstance(a, v))); }
    // getInstance; an attribute the supplier lacks gets an instance at its default value
    public AttributeInstance m_22146_(Attribute a) { return instances.computeIfAbsent(a, k -> new AttributeInstance(k, k.m_22082_())); }
    public double m_22181_(Attribute a) { return m_22146_(a).m_22135_(); } // getValue
    public double m_22185_(Attribute a) { return m_22146_(a).m_22115_(); } // getBaseValue
    public void m_22178_(Multimap<Attribute, AttributeModifier> mods) { // addTransientAttributeModifiers
        mods.forEach((a, m) -> { AttributeInstance i = m_22146_(a); i.m_22130_(m); i.m_22118_(m); });
    }
    public void m_22161_(Multimap<Attribute, AttributeModifier> mods) { mods.forEach((a, m) -> { AttributeInstance i = instances.get(a); if (i != null) i.m_22130_(m); }); } // removeAttributeModifiers
}
