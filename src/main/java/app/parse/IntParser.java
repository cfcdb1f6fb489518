/*
 * Reads a URL-encoded value as an int through one shared, lazily created instance; null or
 * unreadable input yields the caller's default.
 */
package app.parse;

import app.logging.LogFacade;

public class IntParser extends StringParser<Integer> {
    public static IntParser instance;

    public static IntParser getInstance() {
        if (instance == null) {
            synchronized (IntParser.class) {
                if (instance == null) {
                    instance = new IntParser();
                }
            }
        }
        return instance;
    }

    @Override
    public Integer parse(String value, Class<Integer> cls, Integer def) {
        if (value == null) {
            return def;
        }

        try {
            value = decodeUrl(value);
            // NumberFormatException is an IllegalArgumentException, so this catch also covers bad
            // numbers: "%2D5" gives -5, while "2147483648" overflows and gives def.
            return Integer.parseInt(value);
        } catch (IllegalArgumentException ex) {
            LogFacade.error("IStringParser", ex.toString());
            return def;
        }
    }
}
