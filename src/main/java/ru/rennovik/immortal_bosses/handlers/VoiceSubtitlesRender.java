/*
 * Shows on-screen subtitles for one voiced quote at a time, in step with its sound, and runs only
 * on the client. playQuote starts the sound, splits the text into lines and starts a tick
 * countdown. The local player's END tick counts down and picks the line that matches the elapsed
 * time. The overlay render event draws that line with a fade near the end. The state lives in
 * static fields shared by the three handlers, and clearing quote stops both the ticking and the
 * drawing.
 */
package ru.rennovik.immortal_bosses.handlers;

import com.aizistral.enigmaticlegacy.gui.GUIUtils;
import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.rennovik.immortal_bosses.ImmortalBosses;
import ru.rennovik.immortal_bosses.registry.ModSounds;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
@OnlyIn(Dist.CLIENT)
public class VoiceSubtitlesRender {
    /**
     * The active quote. Null means nothing is playing, and both event handlers check it before
     * they read lines or drawLine.
     */
    private static ModSounds.VoiceActing quote;
    private static String[] lines;
    private static String drawLine;
    /**
     * Ticks left in the countdown set by playQuote. It is -1 before any quote, and drawQuote
     * clamps the fade alpha at 0 for any value below 1.
     */
    private static int playingTicks = -1;
    private static final RandomSource RANDOM = RandomSource.m_216327_();
    public static SoundInstance quoteSource;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the local player's END phase drives the countdown, so it advances once per client
        // tick rather than once per player in the world.
        if (event.player == Minecraft.m_91087_().f_91074_ && event.phase == TickEvent.Phase.END) {
                // While a LevelLoadingScreen or ReceivingLevelScreen is open, the countdown holds
                // still and the line does not change.
                if (!(Minecraft.m_91087_().f_91080_ instanceof LevelLoadingScreen) && !(Minecraft.m_91087_().f_91080_ instanceof ReceivingLevelScreen) && playingTicks > 0 && VoiceSubtitlesRender.quote != null) {
                    playingTicks--;
                    // Show the first line whose end time (in seconds) has not been reached yet
                    for (int i = 0; i < lines.length; i++) {
                        // This check comes before the index into getDuration(). A quote with a
                        // different number of text lines than durations therefore logs an error
                        // instead of reading past the end of an array.
                        if (lines.length != quote.getDuration().length) {
                            ImmortalBosses.LOGGER.error("Несоответствие длин quote и количества строк: " + quote.getText());
                            return;
                        }
                        // Durations are end times in seconds, and the last one is the total. The
                        // ticks played are the countdown's start (total * 20 + 40) minus
                        // playingTicks. With {3, 7}, the countdown starts at 180, and the second
                        // line shows from 60 ticks played (playingTicks 120), as the audio reaches
                        // 3 s. In the 40 extra ticks no line matches, and the last line stays.
                        if (quote.getDuration()[i] * 20 > VoiceSubtitlesRender.quote.getDuration()[VoiceSubtitlesRender.quote.getDuration().length - 1] * 20 + 40 - playingTicks) {
                            drawLine = lines[i];
                            break;
                        }
                    }
                    // Clearing the quote at exactly 0 stops both line selection and drawing. The
                    // other fields keep their values until the next playQuote overwrites them.
                    if (playingTicks == 0) cancelQuote();
                } else return;
            }else if (event.phase == TickEvent.Phase.END && VoiceSubtitlesRender.quote != null && playingTicks <= 0) cancelQuote();
        }

    @SubscribeEvent
    public static void onOverlayRender(RenderGuiEvent.Post event) {
        // Drawn only while the client's screen field is null, so any open screen hides the
        // subtitles while the countdown keeps running.
        if (Minecraft.m_91087_().f_91080_ == null && VoiceSubtitlesRender.quote != null) drawQuote(event.getGuiGraphics(), event.getWindow());
        else return;
    }

    public static void playQuote(ModSounds.VoiceActing quote) {
        SoundManager soundManager = Minecraft.m_91087_().m_91106_();
        // A second quote replaces the first. The previous quoteSource is handed to the sound
        // manager before the fields are overwritten.
        if (VoiceSubtitlesRender.quote != null) {
            ImmortalBosses.LOGGER.warn("Try play quote twice!");
            soundManager.m_120399_(quoteSource);
        }
        VoiceSubtitlesRender.quote = quote;
        lines = quote.getText().split("\n");
        // Setting the first line here makes it visible on the first frame, before any tick has
        // picked a line.
        drawLine = lines[0];
        playingTicks = quote.getDuration()[quote.getDuration().length - 1] * 20 + 40;
        quoteSource = SimpleSoundInstance.m_119755_(quote.getSound().get(), 1, 1);
        soundManager.m_120367_(quoteSource);
    }

    private static void cancelQuote() {
        VoiceSubtitlesRender.quote = null;
    }

    private static void drawQuote(GuiGraphics graphics, Window window) {
        Font font = Minecraft.m_91087_().f_91062_;
        // Long lines wrap at 260 pixels, and the block is centred on the widest wrapped line.
        String[] text = SuperpositionHandler.wrapString(drawLine, font, 260);
        PoseStack stack = graphics.m_280168_();
        int left = window.m_85445_() / 2 - SuperpositionHandler.greatestWidth(font, text) / 2;
        // Each extra wrapped row raises the top by one row step, so the bottom row always sits 70
        // pixels above the window's lower edge.
        int top = window.m_85446_() - 70 - (font.f_92710_ + 2) * (text.length - 1);
        stack.m_85836_();
        stack.m_85841_(1F, 1F, 1F);
        int fadeTicks = 10;
        // Opacity stays full until the last 10 ticks and then falls linearly. For example,
        // playingTicks 5 gives 255 * 0.5 = 127.
        int alphaMod = Math.max(0, playingTicks <= fadeTicks ? (int) (255 * ((float) playingTicks / fadeTicks)) : 255);
        // Three nested rectangles with padding 4, 6 and 8 share one colour whose alpha is alphaMod
        // * 0.266, which is 67 at full opacity. Where the layers overlap, the background darkens
        // towards the text.
        GUIUtils.drawGradientRect(stack.m_85850_().m_252922_(), 0, left - 4, top - 4, left + SuperpositionHandler.greatestWidth(font, text) + 4, top + font.f_92710_ * text.length + 2 * text.length - 1 + 4, ((int) (alphaMod * 0.266) << 24), (int) (alphaMod * 0.266) << 24);
        GUIUtils.drawGradientRect(stack.m_85850_().m_252922_(), 0, left - 6, top - 6, left + SuperpositionHandler.greatestWidth(font, text) + 6, top + font.f_92710_ * text.length + 2 * text.length - 1 + 6, ((int) (alphaMod * 0.266) << 24), (int) (alphaMod * 0.266) << 24);
        GUIUtils.drawGradientRect(stack.m_85850_().m_252922_(), 0, left - 8, top - 8, left + SuperpositionHandler.greatestWidth(font, text) + 8, top + font.f_92710_ * text.length + 2 * text.length - 1 + 8, ((int) (alphaMod * 0.266) << 24), (int) (alphaMod * 0.266) << 24);
        int counter = 0;
        for (String line : text) {
            int i = window.m_85445_() / 2 - font.m_92895_(line) / 2;
            // The text is yellow, with the fading alpha placed in the top byte of the colour.
            graphics.m_280056_(font, line, i, top + counter * (font.f_92710_ + 2), ChatFormatting.YELLOW.m_126665_() | alphaMod << 24, true);
            counter++;
        }
        stack.m_85849_();
    }

}
