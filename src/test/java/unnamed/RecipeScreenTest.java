package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.src.ItemStack;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The hotkeys, the recipe screen, and the way back from it. The inventory screen is centred
 * at 427x240, so hotbar slot k is at x 141 + 18k, y 187.
 */
public class RecipeScreenTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        Game.start("17:8", "5:10");
    }

    @Test
    public void hotkeysOpenRecipesAndUsesOnceOverSlots() throws Exception
    {
        // The log in the inventory has damage 0, and shares the uses given for damage -1.
        Game.key(KeyEvent.VK_E);
        Game.move(141, 187);
        Game.key(KeyEvent.VK_U);
        assertEquals(Arrays.asList("Crafting 1x1 17 > 5x4"), Game.listed());
        // U over the recipe's output, the planks
        Game.move(257, 123);
        Game.key(KeyEvent.VK_U);
        assertEquals(4, Game.listed().size());
        Game.key(KeyEvent.VK_ESCAPE);

        Game.key(KeyEvent.VK_E);
        Game.move(141 + 8 * 18, 187);
        Game.key(KeyEvent.VK_R);
        assertEquals("ContainerPlayer", Game.screen());

        // Held, R opens once: not again when the inventory is opened while it is down.
        Game.move(159, 187);
        Game.hold(KeyEvent.VK_R, true);
        assertEquals(Arrays.asList("Crafting 1x1 17 > 5x4"), Game.listed());
        Game.key(KeyEvent.VK_ESCAPE);
        Game.key(KeyEvent.VK_E);
        assertEquals("ContainerPlayer", Game.screen());
        Game.hold(KeyEvent.VK_R, false);

        // Ignored while the search bar is focused
        Game.click(213, 230, Game.LEFT);
        Game.move(159, 187);
        Game.key(KeyEvent.VK_R);
        assertEquals("ContainerPlayer", Game.screen());
        Game.key(KeyEvent.VK_DELETE);
        Game.key(KeyEvent.VK_ESCAPE);
    }

    @Test
    public void pagesWrapBothWaysAndTheFurnaceFuelCycles() throws Exception
    {
        Game.key(KeyEvent.VK_E);
        Game.clickPanel(5, Game.RIGHT);
        Object screen = Game.mc.currentScreen;
        // "< 1/4 >" is drawn from x 135, y 152; its first and last characters turn the pages.
        Game.click(137, 155, Game.LEFT);
        assertEquals(3, Game.page(screen));
        Game.click(173, 155, Game.LEFT);
        assertEquals(0, Game.page(screen));
        Game.key(KeyEvent.VK_ESCAPE);

        // U over the fuel slot of the glass's furnace recipe opens the uses of the fuel shown then.
        Set<List<String>> uses = new HashSet<List<String>>();
        for (int i = 0; i < 3; i++)
        {
            Game.key(KeyEvent.VK_E);
            Game.clickPanel(20, Game.LEFT);
            Game.move(189, 141);
            Game.key(KeyEvent.VK_U);
            uses.add(Game.listed());
            Game.key(KeyEvent.VK_ESCAPE);
            Game.frames(20);
        }
        assertTrue(uses.size() > 1);
    }

    @Test
    public void closingTheRecipeScreenClosesTheContainerThroughThePlayer() throws Exception
    {
        for (int key : new int[] {KeyEvent.VK_ESCAPE, KeyEvent.VK_E})
        {
            Game.key(KeyEvent.VK_E);
            Game.mc.thePlayer.craftMatrix[1] = new ItemStack(263, 1, 0);
            Game.clickPanel(5, Game.LEFT);
            Game.key(key);
            // Closing the inventory emptied its grid into the inventory.
            assertNull(Game.screen());
            assertNull(Game.mc.thePlayer.craftMatrix[1]);
        }
    }
}
