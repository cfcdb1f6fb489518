/*
 * Holds the arrival request, the arrival time and a picked flag, shared between the dialog and its
 * activity.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 地址选择弹窗VM
 */
public class AddressViewModel extends ViewModel {
    public MutableLiveData<ArrivalRequestVO> requestLiveData = new MutableLiveData<>();
    public ArrivalTimeVO arrivalTime;
    public boolean addressPicked = true;
}
