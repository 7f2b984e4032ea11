package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.src.CraftingManager;
import net.minecraft.src.GuiContainer;
import net.minecraft.src.ItemStack;
import net.minecraft.src.ShapedRecipes;
import net.minecraft.src.Slot;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * "+" on the recipe screen, at x 285, y 152, fills the crafting grid of the container it was opened
 * from.
 */
public class FillGridTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        Game.start();
        // Torches from charcoal, which is coal with damage 1
        CraftingManager.getInstance().getRecipeList().add(new ShapedRecipes(1, 2, new ItemStack[] {new ItemStack(263, 1, 1), new ItemStack(280, 1, 0)}, new ItemStack(50, 4, 0)));
    }

    /**
     * The grid's stacks, "-" for an empty cell, then the inventory's first stacks.
     */
    private static String contents(GuiContainer container, int gridSize)
    {
        List<String> cells = new ArrayList<String>();
        for (Slot slot : container.inventorySlots.slots.subList(1, gridSize + 1))
            cells.add(slot.getStack() == null ? "-" : stack(slot.getStack()));
        for (ItemStack stack : Game.mc.thePlayer.mainInventory)
            if (stack != null) cells.add(stack(stack));
        return cells.toString();
    }

    /**
     * ID x count, or ID:DAMAGE x count for a damage other than 0.
     */
    private static String stack(ItemStack stack)
    {
        return stack.itemID + (stack.getItemDamage() == 0 ? "" : ":" + stack.getItemDamage()) + "x" + stack.stackSize;
    }

    private static void give(ItemStack... stacks)
    {
        Arrays.fill(Game.mc.thePlayer.mainInventory, null);
        System.arraycopy(stacks, 0, Game.mc.thePlayer.mainInventory, 0, stacks.length);
    }

    private static void plus(int itemID, boolean shift) throws Exception
    {
        Game.clickPanel(itemID, Game.LEFT);
        if (shift) Game.hold(KeyEvent.VK_SHIFT, true);
        Game.click(288, 155, Game.LEFT);
        if (shift) Game.hold(KeyEvent.VK_SHIFT, false);
    }

    @Test
    public void plusMovesOneBatchOrWholeBatchesIntoTheWorkbench() throws Exception
    {
        give(new ItemStack(5, 10, 0), new ItemStack(280, 3, 0));
        Game.click(200, 120, Game.RIGHT);
        GuiContainer workbench = (GuiContainer) Game.mc.currentScreen;
        plus(270, false);
        assertEquals("ContainerWorkbench", Game.screen());
        assertEquals("[5x1, 5x1, 5x1, -, 280x1, -, -, 280x1, -, 5x7, 280x1]", contents(workbench, 9));

        // 7 planks make 2 batches and 1 stick none, so nothing moves; with 5 sticks, 2 batches do.
        plus(270, true);
        assertEquals("GuiAEI", Game.screen());
        assertEquals("[5x1, 5x1, 5x1, -, 280x1, -, -, 280x1, -, 5x7, 280x1]", contents(workbench, 9));
        Game.mc.thePlayer.mainInventory[1].stackSize = 5;
        plus(270, true);
        assertEquals("[5x3, 5x3, 5x3, -, 280x3, -, -, 280x3, -, 5x1, 280x1]", contents(workbench, 9));

        // Planks for 3 batches, and no stick at all
        give(new ItemStack(5, 10, 0));
        plus(270, true);
        assertEquals("[5x3, 5x3, 5x3, -, 280x3, -, -, 280x3, -, 5x10]", contents(workbench, 9));
        Game.key(KeyEvent.VK_ESCAPE);
    }

    @Test
    public void plusOverTheInventoryOnlyForRecipesThatFit2x2() throws Exception
    {
        Game.key(KeyEvent.VK_E);
        GuiContainer inventory = (GuiContainer) Game.mc.currentScreen;
        give(new ItemStack(5, 10, 0));
        plus(270, false);
        assertEquals("GuiAEI", Game.screen());
        plus(58, false);
        assertEquals("ContainerPlayer", Game.screen());
        assertEquals("[5x1, 5x1, 5x1, 5x1, 5x6]", contents(inventory, 4));
        Game.key(KeyEvent.VK_ESCAPE);
    }

    @Test
    public void plusPlacesTheVariantThatTheRecipeTakes() throws Exception
    {
        give(new ItemStack(263, 1, 0), new ItemStack(263, 1, 1), new ItemStack(280, 1, 0));
        Game.key(KeyEvent.VK_E);
        GuiContainer inventory = (GuiContainer) Game.mc.currentScreen;
        // The charcoal torch is the torch's second recipe: ">" of "< 1/2 >" turns to it.
        Game.clickPanel(50, Game.LEFT);
        Game.click(173, 155, Game.LEFT);
        Game.click(288, 155, Game.LEFT);
        assertEquals("[263:1x1, -, 280x1, -, 263x1]", contents(inventory, 4));
        Game.key(KeyEvent.VK_ESCAPE);
    }
}
