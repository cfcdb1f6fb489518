/*
 * Holds lazily created LiveData channels for a nested-scroll child view, its inner list, a child
 * height and a separator-line visibility, so that views sharing the owner's ViewModel can publish
 * and observe them. Each getter creates its LiveData on the first call and returns that same
 * instance afterwards.
 */
package com.netease.yanxuan.module.category.view;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NestedScrollVM extends ViewModel {

    public MutableLiveData<View> childView;
    public MutableLiveData<View> childList;
    public MutableLiveData<Integer> childHeight ;
    public MutableLiveData<Boolean> sepLineVisible;

    public MutableLiveData<Integer> getChildHeight() {
        if (childHeight == null) {
            childHeight = new MutableLiveData<>();
        }
        return childHeight;
    }

    /**
     * HTNestedScrollLayout casts each value posted here to HTRefreshRecyclerView.
     */
    public MutableLiveData<View> getChildList() {
        if (childList == null) {
            childList = new MutableLiveData<>();
        }
        return childList;
    }

    public MutableLiveData<View> getChildView() {
        if (childView == null) {
            childView = new MutableLiveData<>();
        }
        return childView;
    }

    public MutableLiveData<Boolean> getSepLineVisible() {
        if (sepLineVisible == null) {
            sepLineVisible = new MutableLiveData<>();
        }
        return sepLineVisible;
    }
}
