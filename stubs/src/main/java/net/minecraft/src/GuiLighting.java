// Stand-in for the game's item lighting (the game can't be had here): the stand-in's icons are flat, unlit
// squares, so there is nothing to light and both calls leave them as they are.
package net.minecraft.src;

public class GuiLighting
{
    public static void enable()
    {
    }

    public static void disable()
    {
    }
}
