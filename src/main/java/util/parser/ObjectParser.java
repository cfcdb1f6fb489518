/*
 * Generic StringParser that URL-decodes a string and binds it to the given class with fastjson;
 * null input or any failure returns the default.
 */
package util.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import app.log.LogFacade;

public class ObjectParser<T> extends StringParser<T> {
    @Override
    public T parse(String value, Class<T> cls, T def) {
        if (value == null) {
            return def;
        }
        try {
            return JSON.parseObject(decode(value), cls, Feature.IgnoreNotMatch);
        } catch (NumberFormatException e) {
            LogFacade.info("IStringParser", e.toString());
            return def;
        } catch (Throwable t) {
            LogFacade.info("IStringParser", t.toString());
            return def;
        }
    }
}
