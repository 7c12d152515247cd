// Stand-in for com.mojang.serialization.codecs.RecordCodecBuilder (DataFixerUpper): named fields read into a constructor.
package com.mojang.serialization.codecs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field; private final Function<O, F> getter;
    private final List<RecordCodecBuilder<O, ?>> fields; private final Function<Object[], O> factory;
    private RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter, List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> factory) {
        this.field = field; this.getter = getter; this.fields = fields; this.factory = factory;
    }
    public static <O, F> RecordCodecBuilder<O, F> field(MapCodec<F> field, Function<O, F> getter) { return new RecordCodecBuilder<>(field, getter, null, null); }
    private JsonElement encodeField(O value) { return field.codec.encode(getter.apply(value)); }
    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> r = builder.apply(new Instance<>());
        return new Codec<>() {
            public JsonElement encode(O value) { JsonObject o = new JsonObject(); for (RecordCodecBuilder<O, ?> f : r.fields) o.add(f.field.name, f.encodeField(value)); return o; }
            public O decode(JsonElement json) {
                JsonObject o = json.getAsJsonObject(); Object[] args = new Object[r.fields.size()];
                // A missing key passes null to the field codec, where DataFixerUpper returns an
                // error result.
                for (int i = 0; i < args.length; i++) { MapCodec<?> f = r.fields.get(i).field; args[i] = f.codec.decode(o.get(f.name)); }
                return r.factory.apply(args);
            }
        };
    }
    public static final class Instance<O> {
        /**
         * Takes one field only; DataFixerUpper's group has overloads for up to sixteen fields.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }
    }
    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> make) { return new RecordCodecBuilder<>(null, null, List.of(f1), a -> make.apply((F1) a[0])); }
    }
}
