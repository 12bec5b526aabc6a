/*
 * While the lock is enabled and a player and world exist, emits a square of line segments on a
 * plane just above targetY, centered on the player's method_24515 X and Z, sized by gridRadius and
 * drawn in the configured color. It runs from the AFTER_ENTITIES world event and from a public
 * overload using the client's own buffers, and both paths converge on one private render.
 */
package com.melneria.client;

import com.melneria.MelneRiaConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_12249;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class MelneRiaGridRenderer {
    private static final float GRID_OFFSET = 0.01F;

    private MelneRiaGridRenderer() {
    }

    public static void register() {
        WorldRenderEvents.AFTER_ENTITIES.register(MelneRiaGridRenderer::render);
    }

    private static void render(WorldRenderContext context) {
        render(context.matrices(), context.consumers());
    }

    /**
     * The level renderer hook's entry, drawing with the client's own vertex consumers.
     */
    public static void render(class_4587 poseStack) {
        render(poseStack, class_310.method_1551().method_22940().method_23000());
    }

    private static void render(class_4587 poseStack, class_4597 consumers) {
        if (!MelneRiaClient.isEnabled()) {
            return;
        }

        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        // Any missing piece, including a null stack or consumer source from a caller, skips
        // drawing for that call.
        if (player == null || client.field_1687 == null || poseStack == null || consumers == null) {
            return;
        }

        MelneRiaConfig config = MelneRiaClient.getConfig();
        int radius = config.gridRadius;
        int centerX = player.method_24515().method_10263();
        int centerZ = player.method_24515().method_10260();
        int minX = centerX - radius;
        // Lines sit on integer coordinates, so the extra 1 closes the far edge. With radius 16 and
        // centerX 100, x runs from 84 to 117, giving 34 lines that bound 33 cells.
        int maxX = centerX + radius + 1;
        int minZ = centerZ - radius;
        int maxZ = centerZ + radius + 1;
        float y = config.targetY + GRID_OFFSET;

        class_243 cameraPos = client.field_1773.method_19418().method_71156();
        class_4588 consumer = consumers.method_73477(class_12249.method_76668());

        poseStack.method_22903();
        // Vertices below are in world coordinates; subtracting the camera position makes them
        // camera-relative, and method_22909 at the end undoes this change to the stack.
        poseStack.method_22904(-cameraPos.field_1352, -cameraPos.field_1351, -cameraPos.field_1350);
        class_4587.class_4665 pose = poseStack.method_23760();

        for (int x = minX; x <= maxX; x++) {
            drawLine(consumer, pose, x, y, minZ, x, y, maxZ, config);
        }

        for (int z = minZ; z <= maxZ; z++) {
            drawLine(consumer, pose, minX, y, z, maxX, y, z, config);
        }

        poseStack.method_22909();
    }

    private static void drawLine(
        class_4588 consumer,
        class_4587.class_4665 pose,
        float x1,
        float y1,
        float z1,
        float x2,
        float y2,
        float z2,
        MelneRiaConfig config
    ) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        float dz = z2 - z1;
        // The normal is the unit direction of the segment, and a zero-length line falls back to
        // (0, 1, 0) instead of dividing by zero. The first loop gives (0, 0, 1) and the second (1,
        // 0, 0).
        float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        float normalX = length == 0.0F ? 0.0F : dx / length;
        float normalY = length == 0.0F ? 1.0F : dy / length;
        float normalZ = length == 0.0F ? 0.0F : dz / length;

        consumer.method_56824(pose, x1, y1, z1)
            .method_22915(config.gridRed, config.gridGreen, config.gridBlue, config.gridAlpha)
            .method_60831(pose, normalX, normalY, normalZ);
        consumer.method_56824(pose, x2, y2, z2)
            .method_22915(config.gridRed, config.gridGreen, config.gridBlue, config.gridAlpha)
            .method_60831(pose, normalX, normalY, normalZ);
    }
}
