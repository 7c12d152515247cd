package ru.rennovik.immortal_bosses.items.handlers;

import com.min01.gravityapi.api.GravityChangerAPI;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.rennovik.immortal_bosses.registry.ModItems;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GravityHandler {
    /**
     * One flag per player, set on that player's tick. Starting as true lets the first tick without
     * the staff restore gravity.
     */
    private static final Map<UUID, Boolean> lastHasStaff = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Server side and END phase only, so the check runs once per player tick.
        if (event.phase != TickEvent.Phase.END || event.side.isClient()) return;

        Player player = event.player;
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();

        boolean hasStaff = mainHand.m_150930_(ModItems.NON_EUCLIDEAN_STAFF.get()) ||
                offHand.m_150930_(ModItems.NON_EUCLIDEAN_STAFF.get());

        // Restore normal gravity once the staff is no longer held
        if (!GravityChangerAPI.getGravityDirection(player).equals(Direction.DOWN) && !hasStaff && lastHasStaff.getOrDefault(player.m_20148_(), true)) {
            GravityChangerAPI.setBaseGravityDirection(player, Direction.DOWN);
        }

        // Updated on every tick, so the reset happens only on the first tick after the staff
        // leaves both hands.
        lastHasStaff.put(player.m_20148_(), hasStaff);
    }
}
