// Stand-in for the game's workbench screen (the game can't be had here): slot 0 is the result, 1-9 the 3x3
// grid, then the player's inventory.
package net.minecraft.src;

public class ContainerWorkbench extends GuiContainer
{
    private final ItemStack[] craftMatrix = new ItemStack[10];

    public ContainerWorkbench(EntityPlayerSP player)
    {
        super(new Container(), 9);
        inventorySlots.addSlot(new Slot(craftMatrix, 0, 124, 35));
        for (int i = 0; i < 9; i++)
            inventorySlots.addSlot(new Slot(craftMatrix, i + 1, 30 + i % 3 * 18, 17 + i / 3 * 18));
        player.addInventorySlots(inventorySlots);
    }
}
