/*
 * Renders one tab of a top tab strip, either as a text label (model type 1) or as an image (model
 * type 2), with padding that depends on whether the tab is first, last or in between. bindData
 * stores the model, position and tab count, then runs setSource in first-time mode to set
 * visibility, padding and text or image width. After that, showSelected and showUnselected rerun
 * setSource with firstTime false, so only the text colour or the image changes. bindData must run
 * before either toggle, because setSource reads tabModel, position and tabCount.
 */
package com.netease.yanxuan.module.multipletab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.multipletab.model.TopTabsModel;

import app.util.ColorUtils;
import app.util.ResourceUtil;

import app.imagepipeline.ImageLoader2;

/**
 * 顶部tab自适应大小
 */
public class MultipleCustomTopTabView extends FrameLayout {


    public SimpleDraweeView iconView;
    public TextView titleView;
    public TopTabsModel tabModel;
    public int position;
    public int tabCount;

    /**
     * Resolved once when the class loads. The large value pads the outer side of a text tab at
     * either end of the strip, the small value pads the outer side of an image tab, and
     * innerPadding pads the sides facing neighbouring tabs.
     */
    public static final int edgePaddingLarge = ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp);
    public static final int edgePaddingSmall = ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);
    public static final int innerPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);

    /**
     * Inflates with this view as the parent, so the children attach here and root is this view.
     * Every constructor calls it, so iconView and titleView are set once construction finishes.
     */
    public final void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.tab_webview_tab_view, this);
        iconView = (SimpleDraweeView) root.findViewById(R.id.tab_iv);
        titleView = (TextView) root.findViewById(R.id.tab_tv);
    }

    public MultipleCustomTopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MultipleCustomTopTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public MultipleCustomTopTabView(Context context) {
        super(context);
        initViews();
    }

    /**
     * @param model    Tab对应model
     * @param position Tab位置
     * @param count    Tab总数
     */
    public void bindData(TopTabsModel model, boolean isSelected, int position, int count) {
        this.tabModel = model;
        this.position = position;
        this.tabCount = count;
        setSource(isSelected, true);
    }

    public void showSelected() {
        setSource(true, false);
    }

    public void showUnselected() {
        setSource(false, false);
    }

    /**
     * With firstTime true it does the one-off layout work; with false it only updates the selected
     * or unselected look. Model types other than 1 and 2 leave the view untouched.
     */
    public void setSource(boolean isSelected, boolean firstTime) {
        switch (tabModel.type) {
            case 1:
                if (firstTime) {
                    // Example with tabCount 3: position 0 gets large left padding, position 2 gets
                    // large right padding, and position 1 gets inner padding on both sides. With a
                    // single tab, position 0 hits the first branch, so only the left side is
                    // large.
                    if (position == 0) {
                        titleView.setPadding(edgePaddingLarge, 0, innerPadding, 0);
                    } else if (position == tabCount - 1) {
                        titleView.setPadding(innerPadding, 0, edgePaddingLarge, 0);
                    } else {
                        titleView.setPadding(innerPadding, 0, innerPadding, 0);
                    }
                    iconView.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(tabModel.tabName);
                }
                // Each colour string from the model is parsed with a resource colour passed as the
                // fallback, one for selected and one for default.
                if (isSelected) {
                    titleView.setTextColor(ColorUtils.parseColor(tabModel.textSelectedColor, ResourceUtil.getColor2(R.color.tab_text_color_selected)));
                } else {
                    titleView.setTextColor(ColorUtils.parseColor(tabModel.textColor, ResourceUtil.getColor2(R.color.tab_text_color_default)));
                }
                break;
            case 2:
                if (firstTime) {
                    // Image tabs get padding only at the two ends of the strip; middle tabs keep
                    // whatever padding iconView already has.
                    if (position == 0) {
                        iconView.setPadding(edgePaddingSmall, 0, 0, 0);
                    } else if (position == tabCount - 1) {
                        iconView.setPadding(0, 0, edgePaddingSmall, 0);
                    }
                    titleView.setVisibility(View.GONE);
                    iconView.setVisibility(View.VISIBLE);
                    // The width comes from the model's finalImageWidth. The params are set back on
                    // the view so the new width takes effect.
                    ViewGroup.LayoutParams lp = iconView.getLayoutParams();
                    lp.width = tabModel.finalImageWidth;
                    iconView.setLayoutParams(lp);
                }
                // Selected and unselected states load different image URLs at the same requested
                // size.
                if (isSelected) {
                    ImageLoader2.with(getContext())
                            .load(tabModel.activeImage).size(ResourceUtil.getDimensionPixelSize2(R.dimen.size_14dp)).into(iconView);
                } else {
                    ImageLoader2.with(getContext())
                            .load(tabModel.defaultImage).size(ResourceUtil.getDimensionPixelSize2(R.dimen.size_14dp)).into(iconView);
                }
                break;
            default:
                break;
        }
    }
}
