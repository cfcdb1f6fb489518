/*
 * Shows level-one categories as a grid of tabs, three per row, inside the scroll view inflated
 * from the popup layout. setCategories copies the list, keeps selectedIndex in range and rebuilds
 * everything through populateTabs. The selection lives in two places that must stay in step:
 * selectedIndex, and the selected state of the TextView held in tabViews at that same index.
 * setTabSelected and setItemSelectedView restyle tabs through those references, while a tab click
 * moves the selection itself and then reports the category and its index to itemClickListener.
 */
package com.netease.yanxuan.module.category.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;

import category3.CategoryClickListener;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 分类tab弹出pop
 */
public class CategoryPopupView extends FrameLayout {

    public ScrollView scrollView;

    public LinearLayout contentLayout;

    public List<CategoryL1SimpleVO> categories = new ArrayList<>();

    public int selectedIndex = 0;

    /**
     * Set once, when the class loads, from dimension resources, so every instance shares the same
     * tab size.
     */
    public static final int tabWidth;

    public static final int tabHeight;

    public static final int tabRightMargin;

    public CategoryClickListener itemClickListener;

    /**
     * Entry i belongs to category i; as weak references, an entry may come back null, which
     * setTabSelected treats as nothing to restyle.
     */
    public List<WeakReference<TextView>> tabViews = new ArrayList<>();

    static {
        tabWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_90dp);
        tabHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_28dp);
        // Screen width minus a 70dp allowance and three tab widths, halved so the two gaps between
        // three tabs are equal; e.g. screen 1080px, 70dp = 210px, tab 270px gives (1080 - (210 +
        // 810)) / 2 = 30px.
        tabRightMargin = (ScreenUtils2.getScreenWidth() - (ResourceUtil.getDimensionPixelSize2(R.dimen.size_70dp) + 3 * tabWidth)) / 2;
    }

    public CategoryPopupView(Context context) {
        this(context, null);
    }

    public CategoryPopupView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryPopupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = layoutInflater.inflate(R.layout.view_category_popup_view, this);
        contentLayout = view.findViewById(R.id.content_view);
        scrollView = view.findViewById(R.id.scrollView);
    }

    public final TextView createTabView(int index) {
        TextView tabView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabWidth, tabHeight);
        params.bottomMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp);
        // Callers pass a 1-based index, so positions 1 and 2 in a row get the right margin and
        // position 3 (index % 3 == 0) does not; e.g. category i = 2 is passed as 3 and ends its
        // row with no margin.
        if (index % 3 != 0) {
            params.rightMargin = tabRightMargin;
        }
        tabView.setGravity(Gravity.CENTER);
        tabView.setBackgroundResource(R.drawable.selector_grey_red_bg);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        tabView.setLayoutParams(params);
        return tabView;
    }

    /**
     * 刷新分类
     */
    public void populateTabs() {
        // tabViews is cleared together with the views so its indexes keep matching the new
        // category list.
        if (contentLayout.getChildCount() > 0) {
            contentLayout.removeAllViews();
            tabViews.clear();
        }
        int len = categories.size();
        int count = 0;
        LinearLayout oneLineLayout = null;
        // i is advanced inside the body, not in the loop header, so the same check can decide
        // whether the current row is finished.
        for (int i = 0; i < len; ) {
            // count is the number of tabs already placed in the current row; 0 means a new
            // horizontal row layout must be started.
            if (count == 0) {
                oneLineLayout = new LinearLayout(getContext());
                oneLineLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                oneLineLayout.setLayoutParams(layoutParams);
            }
            final CategoryL1SimpleVO category = categories.get(i);
            final TextView tabView = createTabView(i + 1);
            tabView.setSelected(i == selectedIndex);
            tabView.setText(category.name);
            tabView.setTag(i);
            tabView.setTextColor(getResources().getColor(i == selectedIndex ? R.color.yx_red : R.color.gray_33));
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the category index fixed at build time, so pos also indexes
                    // tabViews.
                    int pos = (int) v.getTag();
                    if (pos == selectedIndex) {
                        return;
                    } else {
                        // The old selection is cleared through tabViews before selectedIndex
                        // moves, because setTabSelected looks up the tab by that old index.
                        setTabSelected(selectedIndex, false);
                        v.setSelected(true);
                        tabView.setTextColor(getResources().getColor(R.color.yx_red));
                        selectedIndex = pos;
                    }
                    if (null != itemClickListener) {
                        itemClickListener.onClick(category, pos);
                    }
                }
            });
            oneLineLayout.addView(tabView);
            tabViews.add(new WeakReference<>(tabView));
            count++;
            // A row is added once it holds three tabs or when the last category has been placed,
            // so a partly filled last row is still shown; e.g. 7 categories give rows of 3, 3 and
            // 1.
            if (++i < len && count < 3) {
                continue;
            }
            count = 0;
            contentLayout.addView(oneLineLayout);
        }
        // Only with more than eight rows (more than 24 categories) is the scroll view height
        // capped; otherwise the height from the layout is left as is.
        if (contentLayout.getChildCount() > 8) {
            LinearLayout.LayoutParams scrollViewLayoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            // 7得到一行高度和间隙，一起加起来，再外加一行高度的一半作为大概
            scrollViewLayoutParams.height = (tabHeight + ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp)) * 7 + tabHeight / 2;
        }
    }

    /**
     * 更新列表选择状态
     */
    public final void setTabSelected(int index, boolean selected) {
        // index must lie within tabViews, or get throws; a cleared weak reference makes the call
        // do nothing.
        TextView textView = tabViews.get(index).get();
        if (null != textView) {
            textView.setSelected(selected);
            textView.setTextColor(getResources().getColor(selected ? R.color.yx_red : R.color.gray_33));
        }
    }

    /**
     * 设置所有分类
     */
    public void setCategories(List<CategoryL1SimpleVO> categories) {
        if (!this.categories.isEmpty()) {
            this.categories.clear();
        }
        this.categories.addAll(categories);
        // A selection beyond the new list falls back to the first tab, so populateTabs always
        // highlights an existing tab when there is one.
        if (selectedIndex >= this.categories.size()) {
            selectedIndex = 0;
        }
        populateTabs();
    }

    /**
     * 标注选中分类
     */
    public void setItemSelectedView(long groupId) {
        // Linear search for the first category whose id matches; an unknown id returns early and
        // leaves the selection unchanged.
        int index = -1;
        for (int i = 0, len = categories.size(); i < len; i++) {
            CategoryL1SimpleVO category = categories.get(i);
            if (groupId == category.id) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        if (selectedIndex != index) {
            setTabSelected(selectedIndex, false);
            setTabSelected(index, true);
        }
        selectedIndex = index;
    }

    public void setItemClick(CategoryClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
