/*
 * Shows the buy-now full-gift promotion dialog and, when its button is clicked, opens the
 * multi-level gift list screen for a result. The static create method fills every field and builds
 * the dialog with this object as its click listener. The click handler reads the stored promotion
 * model, SKU, order params and route callback, passing the promotions in a fixed order.
 */
package com.netease.yanxuan.module.goods.activity;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.talnolor.httptask.orderpay.LocalInitOrderParamsVO;

import app.dialog2.DialogUtils;
import app.dialog.DialogFactory;
import com.netease.hearttouch.router.RouteCallback;
import app.util.ResourceUtil;

/**
 * 显示满赠对话框
 */
public class FullGiftPromotionDialog implements DialogUtils.DialogClickListener {
    public SkuVO sku;

    public BuyNowPromotionModel promotionModel;

    public Context context;

    public AlertDialog dialog;

    public LocalInitOrderParamsVO orderParams;

    public RouteCallback callback;

    public static FullGiftPromotionDialog create(Context context, SkuVO skuVo, BuyNowPromotionModel model, LocalInitOrderParamsVO localOrderParams, RouteCallback callback) {
        FullGiftPromotionDialog dialog = new FullGiftPromotionDialog();
        dialog.promotionModel = model;
        dialog.sku = skuVo;
        dialog.context = context;
        // The dialog is built before orderParams and callback are assigned; the listener reads
        // them only on click, after create has returned.
        dialog.dialog = DialogFactory.buildBuyNowPromotionDialog(context, ResourceUtil.getString2(R.string.promotions_satisfy_tips), model, ResourceUtil.getString2(R.string.confirm), dialog, 0);
        dialog.orderParams = localOrderParams;
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int id, int which) {
        // One promotion is passed first with null as the second. Two are ordered so the one of
        // type 1 comes first: with types [2, 1], index 1 is passed first. Any other list size
        // opens nothing, yet the click still returns true.
        if (promotionModel.promList.size() == 1) {
            MultiLevelFullGiftListsActivity.startForResult(context, sku, promotionModel.promList.get(0), null, promotionModel, orderParams, callback);
        } else if (promotionModel.promList.size() == 2) {
            if (promotionModel.promList.get(0).promType == 1) {
                MultiLevelFullGiftListsActivity.startForResult(context, sku, promotionModel.promList.get(0), promotionModel.promList.get(1), promotionModel, orderParams, callback);
            } else {
                MultiLevelFullGiftListsActivity.startForResult(context, sku, promotionModel.promList.get(1), promotionModel.promList.get(0), promotionModel, orderParams, callback);
            }
        }
        return true;
    }
}
