/*
 * Decides whether a use action should be cancelled. It does so only when the config is enabled,
 * the held stack is of one of six item classes, and the coordinate read from a class_1750 built
 * from the hit differs from targetY.
 */
package com.melneria;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1755;
import net.minecraft.class_1774;
import net.minecraft.class_1778;
import net.minecraft.class_1786;
import net.minecraft.class_1790;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3965;

public final class MelneRiaPlacementRules {
    private MelneRiaPlacementRules() {
    }

    public static boolean shouldBlockPlacement(
        MelneRiaConfig config,
        class_1657 player,
        class_1268 hand,
        class_1799 stack,
        class_3965 hitResult
    ) {
        // A disabled config or an item outside the listed classes never blocks.
        if (!config.enabled || !isPlacementLike(stack)) {
            return false;
        }

        class_1750 placementContext = new class_1750(player, hand, stack, hitResult);
        // With targetY 64, a computed value of 65 or 63 returns true and 64 returns false.
        return placementContext.method_8037().method_10264() != config.targetY;
    }

    private static boolean isPlacementLike(class_1799 stack) {
        // An empty stack is never blocked.
        if (stack.method_7960()) {
            return false;
        }

        class_1792 item = stack.method_7909();
        return item instanceof class_1747
            || item instanceof class_1755
            || item instanceof class_1774
            || item instanceof class_1778
            || item instanceof class_1786
            || item instanceof class_1790;
    }
}
