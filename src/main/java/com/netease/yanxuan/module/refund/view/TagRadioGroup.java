/*
 * A RadioGroup whose children can be anchored to a sibling through an anchor id in their layout
 * params. The normal linear layout runs first. Each anchored child, or tag, is then moved over its
 * anchor's bounds using its gravity and margins. The overridden generateLayoutParams methods give
 * every child TagLayoutParams, which onLayout casts to.
 */
package com.netease.yanxuan.module.refund.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.netease.yanxuan.R;

/**
 * 引入可以放置以其他子控件为锚点的子控件：tag。
 */
public class TagRadioGroup extends RadioGroup {
    public TagRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * @param tag          待定位的子控件
     * @param layoutParams 子控件的位置参数
     */
    public final void layoutChild(View tag, TagLayoutParams layoutParams) {
        // findViewById searches this group and its descendants. A tag whose anchor is not found is
        // hidden and not placed.
        View anchor = findViewById(layoutParams.getAnchorId());
        if (anchor == null) {
            tag.setVisibility(GONE);
            return;
        }
        // Anchor edges are relative to this group, which is the same frame that tag.layout uses
        // for a direct child.
        int anchorLeft = anchor.getLeft();
        int anchorTop = anchor.getTop();
        int anchorRight = anchor.getRight();
        int anchorBottom = anchor.getBottom();
        int marginLeft = layoutParams.leftMargin;
        int marginRight = layoutParams.rightMargin;
        int marginTop = layoutParams.topMargin;
        int marginBottom = layoutParams.bottomMargin;
        int width = tag.getMeasuredWidth();
        int height = tag.getMeasuredHeight();
        int l, t;
        // Each case matches one exact combined gravity value. A left edge is anchorLeft plus
        // leftMargin and a right edge is anchorRight minus rightMargin. Centred axes ignore
        // margins.
        switch (layoutParams.gravity) {
            case Gravity.CENTER_HORIZONTAL:
                // Example: an anchor spanning 100 to 200 with a tag width of 40 gives 130 to 170.
                l = (anchorRight + anchorLeft - width) / 2;
                t = anchorTop + marginTop;
                tag.layout(l, t, (anchorRight + anchorLeft + width) / 2, t + height);
                break;
            case Gravity.LEFT:
                l = anchorLeft + marginLeft;
                t = anchorTop + marginTop;
                tag.layout(l, t, l + width, t + height);
                break;
            case Gravity.RIGHT:
                l = anchorRight - marginRight;
                t = anchorTop + marginTop;
                tag.layout(l - width, t, l, t + height);
                break;
            case Gravity.CENTER_VERTICAL:
                l = anchorLeft + marginLeft;
                // t holds the sum of top and bottom, which is halved after the height is
                // subtracted or added. For example, top 20, bottom 80 and height 20 give 40 to 60.
                t = anchorBottom + anchorTop;
                tag.layout(l, (t - height) / 2, l + width, (t + height) / 2);
                break;
            case Gravity.RIGHT | Gravity.CENTER_VERTICAL:
                l = anchorRight - marginRight;
                t = anchorBottom + anchorTop;
                tag.layout(l - width, (t - height) / 2, l, (t + height) / 2);
                break;
            case Gravity.LEFT | Gravity.TOP:
            case Gravity.TOP:
                l = anchorLeft + marginLeft;
                t = anchorTop + marginTop;
                tag.layout(l, t, l + width, t + height);
                break;
            case Gravity.CENTER_HORIZONTAL | Gravity.TOP:
                l = (anchorLeft + anchorRight - width) / 2;
                t = anchorTop + marginTop;
                tag.layout(l, t, (anchorLeft + anchorRight + width) / 2, t + height);
                break;
            case Gravity.RIGHT | Gravity.TOP:
                l = anchorRight - marginRight;
                t = anchorTop + marginTop;
                tag.layout(l - width, t, l, t + height);
                break;
            case Gravity.BOTTOM:
            case Gravity.LEFT | Gravity.BOTTOM:
                l = anchorLeft + marginLeft;
                // The tag's bottom edge sits bottomMargin above the anchor's bottom, and the tag
                // extends upward.
                t = anchorBottom - marginBottom;
                tag.layout(l, t - height, l + width, t);
                break;
            case Gravity.RIGHT | Gravity.BOTTOM:
                l = anchorRight - marginRight;
                t = anchorBottom - marginBottom;
                tag.layout(l - width, t - height, l, t);
                break;
            case Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM:
                l = (anchorLeft + anchorRight - width) / 2;
                t = anchorBottom - marginBottom;
                tag.layout(l, t - height, (anchorLeft + anchorRight + width) / 2, t);
                break;
            case Gravity.LEFT | Gravity.CENTER_VERTICAL:
                l = anchorLeft + marginLeft;
                t = anchorBottom + anchorTop;
                tag.layout(l, (t - height) / 2, l + width, (t + height) / 2);
                break;
            case Gravity.CENTER:
                l = (anchorLeft + anchorRight - width) / 2;
                t = anchorBottom + anchorTop;
                tag.layout(l, (t - height) / 2, (anchorLeft + anchorRight + width) / 2, (t + height) / 2);
                break;
            default:
                // Any value not matched above, including start and end forms, puts the tag at the
                // top-left corner with its left and top margins.
                l = anchorLeft + marginLeft;
                t = anchorTop + marginTop;
                tag.layout(l, t, l + width, t + height);
        }
    }

    /**
     * 安排子控件，带锚点的子控件要放置到锚点位置
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The superclass places every child in linear order, so a tag is still measured and given
        // room in the flow before it is moved.
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            // An anchorId of 0 means the child is not anchored. Children are processed in index
            // order, so an anchor that is itself a tag must come before the tags placed against
            // it.
            if (((TagLayoutParams) layoutParams).getAnchorId() != 0) {
                layoutChild(view, (TagLayoutParams) layoutParams);
            }
        }
    }

    @Override
    public LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // Wrapping the default params ensures that even children added without params get
        // TagLayoutParams, which the cast in onLayout needs.
        return new TagLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new TagLayoutParams(getContext(), attrs);
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Converted params are copied through the ViewGroup.LayoutParams constructor, so anchorId
        // stays 0.
        return new TagLayoutParams(super.generateLayoutParams(p));
    }

    public static class TagLayoutParams extends RadioGroup.LayoutParams {
        @IdRes
        public int anchorId;

        public TagLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            //关联View id 编号
            TypedArray tArray = c.obtainStyledAttributes(attrs, R.styleable.TagRadioGroup);
            // The id is read from index 0 of the styleable and is 0 when absent, meaning no
            // anchor. The array is recycled once read.
            anchorId = tArray.getResourceId(0, 0);
            tArray.recycle();
        }

        public TagLayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public int getAnchorId() {
            return anchorId;
        }
    }
}
