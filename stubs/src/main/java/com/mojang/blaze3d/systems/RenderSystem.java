// Stand-in for com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.20.1): state calls do nothing.
package com.mojang.blaze3d.systems;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
/**
 * Empty bodies; Minecraft's versions set shader, colour, texture and blend state.
 */
public class RenderSystem {
    public static void setShader(Supplier<ShaderInstance> shader) {}
    public static void setShaderColor(float r, float g, float b, float a) {}
    public static void setShaderTexture(int unit, ResourceLocation texture) {}
    public static void enableBlend() {} public static void disableBlend() {} public static void defaultBlendFunc() {}
}
