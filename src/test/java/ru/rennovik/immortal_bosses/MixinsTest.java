/*
 * Checks the death and respawn handling the mod adds for the arena level, plus the DamageSource
 * accessor mixin. Players are created with newPlayer, placed in arena() by inArena, killed by kill
 * and respawned through Host.respawn. Each arena test pairs this with a player outside the arena,
 * to show that the special handling applies only there. Tests that end with a respawned player in
 * the arena move it back with DimensionUtil.moveToDimension, so later tests find no players left
 * in the arena.
 */
package ru.rennovik.immortal_bosses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.host.Host;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

import ru.rennovik.immortal_bosses.mixins.common.DamageSourceAccessor;
import ru.rennovik.immortal_bosses.registry.ModItems;
import ru.rennovik.immortal_bosses.utils.DimensionUtil;

class MixinsTest extends HostTestBase {
    /**
     * Moves the new player with m_8999_ into arena() at x 6, y 104, z 11 with both rotations 0.
     */
    private static ServerPlayer inArena(String name) {
        ServerPlayer player = newPlayer(name);
        player.m_8999_(arena(), 6, 104, 11, 0, 0);
        return player;
    }

    private static void kill(ServerPlayer player) {
        // Deals 10000 genericKill damage from the player's own level, so one call kills the
        // player.
        player.m_6469_(player.m_9236_().m_269111_().genericKill(), 10000);
    }

    private static IDynamicStackHandler ring(ServerPlayer player) {
        // Returns the stacks of the player's "ring" Curios slot type; get() throws if the
        // capability is absent, and a missing ring entry fails with a null reference.
        return player.getCapability(CuriosCapability.INVENTORY).resolve().get().getCurios().get("ring").getStacks();
    }

    @Test
    void respawnFromTheArenaStaysInTheArena() {
        ServerPlayer player = inArena("arena_respawner");
        kill(player);
        // Registered after the kill, so only dimension changes made by the respawn are recorded,
        // and only those of this player.
        List<PlayerEvent.PlayerChangedDimensionEvent> moves = new ArrayList<>();
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PlayerEvent.PlayerChangedDimensionEvent.class,
                e -> { if (e.getEntity().m_20148_().equals(player.m_20148_())) moves.add(e); });
        ServerPlayer reborn = Host.respawn(player);
        assertEquals(arena(), reborn.m_9236_());
        assertEquals(List.of(Level.f_46428_), moves.stream().map(PlayerEvent.PlayerChangedDimensionEvent::getFrom).toList(), "moved over from the overworld's respawn by teleportTo");
        // The arena spawn block 6, 104, 11 is expected with x and z centred on the block, hence
        // 6.5 and 11.5.
        assertEquals(6.5, reborn.m_20185_(), 0.01);
        assertEquals(104, reborn.m_20186_(), 0.01);
        assertEquals(11.5, reborn.m_20189_(), 0.01);

        // Control case: a player killed outside the arena respawns in overworld().
        ServerPlayer other = newPlayer("overworld_respawner");
        kill(other);
        assertEquals(overworld(), Host.respawn(other).m_9236_());
        // Sends the reborn player back so no player is left in the arena for later tests.
        DimensionUtil.moveToDimension(reborn, Level.f_46428_);
    }

    @Test
    void respawnFromTheArenaKeepsInventoryAndExperience() {
        ServerPlayer player = inArena("keeper");
        // Three stars, and distinct values in the three fields, so each of them is checked on its
        // own after respawn.
        player.m_150109_().m_36054_(new ItemStack(ModItems.ENLIGHTENMENT_STAR.get(), 3));
        player.f_36078_ = 7; player.f_36079_ = 150; player.f_36080_ = 0.5F;
        kill(player);
        // Looks for item entities near the dead player's box in the arena.
        assertTrue(arena().m_45976_(ItemEntity.class, player.m_20191_().m_82400_(3)).isEmpty(), "nothing drops on the arena floor");
        ServerPlayer reborn = Host.respawn(player);
        // The stars are expected in slot 0 with the full count of 3.
        assertEquals(3, reborn.m_150109_().m_8020_(0).m_41613_());
        assertEquals(7, reborn.f_36078_);
        assertEquals(150, reborn.f_36079_);
        assertEquals(0.5F, reborn.f_36080_);

        // Control case: a player never in the arena loses the 7 set in f_36078_.
        ServerPlayer outside = newPlayer("loser");
        outside.f_36078_ = 7;
        assertEquals(0, Host.respawn(outside).f_36078_);
        DimensionUtil.moveToDimension(reborn, Level.f_46428_);
    }

    @Test
    void curiosStayOnDeathInTheArenaOnly() {
        ServerPlayer player = inArena("curio_keeper");
        ring(player).setStackInSlot(0, new ItemStack(ModItems.HYPERCUBE.get()));
        kill(player);
        // The hypercube is still on the dead player before respawn, so it was never dropped.
        assertFalse(ring(player).getStackInSlot(0).m_41619_());
        ServerPlayer reborn = Host.respawn(player);
        assertFalse(ring(reborn).getStackInSlot(0).m_41619_(), "handed on to the respawned player");

        ServerPlayer other = newPlayer("curio_loser");
        ring(other).setStackInSlot(0, new ItemStack(ModItems.HYPERCUBE.get()));
        kill(other);
        // Outside the arena the ring slot is emptied, and the hypercube turns up among item
        // entities near the player in the overworld.
        assertTrue(ring(other).getStackInSlot(0).m_41619_());
        assertTrue(overworld().m_45976_(ItemEntity.class, other.m_20191_().m_82400_(3)).stream()
                .anyMatch(item -> item.m_32055_().m_41720_() == ModItems.HYPERCUBE.get()));
        // Removes those dropped items so they do not stay in the overworld for later tests.
        overworld().m_45976_(ItemEntity.class, other.m_20191_().m_82400_(3)).forEach(e -> e.m_146870_());
        Host.respawn(other);
        DimensionUtil.moveToDimension(reborn, Level.f_46428_);
    }

    @Test
    void invokeSourceBuildsTheDamageSource() {
        ServerPlayer player = newPlayer("victim");
        ServerPlayer attacker = newPlayer("attacker");
        // Casts the level's m_269111_ factory to the mixin accessor and builds a source of
        // f_268515_ with player and then attacker; the assertions below expect them back from
        // m_7640_ and m_7639_ in that order.
        DamageSource source = ((DamageSourceAccessor) player.m_9236_().m_269111_()).invokeSource(DamageTypes.f_268515_, player, attacker);
        assertEquals("magic", source.m_19385_());
        assertSame(player, source.m_7640_());
        assertSame(attacker, source.m_7639_());
        // Also requires game rule f_46133_ to be off in overworld().
        assertFalse(overworld().m_46469_().m_46207_(GameRules.f_46133_));
    }
}
