/*
 * Lays out promotion tip strings as small text chips in a wrapping flow layout, 15dp apart
 * horizontally and 6dp apart between rows.
 */
package com.netease.yanxuan.module.shoppingcart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

import app.util.ResourceUtil;

import java.util.List;

import app.util3.CollectionUtils;

/**
 * 促销提示信息面板
 */
public class PromotionTipInfoPanel extends FlowLayout {
    public PromotionTipInfoPanel(Context context) {
        this(context, null);
    }

    public PromotionTipInfoPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpacing();
    }

    public final void initSpacing() {
        // 设置水平、垂直spacing的大小
        setVerticalSpacing(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp));
        setHorizontalSpacing(ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp));
    }

    public void setTips(List<String> tips) {
        // An empty list only hides the panel; the chips from the previous call stay as children
        // until a non-empty list arrives.
        if (CollectionUtils.isEmpty(tips)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Clearing first keeps repeated calls from stacking chips from older lists.
        removeAllViews();
        for (String tip : tips) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_shoppingcart_promotion_tip, this, false);
            TextView tvTip = item.findViewById(R.id.tv_des);
            tvTip.setText(tip);
            // The 10dp text size set here overrides whatever size the chip layout declares.
            tvTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            addView(item);
        }
    }
}
