package ru.rennovik.immortal_bosses;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.host.Host;
import org.junit.jupiter.api.BeforeAll;

import ru.rennovik.immortal_bosses.entity.ArchitectEntity;
import ru.rennovik.immortal_bosses.registry.ModEntities;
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

    /** An Architect whose dialogue is done, one block beside the player in the overworld. */
    protected static ArchitectEntity tradingArchitectBeside(ServerPlayer player) {
        ArchitectEntity architect = new ArchitectEntity(ModEntities.ARCHITECT.get(), overworld());
        CompoundTag tag = new CompoundTag();
        tag.m_128344_("DialogueStage", (byte) 3);
        architect.m_7378_(tag);
        architect.m_6034_(player.m_20185_() + 1, player.m_20186_(), player.m_20189_());
        overworld().m_7967_(architect);
        return architect;
    }

    /** A new player in the overworld, kept apart from other tests by its name. */
    protected static ServerPlayer newPlayer(String name) {
        return Host.addPlayer(name);
    }
}
