/*
 * Joins a prefix and a list of names into one line that fits a width budget, measured with the
 * TextView's own paint. Names are separated by ';', with a space after the prefix. Names are added
 * until one would not fit, and the first name is always kept.
 */
package app.text;

import android.widget.TextView;

import java.util.List;

/**
 * 计算文字填充
 */
public class TextFitUtils {

    public static String joinTextToWidth(TextView tvCategory, int itemWidth, int maxItemShow, List<String> categories, String prifix) {
        String desc = "";
        // A null or empty list yields "", and the measuring pass is skipped.
        if (categories != null && categories.size() > 0) {
            desc = getTextToWidth(tvCategory, itemWidth, maxItemShow, categories, prifix);
        }
        // trim drops edge spaces, such as the space added after an empty prefix.
        return desc.trim();
    }


    /**
     * 消除 名称总宽超出maxItemShow 的最后一个
     */
    private static String getTextToWidth(TextView textView, int itemWidth, int maxItemShow, List<String> contents, String prifix) {
        // The budget is the item width times the number of items; for example, 100 and 3 give 300
        // px.
        int maxWidth = itemWidth * maxItemShow;
        String desc = "";
        int numSize = contents.size();
        StringBuilder builder = new StringBuilder(prifix);

        for (int i = 0; i < numSize; i++) {
            String name = contents.get(i);
            desc = builder.toString();
            // The width check covers the text so far plus the name, but not the space or ';'
            // appended after it, so the final string can run slightly past maxWidth.
            float textWidth = textView.getPaint().measureText(desc + name);
            if (maxWidth >= textWidth) {
                if (i == 0) {
                    builder.append(" ");
                }
                builder.append(name);
                if (i < numSize - 1) {
                    builder.append(";");
                }
                desc = builder.toString();
            } else {
                // The first name is kept even when it is too wide, appended without the leading
                // space. Any later name that does not fit ends the loop.
                if (i == 0) {
                    builder.append(name);
                    desc = builder.toString();
                }
                break;
            }
        }
        // Removes a trailing ';' left when the loop stopped early. For example, with prefix "A"
        // and names "x", "y", "z", where "z" does not fit, the result goes from "A x;y;" to "A
        // x;y".
        if (desc.lastIndexOf(";") == desc.length() - 1) {
            desc = desc.substring(0, desc.length() - 1);
        }
        return desc;
    }
}
