/*
 * Lazily creates one Boolean LiveData in a ViewModel and returns that same instance to every
 * getInitLiveData caller.
 */
package com.netease.talnolor.module.home.newrecommend;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeInitViewModel extends ViewModel {

    public MutableLiveData<Boolean> initLiveData;

    public MutableLiveData getInitLiveData() {
        if (initLiveData == null) {
            initLiveData = new MutableLiveData<>();
        }
        return initLiveData;
    }
}
