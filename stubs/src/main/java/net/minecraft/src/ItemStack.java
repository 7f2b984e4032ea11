// Stand-in for the game's item stack (the game can't be had here).
package net.minecraft.src;

public class ItemStack
{
    public int itemID;
    public int stackSize;
    private int itemDamage;

    public ItemStack(Item item)
    {
        this(item, 1);
    }

    public ItemStack(Item item, int count)
    {
        this(item.shiftedIndex, count, 0);
    }

    public ItemStack(int id, int count, int damage)
    {
        itemID = id;
        stackSize = count;
        itemDamage = damage;
    }

    public int getItemDamage()
    {
        return itemDamage;
    }

    public void setItemDamage(int damage)
    {
        itemDamage = damage;
    }

    public Item getItem()
    {
        return Item.itemsList[itemID];
    }

    /**
     * Unlike the game, where the item names each stack and damage can change the name, this
     * ignores damage.
     */
    public String getItemName()
    {
        return getItem().getItemName();
    }

    public ItemStack copy()
    {
        return new ItemStack(itemID, stackSize, itemDamage);
    }
}
