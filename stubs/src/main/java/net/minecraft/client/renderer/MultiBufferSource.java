// Stand-in for net.minecraft.client.renderer.MultiBufferSource (Minecraft 1.20.1).
package net.minecraft.client.renderer;
public interface MultiBufferSource { class BufferSource implements MultiBufferSource {} }
