/*
 * Holds a multipart boundary string together with its precomputed ASCII opening and closing
 * delimiter lines, and generates a random boundary when none is supplied.
 */
package net.syvevex;

import android.text.TextUtils;

import java.util.Random;

import org.apache.http.util.EncodingUtils;

public class MultipartBoundary {
    public static final char[] ALPHABET = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
            .toCharArray();

    public final String boundary;
    public final byte[] openingBytes;
    public final byte[] closingBytes;

    public MultipartBoundary(String boundary) {
        // Null or empty input gets a generated boundary.
        if (TextUtils.isEmpty(boundary)) {
            boundary = generateBoundary();
        }

        this.boundary = boundary;

        // For boundary "abc" the opening line is "--abc\r\n" and the closing line is
        // "--abc--\r\n".
        String boundaryOpening = "--" + boundary + "\r\n";
        String boundaryEnding = "--" + boundary + "--\r\n";

        // The byte arrays are built once here and the getters return them as they are, so callers
        // must not modify them.
        openingBytes = EncodingUtils.getAsciiBytes(boundaryOpening);
        closingBytes = EncodingUtils.getAsciiBytes(boundaryEnding);

    }

    public static String generateBoundary() {
        Random random = new Random();

        int length = 30 + random.nextInt(11); // a random size from 30 to 40
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn independently from the 64-symbol alphabet.
            sb.append(ALPHABET[random.nextInt(ALPHABET.length)]);
        }

        return sb.toString();
    }

    public String getBoundary() {
        return boundary;
    }

    public byte[] getClosingBytes() {
        return closingBytes;
    }

    public byte[] getOpeningBytes() {
        return openingBytes;
    }

}
