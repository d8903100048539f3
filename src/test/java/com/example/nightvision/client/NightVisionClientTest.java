package com.example.nightvision.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NightVisionClientTest {
    private static final String ON = "§aNight Vision Plus: ON§r";

    @TempDir
    Path gameDir;

    // Starts the stand-in game in a fresh JVM, types the lines and returns what it printed.
    private String play(String lines) throws Exception {
        // Reuses this JVM's java binary and class path, so the mod, its fabric.mod.json and the
        // stubs must all be on the test class path.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
            System.getProperty("java.class.path"), "net.minecraft.client.main.Main", "--gameDir", gameDir.toString())
            .redirectErrorStream(true).start();
        game.getOutputStream().write(lines.getBytes(StandardCharsets.UTF_8));
        // Closing stdin ends Main's read loop; without it the child never exits and readAllBytes
        // blocks forever.
        game.getOutputStream().close();
        return new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    void toggleSavesEachFlipAndRestartBeginsFromSavedValue() throws Exception {
        Path saveFile = gameDir.resolve("config/nightvisionplus.json");
        String first = play("/toggle\n");
        assertTrue(first.contains("Night Vision Plus client loaded. Use /toggle to toggle permanent night vision.")
            && first.contains(ON), first);
        // The comparison is exact: two-space indentation and no trailing newline.
        assertEquals("{\n  \"enabled\": true\n}", Files.readString(saveFile));

        String second = play("/toggle\n");
        assertTrue(second.contains("§cNight Vision Plus: OFF§r"), second);
        assertEquals("{\n  \"enabled\": false\n}", Files.readString(saveFile));
    }

    @Test
    void unreadableConfigIsLoggedAndLeavesItOff() throws Exception {
        Path saveFile = Files.createDirectories(gameDir.resolve("config")).resolve("nightvisionplus.json");
        // Both a JSON array and truncated JSON must be reported as load failures, after which the
        // state starts off, so the one toggle prints ON.
        for (String config : new String[] {"[]", "{"}) {
            Files.writeString(saveFile, config);
            String output = play("/toggle\n");
            assertTrue(output.contains("Failed to load nightvisionplus config") && output.contains(ON), output);
        }
    }

    @Test
    void failedSaveIsLoggedAndToggleStillFlips() throws Exception {
        // A plain file named config makes creating the config directory fail, yet the in-memory
        // flip still happens.
        Files.createFile(gameDir.resolve("config"));
        String output = play("/toggle\n");
        assertTrue(output.contains("Failed to save nightvisionplus config") && output.contains(ON), output);
    }
}
