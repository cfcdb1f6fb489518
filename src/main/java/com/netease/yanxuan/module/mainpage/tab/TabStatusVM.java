package com.netease.yanxuan.module.mainpage.tab;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Whether the home tab shows its active (animated) icon: the home page's list writes it, the main
 * page's tab bar observes it.
 */
public class TabStatusVM extends ViewModel {
    private final MutableLiveData<Boolean> animationStatus = new MutableLiveData<>();

    public MutableLiveData<Boolean> getAnimationStatus() {
        return animationStatus;
    }

    public MutableLiveData<Boolean> getStatusLiveData() {
        return animationStatus;
    }
}
