/*
 * Shows the coupon and promotion bar on the goods detail page and opens the native coupon page
 * when tapped. It observes a DataModel: renderUi always rebinds, while update rebinds only for
 * actions of type 2. Binding takes the promotion list from the selected SKU, or from the detail
 * model when no SKU is selected. It hides the bar if that list is empty, and otherwise fills
 * couponLayout and records a show event. couponLayout and the click listener are set in
 * onFinishInflate, so the view must be inflated from XML before bindModel runs.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.AvailablePromotionVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.activity.GetCouponActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;

import java.util.List;

import tracker.TrackerUtils;

import util.collection.CollectionUtils2;

/**
 * 商品详情页优惠券信息栏
 */
public class CouponInfoBarLayout extends LinearLayout implements DataObserver {
    public CouponLayout couponLayout;
    public DataModel dataModel;

    public CouponInfoBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bindModel(@NonNull DataModel dataModel) {
        this.dataModel = dataModel;
        // Example: a selected SKU with two promotions shows those two even if the item-level list
        // differs; with no selected SKU, the item-level list is used.
        List<AvailablePromotionVO> promotionSimpleList = dataModel.getSelectSku() == null ? this.dataModel.getDetailModel().promotionSimpleList : this.dataModel.getSelectSku().promotionSimpleList;
        setVisibility(CollectionUtils2.isEmpty(promotionSimpleList) ? GONE : VISIBLE);
        if (!CollectionUtils2.isEmpty(promotionSimpleList)) {
            couponLayout.setPromotions(promotionSimpleList);
            // The show event fires on every bind with a non-empty list, so each qualifying update
            // records it again.
            TrackerUtils.trackCouponBarShow(dataModel.getItemId());
        }
    }

    private void onBarClicked(View v) {
        TrackerUtils.trackCouponBarClick(dataModel.getItemId());
        // Casts the context to Activity, so the bar must live in a view hierarchy whose context is
        // an Activity.
        startCouponPage((Activity) getContext(), dataModel);
    }

    /**
     * native优惠券页面
     */
    public static void startCouponPage(Activity activity, DataModel dataModel) {
        // Falls back to the primary SKU when none is selected; if that is also null, the coupon
        // page gets -1 as the SKU id.
        SkuVO selectSku = (dataModel.getSelectSku() != null) ? dataModel.getSelectSku() : dataModel.getDetailModel().fetchPrimarySku();
        GetCouponActivity.start(activity, dataModel.getItemId(),
                selectSku != null ? selectSku.id : -1,
                dataModel.getSelectedPurchaseType());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        couponLayout = findViewById(R.id.rcv_coupon);
        this.setOnClickListener(this::onBarClicked);
    }

    @Override
    public void renderUi(DataModel data) {
        bindModel(data);
    }

    @Override
    public void update(DataModel data, DataModel.Action action) {
        // Other action types are ignored, and the bar keeps its previous state.
        if (action.type == 2) {
            bindModel(data);
        }
    }

}
