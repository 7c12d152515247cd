// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRenderers (Minecraft 1.20.1).
package net.minecraft.client.renderer.blockentity;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
public class BlockEntityRenderers {
    public static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
    public static <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); } // register
    public static Map<BlockEntityType<?>, BlockEntityRenderer<?>> createBlockEntityRenderers(BlockEntityRendererProvider.Context context) {
        Map<BlockEntityType<?>, BlockEntityRenderer<?>> out = new LinkedHashMap<>();
        // Provider exceptions pass through unwrapped; the game wraps them, naming the type.
        PROVIDERS.forEach((type, p) -> out.put(type, p.m_173570_(context)));
        return out;
    }
}
