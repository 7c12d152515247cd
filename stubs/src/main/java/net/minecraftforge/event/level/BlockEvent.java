// Stand-in for net.minecraftforge.event.level.BlockEvent (Forge 1.20.1).
package net.minecraftforge.event.level;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;
public class BlockEvent extends Event {
    private final LevelAccessor level; private final BlockPos pos;
    /**
     * The state is dropped, which Forge keeps for getState().
     */
    public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) { this.level = level; this.pos = pos; }
    public LevelAccessor getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    @Cancelable public static class BreakEvent extends BlockEvent {
        /**
         * The player is dropped, which Forge keeps for getPlayer().
         */
        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) { super(level, pos, state); }
    }
    @Cancelable public static class EntityPlaceEvent extends BlockEvent {
        public EntityPlaceEvent(LevelAccessor level, BlockPos pos, BlockState placedBlock, BlockState placedAgainst, Entity entity) { super(level, pos, placedBlock); }
    }
}
