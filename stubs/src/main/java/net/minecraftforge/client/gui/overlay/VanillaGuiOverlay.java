// Stand-in for net.minecraftforge.client.gui.overlay.VanillaGuiOverlay (Forge 1.20.1): only the overlays the mod names.
package net.minecraftforge.client.gui.overlay;
import net.minecraft.resources.ResourceLocation;
public enum VanillaGuiOverlay {
    BOSS_EVENT_PROGRESS("boss_event_progress");
    private final NamedGuiOverlay type;
    VanillaGuiOverlay(String id) { type = new NamedGuiOverlay(new ResourceLocation("minecraft", id)); }
    public NamedGuiOverlay type() { return type; }
}
