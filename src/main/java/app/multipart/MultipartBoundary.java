/*
 * Holds the boundary string of a multipart body together with the ASCII bytes of its opening and
 * closing delimiter lines.
 */
package app.multipart;

import android.text.TextUtils;

import java.util.Random;

import org.apache.http.util.EncodingUtils;

public class MultipartBoundary {
    public static final char[] BOUNDARY_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    public final String boundary;
    public final byte[] startBytes;
    public final byte[] endBytes;

    public MultipartBoundary(String requested) {
        // A null or empty argument makes the class generate a boundary; for boundary abc the start
        // line is --abc followed by CRLF and the end line is --abc-- followed by CRLF.
        String boundary = TextUtils.isEmpty(requested) ? generateBoundary() : requested;
        this.boundary = boundary;
        this.startBytes = EncodingUtils.getAsciiBytes("--" + boundary + "\r\n");
        this.endBytes = EncodingUtils.getAsciiBytes("--" + boundary + "--\r\n");
    }

    // Random boundary of 30 to 40 characters.
    public static String generateBoundary() {
        Random random = new Random();
        int nextInt = random.nextInt(11) + 30;
        StringBuilder sb = new StringBuilder(nextInt);
        for (int i = 0; i < nextInt; i++) {
            char[] cArr = BOUNDARY_CHARS;
            // Each character is drawn uniformly from the 64 symbols in BOUNDARY_CHARS.
            sb.append(cArr[random.nextInt(cArr.length)]);
        }
        return sb.toString();
    }

    public String getBoundary() {
        return this.boundary;
    }

    public byte[] getEndBytes() {
        return this.endBytes;
    }

    public byte[] getStartBytes() {
        return this.startBytes;
    }
}
