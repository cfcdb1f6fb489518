/*
 * Singleton StringParser that URL-decodes a string and parses it as a decimal Integer, returning
 * the default for null or invalid input.
 */
package util.parser;

import app.log.LogFacade;

public class IntegerParser extends StringParser<Integer> {

    public static IntegerParser instance = null;

    public static IntegerParser getInstance() {
        if (instance == null) {
            synchronized (IntegerParser.class) {
                if (instance == null) {
                    instance = new IntegerParser();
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
            // NumberFormatException from non-numeric or out-of-range text, e.g. "2147483648", is
            // an IllegalArgumentException, as are bad escapes from decode, so both yield the
            // default.
            return Integer.parseInt(decode(value));
        } catch (IllegalArgumentException e) {
            LogFacade.info("IStringParser", e.toString());
            return def;
        }
    }
}
