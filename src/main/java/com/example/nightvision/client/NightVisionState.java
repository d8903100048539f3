/*
 * Holds one enabled flag in a static field, which is loaded from a pretty-printed JSON file in the
 * Fabric config directory and rewritten after every toggle. The listed read failures and any save
 * failure are logged as warnings rather than thrown, and the flag keeps whatever value it already
 * had.
 */
package com.example.nightvision.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class NightVisionState {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path SAVE_FILE = FabricLoader.getInstance().getConfigDir().resolve("nightvisionplus.json");
    /**
     * Starts false, so with no save file night vision begins off.
     */
    private static boolean active;

    private NightVisionState() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void toggle() {
        active = !active;
        save();
    }

    public static void load() {
        // A missing file is not treated as an error: the flag stays at its current value and
        // nothing is logged.
        if (!Files.isRegularFile(SAVE_FILE)) {
            return;
        }

        try (Reader reader = Files.newBufferedReader(SAVE_FILE, StandardCharsets.UTF_8)) {
            // A top-level value that is not an object makes getAsJsonObject throw
            // IllegalStateException, which the catch below turns into a warning.
            JsonObject obj = JsonParser.parseReader(reader).getAsJsonObject();
            active = obj.get("enabled").getAsBoolean();
        } catch (IOException | IllegalStateException | JsonParseException e) {
            NightVisionClient.LOGGER.warn("Failed to load nightvisionplus config", e);
        }
    }

    private static void save() {
        JsonObject obj = new JsonObject();
        obj.addProperty("enabled", active);

        try {
            // Creates the config directory if it is absent, so the first save on a fresh install
            // can open the file.
            Files.createDirectories(SAVE_FILE.getParent());
            // newBufferedWriter truncates any existing file, so each save replaces the whole
            // document, for example {"enabled": true}.
            try (Writer writer = Files.newBufferedWriter(SAVE_FILE, StandardCharsets.UTF_8)) {
                GSON.toJson(obj, writer);
            }
        } catch (IOException e) {
            NightVisionClient.LOGGER.warn("Failed to save nightvisionplus config", e);
        }
    }
}
