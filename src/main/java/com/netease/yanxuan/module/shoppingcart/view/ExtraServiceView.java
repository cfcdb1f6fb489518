/*
 * Renders the extra-service block under a cart item: a service entrance, a customization-info row
 * and a promotion tip panel, stacked vertically with dividers between them. initView inflates the
 * layout and widens the customization row's touch area. bind wires the click handlers and fills
 * the views from one CartItemVO, and updateExtraInfo shows or hides the optional rows from that
 * item's data. Tapping the customization row opens a dialog with the item's custom info and logs
 * the click.
 */
package com.netease.yanxuan.module.shoppingcart.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.dialog.DialogUtil;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.talnolor.neimodel.CustomInfoVO;

import app.util.ResourceUtil;

import cart.tracking.CartTracker;

import app.util3.CollectionUtils;

/**
 * 额外服务信息
 */
public class ExtraServiceView extends LinearLayout {

    public CartServiceTips serviceEntranceView;
    public View customizationInfoView;
    public PromotionTipInfoPanel promotionTipsPanel;

    public ExtraServiceView(Context context) {
        super(context);
        initView();
    }

    /**
     * The row this handler is set on is hidden while customInfo is null, so the click arrives with
     * the info present.
     */
    private void onCustomInfoClick(CartItemVO itemVO, View view) {
        CustomInfoVO neiCustomizationInfo = itemVO.customInfo;
        DialogUtil.createCustomInfoView(getContext(), neiCustomizationInfo).show();
        CartTracker.clickOpticInfo(neiCustomizationInfo.type);
    }

    //指定一块区域的点击区域
    public final void expandTouchArea(final View view) {
        final Rect rect = new Rect();
        final View parent = (View) view.getParent();

        if (parent != null) {
            // Posting defers the work until after layout, when the hit rect and the parent's
            // measured size are known. The delegate area then spans the parent's full width and
            // runs from 8dp below the view's top to the parent's bottom.
            parent.post(() -> {
                view.getHitRect(rect);
                rect.right = parent.getMeasuredWidth();
                rect.top += ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);
                rect.left = 0;
                rect.bottom = parent.getMeasuredHeight();//充满
                // A parent holds a single TouchDelegate, so this replaces any delegate set on it
                // earlier.
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            });
        }
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_shoppingcart_commodity_item_service, this, true);
        setOrientation(LinearLayout.VERTICAL);
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_fa_divider_1px));
        int padding = getResources().getDimensionPixelSize(R.dimen.size_10dp);
        setPadding(padding, 0, 0, 0);
        setBackgroundResource(R.drawable.shape_bg_grayf4_cor_4dp);
        serviceEntranceView = findViewById(R.id.lv_service_entrance);
        customizationInfoView = findViewById(R.id.ll_customization_info);
        expandTouchArea(customizationInfoView);
        promotionTipsPanel = findViewById(R.id.fl_promotion_tips);
    }

    public ExtraServiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExtraServiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The listener passed in becomes the service entrance's click handler; each bind replaces the
     * handlers from the previous call.
     */
    public void bind(CartItemVO itemVO, View.OnClickListener onLongClickListener) {
        serviceEntranceView.setOnClickListener(onLongClickListener);
        customizationInfoView.setOnClickListener(view -> onCustomInfoClick(itemVO, view));
        serviceEntranceView.bindServices(itemVO.extraServiceInfo);
        updateExtraInfo(itemVO);
    }

    public final void updateExtraInfo(CartItemVO pItem) {
        CustomInfoVO neiCustomizationInfo = pItem.customInfo;
        if (neiCustomizationInfo == null) {
            customizationInfoView.setVisibility(GONE);
        } else {
            customizationInfoView.setVisibility(VISIBLE);
        }
        // tipsList drives both the tip views and the panel's visibility; an empty list hides the
        // panel.
        promotionTipsPanel.setTips(pItem.tipsList);
        promotionTipsPanel.setVisibility(CollectionUtils.isEmpty(pItem.tipsList) ? GONE : VISIBLE);
    }

}
