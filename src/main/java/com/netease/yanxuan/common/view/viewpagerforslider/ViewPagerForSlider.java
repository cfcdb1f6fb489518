/*
 * A ViewPager that carries its own tab bar. Each constructor first reads the styled attributes
 * into fields and then builds a SlidingTabLayout from them, in that order, because createTabLayout
 * reads those fields. The bar is added as a decor view at the top, so the pager lays it out apart
 * from the pages, and the bar is linked to this pager. The public tab setters forward to the bar
 * and do nothing when it is null. A DataSetObserver on the current adapter rebuilds the tabs when
 * the adapter's data changes, and an optional ratio can fix the pager's height from its width.
 */
package com.netease.yanxuan.common.view.viewpagerforslider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.core.view.ViewConfigurationCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

import tabview.TabEventListener;
import tabview.TabTitleClickListener;

public class ViewPagerForSlider extends ViewPagerPlus {
    /**
     * Height-to-width factor used in onMeasure. A value of 0 leaves measuring to the pager.
     */
    public float ratio;
    /**
     * Built in createTabLayout and added as a decor child of this pager.
     */
    public SlidingTabLayout slidingTab;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int tabHeight;
    public int tabBottomPadding;
    public int tabStartPadding;
    public int tabEndPadding;
    public int tabMaxWidth;
    public int titleSize;
    public int tabBottomSpacing;
    public int selectedTitleSize;
    public boolean smoothScrollEnabled;
    public ColorStateList tabTextColor;
    public int indicatorHeight;
    public int tabIndicatorPadding;
    public int maxItems;
    public int backgroundRes;
    public int selectedIndicatorColor;
    public float leakRatio;
    public int tabViewType;
    /**
     * The device's scaled paging touch slop, read in createTabLayout.
     */
    public int touchSlop;
    public int tabRightMaskRes;
    public int downArrowRes;
    public int upArrowRes;
    public int titleBgRes;
    /**
     * The adapter that tabObserver is registered on, kept so the observer can be unregistered when
     * the adapter is replaced.
     */
    private PagerAdapter observedAdapter;
    /**
     * Registered only on the adapter held in observedAdapter. onChanged rebuilds the tabs so their
     * titles and count follow that adapter.
     */
    private final DataSetObserver tabObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (slidingTab != null) {
                slidingTab.refreshTabs();
            }
            super.onChanged();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    public ViewPagerForSlider(Context context) {
        super(context);
        readAttributes(context, null);
        createTabLayout();
    }

    public ViewPagerForSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        createTabLayout();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Params of any other type are converted first, so the cast to LayoutParams below holds.
        if (!checkLayoutParams(params)) {
            params = generateLayoutParams(params);
        }
        // Marking the tab bar as decor makes the pager place it by gravity instead of treating it
        // as a page. The addView call in createTabLayout also passes through here, so that bar
        // gets linked to this pager too.
        if (child instanceof SlidingTabLayout) {
            ((LayoutParams) params).isDecor = true;
            ((SlidingTabLayout) child).setViewPager(this);
        }

        super.addView(child, index, params);
    }

    /**
     * Does nothing if either argument is null; otherwise it adds the child as a decor view at the
     * end of the child list.
     */
    public void addDecorView(View child, LayoutParams lp) {
        if (child == null ||lp == null) {
            return;
        }

        lp.isDecor = true;
        addView(child, -1, lp);
    }

    /**
     * Like the other forwarders in this class, it does nothing when slidingTab is null.
     */
    public void setTipVisible(int position, int visible) {
        if (slidingTab != null) {
            slidingTab.setTipVisible(position, visible);
        }
    }

    public void setNavVisibility(int visibility) {
        // Changes only the tab bar's visibility; the pages are left as they are.
        View nav = slidingTab;
        if (nav != null) {
            nav.setVisibility(visibility);
        }
    }

    public void setClickTabSmoothScroll(boolean smoothScrollEnabled) {
        if (slidingTab != null) {
            slidingTab.setClickTabSmoothScroll(smoothScrollEnabled);
        }
    }

    public void setEnableTabScroll(boolean flag){
        if (slidingTab != null) {
            slidingTab.setEnableScroll(flag);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b){
        super.onLayout(changed, l, t, r, b);
    }

    public void setTipText(int position, String text) {
        if (slidingTab != null) {
            slidingTab.setTabTitle(position, text);
        }
    }

    /**
     * Must run after readAttributes, since every value used here comes from the fields that method
     * fills.
     */
    public void createTabLayout(){
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
        // The bar is full width and tabHeight tall, and the TOP gravity decides where the pager
        // places this decor view.
        LayoutParams layoutParams = new LayoutParams();
        layoutParams.height = tabHeight;
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.TOP;

        slidingTab = new SlidingTabLayout(getContext());
        slidingTab.setBackgroundResource(backgroundRes);
        slidingTab.setSelectedIndicatorColors(selectedIndicatorColor);
        // When no text color attribute was given, the bar falls back to a built-in selector.
        if (tabTextColor==null) {
            slidingTab.setTabViewTextColor(getResources().getColorStateList(R.color.selector_txt_color_red_red_gray_33));
        }else {
            slidingTab.setTabViewTextColor(tabTextColor);
        }
        // The bottom padding stays at zero; only the left, top and right padding come from
        // attributes.
        slidingTab.setPadding(paddingLeft, paddingTop, paddingRight, 0);
        slidingTab.setClipToPadding(true);
        slidingTab.setTitleSize(titleSize);
        slidingTab.setIndicatorHeight(indicatorHeight);
        slidingTab.setTabIndicatorPadding(tabIndicatorPadding);
        slidingTab.setMaxItemsOnce(maxItems);
        slidingTab.setTabBottomPadding(tabBottomPadding);
        slidingTab.setLeakRatio(leakRatio);
        slidingTab.setTabViewType(tabViewType);
        slidingTab.setTabHeight(tabHeight);
        slidingTab.setTabRightMask(ResourceUtil.getDrawable2(tabRightMaskRes));

        slidingTab.setFloatWindowUpArrow(ResourceUtil.getDrawable2(upArrowRes));
        slidingTab.setFloatWindowDownArrow(ResourceUtil.getDrawable2(downArrowRes));
        slidingTab.setFloatWindowTitleBg(ResourceUtil.getDrawable2(titleBgRes));
        // Goes through the addView override above, which marks the bar as decor and links it to
        // this pager.
        addView(slidingTab, -1, layoutParams);
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        // The numbers below are indexes into the styled attribute array. Each second argument is
        // the value used when that attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerForSlider);
        try {
            paddingLeft = a.getDimensionPixelSize(15, 0);
            paddingRight = a.getDimensionPixelSize(16, 0);
            tabStartPadding = a.getDimensionPixelSize(5, 0);
            tabEndPadding = a.getDimensionPixelSize(6, 0);
            // Is -1 when the attribute is absent.
            tabMaxWidth = a.getDimensionPixelSize(18, -1);
            paddingTop = a.getDimensionPixelSize(17, 0);
            tabBottomPadding = a.getDimensionPixelSize(14,
                    ResourceUtil.getDimensionPixelSize2(R.dimen.view_pager_tab_bottom));
            tabHeight = a.getDimensionPixelSize(12,
                    ResourceUtil.getDimensionPixelSize2(R.dimen.action_bar_height));
            titleSize = a.getDimensionPixelSize(26,
                    ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_xl));
            // Falls back to tabBottomPadding, so that value must be read first. selectedTitleSize
            // falls back to titleSize in the same way.
            tabBottomSpacing = a.getDimensionPixelSize(20, tabBottomPadding);
            selectedTitleSize = a.getDimensionPixelSize(21, titleSize);
            smoothScrollEnabled = a.getBoolean(22, false);
            tabTextColor = a.getColorStateList(24);
            indicatorHeight = a.getDimensionPixelSize(1,
                    ResourceUtil.getDimensionPixelSize2(R.dimen.view_pager_tab_indicator_height));
            tabIndicatorPadding = a.getDimensionPixelSize(2,
                    ResourceUtil.getDimensionPixelSize2(R.dimen.view_pager_tab_indicator_padding));
            maxItems = a.getInt(4, 5);
            backgroundRes = a.getResourceId(7, R.color.white);
            selectedIndicatorColor = a.getColor(0,
                    ResourceUtil.getColor2(R.color.yx_red));
            leakRatio = a.getFloat(13, 0);
            tabViewType = a.getInteger(27, 0);
            tabRightMaskRes = a.getResourceId(19,R.mipmap.all_sort_mask_right_ic);
            downArrowRes = a.getResourceId(8,R.mipmap.all_arrow_down_ic);
            upArrowRes = a.getResourceId(10,R.mipmap.mainpage_arrow_up_ic);
            titleBgRes = a.getResourceId(9,R.drawable.shape_gray_fa);

        } finally {
            // Runs even if a read throws, so the TypedArray is always given back to the framework.
            a.recycle();
        }
    }

    public void setTabTitleClickListener(TabTitleClickListener listener){
        if(slidingTab!=null){
            slidingTab.setTabTitleClickListener(listener);
        }
    }

    public void setPullDownWindowListener(TabEventListener itemPullDownListener){
        if(slidingTab!=null){
            slidingTab.setPullDownWindowListener(itemPullDownListener);
        }
    }

    public void setDropDownTitlePopupWindows(boolean enablePopupWindow ,String defaultTitle){
        if(slidingTab!=null){
            slidingTab.setDropDownTitlePopupWindows(enablePopupWindow,defaultTitle);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a positive ratio both dimensions become exact: a width of 1080 at ratio 0.5 gives a
        // height of 540. getDefaultSize takes the spec's size for AT_MOST and EXACTLY, and 0 for
        // UNSPECIFIED.
        if (this.ratio > 0.0F) {
            int width = getDefaultSize(0, widthMeasureSpec);
            int height = (int) (width * ratio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        // A negative input clamps to 0, which turns the ratio off. requestLayout makes onMeasure
        // run again with the new value.
        this.ratio = Math.max(0.0F, ratio);
        requestLayout();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter oldAdapter = getAdapter();
        super.setAdapter(adapter);
        // The tabs are rebuilt only when the pager now holds a different adapter than before.
        if (oldAdapter != getAdapter() && slidingTab != null) {
            slidingTab.refreshTabs();
        }
        // One observer is kept on the current adapter only. After this, each notifyDataSetChanged
        // on the adapter rebuilds the tabs.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(tabObserver);
            observedAdapter = null;
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(tabObserver);
            observedAdapter = adapter;
        }
    }

    /**
     * With resetNav the bar is hidden at once as INVISIBLE, so it keeps its space. About 100 ms
     * later it scrolls to the selected tab and fades in over 200 ms, and VISIBLE is set only when
     * the fade ends.
     */
    public void setCurrentItem(final int item, boolean smoothScroll, boolean resetNav) {
        super.setCurrentItem(item, smoothScroll);
        if (resetNav && slidingTab != null){
            slidingTab.setVisibility(View.INVISIBLE);
            slidingTab.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Scrolling before the fade starts means the bar appears already on the new
                    // tab.
                    slidingTab.scrollToSelectedTabIfNeeded();
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(200);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            slidingTab.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    slidingTab.startAnimation(animation);
                }
            }, 100);
        }
    }

    public int getTabHeight() {
        return tabHeight;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public SlidingTabLayout getSlidingTab() {
        return slidingTab;
    }
}
