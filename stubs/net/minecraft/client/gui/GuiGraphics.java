// Stand-in for Minecraft 1.21.1's GuiGraphics: draws nothing, prints one line for each call.
package net.minecraft.client.gui;

import java.io.PrintStream;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PrintStream out;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(PrintStream out) {
        this.out = out;
    }

    public PoseStack pose() {
        return pose;
    }

    public void blit(ResourceLocation texture, int x, int y, int width, int height,
                     float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        boolean found = GuiGraphics.class.getClassLoader()
                .getResource("assets/" + texture.namespace() + "/" + texture.getPath()) != null;
        out.println("blit " + texture + (found ? "" : " missing"));
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v,
                     int width, int height, int textureWidth, int textureHeight) {
        blit(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    /**
     * Ignores position and shadow and returns nothing, whereas the real drawString draws at x, y
     * and returns an int.
     */
    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        out.printf("text %06X %s%n", color, text.getString());
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text, x, y, color, true);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        out.println("item " + stack);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        out.printf("fill %08X%n", color);
    }

    /**
     * Prints only the hover name, while the real method shows the item's whole tooltip.
     */
    public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
        out.println("tooltip " + stack.getHoverName().getString());
    }
}
