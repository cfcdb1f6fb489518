/*
 * Contract for a top tab element: the title view sets the indicator width, and getDotTip returns a
 * second text view.
 */
package app.ui.tabs;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 顶部TAB 选项元素
 */
public interface TabItem {
    /**
     * 只返回一个标题文字控件
     * 指示条宽度基于这个进行计算
     */
    @NonNull
    TextView getTitle();

    TextView getDotTip();
}
