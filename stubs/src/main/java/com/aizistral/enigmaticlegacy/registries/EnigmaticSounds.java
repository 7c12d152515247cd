// Stand-in for com.aizistral.enigmaticlegacy.registries.EnigmaticSounds (Enigmatic Legacy for Minecraft 1.20.1).
package com.aizistral.enigmaticlegacy.registries;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
public class EnigmaticSounds {
    public static final SoundEvent SWORD_HIT_REJECT = register("sword_hit_reject");
    private static SoundEvent register(String id) {
        ResourceLocation rl = new ResourceLocation("enigmaticlegacy", id);
        return BuiltInRegistries.SOUND_EVENT.register(rl, SoundEvent.m_262824_(rl));
    }
}
