/*
 * Shows a product's recommendation reasons as a vertical, numbered list, with one inflated row per
 * string. The constructors set up a spacing divider between rows. bindReasons hides the view when
 * the list is empty; otherwise it rebuilds every row from scratch and shows the view.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;

import app.util3.ResourceUtil;
import util.collection.CollectionUtils2;

/**
 *  商品详情页--商品推荐语
 */
public class RecReasonsView extends LinearLayout {

    public RecReasonsView(@NonNull Context context) {
        this(context, null);
    }

    public RecReasonsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecReasonsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable divider = new ColorDrawable(ResourceUtil.getColor(R.color.transparent));
        // The divider is transparent, so only its 3dp height matters: it adds a gap between rows,
        // and never before the first row or after the last.
        divider.setBounds(0, 0, 1, ResourceUtil.getDimensionPixelSize(R.dimen.size_3dp));
        setDividerDrawable(divider);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 绑定推荐语文案
     *
     * @param data 商品详情Model 数据
     */
    public void bindReasons(@NonNull GoodsDetailModel data) {
        if (CollectionUtils2.isCollectionEmpty(data.recommendReason)) {
            setVisibility(GONE);
        } else {
            // Clearing old rows first stops repeated binds from stacking duplicates; the hidden
            // branch above leaves any old rows in place.
            removeAllViews();
            setVisibility(VISIBLE);
            int index = 0;
            for (String recommend : data.recommendReason) {
                View recommendView = inflate(getContext(), R.layout.view_good_detail_item_rec_reason, null);
                TextView tvNum = recommendView.findViewById(R.id.tv_num);
                TextView tvContent = recommendView.findViewById(R.id.tv_content);
                // Numbers are one-based, so a list of three reasons shows 1, 2 and 3.
                tvNum.setText(String.valueOf(index + 1));
                tvContent.setText(recommend);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Every row after the first gets a 5dp top margin on top of the 3dp divider.
                if (index != 0) {
                    lp.topMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp);
                }
                addView(recommendView, lp);
                index++;

            }
        }
    }
}
