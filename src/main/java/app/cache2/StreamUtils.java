/*
 * Stream helpers for the cache: they read a whole stream into a String or a byte array, close
 * resources quietly, and parse JSON with fastjson. Both readers take ownership of the stream and
 * close it when done. They report failure by returning null rather than throwing.
 */
package app.cache2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import app.log.LogFacade;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    public static String readUtf8(InputStream inputStream) {
        return readString(inputStream, "UTF-8");
    }

    public static String readString(InputStream inputStream, String charsetName) {
        String result = null;
        if (inputStream != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                int len;
                // Stops at end of stream (-1) and also on a read that returns 0 bytes.
                while ((len = inputStream.read(buffer, 0, buffer.length)) > 0) {
                    outputStream.write(buffer, 0, len);
                }
                outputStream.flush();
                // A decoding error, such as an unknown charset name, is caught below and leaves
                // the result null.
                result = new String(outputStream.toByteArray(), charsetName);
            } catch (IOException e) {
                LogFacade.info("Cache_InputStreamUtil", e.toString());
            } catch (Exception e) {
                LogFacade.info("Cache_InputStreamUtil", e.toString());
            } finally {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
        return result;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogFacade.info("Cache_InputStreamUtil", e.toString());
            }
        }
    }

    @Nullable
    public static byte[] readBytes(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        byte[] data = null;
        ByteArrayOutputStream outputStream = null;
        try {
            // available serves only as a size hint for the output buffer; 0 or a negative value
            // falls back to 128 bytes, and the loop still reads to the end.
            int avail = inputStream.available();
            if (avail <= 0) {
                avail = 128;
            }

            outputStream = new ByteArrayOutputStream(avail);

            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
            data = outputStream.toByteArray();
        } catch (IOException e) {
            LogFacade.warn("Cache_InputStreamUtil", e.toString());
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }

        return data;
    }

    public static JSONObject parseJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Throwable is caught, so malformed JSON or any parser error returns null, just as
            // null or empty input does before parsing.
            return JSON.parseObject(json, Feature.IgnoreNotMatch);
        } catch (Throwable ignored) {
            LogFacade.error("Cache_InputStreamUtil", ignored);
        }
        return null;
    }

    /**
     * True only for a non-null stream that reports itself open.
     */
    public static boolean isOpen(CloseableStream stream) {
        return stream != null && !stream.isClosed();
    }
}
