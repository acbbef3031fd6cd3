// Stand-in for Minecraft 1.21.1's PoseStack: draws nothing, so transforms nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public void pushPose() {
    }

    public void popPose() {
    }

    public void scale(float x, float y, float z) {
    }
}
