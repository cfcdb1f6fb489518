/*
 * Shows a goods item's extra services as one text row per service detail plus a button whose label
 * follows the service status, and hides itself when there are no details.
 */
package com.netease.yanxuan.module.shoppingcart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.CartExtraServiceDetailVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.CartExtraServiceVO;

import app.util.ResourceUtil;

import app.util3.CollectionUtils;

public class CartServiceTips extends FrameLayout {
    public LinearLayout serviceContainer;
    public TextView openSpecButton;

    public CartServiceTips(Context context) {
        this(context, null);
    }

    public CartServiceTips(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here; the layout is inflated into this frame before the
     * container and button are looked up.
     */
    public CartServiceTips(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.item_shoppingcart_commodity_service_lv_item, this);

        serviceContainer = findViewById(R.id.lv_service_container);
        openSpecButton = findViewById(R.id.btn_open_spec);
    }

    public void bindServices(CartExtraServiceVO vo) {
        if (vo == null || CollectionUtils.isEmpty(vo.serviceDetails)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Rows are cleared first so a second bind replaces the old rows instead of adding to them.
        serviceContainer.removeAllViews();
        for (CartExtraServiceDetailVO serviceDetailVO : vo.serviceDetails) {
            // Inflated against the container for its layout params but not attached, since addView
            // attaches it below.
            View child = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_shoppingcart_commodity_service_item,
                    serviceContainer,
                    false);
            TextView serviceText = child.findViewById(R.id.tv_service);
            serviceText.setText(serviceDetailVO.desc);
            serviceContainer.addView(child);
        }
        // Status 1 picks gda_commodity_buy_now and 2 picks service_purchase_change; any other
        // status keeps service_introduction.
        int resId = R.string.service_introduction;
        switch (vo.status) {
            case 1:
                resId = R.string.gda_commodity_buy_now;
                break;
            case 2:
                resId = R.string.service_purchase_change;
                break;
        }
        openSpecButton.setText(ResourceUtil.getString2(resId));
    }
}
