package com.netease.yanxuan.module.home;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.netease.yanxuan.abtest.ABTestConfig;

/**
 * Holds the A/B test config for the home page so fragments sharing this ViewModel can observe the
 * same value.
 */
public class HomeABViewModel extends ViewModel {

    private MutableLiveData<ABTestConfig> abTestData;

    /**
     * Created lazily on the first call; every later call returns the same instance, so earlier
     * observers keep receiving updates.
     */
    public MutableLiveData<ABTestConfig> getAbTestData() {
        if (abTestData == null) {
            abTestData = new MutableLiveData<>();
        }
        return abTestData;
    }

}
