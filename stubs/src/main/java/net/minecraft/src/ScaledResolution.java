// Stand-in for the game's GUI scale (the game can't be had here).
package net.minecraft.src;

public class ScaledResolution
{
    private final int scaledWidth;
    private final int scaledHeight;

    /**
     * The scale grows while the display stays at least 320x240 for each step: 854x480 gives 427x240.
     */
    public ScaledResolution(GameSettings settings, int width, int height)
    {
        int scale = 1;
        while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240)
            scale++;
        scaledWidth = width / scale;
        scaledHeight = height / scale;
    }

    public int getScaledWidth()
    {
        return scaledWidth;
    }

    public int getScaledHeight()
    {
        return scaledHeight;
    }
}
