// Stand-in for the game's shaped recipe (the game can't be had here). Its fields keep the short names that
// the game's build gives them, since mods read them by those names.
package net.minecraft.src;

public class ShapedRecipes implements IRecipe
{
    private final int b;
    private final int c;
    /**
     * The b x c cells row by row, null where a cell is empty.
     */
    private final ItemStack[] d;
    private final ItemStack output;

    public ShapedRecipes(int width, int height, ItemStack[] cells, ItemStack output)
    {
        b = width;
        c = height;
        d = cells;
        this.output = output;
    }

    public ItemStack getRecipeOutput()
    {
        return output;
    }
}
