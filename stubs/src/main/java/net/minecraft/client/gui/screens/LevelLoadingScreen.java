// Stand-in for net.minecraft.client.gui.screens.LevelLoadingScreen (Minecraft 1.20.1).
package net.minecraft.client.gui.screens;
import net.minecraft.network.chat.Component;
/**
 * Takes no chunk progress listener, unlike the game's constructor.
 */
public class LevelLoadingScreen extends Screen { public LevelLoadingScreen() { super(Component.m_237113_("")); } }
