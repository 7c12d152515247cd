// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider (Minecraft 1.20.1).
package net.minecraft.client.renderer.blockentity;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> m_173570_(Context context); // create
    class Context {
        /**
         * Own ItemRenderer per context; the game passes a shared one.
         */
        private final ItemRenderer itemRenderer = new ItemRenderer();
        public ItemRenderer m_234447_() { return itemRenderer; } // getItemRenderer
    }
}
