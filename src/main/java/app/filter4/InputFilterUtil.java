/*
 * Installs or replaces a length limit among a TextView's input filters, wrapping the view's key
 * listener when it is also an InputFilter so both checks run.
 */
package app.filter4;

import android.text.InputFilter;
import android.widget.TextView;

import java.util.Arrays;

public class InputFilterUtil {
    /**
     * 若filters已有长度限制，置为最新的长度限制，若没有，设置长度限制
     *
     * @param view   应用的view
     * @param length 应用的长度，小于0时按0处理
     */
    public static void applyMaxLength(TextView view, int length) {
        if (view == null) {
            return;
        }
        InputFilter filters[] = view.getFilters();
        if (length < 0) {
            length = 0;
        }
        // Wrapping the key listener keeps its own filtering running before the length limit is
        // applied.
        InputFilter existingFilter = view.getKeyListener() instanceof InputFilter ? (InputFilter) view.getKeyListener() : null;
        if (filters == null) {
            view.setFilters(new InputFilter[]{
                    new LengthLimitFilter(length, existingFilter)
            });
        } else { // 查找是否已安装过LengthFilter,如果有,修改已安装的
            // Only the first LengthFilter is swapped out, and LengthLimitFilter is itself one, so
            // repeated calls replace the earlier limit. For example, [A, limit 10] with length 20
            // becomes [A, limit 20], while [A] becomes [A, limit 20].
            for (int i = 0; i < filters.length; i++) {
                InputFilter filter = filters[i];
                if (filter instanceof InputFilter.LengthFilter && length >= 0) {
                    filters[i] = new LengthLimitFilter(length, existingFilter);
                    view.setFilters(filters);
                    return;
                }
            }
            // 没找到,将filter添加到数组末尾
            filters = Arrays.copyOf(filters, filters.length + 1);
            filters[filters.length - 1] = new LengthLimitFilter(length, existingFilter);
            view.setFilters(filters);
        }
    }

}
