/*
 * Collects string helpers: date and text formatting, an input filter that rejects surrogate
 * characters, reading a stream into a string, and masking phone numbers.
 */
package app.util4;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.log.LogFacade;

import app.storage.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil2 {

    public static String formatDate(String format, long timeStamp) {
        // A zero timestamp yields an empty string rather than a formatted epoch date.
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(new Date(timeStamp));
    }

    public static String format2(String format, Object... args) {
        return String.format(format, args);
    }

    /**
     * 剔除字符串中的emoji
     */
    public static InputFilter surrogateFilter = new InputFilter() {
        @Nullable
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Characters outside the basic plane, which include most emoji, arrive as surrogate
            // pairs. Finding one rejects the whole insertion by returning an empty string, while
            // null keeps the source as typed.
            for (int index = start; index < end; index++) {
                int charType = Character.getType(source.charAt(index));
                if (charType == Character.SURROGATE) {
                    return "";
                }
            }
            return null;
        }
    };

    @Nullable
    public static String readStream(InputStream is, String encoding) {
        if (is == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[128];
            int len;
            // The loop ends once read returns -1 at the end of the stream.
            while ((len = is.read(buffer, 0, 128)) > 0) {
                baos.write(buffer, 0, len);
            }
            baos.flush();
            // An unknown encoding throws UnsupportedEncodingException, which is logged and leads
            // to a null result; the input stream is closed in every case.
            return new String(baos.toByteArray(), encoding);
        } catch (IOException e) {
            LogFacade.info("StringUtil", e.toString());
        } catch (Exception e) {
            LogFacade.info("StringUtil", e.toString());
        } finally {
            FileUtils.closeQuietly(is);
            FileUtils.closeQuietly(baos);
        }
        return null;
    }

    public static String maskPhoneNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        StringBuilder mask = new StringBuilder(number);
        final int maskCount = 4;
        // The last four characters stay visible and the four before them become stars. For
        // example, "12345678901" gives "123****8901", the six-character "123456" gives "**3456",
        // and a string of four characters or fewer comes back unchanged.
        int maskIndex = mask.length() - maskCount - 1;
        int maskedCount = 0;
        while (maskIndex >= 0 && maskedCount < maskCount) {
            mask.setCharAt(maskIndex, '*');
            maskIndex--;
            maskedCount++;
        }
        return mask.toString();
    }
}
