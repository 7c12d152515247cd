// Stand-in for net.minecraft.data.DataProvider (Minecraft 1.20.1): a provider writes its files when run.
package net.minecraft.data;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
public interface DataProvider {
    void run() throws IOException;
    static void saveJson(JsonElement json, Path path) throws IOException { // pretty JSON, as the game's providers write it
        Files.createDirectories(path.getParent());
        Files.writeString(path, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n");
    }
}
