/*
 * A single level-two category tab made of an image, a name and a border view inflated from a
 * layout. bind stores the category and its position and shows the banner image at a fixed 60dp
 * square together with the name. A click anywhere on the tab passes that category and position to
 * clickListener. setSelected restyles the border, text color and weight to show the selection.
 */
package com.netease.yanxuan.module.category.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryL2VO;

import category.CategoryTabItem;
import ui.image.ImageLoadHelper;
import app.util.ResourceUtil;

public class CategoryTabView extends LinearLayout implements View.OnClickListener, CategoryTabItem {

    public final static int imageSize;

    public SimpleDraweeView image;

    public TextView nameText;

    public View borderView;

    public CategoryL2VO categoryVO;

    public int position;

    public TabClickListener clickListener;

    static {
        imageSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_60dp);
    }

    public CategoryTabView(Context context) {
        this(context, null);
    }

    public CategoryTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = layoutInflater.inflate(R.layout.view_category_tab_view_layout, this);
        image = view.findViewById(R.id.category_img);
        nameText = view.findViewById(R.id.category_name);
        borderView = view.findViewById(R.id.img_border);
        // The whole tab, not just the image or text, receives the click.
        setOnClickListener(this);
    }

    public void bind(CategoryL2VO categoryVO, int pos) {
        this.categoryVO = categoryVO;
        this.position = pos;
        // A null category leaves the image and text as they were, but it is still stored, so a
        // click reports null.
        if (categoryVO != null) {
            ImageLoadHelper.loadWithDefaultQuality(image, categoryVO.prettyBannerUrl, imageSize, imageSize);
            nameText.setText(categoryVO.name);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener a click is ignored.
        if (clickListener != null)
            clickListener.onTabClick(categoryVO, position);
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        this.clickListener = tabClickListener;
    }

    @Override
    public CategoryL2VO getCategoryL2VO() {
        return categoryVO;
    }

    @Override
    public void setSelected(boolean selected) {
        // Besides this view, the border view's selected state is set to match, and the name turns
        // red and bold when selected, grey and normal otherwise.
        super.setSelected(selected);
        borderView.setSelected(selected);
        nameText.setTextColor(getResources().getColor(selected ? R.color.yx_red : R.color.gray_7f));
        nameText.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
    }

    public interface TabClickListener {
        /**
         * @param categoryL2VO 二级分类实体
         * @param position     当前tab坐标位置
         */
        void onTabClick(CategoryL2VO categoryL2VO, int position);
    }
}
