/*
 * Registers client-only rendering and menu screens on the mod event bus, and is loaded only on the
 * client. Forge fires the renderer-registration event, and registerRenderers binds dedicated
 * renderers to the pedestal block entity and four entity types. It then sends five GeckoLib entity
 * types through baseRendererGecko, which builds a shared BaseRenderer per type.
 * registerMenuScreens runs at client setup and binds two menu types to their screens. Every
 * binding calls get() on a RegistryObject, so those registrations must already be complete when
 * these events fire.
 */
package ru.rennovik.immortal_bosses.registry.proxy;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegistryObject;

import ru.rennovik.immortal_bosses.blocks.renderer.PetricitePedestalRenderer;
import ru.rennovik.immortal_bosses.entity.renderers.BaseRenderer;
import ru.rennovik.immortal_bosses.entity.renderers.CometEntityRenderer;
import ru.rennovik.immortal_bosses.entity.renderers.EntityHeadRenderer;
import ru.rennovik.immortal_bosses.entity.renderers.PortalPaintingEntityRenderer;
import ru.rennovik.immortal_bosses.entity.renderers.ShellEntityRenderer;
import ru.rennovik.immortal_bosses.entity.renderers.TesseractRenderer;
import ru.rennovik.immortal_bosses.gui.screen.ArchitectScreen;
import ru.rennovik.immortal_bosses.gui.screen.HypercubeScreen;
import ru.rennovik.immortal_bosses.registry.ModBlocks;
import ru.rennovik.immortal_bosses.registry.ModEntities;
import ru.rennovik.immortal_bosses.registry.ModMenuTypes;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class Client {

  @SubscribeEvent
  public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
    // Renderer factories are passed as constructor references, so the game creates the renderer
    // instances later from the context it supplies, not here.
    BlockEntityRenderers.m_173590_(ModBlocks.PETRICITE_PEDESTAL_BLOCK_ENTITY.get(), PetricitePedestalRenderer::new);
    EntityRenderers.m_174036_(ModEntities.PORTAL_PAINTING.get(), PortalPaintingEntityRenderer::new);
    EntityRenderers.m_174036_(ModEntities.ENTITY_COMET.get(), CometEntityRenderer::new);
    EntityRenderers.m_174036_(ModEntities.SHELL_PROJECTILE.get(), ShellEntityRenderer::new);
    EntityRenderers.m_174036_(ModEntities.TESSERACT.get(), TesseractRenderer::new);

    // Each call passes the RegistryObject itself rather than its value, so the helper can read
    // both the entity type and its registry id.
    baseRendererGecko(ModEntities.ARCHITECT);
    baseRendererGecko(ModEntities.TESSERACT_TOTEM);
    baseRendererGecko(ModEntities.LARGE_WAVE);
    baseRendererGecko(ModEntities.SMALL_WAVE);
    baseRendererGecko(ModEntities.SHIELD);
  }

  /**
   * Works like baseRendererGecko but builds an EntityHeadRenderer, handing it the same string
   * taken from the registry id.
   */
  private static <T extends Entity & GeoAnimatable> void headedEntityRenderer(RegistryObject<EntityType<T>> entity) {
    EntityRenderers.m_174036_(entity.get(), context -> new EntityHeadRenderer<>(context, entity.getId().m_135815_()));
  }
  
  private static <T extends Entity & GeoAnimatable> void baseRendererGecko(RegistryObject<EntityType<T>> entity) {
    // The renderer gets a string derived from the entity's registry id, so each registered type is
    // tied to the asset name matching its id. The bound requires a type that is both an Entity and
    // GeoAnimatable.
    EntityRenderers.m_174036_(entity.get(), context -> new BaseRenderer<>(context, entity.getId().m_135815_()));
  }

  @SubscribeEvent
  public static void registerMenuScreens(FMLClientSetupEvent event) {
    // The lambdas adapt each screen constructor to the factory shape the call expects, taking the
    // menu, player inventory and title in that order.
    MenuScreens.m_96206_(ModMenuTypes.HYPERCUBE_MENU.get(), (menu, inventory, title) -> new HypercubeScreen(menu, inventory, title));
    MenuScreens.m_96206_(ModMenuTypes.ARCHITECT_MENU.get(), (menu, inventory, title) -> new ArchitectScreen(menu, inventory, title));
  }

}
