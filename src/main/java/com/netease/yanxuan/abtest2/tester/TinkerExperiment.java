/*
 * Keeps one shared on/off flag for test group YX_HOTFIX. Test 001, the default, clears it and test
 * 002 sets it; isEnable reports the current value.
 */
package com.netease.yanxuan.abtest2.tester;

import androidx.annotation.Nullable;

import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

import abtest.annotation.ABTestGroup;
import abtest.annotation.ABTestMethod;
import abtest.binding.ABTestBinder;

@ABTestGroup(groupId = "NULL|NULL|-1|YX_HOTFIX")
public final class TinkerExperiment extends ABTestBinder {

    /**
     * volatile, so a value written by initA or initB on one thread is seen by isEnable readers on
     * other threads.
     */
    public volatile boolean isEnable = false;

    public TinkerExperiment() {
        super();
        this.initAB();
    }

    /**
     * Class initialization runs once, so getInstance hands out this same lazily created object
     * every time.
     */
    public static class TinkerExperimentHolder {
        public final static TinkerExperiment instance = new TinkerExperiment();
    }

    public static TinkerExperiment getInstance() {
        return TinkerExperimentHolder.instance;
    }


    @ABTestMethod(testId = "001", defaultInit = true)
    public void initA(@Nullable AbtExperimentVO ext) {
        isEnable = false;
    }

    @ABTestMethod(testId = "002")
    public void initB(@Nullable AbtExperimentVO ext) {
        isEnable = true;
    }

    public boolean isEnable() {
        return isEnable;
    }
}
