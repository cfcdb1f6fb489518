/*
 * Reads a URL-encoded value as a long through one shared, lazily created instance; null or
 * unreadable input yields the caller's default.
 */
package app.parse;

import app.logging.LogFacade;

public class LongParser extends StringParser<Long> {
    public static LongParser instance;

    public static LongParser getInstance() {
        if (instance == null) {
            synchronized (LongParser.class) {
                if (instance == null) {
                    instance = new LongParser();
                }
            }
        }
        return instance;
    }

    @Override
    public Long parse(String value, Class<Long> cls, Long def) {
        if (value == null) {
            return def;
        }

        try {
            value = decodeUrl(value);
            // NumberFormatException is an IllegalArgumentException, so this catch also covers bad
            // numbers: "%2D5" gives -5L, while "9223372036854775808" overflows and gives def.
            return Long.parseLong(value);
        } catch (IllegalArgumentException ex) {
            LogFacade.error("IStringParser", ex.toString());
            return def;
        }
    }
}
