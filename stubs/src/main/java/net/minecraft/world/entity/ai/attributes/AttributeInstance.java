// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance (Minecraft 1.20.1).
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
public class AttributeInstance {
    private final Attribute attribute; private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    public AttributeInstance(Attribute attribute, double baseValue) { this.attribute = attribute; this.baseValue = baseValue; }
    public double m_22115_() { return baseValue; } // getBaseValue
    public void m_22100_(double v) { baseValue = v; } // setBaseValue
    public void m_22118_(AttributeModifier m) { // addTransientModifier
        if (modifiers.putIfAbsent(m.m_22209_(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    public void m_22130_(AttributeModifier m) { modifiers.remove(m.m_22209_()); } // removeModifier
    /**
     * Recomputed on each call, unlike the game's instance, which caches the value until the base
     * or a modifier changes.
     */
    public double m_22135_() { // getValue: base, + additions, x (1 + sum of base multipliers), x each (1 + total multiplier)
        double v = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) v += m.m_22218_();
        double r = v;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) r += v * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) r *= 1 + m.m_22218_();
        return attribute.m_6740_(r);
    }
}
