/*
 * Runs Runnables after a delay counted in server ticks. postDelayed adds a ScheduledAction to one
 * static list and returns it as a handle for cancel. At the end of each server tick, runActions
 * lowers each pending counter and runs the actions whose counter is zero. An action is removed
 * once it has run, even if it threw. The list is cleared when the server stops, so pending actions
 * do not run then.
 */
package ru.rennovik.immortal_bosses.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.rennovik.immortal_bosses.ImmortalBosses;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TimeableManager {
    private static final List<ScheduledAction> SCHEDULED_ACTIONS = new ArrayList<>();

    /**
     * Zero or negative ticks run at the next tick end. With 3 ticks the counter falls 3→2→1→0 over
     * three ticks, and the action runs on the fourth.
     */
    public static ScheduledAction postDelayed(Runnable action, int ticks) {
        ScheduledAction scheduledAction = new ScheduledAction(action, ticks);
        SCHEDULED_ACTIONS.add(scheduledAction);
        return scheduledAction;
    }

    public static void cancel(ScheduledAction action) {
        // ScheduledAction does not override equals, so this removes that exact handle; a handle
        // that has already run or been cancelled is ignored.
        SCHEDULED_ACTIONS.remove(action);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            // With no server, the ticks are not counted down.
            if (event.getServer() == null) return;
            runActions();
        }
    }

    private static void runActions() {
        // Walks a copy, since a running action may post or cancel others. One cancelled earlier in
        // this walk is skipped; one posted during it is counted from the next tick.
        Iterator<ScheduledAction> iterator = new ArrayList<>(SCHEDULED_ACTIONS).iterator();
        while (iterator.hasNext()) {
            ScheduledAction action = iterator.next();
            if (!SCHEDULED_ACTIONS.contains(action)) continue;
            if (action.ticksRemaining > 0) {
                action.ticksRemaining--;
            } else {
                try {
                    action.runnable.run();
                } catch (Exception e) {
                    ImmortalBosses.LOGGER.error("Error executing delayed action", e);
                }
                // The action is dropped even after an exception, so each action runs at most once.
                SCHEDULED_ACTIONS.remove(action);
            }
        }
    }

    public static class ScheduledAction {
        final Runnable runnable;
        int ticksRemaining;

        ScheduledAction(Runnable runnable, int ticks) {
            this.runnable = runnable;
            this.ticksRemaining = ticks;
        }
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        ImmortalBosses.LOGGER.info("Server stopping — clearing all delayed actions.");
        SCHEDULED_ACTIONS.clear();
    }
}
