// Stand-in for Minecraft's vertex consumer.
package net.minecraft;

public interface class_4588 {
    class_4588 method_22912(float x, float y, float z);

    class_4588 method_22915(float red, float green, float blue, float alpha);

    class_4588 method_60831(class_4587.class_4665 pose, float x, float y, float z);

    /**
     * Only the pose's offset is added here, while Minecraft transforms the point by the pose's
     * matrix.
     */
    default class_4588 method_56824(class_4587.class_4665 pose, float x, float y, float z) {
        return method_22912(x + pose.x(), y + pose.y(), z + pose.z());
    }
}
