/*
 * Writes a sound definition for every sound event registered in ModSounds.SOUND_EVENTS, each
 * pointing at one sound whose name is taken from the event itself.
 */
package ru.rennovik.immortal_bosses.datagen.providers;

import net.minecraft.data.PackOutput;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.SoundDefinition;
import net.minecraftforge.common.data.SoundDefinitionsProvider;
import net.minecraftforge.registries.RegistryObject;

import ru.rennovik.immortal_bosses.registry.ModSounds;

public class ModSoundProvider extends SoundDefinitionsProvider {
    public ModSoundProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "immortal_bosses", existingFileHelper);
    }

    @Override
    public void registerSounds() {
        // A new event added to SOUND_EVENTS gets a definition here without any further change.
        ModSounds.SOUND_EVENTS.getEntries().forEach(this::simpleSound);
    }

    void simpleSound(RegistryObject<SoundEvent> sound){
        // SoundType.SOUND makes the name refer to a sound file rather than to another event.
        // sound.get() requires the entry to be registered when generation runs.
        add(sound, SoundDefinition.definition()
                .with(SoundDefinition.Sound.sound(sound.get().m_11660_(), SoundDefinition.SoundType.SOUND)));
    }

}
