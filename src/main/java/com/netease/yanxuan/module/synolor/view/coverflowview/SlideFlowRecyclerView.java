/*
 * Turns a RecyclerView into a cover-flow carousel that only accepts a SlideFlowLayoutManger.
 * Display options live in one shared LayoutConfig, created on first need, and each setter updates
 * it and then builds and installs a fresh layout manager from it. Touch dispatch decides whether
 * the parent may intercept a gesture. Drawing order is changed so the centred item is painted over
 * its neighbours.
 */
package com.netease.yanxuan.module.synolor.view.coverflowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>CoverFlow </p>
 * 本类在{@link RecyclerView}上定制CoverFlow
 * <pre>
 * 可定制如下内容：
 * 1、是否扁平显示
 * 2、显示效果是否alpha渐变
 * 3、中间子条目与两边子条目是否灰度显示
 * 4、子条目之间间隔比例可以设置
 * </pre>
 */

public class SlideFlowRecyclerView extends RecyclerView {


    /**
     * Set on each ACTION_DOWN and used as the origin on ACTION_MOVE to tell horizontal drags from
     * vertical ones.
     */
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    /**
     * Shared by all setters, so options set earlier carry over into each layout manager built
     * later.
     */
    public SlideFlowLayoutManger.LayoutConfig layoutConfig;

    public SlideFlowRecyclerView(Context context) {
        this(context, null);
    }

    public SlideFlowRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideFlowRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Installs the cover-flow layout manager during construction, so getCoverFlowLayout() has
        // a manager to cast as soon as the view exists.
        initCoverFlow();
    }

    public final void ensureConfig() {
        if (layoutConfig == null) {
            layoutConfig = new SlideFlowLayoutManger.LayoutConfig();
        }
    }

    public final void initCoverFlow() {

        ensureConfig();
        SlideFlowLayoutManger layoutManger = layoutConfig.build();
        setLayoutManager(layoutManger);
        // Required for getChildDrawingOrder below to be consulted at all.
        setChildrenDrawingOrderEnabled(true);
        setOverScrollMode(OVER_SCROLL_NEVER);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Claims the gesture at first touch; ACTION_MOVE may hand it back to the parent.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // At either end of the list, a drag that would scroll further past that end is
                // released to the parent, for example dragging right while item 0 is centred.
                if ((ev.getX() > downX && getCoverFlowLayout().getCenterPosition() == 0)
                        || (ev.getX() < downX && getCoverFlowLayout().getCenterPosition() == getCoverFlowLayout().getItemCount() - 1)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    //解决父容器中纵向滑动列表和轮播的冲突问题
                    if (Math.abs(ev.getX() - downX) < Math.abs(ev.getY() - downY)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                upX = ev.getX();
                upY = ev.getY();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getChildDrawingOrder(int childCount, int i) {

        // Index of the centred item among the attached children, clamped to the range 0 to
        // childCount.
        int order = getCoverFlowLayout().getCenterPosition() - getCoverFlowLayout().getFirstVisiblePosition();
        if (order < 0) {
            order = 0;
        } else if (order > childCount) {
            order = childCount;
        }
        // Children before the centre draw in their normal order, those after it in reverse, and
        // the centre last. For example, with childCount 5 and order 2, steps 0 to 4 draw children
        // 0, 1, 4, 3, 2, so each item is overlapped by the neighbours nearer the centre.
        if (i == order) {
            i = childCount - 1;
        } else if (i > order) {
            i = order + childCount - 1 - i;
        }

        return i;
    }

    public SlideFlowLayoutManger getCoverFlowLayout() {
        return (SlideFlowLayoutManger) getLayoutManager();
    }

    /**
     * 获得选中条目的postion
     *
     * @return 选中条目pos
     */
    public int getSelectedPos() {

        return getCoverFlowLayout().getSelectedPosition();
    }

    /**
     * 是否开启alpha渐变
     */
    public void setAlphaItem(boolean isAlpha) {

        ensureConfig();
        layoutConfig.setAlphaItem(isAlpha);
        SlideFlowLayoutManger layoutManger = layoutConfig.build();
        // Replaces the current manager; any state held only on the old manager, such as a listener
        // set through setOnItemSelectedListener, is not copied over here.
        this.setLayoutManager(layoutManger);
    }

    /**
     * 设置平面滚动
     *
     * @param isFlat true 扁平显示
     */
    public void setFlatFlow(boolean isFlat) {

        ensureConfig();
        layoutConfig.setFlatFlow(isFlat);
        SlideFlowLayoutManger layoutManger = layoutConfig.build();
        this.setLayoutManager(layoutManger);
    }

    /**
     * 是否开启灰度显示
     */
    public void setGreyItem(boolean isGrey) {
        ensureConfig();
        layoutConfig.setGreyItem(isGrey);
        SlideFlowLayoutManger layoutManger = layoutConfig.build();
        this.setLayoutManager(layoutManger);
    }

    /**
     * 指定子条目之间的间隔比例
     *
     * @param horizontalSpace item之间的间距占宽度百分比
     */
    public void setIntervalRatio(float horizontalSpace) {

        ensureConfig();
        layoutConfig.setIntervalRatio(horizontalSpace);
        SlideFlowLayoutManger layoutManger = layoutConfig.build();
        this.setLayoutManager(layoutManger);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Also rejects null, so the casts in getCoverFlowLayout() cannot fail on a non-cover-flow
        // manager.
        if (layout instanceof SlideFlowLayoutManger) {
            super.setLayoutManager(layout);
        } else {
            throw new IllegalArgumentException("The layout manager must be SlideFlowLayoutManger");
        }
    }

    /**
     * 设置被选中Item监听器
     */
    public void setOnItemSelectedListener(SlideFlowLayoutManger.OnItemSelectedListener listener) {
        // Registers on whichever manager is installed at the time of the call.
        getCoverFlowLayout().setOnItemSelectedListener(listener);
    }


}
