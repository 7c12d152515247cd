/*
 * Client-side overlay that draws a custom boss bar after the vanilla boss-bar overlay, but only
 * when a TesseractEntity is found in the player's bounding box grown by 64. Three 141x25 textures
 * are stacked: the empty bar, the health fill cropped to the health fraction, and a cube strip
 * cropped by the entity's synced CUBES value. The boss name is then centered above the bar.
 */
package ru.rennovik.immortal_bosses.gui.bossbar;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.rennovik.immortal_bosses.entity.TesseractEntity;

@Mod.EventBusSubscriber(modid = "immortal_bosses", value = Dist.CLIENT)
public class CustomBossbarRenderer {

	private static final ResourceLocation BOSSBAR_0 =  new ResourceLocation("immortal_bosses", "textures/gui/bossbar/bossbar_0.png");
	private static final ResourceLocation BOSSBAR_1 =  new ResourceLocation("immortal_bosses", "textures/gui/bossbar/bossbar_1.png");
	private static final ResourceLocation BOSSBAR_CUBE =  new ResourceLocation("immortal_bosses", "textures/gui/bossbar/bossbar_cube.png");

	@SubscribeEvent
	public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
		// The Post event fires for every overlay, so filtering to the boss-event one draws the bar
		// once per frame, layered on top of it.
		if (event.getOverlay() != VanillaGuiOverlay.BOSS_EVENT_PROGRESS.type()) return;

		Minecraft mc = Minecraft.m_91087_();
		LocalPlayer player = mc.f_91074_;

		if (player == null || mc.f_91073_ == null) return;

		// If several tesseracts are in range, the bar shows whichever one the query returns first.
		TesseractEntity boss = player.m_9236_().m_45976_(TesseractEntity.class, player.m_20191_().m_82400_(64))
			.stream()
			.findFirst()
			.orElse(null);

		if (boss == null) return;

		renderCustomBar(event.getGuiGraphics(), boss, mc);
	}

	private static void renderCustomBar(GuiGraphics guiGraphics, TesseractEntity boss, Minecraft mc) {
		int width = 141;
		int height = 25;
		int x = (guiGraphics.m_280182_() - width) / 2;
		int y = 12;

		// CUBES minus one gives the active cube count, and each cube adds 21 pixels after a
		// 12-pixel base, e.g. 3 cubes show 12+3*21=75 of 141 pixels; 5 cubes use the full 141
		// instead of 117.
		int activeCubes = boss.m_20088_().m_135370_(TesseractEntity.CUBES) - 1;
		int cubeFilled = activeCubes == 5
			? 141
			: 12 + activeCubes * 21;

		// The health fraction is clamped to 0..1, e.g. 300 of 600 health fills (int)(141*0.5)=70
		// pixels.
		float progress = Mth.m_14036_(boss.m_21223_() / boss.m_21233_(), 0, 1);
		int filled = (int)(width * progress);

		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.setShaderTexture(0, BOSSBAR_1);

		guiGraphics.m_280163_(BOSSBAR_0, x, y, 0, 0, width, height, 141, 25);
		if (filled > 0) {
			guiGraphics.m_280163_(BOSSBAR_1, x, y, 0, 0, filled, height, 141, 25);
		}
		guiGraphics.m_280163_(BOSSBAR_CUBE, x, y, 0, 0, cubeFilled, height, 141, 25);

		// Half the name's rendered width is subtracted from the bar's midpoint to center it; the
		// text is drawn 5 pixels above the bar with a shadow.
		guiGraphics.m_280614_(mc.f_91062_, boss.m_5446_(), x + width / 2 - mc.f_91062_.m_92852_(boss.m_5446_()) / 2, y - 5, 0xFFFFFF, true);
	}
}
