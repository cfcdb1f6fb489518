package app.parse;

import app.logging.LogFacade;

public class BooleanParser extends StringParser<Boolean> {
    public static BooleanParser instance;

    /**
     * Lazily creates the shared instance under the class lock.
     */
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
            value = decodeUrl(value);
            // parseBoolean never throws: any text other than "true", in any case, yields false. So
            // def is returned only for null input or a malformed escape.
            return Boolean.parseBoolean(value);
        } catch (IllegalArgumentException ex) {
            LogFacade.error("IStringParser", ex.toString());
            return def;
        }
    }
}
