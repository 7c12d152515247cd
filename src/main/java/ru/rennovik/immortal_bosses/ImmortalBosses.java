/*
 * Mod entry point: the loader builds this class for the id in the annotation, and the constructor
 * wires up every registry helper before the common config and the network packet handler. Each
 * helper that takes a bus gets the same mod event bus, while the trigger registry is called
 * without one.
 */
package ru.rennovik.immortal_bosses;

import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import ru.rennovik.immortal_bosses.datagen.ModDataGen;
import ru.rennovik.immortal_bosses.network.ctx.PacketHandler;
import ru.rennovik.immortal_bosses.registry.ModBlocks;
import ru.rennovik.immortal_bosses.registry.ModCreativeTab;
import ru.rennovik.immortal_bosses.registry.ModEntities;
import ru.rennovik.immortal_bosses.registry.ModItems;
import ru.rennovik.immortal_bosses.registry.ModLevels;
import ru.rennovik.immortal_bosses.registry.ModMenuTypes;
import ru.rennovik.immortal_bosses.registry.ModSounds;
import ru.rennovik.immortal_bosses.registry.ModTriggers;

@Mod(ImmortalBosses.MODID)
public class ImmortalBosses {
    /**
     * Namespace id shared by the annotation and by resource locations built elsewhere, such as the
     * advancement trigger ids.
     */
    public static final String MODID = "immortal_bosses";
    public static final Logger LOGGER = LogUtils.getLogger();
    public ImmortalBosses() {

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modEventBus);
        ModEntities.register(modEventBus);
        ModItems.register(modEventBus);
        ModDataGen.register(modEventBus);
        ModLevels.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModSounds.register(modEventBus);
        ModCreativeTab.register(modEventBus);
        ModTriggers.register();

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // Packet registration comes after config registration and takes no bus.
        PacketHandler.register();

    }


}//ImmortalBosses
