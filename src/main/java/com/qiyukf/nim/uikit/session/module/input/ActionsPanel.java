/*
 * Fills a ViewPager with pages of actions and keeps a row of dot images in step with the current
 * page. init gives the pager an ActionsPagerAdapter and then attaches a listener that redraws the
 * dots on each page selection. The dots for page 0 are drawn straight away, so the indicator is
 * correct before any swipe.
 */
package com.qiyukf.nim.uikit.session.module.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.customization.action.BaseAction;

import java.util.List;

public class ActionsPanel {

    public static void init(View content, List<BaseAction> actions) {
        ViewPager viewPager = content.findViewById(R.id.viewPager);
        ViewGroup pageIndicator = content.findViewById(R.id.actions_page_indicator);
        ActionsPagerAdapter pagerAdapter = new ActionsPagerAdapter(viewPager, actions);
        viewPager.setAdapter(pagerAdapter);

        // The page count is read once here as a plain int, and the listener keeps using that
        // captured value, so the number of dots does not follow later changes in the adapter.
        initPageListener(pageIndicator, pagerAdapter.getCount(), viewPager);
    }

    private static void initPageListener(ViewGroup indicator, int count, ViewPager viewPager) {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setIndicator(indicator, count, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setIndicator(indicator, count, 0);
    }

    private static void setIndicator(ViewGroup indicatorLayout, int count, int position) {
        // With zero or one page there is nothing to switch between, so the indicator row is
        // emptied and taken out of the layout.
        if (count <= 1) {
            indicatorLayout.removeAllViews();
            indicatorLayout.setVisibility(View.GONE);
            return;
        }

        // Every call rebuilds all dots from scratch instead of updating the old ones. For example,
        // count 3 and position 1 give unselected, selected, unselected dots, each with a 2dp
        // margin on the left and right.
        indicatorLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int px2dpH = ScreenUtils.dp2px(2);
        int px2dpW = ScreenUtils.dp2px(2);
        layoutParams.setMargins(px2dpH, 0, px2dpW, 0);
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(indicatorLayout.getContext());
            // Ids are the plain indexes 0 to count-1, so they only tell dots apart within this
            // row.
            image.setId(i);
            if (i == position) {
                image.setBackgroundResource(R.drawable.ysf_moon_page_selected);
            } else {
                image.setBackgroundResource(R.drawable.ysf_moon_page_unselected);
            }
            indicatorLayout.addView(image, layoutParams);
        }
    }
}
