// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.20.1).
package net.minecraft.client;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_; // player
    public Level f_91073_; // level (the server's level object in this host)
    public Screen f_91080_; // screen
    public final Font f_91062_ = new Font(); // font
    public MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(); // gameMode
    public final Window window = new Window(427, 240);
    public final Gui gui = new Gui(this);
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    public static Minecraft m_91087_() { return INSTANCE; } // getInstance
    public SoundManager m_91106_() { return soundManager; } // getSoundManager
    public MusicManager m_91397_() { return musicManager; } // getMusicManager
    public RenderBuffers m_91269_() { return renderBuffers; } // renderBuffers
    /**
     * A null screen just clears the current one here, where the game puts up a title screen when
     * no level is loaded or a death screen for a dying player, and Forge posts its screen-opening
     * event.
     */
    public void setScreen(Screen screen) {
        if (f_91080_ != null && f_91080_ != screen) f_91080_.removed();
        f_91080_ = screen;
        if (screen != null) screen.init(this, window.m_85445_(), window.m_85446_());
    }
    public void tick() { // host: one client tick; the local player's tick comes between START and END
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null) f_91074_.f_19797_++; // tickCount
        if (f_91074_ != null) for (TickEvent.Phase ph : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(ph, f_91074_));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
    public GuiGraphics renderFrame(int mouseX, int mouseY, float partialTick) {
        GuiGraphics g = new GuiGraphics(window.m_85445_(), window.m_85446_());
        gui.render(g, partialTick);
        if (f_91080_ != null) f_91080_.m_88315_(g, mouseX, mouseY, partialTick);
        return g;
    }
}
