// Stand-in for the game's font (the game can't be had here): the printable ASCII glyphs, drawn once with
// java.awt into a texture of 8x10 cells, 16 to a row,
// and drawn from a line above y to take in the descenders.
package net.minecraft.src;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.lwjgl.opengl.GL11;

public class FontRenderer
{
    private int texture = -1;

    public int getStringWidth(String s)
    {
        return s.length() * 6;
    }

    public void drawStringWithShadow(String s, int x, int y, int colour)
    {
        drawString(s, x + 1, y + 1, (colour & 0xFCFCFC) >> 2 | colour & 0xFF000000);
        drawString(s, x, y, colour);
    }

    /**
     * A colour with no alpha is drawn opaque.
     */
    public void drawString(String s, int x, int y, int colour)
    {
        if (texture < 0) texture = RenderEngine.upload(glyphs());
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GuiScreen.setColour((colour & 0xFF000000) == 0 ? colour | 0xFF000000 : colour);
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = 0; i < s.length(); i++)
        {
            int c = s.charAt(i) - 32;
            if (c < 0 || c >= 96) continue;
            float u = c % 16 / 16F;
            float v = c / 16 * 10 / 64F;
            GuiScreen.quad(x + i * 6, y - 1, x + i * 6 + 8, y + 9, u, v, u + 1 / 16F, v + 10 / 64F);
        }
        GL11.glEnd();
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glDisable(GL11.GL_BLEND);
    }

    private static BufferedImage glyphs()
    {
        BufferedImage image = new BufferedImage(128, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
        g.setColor(Color.WHITE);
        for (int c = 0; c < 96; c++)
            g.drawString(String.valueOf((char) (c + 32)), c % 16 * 8, c / 16 * 10 + 8);
        g.dispose();
        return image;
    }
}
