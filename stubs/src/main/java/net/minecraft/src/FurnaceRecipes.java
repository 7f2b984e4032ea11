// Stand-in for the game's smelting recipes (the game can't be had here): a few of the game's.
package net.minecraft.src;

import java.util.LinkedHashMap;
import java.util.Map;

public class FurnaceRecipes
{
    private static final FurnaceRecipes instance = new FurnaceRecipes();
    /**
     * Input item ID to output stack.
     */
    private final Map<Integer, ItemStack> smeltingList = new LinkedHashMap<Integer, ItemStack>();

    private FurnaceRecipes()
    {
        smeltingList.put(15, new ItemStack(265, 1, 0));
        smeltingList.put(12, new ItemStack(20, 1, 0));
        smeltingList.put(4, new ItemStack(1, 1, 0));
    }

    public static FurnaceRecipes getInstance()
    {
        return instance;
    }

    public Map<Integer, ItemStack> getSmeltingList()
    {
        return smeltingList;
    }
}
