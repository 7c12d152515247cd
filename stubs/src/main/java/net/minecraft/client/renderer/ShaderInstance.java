// Stand-in for net.minecraft.client.renderer.ShaderInstance (Minecraft 1.20.1): a named shader, never compiled.
package net.minecraft.client.renderer;
public class ShaderInstance { public ShaderInstance(String name) { } }
