// Stand-in for net.minecraft.client.sounds.MusicManager (Minecraft 1.20.1): records what plays.
package net.minecraft.client.sounds;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.sounds.Music;
public class MusicManager {
    public Music current; // the music playing now, or null
    public final List<Music> started = new ArrayList<>();
    public boolean m_120187_(Music music) { return current != null && current.m_263193_().equals(music.m_263193_()); } // isPlayingMusic
    public void m_120184_(Music music) { current = music; started.add(music); } // startPlaying
    public void m_120186_() { current = null; } // stopPlaying
}
