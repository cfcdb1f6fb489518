/*
 * Decides, each time the detail page renders, whether to show the floating red packet icon, and
 * asks the activity to set it up if so. The check reads the current icon from the FloatIconManager
 * singleton and compares its type with the detail model's red packet and coupon fields. The icon
 * must also be on page 2 with isPageEnabled(2) false. The lifecycle methods and update do nothing.
 */
package com.netease.yanxuan.module.goods.util;

import androidx.lifecycle.LifecycleOwner;

import com.netease.talnolor.httptask.config.FloatIconVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;
import com.netease.talnolor.module.goods.model.ObserverUtils;

import app.floaticon.FloatIconManager;

public class GoodsDetailRedPacketUtil implements DataObserver {
    public GoodsDetailActivity activity;

    public GoodsDetailRedPacketUtil(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public final boolean shouldShowRedPacket(DataModel dataModel) {
        FloatIconVO iconVO = FloatIconManager.getInstance().getCurrentIcon();
        // Without a current icon there is nothing to show, so none of the later checks run.
        if (iconVO == null) {
            return false;
        }
        int iconType = iconVO.type;
        GoodsDetailModel detailModel = dataModel.getDetailModel();
        // A red packet icon needs a detail model whose redPacketFlag is set.
        boolean redPacketMatch = iconType == FloatIconVO.TYPE_RED_PACKET
                && detailModel != null
                && detailModel.redPacketFlag;

        // A coupon icon matches when there is no detail model or the model has no couponLimitV2.
        // Example: a model whose couponLimitV2 is null gives true.
        boolean couponMatch = iconType == FloatIconVO.TYPE_COUPON
                && (detailModel == null || detailModel.couponLimitV2 == null);
        // Goods and gift card icons match whatever the detail model holds.
        boolean goodsMatch = iconType == FloatIconVO.TYPE_GOODS
                || iconType == FloatIconVO.TYPE_GIFT_CARD;
        // The page checks are applied to every type match. Example: a gift card icon on page 2
        // gives true only when isPageEnabled(2) is false.
        return FloatIconManager.getInstance().isOnPage(2)
                && !FloatIconManager.getInstance().isPageEnabled(2)
                && (redPacketMatch || couponMatch || goodsMatch);
    }

    @Override
    public void renderUi(DataModel model) {
        if (shouldShowRedPacket(model)) {
            // Runs on every render that passes the check, so initRedPacket may be called more than
            // once.
            activity.initRedPacket();
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void showError(int errorType, String msg) {
        ObserverUtils.bindObserver(this, errorType, msg);
    }

    @Override
    public void update(DataModel model, DataModel.Action action) {
    }
}
