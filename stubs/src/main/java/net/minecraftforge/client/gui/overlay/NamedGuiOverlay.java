// Stand-in for net.minecraftforge.client.gui.overlay.NamedGuiOverlay (Forge 1.20.1).
package net.minecraftforge.client.gui.overlay;
import net.minecraft.resources.ResourceLocation;
/**
 * Only the id; Forge's also carries the overlay.
 */
public record NamedGuiOverlay(ResourceLocation id) {}
