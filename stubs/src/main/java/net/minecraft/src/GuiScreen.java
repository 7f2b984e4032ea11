// Stand-in for the game's screen (the game can't be had here): draws with GL11 in the GUI projection that
// Minecraft sets up, top left at 0,0.
package net.minecraft.src;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiScreen
{
    public Minecraft mc;
    public int width;
    public int height;
    public FontRenderer fontRenderer;

    public void setWorldAndResolution(Minecraft mc, int width, int height)
    {
        this.mc = mc;
        fontRenderer = mc.fontRenderer;
        this.width = width;
        this.height = height;
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
    }

    public void mouseClicked(int x, int y, int button)
    {
    }

    /**
     * Escape closes the screen.
     */
    public void keyTyped(char c, int key)
    {
        if (key == Keyboard.KEY_ESCAPE) mc.displayGuiScreen(null);
    }

    public void onGuiClosed()
    {
    }

    public boolean doesGuiPauseGame()
    {
        return true;
    }

    public void drawDefaultBackground()
    {
        drawRect(0, 0, width, height, 0xC0101010);
    }

    /**
     * Fills the rectangle between two opposite corners, given in any order, with an ARGB colour.
     */
    public static void drawRect(int x1, int y1, int x2, int y2, int colour)
    {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        setColour(colour);
        GL11.glBegin(GL11.GL_QUADS);
        quad(x1, y1, x2, y2, 0, 0, 0, 0);
        GL11.glEnd();
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * Draws part of the bound 256x256 texture: w x h texels from u, v.
     */
    public void drawTexturedModalRect(int x, int y, int u, int v, int w, int h)
    {
        GL11.glBegin(GL11.GL_QUADS);
        quad(x, y, x + w, y + h, u / 256F, v / 256F, (u + w) / 256F, (v + h) / 256F);
        GL11.glEnd();
    }

    public void drawString(FontRenderer font, String s, int x, int y, int colour)
    {
        font.drawStringWithShadow(s, x, y, colour);
    }

    static void setColour(int argb)
    {
        GL11.glColor4f((argb >> 16 & 255) / 255F, (argb >> 8 & 255) / 255F, (argb & 255) / 255F, (argb >>> 24) / 255F);
    }

    /**
     * One quad's vertices, inside glBegin(GL_QUADS), with texture coordinates u1, v1 to u2, v2.
     */
    static void quad(float x1, float y1, float x2, float y2, float u1, float v1, float u2, float v2)
    {
        GL11.glTexCoord2f(u1, v1);
        GL11.glVertex2f(x1, y1);
        GL11.glTexCoord2f(u1, v2);
        GL11.glVertex2f(x1, y2);
        GL11.glTexCoord2f(u2, v2);
        GL11.glVertex2f(x2, y2);
        GL11.glTexCoord2f(u2, v1);
        GL11.glVertex2f(x2, y1);
    }
}
