/*
 * A collapsible tag area: a vertical LinearLayout that puts a FlowSpringLayout above an inflated
 * footer holding a description text and an indicator button. Clicking the footer or the indicator
 * runs expand() or shrink(), chosen by the shared expanded flag. Each method animates the flow
 * layout's height between its shrink and extent heights, rotates the indicator with the progress,
 * and on completion flips the flag and swaps the footer text. onMeasure hides the footer when the
 * two heights are equal.
 */
package com.netease.yanxuan.module.comment.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowSpringLayout;

import app.util.ResourceUtil;

import java.util.List;

public class TagSpringView extends LinearLayout implements View.OnClickListener {

    /**
     * Built in code rather than inflated, so it is always the first child, above the inflated
     * footer.
     */
    public FlowSpringLayout flowLayout;
    public ViewGroup tagContainer;
    public ImageButton indicatorButton;
    /**
     * Field initializers run before the constructor body, so this is already 3 when readAttributes
     * passes it to setLine.
     */
    public int lineCount = 3;
    /**
     * Created lazily on the first expand() or shrink() call and then reused.
     */
    public ValueAnimator expandAnimator, shrinkAnimator;
    /**
     * Chooses the next click's action: true runs expand(), false runs shrink(). Each animation's
     * end listener flips it.
     */
    public boolean expanded = true;
    public TextView descView;

    public TagSpringView(Context context) {
        this(context, null);
    }

    public TagSpringView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagSpringView(Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Order matters: flowLayout must exist before readAttributes configures it. It is added before
     * the inflate, so it sits above the inflated views.
     */
    public final void initView(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        setOrientation(LinearLayout.VERTICAL);
        flowLayout = new FlowSpringLayout(context);
        readAttributes(context, attrs);
        flowLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(flowLayout);
        LayoutInflater.from(getContext()).inflate(R.layout.view_tag_spring, this, true);
        tagContainer = findViewById(R.id.tag_container);
        // The container and the indicator both route clicks to onClick, so either one toggles the
        // area.
        tagContainer.setOnClickListener(this);
        descView = findViewById(R.id.desc);
        indicatorButton = findViewById(R.id.tag_indicator);
        indicatorButton.setOnClickListener(this);
    }

    /**
     * Reads spacing from the FlowLayout styleable by raw index, defaulting to 0 when unset. The
     * finally block recycles the TypedArray even if a read throws.
     */
    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
            int spaceVertical = typedArray.getDimensionPixelSize(1, 0);
            int spaceHorizontal = typedArray.getDimensionPixelSize(5, 0);
            flowLayout.setSpacing(spaceHorizontal, spaceVertical);
            flowLayout.setLine(lineCount);
        } finally {
            typedArray.recycle();
        }
    }

    public void setChildViews(List<TextView> views){
        flowLayout.setViews(views);
    }

    public final void expand() {

        if (expandAnimator == null) {
            // The start and end heights are read once, on the first call. Every later run replays
            // that same range.
            expandAnimator = ValueAnimator.ofInt(flowLayout.getShrinkHeight(), flowLayout.getExtentHeight());
            expandAnimator.setDuration(300);
            expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Example: with shrink height 100 and extent height 300, a value of 200 gives
                    // (200-100)/(300-100)*180 = 90 degrees.
                    int height =
                        (Integer) animation.getAnimatedValue();
                    flowLayout.getLayoutParams().height = height;
                    flowLayout.requestLayout();
                    // 指示箭头随展开进度旋转
                    int rotation = (int) ((float) (height - flowLayout.getShrinkHeight()) / (flowLayout.getExtentHeight()
                        - flowLayout.getShrinkHeight()) * 180);
                    indicatorButton.setRotation(rotation);
                    TagSpringView.this.requestLayout();
                }
            });
            expandAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    expanded = false;
                    descView.setText(ResourceUtil.getString2(R.string.tag_comment_shrink));
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

        // A click during a running expansion is ignored instead of restarting the animation.
        if (expandAnimator.isRunning()) {
            return;
        }

        expandAnimator.start();

    }

    public final void shrink() {
        if (shrinkAnimator == null) {
            // Runs the reverse range, from extent height down to shrink height, so the rotation
            // goes back from 180 to 0.
            shrinkAnimator = ValueAnimator.ofInt(flowLayout.getExtentHeight(), flowLayout.getShrinkHeight());
            shrinkAnimator.setDuration(300);
            shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int height =
                        (Integer) animation.getAnimatedValue();
                    flowLayout.getLayoutParams().height = height;
                    flowLayout.requestLayout();
                    // 指示箭头随展开进度旋转
                    int rotation = (int) ((float) (height - flowLayout.getShrinkHeight()) / (flowLayout.getExtentHeight()
                        - flowLayout.getShrinkHeight()) * 180);
                    indicatorButton.setRotation(rotation);
                    TagSpringView.this.requestLayout();
                }
            });
            shrinkAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    expanded = true;
                    descView.setText(ResourceUtil.getString2(R.string.tag_comment_extent));
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        // Ignores clicks while the shrink animation is still running.
        if (shrinkAnimator.isRunning()) {
            return;
        }
        shrinkAnimator.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass runs before the heights are compared. The pass at the end measures again
        // after the container's visibility and the bottom padding may have changed, so the final
        // size reflects them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Equal heights mean nothing is left to reveal. The footer is removed and a 16dp bottom
        // padding is given to the flow layout in its place.
        if (flowLayout.getShrinkHeight() == flowLayout.getExtentHeight()) {
            tagContainer.setVisibility(GONE);
            flowLayout.setPadding(0, 0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.size_16dp));
        } else {
            tagContainer.setVisibility(VISIBLE);
            flowLayout.setPadding(0, 0, 0, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        // The flag is true before the first toggle and after every completed shrink.
        if (expanded) {
            expand();
        } else {
            shrink();
        }
    }
}
