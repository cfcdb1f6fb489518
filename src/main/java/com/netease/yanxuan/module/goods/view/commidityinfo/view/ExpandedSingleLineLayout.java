/*
 * Lays out coupon descriptions in one horizontal row and keeps only as many as fit the width.
 * addCoupons inflates and measures one item per coupon, adds it while the running width stays
 * under mWidth, and records each added width in mChildWidths. onMeasure refreshes mWidth from the
 * measured width and trims trailing children until the total fits, so mChildWidths must stay in
 * child order. canFitCoupons runs the same width sum without adding views, so callers can check
 * before the row is shown.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.AvailableCouponVO;

import java.util.ArrayList;
import java.util.List;

public class ExpandedSingleLineLayout extends LinearLayout {

    /**
     * Measured width of each added child, in child order; onMeasure pops from its end as it
     * removes the last child.
     */
    private List<Integer> mChildWidths = new ArrayList<Integer>();
    /**
     * Left gap in pixels before every child except the first; it is written into a child's layout
     * params when that child is added.
     */
    private int mMargin;
    /**
     * Sum of added child widths plus one margin for each child after the first.
     */
    private int mTotalWidth;
    /**
     * Last measured width of this layout; it is 0 until the first onMeasure, and while it is 0
     * addCoupons adds every coupon.
     */
    private int mWidth;


    public ExpandedSingleLineLayout(Context context) {
        this(context, null);
    }

    public ExpandedSingleLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandedSingleLineLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    void init() {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 依次向容器中添加一堆view。如果一行无法完全显示，则不显示。
     *
     * @param coupons
     */
    public void addCoupons(List<AvailableCouponVO> coupons) {
        this.removeAllViews();
        mChildWidths.clear();
        mTotalWidth = 0;
        for (AvailableCouponVO info : coupons) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_detail_coupon_info, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_content);
            textView.setText(info.desc);
            // UNSPECIFIED specs let the item take its natural size, so getMeasuredWidth gives the
            // full text width before the item is attached.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(mTotalWidth > 0 ? mMargin : 0, 0, 0, 0);
            // Example with margin 10 and mWidth 200: widths 100, 80, 50 give a total of 100; then
            // 100+80=180 < 200, so 80 is added (total 190); then 190+50=240 >= 200, so 50 is
            // skipped. The test adds the new width but not its margin.
            if (mTotalWidth == 0) {
                mTotalWidth = view.getMeasuredWidth();
                mChildWidths.add(view.getMeasuredWidth());
                addView(view);
            } else if (mTotalWidth + view.getMeasuredWidth() >= mWidth && mWidth != 0) {
                // 超出该行宽度 不显示
                continue;
            } else {
                mTotalWidth += view.getMeasuredWidth() + mMargin;
                mChildWidths.add(view.getMeasuredWidth());
                addView(view, layoutParams);
            }
        }
    }

    /**
     * 获取一堆 view 在容器中是否可显示 在容器view 显示之前调用
     *
     * @param coupons
     */
    public boolean canFitCoupons(List<AvailableCouponVO> coupons) {
        // The sum is kept in a local total, so mTotalWidth and earlier calls do not affect it.
        boolean result = false;
        int totalWidth = 0;
        for (AvailableCouponVO info : coupons) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_detail_coupon_info, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_content);
            textView.setText(info.desc);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(totalWidth > 0 ? mMargin : 0, 0, 0, 0);
            if (totalWidth == 0) {
                totalWidth = view.getMeasuredWidth();
            } else {
                totalWidth += view.getMeasuredWidth() + mMargin;
            }
        }

        // The sum with margins is compared strictly against mWidth, and a single coupon always
        // counts as fitting. Before the first measure mWidth is 0, so longer lists return false.
        // Example: widths 100 and 80 with margin 10 give 190, which fits only when mWidth > 190.
        result = mWidth > totalWidth || coupons.size() == 1;
        return result;
    }

    /**
     * The new margin affects only children added by later addCoupons calls, since existing
     * children already carry their layout params.
     */
    public void setMargin(int margin) {
        mMargin = margin;
        invalidate();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // drop trailing children that do not fit into the measured width
        mWidth = getMeasuredWidth();
        // Trimming always keeps at least one child. Example: a total of 190 from widths 100 and 80
        // with margin 10, against a measured width of 150: the 80 child is removed and 90 is
        // subtracted, leaving 100, which fits.
        if (mWidth > 0 && mTotalWidth > mWidth && mChildWidths.size() > 0) {
            while (mTotalWidth > mWidth && getChildCount() > 1) {
                removeViewAt(getChildCount() - 1);  // remove from end
                mTotalWidth -= (mChildWidths.remove(mChildWidths.size() - 1) + mMargin);
            }
        }
    }
}
