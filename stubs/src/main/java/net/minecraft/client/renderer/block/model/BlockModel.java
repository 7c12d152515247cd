// Stand-in for net.minecraft.client.renderer.block.model.BlockModel (Minecraft 1.20.1).
package net.minecraft.client.renderer.block.model;
public class BlockModel { public enum GuiLight { FRONT } }
