/*
 * Stateless static text helpers: input filters that drop surrogates, lone spaces or lone newlines,
 * plus joining, separator insertion, number and date formatting, stream reading, display width,
 * URL host and path parsing, masking, regex checks and span rewriting. Each method stands alone,
 * except that the date methods chain through formatDateTime, format3 and formatWithPattern, and
 * the regex checks share matchesPattern.
 */
package app.text2;

import android.net.Uri;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;

import app.storage.FileUtils;

import com.netease.yanxuan.module.orderform.util.NoUnderLineURLSpan;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils2 {
    public static InputFilter surrogateFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                // If any character in the inserted range is a surrogate half, as with emoji
                // outside the BMP, returning "" drops the whole inserted chunk; null keeps the
                // input as typed.
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE) {
                    return "";
                }
            }
            return null;
        }
    };

    public static InputFilter spaceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Compares the whole inserted text with " ", so only a single typed space is dropped;
            // pasting "a b" passes through.
            if (source.equals(" ")) {
                return "";
            }
            return null;
        }
    };

    public static InputFilter newlineFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Same rule as spaceFilter: only an insertion that is exactly one "\n" is dropped.
            if (source.equals("\n")) {
                return "";
            }
            return null;

        }
    };

    public static String join(String... strs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strs.length; i++) {
            // null or empty elements are skipped, so join("a", null, "b") gives "ab".
            if (!TextUtils.isEmpty(strs[i])) {
                sb.append(strs[i]);
            }
        }

        return sb.toString();
    }

    /**
     * 去除人民币前缀 ¥
     * @param price 价格字符串
     * @return 去除前缀后的价格字符串
     */
    public static String stripCurrencyPrefix(String price) {
        // Only one leading ¥ is removed; null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(price) && price.startsWith("¥")) {
            price = price.substring(1);
        }

        return price;
    }

    /**
     * 在字符串中按特定长度放置分割符
     * @param str 原始字符串
     * @param interval 每隔interval放置分隔符
     * @param seperator 分隔符字符串
     * @return 结果字符串
     */
    public static String insertSeparator(String str, int interval, String seperator) {
        // 如果为空，直接返回
        if (str == null || interval <= 0 || seperator == null || seperator.length() == 0) {
            return str;
        }
        // 保存结果字符串
        StringBuilder resultBuilder = new StringBuilder();
        // 当前索引位置
        int index = 0;
        // 下一次放置分隔符的边界
        int nextSeperatorIndex = 0;
        // Example: "123456789" with interval 4 and " " gives "1234 5678 9". For "12345678" the
        // strict < check puts no separator after the last full group, giving "1234 5678".
        while (index < str.length()) {
            nextSeperatorIndex = index + interval;
            // 下一次放置分隔符的边界不超过原始字符串的长度
            if (nextSeperatorIndex < str.length()) {
                resultBuilder.append(str.substring(index, nextSeperatorIndex));
                resultBuilder.append(seperator);
            } else {
                resultBuilder.append(str.substring(index, str.length()));
            }
            index = nextSeperatorIndex;
        }
        return resultBuilder.toString();
    }

    /**
     * String 转为数值，将科学计数法转换为普通字符串
     */
    public static String toPlainNumber(String scientificString) {
        if (scientificString == null) {
            return null;
        }
        try {
            // "1.50E+3" becomes 1.5E+3 after stripping and prints as "1500"; "2.500" prints as
            // "2.5". Input that BigDecimal cannot parse is returned unchanged.
            BigDecimal bigDecimal = new BigDecimal(scientificString);
            bigDecimal = bigDecimal.stripTrailingZeros();
            String plainString = bigDecimal.toPlainString();
            return TextUtils.isEmpty(plainString) ? scientificString : plainString;
        } catch (Exception e) {
            // ignored
        }
        return scientificString;
    }

    public static String formatDateTime(long millis, boolean zeroPadded, boolean includeTime) {
        String pattern;
        if (zeroPadded) {
            pattern = includeTime ? "yyyy%1$sMM%2$sdd HH:mm" : "yyyy%1$sMM%2$sdd";
        } else {
            pattern = includeTime ? "yyyy%1$sM%2$sd HH:mm" : "yyyy%1$sM%2$sd";
        }
        // format3 puts "." in both placeholders, so the zero-padded pattern with time becomes
        // "yyyy.MM.dd HH:mm".
        return formatWithPattern(format3(pattern, ".", "."), millis);
    }

    public static String formatWithPattern(String pattern, long millis) {
        // A value of 0 is treated as no time and gives "". Otherwise the default locale and time
        // zone are used.
        if (millis == 0) {
            return "";
        }
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        return df.format(new Date(millis));
    }

    public static String format3(String pattern, Object... arguments) {
        return String.format(pattern, arguments);
    }

    public static String formatDateTimeDefault(long millis) {
        return formatDateTimeWithFlag(millis, true);
    }

    public static String formatDateTimeWithFlag(long millis, boolean zeroPadded) {
        return formatDateTime(millis, zeroPadded, true);
    }

    /**
     * 把空字符串转换成""，避免NullPointerException
     */
    public static String nullToEmpty(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        return source;
    }

    public static String readString(InputStream inputStream) {
        return readString(inputStream, "UTF-8");
    }

    /**
     * Reads in 128-byte chunks until read returns 0 or -1. Both streams are closed on every path,
     * and any exception, including an unknown charset name, gives null.
     */
    public static String readString(InputStream inputStream, String charset) {
        if (inputStream == null) {
            return null;
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        try {
            int len = 0;
            byte[] b = new byte[128];
            while ((len = inputStream.read(b, 0, b.length)) > 0) {
                outputStream.write(b, 0, len);
            }
            outputStream.flush();
            return new String(outputStream.toByteArray(), charset);
        } catch (Exception e) {
            return null;
        } finally {
            FileUtils.closeQuietly(inputStream);
            FileUtils.closeQuietly(outputStream);
        }
    }

    /**
     * 计算显示长度，中文字符按2计
     */
    public static int getDisplayLength(String source) {
        int disLength = 0;
        // Each char is checked separately: CJK ideographs in the two listed ranges count 2,
        // everything else counts 1, so "ab中" gives 4 and each surrogate half counts 1. A null
        // source throws NullPointerException.
        for (int i = 0; i < source.length(); ) {
            String s = source.substring(i, i + 1);
            if (s.matches("^([\u4e00-\u9fa5\uf900-\ufa2d]+)$")) {
                disLength += 2;
            } else {
                disLength += 1;
            }
            i += 1;
        }
        return disLength;
    }

    /**
     * 解析Url，返回 host + path
     */
    public static String getHostPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        String host = uri.getHost();
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(host)) {
            return null;
        }
        return host + path;
    }

    /**
     * 将String从倒数第5位起向前的四位置为*
     */
    public static String maskLastFourChars(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        final int maskNums = 4;
        StringBuilder sb = new StringBuilder(source);
        // 从倒数第5位开始
        int index = sb.length() - (maskNums + 1);
        // 已置为*的位数
        int count = 0;
        while (index >= 0 && count < maskNums) {
            sb.setCharAt(index, '*');
            --index;
            ++count;
        }
        return sb.toString();
    }

    /**
     * Check URI is email.
     *
     * @param url                   url
     * @return true if url is Email
     */
    public static boolean isEmail(String url) {
        return matchesPattern("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$", url);
    }

    public static boolean matchesPattern(String pattern, String source) {
        // The pattern is compiled on every call and must match the whole string; a null source
        // throws NullPointerException.
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(source);
        return m.matches();
    }

    /**
     * Check is phone number.
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        return matchesPattern("^\\d{11}$", phoneNumber);
    }

    /**
     * Check string consists only of digits.
     *
     * @param str                   string
     * @return string consists only of digits
     */
    public static boolean isDigits(String str) {
        // The * quantifier lets the empty string count as digits, so "" returns true.
        return matchesPattern("[0-9]*", str);
    }

    /**
     * 是否包含掩码 ****
     */
    public static boolean containsMask(String url) {
        if (url == null) {
            return false;
        }
        return url.contains("****");
    }

    public static boolean hasDifferentHost(String urlA, String urlB) {
        if (!TextUtils.isEmpty(urlA) && !TextUtils.isEmpty(urlB)) {
            Uri imageUriOrigin = Uri.parse(urlA);
            Uri imageUriCompressed = Uri.parse(urlB);
            String originPath = imageUriOrigin.getPath();
            String compressedPath = imageUriCompressed.getPath();
            String originHost = imageUriOrigin.getHost();
            String compressedHost = imageUriCompressed.getHost();
            // True only when both URLs have a host and a path and at least one of them differs; if
            // either URL lacks one, the answer is false.
            boolean hasDifferentHost = !TextUtils.isEmpty(originPath) && !TextUtils.isEmpty(compressedPath)
                    && !TextUtils.isEmpty(originHost) && !TextUtils.isEmpty(compressedHost)
                    && (!originPath.equals(compressedPath) || !originHost.equals(compressedHost));
            return hasDifferentHost;
        }
        return false;
    }

    /**
     * 去除span的下划线
     */
    @SuppressWarnings("unchecked")
    public static void removeUnderline(CharSequence text) {
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            if (spannable == null || spannable.length() <= 0) {
                return;
            }
            URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
            int start;
            int end;
            for (URLSpan span : spans) {
                start = spannable.getSpanStart(span);
                end = spannable.getSpanEnd(span);
                // Zero-length spans are left alone. Each other span is replaced over the same
                // range by a NoUnderLineURLSpan with the same URL.
                if (start < end) {
                    NoUnderLineURLSpan link = new NoUnderLineURLSpan(span.getURL());
                    spannable.removeSpan(span);
                    spannable.setSpan(link, start, end, 0);
                }
            }
        }
    }

    public static String doubleToString(double e) {
        long l = (long) e;
        // 3.0 gives "3" and 3.5 gives "3.5". A value beyond the long range saturates in the cast,
        // misses the tolerance and falls through to Double.toString.
        if (Math.abs(e - l) < 1e-12) {
            return Long.toString(l);
        }
        return Double.toString(e);
    }

    public static String floatToString(float e) {
        int l = (int) e;
        // The float version of the same rule, using a looser 1e-6 tolerance.
        if (Math.abs(e - l) < 1e-6f) {
            return Integer.toString(l);
        }
        return Float.toString(e);
    }
}
