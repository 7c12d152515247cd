/*
 * Tests the petricite pedestal block, its block entity and renderer, and the trophy blocks in the
 * overworld through the Host harness. The place helper sets stone at a ground position and has a
 * player use the held block on its top face, returning the position above. Each test works at its
 * own coordinates and clears every position it used in a finally block.
 */
package ru.rennovik.immortal_bosses;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.host.Host;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import ru.rennovik.immortal_bosses.blocks.Trophy;
import ru.rennovik.immortal_bosses.blocks.entity.PetricitePedestalEntity;
import ru.rennovik.immortal_bosses.blocks.renderer.PetricitePedestalRenderer;
import ru.rennovik.immortal_bosses.registry.ModBlocks;
import ru.rennovik.immortal_bosses.registry.ModItems;

class PedestalTest extends HostTestBase {
    /**
     * Creates a player and moves it with m_8999_ into overworld() at the given coordinates and
     * yaw, with the other rotation 0.
     */
    private static ServerPlayer player(String name, double x, double y, double z, float yRot) {
        ServerPlayer p = newPlayer(name);
        p.m_8999_(overworld(), x, y, z, yRot, 0);
        return p;
    }

    private static void hold(ServerPlayer p, ItemStack stack) { p.m_21008_(InteractionHand.MAIN_HAND, stack); }

    // The player places block on top of a stone at ground; answers where it went.
    private static BlockPos place(ServerPlayer p, Block block, BlockPos ground) {
        // The stone is set first so there is a top face to click.
        overworld().m_7731_(ground, Blocks.f_50069_.m_49966_(), 3);
        hold(p, new ItemStack(block));
        Host.useOn(p, InteractionHand.MAIN_HAND, ground, Direction.UP);
        // Returns the position above ground whether or not placement worked; callers check the
        // block themselves.
        return ground.m_7494_();
    }

    private static void clear(BlockPos... positions) {
        for (BlockPos pos : positions) overworld().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Test
    void pedestalKeepsALodestonePointSwapsItsItemAndLocksCompasses() {
        // The pedestal ends up at 1000, 65, 1003; it must have a record at its position in
        // m_8904_().records while it stands, and none once it is broken.
        ServerPlayer p = player("t11pedestal", 1000.5, 65, 1000.5, 0);
        BlockPos ground = new BlockPos(1000, 64, 1003), pos = place(p, ModBlocks.PETRICITE_PEDESTAL.get(), ground);
        try {
            assertEquals(ModBlocks.PETRICITE_PEDESTAL.get(), overworld().m_8055_(pos).m_60734_());
            assertTrue(overworld().m_8904_().records.containsKey(pos));
            PetricitePedestalEntity pedestal = (PetricitePedestalEntity) overworld().m_7702_(pos);

            // A plain use with a compass moves it onto the pedestal and empties the hand.
            hold(p, new ItemStack(Items.f_42522_));
            Host.useOn(p, InteractionHand.MAIN_HAND, pos, Direction.UP);
            assertTrue(p.m_21205_().m_41619_());
            assertEquals(Items.f_42522_, pedestal.getHeldItem().m_41720_());
            // Saves with m_187482_ and loads into a fresh block entity, to check that the HeldItem
            // tag round-trips.
            CompoundTag saved = pedestal.m_187482_();
            assertEquals("minecraft:compass", saved.m_128469_("HeldItem").m_128461_("id"));
            PetricitePedestalEntity loaded = new PetricitePedestalEntity(pos, overworld().m_8055_(pos));
            loaded.m_142466_(saved);
            assertEquals(Items.f_42522_, loaded.getHeldItem().m_41720_(), "read back from HeldItem");
            // A second use with an empty hand hands the compass back.
            Host.useOn(p, InteractionHand.MAIN_HAND, pos, Direction.UP);
            assertEquals(Items.f_42522_, p.m_21205_().m_41720_());
            assertTrue(pedestal.getHeldItem().m_41619_());

            // A sneaking use with a compass writes the pedestal's own position into the compass
            // tag as a tracked lodestone target in the overworld, and the last overworld sound
            // must be f_12107_.
            p.setShiftKeyDown(true);
            Host.useOn(p, InteractionHand.MAIN_HAND, pos, Direction.UP);
            CompoundTag tag = p.m_21205_().m_41783_(), at = tag.m_128469_("LodestonePos");
            assertTrue(tag.m_128471_("LodestoneTracked"));
            assertEquals("minecraft:overworld", tag.m_128461_("LodestoneDimension"));
            assertEquals(List.of(1000, 65, 1003), List.of(at.m_128451_("X"), at.m_128451_("Y"), at.m_128451_("Z")));
            assertTrue(pedestal.getHeldItem().m_41619_(), "sneaking with a compass does not swap");
            assertEquals(SoundEvents.f_12107_, overworld().sounds.get(overworld().sounds.size() - 1).sound());
            p.setShiftKeyDown(false);

            // Breaking removes the block and its record.
            assertTrue(Host.breakBlock(p, pos));
            assertTrue(overworld().m_8055_(pos).m_60795_());
            assertFalse(overworld().m_8904_().records.containsKey(pos));
        } finally {
            clear(pos, ground);
        }
    }

    @Test
    void aShownHypercubeLetsPlayersInRangeFlyUntilTheyLeaveOrItIsTaken() {
        // The pedestal is at 2000, 65, 2000: walker at x 2060.5 and creative at x 2010.5 are in
        // range, outsider at x 2070.5 is not, so the range reaches 60.5 blocks along x but not
        // 70.5.
        ServerPlayer flier = player("t11flier", 2000.5, 70, 2000.5, 0), walker = player("t11walker", 2060.5, 65, 2000.5, 0),
                outsider = player("t11outsider", 2070.5, 65, 2000.5, 0), creative = player("t11creative", 2010.5, 65, 2000.5, 0);
        BlockPos ground = new BlockPos(2000, 64, 2000), pos = place(walker, ModBlocks.PETRICITE_PEDESTAL.get(), ground);
        PetricitePedestalEntity pedestal = (PetricitePedestalEntity) overworld().m_7702_(pos);
        try {
            // flier gets m_6853_ false and the others true; after a tick flier has both f_35936_
            // and f_35935_, and walker only f_35936_.
            flier.m_6853_(false); walker.m_6853_(true); outsider.m_6853_(true);
            creative.m_143403_(GameType.CREATIVE);
            hold(flier, new ItemStack(ModItems.HYPERCUBE.get()));
            Host.useOn(flier, InteractionHand.MAIN_HAND, pos, Direction.UP);
            Host.tick(1);
            Abilities fa = flier.m_150110_(), wa = walker.m_150110_();
            assertTrue(fa.f_35936_ && fa.f_35935_, "the airborne player flies at once");
            assertTrue(wa.f_35936_ && !wa.f_35935_);
            assertFalse(outsider.m_150110_().f_35936_);

            // Moving flier to x 2070.5 clears both flags a tick later; the next fall is taken
            // without damage, and the one after costs 7 health from causeFallDamage(10, 1).
            flier.m_8999_(overworld(), 2070.5, 70, 2000.5, 0, 0);
            Host.tick(1);
            assertFalse(fa.f_35936_ || fa.f_35935_);
            float health = flier.m_21223_();
            assertFalse(flier.causeFallDamage(10, 1), "no damage on the next fall");
            assertTrue(flier.causeFallDamage(10, 1), "but on the one after");
            assertEquals(health - 7, flier.m_21223_());

            // An empty-hand use takes the cube back; a tick later walker loses f_35936_, but the
            // creative player keeps it.
            Host.useOn(walker, InteractionHand.MAIN_HAND, pos, Direction.UP);
            assertEquals(ModItems.HYPERCUBE.get(), walker.m_21205_().m_41720_());
            Host.tick(1);
            assertFalse(wa.f_35936_, "taking the cube ends flight");
            assertTrue(creative.m_150110_().f_35936_, "but not a creative player's own");

            // Puts the cube back and saves the block entity while walker has the flag, then breaks
            // the pedestal.
            Host.useOn(walker, InteractionHand.MAIN_HAND, pos, Direction.UP);
            Host.tick(1);
            CompoundTag saved = pedestal.m_187482_();
            assertTrue(wa.f_35936_);
            assertTrue(Host.breakBlock(walker, pos));
            assertFalse(wa.f_35936_, "breaking the pedestal takes it back");
            wa.f_35936_ = true; // as it was when the pedestal was saved
            // Walker is moved out of range and a pedestal loaded from the saved tag is ticked
            // once, so the saved tag must carry what the tick needs to take the flag back.
            walker.m_8999_(overworld(), 2070.5, 65, 2000.5, 0, 0);
            PetricitePedestalEntity loaded = new PetricitePedestalEntity(pos, ModBlocks.PETRICITE_PEDESTAL.get().m_49966_());
            loaded.m_142466_(saved);
            loaded.tick(overworld(), pos, loaded.m_58900_(), loaded);
            assertFalse(wa.f_35936_, "a reloaded pedestal still takes back the flight it gave");
        } finally {
            // Resets creative to SURVIVAL and sets flier's health back with m_21153_(20) after the
            // fall damage.
            creative.m_143403_(GameType.SURVIVAL);
            flier.m_21153_(20);
            clear(pos, ground);
        }
    }

    @Test
    void rendererDrawsTheShownItemAboveThePedestal() {
        // A fresh context, so draws can be read back from context.m_234447_().drawn.
        BlockEntityRendererProvider.Context context = new BlockEntityRendererProvider.Context();
        PetricitePedestalRenderer renderer = (PetricitePedestalRenderer) BlockEntityRenderers.createBlockEntityRenderers(context).get(ModBlocks.PETRICITE_PEDESTAL_BLOCK_ENTITY.get());
        BlockPos pos = new BlockPos(5000, 65, 5000);
        overworld().m_7731_(pos, ModBlocks.PETRICITE_PEDESTAL.get().m_49966_(), 3);
        try {
            PetricitePedestalEntity pedestal = (PetricitePedestalEntity) overworld().m_7702_(pos);
            PoseStack pose = new PoseStack();
            var buffers = Minecraft.m_91087_().m_91269_().m_110104_();
            renderer.m_6922_(pedestal, 0.5F, pose, buffers, 0, 0);
            assertTrue(context.m_234447_().drawn.isEmpty(), "an empty pedestal draws nothing");

            // With a hypercube shown, one FIXED draw is recorded, translated to 0.5, 1.5, 0.5, one
            // block above the pedestal's centre, and scaled by 0.65, and the pose stack depth is
            // back to 1.
            pedestal.setHeldItem(new ItemStack(ModItems.HYPERCUBE.get()));
            renderer.m_6922_(pedestal, 0.5F, pose, buffers, 0, 0);
            ItemRenderer.Drawn drawn = context.m_234447_().drawn.get(0);
            assertEquals(ModItems.HYPERCUBE.get(), drawn.stack().m_41720_());
            assertEquals(ItemDisplayContext.FIXED, drawn.ctx());
            assertEquals(new Vector3f(0.5F, 1.5F, 0.5F), drawn.pose().getTranslation(new Vector3f()));
            assertEquals(0.65F, drawn.pose().getScale(new Vector3f()).x, 1e-5);
            assertEquals(1, pose.depth(), "the pose is popped again");
            // After one host tick the next draw has another pose, so the spin follows client
            // ticks.
            Host.tick(1);
            renderer.m_6922_(pedestal, 0.5F, pose, buffers, 0, 0);
            assertNotEquals(drawn.pose(), context.m_234447_().drawn.get(1).pose(), "it spins with the client's ticks");
        } finally {
            clear(pos);
        }
    }

    @Test
    void trophyFacesItsPlacerAndKeepsOneShape() {
        // north stands south of its ground looking north with yaw 180, and east stands west of its
        // ground looking east with yaw -90; the trophies must face SOUTH and WEST, back toward
        // each placer.
        ServerPlayer north = player("t11trophyN", 3000.5, 65, 3005.5, 180), east = player("t11trophyE", 2995.5, 65, 3010.5, -90);
        BlockPos g1 = new BlockPos(3000, 64, 3000), g2 = new BlockPos(3000, 64, 3010);
        BlockPos cog = place(north, ModBlocks.TROPHY_COG.get(), g1), heart = place(east, ModBlocks.TROPHY_HEART.get(), g2);
        try {
            assertEquals(Direction.SOUTH, overworld().m_8055_(cog).values.get(Trophy.FACING));
            assertEquals(Direction.WEST, overworld().m_8055_(heart).values.get(Trophy.FACING));
            for (BlockPos pos : new BlockPos[] {cog, heart}) {
                // Whatever the facing, m_60812_ must give one box from 1/16 to 15/16 in x and z
                // and from 0 to 6/16 in y.
                List<AABB> boxes = overworld().m_8055_(pos).m_60812_(overworld(), pos).boxes;
                assertEquals(1, boxes.size());
                AABB b = boxes.get(0);
                assertEquals(List.of(1 / 16.0, 0.0, 1 / 16.0, 15 / 16.0, 6 / 16.0, 15 / 16.0), List.of(b.f_82288_, b.f_82289_, b.f_82290_, b.f_82291_, b.f_82292_, b.f_82293_));
            }
        } finally {
            clear(cog, heart, g1, g2);
        }
    }
}
