/*
 * Starts the game with the mod, then checks through the captured console output and reflection
 * into mod_AEI what gets indexed and when. The extra recipe is added after start but before any
 * screen opens, so the test can tell whether indexing runs at that later point and picks up
 * recipes registered by then.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.src.CraftingManager;
import net.minecraft.src.Item;
import net.minecraft.src.ItemStack;
import net.minecraft.src.ShapelessRecipes;

import org.junit.Test;

/**
 * The loader creates the mod, and its first GUI tick indexes every recipe and fuel.
 */
public class LoadTest
{
    @Test
    public void loadsAndIndexesEveryRecipeOnTheFirstGuiTick() throws Exception
    {
        Game.start();
        assertTrue(Game.printed().contains("mod_AEI 1.2.1"));
        // Before any screen opens, the version line is printed but no "[AEI]" line has appeared
        // yet.
        assertFalse(Game.printed().contains("[AEI]"));
        // A shapeless recipe that takes a log of any wood keeps its -1 once indexed.
        ItemStack anyLog = new ItemStack(17, 1, -1);
        CraftingManager.getInstance().getRecipeList().add(new ShapelessRecipes(Arrays.asList(anyLog), new ItemStack(5, 4, 0)));

        Game.key(KeyEvent.VK_E);
        String printed = Game.printed();
        assertTrue(printed.contains("[AEI]: Loading recipes...") && printed.contains("[AEI]: Finished!"));
        assertFalse(printed.contains("Exception"));
        // The stub's crafting and smelting recipes name 19 distinct item IDs as inputs or outputs,
        // and the added log recipe brings in none.
        assertEquals(19, Game.panel().size());
        // This is the same object passed to the recipe, so indexing must not overwrite the
        // caller's wildcard damage.
        assertEquals(-1, anyLog.getItemDamage());

        // Shaped, shapeless shown 3 wide, and smelting
        Game.clickPanel(280, Game.LEFT);
        assertEquals(Arrays.asList("Crafting 1x2 5,5 > 280x4"), Game.listed());
        Game.clickPanel(282, Game.LEFT);
        // The three shapeless inputs fill the first cells of the 3x3 grid, and the rest are empty.
        assertEquals(Arrays.asList("Crafting 3x3 39,40,281,-,-,-,-,-,- > 282x1"), Game.listed());
        Game.clickPanel(20, Game.LEFT);
        assertEquals(Arrays.asList("Furnace 3x3 12 > 20x1"), Game.listed());

        List<Integer> fuels = new ArrayList<Integer>();
        // The fuel list holds Item objects, so they are compared by shiftedIndex, and the expected
        // IDs are in ascending order.
        for (Object fuel : (List<?>) Game.read(null, mod_AEI.class, "fuels"))
            fuels.add(((Item) fuel).shiftedIndex);
        assertEquals(Arrays.asList(5, 17, 58, 263, 280), fuels);
    }
}
