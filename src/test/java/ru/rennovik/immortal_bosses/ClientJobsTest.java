/*
 * Exercises the mod's client side against the in-process host. Each test makes a fresh server
 * player, points the client at it with Host.follow, then drives ticks, packets and screens. It
 * then inspects what a rendered frame recorded. Frames come back as GuiGraphics with a draws list,
 * and the helpers reduce that list to blit strings, text draws or the subtitle text, so assertions
 * compare plain lists. The shared static MC client carries screen and follow state from one test
 * to the next, which is why the after-each hook resets both. Bosses spawned for a test are removed
 * in finally blocks so later tests see no stray boss bar or music.
 */
package ru.rennovik.immortal_bosses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.host.Host;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

import ru.rennovik.immortal_bosses.armors.renderer.NonEuclideanRobesRender;
import ru.rennovik.immortal_bosses.blocks.renderer.PetricitePedestalRenderer;
import ru.rennovik.immortal_bosses.entity.ArchitectEntity;
import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.entity.renderers.*;
import ru.rennovik.immortal_bosses.gui.screen.ArchitectScreen;
import ru.rennovik.immortal_bosses.gui.screen.HypercubeScreen;
import ru.rennovik.immortal_bosses.network.C_VoicePacket;
import ru.rennovik.immortal_bosses.network.ctx.PacketHandler;
import ru.rennovik.immortal_bosses.registry.ModBlocks;
import ru.rennovik.immortal_bosses.registry.ModEntities;
import ru.rennovik.immortal_bosses.registry.ModItems;
import ru.rennovik.immortal_bosses.registry.ModSounds;
import ru.rennovik.immortal_bosses.registry.ModSounds.VoiceActing;
import ru.rennovik.immortal_bosses.utils.DimensionUtil;
import ru.rennovik.immortal_bosses.utils.TesseractFightManager;

class ClientJobsTest extends HostTestBase {
    private static final Minecraft MC = Minecraft.m_91087_();

    @AfterEach
    void clientBackToTheHostPlayer() {
        // The screen is cleared first because several tests leave a HypercubeScreen or
        // ArchitectScreen open, and a lingering screen keeps subtitles from being drawn in the
        // next test.
        MC.setScreen(null);
        Host.follow(Host.player);
    }

    private static ServerPlayer client(String name) {
        ServerPlayer p = newPlayer(name);
        // Following the new player points the client's view at it, so the frames and sounds a test
        // checks come from this player's side.
        Host.follow(p);
        return p;
    }

    private static TesseractEntity tesseractNear(ServerPlayer p, double dx) {
        ServerLevel level = (ServerLevel) p.m_9236_();
        TesseractEntity boss = new TesseractEntity(ModEntities.TESSERACT.get(), level);
        // The boss is offset from the player only along x by dx, at the player's own height and z,
        // so the sign of dx picks the side and its size the distance.
        boss.m_6034_(p.m_20185_() + dx, p.m_20186_(), p.m_20189_());
        level.m_7967_(boss);
        return boss;
    }

    /** The blits of textures whose path starts with prefix, as "name x y w" (name without prefix and ".png"). */
    private static List<String> blits(GuiGraphics g, String prefix) {
        // Only blits whose texture path begins with prefix count. With prefix
        // textures/gui/bossbar/bossbar_, a draw of textures/gui/bossbar/bossbar_cube.png at 143,12
        // with width 54 becomes "cube 143 12 54".
        return g.draws.stream().filter(d -> d.kind().equals("blit") && ((ResourceLocation) d.what()).m_135815_().startsWith(prefix))
                .map(d -> ((ResourceLocation) d.what()).m_135815_().substring(prefix.length()).replace(".png", "") + " " + d.x() + " " + d.y() + " " + d.w()).toList();
    }

    private static List<GuiGraphics.Draw> texts(GuiGraphics g) {
        return g.draws.stream().filter(d -> d.kind().equals("text")).toList();
    }

    /** The subtitle drawn this frame: its wrapped lines joined again, or "" when none. */
    private static String subtitle() {
        // Subtitle text is picked out by its RGB 0xFFFF55 with the alpha byte masked off, so a
        // subtitle that is fading still matches.
        return String.join(" ", texts(Host.renderFrame()).stream().filter(d -> (d.color() & 0xFFFFFF) == 0xFFFF55).map(d -> (String) d.what()).toList());
    }

    private static String line(VoiceActing voice, int i) {
        // An index past the voice's last newline-separated line throws instead of returning an
        // empty string.
        return voice.getText().split("\n")[i];
    }

    @Test
    void bossBarShowsTheTesseractNearTheClientsPlayer() {
        ServerPlayer p = client("bar_watcher");
        TesseractEntity boss = tesseractNear(p, 10);
        try {
            // Giving m_21153_ half of m_21233_ and setting CUBES to 3 should shrink strip 1 to 70
            // of 141 and the cube strip to 54, while strip 0 stays at full width.
            boss.m_21153_(boss.m_21233_() / 2);
            boss.m_20088_().m_135381_(TesseractEntity.CUBES, 3);
            GuiGraphics g = Host.renderFrame();
            assertEquals(List.of("0 143 12 141", "1 143 12 70", "cube 143 12 54"), blits(g, "textures/gui/bossbar/bossbar_"));
            String name = boss.m_5446_().getString();
            // The name is expected at y 7 and x = 143 + 70 - 3 per character, so a 10-character
            // name gives 213 - 30 = 183. The name itself is the assertion message, so a failure
            // shows which text was looked for.
            assertTrue(texts(g).stream().anyMatch(d -> d.what().equals(name) && d.x() == 143 + 70 - name.length() * 3 && d.y() == 7), name);
            // At 100 blocks along x the boss is out of range, and then no texture under
            // textures/gui/bossbar/ may be drawn at all, not only the three strips.
            boss.m_6034_(p.m_20185_() + 100, p.m_20186_(), p.m_20189_());
            assertEquals(List.of(), blits(Host.renderFrame(), "textures/gui/bossbar/"));
        } finally {
            boss.m_146870_();
        }
    }

    @Test
    void bossBarStripsAtTheirEnds() {
        ServerPlayer p = client("bar_checker");
        TesseractEntity boss = tesseractNear(p, -10);
        try {
            // A freshly spawned boss draws all three strips at the full 141 width.
            assertEquals(List.of("0 143 12 141", "1 143 12 141", "cube 143 12 141"), blits(Host.renderFrame(), "textures/gui/bossbar/bossbar_"), "6 cubes, full health");
            // With m_21153_ at 0, strip 1 drops out of the list instead of being drawn zero wide,
            // and a single cube leaves a 12-wide cube strip.
            boss.m_21153_(0);
            boss.m_20088_().m_135381_(TesseractEntity.CUBES, 1);
            assertEquals(List.of("0 143 12 141", "cube 143 12 12"), blits(Host.renderFrame(), "textures/gui/bossbar/bossbar_"), "1 cube, no health");
        } finally {
            boss.m_146870_();
        }
    }

    @Test
    void voiceLinePlaysWithItsSubtitlesInTurnThenFades() {
        ServerPlayer p = client("listener");
        PacketHandler.sendPacketToPlayer(p, new C_VoicePacket(VoiceActing.VOICE1)); // {7, 13} s: 300 ticks with the tail
        SoundManager sounds = MC.m_91106_();
        // The last entry of played is checked because earlier tests may have appended to the same
        // list.
        assertEquals(ModSounds.VOICE_1.get(), sounds.played.get(sounds.played.size() - 1).sound());
        assertEquals(line(VoiceActing.VOICE1, 0), subtitle());
        // Ticks 130 and 170 fall on either side of the 7 s mark (140 ticks), so the first line
        // must still show at 130 and must have given way to the second by 170.
        Host.tick(130);
        assertEquals(line(VoiceActing.VOICE1, 0), subtitle());
        Host.tick(40);
        assertEquals(line(VoiceActing.VOICE1, 1), subtitle());
        // After 295 ticks in all, 5 of the 10 fade ticks remain, so the expected alpha is 255 * 5
        // / 10 = 127 in integer maths. The top byte is read with >>> so it is not sign-extended.
        Host.tick(125);
        List<GuiGraphics.Draw> fading = texts(Host.renderFrame()).stream().filter(d -> (d.color() & 0xFFFFFF) == 0xFFFF55).toList();
        assertFalse(fading.isEmpty());
        fading.forEach(d -> assertEquals(127, d.color() >>> 24, "5 ticks left of 10"));
        // The 300th tick ends the line, and after it no text in the subtitle colour is drawn.
        Host.tick(5);
        assertEquals("", subtitle());
    }

    @Test
    void newLineReplacesThePlayingOneAndScreensHideOrHoldIt() {
        ServerPlayer p = client("interrupted");
        SoundManager sounds = MC.m_91106_();
        PacketHandler.sendPacketToPlayer(p, new C_VoicePacket(VoiceActing.VOICE1));
        // The sound instance is kept, not just its event, so the check below can tell the first
        // line's instance from the new one.
        SoundInstance first = sounds.played.get(sounds.played.size() - 1);
        Host.tick(10);
        PacketHandler.sendPacketToPlayer(p, new C_VoicePacket(VoiceActing.VOICE5)); // 3 s: 100 ticks
        // Starting the new line must stop the first instance and leave the VOICE_5 instance last
        // in playing.
        assertFalse(sounds.playing.contains(first));
        assertEquals(ModSounds.VOICE_5.get(), sounds.playing.get(sounds.playing.size() - 1).sound());
        assertEquals(line(VoiceActing.VOICE5, 0), subtitle());
        // While ReceivingLevelScreen is open the subtitle is not drawn, even though a line is
        // active.
        MC.setScreen(new ReceivingLevelScreen());
        assertEquals("", subtitle(), "not drawn under a screen");
        // The 120 ticks under the screen exceed VOICE5's 100-tick life, so the line still showing
        // afterwards proves those ticks were not counted. The next 100 ticks then use the line up.
        Host.tick(120);
        MC.setScreen(null);
        assertEquals(line(VoiceActing.VOICE5, 0), subtitle(), "the countdown waits while the level loads");
        Host.tick(100);
        assertEquals("", subtitle());
    }

    @Test
    void battleMusicPlaysNearTheTesseractInTheArena() {
        ServerPlayer p = newPlayer("music_fan");
        // Unlike client(), this moves the player into the arena level at (6, 104, 11) first and
        // only then follows it.
        p.m_8999_(arena(), 6, 104, 11, 0, 0);
        Host.follow(p);
        MusicManager music = MC.m_91397_();
        // started records the list's size now, so the assertion below counts only starts made
        // during this test.
        int started = music.started.size();
        TesseractEntity boss = TesseractEntity.spawnAt(arena(), p.m_20183_().m_7918_(8, 0, 0)); // the fight: p is engaged
        try {
            // Three ticks give the music several chances to start, and a difference of exactly one
            // shows it is not restarted each tick.
            Host.tick(3);
            assertEquals(ModSounds.BATTLE_MUSIC.getHolder().get(), music.current.m_263193_());
            assertEquals(1, music.started.size() - started, "started once, not every tick");
            // Removing the boss must clear the current music within a single tick.
            boss.m_146870_();
            Host.tick(1);
            assertNull(music.current);
        } finally {
            // The cleanup removes the boss again in case an assertion failed first, ends the
            // boss's fights, and sends the player back to Level.f_46428_.
            boss.m_146870_();
            TesseractFightManager.endAllFightsForBoss(boss);
            DimensionUtil.moveToDimension(p, Level.f_46428_);
        }
    }

    @Test
    void noBattleMusicOutsideTheArena() {
        ServerPlayer p = client("overworld_fan");
        MusicManager music = MC.m_91397_();
        int started = music.started.size();
        // This is the same kind of boss, but in the player's own level rather than the arena, and
        // two direct client ticks must start no music at all.
        TesseractEntity boss = tesseractNear(p, 8);
        try {
            MC.tick(); MC.tick();
            assertEquals(started, music.started.size());
        } finally {
            boss.m_146870_();
        }
    }

    @Test
    void rendererFactoriesBuildFromTheHostContext() {
        var renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        Map<RegistryObject<? extends EntityType<?>>, Class<?>> expected = Map.of(
                ModEntities.ARCHITECT, BaseRenderer.class, ModEntities.TESSERACT_TOTEM, BaseRenderer.class,
                ModEntities.LARGE_WAVE, BaseRenderer.class, ModEntities.SMALL_WAVE, BaseRenderer.class, ModEntities.SHIELD, BaseRenderer.class,
                ModEntities.TESSERACT, TesseractRenderer.class, ModEntities.ENTITY_COMET, CometEntityRenderer.class,
                ModEntities.SHELL_PROJECTILE, ShellEntityRenderer.class, ModEntities.PORTAL_PAINTING, PortalPaintingEntityRenderer.class);
        // Checking the map's size against every registered entity makes a newly registered entity
        // fail here until a renderer is expected for it.
        assertEquals(expected.size(), ModEntities.ENTITIES.getEntries().size());
        expected.forEach((entity, type) -> {
            // assertInstanceOf checks the renderer's class and returns it, and each expected class
            // is then cast to GeoEntityRenderer to reach its model.
            var model = ((GeoEntityRenderer<?>) assertInstanceOf(type, renderers.get(entity.get()))).getGeoModel();
            // Only BaseRenderer entities take their model path from the registry id: an id path p
            // maps to geo/entity/p.geo.json.
            if (type == BaseRenderer.class)
                assertEquals("geo/entity/" + entity.getId().m_135815_() + ".geo.json", model.getModelResource(null).m_135815_());
            // Each model, texture and animation location must exist on the test classpath under
            // assets/<namespace>/<path>, and the location's text is the failure message.
            for (ResourceLocation asset : List.of(model.getModelResource(null), model.getTextureResource(null), model.getAnimationResource(null)))
                assertNotNull(getClass().getClassLoader().getResource("assets/" + asset.m_135827_() + "/" + asset.m_135815_()), asset.toString());
        });
        // Block entity renderers are built the same way from a fresh context, and the pedestal's
        // entry must be a PetricitePedestalRenderer.
        assertInstanceOf(PetricitePedestalRenderer.class, BlockEntityRenderers.createBlockEntityRenderers(new BlockEntityRendererProvider.Context())
                .get(ModBlocks.PETRICITE_PEDESTAL_BLOCK_ENTITY.get()));
    }

    @Test
    void screensRenderAFrameWithTheirTextures() {
        ServerPlayer p = client("screen_user");
        // Using the Hypercube from the main hand must open HypercubeScreen on the client.
        p.m_150109_().m_36054_(new ItemStack(ModItems.HYPERCUBE.get()));
        Host.useItem(p, InteractionHand.MAIN_HAND);
        assertInstanceOf(HypercubeScreen.class, MC.f_91080_);
        // From this level the three icons sit 120 apart at x 54, 174 and 294 and y 66, all 81 wide
        // and drawn with their _off textures.
        assertEquals(List.of("nether_portal_off 54 66 81", "ender_portal_off 174 66 81", "hyperspace_portal_off 294 66 81"),
                blits(Host.renderFrame(), "textures/gui/portals/"));
        p.m_6915_();

        // tradingArchitectBeside places the Architect one block from the player with its dialogue
        // stage set to 3, so interacting with it opens ArchitectScreen.
        ArchitectEntity architect = tradingArchitectBeside(p);
        try {
            Host.interact(p, architect, InteractionHand.MAIN_HAND);
            ArchitectScreen screen = assertInstanceOf(ArchitectScreen.class, MC.f_91080_);
            // Draw positions are taken relative to the GUI's left and top, so the expected offsets
            // do not depend on the window size.
            int x = screen.getGuiLeft(), y = screen.getGuiTop();
            List<String> atlas = Host.renderFrame().draws.stream().filter(d -> d.kind().equals("blit")
                    && d.what().equals(new ResourceLocation(ImmortalBosses.MODID, "textures/gui/architect/architect_gui.png")))
                    .map(d -> (d.x() - x) + "," + (d.y() - y) + " " + (int) d.u() + "," + (int) d.v()).toList();
            // Each entry is the offset followed by the atlas u,v. The three trophies sit 30 apart
            // at x 100, 130 and 160 and share the atlas region at 280,40.
            assertEquals(List.of("60,26 104,170", "190,25 104,214", "100,0 280,40", "130,0 280,40", "160,0 280,40"), atlas); // start button, info, trophies
            p.m_6915_();
        } finally {
            // The Architect is removed even if a screen assertion failed.
            architect.m_146870_();
        }
    }

    @Test
    void robeArmorModelComesFromItsClientExtensions() {
        // The item's client render properties are cast to IClientItemExtensions, the Forge
        // interface that supplies the humanoid armor model.
        var extensions = (IClientItemExtensions) ModItems.NON_EUCLIDEAN_ROBE.get().getRenderPropertiesInternal();
        ItemStack robe = new ItemStack(ModItems.NON_EUCLIDEAN_ROBE.get());
        var model = extensions.getHumanoidArmorModel(Host.player, robe, EquipmentSlot.CHEST, new HumanoidModel<>());
        assertInstanceOf(NonEuclideanRobesRender.class, model);
        // A second call with a fresh base model must return the very same instance, so the model
        // is built once and then reused.
        assertSame(model, extensions.getHumanoidArmorModel(Host.player, robe, EquipmentSlot.CHEST, new HumanoidModel<>()), "built once");
    }

    @Test
    void hypercubeIconUnderTheMouseLightsUpAndRises() {
        ServerPlayer p = client("hoverer");
        p.m_150109_().m_36054_(new ItemStack(ModItems.HYPERCUBE.get()));
        Host.useItem(p, InteractionHand.MAIN_HAND);
        // renderFrame takes the mouse position. (214, 166) lies inside the ender icon, which
        // starts at x 174 and y 66 and is 81 wide, so only that icon switches to its lit texture
        // and moves up 5 to y 61.
        assertEquals(List.of("nether_portal_off 54 66 81", "ender_portal 174 61 81", "hyperspace_portal_off 294 66 81"),
                blits(MC.renderFrame(174 + 40, 66 + 100, 0), "textures/gui/portals/"));
        // At x 174 + 81 = 255 the mouse is just past the icon's last column, so the hover test
        // excludes the right edge and every icon stays off.
        assertEquals(List.of("nether_portal_off 54 66 81", "ender_portal_off 174 66 81", "hyperspace_portal_off 294 66 81"),
                blits(MC.renderFrame(174 + 81, 66, 0), "textures/gui/portals/"), "the right edge is outside");
        p.m_6915_();
    }
}
