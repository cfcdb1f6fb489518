/*
 * Builds a horizontally scrolling row of fixed-size radio tabs from a list of CategoryL1SimpleVO.
 * initView puts a single horizontal RadioGroup inside the scroll view. setTabs clears that group
 * and adds one button per tab, giving each button its list index as its view id, which is how the
 * checked listener finds its tab. A click reports to ClickHookAspect and then checks the button;
 * RadioGroup unchecks the others, and the newly checked button tells TabSelectedListener its index
 * and tab id. Horizontal scroll offsets go to ScrollListener. setTabs must run before
 * setCheckedView or any tab event.
 */
package com.netease.yanxuan.module.home.newItem.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;

import app.util.ResourceUtil;

import java.util.List;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import app.track.ClickHookAspect;

public class LatestTabBar extends HorizontalScrollView {

    /**
     * Every tab has the same fixed size: 28dp high and 80dp wide.
     */
    public static final int TAB_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.size_28dp);
    public static final int TAB_WIDTH = ResourceUtil.getDimensionPixelSize(R.dimen.size_80dp);

    public RadioGroup radioGroup;

    public TabSelectedListener tabSelectedListener;
    public ScrollListener scrollListener;

    /**
     * Replaced on each setTabs call; the checked listener looks tabs up here by button id.
     */
    public List<CategoryL1SimpleVO> tabs;

    public LatestTabBar(Context context) {
        super(context);
        initView(context);
    }

    public LatestTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LatestTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * tabs must be non-null; an empty list leaves an empty group, and buttons get ids 0 to size -
     * 1.
     */
    public void setTabs(List<CategoryL1SimpleVO> tabs) {
        radioGroup.removeAllViews();
        this.tabs = tabs;
        int tabSize = tabs.size();
        for (int index = 0; index < tabSize; index++) {
            CategoryL1SimpleVO tabItem = tabs.get(index);
            RadioButton tabButton = createTabButton(index, tabSize);
            // The id equals the list index, and RadioGroup also uses it for mutual exclusion.
            tabButton.setId(index);
            tabButton.setText(tabItem.name);
        }
    }

    public final void initView(Context context) {
        radioGroup = new RadioGroup(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        // HorizontalScrollView accepts one child, and the RadioGroup holds all the tabs.
        this.setHorizontalScrollBarEnabled(false);
        this.addView(radioGroup, layoutParams);
    }

    public final RadioButton createTabButton(final int index, int tabSize) {
        final RadioButton tabButton = new RadioButton(getContext());
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(TAB_WIDTH, TAB_HEIGHT);
        // With 3 tabs, indexes 0 and 1 get a 12dp right margin and index 2 gets 10dp; index 0 also
        // gets a 10dp left margin, so both ends have 10dp. With a single tab, index 0 is not below
        // 0, so it gets 10dp on both sides.
        params.rightMargin = ResourceUtil.getDimensionPixelSize(index < tabSize - 1 ? R.dimen.size_12dp : R.dimen.size_10dp);
        if (index == 0) {
            params.leftMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
        }
        tabButton.setGravity(Gravity.CENTER);
        // A drawable over a null bitmap replaces the radio circle, so only the background selector
        // shows the checked state.
        tabButton.setButtonDrawable(new BitmapDrawable((Bitmap) null));
        tabButton.setTextColor(getResources().getColorStateList(R.color.selector_radio_checked_color));
        tabButton.setBackgroundResource(R.drawable.selector_radio_checked_btn_bg);
        tabButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tabButton.setOnClickListener(new TabClickListener(tabButton));
        tabButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the id instead of the captured index, so it follows the id assigned in
                // setTabs.
                int index = tabButton.getId();
                tabButton.setChecked(isChecked);
                CategoryL1SimpleVO tab = tabs.get(index);
                // Fires only on check, not on uncheck, so a tab switch notifies once, for the new
                // tab.
                if (tabSelectedListener != null && isChecked) {
                    tabSelectedListener.onSelected(index, tab.id);
                }
            }
        });
        radioGroup.addView(tabButton, params);
        return tabButton;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollX(l);
        }
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setTabSelectedListener(TabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    /**
     * clearCheck unchecks the current tab without notifying; checking the child then fires
     * onSelected. itemPosition must lie within 0 to tab count - 1.
     */
    public void setCheckedView(int itemPosition){
        radioGroup.clearCheck();
        ((RadioButton)radioGroup.getChildAt(itemPosition)).setChecked(true);
    }

    // Checks its tab when clicked, reporting the click to the click-tracking aspect first
    private static class TabClickListener implements View.OnClickListener {

        /**
         * Set in the static initializer below before any click can use it.
         */
        public static JoinPoint.StaticPart onClickStaticPart;

        static {
            initJoinPoints();
        }

        private final RadioButton tabButton;

        TabClickListener(RadioButton tabButton) {
            this.tabButton = tabButton;
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                ClickHookAspect.getInstance().onClick(joinPoint);
                // Checking the button triggers RadioGroup exclusion and the onCheckedChanged
                // listener set in createTabButton.
                tabButton.setChecked(true);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        public static void initJoinPoints() {
            Factory factory = new Factory("LatestTabBar.java", TabClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.newItem.view.LatestTabBar$1",
                            "android.view.View", "v", "", "void"), 106);
        }

        /**
         * Rethrows the original throwable without wrapping it; the cast is erased.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Receives the button index and the id of the matching tab.
     */
    public interface TabSelectedListener {

        void onSelected(int index, long typeId);
    }

    public interface ScrollListener {

        void onScrollX(int l);
    }
}
