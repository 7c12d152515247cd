/*
 * Checks, after the mod has loaded in the test host, that its registrations, client bindings,
 * creative tab contents and common config are in place. Registry checks count only entries under
 * ImmortalBosses.MODID through the ours helper, so one extra or missing registration in any
 * checked registry fails on its number. The config test edits the written TOML file, reloads
 * configs and checks the parsed values. It then restores the original text and reloads in a
 * finally block, so later tests see the defaults again.
 */
package ru.rennovik.immortal_bosses;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.host.Host;
import net.minecraftforge.network.NetworkRegistry;
import org.junit.jupiter.api.Test;

import ru.rennovik.immortal_bosses.network.C_VoicePacket;
import ru.rennovik.immortal_bosses.network.S_SelectTradePacket;
import ru.rennovik.immortal_bosses.registry.ModBlocks;
import ru.rennovik.immortal_bosses.registry.ModCreativeTab;
import ru.rennovik.immortal_bosses.registry.ModEntities;
import ru.rennovik.immortal_bosses.registry.ModItems;
import ru.rennovik.immortal_bosses.registry.ModMenuTypes;

class LoadingTest extends HostTestBase {
    /**
     * Counts the keys from m_6566_ whose m_135827_ equals ImmortalBosses.MODID, so entries from
     * other namespaces never change the expected totals below.
     */
    private static long ours(Registry<?> registry) {
        return registry.m_6566_().stream().filter(id -> id.m_135827_().equals(ImmortalBosses.MODID)).count();
    }

    @Test
    void everyRegistryGetsItsEntries() {
        // The counts are exact: adding or removing a registration in any of these registries means
        // updating the matching number here.
        assertEquals(9, ours(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(9, ours(BuiltInRegistries.ITEM));
        assertEquals(4, ours(BuiltInRegistries.f_256975_));
        assertEquals(1, ours(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(2, ours(BuiltInRegistries.MENU));
        assertEquals(53, ours(BuiltInRegistries.SOUND_EVENT));
        assertEquals(1, ours(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(2, ours(BuiltInRegistries.CHUNK_GENERATOR));
        // m_22301_ must report true for each of these three entity types.
        assertTrue(DefaultAttributes.m_22301_(ModEntities.ARCHITECT.get()));
        assertTrue(DefaultAttributes.m_22301_(ModEntities.TESSERACT.get()));
        assertTrue(DefaultAttributes.m_22301_(ModEntities.TESSERACT_TOTEM.get()));
        // Each trigger is looked up under the mod namespace, and the trigger name is passed as the
        // failure message so a missing one is named.
        for (String trigger : List.of("create_painting", "defeat_tesseract", "defeat_in_time_tesseract", "no_damage_tesseract", "end_challenge"))
            assertNotNull(CriteriaTriggers.m_10597_(new ResourceLocation(ImmortalBosses.MODID, trigger)), trigger);
        assertEquals(ModItems.HYPERCUBE.get(), BuiltInRegistries.ITEM.m_7745_(new ResourceLocation(ImmortalBosses.MODID, "hypercube")));
        // Set equality fails if the main channel has an extra or a missing message type.
        assertEquals(Set.of(C_VoicePacket.class, S_SelectTradePacket.class), NetworkRegistry.CHANNELS.get(new ResourceLocation(ImmortalBosses.MODID, "main")).messageTypes());
    }

    @Test
    void clientSetupBindsRenderersAndScreens() {
        // Every entity in ModEntities.ENTITIES needs a renderer provider; the entity id is the
        // failure message.
        for (var entity : ModEntities.ENTITIES.getEntries())
            assertTrue(EntityRenderers.PROVIDERS.containsKey(entity.get()), entity.getId().toString());
        assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(ModBlocks.PETRICITE_PEDESTAL_BLOCK_ENTITY.get()));
        assertTrue(MenuScreens.SCREENS.containsKey(ModMenuTypes.HYPERCUBE_MENU.get()));
        assertTrue(MenuScreens.SCREENS.containsKey(ModMenuTypes.ARCHITECT_MENU.get()));
    }

    @Test
    void creativeTabListsItsEntriesInOrder() {
        // Each display stack is mapped to its m_41720_ result and widened to Object so the list
        // can be compared with the mixed list below.
        List<Object> items = ModCreativeTab.IMMORTAL_BOSSES.get().displayItems.stream().map(ItemStack::m_41720_).map(Object.class::cast).toList();
        // Order matters: List equality fails if the tab shows the same entries in another order.
        // Blocks are compared through their m_5456_ result.
        assertEquals(List.of(ModItems.PORTAL_PAINTING_ITEM.get(), ModItems.NON_EUCLIDEAN_STAFF.get(), ModItems.NON_EUCLIDEAN_ROBE.get(),
                ModItems.HYPERCUBE.get(), ModItems.ENLIGHTENMENT_STAR.get(), ModBlocks.PETRICITE_PEDESTAL.get().m_5456_(),
                ModBlocks.TROPHY_COG.get().m_5456_(), ModBlocks.TROPHY_HEART.get().m_5456_(), ModBlocks.TROPHY_HOURGLASS.get().m_5456_()), items);
        // Every other registered tab must have an empty displayItems list.
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB)
            if (tab != ModCreativeTab.IMMORTAL_BOSSES.get()) assertTrue(tab.displayItems.isEmpty());
    }

    @Test
    void configIsWrittenWithDefaultsAndReadBack() throws Exception {
        // The file must already exist under Host.runDir before this test touches it.
        Path file = Host.runDir.resolve("config/immortal_bosses-common.toml");
        assertTrue(Files.exists(file));
        assertEquals(360, Config.HEALTH_FOR_TESSERACT);
        assertTrue(Config.getBlacklistedItems().contains(new ResourceLocation("minecraft", "elytra")));
        String text = Files.readString(file);
        try {
            // Three edits: a new health, an out-of-range max_damage of 0, and a malformed id put
            // first in the blacklist array. Each replace needs the default text to match exactly,
            // otherwise the edit silently changes nothing.
            Files.writeString(file, text.replace("base_health = 360", "base_health = 500").replace("max_damage = 10", "max_damage = 0")
                    .replace("blacklisted_items = [", "blacklisted_items = [\"Not A Valid Id!\", "));
            // Reloading from the config directory pushes the edited file into Config's fields.
            ModLoadingContext.get().loadConfigs(file.getParent());
            assertEquals(500, Config.HEALTH_FOR_TESSERACT);
            assertEquals(6, Config.getBlacklistedItems().size(), "the malformed id is dropped");
            assertEquals(10, Config.MAX_DAMAGE_FOR_TESSERACT, "an out-of-range value falls back to its default");
        } finally {
            // Runs even if an assertion fails, so the file and Config hold the defaults again for
            // other tests.
            Files.writeString(file, text);
            ModLoadingContext.get().loadConfigs(file.getParent());
        }
    }
}
