// Stand-in for net.minecraftforge.network.PacketDistributor (Forge 1.20.1): targets resolved over the server's players.
package net.minecraftforge.network;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(p -> List.of(p));
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>(tp -> {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerPlayer p : allPlayers()) {
            if (!p.m_9236_().m_46472_().equals(tp.dim)) continue;
            double dx = tp.x - p.m_20185_(), dy = tp.y - p.m_20186_(), dz = tp.z - p.m_20189_();
            if (dx * dx + dy * dy + dz * dz < tp.r2 * tp.r2) out.add(p);
        }
        return out;
    });
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> allPlayers());
    private final Function<T, List<ServerPlayer>> resolver;
    private PacketDistributor(Function<T, List<ServerPlayer>> resolver) { this.resolver = resolver; }
    static List<ServerPlayer> allPlayers() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server == null ? List.of() : new ArrayList<>(server.m_6846_().m_11314_());
    }
    public PacketTarget with(Supplier<T> input) { return new PacketTarget(() -> resolver.apply(input.get())); }
    public PacketTarget noArg() { return new PacketTarget(() -> resolver.apply(null)); }
    public static final class PacketTarget {
        private final Supplier<List<ServerPlayer>> players;
        PacketTarget(Supplier<List<ServerPlayer>> players) { this.players = players; }
        public List<ServerPlayer> players() { return players.get(); }
    }
    public static final class TargetPoint {
        private final double x, y, z, r2; private final ResourceKey<Level> dim;
        /**
         * Takes no player to exclude, unlike Forge's TargetPoint, whose six-argument form skips
         * one player.
         */
        public TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) { this.x = x; this.y = y; this.z = z; this.r2 = r2; this.dim = dim; }
    }
}
