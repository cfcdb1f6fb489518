package com.netease.yanxuan.module.mainpage.activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Whether the video tab plays full screen: the video page writes it, the main page hides its tab
 * bar while it is true.
 */
public class YXVideoNotifyModel extends ViewModel {
    public final MutableLiveData<Boolean> fullScreen = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getHideLiveData() {
        return fullScreen;
    }
}
