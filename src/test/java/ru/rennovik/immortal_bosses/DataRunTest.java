/*
 * Runs the mod's data generation into a temporary folder and checks one sample from each kind of
 * generated file: a Russian language entry, an advancement's parent and trigger, the sounds list,
 * a block tag, the arena dimension's generator and the void biome's colours.
 */
package ru.rennovik.immortal_bosses;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.host.Host;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataRunTest extends HostTestBase {
    private static JsonObject json(Path out, String file) throws Exception {
        return JsonParser.parseString(Files.readString(out.resolve(file))).getAsJsonObject();
    }

    @Test
    void dataRunWritesTheProvidersFiles(@TempDir Path out) throws Exception {
        // The resources root is whichever class root holds META-INF/mods.toml, and orElseThrow
        // fails the test at once if no root has one.
        Path resources = Host.classRoots().stream().filter(root -> Files.exists(root.resolve("META-INF/mods.toml"))).findFirst().orElseThrow();
        Host.runData(out, resources);
        assertEquals("Трофей Тессеракта", json(out, "assets/immortal_bosses/lang/ru_ru.json").get("block.immortal_bosses.trophy_cog").getAsString());
        JsonObject advancement = json(out, "data/immortal_bosses/advancements/defeat_tesseract.json");
        assertEquals("immortal_bosses:create_painting", advancement.get("parent").getAsString());
        assertEquals("immortal_bosses:defeat_tesseract", advancement.getAsJsonObject("criteria").getAsJsonObject("defeat_tesseract").get("trigger").getAsString());
        assertTrue(json(out, "assets/immortal_bosses/sounds.json").has("voice_1"));
        // The tag's values array is compared as text, so the entry may sit anywhere in it.
        assertTrue(json(out, "data/minecraft/tags/blocks/mineable/pickaxe.json").get("values").toString().contains("immortal_bosses:trophy_cog"));
        assertEquals("immortal_bosses:arena_generator", json(out, "data/immortal_bosses/dimension/arena.json").getAsJsonObject("generator").get("type").getAsString());
        JsonObject effects = json(out, "data/immortal_bosses/worldgen/biome/void_biome.json").getAsJsonObject("effects");
        // Gson reads the colours as decimal ints, so comparing them with the hex literals checks
        // the exact RGB values.
        assertEquals(List.of(0xC0D8FF, 0x78A7FF), List.of(effects.get("fog_color").getAsInt(), effects.get("sky_color").getAsInt()));
    }
}
