// Stand-in for the game's world (the game can't be had here): only its time.
package net.minecraft.src;

public class World
{
    private long worldTime;

    public long getWorldTime()
    {
        return worldTime;
    }

    public void setWorldTime(long time)
    {
        worldTime = time;
    }
}
