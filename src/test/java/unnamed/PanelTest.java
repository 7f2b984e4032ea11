package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.event.KeyEvent;
import java.util.Arrays;

import net.minecraft.src.SearchBar;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The item panel, its pages and search, and the recipes and uses it opens.
 */
public class PanelTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        Game.start();
    }

    @Test
    public void pagesWrapBothWaysAndStayInRange() throws Exception
    {
        Game.key(KeyEvent.VK_E);
        // 500x40 fits 7 items a page: 19 items make 3 pages. "<" sits at x 354, ">" at x 475.
        Game.resize(500, 40);
        Game.click(364, 28, Game.LEFT);
        assertEquals(2, Game.page(null));
        Game.click(485, 28, Game.LEFT);
        assertEquals(0, Game.page(null));
        Game.click(364, 28, Game.LEFT);

        // 14 names hold an "o": the third page is gone.
        Game.click(250, 30, Game.LEFT);
        Game.type("o");
        assertEquals(1, Game.page(null));

        Game.resize(854, 480);
        assertEquals(0, Game.page(null));
        assertEquals(14, Game.panel().size());
        assertEquals("o", ((SearchBar) Game.read(null, mod_AEI.class, "searchBar")).getText());
        Game.key(KeyEvent.VK_DELETE);
        Game.key(KeyEvent.VK_ESCAPE);
        assertNull(Game.screen());
    }

    @Test
    public void searchFiltersByAnyPartOfTheNameInAnyCase() throws Exception
    {
        Game.key(KeyEvent.VK_E);
        Game.click(213, 230, Game.LEFT);
        Game.type("tic");
        assertEquals(1, Game.panel().size());
        Game.key(KeyEvent.VK_BACK_SPACE);
        // Stick and Crafting Table
        assertEquals(2, Game.panel().size());
        Game.type("zz");
        assertEquals(0, Game.panel().size());
        Game.key(KeyEvent.VK_DELETE);
        assertEquals(19, Game.panel().size());
        Game.key(KeyEvent.VK_ESCAPE);
        assertNull(Game.screen());
    }

    @Test
    public void clicksOpenRecipesAndUsesOnlyWhereThereAreSome() throws Exception
    {
        Game.key(KeyEvent.VK_E);
        Game.clickPanel(5, Game.LEFT);
        assertEquals(Arrays.asList("Crafting 1x1 17 > 5x4"), Game.listed());
        Game.key(KeyEvent.VK_ESCAPE);

        // Planks fill several cells of each recipe that uses them, and each is listed once.
        Game.key(KeyEvent.VK_E);
        Game.clickPanel(5, Game.RIGHT);
        assertEquals(Arrays.asList("Crafting 1x2 5,5 > 280x4", "Crafting 2x2 5,5,5,5 > 58x1", "Crafting 3x2 5,-,5,-,5,- > 281x4", "Crafting 3x3 5,5,5,-,280,-,-,280,- > 270x1"), Game.listed());
        Game.key(KeyEvent.VK_ESCAPE);

        // A torch is used in nothing, and coal is made by nothing.
        Game.key(KeyEvent.VK_E);
        Game.clickPanel(50, Game.RIGHT);
        Game.clickPanel(263, Game.LEFT);
        assertEquals("ContainerPlayer", Game.screen());
        Game.key(KeyEvent.VK_ESCAPE);
    }
}
