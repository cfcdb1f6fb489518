/*
 * Publishes the latest NotifyModel through LiveData to its observers. notify uses setValue, so it
 * must run on the main thread.
 */
package com.netease.yanxuan.module.synolor.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DiscoveryViewModel extends ViewModel {
    public MutableLiveData<NotifyModel> mutableData = new MutableLiveData<>();

    public void notify(NotifyModel notifyModel) {
        // When no value exists yet, active observers first get an empty model and then the given
        // one.
        if (mutableData.getValue() == null) {
            mutableData.setValue(new NotifyModel());
        }
        mutableData.setValue(notifyModel);
    }
}
