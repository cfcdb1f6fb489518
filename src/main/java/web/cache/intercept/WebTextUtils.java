/*
 * Static string helpers: a two-way prefix test used for hash comparison, fitting tags into a text
 * width, and flattening multi-valued headers.
 */
package web.cache.intercept;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import util.collection.CollectionUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebTextUtils {

    /**
     * False when either string is empty; otherwise true when one starts with the other, e.g.
     * "ab12" and "ab12ff" in either order.
     */
    public static boolean eitherIsPrefix(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) return false;
        return (a.startsWith(b) || b.startsWith(a));
    }

    /**
     * The budget is width * col pixels, e.g. 100 and 2 give 200. Starting from ellipsized, tags
     * are appended while the measured text fits, with a space before the first tag and ";" after
     * each tag except the last. The first tag is kept even when it does not fit. An empty or null
     * list returns "" without the prefix.
     */
    public static String fitTagsToWidth(TextView tv, int width, int col, List<String> tags, String ellipsized) {
        int totalWidth = width * col;
        String ret = "";
        if (tags == null || tags.size() <= 0) return ret;
        Paint paint = tv.getPaint();
        StringBuilder sb = new StringBuilder(ellipsized);
        int size = tags.size();
        for (int i = 0; i < size; i++) {
            String tag = tags.get(i);
            ret = sb.toString();
            float l = paint.measureText(ret + tag);
            if (totalWidth >= l) {
                if (i == 0) {
                    sb.append(" ");
                }
                sb.append(tag);
                if (i < size - 1) {
                    sb.append(";");
                }
                ret = sb.toString();
            } else {
                // the first tag is always kept, even when it does not fit
                if (i == 0) {
                    ret = sb.append(tag).toString();
                }
                break;
            }
        }

        // A ";" remains when a tag is followed by one that does not fit, so it is cut here.
        if (ret.lastIndexOf(";") == ret.length() - 1) {
            ret = ret.substring(0, ret.length() - 1);
        }

        return ret.trim();
    }

    @SuppressWarnings("Convert2streamapi")
    public static Map<String, String> toSingleValueMap(Map<String, List<String>> requestHeaders) {
        Map<String, String> ret = new HashMap<>();
        if (requestHeaders == null) return ret;
        for (Map.Entry<String, List<String>> entry : requestHeaders.entrySet()) {
            String val = CollectionUtils2.first(entry.getValue());
            if (!TextUtils.isEmpty(val)) {
                ret.put(entry.getKey(), val);
            }
        }
        return ret;
    }
}
