// Stand-in for the game's client (the game can't be had here): opens the LWJGL window, holds the world, the
// player and the open screen, and runs frames: the screen is drawn, ModLoader's hooks run, input is taken.
package net.minecraft.client;

import net.minecraft.src.ContainerPlayer;
import net.minecraft.src.ContainerWorkbench;
import net.minecraft.src.EntityPlayerSP;
import net.minecraft.src.FontRenderer;
import net.minecraft.src.GameSettings;
import net.minecraft.src.GuiScreen;
import net.minecraft.src.ItemStack;
import net.minecraft.src.RenderEngine;
import net.minecraft.src.ScaledResolution;
import net.minecraft.src.World;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import unnamed.ModLoader;

public class Minecraft
{
    public EntityPlayerSP thePlayer = new EntityPlayerSP(this);
    public World theWorld = new World();
    public GuiScreen currentScreen;
    public GameSettings gameSettings = new GameSettings();
    public int displayWidth = 854;
    public int displayHeight = 480;
    public RenderEngine renderEngine = new RenderEngine();
    public FontRenderer fontRenderer = new FontRenderer();
    private final long startTime = System.nanoTime();
    private ScaledResolution resolution = new ScaledResolution(gameSettings, displayWidth, displayHeight);

    public static void main(String[] args) throws Exception
    {
        Minecraft mc = startGame(args);
        while (!Display.isCloseRequested())
        {
            mc.runFrame();
            Display.sync(60);
        }
        Display.destroy();
    }

    /**
     * Opens the window. Each argument ID:COUNT or ID:COUNT:DAMAGE is a stack for the player's inventory, and
     * every other names a mod class for ModLoader to load.
     */
    public static Minecraft startGame(String... args) throws Exception
    {
        Display.setDisplayMode(new DisplayMode(854, 480));
        Display.setResizable(true);
        Display.setTitle("Minecraft");
        Display.create();
        Minecraft mc = new Minecraft();
        for (String arg : args)
        {
            if (arg.matches("\\d+:\\d+(:-?\\d+)?"))
            {
                String[] n = arg.split(":");
                mc.thePlayer.addItemStackToInventory(new ItemStack(Integer.parseInt(n[0]), Integer.parseInt(n[1]), n.length > 2 ? Integer.parseInt(n[2]) : 0));
            } else
                ModLoader.loadMod(arg);
        }
        return mc;
    }

    /**
     * One frame. World time advances 20 ticks a second.
     */
    public void runFrame()
    {
        if (Display.getWidth() != displayWidth || Display.getHeight() != displayHeight)
        {
            displayWidth = Display.getWidth();
            displayHeight = Display.getHeight();
            resolution = new ScaledResolution(gameSettings, displayWidth, displayHeight);
            if (currentScreen != null) layOut(currentScreen);
        }
        long time = (System.nanoTime() - startTime) / 50000000L;
        boolean clock = time != theWorld.getWorldTime();
        theWorld.setWorldTime(time);

        GL11.glViewport(0, 0, displayWidth, displayHeight);
        GL11.glClearColor(0.4F, 0.6F, 0.9F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, resolution.getScaledWidth(), resolution.getScaledHeight(), 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
        GL11.glEnable(GL11.GL_TEXTURE_2D);

        if (currentScreen != null) currentScreen.drawScreen(guiX(Mouse.getX()), guiY(Mouse.getY()), 0);
        ModLoader.onTick(this, clock);
        handleInput();
        Display.update();
    }

    /**
     * Presses go to the open screen. With none open, the inventory key opens the inventory and a right click
     * opens a workbench.
     */
    private void handleInput()
    {
        while (Mouse.next())
        {
            if (!Mouse.getEventButtonState()) continue;
            if (currentScreen != null)
                currentScreen.mouseClicked(guiX(Mouse.getEventX()), guiY(Mouse.getEventY()), Mouse.getEventButton());
            else if (Mouse.getEventButton() == 1)
                displayGuiScreen(new ContainerWorkbench(thePlayer));
        }
        while (Keyboard.next())
        {
            if (!Keyboard.getEventKeyState()) continue;
            if (currentScreen != null)
                currentScreen.keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
            else if (Keyboard.getEventKey() == gameSettings.keyBindInventory.keyCode)
                displayGuiScreen(new ContainerPlayer(thePlayer));
        }
    }

    /**
     * Window coordinates, from the bottom left, to GUI coordinates from the top left.
     */
    private int guiX(int x)
    {
        return x * resolution.getScaledWidth() / displayWidth;
    }

    private int guiY(int y)
    {
        return resolution.getScaledHeight() - y * resolution.getScaledHeight() / displayHeight - 1;
    }

    public void displayGuiScreen(GuiScreen screen)
    {
        if (currentScreen != null) currentScreen.onGuiClosed();
        currentScreen = screen;
        if (screen != null) layOut(screen);
    }

    private void layOut(GuiScreen screen)
    {
        screen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
    }
}
