/*
 * Shares the personal page's bottom-tab state as LiveData holders: separator visibility, refresh
 * triggers for footprint, collection and recommend data, a child list view, a child view and a
 * child height. Each getter creates its holder on the first call and returns that same instance
 * afterwards. So every party using this ViewModel observes and posts to one object, and a holder
 * carries no value until something sets one.
 */
package com.netease.yanxuan.module.userpage.personal.model;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UserPageBottomTabVM extends ViewModel {

    private MutableLiveData<Boolean> mSeplineVisible;
    private MutableLiveData<Boolean> mRefreshFootprintData;
    private MutableLiveData<Boolean> mRefreshCollectionData;
    private MutableLiveData<Boolean> mRefreshRecommendData;
    private MutableLiveData<View> mChildList;
    private MutableLiveData<View> mChildView;
    private MutableLiveData<Integer> mChildHeight;

    /**
     * Created on first request; an observer attached before any value is set receives nothing
     * until one is posted.
     */
    public MutableLiveData<Integer> getChildHeight(){
        if (mChildHeight == null) {
            mChildHeight = new MutableLiveData<>();
        }
        return mChildHeight;
    }

    public MutableLiveData<View> getChildList(){
        if (mChildList == null) {
            mChildList = new MutableLiveData<>();
        }
        return mChildList;
    }

    public MutableLiveData<View> getChildView(){
        if (mChildView == null) {
            mChildView = new MutableLiveData<>();
        }
        return mChildView;
    }



    public MutableLiveData<Boolean> getRefreshCollectionData(){
        if (mRefreshCollectionData == null) {
            mRefreshCollectionData = new MutableLiveData<>();
        }
        return mRefreshCollectionData;
    }

    public MutableLiveData<Boolean> getRefreshFootprintData(){
        if (mRefreshFootprintData == null) {
            mRefreshFootprintData = new MutableLiveData<>();
        }
        return mRefreshFootprintData;
    }

    public MutableLiveData<Boolean> getRefreshRecommendData(){
        if (mRefreshRecommendData == null) {
            mRefreshRecommendData = new MutableLiveData<>();
        }
        return mRefreshRecommendData;
    }

    public MutableLiveData<Boolean> getSepLineVisible(){
        if (mSeplineVisible == null) {
            mSeplineVisible = new MutableLiveData<>();
        }
        return mSeplineVisible;
    }
}
