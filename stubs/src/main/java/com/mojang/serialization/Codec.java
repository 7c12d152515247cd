// Stand-in for com.mojang.serialization.Codec (DataFixerUpper): a plain JSON encoder/decoder.
package com.mojang.serialization;
import com.google.gson.JsonElement;
import java.util.function.Function;
/**
 * DataFixerUpper's Codec works through DynamicOps and DataResult, not JsonElement.
 */
public interface Codec<A> {
    JsonElement encode(A value);
    A decode(JsonElement json);
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(this, name); }
    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() { public JsonElement encode(A v) { return encoder.apply(v); } public A decode(JsonElement j) { return decoder.apply(j); } };
    }
}
