/*
 * Bundles a TimePurchaseIndexVO2 with its view sequence number and a CompositeTimerListener. The
 * listener is held only through a WeakReference, so this model does not keep it from being garbage
 * collected.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.recommend.TimePurchaseIndexVO2;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import app.util3.CompositeTimerListener;

import java.lang.ref.WeakReference;

/**
 * 携带了数据与管理器一起封装的model
 */
public class HomeTimePurchaseModel extends BaseStatisticsModel {
    public TimePurchaseIndexVO2 mModel;
    public WeakReference<CompositeTimerListener> mExtraRef;
    // 该View的序号
    public int mSequence;

    public HomeTimePurchaseModel(TimePurchaseIndexVO2 model, CompositeTimerListener manager, int sequence) {
        mModel = model;
        mExtraRef = new WeakReference<>(manager);
        mSequence = sequence;
    }

    /**
     * 要判断空
     */
    public CompositeTimerListener getManager() {
        // Returns null once the listener has been collected, or when the constructor was given
        // null.
        return mExtraRef.get();
    }

    public TimePurchaseIndexVO2 getModel() {
        return mModel;
    }

    public int getSequence() {
        return mSequence;
    }
}
