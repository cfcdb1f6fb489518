package com.qiyukf.nim.uikit.session.module.input;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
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
    private static final int PER_PAGE = COLUMNS * 2;

    private final ViewPager viewPager;
    private final List<BaseAction> actions;

    public ActionsPagerAdapter(ViewPager viewPager, List<BaseAction> actions) {
        this.viewPager = viewPager;
        this.actions = actions;
    }

    @Override
    public int getCount() {
        return (actions.size() + PER_PAGE - 1) / PER_PAGE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridLayout grid = new GridLayout(container.getContext());
        grid.setColumnCount(COLUMNS);
        // Each item is a quarter of the page's (or the window's) width and a finger's height.
        int width = (viewPager.getWidth() > 0 ? viewPager.getWidth()
                : container.getResources().getDisplayMetrics().widthPixels) / COLUMNS;
        int height = (int) (72 * container.getResources().getDisplayMetrics().density);
        int end = Math.min(actions.size(), (position + 1) * PER_PAGE);
        for (int i = position * PER_PAGE; i < end; i++) {
            final BaseAction action = actions.get(i);
            LinearLayout item = new LinearLayout(container.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setMinimumHeight(height);
            ImageView icon = new ImageView(container.getContext());
            icon.setImageResource(action.getIconResId());
            TextView title = new TextView(container.getContext());
            title.setText(action.getTitleId());
            item.addView(icon);
            item.addView(title);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick();
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = width;
            grid.addView(item, params);
        }
        container.addView(grid);
        return grid;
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
