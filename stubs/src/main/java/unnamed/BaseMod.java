// Stand-in for ModLoader's BaseMod (the mod loader can't be had here): the base class of every mod.
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.src.GuiScreen;

public abstract class BaseMod
{
    public abstract String Version();

    /**
     * The tick hooks return false to be dropped.
     */
    public boolean OnTickInGame(Minecraft mc)
    {
        return false;
    }

    public boolean OnTickInGUI(Minecraft mc, GuiScreen gui)
    {
        return false;
    }
}
