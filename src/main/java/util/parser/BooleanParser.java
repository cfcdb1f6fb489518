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
    public Boolean parse(String str, Class<Boolean> cls, Boolean bool) {
        if (str == null) {
            return bool;
        }
        try {
            return Boolean.parseBoolean(decode(str));
        } catch (IllegalArgumentException e) {
            LogFacade.info("IStringParser", e.toString());
            return bool;
        }
    }
}
