/*
 * Draws the pedestal's held item floating above the block and turning about the vertical axis.
 * Nothing is drawn for an empty stack. Otherwise the angle comes from the local player's tick
 * counter, and renderItem places, turns, scales and draws the item between a pose push and a pose
 * pop.
 */
package ru.rennovik.immortal_bosses.blocks.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import ru.rennovik.immortal_bosses.blocks.entity.PetricitePedestalEntity;

public class PetricitePedestalRenderer implements BlockEntityRenderer<PetricitePedestalEntity> {
    private final ItemRenderer itemRenderer;
    /**
     * Relative to the block's origin: centred horizontally and one and a half blocks up, which is
     * half a block above the top of a full block.
     */
    public static final Vec3 ITEM_POS = new Vec3(0.5, 1.5, 0.5);

    public PetricitePedestalRenderer(BlockEntityRendererProvider.Context context) {
        itemRenderer = context.m_234447_();
    }

    @Override
    public void m_6922_(PetricitePedestalEntity petriciteEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay) {
        ItemStack heldItem = petriciteEntity.getHeldItem();

        if (!heldItem.m_41619_()) {
            Player player = Minecraft.m_91087_().f_91074_;

            // Driven by the client player's counter rather than the pedestal, so every pedestal
            // turns in step. For example, a counter of 90 with partialTick 0.5 gives a rotation of
            // 180.5.
            float rotation = player.f_19797_ * 2 + partialTick;

            renderItem(heldItem, ITEM_POS, rotation, petriciteEntity, poseStack);
        }
    }

    private void renderItem(ItemStack itemStack, Vec3 offset, float yRot, PetricitePedestalEntity blockEntity, PoseStack poseStack) {

        // The push here and the pop at the end pair up, so this translate, rotate and scale do not
        // leak into later rendering.
        poseStack.m_85836_();
        // The translate comes first, so the rotation and the 0.65 scale act about ITEM_POS rather
        // than about the block's corner.
        poseStack.m_85837_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(yRot));
        poseStack.m_85841_(0.65f, 0.65f, 0.65f);

        itemRenderer.m_269128_(
                itemStack,
                ItemDisplayContext.FIXED,
                LevelRenderer.m_109541_(blockEntity.m_58904_(), blockEntity.m_58899_().m_7494_()),
                OverlayTexture.f_118083_,
                poseStack,
                Minecraft.m_91087_().m_91269_().m_110104_(),
                null,
                0
        );

        poseStack.m_85849_();
    }
}
