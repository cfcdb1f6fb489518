/*
 * Form-encodes a value with URLEncoder and uses ISO-8859-1 when no charset is given; for example,
 * a b becomes a+b.
 */
package app.multipart;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlEncoder {
    private static final String DEFAULT_CHARSET = "ISO-8859-1";

    public static String encode(String value, String charset) {
        if (charset == null) {
            charset = DEFAULT_CHARSET;
        }
        try {
            return URLEncoder.encode(value, charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name comes out as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
