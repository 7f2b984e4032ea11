// Stand-in for ModLoader (the mod loader can't be had here): creates mods and calls their tick hooks.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

public class ModLoader
{
    /**
     * Each hooked mod, with whether it is called only on the frames where world time changed.
     */
    private static final Map<BaseMod, Boolean> inGameHooks = new LinkedHashMap<BaseMod, Boolean>();
    private static final Map<BaseMod, Boolean> inGUIHooks = new LinkedHashMap<BaseMod, Boolean>();

    public static void SetInGameHook(BaseMod mod, boolean enable, boolean useClock)
    {
        setHook(inGameHooks, mod, enable, useClock);
    }

    public static void SetInGUIHook(BaseMod mod, boolean enable, boolean useClock)
    {
        setHook(inGUIHooks, mod, enable, useClock);
    }

    private static void setHook(Map<BaseMod, Boolean> hooks, BaseMod mod, boolean enable, boolean useClock)
    {
        if (enable)
            hooks.put(mod, useClock);
        else
            hooks.remove(mod);
    }

    public static BaseMod loadMod(String className) throws Exception
    {
        BaseMod mod = (BaseMod) Class.forName(className).newInstance();
        System.out.println("ModLoader: loaded " + mod.getClass().getSimpleName() + " " + mod.Version());
        return mod;
    }

    /**
     * Called once a frame: the in-game hooks, then the GUI hooks while a screen is open.
     */
    public static void onTick(Minecraft mc, boolean clock)
    {
        for (BaseMod mod : new ArrayList<BaseMod>(inGameHooks.keySet()))
            if ((clock || !inGameHooks.get(mod)) && !mod.OnTickInGame(mc)) inGameHooks.remove(mod);

        for (BaseMod mod : new ArrayList<BaseMod>(inGUIHooks.keySet()))
            if (mc.currentScreen != null && (clock || !inGUIHooks.get(mod)) && !mod.OnTickInGUI(mc, mc.currentScreen)) inGUIHooks.remove(mod);
    }
}
