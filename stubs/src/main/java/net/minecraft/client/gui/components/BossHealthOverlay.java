// Stand-in for net.minecraft.client.gui.components.BossHealthOverlay (Minecraft 1.20.1).
package net.minecraft.client.gui.components;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.BossEvent;
public class BossHealthOverlay {
    final Map<UUID, BossEvent> events = new LinkedHashMap<>(); // the boss bars shown, by id
}
