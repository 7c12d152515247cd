// Stand-in for net.minecraft.world.entity.ai.goal.GoalSelector (Minecraft 1.20.1).
package net.minecraft.world.entity.ai.goal;
import java.util.*;
public class GoalSelector {
    public static final class Entry { public final int priority; public final Goal goal; public boolean running; Entry(int p, Goal g) { priority = p; goal = g; } }
    private final List<Entry> entries = new ArrayList<>();
    public void m_25352_(int priority, Goal goal) { entries.add(new Entry(priority, goal)); } // addGoal
    // one step: stop goals that can't continue; start usable goals whose flags are free (a lower priority
    // number interrupts an interruptable holder of a flag); tick the running ones
    public void tick() {
        for (Entry e : entries) if (e.running && !e.goal.m_8045_()) { e.running = false; e.goal.m_8041_(); }
        List<Entry> order = new ArrayList<>(entries);
        order.sort(Comparator.comparingInt(e -> e.priority));
        for (Entry e : order) {
            if (e.running || !free(e) || !e.goal.m_8036_()) continue;
            for (Entry o : entries) if (o.running && conflicts(o, e)) { o.running = false; o.goal.m_8041_(); }
            e.running = true; e.goal.m_8056_();
        }
        for (Entry e : entries) if (e.running) e.goal.m_8037_();
    }
    private boolean free(Entry e) {
        for (Entry o : entries) if (o.running && conflicts(o, e) && !(e.priority < o.priority && o.goal.m_6767_())) return false;
        return true;
    }
    private static boolean conflicts(Entry a, Entry b) { return a != b && !Collections.disjoint(a.goal.m_7684_(), b.goal.m_7684_()); }
}
