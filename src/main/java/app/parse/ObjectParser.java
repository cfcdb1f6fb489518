/*
 * Turns URL-decoded JSON text into an object of the given class with fastjson, returning the
 * default for null input or any failure; there is no shared instance, so callers create one per
 * target type.
 */
package app.parse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import app.logging.LogFacade;

public class ObjectParser<T> extends StringParser<T> {
    @Override
    public T parse(String value, Class<T> cls, T def) {
        if (value == null) {
            return def;
        }

        try {
            value = decodeUrl(value);
            return JSON.parseObject(value, cls, Feature.IgnoreNotMatch);
        } catch (NumberFormatException ex) {
            LogFacade.error("IStringParser", ex.toString());
        } catch (Throwable ex) {
            LogFacade.error("IStringParser", ex.toString());
        }
        return def;
    }
}
