/*
 * Registers the client-side /melneria command tree. The bare command and status both report state,
 * toggle, on and off switch the lock, and set takes a Y. Each branch hands its message to the
 * command source and returns 1 as its result.
 */
package com.melneria.client;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;

@Environment(EnvType.CLIENT)
public final class MelneRiaCommands {
    private MelneRiaCommands() {
    }

    /**
     * Client-side commands; every change goes through MelneRiaClient, so it is saved and
     * reported the same way as the key bindings.
     */
    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
            ClientCommandManager.literal("melneria")
                .executes(context -> {
                    // Only reads state, so unlike the changing branches nothing is saved here.
                    context.getSource().sendFeedback(MelneRiaClient.statusMessage());
                    return 1;
                })
                .then(ClientCommandManager.literal("toggle")
                    .executes(context -> {
                        context.getSource().sendFeedback(MelneRiaClient.toggleEnabled());
                        return 1;
                    }))
                .then(ClientCommandManager.literal("on")
                    .executes(context -> {
                        // on and off set an explicit value, so repeating them leaves the same
                        // state, whereas toggle flips it every time.
                        context.getSource().sendFeedback(MelneRiaClient.setEnabled(true));
                        return 1;
                    }))
                .then(ClientCommandManager.literal("off")
                    .executes(context -> {
                        context.getSource().sendFeedback(MelneRiaClient.setEnabled(false));
                        return 1;
                    }))
                .then(ClientCommandManager.literal("set")
                    .then(ClientCommandManager.argument("y", IntegerArgumentType.integer())
                        .executes(context -> {
                            context.getSource().sendFeedback(MelneRiaClient.setTargetY(
                                IntegerArgumentType.getInteger(context, "y")
                            ));
                            return 1;
                        })))
                .then(ClientCommandManager.literal("status")
                    .executes(context -> {
                        context.getSource().sendFeedback(MelneRiaClient.statusMessage());
                        return 1;
                    }))
        ));
    }
}
