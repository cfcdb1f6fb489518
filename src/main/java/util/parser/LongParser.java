/*
 * Singleton StringParser that URL-decodes a string and parses it as a decimal Long, returning the
 * default for null or invalid input.
 */
package util.parser;

import app.log.LogFacade;

public class LongParser extends StringParser<Long> {

    public static LongParser instance = null;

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
            // Non-numeric or out-of-range text, e.g. "9223372036854775808", and malformed escapes
            // both throw IllegalArgumentException and yield the default.
            return Long.parseLong(decode(value));
        } catch (IllegalArgumentException e) {
            LogFacade.info("IStringParser", e.toString());
            return def;
        }
    }
}
