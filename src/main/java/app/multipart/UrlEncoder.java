package app.multipart;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlEncoder {
    private static final String DEFAULT_CHARSET = "ISO-8859-1";

    public static String encode(String str, String str2) {
        // A null charset means ISO-8859-1.
        if (str2 == null) {
            str2 = DEFAULT_CHARSET;
        }
        try {
            return URLEncoder.encode(str, str2);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name becomes an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
