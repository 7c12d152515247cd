// Stand-in for net.minecraftforge.common.ForgeConfigSpec (Forge 1.20.1): values read from a TOML file with night-config.
package net.minecraftforge.common;
import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    // Host: a missing file is written with the defaults; a missing, mistyped or out-of-range value takes its default and the file is rewritten.
    public void load(Path file) {
        CommentedConfig read = null;
        if (Files.exists(file)) try (Reader r = Files.newBufferedReader(file)) { read = new TomlParser().parse(r); } catch (Exception e) { read = null; }
        boolean dirty = read == null;
        CommentedConfig out = CommentedConfig.of(LinkedHashMap::new, TomlFormat.instance());
        for (ConfigValue<?> v : values) {
            Object raw = read == null ? null : read.get(v.path);
            Object conv = raw == null ? null : v.convert(raw);
            if (conv == null) { conv = v.def; dirty = true; }
            v.setRaw(conv); out.set(v.path, conv);
            if (v.comment != null) out.setComment(v.path, v.comment);
        }
        if (dirty) try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            try (Writer w = Files.newBufferedWriter(file)) { new TomlWriter().write(out, w); }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    public static class Builder {
        private final List<String> path = new ArrayList<>(); private String comment;
        private final List<ConfigValue<?>> values = new ArrayList<>();
        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
        /**
         * Unlike Forge, a pending comment is not attached to this section but carries over to the
         * next defined value.
         */
        public Builder push(String name) { path.addAll(Arrays.asList(name.split("\\."))); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        private <V extends ConfigValue<?>> V add(V v, String extraComment) {
            String c = comment == null ? extraComment : extraComment == null ? comment : comment + "\n" + extraComment;
            v.comment = c; comment = null; values.add(v); return v;
        }
        private List<String> pathOf(String name) { List<String> p = new ArrayList<>(path); p.addAll(Arrays.asList(name.split("\\."))); return p; }
        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(pathOf(name), defaultValue), null); }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            // Always writes "min ~ max"; for integers Forge shortens an open bound to "> min" or
            // "< max".
            return add(new IntValue(pathOf(name), defaultValue, min, max), "Range: " + min + " ~ " + max);
        }
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(pathOf(name), defaultValue, min, max), "Range: " + min + " ~ " + max);
        }
        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<List<? extends T>>(pathOf(name), defaultValue, raw -> {
                if (!(raw instanceof List<?> l)) return null;
                for (Object o : l) if (!elementValidator.test(o)) return null;
                return new ArrayList<>(l);
            }), null);
        }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
    }
    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path; final T def; final Function<Object, Object> converter; String comment;
        private T value; boolean loaded;
        ConfigValue(List<String> path, T def, Function<Object, Object> converter) { this.path = path; this.def = def; this.converter = converter; }
        Object convert(Object raw) { return converter.apply(raw); }
        @SuppressWarnings("unchecked") void setRaw(Object v) { value = (T) v; loaded = true; }
        public T get() { if (!loaded) throw new IllegalStateException("Cannot get config value before config is loaded: " + path); return value; }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean def) { super(path, def, raw -> raw instanceof Boolean ? raw : null); }
    }
    public static class IntValue extends ConfigValue<Integer> {
        /**
         * An out-of-range number gives null here and so the default; Forge's range check clamps it
         * to min or max instead.
         */
        IntValue(List<String> path, int def, int min, int max) {
            super(path, def, raw -> raw instanceof Number n && (n instanceof Integer || n instanceof Long) && n.longValue() >= min && n.longValue() <= max ? (Object) n.intValue() : null);
        }
    }
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double def, double min, double max) {
            super(path, def, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? (Object) n.doubleValue() : null);
        }
    }
}
