/*
 * Caps the length of a TextView's text while keeping its other input filters and its key
 * listener's own filtering.
 */
package app.ui.input;

import android.text.InputFilter;
import android.widget.TextView;

import java.util.Arrays;

/**
 * 文本最大长度限制
 *
 */
public class TextLengthLimiter {

    /**
     * 限制 输入框文字的个数
     *
     * @param editText 文字输入框
     * @param maxLength 最大文字个数
     */
    public static void applyMaxLength(TextView editText, int maxLength) {
        if (editText == null) {
            return;
        }
        InputFilter[] filters = editText.getFilters();
        // A negative limit becomes 0, which accepts no new characters.
        if (maxLength < 0) {
            maxLength = 0;
        }
        InputFilter delegate = null;
        // A key listener that is also an InputFilter is chained in, so its filtering still runs
        // before the length cap.
        if (editText.getKeyListener() instanceof InputFilter) {
            delegate = (InputFilter) editText.getKeyListener();
        }
        if (filters == null) {
            editText.setFilters(new InputFilter[]{new ChainedLengthFilter(maxLength, delegate)});
            return;
        }
        // The first existing LengthFilter is replaced in place, and all other filters keep their
        // positions.
        for (int i = 0; i < filters.length; i++) {
            if (filters[i] instanceof InputFilter.LengthFilter && maxLength >= 0) {
                filters[i] = new ChainedLengthFilter(maxLength, delegate);
                editText.setFilters(filters);
                return;
            }
        }

        // When no length filter exists, the new one is appended last, so the existing filters run
        // before it.
        InputFilter[] copy = Arrays.copyOf(filters, filters.length + 1);
        copy[copy.length - 1] = new ChainedLengthFilter(maxLength, delegate);
        editText.setFilters(copy);
    }

}
