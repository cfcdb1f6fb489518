/*
 * A floating category picker that inflates a panel holding a height-capped scroll view around a
 * FlowLayout of text chips, plus a shadow view. setItems rebuilds the chips from CategoryTag
 * entries, storing each entry as its chip's tag, and highlights the chosen index. A chip tap
 * reports that tag's id, type, value and name to the SelectorCategoryAction. Touches on the panel
 * itself are offered to the action first. Once setClickedShadowClosed has been called, tapping the
 * shadow hides the panel and calls onCancel. The scroll cap defaults to the screen height minus a
 * reserved space, and setLimitedHeight can replace it.
 */
package com.netease.yanxuan.module.selectorview.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util3.CollectionUtils;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * 分类选择View
 */

public class SelectorCategoryView extends BaseFlowWindow implements View.OnClickListener {

    public FlowLayout flowLayout;
    public View shadowView;
    public LimitedScrollView scrollView;
    public SelectorCategoryAction action;
    /**
     * These sizes are computed once, when the class is initialised. Example: a 2000 px screen with
     * a 400 px reserved space gives maxFlowHeight = 1600.
     */
    public static final int itemHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.rga_category_item_height);
    public static final int itemPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.rga_category_item_padding);
    public static final int maxFlowHeight = ScreenUtils2.getScreenHeight()
            - ResourceUtil.getDimensionPixelSize2(R.dimen.selector_flow_view_min_space_height);
    /**
     * Stays -1 until setItems receives an index within the chip count.
     */
    public int selectedIndex = -1;

    public SelectorCategoryView(Context context) {
        super(context);
        init(context);
    }

    public SelectorCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this. super.init builds the fade used when the panel is shown.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.transparent);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_selector_category_content, this);
        scrollView = findViewById(R.id.sv_flow_container);
        flowLayout = findViewById(R.id.flow);
        shadowView = findViewById(R.id.flow_shadow);

        flowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消费掉touch的事件，不让冒泡出去
            }
        });

        scrollView.setLimitHeight(maxFlowHeight);
    }

    /**
     * Builds one chip of fixed height and wrapped width whose text is cut with an ellipsis. This
     * view is its click listener.
     */
    private TextView getFlowLayoutItem() {
        TextView tv = new TextView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(itemPadding, tv.getPaddingTop(), itemPadding, tv.getPaddingBottom());
        tv.setTextAppearance(getContext(), R.style.category_text);
        tv.setBackgroundResource(R.drawable.selector_search_hot_key_word_bg);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setOnClickListener(this);
        return tv;
    }

    public void setItems(List<CategoryTag> list, int selectedIndex) {
        // Old chips are removed first, so repeated calls replace the list instead of adding to it.
        flowLayout.removeAllViews();
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                TextView textView = getFlowLayoutItem();
                textView.setText(list.get(i).name);
                textView.setTag(list.get(i));
                flowLayout.addView(textView);
            }
        }
        // The index is checked against the chips actually built. Example: with 3 items, index 3
        // highlights nothing. Every other chip keeps the default style from getFlowLayoutItem.
        if (selectedIndex >= 0 && selectedIndex < flowLayout.getChildCount()) {
            this.selectedIndex = selectedIndex;
            TextView textView = (TextView) flowLayout.getChildAt(selectedIndex);
            updateItemStyle(textView, true);
        }
        requestLayout();
    }

    /**
     * The selected style uses a fixed red colour. The unselected style restores the state-list
     * colour and the default background.
     */
    public final void updateItemStyle(TextView textView, boolean selected) {
        if (selected) {
            textView.setTextColor(ResourceUtil.getColor2(R.color.yx_new_red));
            textView.setBackgroundResource(R.drawable.shape_bg_redborder_c4px);
        } else {
            textView.setTextColor(ResourceUtil.getColorStateList2(R.color.selector_common_txt_color_gray_red));
            textView.setBackgroundResource(R.drawable.selector_search_hot_key_word_bg);
        }
    }

    @Override
    public void onClick(View v) {
        // Only views tagged with a CategoryTag, which means the chips, report a selection. The
        // highlight is not moved here.
        if (action != null && v.getTag() instanceof CategoryTag) {
            CategoryTag tag = (CategoryTag) v.getTag();
            action.onCategorySelected(tag.id, tag.type, tag.value, tag.name);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the action returns true, the touch is consumed before the panel's default handling.
        if (action != null && action.onInterceptTouch(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setSelectorCategoryAction(SelectorCategoryAction action) {
        this.action = action;
    }

    /**
     * Shadow taps do nothing until this is called. setVisible(false) hides the panel immediately,
     * and then the action gets onCancel.
     */
    public void setClickedShadowClosed() {
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisible(false);
                if (action != null) {
                    action.onCancel();
                }
            }
        });
    }

    public static class CategoryTag {
        public CategoryTag(int id, int type, long value, String name) {
            this.id = id;
            this.type = type;
            this.value = value;
            this.name = name;
        }

        public int id;
        public int type;
        public long value;
        public String name;
    }

    public void setShadowVisibility(int visibility) {
        shadowView.setVisibility(visibility);
    }

    /**
     * Replaces the screen-based cap that init set on the scroll view.
     */
    public void setLimitedHeight(int maxHeight) {
        scrollView.setLimitHeight(maxHeight);
    }

    public interface SelectorCategoryAction {
        boolean onInterceptTouch(MotionEvent event);
        void onCategorySelected(int id, int type, long value, String name);
        void onCancel();
    }
}
