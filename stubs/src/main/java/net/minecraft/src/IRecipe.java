// Stand-in for the game's recipe interface (the game can't be had here).
package net.minecraft.src;

public interface IRecipe
{
    ItemStack getRecipeOutput();
}
