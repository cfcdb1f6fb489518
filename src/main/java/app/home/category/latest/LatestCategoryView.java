/*
 * Shows up to five first-level categories as tappable tabs, each with its own underline and
 * holder, and a separator line before every tab after the first. The constructor looks up all
 * views once. setCategories then fills and shows the leading slots, hides the rest and selects the
 * first, while selectCategory moves the underline and selected state. A tap only reports the slot
 * index and the category stored on its tag to the registered listener; it changes no selection
 * itself, so the listener must call selectCategory.
 */
package app.home.category.latest;

import android.view.View;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;

import app.util3.CollectionUtils;

import java.util.List;

public class LatestCategoryView {
    /**
     * These arrays share one slot order: index i in categoryIds, underlineIds and holderIds
     * belongs to the same tab.
     */
    public final static int[] categoryIds = {
            R.id.tv_category1, R.id.tv_category2, R.id.tv_category3,
            R.id.tv_category4, R.id.tv_category5
    };
    public final static int[] underlineIds = {
            R.id.view_underline1, R.id.view_underline2, R.id.view_underline3,
            R.id.view_underline4, R.id.view_underline5
    };
    /**
     * Holds one fewer entry than there are tabs: entry i is the separator between tab i and tab
     * i+1.
     */
    public final static int[] lineIds = {
            R.id.view_line1, R.id.view_line2, R.id.view_line3, R.id.view_line4
    };
    public final static int[] holderIds = {
            R.id.view_holder1, R.id.view_holder2, R.id.view_holder3, R.id.view_holder4, R.id.view_holder5
    };
    private View rootView;
    private TextView[] categoryViews;
    private View[] underlineViews;
    private View[] lineViews;
    private View[] holderViews;
    private OnCategorySelectedListener listener;

    public LatestCategoryView(View rootView) {
        this.rootView = rootView;
        bindViews();
    }

    public View getRootView() {
        return rootView;
    }

    private void bindViews() {
        categoryViews = new TextView[categoryIds.length];
        underlineViews = new View[categoryIds.length];
        lineViews = new View[lineIds.length];
        holderViews = new View[holderIds.length];
        for (int i = 0; i < categoryIds.length; i++) {
            // Each id must exist under rootView; a missing tab makes findViewById return null, and
            // the setOnClickListener call below then throws.
            categoryViews[i] = rootView.findViewById(categoryIds[i]);
            underlineViews[i] = rootView.findViewById(underlineIds[i]);
            holderViews[i] = rootView.findViewById(holderIds[i]);
            final int position = i;
            categoryViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The tag is read at click time, so the callback reports whatever
                        // setCategories stored last for this slot.
                        CategoryL1SimpleVO category = (CategoryL1SimpleVO) categoryViews[position].getTag();
                        listener.onCategorySelected(position, category);
                    }
                }
            });
            if (i < lineIds.length) {
                lineViews[i] = rootView.findViewById(lineIds[i]);
            }
        }
    }

    public void setCategories(List<CategoryL1SimpleVO> categories) {
        int validNum = CollectionUtils.sizeOf(categories);
        // Example: with three categories, tabs 0 to 2 and separators 0 and 1 show, while tabs 3
        // and 4 and separators 2 and 3 are hidden; entries past the fifth are ignored.
        for (int i = 0; i < categoryViews.length; i++) {
            if (i < validNum) {
                categoryViews[i].setText(categories.get(i).name);
                categoryViews[i].setTag(categories.get(i));
                categoryViews[i].setVisibility(View.VISIBLE);
                underlineViews[i].setVisibility(View.VISIBLE);
                if (i - 1 >= 0) {
                    lineViews[i - 1].setVisibility(View.VISIBLE);
                }
                holderViews[i].setVisibility(View.VISIBLE);
            } else {
                categoryViews[i].setVisibility(View.GONE);
                if (i - 1 >= 0) {
                    lineViews[i - 1].setVisibility(View.GONE);
                }
                underlineViews[i].setVisibility(View.GONE);
                holderViews[i].setVisibility(View.GONE);
            }
        }
        // The loop above has just made every filled underline visible; selecting tab 0 hides all
        // of them except the first. With no categories, nothing is selected.
        if (validNum > 0) {
            selectCategory(0);
        }
    }

    public void selectCategory(int categoryIndex) {
        // An index outside 0 to 4 hides every underline and clears every selected state, and no
        // listener is notified.
        for (int i = 0; i < underlineViews.length; i++) {
            underlineViews[i].setVisibility(categoryIndex == i ? View.VISIBLE : View.GONE);
            categoryViews[i].setSelected(categoryIndex == i);
        }
        rootView.invalidate();
    }

    public void setListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(int index, CategoryL1SimpleVO category);
    }
}
