// Stand-in for net.minecraftforge.network.NetworkRegistry (Forge 1.20.1).
package net.minecraftforge.network;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;
public class NetworkRegistry {
    public static final java.util.Map<ResourceLocation, SimpleChannel> CHANNELS = new java.util.LinkedHashMap<>(); // host: every channel by name
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        String v = networkProtocolVersion.get();
        // Throws when the channel's own predicates reject its version, a check Forge does not make
        // here.
        if (!clientAcceptedVersions.test(v) || !serverAcceptedVersions.test(v)) throw new IllegalStateException("Channel " + name + " rejects its own protocol version " + v);
        // A second channel with the same name replaces the first here, where Forge throws.
        SimpleChannel channel = new SimpleChannel(name); CHANNELS.put(name, channel); return channel;
    }
    public static class ChannelBuilder {
        private ResourceLocation name; private Supplier<String> version = () -> "1"; private Predicate<String> client = v -> true, server = v -> true;
        public static ChannelBuilder named(ResourceLocation name) { ChannelBuilder b = new ChannelBuilder(); b.name = name; return b; }
        public ChannelBuilder networkProtocolVersion(Supplier<String> v) { version = v; return this; }
        public ChannelBuilder clientAcceptedVersions(Predicate<String> p) { client = p; return this; }
        public ChannelBuilder serverAcceptedVersions(Predicate<String> p) { server = p; return this; }
        public SimpleChannel simpleChannel() { return newSimpleChannel(name, version, client, server); }
    }
}
