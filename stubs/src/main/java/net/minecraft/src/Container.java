// Stand-in for the game's container (the game can't be had here): the slots of a container screen.
package net.minecraft.src;

import java.util.ArrayList;
import java.util.List;

public class Container
{
    public List<Slot> slots = new ArrayList<Slot>();

    public void addSlot(Slot slot)
    {
        slot.slotNumber = slots.size();
        slots.add(slot);
    }

    public Slot getSlot(int index)
    {
        return slots.get(index);
    }

    public void putStackInSlot(int index, ItemStack stack)
    {
        getSlot(index).putStack(stack);
    }
}
