// Stand-in for the game's key binding (the game can't be had here).
package net.minecraft.src;

public class KeyBinding
{
    public int keyCode;

    public KeyBinding(int keyCode)
    {
        this.keyCode = keyCode;
    }
}
