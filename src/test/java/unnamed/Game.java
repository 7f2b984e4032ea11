package unnamed;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.src.ItemStack;
import net.minecraft.src.ScaledResolution;

import org.junit.Assume;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * Test helper: starts the stand-in game with mod_AEI in this JVM, as the README's start command does, and
 * drives its window with real input from java.awt.Robot.
 */
class Game
{
    static final int LEFT = InputEvent.BUTTON1_DOWN_MASK;
    static final int RIGHT = InputEvent.BUTTON3_DOWN_MASK;
    static Minecraft mc;
    private static Robot robot;
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    /**
     * Stacks are given as on the command line, ID:COUNT.
     */
    static void start(String... stacks) throws Exception
    {
        Assume.assumeTrue("LWJGL 2.9.3's natives serve x86 only", System.getProperty("os.arch").matches("amd64|x86.*|i.86"));
        System.setOut(tee(System.out));
        System.setErr(tee(System.err));
        String[] args = new String[stacks.length + 1];
        args[0] = "unnamed.mod_AEI";
        System.arraycopy(stacks, 0, args, 1, stacks.length);
        mc = Minecraft.startGame(args);
        robot = new Robot();
        move(200, 120);
    }

    private static PrintStream tee(final PrintStream console)
    {
        return new PrintStream(new OutputStream()
        {
            public void write(int b)
            {
                console.write(b);
                printed.write(b);
            }
        }, true);
    }

    static String printed()
    {
        return printed.toString();
    }

    /**
     * Runs frames, giving X time to deliver the input sent before each.
     */
    static void frames(int count)
    {
        for (int i = 0; i < count; i++)
        {
            robot.delay(25);
            mc.runFrame();
        }
    }

    /**
     * Moves the mouse to a point in GUI coordinates.
     */
    static void move(int x, int y)
    {
        int scale = mc.displayWidth / new ScaledResolution(mc.gameSettings, mc.displayWidth, mc.displayHeight).getScaledWidth();
        robot.mouseMove(Display.getX() + x * scale, Display.getY() + y * scale);
        frames(2);
    }

    static void click(int x, int y, int button)
    {
        move(x, y);
        robot.mousePress(button);
        frames(2);
        robot.mouseRelease(button);
        frames(2);
    }

    static void key(int keyCode)
    {
        robot.keyPress(keyCode);
        frames(2);
        robot.keyRelease(keyCode);
        frames(2);
    }

    static void hold(int keyCode, boolean down)
    {
        if (down)
            robot.keyPress(keyCode);
        else
            robot.keyRelease(keyCode);
        frames(2);
    }

    static void type(String text)
    {
        for (char c : text.toCharArray())
            key(KeyEvent.getExtendedKeyCodeForChar(c));
    }

    static void resize(int width, int height) throws Exception
    {
        Display.setDisplayMode(new DisplayMode(width, height));
        frames(3);
    }

    /**
     * Clicks an item in the panel, which at the 427x240 GUI size is 5 cells of 20 wide from x 320.
     */
    static void clickPanel(int itemID, int button) throws Exception
    {
        List<?> items = panel();
        for (int i = 0; i < items.size(); i++)
            if (((ItemStack) items.get(i)).itemID == itemID) click(330 + i % 5 * 20, 10 + i / 5 * 20, button);
    }

    static List<?> panel() throws Exception
    {
        return (List<?>) read(null, mod_AEI.class, "itemList");
    }

    static Object read(Object owner, Class<?> type, String name) throws Exception
    {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static int page(Object screen) throws Exception
    {
        return (Integer) read(screen, screen == null ? mod_AEI.class : screen.getClass(), "page");
    }

    /**
     * The recipes the recipe screen lists, each as "Type WxH inputs > output" with item IDs, "-" for an
     * empty cell, and the output's ID x count.
     */
    static List<String> listed() throws Exception
    {
        List<String> listed = new ArrayList<String>();
        for (Object recipe : (List<?>) read(null, Class.forName("unnamed.mod_AEI$GuiAEI"), "recipes"))
        {
            StringBuilder s = new StringBuilder(read(recipe, recipe.getClass(), "type") + " " + read(recipe, recipe.getClass(), "width") + "x" + read(recipe, recipe.getClass(), "height") + " ");
            for (Object input : (List<?>) read(recipe, recipe.getClass(), "inputs"))
                s.append(input == null ? "-" : ((ItemStack) input).itemID).append(',');
            ItemStack output = (ItemStack) read(recipe, recipe.getClass(), "output");
            listed.add(s.substring(0, s.length() - 1) + " > " + output.itemID + "x" + output.stackSize);
        }
        return listed;
    }

    static String screen()
    {
        return mc.currentScreen == null ? null : mc.currentScreen.getClass().getSimpleName();
    }
}
