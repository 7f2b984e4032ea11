// Stand-in for the game's settings (the game can't be had here): the inventory key, E.
package net.minecraft.src;

import org.lwjgl.input.Keyboard;

public class GameSettings
{
    public KeyBinding keyBindInventory = new KeyBinding(Keyboard.KEY_E);
}
