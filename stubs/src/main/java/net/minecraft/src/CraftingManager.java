// Stand-in for the game's crafting recipes (the game can't be had here): a few of the game's recipes.
package net.minecraft.src;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a single recipe list once when the class loads and hands out that same mutable list, so
 * recipes added through getRecipeList, as the charcoal torch in the fill-grid test, stay for every
 * later caller in the JVM.
 */
public class CraftingManager
{
    private static final CraftingManager instance = new CraftingManager();
    private final List<IRecipe> recipes = new ArrayList<IRecipe>();

    private CraftingManager()
    {
        // Damage -1 takes a log of any wood.
        shaped(new ItemStack(5, 4, 0), 1, 1, new ItemStack(17, 1, -1));
        shaped(new ItemStack(280, 4, 0), 1, 2, s(5), s(5));
        shaped(new ItemStack(58, 1, 0), 2, 2, s(5), s(5), s(5), s(5));
        shaped(new ItemStack(61, 1, 0), 3, 3, s(4), s(4), s(4), s(4), null, s(4), s(4), s(4), s(4));
        shaped(new ItemStack(50, 4, 0), 1, 2, s(263), s(280));
        shaped(new ItemStack(281, 4, 0), 3, 2, s(5), null, s(5), null, s(5), null);
        shaped(new ItemStack(270, 1, 0), 3, 3, s(5), s(5), s(5), null, s(280), null, null, s(280), null);
        shaped(new ItemStack(274, 1, 0), 3, 3, s(4), s(4), s(4), null, s(280), null, null, s(280), null);
        recipes.add(new ShapelessRecipes(Arrays.asList(s(39), s(40), s(281)), new ItemStack(282, 1, 0)));
    }

    private void shaped(ItemStack output, int width, int height, ItemStack... cells)
    {
        recipes.add(new ShapedRecipes(width, height, cells, output));
    }

    private static ItemStack s(int id)
    {
        return new ItemStack(id, 1, 0);
    }

    public static CraftingManager getInstance()
    {
        return instance;
    }

    public List<IRecipe> getRecipeList()
    {
        return recipes;
    }
}
