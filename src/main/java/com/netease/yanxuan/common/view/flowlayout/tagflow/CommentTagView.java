/*
 * Shows a list of tag TextViews in a flow layout that starts collapsed to at most two lines, or
 * one when minimizedView is 1, and can be expanded by a TagSpringView toggle below it.
 * setChildViews builds the view tree: tags go into tagFlowLayout, which sits inside dragHandle,
 * followed by springView. onMeasure reads the real line count from tagFlowLayout and works out the
 * collapsed and expanded heights. The first onLayout pins dragHandle to the collapsed height and
 * pads the parent. Toggle clicks come back through onExpandChanged, which resizes dragHandle and
 * the parent FrameLayout by the height difference, animated or at once depending on contentScroll.
 */
package com.netease.yanxuan.common.view.flowlayout.tagflow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

import java.util.List;

public class CommentTagView extends LinearLayout implements TagSpringView.OnExpandListener, ValueAnimator.AnimatorUpdateListener {

    public FrameLayout dragHandle;//标签layout
    public TagFlowLayout tagFlowLayout;
    /**
     * Read from the FlowLayout styleable. minimizedView defaults to -1 and is forwarded to
     * tagFlowLayout as its row limit, where a negative value means no cap.
     */
    public int horizontalSpacing, verticalSpacing, minimizedView;
    public TagSpringView springView;

    public int realTagLines;//标签的真实行数
    public int collapsedHeight;//折叠状态下的高度
    public int expandedHeight;//全展开时的高度
    public int dragHandleBaseHeight;//标签layout初始高度
    public int parentBaseHeight;//包含标签layout、弹簧View的布局初始高度
    /**
     * Never reset, so tags set after the first layout do not re-run the padding and
     * collapsed-height setup.
     */
    public boolean layoutSet=false;//只计算一次
    /**
     * True animates height changes through a ValueAnimator; false applies them in one step.
     * setAnimState mirrors it into springView.
     */
    public boolean contentScroll=true;

    public CommentTagView(Context context) {
        this(context, null);
    }

    /**
     * readAttributes must run before setParams because it fills the spacing and row-limit fields
     * that are forwarded. The children are created here but only attached in setChildViews.
     */
    public CommentTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        readAttributes(context, attrs);
        tagFlowLayout.setParams(verticalSpacing, horizontalSpacing, minimizedView);
    }

    //展开或折叠
    @Override
    public void onExpandChanged(int state) {
        // Base heights are re-read on every toggle, so each change is relative to the sizes at the
        // moment of the click. parentBaseHeight is this view's measured height plus the padding
        // dimension, not the parent's current height.
        parentBaseHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_tag_padding_top_bottom) + getMeasuredHeight();
        dragHandleBaseHeight = dragHandle.getMeasuredHeight();
        if (contentScroll) {
            if (state == 0) {
                // Expanding animates an offset from 0 up to the extra height. With a 30px tag, a
                // 10px margin and four lines, collapsed is 70 and expanded is 150, so the offset
                // runs from 0 to 80; collapsing runs from 0 to -80.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, expandedHeight - collapsedHeight);
                valueAnimator.addUpdateListener(this);
                valueAnimator.setDuration(300);
                valueAnimator.start();
            } else {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, collapsedHeight - expandedHeight);
                valueAnimator.addUpdateListener(this);
                valueAnimator.setDuration(300);
                valueAnimator.start();
            }
        } else {
            // Without animation the same offset is added to both base heights at once. State 0
            // expands and any other value collapses.
            if (state == 0) {
                //展开
                LayoutParams linkLayoutParams = (LayoutParams) dragHandle.getLayoutParams();
                linkLayoutParams.height = dragHandleBaseHeight + expandedHeight - collapsedHeight;
                dragHandle.setLayoutParams(linkLayoutParams);

                // The parent is cast to FrameLayout, so this view must sit directly inside one.
                FrameLayout frameLayout = (FrameLayout) getParent();
                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                layoutParams.height = parentBaseHeight + expandedHeight - collapsedHeight;
                frameLayout.setLayoutParams(layoutParams);
                frameLayout.requestLayout();
            } else {
                //折叠
                LayoutParams linkLayoutParams = (LayoutParams) dragHandle.getLayoutParams();
                linkLayoutParams.height = dragHandleBaseHeight + collapsedHeight - expandedHeight;
                dragHandle.setLayoutParams(linkLayoutParams);

                FrameLayout frameLayout = (FrameLayout) getParent();
                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                layoutParams.height = parentBaseHeight + collapsedHeight - expandedHeight;
                frameLayout.setLayoutParams(layoutParams);
                frameLayout.requestLayout();
            }
        }
    }

    /**
     * Creates the three children without attaching them. springView's height is fixed by the
     * size_46dp dimension, and its clicks are routed back to onExpandChanged.
     */
    public final void initViews() {
        setOrientation(VERTICAL);
        dragHandle = new FrameLayout(getContext());
        LayoutParams dragHandleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dragHandle.setId(R.id.comment_tag_view);
        dragHandle.setLayoutParams(dragHandleParams);

        tagFlowLayout = new TagFlowLayout(getContext());
        LayoutParams tagFlowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagFlowLayout.setLayoutParams(tagFlowParams);

        LayoutParams springViewParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize2(R.dimen.size_46dp));
        springView = new TagSpringView(getContext());
        springView.setLayoutParams(springViewParams);
        springView.setAction(this);//设置点击回掉
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Missing attributes fall back to 0 spacing and -1 for minimizedView. recycle runs in
        // finally, so the TypedArray is released even if a read throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
            horizontalSpacing = typedArray.getDimensionPixelSize(1, 0);
            verticalSpacing = typedArray.getDimensionPixelSize(5, 0);
            minimizedView = typedArray.getInt(4, -1);
        } finally {
            typedArray.recycle();
        }
    }

    public int getFirstLineViews() {
        if (tagFlowLayout != null) {
            return tagFlowLayout.getFirstLineViews();
        } else {
            return 0;
        }
    }

    //属性动画回调刷新布局高度
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The offset is added to the base heights captured in onExpandChanged, so the parent and
        // dragHandle change by the same amount on each frame.
        int animValue = (int) animation.getAnimatedValue();
        final FrameLayout frameLayout = (FrameLayout) getParent();
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        layoutParams.height = parentBaseHeight + animValue;
        frameLayout.setLayoutParams(layoutParams);

        LayoutParams linkLayoutParams = (LayoutParams) dragHandle.getLayoutParams();
        linkLayoutParams.height = dragHandleBaseHeight + animValue;
        dragHandle.setLayoutParams(linkLayoutParams);
        frameLayout.requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs once, after the first measure pass has set realTagLines and collapsedHeight.
        if (!layoutSet) {
            FrameLayout frameLayout = (FrameLayout) getParent();
            // More than two lines means some tags are hidden, so the toggle stays and the parent
            // keeps this view's bottom padding. Otherwise springView is hidden and the parent also
            // gets the tag padding at the bottom.
            if (realTagLines>2){
                frameLayout.setPadding(ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_tag_padding_top_bottom),
                        ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_tag_padding_left_right),
                        ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_tag_padding_left_right),
                        getPaddingBottom());
            }else {
                springView.setVisibility(View.GONE);
                frameLayout.setPadding(ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_tag_padding_top_bottom),
                        ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_tag_padding_left_right),
                        ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_tag_padding_left_right),
                        ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_tag_padding_top_bottom));
            }

            LayoutParams dragHandleParams = (LayoutParams) dragHandle.getLayoutParams();
            // Pinning dragHandle to collapsedHeight clips tagFlowLayout to its first lines until
            // onExpandChanged adds the extra height.
            dragHandleParams.height = collapsedHeight;
            dragHandle.setLayoutParams(dragHandleParams);
            layoutSet = true;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure has just measured tagFlowLayout, so its line count is current here.
        realTagLines = tagFlowLayout.getRealTagLines();
        collapsedHeight = 0;
        expandedHeight = 0;
        // One-row mode uses a single tag height, and expandedHeight stays 0.
        if (minimizedView == 1) {
            collapsedHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_tag_height);
        } else {
            if (realTagLines > 2) {
                // The loop adds the tag height plus i margins, giving two tag heights and one
                // margin, for example 30 + 40 = 70.
                for (int i = 0; i < 2; i++) {
                    collapsedHeight += ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_tag_height) + i * ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_vertical_margin);
                }
                // Every line plus one margin between each pair of lines, for example 4*30 + 3*10 =
                // 150.
                expandedHeight = realTagLines * ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_tag_height)
                        + (realTagLines - 1) * ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_vertical_margin);
            } else {
                // Up to two lines all fit, so collapsedHeight covers them and expandedHeight stays
                // 0.
                for (int i = 0; i < realTagLines; i++) {
                    collapsedHeight += ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_tag_height)
                            + i * ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_vertical_margin);
                }
            }
        }
    }

    /**
     * The same flag makes springView choose between animated and direct toggling, and makes this
     * view choose between animated and direct resizing.
     */
    public void setAnimState (boolean state) {
        contentScroll = state;
        if (springView != null) {
            springView.setAnimState(state);
        }
    }

    public void setChildViews(List<TextView> textViews) {
        //清空已有标签
        if (tagFlowLayout.getChildCount() > 0) {
            tagFlowLayout.removeAllViews();
        }
        //先清空再加
        for (TextView textView : textViews) {
            tagFlowLayout.addView(textView);
        }
        //将tagFlowLayout添加到开关框
        if (tagFlowLayout.getParent() != null) {
            dragHandle.removeAllViews();
        }
        dragHandle.addView(tagFlowLayout);
        // dragHandle goes first and springView below it, because this is a vertical LinearLayout.
        addView(dragHandle);
        //最多显示一行时不添加弹簧view
        if (minimizedView != 1) {
            addView(springView);
        }
    }

}
