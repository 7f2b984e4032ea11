// Stand-in for the game's furnace (the game can't be had here): only its burn times. The method keeps the
// short name that the game's build gives it, since mods call it by that name.
package net.minecraft.src;

public class TileEntityFurnace
{
    /**
     * The stack's burn time in ticks, 0 for what does not burn.
     */
    private int a(ItemStack stack)
    {
        switch (stack.itemID)
        {
            case 263:
                return 1600;
            case 5:
            case 17:
            case 58:
                return 300;
            case 280:
                return 100;
            default:
                return 0;
        }
    }
}
