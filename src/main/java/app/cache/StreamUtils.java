/*
 * Stream and JSON helpers for the cache. readBytes and readString drain an InputStream in 4 KiB
 * chunks and close it whether they succeed or fail. Failures are logged and reported as null
 * rather than thrown. parseJson turns text into a fastjson JSONObject, giving null for empty or
 * unparsable input.
 */
package app.cache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import app.logging.LogFacade;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    public static boolean isOpen(Cache cache) {
        // True only for a non-null cache that does not report itself closed.
        return cache != null && !cache.isClosed();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ex) {
                LogFacade.error("Cache_InputStreamUtil", ex.toString());
            }
        }
    }

    @Nullable
    public static byte[] readBytes(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream outputStream=null;
        try {
            byte[] inByte = new byte[4096];
            int read;
            int bytesSize = inputStream.available();
             // available() is only a size hint; when it reports 0 or less, the buffer starts at
             // 128 bytes and grows as needed.
             outputStream = new ByteArrayOutputStream(bytesSize <= 0 ? 128 : bytesSize);
            while ((read = inputStream.read(inByte)) > 0) {
                outputStream.write(inByte, 0, read);
            }
            return outputStream.toByteArray();
        } catch (IOException ex) {
            LogFacade.info("Cache_InputStreamUtil", ex.toString());
        } finally {
            // The input is closed even on success, so the caller cannot read from it again.
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
        return null;
    }

    public static JSONObject parseJson(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
          // IgnoreNotMatch is passed to fastjson, and any Throwable, including malformed JSON, is
          // logged and turned into null.
          return  JSON.parseObject(data, Feature.IgnoreNotMatch);
        } catch (Throwable e) {
            LogFacade.exception("Cache_InputStreamUtil", e);


        }

        return null;
    }

    public static String readUtf8(InputStream inputStream) {
        return readString(inputStream, "UTF-8");
    }

    public static String readString(InputStream inputStream, String encoding) {
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            byte[] bytes = new byte[4096];
            while (true) {
                int read;
                // Reading stops at end of stream, where read returns -1.
                if ((read = inputStream.read(bytes, 0, bytes.length)) <= 0) {
                    break;
                }
                outputStream.write(bytes, 0, read);
            }
            outputStream.flush();
            // An unsupported encoding throws UnsupportedEncodingException, an IOException, so the
            // method logs it and returns null.
            return new String(outputStream.toByteArray(), encoding);
        } catch (IOException ex) {
            LogFacade.error("Cache_InputStreamUtil", ex.toString());
        } catch (Exception ex2) {
            LogFacade.error("Cache_InputStreamUtil", ex2.toString());
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
        return null;
    }
}
