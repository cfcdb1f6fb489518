package util.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import app.log.LogFacade;

public class ObjectParser<T> extends StringParser<T> {
    @Override
    public T parse(String str, Class<T> cls, T t) {
        if (str == null) {
            return t;
        }
        try {
            return JSON.parseObject(decode(str), cls, Feature.IgnoreNotMatch);
        } catch (NumberFormatException e) {
            LogFacade.info("IStringParser", e.toString());
            return t;
        } catch (Throwable th) {
            LogFacade.info("IStringParser", th.toString());
            return t;
        }
    }
}
