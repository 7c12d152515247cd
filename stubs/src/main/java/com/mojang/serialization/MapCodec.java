// Stand-in for com.mojang.serialization.MapCodec (DataFixerUpper): a codec stored under one field name.
package com.mojang.serialization;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;
public class MapCodec<A> {
    public final Codec<A> codec; public final String name;
    public MapCodec(Codec<A> codec, String name) { this.codec = codec; this.name = name; }
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.field(this, getter); }
}
