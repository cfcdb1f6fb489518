/*
 * Singleton StringParser that URL-decodes a string and reads it as a Boolean, falling back to the
 * default for null input or undecodable text.
 */
package util.parser;

import app.log.LogFacade;

public class BooleanParser extends StringParser<Boolean> {

    public static BooleanParser instance = null;

    public static BooleanParser getInstance() {
        if (instance == null) {
            synchronized (BooleanParser.class) {
                if (instance == null) {
                    instance = new BooleanParser();
                }
            }
        }
        return instance;
    }

    @Override
    public Boolean parse(String value, Class<Boolean> cls, Boolean def) {
        if (value == null) {
            return def;
        }
        try {
            // parseBoolean accepts "true" in any case and returns false for all other text,
            // including "1" and "yes". The catch only handles malformed percent escapes thrown by
            // decode.
            return Boolean.parseBoolean(decode(value));
        } catch (IllegalArgumentException e) {
            LogFacade.info("IStringParser", e.toString());
            return def;
        }
    }
}
