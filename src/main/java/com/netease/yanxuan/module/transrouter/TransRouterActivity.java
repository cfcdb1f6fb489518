/*
 * Blank pass-through activity. On creation it locks vertical orientation before the base setup,
 * sets its layout, sets the shared EasyMemOrderType.EASY_MEM_BACK_TYPE to 2, and then finishes at
 * once.
 */
package com.netease.yanxuan.module.transrouter;

import android.os.Bundle;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.lightspmc.EasyMemOrderType;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;

public class TransRouterActivity extends BaseBlankActivity {
    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        trySetVerticalOrientation();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tran_router);
        EasyMemOrderType.EASY_MEM_BACK_TYPE = 2;
        finish();
    }
}
