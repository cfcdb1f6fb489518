/*
 * Lays out children in one horizontal, vertically centred row and, on every measure pass, hides
 * with GONE each child from the first one that would overflow the measured width onwards. Children
 * it hides are remembered by hashCode, so a later, wider pass can show them again, while children
 * made non-visible by other code stay hidden. The margin field sets the gap before each child
 * after the first, and keepOne forces the first child visible even when it does not fit.
 */
package com.netease.yanxuan.common.view.clipsinglelinelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashSet;
import java.util.Set;

public class ClipSingleLineLayout extends LinearLayout {

    public int margin;
    public boolean keepOne;

    /**
     * 记录被本控件隐藏的子控件 hashCode
     */
    public Set<Integer> hiddenChildHashes = new HashSet<>();

    public ClipSingleLineLayout(Context context) {
        this(context, null);
    }

    public ClipSingleLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipSingleLineLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
    }

    /**
     * 初始化控件展示参数
     */
    public void initLayout() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        hiddenChildHashes.clear();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent pass fixes this layout's own width, which becomes the budget that the
        // children are fitted into below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 总宽度
        int totalWidth = getMeasuredWidth();
        // 当前控件已占用的宽度
        int itemWidth = 0;
        // 是否已超出可用宽度
        boolean isEnd = false;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child is capped at the full width so that a long first item can shrink to
            // fit; later children are measured at their natural width and are then either shown
            // whole or hidden.
            if (i == 0) {
                // 第一个值 宽度设置为可用总宽度
                child.measure(MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            }

            // itemWidth already includes the margin after each shown child, so this check counts
            // the gap before this one; e.g. width 300, margin 10, widths 100, 150, 80: 100 fits
            // (itemWidth 110), 150 fits (260 ≤ 300, itemWidth 270), and 80 fails (350 > 300) and
            // is hidden.
            if (itemWidth + child.getMeasuredWidth() <= totalWidth) {
                // 可以显示子控件
                if (isEnd || !(child.getVisibility() == View.VISIBLE || hiddenChildHashes.contains(child.hashCode()))) {
                    // 已超出宽度，或控件本身不可见且未被本控件隐藏过，则隐藏
                    if (child.getVisibility() == VISIBLE) {
                        hiddenChildHashes.add(child.hashCode());
                    }
                    child.setVisibility(GONE);
                } else {
                    itemWidth += child.getMeasuredWidth() + margin;
                    child.setVisibility(View.VISIBLE);

                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    if (i > 0) {
                        // 索引大于0，左边留出边距
                        lp.setMargins(margin, 0, 0, 0);
                    }
                    child.setLayoutParams(lp);
                }
            } else {
                // 控件不可以显示
                // 将当前控件 和后面的不可显控件都放到不可显队列
                if (child.getVisibility() == VISIBLE) {
                    hiddenChildHashes.add(child.hashCode());
                }
                child.setVisibility(GONE);
                // Once one child overflows, every later child is hidden too, even a narrow one
                // that would fit, so no gap appears in the row.
                isEnd = true;
            }
        }

        // 如果需要保留第一个，则显示第一个控件
        if (keepOne & getChildAt(0) != null && getChildAt(0).getVisibility() != VISIBLE) {
            getChildAt(0).setVisibility(VISIBLE);
        }
    }

    public void setMargin(int margin) {
        this.margin = margin;
        invalidate();
    }

    public void clearHiddenChildren() {
        hiddenChildHashes.clear();
    }

    public void setIsKeepOne(boolean isKeepOne) {
        keepOne = isKeepOne;
    }

}
