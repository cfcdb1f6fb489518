/*
 * Holds one lazily created LiveData of the A/B test config, shared through this ViewModel by
 * whatever observes or posts it.
 */
package com.netease.yanxuan.module.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.netease.yanxuan.abtest.model.ABTestConfigModel;

public class HomeABViewModel extends ViewModel {

    private MutableLiveData<ABTestConfigModel> abTestData;

    /**
     * The LiveData is created on first call and the same instance is returned afterwards, so every
     * caller observes one holder.
     */
    public MutableLiveData<ABTestConfigModel> getAbTestData() {
        if (abTestData == null) {
            abTestData = new MutableLiveData<>();
        }
        return abTestData;
    }

}
