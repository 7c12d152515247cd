// Stand-in for net.minecraft.client.resources.sounds.SoundInstance (Minecraft 1.20.1).
package net.minecraft.client.resources.sounds;
import net.minecraft.sounds.SoundEvent;
public interface SoundInstance { SoundEvent sound(); }
