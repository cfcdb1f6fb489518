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
    public Long parse(String str, Class<Long> cls, Long l) {
        if (str == null) {
            return l;
        }
        try {
            return Long.parseLong(decode(str));
        } catch (IllegalArgumentException e) {
            LogFacade.info("IStringParser", e.toString());
            return l;
        }
    }
}
