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
    public Integer parse(String str, Class<Integer> cls, Integer num) {
        if (str == null) {
            return num;
        }
        try {
            return Integer.parseInt(decode(str));
        } catch (IllegalArgumentException e) {
            LogFacade.info("IStringParser", e.toString());
            return num;
        }
    }
}
