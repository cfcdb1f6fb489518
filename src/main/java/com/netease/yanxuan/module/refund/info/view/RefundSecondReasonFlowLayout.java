/*
 * A flow layout that keeps at most one child selected, tracked by index, where -1 means nothing is
 * selected. restoreSelection applies a saved index without clearing anything, while selectItem
 * moves the selection from the old child to the new one.
 */
package com.netease.yanxuan.module.refund.info.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

public class RefundSecondReasonFlowLayout extends FlowLayout {

    public int selectedIndex = -1;

    public RefundSecondReasonFlowLayout(Context context) {
        this(context, null);
    }

    public RefundSecondReasonFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 回显状态
     */
    public void restoreSelection(int secondIndex) {
        // The index is stored even when out of range, but a child is marked only when it exists.
        // No other child is cleared, so this suits a freshly built layout.
        this.selectedIndex = secondIndex;
        if (secondIndex >= 0 && secondIndex < getChildCount()) {
            View lastChild = getChildAt(secondIndex);
            lastChild.setSelected(true);
        }
    }

    public void selectItem(int secondIndex) {
        // Choosing the already selected index does nothing.
        if (secondIndex == selectedIndex) {
            return;
        }
        // An out-of-range request leaves the current selection untouched. For example, with child
        // 1 selected, selectItem(3) on four children deselects child 1 and selects child 3.
        if (secondIndex < getChildCount() && secondIndex >= 0) {
            if (selectedIndex >= 0 && selectedIndex < getChildCount()) {
                View lastChild = getChildAt(selectedIndex);
                lastChild.setSelected(false);
            }
            View lastChild = getChildAt(secondIndex);
            lastChild.setSelected(true);
            selectedIndex = secondIndex;
        }
    }

}
