// Stand-in for the game's item renderer (the game can't be had here): a plain square coloured by item ID,
// and the stack's count.
package net.minecraft.src;

public class ItemRenderer
{
    public void renderItemIntoGUI(FontRenderer font, RenderEngine engine, ItemStack stack, int x, int y)
    {
        GuiScreen.drawRect(x + 1, y + 1, x + 15, y + 15, 0xFF000000 | stack.itemID * 0x9E3779B1 >>> 8);
    }

    /**
     * The count shows when it is above 1.
     */
    public void renderItemOverlayIntoGUI(FontRenderer font, RenderEngine engine, ItemStack stack, int x, int y)
    {
        if (stack.stackSize <= 1) return;
        String count = String.valueOf(stack.stackSize);
        font.drawStringWithShadow(count, x + 17 - font.getStringWidth(count), y + 9, 0xFFFFFF);
    }
}
