// Stand-in for net.minecraft.server.ServerAdvancementManager (Minecraft 1.20.1).
package net.minecraft.server;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();
    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); } // getAdvancement
    public Collection<Advancement> m_136028_() { return advancements.values(); } // getAllAdvancements
    public void add(Advancement adv) { advancements.put(adv.m_138327_(), adv); }
    public void load(Path resourcesRoot) throws IOException { // reads <root>/data/<ns>/advancements/**.json
        Path data = resourcesRoot.resolve("data");
        if (!Files.isDirectory(data)) return;
        try (DirectoryStream<Path> nss = Files.newDirectoryStream(data)) {
            for (Path ns : nss) {
                Path dir = ns.resolve("advancements");
                if (!Files.isDirectory(dir)) continue;
                List<Path> files;
                try (var s = Files.walk(dir)) { files = s.filter(f -> f.toString().endsWith(".json")).sorted().toList(); }
                for (Path f : files) {
                    String rel = dir.relativize(f).toString().replace(File.separatorChar, '/');
                    ResourceLocation id = new ResourceLocation(ns.getFileName().toString(), rel.substring(0, rel.length() - 5));
                    // A file that fails to parse throws out of load and ends it; the game logs
                    // such a file and skips it.
                    try (Reader r = Files.newBufferedReader(f)) { add(Advancement.fromJson(id, JsonParser.parseReader(r).getAsJsonObject())); }
                }
            }
        }
    }
}
