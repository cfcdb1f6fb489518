/*
 * Holds view references for an order item's extra-service area: install-service and Ews
 * containers, their placeholders, arrows, titles and texts, plus a point tip. Both inflate and
 * refresh have empty bodies, so calling them leaves every field null and changes no view.
 */
package com.netease.yanxuan.module.pay.viewholder.viewhelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.talnolor.httptask.orderpay.OrderCartItemVO;

public class ExtraServiceHelper {

    private LinearLayout mLLExtraServiceContainer;

    private LinearLayout mLLInstallServiceContainer;

    private View mInstallServicePlaceholder;

    private LinearLayout mLLEwsContainer;

    private View mEwsPlaceholder;

    private ImageView mImgInstallServiceArrow;

    private ImageView mImgEwsArrow;

    private TextView mTvEwsIntro;

    private TextView mTvInstallServiceDesc;

    private TextView mTvEwsTitle;

    private TextView mTvInstallServiceTitle;

    private TextView mTvPointTip;

    public void inflate(View root) {
    }

    public void refresh(OrderCartItemVO model) {
    }
}
