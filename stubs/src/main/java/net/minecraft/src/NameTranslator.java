// Stand-in for the game's item name lookup (the game can't be had here): reads Translation's language file.
package net.minecraft.src;

public class NameTranslator
{
    private static final NameTranslator instance = new NameTranslator();

    public static NameTranslator getInstance()
    {
        return instance;
    }

    /**
     * The name under nameKey + ".name".
     */
    public String translate(String nameKey)
    {
        return Translation.translate(nameKey + ".name");
    }
}
