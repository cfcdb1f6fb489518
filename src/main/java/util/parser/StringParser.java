/*
 * Base for parsers that turn a stored string into a typed value, with a default used on failure.
 * decode URL-decodes the text as UTF-8 before a subclass parses it.
 */
package util.parser;

import android.text.TextUtils;

import app.log.LogFacade;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public abstract class StringParser<T> {

    public abstract T parse(String value, Class<T> cls, T def);

    public String decode(String value) {
        String decoded = value;
        try {
            // Null and empty values pass through unchanged; otherwise "+" becomes a space and %xx
            // escapes expand, e.g. "a%20b+c" gives "a b c".
            if (!TextUtils.isEmpty(decoded)) {
                decoded = URLDecoder.decode(decoded, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            LogFacade.info("IStringParser", e.toString());
        }
        return decoded;
    }
}
