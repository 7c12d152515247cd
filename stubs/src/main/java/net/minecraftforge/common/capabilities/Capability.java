// Stand-in for net.minecraftforge.common.capabilities.Capability (Forge 1.20.1): a named key for a capability.
package net.minecraftforge.common.capabilities;
public final class Capability<T> {
    private final String name;
    public Capability(String name) { this.name = name; }
    public String toString() { return "Capability[" + name + "]"; }
}
