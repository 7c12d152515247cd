// The host's driver (no library class): loads the mod as FML does, runs the server and the client, and acts as a player would.
package net.minecraftforge.host;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.GameData;
import org.objectweb.asm.*;
public final class Host {
    public static boolean client;
    public static Path runDir = Paths.get("run");
    public static final List<String> modIds = new ArrayList<>(), subscribers = new ArrayList<>(), levelKeys = new ArrayList<>();
    public static MinecraftServer server;
    public static ServerPlayer player;
    private static boolean loaded;

    // Boots once per JVM: loads the mod, starts the server with one player in the overworld.
    public static synchronized void boot(boolean clientMode) {
        if (loaded) return;
        load(clientMode);
        startServer();
        player = addPlayer("Player");
    }

    // Loading, as FML does it (HOST.md item 1).
    public static void load(boolean clientMode) {
        client = clientMode; loaded = true;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (String name : new String[] {"com.aizistral.enigmaticlegacy.registries.EnigmaticItems", "com.aizistral.enigmaticlegacy.registries.EnigmaticSounds"}) forName(name);
        for (String id : new String[] {"experience_block", "polished_cut_limestone", "layered_ochrum"}) // the Create blocks the mod names by id
            BuiltInRegistries.f_256975_.register(new ResourceLocation("create", id), new Block(BlockBehaviour.Properties.m_284310_()));
        MinecraftForge.EVENT_BUS.register(forName("top.theillusivec4.curios.common.event.CuriosEventHandler"));
        List<Class<?>> mods = new ArrayList<>();
        for (Path root : classRoots()) scan(root, mods);
        for (Class<?> c : mods) {
            String id = c.getAnnotation(Mod.class).value(); modIds.add(id);
            ModLoadingContext.get().setActiveModId(id);
            try { c.getConstructor().newInstance(); } catch (ReflectiveOperationException e) { throw new IllegalStateException("Constructing " + c, e); }
        }
        GameData.postRegisterEvents(modBus);
        modBus.post(new EntityAttributeCreationEvent());
        ModLoadingContext.get().loadConfigs(runDir.resolve("config"));
        modBus.post(new FMLCommonSetupEvent());
        if (!client) return;
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            BuildCreativeModeTabContentsEvent ev = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(ev);
            tab.displayItems.addAll(ev.getEntries());
        }
    }

    private static Class<?> forName(String name) {
        try { return Class.forName(name, true, Host.class.getClassLoader()); } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
    }

    // The mod's compiled classes and resources: the class path's folders (the stand-ins and libraries come as jars).
    public static List<Path> classRoots() {
        List<Path> roots = new ArrayList<>();
        for (String e : System.getProperty("java.class.path").split(File.pathSeparator)) if (Files.isDirectory(Paths.get(e))) roots.add(Paths.get(e));
        return roots;
    }

    // Finds @Mod and @Mod.EventBusSubscriber classes by reading their annotations, then registers the subscribers.
    private static void scan(Path root, List<Class<?>> mods) {
        List<Path> files;
        try (var s = Files.walk(root)) { files = s.filter(f -> f.toString().endsWith(".class")).sorted().toList(); } catch (IOException e) { throw new UncheckedIOException(e); }
        for (Path f : files) {
            Set<String> found = new HashSet<>();
            try (InputStream in = Files.newInputStream(f)) {
                new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                    public AnnotationVisitor visitAnnotation(String desc, boolean visible) { found.add(desc); return null; }
                }, ClassReader.SKIP_CODE);
            } catch (IOException e) { throw new UncheckedIOException(e); }
            boolean isMod = found.contains("Lnet/minecraftforge/fml/common/Mod;"), isSub = found.contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;");
            if (!isMod && !isSub) continue;
            String rel = root.relativize(f).toString().replace(File.separatorChar, '.');
            Class<?> c = forName(rel.substring(0, rel.length() - 6));
            if (isMod) mods.add(c);
            if (!isSub) continue;
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (!Arrays.asList(sub.value()).contains(client ? Dist.CLIENT : Dist.DEDICATED_SERVER)) continue;
            // The annotation's modid is not checked here, while FML registers a subscriber class
            // only for the mod whose id it names.
            sub.bus().bus().get().register(c);
            subscribers.add(c.getName());
        }
    }

    // The server: overworld, nether, end, and a level for each data/*/dimension/*.json found.
    public static void startServer() {
        server = new MinecraftServer();
        DimensionType plain = new DimensionType(OptionalLong.empty(), true, false, false, true, 1.0, true, false, -64, 384, 384, null, null, 0.0F, null);
        for (ResourceKey<Level> key : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_)) addLevel(new ServerLevel(server, key, plain, null));
        for (Path root : classRoots()) {
            try {
                server.m_129889_().load(root);
                Path data = root.resolve("data");
                if (!Files.isDirectory(data)) continue;
                try (DirectoryStream<Path> nss = Files.newDirectoryStream(data)) {
                    for (Path ns : nss) {
                        Path dims = ns.resolve("dimension");
                        if (!Files.isDirectory(dims)) continue;
                        try (DirectoryStream<Path> fs = Files.newDirectoryStream(dims, "*.json")) {
                            for (Path f : fs) {
                                LevelStem stem = LevelStem.CODEC.decode(read(f));
                                ResourceLocation typeId = ((net.minecraft.core.Holder.Reference<DimensionType>) stem.type()).key().m_135782_();
                                DimensionType type = DimensionType.DIRECT_CODEC.decode(read(root.resolve("data/" + typeId.m_135827_() + "/dimension_type/" + typeId.m_135815_() + ".json")));
                                String name = f.getFileName().toString();
                                ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(ns.getFileName().toString(), name.substring(0, name.length() - 5)));
                                addLevel(new ServerLevel(server, key, type, stem.generator()));
                            }
                        }
                    }
                }
            } catch (IOException e) { throw new UncheckedIOException(e); }
        }
    }

    private static void addLevel(ServerLevel level) {
        server.addLevel(level); levelKeys.add(level.m_46472_().m_135782_().toString());
    }

    private static JsonObject read(Path f) throws IOException {
        try (Reader r = Files.newBufferedReader(f)) { return JsonParser.parseReader(r).getAsJsonObject(); }
    }

    // A new player in the overworld; in client mode the client plays as the first one.
    public static ServerPlayer addPlayer(String name) {
        ServerPlayer p = new ServerPlayer(server, server.m_129783_(), name);
        server.m_6846_().placeNewPlayer(p);
        if (client && Minecraft.m_91087_().f_91074_ == null) follow(p);
        return p;
    }

    // The client's player and level follow this server player.
    public static void follow(ServerPlayer p) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) mc.f_91074_ = new LocalPlayer(new ClientPacketListener(), p.m_9236_(), p.playerName);
        mc.f_91074_.m_20084_(p.m_20148_()); mc.f_91072_.serverPlayer = p;
        syncClient();
    }

    // Keeps the client's player, level and advancement progress in step with the server player it plays as.
    public static void syncClient() {
        Minecraft mc = Minecraft.m_91087_();
        if (!client || mc.f_91074_ == null) return;
        ServerPlayer p = server.m_6846_().m_11259_(mc.f_91074_.m_20148_());
        if (p == null) return;
        LocalPlayer lp = mc.f_91074_;
        lp.setLevel(p.m_9236_()); mc.f_91073_ = p.m_9236_();
        lp.m_7678_(p.m_20185_(), p.m_20186_(), p.m_20189_(), p.m_146908_(), p.m_146909_());
        var adv = server.m_6846_().getPlayerAdvancements(p);
        var ca = lp.f_108617_.m_105145_();
        for (var a : server.m_129889_().m_136028_()) { ca.advancements.add(a); ca.update(a, adv.m_135996_(a)); }
    }

    public static void tick(int n) {
        for (int i = 0; i < n; i++) { server.tickServer(); syncClient(); if (client) Minecraft.m_91087_().tick(); }
    }

    public static void stop() {
        // Only posts the event, so nothing of the server is stopped or saved here.
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
    }

    // The data run: GatherDataEvent, then each added provider writes under out.
    public static void runData(Path out, Path resources) throws IOException {
        DataGenerator generator = new DataGenerator(out);
        // The lookup provider completes with null, so a provider that reads registries from it
        // gets null.
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator, new ExistingFileHelper(resources, true), CompletableFuture.completedFuture(null), true, true));
        generator.run();
    }

    // Player actions (HOST.md item 6): the Forge event first, then the game method.
    public static InteractionResult useItem(Player p, InteractionHand hand) {
        if (p.m_36335_().isOnCooldown(p.m_21120_(hand).m_41720_())) return InteractionResult.PASS;
        // A canceled event yields FAIL here, whereas in Forge the game returns the event's
        // cancellation result, which is PASS unless a listener sets it; useOn and interact do the
        // same.
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, hand))) return InteractionResult.FAIL;
        var result = p.m_21120_(hand).m_41720_().m_7203_(p.m_9236_(), p, hand);
        p.m_21008_(hand, result.getObject());
        return result.getResult();
    }

    public static InteractionResult useOn(Player p, InteractionHand hand, BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, hand, pos, hit))) return InteractionResult.FAIL;
        BlockState state = p.m_9236_().m_8055_(pos);
        if (!p.m_36341_() || p.m_21120_(hand).m_41619_()) {
            InteractionResult r = state.m_60734_().m_6227_(state, p.m_9236_(), pos, p, hand, hit);
            if (r != InteractionResult.PASS) return r;
        }
        ItemStack stack = p.m_21120_(hand);
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_6225_(new UseOnContext(p, hand, hit));
    }

    public static InteractionResult interact(Player p, Entity target, InteractionHand hand) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p, hand, target))) return InteractionResult.FAIL;
        InteractionResult r = target.m_7111_(p, target.m_20182_(), hand);
        return r != InteractionResult.PASS ? r : target.interact(p, hand);
    }

    // Attack: the target is hurt by the attacker's attack damage; on a hit the held item takes its wear (hurtEnemy).
    public static boolean attack(Player p, Entity target) {
        // Unlike the game's player attack, there is no cooldown scaling, critical hit, enchantment
        // bonus, knockback or sweep, only the base attack damage.
        boolean hit = target.m_6469_(p.m_9236_().m_269111_().playerAttack(p), (float) p.m_21133_(Attributes.f_22281_));
        ItemStack weapon = p.m_21205_();
        if (hit && target instanceof LivingEntity living && !weapon.m_41619_()) weapon.m_41720_().hurtEnemy(weapon, living, p);
        return hit;
    }

    public static boolean breakBlock(Player p, BlockPos pos) {
        Level level = p.m_9236_(); BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, p))) return false;
        // Only onDestroyedByPlayer runs, while the game's own break path then also calls the
        // block's destroy, playerDestroy for drops and the tool's mineBlock.
        return state.m_60734_().onDestroyedByPlayer(state, level, pos, p, true, null);
    }

    public static boolean placeBlock(Player p, BlockPos pos, BlockState state) {
        Level level = p.m_9236_();
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, level.m_8055_(pos.m_7495_()), p))) return false;
        level.m_7731_(pos, state, 3);
        state.m_60734_().m_6402_(level, pos, state, p, p.m_21205_());
        return true;
    }

    public static ServerPlayer respawn(ServerPlayer old) {
        boolean followed = client && Minecraft.m_91087_().f_91074_ != null && old.m_20148_().equals(Minecraft.m_91087_().f_91074_.m_20148_());
        ServerPlayer p = server.m_6846_().respawn(old, false);
        if (old == player) player = p;
        if (followed) follow(p);
        return p;
    }

    // A render frame of the client: the GUI events with a recording GuiGraphics.
    public static GuiGraphics renderFrame() {
        return Minecraft.m_91087_().renderFrame(0, 0, 0.0F);
    }
}
