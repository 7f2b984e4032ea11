// Stand-in for the game's items and blocks (the game can't be had here): those of the stand-in's recipes,
// under the game's IDs and name keys.
package net.minecraft.src;

public class Item
{
    /**
     * Indexed by item ID, null where there is no item.
     */
    public static final Item[] itemsList = new Item[512];
    public final int shiftedIndex;
    private final String name;

    static
    {
        new Item(1, "tile.stone");
        new Item(4, "tile.stonebrick");
        new Item(5, "tile.wood");
        new Item(12, "tile.sand");
        new Item(15, "tile.oreIron");
        new Item(17, "tile.log");
        new Item(20, "tile.glass");
        new Item(39, "tile.mushroomBrown");
        new Item(40, "tile.mushroomRed");
        new Item(50, "tile.torch");
        new Item(58, "tile.workbench");
        new Item(61, "tile.furnace");
        new Item(263, "item.coal");
        new Item(265, "item.ingotIron");
        new Item(270, "item.pickaxeWood");
        new Item(274, "item.pickaxeStone");
        new Item(280, "item.stick");
        new Item(281, "item.bowl");
        new Item(282, "item.mushroomStew");
    }

    public Item(int id, String name)
    {
        shiftedIndex = id;
        this.name = name;
        itemsList[id] = this;
    }

    /**
     * The key of the item's name in the language file, without ".name".
     */
    public String getItemName()
    {
        return name;
    }
}
