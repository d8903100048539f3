/*
 * Client entry point that first restores the saved toggle from disk. It then registers a
 * client-side /toggle command that flips the flag through NightVisionState and reports the new
 * state to the player.
 */
package com.example.nightvision.client;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class NightVisionClient implements ClientModInitializer {
    public static final String MOD_ID = "nightvisionplus";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        // Runs before the command is registered, so the first /toggle flips the persisted value
        // rather than the default false.
        NightVisionState.load();

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, buildContext) ->
            dispatcher.register(LiteralArgumentBuilder.<FabricClientCommandSource>literal("toggle")
                .executes(ctx -> {
                    NightVisionState.toggle();
                    // Reads the flag back after toggle() instead of negating locally, so the
                    // message matches the stored state; §a shows ON in green, §c shows OFF in red,
                    // and §r resets formatting.
                    boolean on = NightVisionState.isActive();
                    ctx.getSource().sendFeedback(
                        class_2561.method_43470((on ? "§a" : "§c") + "Night Vision Plus: " + (on ? "ON" : "OFF") + "§r"));
                    return Command.SINGLE_SUCCESS;
                })
            )
        );

        LOGGER.info("Night Vision Plus client loaded. Use /toggle to toggle permanent night vision.");
    }
}
