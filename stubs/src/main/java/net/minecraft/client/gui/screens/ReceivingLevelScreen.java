// Stand-in for net.minecraft.client.gui.screens.ReceivingLevelScreen (Minecraft 1.20.1).
package net.minecraft.client.gui.screens;
import net.minecraft.network.chat.Component;
public class ReceivingLevelScreen extends Screen { public ReceivingLevelScreen() { super(Component.m_237113_("")); } }
