// Stand-in for the game's text box (the game can't be had here).
package net.minecraft.src;

import org.lwjgl.input.Keyboard;

public class SearchBar
{
    public boolean focused;
    private final FontRenderer font;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text;
    private int maxLength = 32;

    public SearchBar(GuiScreen gui, FontRenderer font, int x, int y, int width, int height, String text)
    {
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
    }

    public void setFocused(boolean focused)
    {
        this.focused = focused;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setMaxStringLength(int length)
    {
        maxLength = length;
    }

    /**
     * A click inside focuses the box, and one outside unfocuses it.
     */
    public void mouseClicked(int mouseX, int mouseY, int button)
    {
        focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /**
     * While focused, Backspace deletes the last character and a printable one is appended up to the maximum
     * length.
     */
    public void keyTyped(char c, int key)
    {
        if (!focused) return;
        if (key == Keyboard.KEY_BACK)
        {
            if (text.length() > 0) text = text.substring(0, text.length() - 1);
        } else if (c >= ' ' && c < 127 && text.length() < maxLength)
            text += c;
    }

    public void drawTextBox()
    {
        GuiScreen.drawRect(x - 1, y - 1, x + width + 1, y + height + 1, 0xFFA0A0A0);
        GuiScreen.drawRect(x, y, x + width, y + height, 0xFF000000);
        font.drawStringWithShadow(text + (focused ? "_" : ""), x + 4, y + (height - 8) / 2, 0xE0E0E0);
    }
}
