/*
 * Shows a horizontal row of address-level tabs, keeps the full text picked for each level, and
 * slides an indicator between tabs when one is selected. onLayout stores, for each shown tab, the
 * start and end x of its indicator span in a Point (x = start, y = end). setCurrentPosition
 * compares the widths of the old and new tabs and animates one edge with a ValueAnimator.
 * IndicatorAnimator then derives the other edge, so the span stretches or shrinks to the new tab's
 * width. dispatchDraw draws the animated edges during a slide and otherwise snaps to the current
 * tab's stored span.
 */
package com.netease.yanxuan.module.address.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

import shape.paint.PaintedRect;
import app.confirm.ui.TabSelectListener;

/**
 * 地址选择器
 */
public class TabView extends LinearLayout {
    /**
     * Default labels for the four levels, used when the layout supplies no tab texts.
     */
    public static final String[] LEVEL_NAMES = {"省", "市", "区县", "街道"};
    public static boolean defaultEnabled = true;
    /**
     * Labels shown on unfilled tabs; setTabText compares against them to decide the enabled state,
     * and resetTabsFrom restores them.
     */
    public CharSequence[] defaultTabTexts = LEVEL_NAMES;
    // Tab文字相关theme
    public TextView[] tabViews;
    /**
     * Holds the full, untruncated text for each of the four levels, while the tab may display a
     * shortened form.
     */
    public String[] tabTexts;      // 用户选择文本
    public float textSize;
    public int selectedColor;
    public int normalColor;
    // Tab文字内间距
    public int paddingHorizontal = 0;
    public int paddingVertical = 0;
    // tab_bottom
    public int paddingBottom = 0;
    // tab文字对齐
    public int gravity;
    // Tab间间距
    public int tabSpacing;
    /**
     * A tabWidth or tabHeight of 0 makes the tab wrap its content.
     */
    public int tabWidth;
    public int tabHeight;
    // 选项卡位置及移动方向
    public int currentPosition = 0;
    public int moveDirection;  // 由起止选项卡宽度比较得出: 4 或 8; 12: 宽度相同
    // Animator
    public ValueAnimator slideAnimator;
    /**
     * One listener instance is reused for every slide; prepareAnimation must run before the
     * animator starts so its from/to and ratio match the new move.
     */
    public IndicatorAnimator animatorListener;
    // 动画状态记录: moveDirection 与移动方向(2: 向右; 1: 向左)的组合
    public int animationState;
    // Indicator相关theme
    public PaintedRect indicatorDrawer;
    /**
     * Passed, together with the measured height, to PaintedRect when it is first built in
     * onLayout.
     */
    public int indicatorSize;
    public int indicatorColor = Color.BLACK;
    /**
     * Start edge of the indicator as a horizontal pixel offset; indicatorY is the end edge, also
     * horizontal and not a vertical coordinate.
     */
    public int indicatorX;
    public int indicatorY;
    // 选项卡点位记录
    public Point[] tabPoints;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Four empty slots, so getTabText returns "" for levels not chosen yet.
        tabTexts = new String[]{"", "", "", ""};
        // Attributes must be read before initTabs, because the tab count, labels, colours, padding
        // and sizes all come from them.
        readAttributes(context, attrs);
        initTabs();
    }

    /**
     * 显示全部选项卡
     */
    public void showAllTabs() {
        for (TextView t : tabViews) {
            t.setVisibility(VISIBLE);
        }
    }

    /**
     * Leaves only the province tab; the other three become GONE, so onLayout also skips their
     * indicator spans.
     */
    public void showOnlyProvince() {
        tabViews[0].setVisibility(VISIBLE);
        tabViews[2].setVisibility(GONE);
        tabViews[1].setVisibility(GONE);
        tabViews[3].setVisibility(GONE);
    }

    /**
     * Shows tabs 0 and 2 and hides tab 1 only when cityOnly is true; tab 3 keeps its current
     * visibility.
     */
    public void showTabsWithCity(boolean cityOnly) {
        tabViews[0].setVisibility(VISIBLE);
        tabViews[2].setVisibility(VISIBLE);
        tabViews[1].setVisibility(cityOnly ? GONE : VISIBLE);
    }

    /**
     * 显示index的下一个选项卡，并隐藏其后的选项卡
     */
    public void showTabsAfter(int index) {
        // Acts only for index 0 or 1. For index 1, tab 2 becomes VISIBLE and tab 3 INVISIBLE, so
        // it keeps its space in the row; index 2 or higher changes nothing.
        if (index < 2 && (index + 1 < tabViews.length)) {
            tabViews[index + 1].setVisibility(VISIBLE);
            for (int t = index + 2; t < tabViews.length; t++) {
                tabViews[t].setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * 判断是否显示四级地址
     */
    public boolean isTownVisible() {
        // INVISIBLE counts as not shown here.
        return tabViews[3].getVisibility() == VISIBLE;
    }

    /**
     * 选中下一个选项卡
     */
    public void selectNext() {
        setCurrentPosition(currentPosition + 1);
    }

    /**
     * 设置市级选项卡显示
     */
    public void setCityVisible(boolean visible) {
        tabViews[1].setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置区县选项卡显示
     */
    public void setDistrictVisible(boolean visible) {
        tabViews[2].setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置街道/乡镇选项卡显示
     */
    public void setTownVisible(boolean visible) {
        tabViews[3].setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 获取本次选择的市名称
     */
    public String getCity() {
        return getTabText(1);
    }

    /**
     * 返回当前tab的位置
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * 获取本次选择的地区名称
     */
    public String getDistrict() {
        return getTabText(2);
    }

    /**
     * 获取本次选择的省名称
     */
    public String getProvince() {
        return getTabText(0);
    }

    /**
     * 返回本次选择的街道名称
     */
    public String getTown() {
        // Returns "" whenever the street tab is GONE or INVISIBLE, even if a text is stored for
        // it.
        return tabViews[3].getVisibility() == VISIBLE ? getTabText(3) : "";
    }


    /**
     * 将选择定位于第position个位置，并设置动画
     */
    public void setCurrentPosition(final int position) {
        setCurrentPosition(position, 500);
    }

    /**
     * 将选择定位于第position个位置，不使用动画
     */
    public void setCurrentPositionWithoutAnim(final int position) {
        // A duration of 0 makes the animator jump straight to its end value, so the indicator
        // lands on the tab on the next frame.
        setCurrentPosition(position, 0);
    }

    /**
     * @param position 当前要改变的位置
     */
    public void setCurrentPosition(final int position, final int animationDtu) {
        // Ignores out-of-range positions, the current tab, and calls made while a slide runs; the
        // check sees currentPosition before any pending runnable has updated it.
        if (position < 0 || position > 3 || currentPosition == position || slideAnimator.isRunning()) {
            return;
        }

        // Enabling switches the tab to the enabled colour of its ColorStateList.
        tabViews[position].setEnabled(true);

        // The listener hears of the selection at once, before the indicator moves.
        if (null != pageSelectedListener) {
            pageSelectedListener.onTabSelected(position);
        }

        // Deferred to the message queue so the measured widths and the tabPoints from layout are
        // available when the slide is set up.
        post(new Runnable() {
            @Override
            public void run() {
                // The value is 2 when moving right to a higher index and 1 when moving left.
                int direction = position > getPositionOf(TabView.this) ? 2 : 1;
                if (direction == 1) {
                    updateDirectionForwardOf(TabView.this, getPositionOf(TabView.this), position);
                } else {
                    updateDirectionBackwardOf(TabView.this, getPositionOf(TabView.this), position);
                }
                // Example: moving right toward a wider tab gives moveDirection 4, so
                // animationState is 2|4 = 6.
                animationState = direction | moveDirection;
                // Must follow the direction update, because prepareAnimation reads moveDirection
                // to choose which edge gives the distance.
                animatorListener.prepareAnimation(getPositionOf(TabView.this), position);
                // For 4 and 12 the start edge (Point.x) is animated and for 8 the end edge
                // (Point.y); the other edge is computed in onAnimationUpdate.
                switch (moveDirection) {
                    case 4:
                    case 12:
                        slideAnimator.setIntValues(getTabPoints(TabView.this)[getPositionOf(TabView.this)].x, getTabPoints(TabView.this)[position].x);
                        break;
                    case 8:
                        slideAnimator.setIntValues(getTabPoints(TabView.this)[getPositionOf(TabView.this)].y, getTabPoints(TabView.this)[position].y);
                        break;
                }


                // currentPosition changes only here, inside the posted runnable, so
                // getCurrentPosition returns the old tab until it has run.
                setPositionOf(TabView.this, position);

                slideAnimator.setDuration(animationDtu);
                slideAnimator.start();
            }
        });
        // Redraws right away; during the slide, redraws come from onAnimationUpdate.
        invalidate();
    }

    /**
     * 根据Index更新Tab文字
     */
    public void setTabText(String text) {
        setTabText(currentPosition, text);
    }

    /**
     * 设置特定选项卡的文本
     *
     * @param position 选项卡索引
     * @param text     待设定的文本
     */
    public void setTabText(int position, String text) {
        if (position < 0 || position > 3) {
            return;
        }
        // The full text is stored even when a shortened form is displayed.
        tabTexts[position] = text;

        String dispText = text;
        CharSequence defaultText = defaultTabTexts[position];
        // Texts over six characters show their first five characters plus "...", so a
        // seven-character name is displayed as eight characters.
        if (dispText.length() > 6) {
            dispText = (String) TextUtils.concat(dispText.substring(0, 5), "...");
        }
        tabViews[position].setText(dispText);
        // A tab is disabled only while it displays its default label, so it keeps the disabled
        // colour until a real choice is shown.
        tabViews[position].setEnabled(!TextUtils.equals(dispText, defaultText));
    }

    /**
     * 设置国内地区文字
     */
    public void setDomesticTabText(int currentPosition, String cityText, String districtText, String townText) {
        // The parameter shadows the field. Only tabs after the given level get new display text,
        // and tabTexts is untouched, so the getters still return the stored values. Example: 1
        // updates district and, unless GONE, street, and leaves city alone.
        if (currentPosition < 1) {
            tabViews[1].setText(cityText);
        }
        if (currentPosition < 2) {
            tabViews[2].setText(districtText);
        }
        if (currentPosition < 3 && tabViews[3].getVisibility() != GONE) {
            tabViews[3].setText(townText);
        }
    }

    /**
     * 重置选项卡文本
     *
     * @param position 从第 position +1个选项卡开始重置
     */
    public void resetTabsFrom(int position) {
        // Example: resetTabsFrom(0) clears city, district and street and restores their labels;
        // resetTabsFrom(-1) resets all four and leaves only the province tab enabled.
        clearTextsFrom(position + 1);
        for (int i = position + 1; i <= 3; i++) {
            // i == 0 holds only when position is -1.
            tabViews[i].setEnabled(i == 0);
            tabViews[i].setText(defaultTabTexts[i]);
        }
    }

    public final void clearTextsFrom(int from) {
        // The fixed upper bound 3 matches the four-slot tabTexts array.
        for (int i = from; i <= 3; i++) {
            tabTexts[i] = "";
        }
    }

    /**
     * 根据当前TabIndex获取文本
     */
    public String getTabText(int index) {
        if (index < 0 || index > 3) {
            return "";
        }

        return tabTexts[index];
    }

    /**
     * 属性集合读取
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        // The numeric indices are positions in the AddressPicker styleable array, and each default
        // applies when that attribute is absent; the TypedArray is recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddressPicker);
        tabSpacing = a.getDimensionPixelSize(8, 20);
        // Falls back to LEVEL_NAMES when no text array is set or it is empty.
        defaultTabTexts = isEmptyTexts(a.getTextArray(10)) ? LEVEL_NAMES : a.getTextArray(10);
        tabWidth = a.getDimensionPixelSize(12, 0);
        tabHeight = a.getDimensionPixelSize(2, 0);
        // The default 12 is in pixels, and createTabView applies it as a pixel size.
        textSize = a.getDimensionPixelSize(11, 12);
        selectedColor = a.getColor(9, Color.BLACK);
        normalColor = a.getColor(1, Color.BLACK);
        paddingHorizontal = a.getDimensionPixelSize(3, 0);
        paddingVertical = a.getDimensionPixelSize(4, 0);
        indicatorSize = a.getDimensionPixelSize(6, 10);
        indicatorColor = a.getColor(5, Color.BLACK);
        gravity = a.getInt(0, Gravity.CENTER);
        paddingBottom = a.getDimensionPixelSize(7, 0);
        a.recycle();
    }

    /**
     * 判断字符队列是否为空
     */
    public final boolean isEmptyTexts(CharSequence[] texts) {
        return texts == null || texts.length == 0;
    }

    /**
     * 初始化Tab布局
     */
    public void initTabs() {
        // Creates one tab per label, but other methods address tabs 0 to 3 directly, so four
        // labels are expected.
        tabViews = new TextView[defaultTabTexts.length];
        tabPoints = new Point[defaultTabTexts.length];
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i] = createTabView(i, defaultTabTexts[i]);
            // The first tab has no left margin and each later tab is pushed right by tabSpacing,
            // which onLayout mirrors when it advances dx.
            addView(tabViews[i], createTabLayoutParams(i == 0 ? 0 : tabSpacing));
            tabPoints[i] = new Point();
        }

        // The listener must exist before initAnimator registers it.
        animatorListener = new IndicatorAnimator();
        initAnimator();
    }

    /**
     * 初始化动画监听器
     */
    public final void initAnimator() {
        // Placeholder 0-to-0 values; setCurrentPosition sets the real start and end before each
        // start.
        slideAnimator = ValueAnimator.ofInt(0, 0);
        slideAnimator.addUpdateListener(animatorListener);
        slideAnimator.setDuration(500);
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * 创建Tab布局参数
     */
    public final LinearLayout.LayoutParams createTabLayoutParams(int gap) {
        LayoutParams leftParams = new LayoutParams(tabWidth == 0 ? LayoutParams.WRAP_CONTENT : tabWidth,
                tabHeight == 0 ? LayoutParams.WRAP_CONTENT : tabHeight);
        leftParams.leftMargin = gap;
        return leftParams;
    }

    /**
     * 创建TabView控件
     */
    public final TextView createTabView(final int index, CharSequence tabText) {
        TextView tab = new TextView(getContext());
        tab.setTextColor(createTextColor(normalColor, selectedColor));
        tab.setText(tabText);
        tab.setGravity(gravity);
        // Only the first tab starts enabled.
        tab.setEnabled(index == 0);
        tab.setPadding(paddingHorizontal, 0, paddingHorizontal, paddingBottom);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a tab slides the indicator to it with the 500 ms animation.
                setCurrentPosition(index);
            }
        });
        tab.setSingleLine(true);
        return tab;
    }

    /**
     * 创建Tab颜色状态
     */
    public final ColorStateList createTextColor(int normalColor, int selectColor) {
        // Enabled tabs get normalColor; the empty state set matches every other state, so disabled
        // tabs get selectColor. The order matters because ColorStateList uses the first matching
        // set.
        int[][] stateList = new int[][]{{android.R.attr.state_enabled}, new int[0]};
        return new ColorStateList(stateList, new int[]{normalColor, selectColor});
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (tabPoints == null) {
            tabPoints = new Point[tabViews.length];
        }
        // dx is where the first indicator span begins: the text start after paddingHorizontal,
        // moved left by paddingVertical.
        int dx = getPaddingLeft() + paddingHorizontal - paddingVertical;
        for (int i = 0; i < tabViews.length; i++) {
            if (tabViews[i].getVisibility() == GONE) {
                continue;
            }
            // Example: dx 10, width 100, paddingHorizontal 8 and paddingVertical 2 give y = 10 +
            // 100 - 16 + 4 = 98, so the span covers the text plus 2 px on each side.
            tabPoints[i].set(dx, dx + tabViews[i].getMeasuredWidth() - (paddingHorizontal << 1) + (paddingVertical << 1));
            // Net advance is the tab width plus tabSpacing, the next tab's left margin, so dx
            // lands on the next span start. GONE tabs are skipped and keep their old points.
            dx += tabViews[i].getMeasuredWidth() - paddingHorizontal + (i == tabViews.length - 1 ? 0 : (tabSpacing + paddingHorizontal));
        }
        // Built once at first layout, so later changes to indicatorColor, indicatorSize or the
        // height don't reach it.
        if (indicatorDrawer == null) {
            indicatorDrawer = new PaintedRect(indicatorColor, indicatorSize, getMeasuredHeight());
        }
    }

    public TabSelectListener pageSelectedListener;

    public void setOnPageSelectedListener(TabSelectListener listener) {
        this.pageSelectedListener = listener;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // While no slide runs, the indicator snaps to the stored span of the current tab, so it
        // also follows relayouts.
        if (!slideAnimator.isRunning()) {
            indicatorX = tabPoints[currentPosition].x;
            indicatorY = tabPoints[currentPosition].y;
        }
        // Drawn after the children, so the indicator appears over the tabs.
        indicatorDrawer.drawRect(canvas, indicatorX, indicatorY);
    }

    /**
     * Computes the non-animated edge for each frame so the span's width changes linearly from the
     * old tab's width to the new one's.
     */
    public class IndicatorAnimator implements ValueAnimator.AnimatorUpdateListener {
        public int fromPosition;
        public int toPosition;
        public int distance;
        public float ratio;

        /**
         * 更新动画信息
         */
        public void prepareAnimation(int from, int to) {
            this.fromPosition = from;
            this.toPosition = to;
            // Distance along whichever edge is animated: start edges for 4 and 12, end edges for
            // 8.
            this.distance = Math.abs(moveDirection == 4 || moveDirection == 12 ? (tabPoints[from].x - tabPoints[to].x) : (tabPoints[from].y - tabPoints[to].y));
            int offset1 = computeOffset(tabViews[from].getMeasuredWidth());
            int offset2 = computeOffset(tabViews[to].getMeasuredWidth());
            // Gives the width change per pixel of travel. Example: offsets 40 and 60 with start
            // edges 10 and 70 give a distance of 60 and a ratio of 20/60.
            ratio = Math.abs(offset1 - offset2) * 1.0f / distance;

        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            switch (animationState) {
                case 6:
                    // State 6 is a rightward move toward a wider tab. With the numbers above, at x
                    // = 40 the end edge is 40 + 40 + 30 × 1/3 = 90, and at x = 70 it is 130 = 70 +
                    // 60.
                    indicatorX = (int) animation.getAnimatedValue();
                    indicatorY = indicatorX + computeOffset(tabViews[fromPosition].getMeasuredWidth()) +
                            (int) ((indicatorX - tabPoints[fromPosition].x) * ratio);
                    break;
                case 5:
                    // State 5 is a leftward move toward a narrower tab, so the width shrinks as
                    // the start edge moves.
                    indicatorX = (int) animation.getAnimatedValue();
                    indicatorY = indicatorX + computeOffset(tabViews[fromPosition].getMeasuredWidth()) -
                            (int) ((tabPoints[fromPosition].x - indicatorX) * ratio);
                    break;
                case 10:
                    // State 10 is a rightward move toward a narrower tab; the end edge is animated
                    // and the start edge catches up.
                    indicatorY = (int) animation.getAnimatedValue();
                    indicatorX = indicatorY - computeOffset(tabViews[fromPosition].getMeasuredWidth()) +
                            (int) ((indicatorY - tabPoints[fromPosition].y) * ratio);
                    break;
                case 9:
                    // State 9 is a leftward move toward a wider tab; the end edge is animated and
                    // the start edge runs ahead, widening the span.
                    indicatorY = (int) animation.getAnimatedValue();
                    indicatorX = indicatorY - computeOffset(tabViews[fromPosition].getMeasuredWidth()) -
                            (int) ((tabPoints[fromPosition].y - indicatorY) * ratio);
                    break;
                case 13:
                case 14:
                    // For 13 and 14 the widths are equal, so the span keeps the target tab's width
                    // and only shifts.
                    indicatorX = (int) animation.getAnimatedValue();
                    indicatorY = indicatorX + computeOffset(tabViews[toPosition].getMeasuredWidth());
                    break;
            }
            // Each frame triggers a redraw, and dispatchDraw then uses the edges set here.
            invalidate();
        }

        public int computeOffset(int viewWidth) {
            // Span width for a tab: its width without the horizontal padding, plus paddingVertical
            // on each side.
            return viewWidth - (paddingHorizontal << 1) + (paddingVertical << 1);
        }

    }

    /**
     * 根据动画变化的方向反向，及移动的来源位置，移动的目标位置
     */
    public final void updateDirectionForward(int from, int to) {
        // The local names are swapped: fromWidth holds the target tab's width and toWidth the
        // source's. The result is 4 when the source is wider, 8 when it is narrower and 12 when
        // equal; setCurrentPosition calls this for leftward moves.
        int fromWidth = tabViews[to].getMeasuredWidth();
        int toWidth = tabViews[from].getMeasuredWidth();
        if (toWidth > fromWidth) {              // 大 -> 小
            moveDirection = 4;
        } else if (toWidth < fromWidth) {       // 小 -> 大
            moveDirection = 8;
        } else {
            moveDirection = 12;
        }
    }

    /**
     * 根据动画变化的方向反向，及移动的来源位置，移动的目标位置
     */
    public final void updateDirectionBackward(int from, int to) {
        // Mirror of updateDirectionForward, used for rightward moves: 8 when the source is wider,
        // 4 when it is narrower, 12 when equal.
        int fromWidth = tabViews[to].getMeasuredWidth();
        int toWidth = tabViews[from].getMeasuredWidth();
        if (toWidth > fromWidth) {              // 大 -> 小
            moveDirection = 8;
        } else if (toWidth < fromWidth) {       // 小 -> 大
            moveDirection = 4;
        } else {
            moveDirection = 12;
        }
    }


    /* ====================================================================== */
    /*
        以下为访问函数及获取成员函数的模拟函数
     */
    public static int getPositionOf(TabView instance) {
        // Static accessors over the fields, used by the posted runnable in setCurrentPosition;
        // each setter returns the value it assigns.
        return instance.currentPosition;
    }

    public static int getIndicatorX(TabView instance) {
        return instance.indicatorX;
    }

    public static int setIndicatorX(TabView instance, int value) {
        return instance.indicatorX = value;
    }

    public static int setPositionOf(TabView instance, int value) {
        return instance.currentPosition = value;
    }

    public static int getIndicatorY(TabView instance) {
        return instance.indicatorY;
    }

    public static int setIndicatorY(TabView instance, int value) {
        return instance.indicatorY = value;
    }

    public static int getPaddingHorizontal(TabView instance) {
        return instance.paddingHorizontal;
    }

    public static int getPaddingVertical(TabView instance) {
        return instance.paddingVertical;
    }

    public static void updateDirectionForwardOf(TabView instance, int from, int to) {
        instance.updateDirectionForward(from, to);
    }

    public static void updateDirectionBackwardOf(TabView instance, int from, int to) {
        instance.updateDirectionBackward(from, to);
    }

    public static int getAnimationState(TabView instance) {
        return instance.animationState;
    }

    public static int setAnimationState(TabView instance, int value) {
        return instance.animationState = value;
    }

    public static int getMoveDirection(TabView instance) {
        return instance.moveDirection;
    }

    public static IndicatorAnimator getAnimatorListener(TabView instance) {
        return instance.animatorListener;
    }

    public static Point[] getTabPoints(TabView instance) {
        return instance.tabPoints;
    }

    public static ValueAnimator getSlideAnimator(TabView instance) {
        return instance.slideAnimator;
    }

    public static TextView[] getTabViews(TabView instance) {
        return instance.tabViews;
    }
}
