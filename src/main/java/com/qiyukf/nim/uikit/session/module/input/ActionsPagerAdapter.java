/*
 * Lays the input panel's actions out in a pager, one page per eight actions, building each page's
 * views in instantiateItem and removing them in destroyItem. A page is a vertical LinearLayout of
 * rows. Each row has a weight sum of four and each action cell a weight of one, so every cell
 * takes a quarter of the width, even in a short last row. The page view itself is the pager's key
 * object, which is why isViewFromObject compares by identity.
 */
package com.qiyukf.nim.uikit.session.module.input;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qiyukf.unicorn.api.customization.action.BaseAction;

import java.util.List;

/**
 * The input panel's action buttons, eight to a page (two rows of four); a tap runs the action.
 */
public class ActionsPagerAdapter extends PagerAdapter {

    private static final int COLUMNS = 4;
    /**
     * Two rows of four; getCount and the slice taken in instantiateItem both step by this number.
     */
    private static final int PER_PAGE = COLUMNS * 2;

    private final List<BaseAction> actions;

    /**
     * The pages size themselves to the pager (viewPager) that shows them.
     */
    public ActionsPagerAdapter(ViewPager viewPager, List<BaseAction> actions) {
        this.actions = actions;
    }

    @Override
    public int getCount() {
        // Ceiling division: 10 actions give (10 + 7) / 8 = 2 pages, 8 actions give 1, and an empty
        // list gives 0.
        return (actions.size() + PER_PAGE - 1) / PER_PAGE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(container.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        // Each item is a quarter of its row and a finger's height.
        int height = (int) (72 * container.getResources().getDisplayMetrics().density);
        // For 10 actions, page 1 runs from index 8 up to min(10, 16) = 10, so the last page holds
        // only what is left.
        int end = Math.min(actions.size(), (position + 1) * PER_PAGE);
        for (int i = position * PER_PAGE; i < end; i++) {
            // Each page starts at a multiple of eight, so rows begin at indexes 0, 4, 8, ... and
            // row is already set when each cell is added.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(container.getContext());
                row.setWeightSum(COLUMNS);
                page.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            final BaseAction action = actions.get(i);
            LinearLayout item = new LinearLayout(container.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(container.getContext());
            icon.setImageResource(action.getIconResId());
            TextView title = new TextView(container.getContext());
            title.setText(action.getTitleId());
            title.setGravity(Gravity.CENTER);
            item.addView(icon);
            item.addView(title);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick();
                }
            });
            // Width 0 with weight 1 lets the row's weight sum of four split the width into equal
            // quarters.
            row.addView(item, new LinearLayout.LayoutParams(0, height, 1));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
