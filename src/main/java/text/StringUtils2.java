/*
 * Static string helpers. Dates are formatted with a new SimpleDateFormat on each call, prices are
 * trimmed through BigDecimal, and mobiles and emails are checked by regex. Mobiles can also be
 * spaced and masked, text length weighted and urls normalized. Many public methods only delegate
 * to another, so changing a target method changes every alias that calls it.
 */
package text;

import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.URLSpan;

import com.netease.yanxuan.module.orderform.util.NoUnderLineURLSpan;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具：格式化（文案、时间、价格、手机号）、校验（邮箱、手机号）与手机号打码。
 */
public class StringUtils2 {
    private static final String EMAIL_PATTERN = "^([a-zA-Z0-9_\\-.]+)@(([a-zA-Z0-9\\-]+\\.)+)([a-zA-Z]{2,})$";
    /**
     * Exactly eleven ASCII digits starting with 1: "13812345678" matches, while "+8613812345678"
     * and "138 1234 5678" do not.
     */
    private static final String MOBILE_PATTERN = "^1\\d{10}$";

    /** 昵称输入过滤：拒绝含表情等 BMP 以外字符的输入 */
    public static InputFilter nameFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            // An emoji arrives as a surrogate pair, so any surrogate rejects the whole inserted
            // range by returning an empty replacement; returning null keeps the input as typed.
            if (Character.isSurrogate(source.charAt(i))) {
                return "";
            }
        }
        return null;
    };

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    public static String formatTime(String pattern, long time) {
        // A fresh formatter each call means no formatter is shared between threads; the default
        // time zone decides the shown time.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatDate(String pattern, long time) {
        return formatTime(pattern, time);
    }

    public static String formatString(String pattern, long time) {
        return formatTime(pattern, time);
    }

    public static String formatTime(long time) {
        return formatTime("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String formatTimestamp(long time) {
        return formatTime(time);
    }

    public static String formatDateTime(long time) {
        return formatTime("yyyy-MM-dd HH:mm", time);
    }

    public static String formatDate(long time) {
        return formatTime("yyyy.MM.dd", time);
    }

    /** 价格去掉末尾的 0：12.50 为 "12.5"，100.00 为 "100" */
    public static String formatPrice(double price) {
        // valueOf goes through Double.toString, so 0.1 stays "0.1" rather than a long binary
        // expansion. toPlainString keeps 100 as "100" instead of the "1E+2" that
        // stripTrailingZeros would print.
        return BigDecimal.valueOf(price).stripTrailingZeros().toPlainString();
    }

    /** 同 formatPrice(double)；不是数字时原样返回，null 为 "" */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        try {
            // The text is trimmed before parsing, so " 12.50 " gives "12.5", but on failure the
            // untrimmed original comes back.
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch does not run in
            // practice.
            return s;
        }
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNumeric(String s) {
        // Digits only, with no sign or point: "-1" and "1.5" are false, as are empty and null.
        return !TextUtils.isEmpty(s) && s.matches("\\d+");
    }

    public static boolean isNumber(String s) {
        return isNumeric(s);
    }

    /** null 为 ""，其他原样返回 */
    public static String safeString(String s) {
        return s == null ? "" : s;
    }

    public static String toDisplayText(String s) {
        return safeString(s);
    }

    /** 手机号去掉空格；null 为 "" */
    public static String formatPhoneNumber(String phone) {
        return phone == null ? "" : phone.replace(" ", "");
    }

    /** 每隔 interval 个字符插入分隔符，例如 ("12345678", 4, " ") 为 "1234 5678" */
    public static String insertSeparator(String s, int interval, String separator) {
        if (TextUtils.isEmpty(s) || interval <= 0) {
            // Null, empty or a non-positive interval returns the input itself, so null stays null.
            return s;
        }
        StringBuilder sb = new StringBuilder();
        // The last group may be short: ("1234567", 3, "-") gives "123-456-7".
        for (int i = 0; i < s.length(); i += interval) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(s, i, Math.min(i + interval, s.length()));
        }
        return sb.toString();
    }

    /** 手机号按 3-4-4 分段，例如 "138 1234 5678"；其他长度原样返回 */
    public static String formatMobile(String mobile) {
        // Only the length is checked, not that the characters are digits; null comes back as null.
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7);
    }

    /** 手机号中间四位打码，"13812345678" 为 "138****5678"；不足 8 位原样返回 */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() < 8) {
            return mobile;
        }
        // The four characters before the last four are masked. For "13812345678", end is 7 and the
        // result is "138" + "****" + "5678"; an 8-character input gives "****" plus its last four.
        int end = mobile.length() - 4;
        return mobile.substring(0, end - 4) + "****" + mobile.substring(end);
    }

    public static String maskPhone(String phone) {
        return maskMobile(phone);
    }

    public static String maskPhoneNumber(String phone) {
        return maskMobile(phone);
    }

    public static String q(String mobile) {
        return maskMobile(mobile);
    }

    public static boolean isMasked(String s) {
        return s != null && s.contains("****");
    }

    public static boolean isMaskedPhone(String s) {
        return isMasked(s);
    }

    public static boolean isMaskedMobile(String s) {
        return isMasked(s);
    }

    public static boolean isEmail(String s) {
        return s != null && s.matches(EMAIL_PATTERN);
    }

    public static boolean isEmailFormat(String s) {
        return isEmail(s);
    }

    public static boolean isEmailValid(String s) {
        return isEmail(s);
    }

    public static boolean isLegalMail(String s) {
        return isEmail(s);
    }

    public static boolean isMobileNumber(String s) {
        return s != null && s.matches(MOBILE_PATTERN);
    }

    public static boolean isMobileFormat(String s) {
        return isMobileNumber(s);
    }

    public static boolean isValidMobile(String s) {
        return isMobileNumber(s);
    }

    public static boolean isPhoneNumber(String s) {
        return isMobileNumber(s);
    }

    /** 账号为邮箱或手机号 */
    public static boolean isValidAccount(String s) {
        return isEmail(s) || isMobileNumber(s);
    }

    /** 用户名由字母、数字、下划线、点或连字符组成 */
    public static boolean isLegalUserName(String s) {
        return s != null && s.matches("^[a-zA-Z0-9_.\\-]+$");
    }

    /** 汉字计 2，其他字符计 1，例如 "ab中" 为 4 */
    public static int getTextLength(String s) {
        int count = 0;
        // s must not be null, since the loop reads its length directly.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // The ranges are the CJK unified ideographs up to U+9FA5 and part of the CJK
            // compatibility ideographs; full-width punctuation and letters count 1.
            count += (c >= '\u4e00' && c <= '\u9fa5') || (c >= '\uF900' && c <= '\uFA2D') ? 2 : 1;
        }
        return count;
    }

    /** 地址去掉协议、参数、锚点和末尾的 /，用来比较两个页面是否相同 */
    public static String normalize(String url) {
        if (url == null) {
            return null;
        }
        String s = url.trim();
        int cut = s.indexOf('#');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        cut = s.indexOf('?');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        cut = s.indexOf("://");
        if (cut >= 0) {
            s = s.substring(cut + 3);
        }
        // Repeated trailing slashes all go: "a.cn//" becomes "a.cn", and a bare "/" becomes empty.
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /** 页面的键：去掉协议、参数和锚点后的地址 */
    public static String getUrlKey(String url) {
        return normalize(url);
    }

    public static String processTitle(String title) {
        return title == null ? "" : title.trim();
    }

    /** 文本中的链接去掉下划线：每个 URLSpan 换成同地址的 NoUnderLineURLSpan */
    public static void processText(CharSequence text) {
        // Text that cannot hold spans, such as a String, is left as it is.
        if (!(text instanceof Spannable)) {
            return;
        }
        Spannable spannable = (Spannable) text;
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            if (start < end) {
                spannable.removeSpan(span);
                spannable.setSpan(new NoUnderLineURLSpan(span.getURL()), start, end, 0);
            }
        }
    }
}
