// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeSupplier (Minecraft 1.20.1).
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
public class AttributeSupplier {
    private final Map<Attribute, Double> values;
    AttributeSupplier(Map<Attribute, Double> values) { this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values)); }
    public Map<Attribute, Double> values() { return values; }
    public static Builder m_22244_() { return new Builder(); } // builder
    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();
        public Builder m_22266_(Attribute a) { return m_22268_(a, a.m_22082_()); } // add
        public Builder m_22268_(Attribute a, double v) { values.put(a, v); return this; } // add
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); } // build
    }
}
