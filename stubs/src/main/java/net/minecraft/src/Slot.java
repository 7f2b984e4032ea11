// Stand-in for the game's slot (the game can't be had here): one place of an inventory, shown on a screen.
package net.minecraft.src;

public class Slot
{
    public int xDisplayPosition;
    public int yDisplayPosition;
    public int slotNumber;
    private final ItemStack[] inventory;
    private final int index;

    public Slot(ItemStack[] inventory, int index, int x, int y)
    {
        this.inventory = inventory;
        this.index = index;
        xDisplayPosition = x;
        yDisplayPosition = y;
    }

    public ItemStack getStack()
    {
        return inventory[index];
    }

    public void putStack(ItemStack stack)
    {
        inventory[index] = stack;
    }

    /**
     * A stack taken down to nothing leaves the slot empty.
     */
    public void decrStackSize(int count)
    {
        getStack().stackSize -= count;
        if (getStack().stackSize <= 0) putStack(null);
    }
}
