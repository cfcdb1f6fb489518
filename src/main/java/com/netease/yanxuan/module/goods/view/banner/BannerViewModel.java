/*
 * Holds the goods DataModel in a LiveData so every banner fragment observing it sees the same
 * value.
 */
package com.netease.yanxuan.module.goods.view.banner;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.netease.yanxuan.module.goods.model.DataModel;

public class BannerViewModel extends ViewModel {

    public MutableLiveData<DataModel> bannerData = new MutableLiveData<>();

}
