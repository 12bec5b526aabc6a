/*
 * Wires the mod together on the client: it loads the shared config and registers four key bindings
 * with a per-tick handler, the commands, the grid renderer, and a UseBlockCallback that consults
 * MelneRiaPlacementRules. Keys, commands and the config screen all change state through setEnabled
 * and setTargetY. These write into the single static config, save it at once and return a message
 * for the caller to show. getConfig loads lazily, so callers reached before onInitializeClient
 * still get a config.
 */
package com.melneria.client;

import com.melneria.MelneRia;
import com.melneria.MelneRiaConfig;
import com.melneria.MelneRiaPlacementRules;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class MelneRiaClient implements ClientModInitializer {
    private static final class_304.class_11900 KEY_CATEGORY = class_304.class_11900.method_74698(MelneRia.id("controls"));
    private static final int HOLD_REPEAT_DELAY_TICKS = 6;
    private static final int HOLD_REPEAT_INTERVAL_TICKS = 2;

    /**
     * Single instance read by the renderer and the placement check, and changed by keys, commands
     * and the config screen.
     */
    private static MelneRiaConfig config;
    private static class_304 toggleKey;
    private static class_304 setCurrentYKey;
    private static class_304 increaseTargetYKey;
    private static class_304 decreaseTargetYKey;
    /**
     * Ticks each adjust key has been held; 0 means not held, and both reset whenever the player is
     * absent.
     */
    private static int increaseTargetYHoldTicks;
    private static int decreaseTargetYHoldTicks;

    @Override
    public void onInitializeClient() {
        config = MelneRiaConfig.load();
        registerKeyMappings();
        MelneRiaCommands.register();
        MelneRiaGridRenderer.register();
        // Returns field_5814 when shouldBlockPlacement is true and field_5811 otherwise; the stack
        // checked is whatever method_5998 gives for the acting hand.
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) ->
            MelneRiaPlacementRules.shouldBlockPlacement(getConfig(), player, hand, player.method_5998(hand), hitResult)
                ? class_1269.field_5814
                : class_1269.field_5811);
    }

    public static MelneRiaConfig getConfig() {
        if (config == null) {
            config = MelneRiaConfig.load();
        }
        return config;
    }

    public static boolean isEnabled() {
        return getConfig().enabled;
    }

    public static void saveConfig() {
        getConfig().save();
    }

    public static class_2561 toggleEnabled() {
        return setEnabled(!getConfig().enabled);
    }

    /**
     * Every change is saved immediately, so each key press or command means one file write.
     */
    public static class_2561 setEnabled(boolean enabled) {
        getConfig().enabled = enabled;
        saveConfig();
        return class_2561.method_43470(enabled ? "Height Lock enabled at Y=" + getConfig().targetY + "." : "Height Lock disabled.");
    }

    public static class_2561 setTargetY(int targetY) {
        getConfig().targetY = targetY;
        saveConfig();
        return class_2561.method_43470("Height Lock target Y set to " + getConfig().targetY + ".");
    }

    public static class_2561 adjustTargetY(int delta) {
        // Adds delta to the stored value with no bounds, then saves it like any other set.
        return setTargetY(getConfig().targetY + delta);
    }

    public static class_2561 statusMessage() {
        return class_2561.method_43470("Height Lock is " + (getConfig().enabled ? "enabled" : "disabled") + ", target Y=" + getConfig().targetY + ".");
    }

    public static void sendFeedback(class_2561 message) {
        class_310 client = class_310.method_1551();
        // Messages are dropped when there is no player to receive them.
        if (client.field_1724 != null) {
            client.field_1724.method_7353(message, false);
        }
    }

    private static void registerKeyMappings() {
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.melneria.toggle",
            GLFW.GLFW_KEY_H,
            KEY_CATEGORY
        ));
        setCurrentYKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.melneria.set_current_y",
            class_3675.field_16237.method_1444(),
            KEY_CATEGORY
        ));
        increaseTargetYKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.melneria.increase_target_y",
            class_3675.field_16237.method_1444(),
            KEY_CATEGORY
        ));
        decreaseTargetYKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.melneria.decrease_target_y",
            class_3675.field_16237.method_1444(),
            KEY_CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Draining method_1436 in a loop runs one toggle for each time it reports true this
            // tick.
            while (toggleKey.method_1436()) {
                sendFeedback(toggleEnabled());
            }

            while (setCurrentYKey.method_1436()) {
                // Without a player there is no position to copy, so the drained presses are
                // discarded.
                if (client.field_1724 != null) {
                    sendFeedback(setTargetY(client.field_1724.method_24515().method_10264()));
                }
            }

            // Hold counters advance only with a player present; otherwise they reset, so the next
            // press starts with an immediate adjustment.
            if (client.field_1724 != null) {
                increaseTargetYHoldTicks = handleHeldAdjustment(increaseTargetYKey, increaseTargetYHoldTicks, 1);
                decreaseTargetYHoldTicks = handleHeldAdjustment(decreaseTargetYKey, decreaseTargetYHoldTicks, -1);
            } else {
                increaseTargetYHoldTicks = 0;
                decreaseTargetYHoldTicks = 0;
            }
        });
    }

    // Adjusts once on press, then repeats every interval after the initial delay while held.
    private static int handleHeldAdjustment(class_304 keyMapping, int holdTicks, int delta) {
        // Releasing the key returns 0, so the next press again counts from 1.
        if (!keyMapping.method_1434()) {
            return 0;
        }

        int nextHoldTicks = holdTicks + 1;
        boolean shouldAdjust = nextHoldTicks == 1;
        // With delay 6 and interval 2, adjustments fire at held ticks 1, 7, 9, 11 and so on, and
        // ticks 2 to 6 are skipped. Tick 8, for example, gives (8 - 6 - 1) % 2 = 1, so it is
        // skipped as well.
        if (!shouldAdjust && nextHoldTicks > HOLD_REPEAT_DELAY_TICKS) {
            shouldAdjust = ((nextHoldTicks - HOLD_REPEAT_DELAY_TICKS - 1) % HOLD_REPEAT_INTERVAL_TICKS) == 0;
        }

        if (shouldAdjust) {
            sendFeedback(adjustTargetY(delta));
        }

        return nextHoldTicks;
    }
}
