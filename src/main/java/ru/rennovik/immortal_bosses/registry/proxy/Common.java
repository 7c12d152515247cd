/*
 * Supplies default attribute sets for three mod entity types on the mod event bus, on both sides.
 * Forge fires the attribute-creation event once, and each put builds the attributes from that
 * entity class's own createAttributes builder.
 */
package ru.rennovik.immortal_bosses.registry.proxy;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.rennovik.immortal_bosses.entity.ArchitectEntity;
import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.entity.others.TesseractTotemEntity;
import ru.rennovik.immortal_bosses.registry.ModEntities;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class Common {

	@SubscribeEvent
	public static void registerEntityAttributes(EntityAttributeCreationEvent event) {
		// A living entity type with no attributes put here has none registered for it, so any new
		// living type needs its own line.
		event.put(ModEntities.ARCHITECT.get(), ArchitectEntity.createAttributes().m_22265_());
		event.put(ModEntities.TESSERACT.get(), TesseractEntity.createAttributes().m_22265_());
		event.put(ModEntities.TESSERACT_TOTEM.get(), TesseractTotemEntity.createAttributes().m_22265_());
	}

}
