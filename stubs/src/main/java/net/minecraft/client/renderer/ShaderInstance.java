// Stand-in for net.minecraft.client.renderer.ShaderInstance (Minecraft 1.20.1): a named shader, never compiled.
package net.minecraft.client.renderer;
public class ShaderInstance { public final String name; public ShaderInstance(String name) { this.name = name; } }
