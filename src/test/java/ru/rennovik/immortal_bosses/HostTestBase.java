package ru.rennovik.immortal_bosses;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.host.Host;
import org.junit.jupiter.api.BeforeAll;

import ru.rennovik.immortal_bosses.registry.ModLevels;

/**
 * Boots the host once per JVM in client mode (the start's own path); tests then act as a player.
 */
public abstract class HostTestBase {
    @BeforeAll
    static void bootHost() {
        Host.boot(true);
    }

    protected static ServerLevel overworld() {
        return Host.server.m_129783_();
    }

    protected static ServerLevel arena() {
        return Host.server.m_129880_(ModLevels.ARENA_LEVEL);
    }

    protected static ServerLevel hyperspace() {
        return Host.server.m_129880_(ModLevels.HYPERSPACE_LEVEL);
    }

    /** A new player in the overworld, kept apart from other tests by its name. */
    protected static ServerPlayer newPlayer(String name) {
        return Host.addPlayer(name);
    }
}
