/*
 * Tests the staff and robe items and the drops and tooltips that go with them. Each test makes a
 * named player, puts stacks in equipment slots, advances the server with Host.tick and then checks
 * gravity, cooldowns, attributes, health, effects and the level's recorded sounds. Several tests
 * change shared host state: player gravity, the arena dimension, the language map and
 * Screen.shiftDown. Each of these tests puts that state back at its end, two of them inside
 * finally blocks, so that later tests start from the defaults. The helper methods build a fresh
 * stack on every call, so no two tests share a stack.
 */
package ru.rennovik.immortal_bosses;

import static org.junit.jupiter.api.Assertions.*;

import com.aizistral.enigmaticlegacy.registries.EnigmaticSounds;
import com.google.gson.JsonParser;
import com.min01.gravityapi.api.GravityChangerAPI;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.host.Host;
import org.junit.jupiter.api.Test;

import ru.rennovik.immortal_bosses.armors.materials.ModArmorMaterials;
import ru.rennovik.immortal_bosses.registry.ModBlocks;
import ru.rennovik.immortal_bosses.registry.ModItems;

class StaffRobeTest extends HostTestBase {
    static ItemStack staff() { return new ItemStack(ModItems.NON_EUCLIDEAN_STAFF.get()); }
    static ItemStack robe() { return new ItemStack(ModItems.NON_EUCLIDEAN_ROBE.get()); }
    /**
     * Builds a new ArmorItem from the NON_EUCLIDEAN material on every call, not a registered item.
     * The robe test later finds this helmet in the inventory only by checking for an ArmorItem.
     */
    static ItemStack helmet() { return new ItemStack(new ArmorItem(ModArmorMaterials.NON_EUCLIDEAN, ArmorItem.Type.HELMET, new Item.Properties())); }
    /**
     * Only sounds recorded at index from or later count. Callers therefore read
     * level.sounds.size() before an action and pass it in, so a matching sound played earlier in
     * the test is ignored. If from equals the current size, the sublist is empty and the result is
     * false.
     */
    static boolean heard(ServerLevel level, Object sound, int from) { return level.sounds.subList(from, level.sounds.size()).stream().anyMatch(s -> s.sound() == sound); }

    /**
     * Writes 0 to f_19802_, passes 20 to m_21153_ and calls m_21219_ for each player given. A loop
     * of attacks can then land every hit and compare each result against a fresh 20.
     */
    static void hurtable(ServerPlayer... ps) { for (ServerPlayer p : ps) { p.f_19802_ = 0; p.m_21153_(20); p.m_21219_(); } }

    @Test
    void staffRightClickTurnsGravityAlongTheLookThenCoolsDown() {
        ServerPlayer p = newPlayer("StaffCaster");
        p.m_8061_(EquipmentSlot.MAINHAND, staff());
        p.m_146922_(90); p.m_146926_(-10); // looking west, slightly up
        Host.useItem(p, InteractionHand.MAIN_HAND);
        // A pitch of -10 is small enough that the expected direction is the horizontal one, WEST,
        // not UP.
        assertEquals(Direction.WEST, GravityChangerAPI.getGravityDirection(p));
        Item item = ModItems.NON_EUCLIDEAN_STAFF.get();
        // Together with the next check, this pins the cooldown at exactly 120 ticks: it is still
        // active after 119 ticks and gone after one more.
        Host.tick(119);
        assertTrue(p.m_36335_().isOnCooldown(item));
        Host.tick(1);
        assertFalse(p.m_36335_().isOnCooldown(item));
        // Puts gravity back to DOWN so this player does not keep WEST gravity while later tests
        // run on the same host.
        GravityChangerAPI.setBaseGravityDirection(p, Direction.DOWN);
    }

    @Test
    void staffInHandSlowsFallsAndGravityReturnsWhenItLeaves() {
        ServerPlayer p = newPlayer("StaffFaller");
        p.m_8061_(EquipmentSlot.OFFHAND, staff());
        // A pitch of -90 is straight up, so using the staff turns gravity UP.
        p.m_146926_(-90);
        Host.useItem(p, InteractionHand.OFF_HAND);
        Host.tick(100);
        assertEquals(Direction.UP, GravityChangerAPI.getGravityDirection(p));
        assertTrue(p.m_21023_(MobEffects.f_19591_), "renewed each tick, so it outlasts its 90 ticks");
        // With the staff held, a 10-block fall at multiplier 1 reports no damage and health stays
        // at 20. After the staff leaves the off hand, the same fall costs the usual 10 - 3 = 7,
        // leaving 13.
        assertFalse(p.causeFallDamage(10, 1));
        assertEquals(20, p.m_21223_());
        p.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        Host.tick(1);
        assertEquals(Direction.DOWN, GravityChangerAPI.getGravityDirection(p));
        assertTrue(p.causeFallDamage(10, 1));
        assertEquals(13, p.m_21223_());
    }

    @Test
    void staffFightsWithItsTierAndNeverWears() {
        ServerPlayer p = newPlayer("StaffFighter"), target = newPlayer("StaffTarget");
        ItemStack stack = staff();
        p.m_8061_(EquipmentSlot.MAINHAND, stack);
        Host.tick(1);
        double base = 1; // the player's own attack damage, as in the game
        // The staff adds 4 to the base of 1, so attack damage reads 5 and attack speed reads 1.6.
        assertEquals(base + 4, p.m_21133_(Attributes.f_22281_), 1e-6);
        assertEquals(1.6, p.m_21133_(Attributes.f_22283_), 1e-6);
        // hurtable resets the target to 20 before each hit, so only the last of the three hits
        // shows: 20 - 1 - 4 = 15.
        for (int i = 0; i < 3; i++) { hurtable(target); assertTrue(Host.attack(p, target)); }
        assertEquals(20 - base - 4, target.m_21223_(), 1e-6);
        // The stack is still at 0 damage after three hits, so the staff takes no wear from combat.
        assertEquals(0, stack.getDamageValue());
        assertTrue(stack.m_41720_().m_8120_(stack));
        // Anonymous enchantments with no slots make only the category matter: WEAPON is accepted
        // at the table and BREAKABLE is refused.
        assertTrue(stack.m_41720_().canApplyAtEnchantingTable(stack, new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[0]) {}));
        assertFalse(stack.m_41720_().canApplyAtEnchantingTable(stack, new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.BREAKABLE, new EquipmentSlot[0]) {}));
        // Leaves the target at 20 for any later test on the shared host.
        hurtable(target);
    }

    @Test
    void robeKeepsItsWearerWholeAndAlone() {
        ServerPlayer p = newPlayer("RobeWearer");
        p.m_8061_(EquipmentSlot.HEAD, helmet());
        p.m_8061_(EquipmentSlot.CHEST, robe());
        // Passes 10 to m_20301_ and sets 100 fire ticks. After one tick with the robe on, m_20146_
        // must read 300 and the player must no longer be burning.
        p.m_20301_(10); p.setRemainingFireTicks(100);
        Host.tick(1);
        assertEquals(300, p.m_20146_());
        assertFalse(p.m_6060_());
        // The robe empties the head slot on that same tick.
        assertTrue(p.m_6844_(EquipmentSlot.HEAD).m_41619_());
        int slot = 0;
        while (!(p.f_36093_.f_35974_.get(slot).m_41720_() instanceof ArmorItem)) slot++; // the helmet went back to the inventory
        assertEquals(24, p.m_21133_(Attributes.f_22284_), 1e-6, "the robe's 20 and the cube's 4");
        // Selects the slot that holds the helmet. While the robe is worn, using the main hand to
        // equip it returns FAIL and the head slot stays empty.
        p.f_36093_.f_35977_ = slot;
        assertEquals(InteractionResult.FAIL, Host.useItem(p, InteractionHand.MAIN_HAND));
        assertTrue(p.m_6844_(EquipmentSlot.HEAD).m_41619_());
        p.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        Host.tick(1);
        // With the robe removed, one tick brings the armor value back to 0, and the same use now
        // fills the head slot.
        assertEquals(0, p.m_21133_(Attributes.f_22284_), 1e-6, "taking it off takes the cube's modifiers too");
        assertNotEquals(InteractionResult.FAIL, Host.useItem(p, InteractionHand.MAIN_HAND));
        assertFalse(p.m_6844_(EquipmentSlot.HEAD).m_41619_());
    }

    @Test
    void robeTurnsHitsBackBlocksBigOnesAndRewardsKills() {
        ServerPlayer wearer = newPlayer("RobeFighter"), attacker = newPlayer("RobeAttacker"), victim = newPlayer("RobeVictim");
        wearer.m_8061_(EquipmentSlot.CHEST, robe());
        ServerLevel level = overworld();
        int reflected = 0, debuffed = 0;
        // Each of the 40 hits has one of two outcomes. It is either turned back (the wearer stays
        // at 20, the attacker is hurt and the reject sound is heard after the mark), or it lands
        // and puts an effect on the attacker without hurting them.
        for (int i = 0; i < 40; i++) {
            hurtable(wearer, attacker);
            int sounds = level.sounds.size();
            Host.attack(attacker, wearer);
            if (wearer.m_21223_() == 20) {
                reflected++;
                assertTrue(attacker.m_21223_() < 20 && heard(level, EnigmaticSounds.SWORD_HIT_REJECT, sounds));
            } else {
                debuffed++;
                assertTrue(attacker.m_21223_() == 20 && !attacker.m_21220_().isEmpty());
            }
        }
        // About 35% of 40 hits is 14. The bounds of 3 to 25 are wide so that random chance almost
        // never fails the test.
        assertTrue(reflected >= 3 && reflected <= 25, "about 35% reflected: " + reflected);
        hurtable(wearer);
        int sounds = level.sounds.size();
        // A generic hit of 150 goes past the limit. The hurt call still returns true, but health
        // stays at 20 and the checked sound plays.
        assertTrue(wearer.m_6469_(level.m_269111_().generic(), 150));
        assertEquals(20, wearer.m_21223_(), "above the cube's limit the hit is cancelled");
        assertTrue(heard(level, SoundEvents.f_12018_, sounds));
        hurtable(wearer, victim);
        // Passes 1 to m_21153_ so that one hit from the wearer kills the victim.
        victim.m_21153_(1);
        Host.attack(wearer, victim);
        assertTrue(victim.m_21224_());
        assertTrue(wearer.m_21023_(MobEffects.f_19591_), "a kill gives the wearer a buff");
        // Respawns the victim and resets both other players so no dead or damaged player is left
        // behind.
        Host.respawn(victim);
        hurtable(wearer, attacker);
    }

    @Test
    void inTheArenaStaffAndRobeDoNothingAndSmallHitsPassOutside() {
        ServerPlayer p = newPlayer("ArenaRobe"), attacker = newPlayer("ArenaAttacker");
        p.m_8061_(EquipmentSlot.CHEST, robe());
        hurtable(p);
        // A generic hit of 5 is under the limit and has no living attacker, so it lands: 20 to 15.
        assertTrue(p.m_6469_(overworld().m_269111_().generic(), 5));
        assertEquals(15, p.m_21223_(), "a hit within the limit from no living attacker lands");
        Host.tick(1);
        // Outside the arena the robe and the cube together give 24 armor.
        assertEquals(24, p.m_21133_(Attributes.f_22284_), 1e-6);
        // The finally block moves both players back to the overworld even if an assertion fails,
        // so they do not stay in the arena.
        p.m_5489_(arena()); attacker.m_5489_(arena());
        try {
            Host.tick(1);
            // In the arena only the robe's 20 remains.
            assertEquals(20, p.m_21133_(Attributes.f_22284_), 1e-6, "the cube's armor is taken off in the arena");
            p.m_8061_(EquipmentSlot.MAINHAND, staff());
            p.m_146926_(-90);
            Host.useItem(p, InteractionHand.MAIN_HAND);
            // Using the staff while looking straight up leaves gravity DOWN and starts no
            // cooldown.
            assertEquals(Direction.DOWN, GravityChangerAPI.getGravityDirection(p));
            assertFalse(p.m_36335_().isOnCooldown(ModItems.NON_EUCLIDEAN_STAFF.get()));
            p.m_20301_(10);
            Host.tick(1);
            // The air value stays at 10 after a tick, so the robe's refill does not run in the
            // arena.
            assertEquals(10, p.m_20146_());
            hurtable(p, attacker);
            Host.attack(attacker, p);
            assertTrue(p.m_21223_() < 20 && attacker.m_21220_().isEmpty(), "neither turned back nor punished");
        } finally {
            p.m_5489_(overworld()); attacker.m_5489_(overworld());
        }
    }

    @Test
    void dropsOfTheStarCubeAndPaintingNeverDespawn() {
        ServerPlayer p = newPlayer("StarDropper");
        assertTrue(ModItems.ENLIGHTENMENT_STAR.get().m_5812_(new ItemStack(ModItems.ENLIGHTENMENT_STAR.get())), "the star always glints");
        List<ItemEntity> kept = new ArrayList<>();
        // Drops the star, the hypercube and the painting item, and keeps each resulting entity for
        // the despawn check.
        for (var item : List.of(ModItems.ENLIGHTENMENT_STAR, ModItems.HYPERCUBE, ModItems.PORTAL_PAINTING_ITEM)) kept.add(p.m_36176_(new ItemStack(item.get()), false));
        ItemEntity compass = p.m_36176_(new ItemStack(Items.f_42522_), false);
        // 6000 ticks is the game's normal item lifetime. The compass is gone by then, while the
        // three kept drops must still exist.
        Host.tick(6000);
        assertTrue(compass.m_213877_());
        // Removes each kept drop after its check so it does not stay in the overworld.
        for (ItemEntity e : kept) { assertFalse(e.m_213877_(), e.m_32055_().toString()); e.m_146870_(); }
    }

    @Test
    void tooltipShowsTheDescriptionWithShiftOtherwiseAHint() throws Exception {
        // Copies the language map before this test changes it; the finally block restores the copy
        // in full.
        Map<String, String> before = new HashMap<>(MutableComponent.LANGUAGE);
        var in = new InputStreamReader(getClass().getResourceAsStream("/assets/immortal_bosses/lang/ru_ru.json"), StandardCharsets.UTF_8);
        // Loads every ru_ru entry so that getString on each tooltip line returns the real text
        // instead of a bare key.
        JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> MutableComponent.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        Level level = overworld();
        Map<ItemStack, String> keys = Map.of(staff(), "item.immortal_bosses.non_euclidean_staff", robe(), "item.immortal_bosses.non_euclidean_robe",
                new ItemStack(ModBlocks.PETRICITE_PEDESTAL.get()), "block.immortal_bosses.petricite_pedestal");
        try {
            keys.forEach((stack, key) -> {
                List<Component> shift = new ArrayList<>(), plain = new ArrayList<>();
                // The first call uses shiftDown true and the second false. The shift tooltip must
                // equal the key's description split at each newline, and the plain tooltip must be
                // the single tooltip.more_info line.
                Screen.shiftDown = true;
                stack.m_41720_().m_7373_(stack, level, shift, TooltipFlag.NORMAL);
                Screen.shiftDown = false;
                stack.m_41720_().m_7373_(stack, level, plain, TooltipFlag.NORMAL);
                String description = MutableComponent.LANGUAGE.get(key + ".description");
                assertEquals(List.of(description.split("\n")), shift.stream().map(Component::getString).toList(), key);
                assertEquals(List.of(MutableComponent.LANGUAGE.get("tooltip.more_info")), plain.stream().map(Component::getString).toList(), key);
            });
        } finally {
            // Restores the saved map and sets shift back to false even if an assertion failed.
            MutableComponent.LANGUAGE.clear(); MutableComponent.LANGUAGE.putAll(before);
            Screen.shiftDown = false;
        }
    }
}
