/*
 * Base for the typed parsers: each first URL-decodes its input with decodeUrl and then converts
 * it, and parseList does the same for a JSON array, giving the default on null or unreadable
 * input.
 */
package app.parse;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import app.logging.LogFacade;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public abstract class StringParser<T> {

    /**
     * Decodes as UTF-8, so both "+" and "%20" become a space; null and empty text come back
     * unchanged.
     */
    public String decodeUrl(String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                return URLDecoder.decode(value, "UTF-8");
            }
        } catch (UnsupportedEncodingException ex) {
            LogFacade.error("IStringParser", ex.toString());
        }
        return value;
    }

    public abstract T parse(String value, Class<T> cls, T def);

    public List<T> parseList(String value, Class<T> type, List<T> def) {
        if (value == null) {
            return def;
        }
        try {
            value = decodeUrl(value);
            return JSON.parseArray(value, type);
        } catch (IllegalArgumentException | JSONException ex) {
            LogFacade.error("IStringParser", ex.toString());
            return def;
        }
    }

}
