/*
 * Holds the built-in key bundle as JSON text, and a stream copy helper that KeyUtil uses to write
 * that bundle to a file.
 */
package com.netease.mail.android;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Files {
    /**
     * JSON text whose "keys" object maps "0" and "1" to PEM public key blocks. KeyUtil writes it
     * as the key file when none exists, and reads it directly when no file can be opened.
     */
    public static final String GREAT_MMMM_CJ_FFFF = "{\n" +
            "\"keys\":{\n" +
            "\"0\":\"\n" +
            "-----BEGIN PUBLIC KEY-----\n" +
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0AVMvNiVmHdTxWiagcHK\n" +
            "T5lMcjYSKg/dROqD0ib00L7CKTyAM1Y8IE/7anYFDnxuGLSlOCFfbtyR+WvUHH4S\n" +
            "+wV5RVM0e7nGxP9O8QkGZInKkQvlQbc+uuGoeSuolRQhdyER1K9AHFSD/6jzkvdl\n" +
            "Nr/Za25yopgxfPwOqsXhzXZ17b32kK6RHnQhREuWiFRV6o1bmAUg4hBkm9tJZwJv\n" +
            "fWSeirRX1yOm5lPRXtvk4LQfQ/o5VKTmG3uoDJKMoCGHuhep5vAfDXRDXjifezFr\n" +
            "QEwKKZYIaXwFWFvishqVzn2yox3mww66WZ/Sgbasuu5zBU34UHiEEFkc6eqWN0zZ\n" +
            "PQIDAQAB\n" +
            "-----END PUBLIC KEY-----\",\n" +
            "\"1\":\"\n" +
            "-----BEGIN PUBLIC KEY-----\n" +
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQD30Cx3fgd6wSMpmy71N6L2+70S\n" +
            "1NQwi8JvpQ/ifhcy8M+MFnaU1Zw44FebXSCQGCJf9xIHDSVNi1tvULYPwZPW8NO/\n" +
            "nIYz6JEYZDsyyTazphipJF5eZ01DtQWwFoZgkEf2M6TCOUY56Km3sXPQ1rVhvru/\n" +
            "dMnUNl5PHDuQZbMtNQIDAQAB\n" +
            "-----END PUBLIC KEY-----\"\n" +
            "}\n" +
            "}";

    private Files() {

    }

    /**
     * Copies in 1024-byte chunks and stops when read returns a count that is not positive, which
     * is -1 at end of stream. Neither stream is flushed or closed here, so the caller owns both.
     */
    public static void copy(InputStream is, OutputStream out) throws IOException {
        int n;
        byte[] buffer = new byte[1024];
        while ((n = is.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
