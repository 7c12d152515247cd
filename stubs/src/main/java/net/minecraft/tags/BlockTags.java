// Stand-in for net.minecraft.tags.BlockTags (Minecraft 1.20.1): the tags the mod names.
package net.minecraft.tags;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
/**
 * Declares only these keys; the game's other block tag constants are absent.
 */
public final class BlockTags {
    private static TagKey<Block> create(String id) { return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(id)); }
    public static final TagKey<Block> f_13039_ = create("fences");
    public static final TagKey<Block> f_13058_ = create("infiniburn_overworld");
    public static final TagKey<Block> f_13076_ = create("fire");
    public static final TagKey<Block> f_13103_ = create("doors");
    public static final TagKey<Block> f_144282_ = create("mineable/pickaxe");
    public static final TagKey<Block> f_144286_ = create("needs_stone_tool");
}
