// Stand-in for net.minecraftforge.eventbus.EventBus (Forge 1.20.1): listeners by priority, cancel, receiveCanceled.
package net.minecraftforge.eventbus;
import java.io.InputStream;
import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;
import org.objectweb.asm.*;
public class EventBus implements IEventBus {
    record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call, Object owner) {}
    private final List<Listener> listeners = new ArrayList<>();
    public EventBus(String name) {}
    private synchronized void add(Listener l) {
        int i = 0; while (i < listeners.size() && listeners.get(i).priority.ordinal() <= l.priority.ordinal()) i++;
        listeners.add(i, l);
    }
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        boolean found = false;
        for (Method m : cls.getDeclaredMethods()) {
            SubscribeEvent ann = m.getAnnotation(SubscribeEvent.class);
            if (ann == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            m.setAccessible(true); found = true;
            Object inst = isClass ? null : target;
            add(new Listener(ann.priority(), ann.receiveCanceled(), m.getParameterTypes()[0], e -> invoke(m, inst, e), target));
        }
        if (!found) throw new IllegalArgumentException(cls.getName() + " has no @SubscribeEvent methods" + (isClass ? " that are static" : " that are non-static"));
    }
    private static void invoke(Method m, Object inst, Event e) {
        try { m.invoke(inst, e); }
        catch (InvocationTargetException ex) { Throwable c = ex.getCause(); if (c instanceof RuntimeException r) throw r; if (c instanceof Error er) throw er; throw new RuntimeException(c); }
        catch (IllegalAccessException ex) { throw new RuntimeException(ex); }
    }
    public <T extends Event> void addListener(Consumer<T> consumer) { addListener(EventPriority.NORMAL, false, consumer); }
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Consumer<T> consumer) {
        // Forge resolves the type from the lambda itself, but here it is read from the calling
        // line's bytecode, so a consumer created on another line finds no type and the call
        // throws, or it takes the type of some other Consumer lambda built on that line.
        Class<T> type = eventTypeOf(consumer);
        if (type == null) throw new IllegalArgumentException("Cannot find the event type of listener " + consumer + "; use addListener(priority, receiveCanceled, Class, Consumer)");
        addListener(priority, receiveCanceled, type, consumer);
    }
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(priority, receiveCanceled, eventType, e -> consumer.accept((T) e), consumer));
    }
    public synchronized void unregister(Object target) { listeners.removeIf(l -> l.owner == target); }
    public boolean post(Event event) {
        List<Listener> snapshot; synchronized (this) { snapshot = new ArrayList<>(listeners); }
        for (Listener l : snapshot) {
            if (!l.type.isInstance(event)) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            l.call.accept(event);
        }
        return event.isCanceled();
    }
    // The listener's event type: the Consumer's instantiated type, read from the invokedynamic at the caller's line.
    @SuppressWarnings("unchecked")
    private static <T> Class<T> eventTypeOf(Consumer<?> consumer) {
        StackWalker.StackFrame caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(s ->
                s.filter(f -> f.getDeclaringClass() != EventBus.class).findFirst().orElse(null));
        if (caller == null) return null;
        Class<?> cls = caller.getDeclaringClass(); int line = caller.getLineNumber();
        ClassLoader cl = cls.getClassLoader() != null ? cls.getClassLoader() : ClassLoader.getSystemClassLoader();
        String[] found = new String[1];
        try (InputStream in = cl.getResourceAsStream(cls.getName().replace('.', '/') + ".class")) {
            if (in == null) return null;
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                public MethodVisitor visitMethod(int acc, String n, String d, String sig, String[] ex) {
                    return new MethodVisitor(Opcodes.ASM9) {
                        int cur = -1;
                        public void visitLineNumber(int l, Label start) { cur = l; }
                        public void visitInvokeDynamicInsn(String n2, String desc, Handle bsm, Object... args) {
                            if (cur == line && desc.endsWith(")Ljava/util/function/Consumer;") && args.length > 2 && args[2] instanceof org.objectweb.asm.Type t)
                                found[0] = t.getArgumentTypes()[0].getClassName();
                        }
                    };
                }
            }, 0);
            return found[0] == null ? null : (Class<T>) Class.forName(found[0], false, cl);
        } catch (Exception e) { return null; }
    }
}
