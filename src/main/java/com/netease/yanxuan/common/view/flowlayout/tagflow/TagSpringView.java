/*
 * Provides the expand and collapse toggle below the tags: a label and an indicator button inflated
 * from view_tag_spring, where a click on either one flips the state. Each click is first reported
 * to ClickHookAspect as a join point built from the static part prepared when the class loads. In
 * animated mode, expand and shrink run an animator on the indicator, notify the OnExpandListener,
 * and flip the expanded flag only when the animator ends. In direct mode the flag, label and arrow
 * image change at once. The listener receives 0 for expand and 1 for shrink.
 */
package com.netease.yanxuan.common.view.flowlayout.tagflow;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.statistics.ClickHookAspect;

public class TagSpringView extends LinearLayout implements View.OnClickListener {
    public static JoinPoint.StaticPart onClickStaticPart = null;
    public ImageButton indicatorButton;
    public Animator expandAnimator;
    public Animator shrinkAnimator;
    public TextView descView;
    public OnExpandListener action;
    /**
     * True means the next click expands. It starts true because the tags start collapsed.
     */
    public boolean expanded = true;//记录所需执行的动画
    /**
     * Selects animated (true) or direct toggling; CommentTagView sets it through setAnimState.
     */
    public boolean animState = true;

    static {
        // Builds the static join point once per class load, before any click can use it.
        initJoinPoints();
    }

    public TagSpringView(Context context) {
        this(context, null);
    }

    public TagSpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagSpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // 点击埋点的连接点信息
    public static void initJoinPoints() {
        Factory factory = new Factory("TagSpringView.java", TagSpringView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.common.view.flowlayout.tagflow.TagSpringView",
                        "android.view.View", "v", "", "void"), 61);
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     * Both the container and the indicator send their clicks to onClick.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_tag_spring, this, true);
        expandAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.extent);
        shrinkAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.shrink);
        findViewById(R.id.tag_container).setOnClickListener(this);
        descView = findViewById(R.id.desc);
        indicatorButton = findViewById(R.id.tag_indicator);
        indicatorButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The click is reported before any state change, so it is recorded even when the toggle
        // then does nothing.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickHookAspect.getInstance().onViewClick(joinPoint);
        if (animState) {
            if (expanded) {
                this.expand();
            } else {
                this.shrink();
            }
        } else {
            // In direct mode nothing changes, not even the flag, unless both descView and a
            // listener are present.
            if (expanded) {
                if (descView != null && this.action != null) {
                    this.descView.setText(ResourceUtil.getString3(R.string.tag_comment_shrink));
                    indicatorButton.setBackgroundResource(R.mipmap.goods_arrowback_ic);
                    action.onExpandChanged(0);
                    expanded = false;
                }

            } else {
                if (descView != null && this.action != null) {
                    descView.setText(ResourceUtil.getString3(R.string.tag_comment_extent));
                    indicatorButton.setBackgroundResource(R.mipmap.goods_arrowpull_ic);
                    action.onExpandChanged(1);
                    expanded = true;
                }
            }
        }
    }

    public void setAction(OnExpandListener action) {
        this.action = action;
    }

    public final void expand() {
        // The animator is reloaded only if missing. While it is running the method returns early,
        // so clicks during the animation are ignored.
        if (null == expandAnimator) {
            expandAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.extent);
        }

        if (expandAnimator.isRunning()) {
            return;
        }

        if (descView != null) {
            this.descView.setText(ResourceUtil.getString3(R.string.tag_comment_shrink));
        }
        if (action != null) {
            // The listener is told before the indicator animation starts, so the content resize
            // begins along with it.
            action.onExpandChanged(0);
        }

        expandAnimator.setTarget(indicatorButton);
        expandAnimator.start();

        // Added after start but still called at the end. It removes itself so listeners do not
        // pile up across clicks, and only then sets expanded to false, so the next click shrinks.
        expandAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
                expanded = false;
            }
        });

    }

    /**
     * Mirror of expand: the label switches to tag_comment_extent, the listener receives 1, and
     * expanded becomes true when the shrink animator ends.
     */
    public final void shrink() {
        if (null == shrinkAnimator) {
            shrinkAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.shrink);
        }

        if (shrinkAnimator.isRunning()) {
            return;
        }

        if (descView != null) {
            this.descView.setText(ResourceUtil.getString3(R.string.tag_comment_extent));
        }
        if (action != null) {
            action.onExpandChanged(1);
        }

        shrinkAnimator.setTarget(indicatorButton);
        shrinkAnimator.start();

        shrinkAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
                expanded = true;
            }
        });
    }

    public void setAnimState(boolean contentScroll) {
        this.animState = contentScroll;
    }

    /**
     * Implemented by CommentTagView; state 0 asks for expansion and 1 for collapse.
     */
    public interface OnExpandListener {
        void onExpandChanged(int state);
    }
}
