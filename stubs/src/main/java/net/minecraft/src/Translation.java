// Stand-in for the game's string table (the game can't be had here): names read from /lang/en_US.lang.
package net.minecraft.src;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Translation
{
    private static Properties names;

    /**
     * The name under key, or the key itself when there is none.
     */
    public static String translate(String key)
    {
        if (names == null)
        {
            names = new Properties();
            try (InputStream in = Translation.class.getResourceAsStream("/lang/en_US.lang"))
            {
                names.load(in);
            } catch (IOException e)
            {
                throw new RuntimeException(e);
            }
        }
        return names.getProperty(key, key);
    }
}
