// Stand-in for the game's player (the game can't be had here): its inventory and the container over it.
package net.minecraft.src;

import net.minecraft.client.Minecraft;

public class EntityPlayerSP
{
    /**
     * The hotbar is 0-8 and the three rows above it 9-35.
     */
    public ItemStack[] mainInventory = new ItemStack[36];
    public ItemStack[] armorInventory = new ItemStack[4];
    /**
     * The crafting result, then the 2x2 grid row by row.
     */
    public ItemStack[] craftMatrix = new ItemStack[5];
    /**
     * Slot 0 is the result, 1-4 the grid, 5-8 the armour, then the inventory.
     */
    public Container inventoryContainer = new Container();
    private final Minecraft mc;

    public EntityPlayerSP(Minecraft mc)
    {
        this.mc = mc;
        inventoryContainer.addSlot(new Slot(craftMatrix, 0, 144, 36));
        for (int i = 0; i < 4; i++)
            inventoryContainer.addSlot(new Slot(craftMatrix, i + 1, 88 + i % 2 * 18, 26 + i / 2 * 18));
        for (int i = 0; i < 4; i++)
            inventoryContainer.addSlot(new Slot(armorInventory, 3 - i, 8, 8 + i * 18));
        addInventorySlots(inventoryContainer);
    }

    /**
     * Adds the three rows, then the hotbar, at the bottom of a container screen.
     */
    public void addInventorySlots(Container container)
    {
        for (int i = 9; i < 36; i++)
            container.addSlot(new Slot(mainInventory, i, 8 + i % 9 * 18, 84 + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; i++)
            container.addSlot(new Slot(mainInventory, i, 8 + i * 18, 142));
    }

    /**
     * Puts the stack into the first empty inventory slot; with none left it is lost.
     */
    public void addItemStackToInventory(ItemStack stack)
    {
        for (int i = 0; i < mainInventory.length; i++)
            if (mainInventory[i] == null)
            {
                mainInventory[i] = stack;
                return;
            }
    }

    public void closeScreen()
    {
        mc.displayGuiScreen(null);
    }
}
