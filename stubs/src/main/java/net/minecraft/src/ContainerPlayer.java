// Stand-in for the game's inventory screen (the game can't be had here): it shows the player's own container.
package net.minecraft.src;

public class ContainerPlayer extends GuiContainer
{
    public ContainerPlayer(EntityPlayerSP player)
    {
        super(player.inventoryContainer, 4);
    }
}
