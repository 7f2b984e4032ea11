/*
 * Builds an index of every crafting and smelting recipe the first time a GUI ticks inside a world.
 * It then draws a searchable, paged item panel on the right of container screens and opens a
 * recipe viewer (GuiAEI) when an item is clicked or R/U is pressed over it. Both tick hooks and
 * the viewer share static state: the recipe index, the filtered item list, mouse coordinates in
 * scaled GUI units, one-tick click and key flags, animation counters, and lastContainer, the
 * container screen hidden while the viewer is up. OnTickInGUI must update the mouse and flag
 * fields before the viewer draws, because the viewer reads them instead of its own parameters.
 * OnTickInGame routes typing to the search bar, advances the animations, and reopens the hidden
 * container once no screen is shown.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.src.ContainerPlayer;
import net.minecraft.src.ContainerWorkbench;
import net.minecraft.src.CraftingManager;
import net.minecraft.src.FurnaceRecipes;
import net.minecraft.src.GuiContainer;
import net.minecraft.src.GuiLighting;
import net.minecraft.src.GuiScreen;
import net.minecraft.src.IRecipe;
import net.minecraft.src.Item;
import net.minecraft.src.ItemRenderer;
import net.minecraft.src.ItemStack;
import net.minecraft.src.NameTranslator;
import net.minecraft.src.ScaledResolution;
import net.minecraft.src.SearchBar;
import net.minecraft.src.ShapedRecipes;
import net.minecraft.src.Slot;
import net.minecraft.src.TileEntityFurnace;
import net.minecraft.src.Translation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class mod_AEI extends BaseMod
{
    /**
     * One group per distinct item id and damage pair, in the order the loader first met them. Each
     * group holds the recipes that produce the item and the recipes that use it. It is filled
     * once, while startUp is set.
     */
    private static List<ItemRecipeGroup> recipeList = new ArrayList();
    /**
     * Items shown in the side panel. search rebuilds it from recipeList, so its order follows
     * recipeList.
     */
    private static List<ItemStack> itemList = new ArrayList();
    /**
     * Items whose furnace burn time came back positive at load. The furnace view cycles through
     * them using the fuel index.
     */
    private static List<Item> fuels = new ArrayList();
    private static ItemRenderer itemRenderer = new ItemRenderer();
    /**
     * Zero-based page of the side panel. Both arrow buttons wrap it between 0 and the last page
     * index.
     */
    private static int page;
    /**
     * Scaled GUI coordinates of the mouse, with y counted down from the top. They are recomputed
     * each GUI tick and also read by GuiAEI.
     */
    private static int mouseX;
    private static int mouseY;
    /**
     * Animation step from 0 to 24, used for the furnace flame and arrow.
     */
    private static int cook;
    /**
     * Counts game ticks in which world time changed. Every eleventh such tick advances cook and
     * fuel.
     */
    private static int tick;
    private static int fuel;
    /**
     * Screen size at the last GUI tick. Both start at 0, so the first tick with a nonzero size
     * creates the search bar.
     */
    private static int lastWidth;
    private static int lastHeight = 0;
    private static boolean startUp = true;
    /**
     * Edge flags: clicked stays set while a mouse button is held, and key while R or U is held.
     * Each press therefore acts only once.
     */
    private static boolean clicked;
    private static boolean key;
    /**
     * Set for a single GUI tick when R (keyRecipe) or U (keyUse) is first pressed. GuiAEI.slot
     * reads them to chain into another item's recipes.
     */
    private static boolean keyUse;
    private static boolean keyRecipe;
    /**
     * True only on the GUI tick in which the left button went down.
     */
    private static boolean mouseLeft;
    /**
     * While true, OnTickInGame does not reopen the hidden container. It is cleared whenever the
     * viewer draws a grid recipe with its + button not hovered.
     */
    private static boolean addingItems = false;
    private static SearchBar searchBar;
    /**
     * World time seen on the previous in-game tick. The animation advances only when this value
     * changes.
     */
    private static long clock;
    /**
     * Container screen hidden while the viewer is open. It is either reopened and closed by
     * OnTickInGame or made current again after the + button fills its grid.
     */
    private static GuiContainer lastContainer;


    /**
     * Kind of recipe the viewer draws. The texture is the background image. furnaceLayout selects
     * a one-input layout with flame and arrow instead of the grid. The loader here registers
     * Crafting and Furnace recipes.
     */
    private enum RecipeType
    {
        Crafting("/gui/crafting.png", false), Furnace("/gui/furnace.png", true), Macerator("/IndustrialSprites/MaceratorGUI.png", true), Compressor("/IndustrialSprites/CompressorGUI.png", true), Crucible("/btwmodtex/fccauldron.png", false);
        public String texture;
        public boolean furnaceLayout;

        RecipeType(String tex, boolean layout)
        {
            texture = tex;
            furnaceLayout = layout;
        }
    }

    public mod_AEI()
    {
        // Registers this mod for both per-tick callbacks: OnTickInGUI while a screen is open and
        // OnTickInGame during play.
        ModLoader.SetInGUIHook(this, true, false);
        ModLoader.SetInGameHook(this, true, false);
    }

    public String Version() { return "1.2.1"; }

    /**
     * Keeps every group whose translated display name, lowercased, contains text. Callers pass
     * text already lowercased. An empty string matches every group, which is how the full list is
     * restored.
     */
    private void search(String text)
    {
        itemList.clear();
        for (ItemRecipeGroup g : recipeList)
            if (Translation.translate(g.item.getItemName() + ".name").toLowerCase().contains(text))
                itemList.add(g.item);
    }

    /**
     * Always returns true. The keyboard block must run before the game reads keys, because it
     * drains the event queue while the search bar has focus.
     */
    public boolean OnTickInGame(Minecraft mc)
    {
        if(searchBar != null)
        {
            if (searchBar.focused)
            {
                // Drains all pending key events into the bar, so typed letters (including
                // inventory or R/U keys) do not reach the game. The list is re-filtered after
                // every key-down event.
                while (Keyboard.next())
                {
                    if (Keyboard.getEventKeyState())
                    {
                        searchBar.keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
                        search(searchBar.getText().toLowerCase());
                    }

                    // Delete empties the bar and shows every item again. Escape closes the current
                    // screen and drops focus, so later keys reach the game.
                    if (Keyboard.getEventKey() == Keyboard.KEY_DELETE)
                    {
                        searchBar.setText("");
                        search("");
                    } else if (Keyboard.getEventKey() == Keyboard.KEY_ESCAPE)
                    {
                        mc.thePlayer.closeScreen();
                        searchBar.setFocused(false);
                    }
                }
            } else if (Keyboard.isKeyDown(mc.gameSettings.keyBindInventory.keyCode) && mc.currentScreen instanceof GuiAEI)
            {
                // Advances the keyboard queue by one event before closing the viewer with the
                // inventory key.
                Keyboard.next();
                mc.thePlayer.closeScreen();
            }
        }

        // With no screen shown, the remembered container is displayed and then closed at once, so
        // its normal close runs before the reference is dropped. The addingItems check suspends
        // this.
        if (mc.currentScreen == null && lastContainer != null && !addingItems)
        {
            mc.displayGuiScreen(lastContainer);
            mc.thePlayer.closeScreen();
            lastContainer = null;
        }

        long worldTime = mc.theWorld.getWorldTime();
        // tick grows only on ticks where world time moved. When it passes 10 it resets, so cook
        // and fuel step once every 11 such ticks. cook wraps from 24 to 0. fuel wraps to 0 past
        // the last fuel, and stays 0 when fuels is empty.
        if (worldTime != clock)
        {
            tick++;
            if (tick > 10)
            {
                tick = 0;
                cook++;
                if (cook > 24) cook = 0;

                fuel++;
                if (fuel > fuels.size() - 1) fuel = 0;
            }
        }
        clock = worldTime;
        return true;
    }

    /**
     * Shapeless and furnace recipes use this form, so their inputs are laid out three to a row.
     */
    private void addRecipe(ItemStack[] input, ItemStack output, RecipeType type)
    {
        addRecipe(input, output, type, 3, 3);
    }

    /**
     * Files one recipe under its output's group and under the group of each non-null input. An
     * item used in several cells is offered once per cell; ItemRecipeGroup.add drops the repeats.
     * Every Recipe built here wraps the same input array.
     */
    private void addRecipe(ItemStack[] input, ItemStack output, RecipeType type, int width, int height)
    {
        getGroup(output).addOutput(input, output, type, width, height);

        for (ItemStack i : input)
        {
            if (i != null)
            {
                getGroup(i).addIngredient(input, output, type, width, height);
            }
        }
    }

    /**
     * Linear lookup by item id and damage. A damage of -1 is rewritten to 0 on the passed stack
     * itself, so callers hand in copies when the stack belongs to the game. An unmatched stack
     * starts a new group at the end of recipeList.
     */
    private ItemRecipeGroup getGroup(ItemStack i)
    {
        if (i.getItemDamage() == -1)
            i.setItemDamage(0);

        for (ItemRecipeGroup r : recipeList)
            if (stacksEqualIgnoreCount(r.item, i)) return r;

        ItemRecipeGroup g = new ItemRecipeGroup(i);
        recipeList.add(g);
        return g;
    }

    private static void log(Object thing)
    {
        log(thing.toString());
    }

    private static void log(String message)
    {
        System.out.println("[AEI]: " + message);
    }

    /**
     * Compares id and damage only, ignoring stack size. Neither argument may be null.
     */
    private static boolean stacksEqualIgnoreCount(ItemStack i1, ItemStack i2)
    {
        return i1.itemID == i2.itemID && i1.getItemDamage() == i2.getItemDamage();
    }

    /**
     * Treats the container as a 176x166 panel centred on screen. Example: width 427 puts its left
     * edge at (427 - 176) / 2 = 125, so mouseX 150 gives localX 25. Each slot's hit box is 18
     * pixels, its 16-pixel icon plus one on every side. Returns null when no slot is hit, as well
     * as when the hit slot is empty.
     */
    private ItemStack getStackUnderSlot(GuiContainer container)
    {
        for (int i = 0; i < container.inventorySlots.slots.size(); ++i)
        {
            Slot slot = (Slot) container.inventorySlots.slots.get(i);
            int localX = mouseX - (container.width - 176) / 2;
            int localY = mouseY - (container.height - 166) / 2;

            if (localX >= slot.xDisplayPosition - 1 && localX < slot.xDisplayPosition + 16 + 1 && localY >= slot.yDisplayPosition - 1 && localY < slot.yDisplayPosition + 16 + 1)
                return container.inventorySlots.getSlot(slot.slotNumber).getStack();
        }
        return null;
    }

    /**
     * Runs for every open screen and always returns true. The order matters: keys first, then
     * search bar sizing, the one-time load, then mouse state before the panel is drawn from it.
     */
    public boolean OnTickInGUI(Minecraft mc, GuiScreen gui)
    {
        // No world means a menu screen, where no recipes or panel apply.
        if (mc == null || mc.theWorld == null) return true;

        // Cleared each tick so a press is seen by GuiAEI.slot for exactly one tick.
        keyUse = false;
        keyRecipe = false;

        // R wins when both keys are held. Presses are ignored while the search bar has focus, so
        // typing r or u does not open recipes. They are also ignored before the bar exists on the
        // first tick.
        if (Keyboard.isKeyDown(Keyboard.KEY_R) || Keyboard.isKeyDown(Keyboard.KEY_U))
        {
            if (!key && searchBar != null && !searchBar.focused)
            {
                if (Keyboard.isKeyDown(Keyboard.KEY_R))
                    keyRecipe = true;
                else
                    keyUse = true;

                // Only container screens have slots to look under. An empty slot yields null,
                // which getRecipe ignores.
                if (gui instanceof GuiContainer) getRecipe(getStackUnderSlot((GuiContainer) gui), mc, keyRecipe);

                key = true;
            }
        } else
            key = false;

        // Rebuilds the 200-pixel bar centred at the bottom whenever the screen size changes,
        // carrying the old text over.
        if (gui.width != lastWidth || gui.height != lastHeight)
        {
            searchBar = new SearchBar(gui, gui.fontRenderer, gui.width / 2 - 100, gui.height - 20, 200, 19, searchBar == null ? "" : searchBar.getText());
            searchBar.setMaxStringLength(32);
        }

        lastWidth = gui.width;
        lastHeight = gui.height;

        // Loads the index once, on the first GUI tick inside a world.
        if (startUp)
        {
            searchBar.setFocused(false);
            log("Loading recipes...");
            TileEntityFurnace furnace = new TileEntityFurnace();
            Method burnTimeMethod = null;
            try
            {
                // Looks up the furnace's private one-argument burn-time method by name. If the
                // lookup fails the method stays null, every invoke below throws and is swallowed,
                // and fuels stays empty.
                burnTimeMethod = TileEntityFurnace.class.getDeclaredMethod("a", ItemStack.class);
                burnTimeMethod.setAccessible(true);
            } catch (Exception e)
            {
            }

            // Each item is tried with a fresh stack. Items that throw, such as empty entries of
            // the item table, are skipped by the empty catch.
            for (Item i : Item.itemsList)
            {
                try
                {
                    ItemStack stack = new ItemStack(i);
                    int burnTime = (Integer) burnTimeMethod.invoke(furnace, stack);
                    if (burnTime > 0) fuels.add(i);
                } catch (Exception e)
                {
                }
            }

            // Shaped recipes keep their real width and height. Every other recipe is read as a
            // flat input list, placed in a nine-cell array and treated as 3x3.
            for (Object recipe : CraftingManager.getInstance().getRecipeList())
            {
                ItemStack output = ((IRecipe) recipe).getRecipeOutput();
                if (recipe instanceof ShapedRecipes)
                {
                    try
                    {
                        // Width, height and items of a shaped recipe are private
                        Field widthField = recipe.getClass().getDeclaredField("b");
                        widthField.setAccessible(true);

                        Field heightField = recipe.getClass().getDeclaredField("c");
                        heightField.setAccessible(true);

                        Field field = recipe.getClass().getDeclaredField("d");
                        field.setAccessible(true);
                        ItemStack[] recipeItems = (ItemStack[]) field.get(recipe);
                        // Stacks are copied so getGroup's damage rewrite changes only these
                        // copies, not the game's recipe.
                        ItemStack[] recipeItemsCopy = new ItemStack[recipeItems.length];
                        for (int i = 0; i < recipeItems.length; i++)
                            if (recipeItems[i] != null) recipeItemsCopy[i] = recipeItems[i].copy();

                        addRecipe(recipeItemsCopy, output, RecipeType.Crafting, (Integer) widthField.get(recipe), (Integer) heightField.get(recipe));
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } else
                {
                    try
                    {
                        Field field = recipe.getClass().getDeclaredField("b");
                        field.setAccessible(true);
                        // Reads the private input list of a non-shaped recipe. Cells past the
                        // list's end stay null in the nine-cell array.
                        List<ItemStack> inputList = (List) field.get(recipe);
                        ItemStack[] itemArray = new ItemStack[9];
                        for (int i = 0; i < inputList.size(); i++)
                        {
                            if (inputList.get(i) != null)
                                itemArray[i] = inputList.get(i).copy();
                            else
                                itemArray[i] = null;
                        }

                        addRecipe(itemArray, output, RecipeType.Crafting);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            // The smelting table maps input item id to output stack. Each entry becomes a
            // single-input Furnace recipe.
            for (Object inputItemID : FurnaceRecipes.getInstance().getSmeltingList().keySet())
            {
                int ID = (Integer) inputItemID;
                ItemStack output = (ItemStack) FurnaceRecipes.getInstance().getSmeltingList().get(ID);
                Item input = Item.itemsList[ID];
                addRecipe(new ItemStack[]{new ItemStack(input)}, output, RecipeType.Furnace);
            }

            log("Finished!");
            // Clearing the flag stops a second load. search("") then fills the panel with every
            // indexed item.
            startUp = false;
            search("");
        }

        // The panel and mouse tracking run only on container screens and on the viewer itself.
        if (gui instanceof GuiContainer || gui instanceof GuiAEI)
        {
            mouseLeft = false;
            boolean mouseRight = false;

            // Edge detection: a button counts only on the tick it goes down. Left wins over right,
            // and only a left press reaches the search bar.
            if (Mouse.isButtonDown(0) || Mouse.isButtonDown(1))
            {
                if (!clicked)
                {
                    if (Mouse.isButtonDown(0))
                    {
                        mouseLeft = true;
                        searchBar.mouseClicked(mouseX, mouseY, 0);
                    } else
                    {
                        mouseRight = true;
                    }

                    clicked = true;
                }
            } else
            {
                clicked = false;
            }

            // The mouse reports raw pixels with y measured from the bottom. Both axes are scaled
            // and y is flipped. Example: displayHeight 480, scaled height 240 and Mouse.getY() 100
            // give mouseY = 240 - 50 - 1 = 189.
            ScaledResolution scaledresolution = new ScaledResolution(mc.gameSettings, mc.displayWidth, mc.displayHeight);
            int scaledWidth = scaledresolution.getScaledWidth();
            int scaledHeight = scaledresolution.getScaledHeight();
            mouseX = Mouse.getX() * scaledWidth / mc.displayWidth;
            mouseY = scaledHeight - Mouse.getY() * scaledHeight / mc.displayHeight - 1;

            // The panel fills the space right of a centre band. Example: width 427 gives
            // centerDistance 20 + 61 = 81, raised to 100, so panelWidth = 213 - 100 = 113.
            int centerDistance = 20 + gui.width / 7;
            int minDistance = 100;

            if (centerDistance < minDistance) centerDistance = minDistance;

            int panelWidth = gui.width / 2 - centerDistance;

            GuiLighting.disable();
            searchBar.drawTextBox();
            gui.drawRect(gui.width, gui.height, gui.width - panelWidth, 0, 0x68000000);

            // With panelWidth 113 and height 240 the grid is 5 columns by 11 rows, and 13 spare
            // pixels go into the margin. The bottom row is left free for the arrows and page
            // label.
            int slotSize = 20;
            int remainder = (panelWidth) % slotSize;
            int columns = (panelWidth) / slotSize;
            int rows = (gui.height / slotSize) - 1;
            int slots = (columns * rows);

            // Keeps the page arithmetic from dividing by zero on screens too small for a single
            // slot.
            if (slots == 0) slots = 1;

            // Index of the last page
            int pages = (int) Math.ceil((itemList.size() - 1) / slots);

            // Back arrow hit box at the bottom left of the panel. It wraps from page 0 to the last
            // page.
            int x = gui.width - panelWidth + 4;
            int y = gui.height - 22;
            int endX = x + slotSize;
            int endY = y + slotSize;

            if (mouseX > x && mouseX < endX && mouseY > y && mouseY < endY)
            {
                gui.drawRect(x, y, x + slotSize, y + slotSize, 0x50FFFFFF);
                if (mouseLeft)
                {
                    page--;
                    if (page < 0)
                        page = pages;
                }
            }
            // Forward arrow hit box at the bottom right. It wraps from the last page back to 0.
            x = gui.width - 25;
            endX = x + slotSize;


            if (mouseX > x && mouseX < endX && mouseY > y && mouseY < endY)
            {
                gui.drawRect(x, y, x + slotSize, y + slotSize, 0x50FFFFFF);
                if (mouseLeft)
                {
                    page++;
                    if (page > pages)
                        page = 0;
                }
            }

            // Pulls the page back after a resize or a search leaves it past the end.
            if (columns * rows * page >= itemList.size()) page = pages;

            for (int i = 0; i < rows; i++)
            {
                for (int j = 0; j < columns; j++)
                {
                    // Flat index of this cell on the current page. Once it passes the end of the
                    // list the row stops, and every later cell is past the end as well.
                    int index = i * columns + j + (columns * rows * page);
                    if (index + 1 > itemList.size()) break;

                    // Half the spare pixels shift the grid so it sits centred in the panel.
                    x = gui.width - panelWidth + (remainder / 2) + (j * slotSize);
                    y = i * slotSize;
                    endX = x + slotSize;
                    endY = y + slotSize;
                    ItemStack item = itemList.get(index);
                    if (mouseX > x && mouseX < endX && mouseY > y && mouseY < endY)
                    {
                        gui.drawRect(x, y, x + slotSize, y + slotSize, 0x50FFFFFF);

                        // Left click opens recipes producing the item, right click opens recipes
                        // using it.
                        if (mouseLeft) getRecipe(item, mc, true);
                        if (mouseRight) getRecipe(item, mc, false);

                        drawToolTip(item, gui, mouseX + 12, mouseY - 12);
                    }

                    drawItem(gui, mc, item, x + 2, y + 2, false);
                }
            }

            // Pages are shown one-based, for example 1/3 for page index 0 of last index 2.
            String text = ((page + 1) + "/" + (pages + 1));

            gui.drawString(gui.fontRenderer, text, gui.width - (panelWidth / 2) - (gui.fontRenderer.getStringWidth(text) / 2), gui.height - 15, -1);
            gui.drawString(gui.fontRenderer, "<", gui.width - panelWidth + 12, gui.height - 15, -1);
            gui.drawString(gui.fontRenderer, ">", gui.width - 12 - gui.fontRenderer.getStringWidth(">"), gui.height - 15, -1);
        }
        return true;
    }

    /**
     * Sets up GUI item lighting, draws the icon and its overlay, then turns the lighting off. The
     * rotation sits inside the push/pop, so it shapes only the light setup. With showAmount false
     * the overlay gets a zero-size copy instead, so no count is drawn.
     */
    private static void drawItem(GuiScreen gui, Minecraft mc, ItemStack i, int x, int y, boolean showAmount)
    {
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glPushMatrix();
        GL11.glRotatef(120F, 1.0F, 0.0F, 0.0F);
        GuiLighting.enable();
        GL11.glPopMatrix();


        itemRenderer.renderItemIntoGUI(gui.fontRenderer, mc.renderEngine, i, x, y);
        itemRenderer.renderItemOverlayIntoGUI(gui.fontRenderer, mc.renderEngine, showAmount ? i : new ItemStack(i.itemID, 0, i.getItemDamage()), x, y);

        GuiLighting.disable();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
    }

    /**
     * All recipes for one item id and damage. recipeAsResult lists every recipe producing it.
     * recipeAsIngredient lists each using recipe once.
     */
    private class ItemRecipeGroup
    {
        public List<Recipe> recipeAsResult = new ArrayList();
        public List<Recipe> recipeAsIngredient = new ArrayList();
        public ItemStack item;

        public ItemRecipeGroup(ItemStack i)
        {
            item = i;
        }

        public void addIngredient(ItemStack[] input, ItemStack output, RecipeType type, int width, int height)
        {
            add(input, output, type, width, height, recipeAsIngredient);
        }

        public void addOutput(ItemStack[] input, ItemStack output, RecipeType type, int width, int height)
        {
            recipeAsResult.add(new Recipe(input, output, type, width, height));
        }

        /**
         * The new recipe is always compared against recipeAsIngredient, whatever list is passed.
         * The first stored recipe with the same input count, type, width and output decides:
         * identical inputs in every cell drop the new one, and any difference adds it. Example: a
         * recipe with planks in three cells calls this three times with one array, so only the
         * first call adds.
         */
        public void add(ItemStack[] input, ItemStack output, RecipeType type, int width, int height, List list)
        {
            Recipe r = new Recipe(input, output, type, width, height);

            for (Recipe rec : recipeAsIngredient)
            {
                if (input.length == rec.inputs.size() && rec.type == r.type && r.width == rec.width && stacksEqualIgnoreCount(r.output, rec.output))
                {
                    for (int i = 0; i < rec.inputs.size(); i++)
                        if (input[i] != null || rec.inputs.get(i) != null)
                            if (input[i] == null || rec.inputs.get(i) == null || !stacksEqualIgnoreCount(input[i], rec.inputs.get(i)))
                            {
                                list.add(r);
                                return;
                            }

                    return;
                }
            }

            list.add(r);
        }
    }

    /**
     * One recipe as registered. inputs is a fixed-size list view over the array given to
     * addRecipe, read row by row at width cells per row.
     */
    private class Recipe
    {
        public List<ItemStack> inputs;
        public ItemStack output;
        public RecipeType type;
        public int width;
        public int height;

        public Recipe(ItemStack[] in, ItemStack out, RecipeType t, int width, int height)
        {
            inputs = Arrays.asList(in);
            output = out;
            type = t;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Full-screen viewer paging through one recipe list. The list is static, so opening a new
     * viewer replaces it for every instance, while page starts at 0 for each one.
     */
    private static class GuiAEI extends GuiScreen
    {
        public static List<Recipe> recipes;
        private static final int guiWidth = 176;
        private static final int guiHeight = 81;
        private int page = 0;

        public GuiAEI(List<Recipe> recipes)
        {
            GuiAEI.recipes = recipes;
        }

        /**
         * Hit tests use the mod's scaled mouse fields and its one-tick mouseLeft rather than this
         * method's parameters. The pager appears only when there is more than one recipe, and it
         * wraps at both ends.
         */
        public void drawScreen(int mouseX, int mouseY, float partialTicks)
        {
            drawDefaultBackground();
            drawRecipe(recipes.get(page));
            String text = "< " + (page + 1) + "/" + (recipes.size()) + " >";
            int x = width / 2 - 78;
            int y = (height / 2) + 32;
            if (recipes.size() > 1)
            {
                fontRenderer.drawString(text, x, y, 0x404040);
                // The right hit box starts 6 pixels before the end of the label, over the closing
                // > sign.
                int textWidth = fontRenderer.getStringWidth(text) - 6;

                if (mod_AEI.mouseX > x - 3 && mod_AEI.mouseX < x + 8 && mod_AEI.mouseY > y - 1 && mod_AEI.mouseY < y + 8)
                {
                    drawRect(x - 3, y - 1, x + 8, y + 8, 0x50FFFFFF);

                    if (mouseLeft)
                    {
                        page--;
                        if (page < 0) page = recipes.size() - 1;
                    }

                } else if (mod_AEI.mouseX > x - 3 + textWidth && mod_AEI.mouseX < x + textWidth + 8 && mod_AEI.mouseY > y - 1 && mod_AEI.mouseY < y + 8)
                {
                    drawRect(x - 3 + textWidth, y - 1, x + textWidth + 8, y + 8, 0x50FFFFFF);
                    if (mouseLeft)
                    {
                        page++;
                        if (page == recipes.size()) page = 0;
                    }
                }
            }
            super.drawScreen(mouseX, mouseY, partialTicks);
        }

        /**
         * Draws the background, then the layout for the recipe type, then the ingredient cells,
         * then the output. Grid recipes on a workbench or a small player inventory also get a +
         * button that moves held items into the hidden container's crafting grid.
         */
        private void drawRecipe(Recipe r)
        {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, mc.renderEngine.getTexture(r.type.texture));
            GL11.glEnable(GL11.GL_BLEND);
            int centerWidth = width / 2;
            int centerHeight = height / 2;
            drawTexturedModalRect(centerWidth - 88, centerHeight - 40, 0, 0, guiWidth, guiHeight);
            // Copies a 5-pixel strip from row 162 of the texture to close the bottom edge of the
            // 81-pixel-high cut.
            drawTexturedModalRect(centerWidth - 88, (centerHeight - 40) + guiHeight, 0, 162, guiWidth, 5);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_BLEND);
            boolean drawAdd = false;
            List<ItemStack> ingredients = new ArrayList();
            List<ItemStack> inventory = new ArrayList();

            if (r.type.furnaceLayout)
            {
                // The flame height runs from 12 down to 0 as cook goes 0..24, and the arrow is
                // cook + 1 wide. Example: cook 10 gives a 7-pixel flame and an 11-pixel arrow.
                int left = (width - guiWidth) / 2;
                int top = (height - 160) / 2;
                int flameHeight = 12 - cook / 2;
                // The flame is read from the texture starting 12 - flameHeight rows down and drawn
                // the same amount lower, so it shrinks from the top while its base stays fixed.
                drawTexturedModalRect(left + 56, top + 48 + 40 - flameHeight, 176, 12 - flameHeight, 14, flameHeight + 2);
                drawTexturedModalRect(left + 79, top + 34 + 40, 176, 14, cook + 1, 16);
                fontRenderer.drawString(r.type.name(), width / 2 - 28, height / 2 - 34, 0x404040);
                // Furnace-style recipes have a single input, drawn in the upper slot.
                slot(centerWidth - 32, centerHeight - 23, r.inputs.get(0), false);
            } else
            {
                int x = (width / 2) + 72;
                int y = (height / 2) + 32;
                boolean isInventory = (Object) lastContainer instanceof ContainerPlayer;

                // The + button is offered for a workbench, or for the player inventory when the
                // recipe fits 2x2.
                if ((isInventory && r.height < 3 && r.width < 3) || (Object) lastContainer instanceof ContainerWorkbench)
                {
                    fontRenderer.drawString("+", x, y, 0xFFFFFF);

                    if (mod_AEI.mouseX > x - 2 && mod_AEI.mouseX < x + 8 && mod_AEI.mouseY > y - 1 && mod_AEI.mouseY < y + 8)
                    {
                        drawRect(x - 2, y - 1, x + 7, y + 8, 0x50FFFFFF);
                        drawAdd = true;
                    }

                    if (drawAdd)
                    {
                        // Count how many of each ingredient the recipe needs
                        for (ItemStack i : r.inputs)
                        {
                            boolean match = false;
                            for (ItemStack ingredient : ingredients)
                            {
                                if (ingredient != null && i != null)
                                {
                                    if (stacksEqualIgnoreCount(i, ingredient))
                                    {
                                        ingredient.stackSize++;
                                        match = true;
                                        break;
                                    }
                                }
                            }

                            if (!match && i != null) ingredients.add(i.copy());
                        }

                        // Total up the matching items the player holds
                        for (Object o : mc.thePlayer.inventoryContainer.slots)
                        {
                            Slot slot = (Slot) o;
                            boolean found = false;
                            for (ItemStack i : ingredients)
                            {
                                if (slot.getStack() != null && i != null && stacksEqualIgnoreCount(i, slot.getStack()))
                                {
                                    found = false;
                                    for (ItemStack stock : inventory)
                                    {
                                        if (stacksEqualIgnoreCount(slot.getStack(), stock))
                                        {
                                            stock.stackSize += slot.getStack().stackSize;
                                            found = true;
                                        }
                                    }

                                    if (!found) inventory.add(slot.getStack().copy());
                                }
                            }
                        }

                        if (mouseLeft)
                        {
                            // 77 marks that no limit has been found yet. With shift held it drops
                            // to the smallest held / needed quotient. Example: 10 planks for a
                            // recipe needing 4 gives 10 / 4 = 2. Any ingredient not held at all
                            // sets it to 0.
                            int maxBatch = 77;

                            // With shift held, fill as many batches as the inventory allows
                            if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT))
                            {
                                for (int j = 0; j < ingredients.size(); j++)
                                {
                                    boolean found = false;

                                    for (int i = 0; i < inventory.size(); i++)
                                    {
                                        if (stacksEqualIgnoreCount(inventory.get(i), ingredients.get(j)))
                                        {
                                            found = true;
                                            int internalBatch = (int) Math.floor(inventory.get(i).stackSize / ingredients.get(j).stackSize);

                                            if (internalBatch < maxBatch)
                                            {
                                                maxBatch = internalBatch;
                                            }

                                            break;
                                        }
                                    }

                                    if (!found)
                                    {
                                        maxBatch = 0;
                                        break;
                                    }
                                }
                            } else
                            {
                                // Without shift, one batch per cell.
                                maxBatch = 1;
                            }

                            int craftingGridWidth = isInventory ? 2 : 3;

                            // Nothing moves when the player lacks an ingredient (0), or when the
                            // recipe had no non-null inputs and the value stayed 77.
                            if (maxBatch > 0 && maxBatch != 77)
                            {
                                for (int i = 0; i < r.inputs.size(); i++)
                                {
                                    for (int j = isInventory ? 4 : 0; j < mc.thePlayer.inventoryContainer.slots.size(); j++)
                                    {
                                        Slot inventorySlot = (Slot) mc.thePlayer.inventoryContainer.slots.get(j);
                                        // Maps recipe cell i to a container slot, skipping the
                                        // result slot 0 and wide grid columns the recipe does not
                                        // use. Example: a width-2 recipe in a 3-wide grid puts i =
                                        // 2 at row 1, so 2 + 1 + 1 * 1 = 4, the first cell of the
                                        // second row.
                                        int index = i + 1 + (craftingGridWidth - r.width) * (i / r.width);
                                        ItemStack craftingContainerItem = lastContainer.inventorySlots.getSlot(index).getStack();

                                        if (inventorySlot.getStack() != null && r.inputs.get(i) != null && stacksEqualIgnoreCount(r.inputs.get(i), inventorySlot.getStack()))
                                        {
                                            // An empty grid cell takes up to maxBatch from this
                                            // inventory slot, and scanning for this cell stops. A
                                            // cell already holding the same item is topped up one
                                            // at a time from this and later slots. It stops once
                                            // it gains maxBatch on a workbench, or holds maxBatch
                                            // in total in the player inventory.
                                            if (craftingContainerItem == null)
                                            {
                                                int invStackSize = inventorySlot.getStack().stackSize;
                                                int count = 0;

                                                if (invStackSize >= maxBatch)
                                                {
                                                    count = maxBatch;
                                                    inventorySlot.decrStackSize(maxBatch);
                                                } else
                                                {
                                                    count = invStackSize;
                                                    inventorySlot.decrStackSize(invStackSize);
                                                }

                                                lastContainer.inventorySlots.putStackInSlot(index, new ItemStack(r.inputs.get(i).itemID, count, r.inputs.get(i).getItemDamage()));
                                                break;
                                            } else if (stacksEqualIgnoreCount(r.inputs.get(i), craftingContainerItem))
                                            {
                                                int initialSize = isInventory ? 0 : craftingContainerItem.stackSize;

                                                while (inventorySlot.getStack() != null && inventorySlot.getStack().stackSize > 0 && craftingContainerItem.stackSize - initialSize < maxBatch)
                                                {
                                                    inventorySlot.decrStackSize(1);
                                                    craftingContainerItem.stackSize++;
                                                }
                                            }
                                        }
                                    }
                                }

                                // Makes the hidden container current again directly, without
                                // reopening it, and forgets it, so the player lands back on the
                                // filled grid.
                                mc.currentScreen = lastContainer;
                                lastContainer = null;
                            }
                        }
                    } else
                    {
                        addingItems = false;
                    }
                }
            }


            // Only the Furnace and Crafting types get drawing here.
            switch (r.type)
            {
                case Furnace:
                    // The fuel slot shows the item at the cycling fuel index, so it steps through
                    // every known fuel.
                    slot(centerWidth - 32, centerHeight + 13, new ItemStack(fuels.get(fuel)), false);
                    break;
                case Crafting:
                    fontRenderer.drawString("Crafting", width / 2 - 60, height / 2 - 34, 0x404040);
                    int x = 0;
                    int y = 0;

                    // Cells are placed r.width to a row at 18-pixel spacing. A null cell still
                    // advances the column, so gaps keep their place.
                    for (ItemStack i : r.inputs)
                    {

                        if (x == r.width)
                        {
                            y++;
                            x = 0;
                        }

                        if (i == null)
                        {
                            x++;
                            continue;
                        }

                        int xPos = centerWidth + (x * 18) - 58;
                        int yPos = centerHeight + (y * 18) - 23;


                        // Each drawn cell takes one from the held totals. It is tinted green when
                        // one was left and red otherwise. Example: three plank cells while holding
                        // 2 give green, green, red.
                        if (drawAdd)
                        {
                            boolean equal = false;
                            for (ItemStack ingredient : inventory)
                            {
                                if (stacksEqualIgnoreCount(i, ingredient))
                                {
                                    if (ingredient.stackSize > 0)
                                    {
                                        ingredient.stackSize--;
                                        equal = true;
                                    }

                                    break;
                                }
                            }

                            drawRect(xPos + 16, yPos + 16, xPos, yPos, (equal) ? 0x7022FF22 : 0x70FF2222);
                        }

                        slot(xPos, yPos, i, false);
                        x++;
                    }
                    break;
            }
            // The output sits further right in the grid layout than in the furnace layout, and its
            // stack size is shown.
            slot(centerWidth + (r.type.furnaceLayout ? 28 : 36), centerHeight - 5, r.output, true);
        }

        /**
         * Draws one item. When hovered it highlights the item and shows its name, and a fresh R or
         * U press opens that item's recipes, which lets the viewer chain from one item to the
         * next.
         */
        private void slot(int xPos, int yPos, ItemStack i, boolean showCount)
        {
            drawItem(this, mc, i, xPos, yPos, showCount);

            if (mod_AEI.mouseX > xPos && mod_AEI.mouseX < xPos + 16 && mod_AEI.mouseY > yPos && mod_AEI.mouseY < yPos + 16)
            {
                // Each z step lifts the highlight and then the tooltip above the item icon, so
                // they draw on top of it.
                GL11.glTranslatef(0, 0, 21);
                drawRect(xPos + 16, yPos + 16, xPos, yPos, 0x70FFFFFF);
                GL11.glTranslatef(0, 0, 21);
                drawToolTip(i, this, mod_AEI.mouseX + 12, mod_AEI.mouseY - 12);

                if (keyUse) getRecipe(i, mc, false);
                if (keyRecipe) getRecipe(i, mc, true);
            }
        }

        /**
         * Returning false keeps the game and world time running, which drives the cook and fuel
         * animation while the viewer is open.
         */
        public boolean doesGuiPauseGame()
        {
            return false;
        }
    }

    /**
     * Finds the group matching the stack's id and damage. recipe true selects recipes producing
     * it, false selects recipes using it. Nothing opens for a null stack or an empty list.
     */
    private static void getRecipe(ItemStack i, Minecraft mc, boolean recipe)
    {
        for (ItemRecipeGroup r : recipeList)
        {
            if (i != null)
                if (r.item.itemID == i.itemID && r.item.getItemDamage() == i.getItemDamage())
                {
                    List<Recipe> rec = null;
                    if (recipe)
                        rec = r.recipeAsResult;
                    else
                        rec = r.recipeAsIngredient;

                    if (rec != null && rec.size() > 0)
                    {
                        // Remember the open container so it can be restored afterwards
                        if (!(mc.currentScreen instanceof GuiAEI) || !(lastContainer instanceof GuiContainer))
                        {
                            if (mc.currentScreen instanceof GuiContainer)
                            {
                                lastContainer = (GuiContainer) mc.currentScreen;
                                // The container is detached as the current screen before the
                                // viewer is displayed, so it can be shown again later.
                                mc.currentScreen = null;
                            } else
                            {
                                lastContainer = null;
                            }
                        }
                        mc.displayGuiScreen(new GuiAEI(rec));
                    }
                }
        }
    }

    /**
     * Raises z by 20 so the dark box and text draw over nearby items, and undoes it at the end. An
     * empty or blank translated name draws nothing.
     */
    private static void drawToolTip(ItemStack i, GuiScreen gui, int x, int y)
    {
        GL11.glTranslatef(0, 0, 20);
        String s = ("" + NameTranslator.getInstance().translate(i.getItemName())).trim();
        if (s.length() > 0)
        {
            gui.drawRect(x - 3, y - 3, x + gui.fontRenderer.getStringWidth(s) + 3, y + 8 + 3, 0xC0000000);
            gui.fontRenderer.drawStringWithShadow(s, x, y, -1);
        }
        GL11.glTranslatef(0, 0, -20);
    }
}
