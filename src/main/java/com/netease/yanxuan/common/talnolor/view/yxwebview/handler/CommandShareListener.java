/*
 * Handles the share dialog's command-code icon by asking CommandCodeShareHelper for a code. Clicks
 * on any other platform are ignored, and success and failure callbacks do nothing. The ids or the
 * type-and-text pair stored at construction decide which query runs.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.listener.ShareListener;

import share.CommandCodeShareHelper;

/**
 * 淘口令分享监听器, 当用户在share dialog中点击淘口令分享icon时, 获取淘口令
 */
public class CommandShareListener implements ShareListener {
    public Activity activity;
    public int shareType; // 商品分享类型
    public String shareText; // 商品分享文案
    public long goodsId;
    public long skuId;

    /**
     * 淘口令分享监听器构造函数
     * 当goodsId>0 && skuId>0时, 以此id获取淘口令
     * 当goodsId<=0 || skuId<=0时, 用shareType和shareText获取淘口令
     */
    public CommandShareListener(Activity activity, int shareType, String shareText, long goodsId, long skuId) {
        this.activity = activity;
        this.shareType = shareType;
        this.shareText = shareText;
        this.goodsId = goodsId;
        this.skuId = skuId;
    }

    @Override
    public void onShareSuccess(String platform, int subPlatform, String content, int source) {

    }

    @Override
    public void onShareFailed(String platform, int subPlatform, String content, int source, int errorType, String errorMsg) {

    }

    @Override
    public void onShareBtnClicked(String platform, int subPlatform, String content, ShareFrom shareFrom) {
        // Only a click whose platform string equals PlatformType.COMMAND_CODE's string form
        // reaches the query; every other platform returns without effect.
        if (TextUtils.equals(PlatformType.COMMAND_CODE.toString(), platform)) {
            // Both ids must be positive; for example goodsId 5 with skuId 0 falls through to
            // queryByCode with shareType and shareText.
            if (goodsId > 0 && skuId > 0) {
                // Each click builds a new helper bound to the stored activity, so no query state
                // is carried between clicks.
                new CommandCodeShareHelper(activity).queryById(goodsId, skuId);
            } else {
                new CommandCodeShareHelper(activity).queryByCode(shareType, shareText);
            }
        }
    }
}
