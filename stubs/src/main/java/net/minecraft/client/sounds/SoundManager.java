// Stand-in for net.minecraft.client.sounds.SoundManager (Minecraft 1.20.1): records what plays.
package net.minecraft.client.sounds;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;
public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>(); // every sound started, in order
    public final List<SoundInstance> playing = new ArrayList<>(); // started and not stopped
    public void m_120367_(SoundInstance sound) { played.add(sound); playing.add(sound); } // play
    public void m_120399_(SoundInstance sound) { playing.remove(sound); } // stop
}
