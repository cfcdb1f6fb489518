/*
 * Keeps one shared instance with a boolean decision. The decision starts false, initB for PLAN_B
 * sets it true, and initA for PLAN_A, marked defaultInit, sets it false.
 */
package com.netease.yanxuan.abtest2.tester;

import androidx.annotation.Nullable;

import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

import abtest.annotation.ABTestGroup;
import abtest.annotation.ABTestMethod;
import abtest.binding.ABTestBinder;

@ABTestGroup(groupId = "index|NULL|-1|YX_SPMC_001")
public class ExperimentDemo extends ABTestBinder {

    public boolean mDecision;

    public ExperimentDemo() {
        mDecision = false;
        // Called after the false default is stored, so a method it leads to running decides the
        // final value.
        this.initAB();
    }

    /**
     * The JVM initializes this holder once, on first access, so the instance is created lazily and
     * only once.
     */
    public static class ExperimentDemoHolder {
        public final static ExperimentDemo instance = new ExperimentDemo();
    }

    public static ExperimentDemo getInstance() {
        return ExperimentDemoHolder.instance;
    }


    public boolean getDecision() {
        return mDecision;
    }

    @ABTestMethod(testId = "PLAN_A", defaultInit = true)
    public void initA(@Nullable AbtExperimentVO ext) {
        mDecision = false;
    }

    @ABTestMethod(testId = "PLAN_B")
    public void initB(@Nullable AbtExperimentVO ext) {
        mDecision = true;
    }
}
