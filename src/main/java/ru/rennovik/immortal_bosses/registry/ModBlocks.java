/*
 * Registers the mod's blocks and the pedestal's block entity type through Forge deferred
 * registers. registerBlock adds each block and, under the same id, a BlockItem to ModItems.ITEMS.
 * register must be called with the mod event bus so both registers fire. Registry objects resolve
 * only after their registry event, so every get() here sits inside a supplier.
 */
package ru.rennovik.immortal_bosses.registry;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ru.rennovik.immortal_bosses.blocks.PetricitePedestal;
import ru.rennovik.immortal_bosses.blocks.Trophy;
import ru.rennovik.immortal_bosses.blocks.entity.PetricitePedestalEntity;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "immortal_bosses");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "immortal_bosses");

    /**
     * The three trophy ids share the Trophy constructor, so they are separate block objects of one
     * class.
     */
    public static final RegistryObject<Block> PETRICITE_PEDESTAL = registerBlock("petricite_pedestal", PetricitePedestal::new);
    public static final RegistryObject<Block> TROPHY_COG = registerBlock("trophy_cog", Trophy::new);
    public static final RegistryObject<Block> TROPHY_HEART = registerBlock("trophy_heart", Trophy::new);
    public static final RegistryObject<Block> TROPHY_HOURGLASS = registerBlock("trophy_hourglass", Trophy::new);

    public static final RegistryObject<BlockEntityType<PetricitePedestalEntity>> PETRICITE_PEDESTAL_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("petricite_pedestal", () -> BlockEntityType.Builder.m_155273_(PetricitePedestalEntity::new, PETRICITE_PEDESTAL.get()).m_58966_(null));

    /**
     * Each block also gets its item under the same id, registered with ModItems.
     */
    private static RegistryObject<Block> registerBlock(String name, Supplier<Block> block) {
        RegistryObject<Block> registered = BLOCKS.register(name, block);
        // The item supplier reads registered.get() lazily for the same reason. The item appears
        // only if ModItems.ITEMS is also registered on the bus.
        ModItems.ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()));
        return registered;
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        BLOCK_ENTITIES.register(eventBus);
    }
}
