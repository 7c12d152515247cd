// Stand-in for the Mixin launch plumbing of Forge's ModLauncher: a Java agent that starts Mixin and transforms classes as they load.
package net.minecraftforge.host;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
public final class MixinAgent {
    public static IMixinTransformer transformer;
    // Agent argument: comma-separated mixin configs; none means the mod's own config.
    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        for (String config : (args == null || args.isBlank() ? "immortal_bosses.mixins.json" : args).split(",")) Mixins.addConfiguration(config.trim());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinHostService.factory.createTransformer();
        transformer = (IMixinTransformer) MixinEnvironment.getCurrentEnvironment().getActiveTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || redefined != null || skipped(name)) return null;
                try {
                    byte[] out = transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'), bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) { // the JVM drops a transformer's exception silently, so show it
                    System.err.println("[MixinAgent] failed to transform " + name); t.printStackTrace(); return null;
                }
            }
        });
    }
    static boolean skipped(String name) {
        for (String p : new String[] {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/", "net/minecraftforge/host/Mixin"})
            if (name.startsWith(p)) return true;
        return false;
    }
}
