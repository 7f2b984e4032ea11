// Stand-in for the game's container screen (the game can't be had here): a centred 176x166 panel showing the
// stacks in its slots.
package net.minecraft.src;

import org.lwjgl.input.Keyboard;

public class GuiContainer extends GuiScreen
{
    private static final ItemRenderer itemRenderer = new ItemRenderer();
    public Container inventorySlots;
    /**
     * Slots 1 to gridSize are the crafting grid.
     */
    private final int gridSize;

    public GuiContainer(Container slots, int gridSize)
    {
        inventorySlots = slots;
        this.gridSize = gridSize;
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        drawDefaultBackground();
        int left = (width - 176) / 2;
        int top = (height - 166) / 2;
        drawRect(left, top, left + 176, top + 166, 0xFFC6C6C6);
        for (Slot slot : inventorySlots.slots)
        {
            int x = left + slot.xDisplayPosition;
            int y = top + slot.yDisplayPosition;
            drawRect(x, y, x + 16, y + 16, 0xFF8B8B8B);
            if (slot.getStack() == null) continue;
            itemRenderer.renderItemIntoGUI(fontRenderer, mc.renderEngine, slot.getStack(), x, y);
            itemRenderer.renderItemOverlayIntoGUI(fontRenderer, mc.renderEngine, slot.getStack(), x, y);
        }
    }

    /**
     * Escape and the inventory key close the screen through the player.
     */
    public void keyTyped(char c, int key)
    {
        if (key == Keyboard.KEY_ESCAPE || key == mc.gameSettings.keyBindInventory.keyCode) mc.thePlayer.closeScreen();
    }

    /**
     * What is left in the crafting grid goes back to the inventory.
     */
    public void onGuiClosed()
    {
        for (int i = 1; i <= gridSize; i++)
        {
            Slot slot = inventorySlots.getSlot(i);
            if (slot.getStack() == null) continue;
            mc.thePlayer.addItemStackToInventory(slot.getStack());
            slot.putStack(null);
        }
    }
}
