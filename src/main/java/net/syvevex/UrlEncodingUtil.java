package net.syvevex;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlEncodingUtil {

    /**
     * Form-urlencoded a name or value.
     * 
     * @param content
     * @param charset
     * @return urlencoded pair
     */
    public static String encode(final String content, final String charset) {
        // A null charset means ISO-8859-1. An unsupported charset name surfaces as an unchecked
        // IllegalArgumentException.
        try {
            return URLEncoder.encode(content, charset != null ? charset
                    : "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

}
