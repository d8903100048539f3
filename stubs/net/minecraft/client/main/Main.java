// Stand-in for the game and its mod loader: starts the mod and runs typed chat commands.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Unlike the real client main class, which launches the game, this reads lines from standard input
 * until it ends and runs only those starting with a slash.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        int gameDirArg = Arrays.asList(args).indexOf("--gameDir");
        FabricLoader.getInstance().setGameDir(Path.of(gameDirArg < 0 ? "" : args[gameDirArg + 1]));

        InputStreamReader modJson = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8);
        for (JsonElement entrypoint : JsonParser.parseReader(modJson).getAsJsonObject()
                .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }

        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.callbacks().forEach(callback -> callback.register(dispatcher, null));

        // Prints § codes as UTF-8 whatever the platform's charset.
        PrintStream chat = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        FabricClientCommandSource source = message -> chat.println(message.string());
        Scanner input = new Scanner(System.in, StandardCharsets.UTF_8);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            // Other lines are dropped, with nothing sent as chat.
            if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), source);
                } catch (IllegalArgumentException e) {
                    chat.println(e.getMessage());
                }
            }
        }
    }
}
