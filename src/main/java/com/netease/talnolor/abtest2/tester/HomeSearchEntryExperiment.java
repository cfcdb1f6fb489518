/*
 * Singleton on/off switch for one experiment group. The base constructor picks a plan from the
 * group's config, the private constructor applies it, and isEnable() reports it. Plan 001 enables
 * the flag. Plan 002 disables it and is used when the config is absent or its testId matches
 * neither plan.
 */
package com.netease.talnolor.abtest2.tester;

import androidx.annotation.Nullable;

import annotation.test.TestGroup;
import annotation.test.TestMethod;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

@TestGroup(groupId = "index|NULL|-1|YX_HOME_SEARCH_BUTTON")
public final class HomeSearchEntryExperiment extends ExperimentBase {

    /**
     * volatile so a value rewritten by a config update is seen by readers on any thread.
     */
    private volatile boolean isEnable = false;

    /**
     * 自行按需调整方案和加字段
     */
    private HomeSearchEntryExperiment() {
        // Placed after super() so that the field initializer cannot overwrite the plan's result.
        initAB();
    }

    public static HomeSearchEntryExperiment getInstance() {
        return HomeSearchEntryExperiment.InstanceHolder.get();
    }

    @TestMethod(testId = "001")
    public void initA(@Nullable AbtExperimentVO vo) {
        isEnable = true;
    }

    @TestMethod(defaultInit = true, testId = "002")
    public void initB(@Nullable AbtExperimentVO vo) {
        isEnable = false;
    }

    public boolean isEnable() {
        return isEnable;
    }


    public static class InstanceHolder {
        public static final HomeSearchEntryExperiment INSTANCE = new HomeSearchEntryExperiment();

        public static HomeSearchEntryExperiment get() {
            return HomeSearchEntryExperiment.InstanceHolder.INSTANCE;
        }
    }
}
