// Stand-in for the game's shapeless recipe (the game can't be had here). Its list keeps the short name that
// the game's build gives it, since mods read it by that name.
package net.minecraft.src;

import java.util.List;

public class ShapelessRecipes implements IRecipe
{
    private final List<ItemStack> b;
    private final ItemStack output;

    public ShapelessRecipes(List<ItemStack> inputs, ItemStack output)
    {
        b = inputs;
        this.output = output;
    }

    public ItemStack getRecipeOutput()
    {
        return output;
    }
}
