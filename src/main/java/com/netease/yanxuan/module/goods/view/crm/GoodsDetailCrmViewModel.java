/*
 * Activity-scoped holder for the bottom panel model, exposed as LiveData so the bottom CRM view
 * can observe updates posted to it.
 */
package com.netease.yanxuan.module.goods.view.crm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;

public class GoodsDetailCrmViewModel extends ViewModel {
    public MutableLiveData<BottomSyreNexModel> bottomPanelData = new MutableLiveData<BottomSyreNexModel>();

    public MutableLiveData<BottomSyreNexModel> getBottomPanelData() {
        return bottomPanelData;
    }
}
