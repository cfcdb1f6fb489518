/*
 * Singleton on/off switch for one experiment group. The base class chooses 001 or 002 from the
 * group's config, the private constructor applies it, and isEnable() reads it. The default plan
 * 001 leaves the switch off.
 */
package com.netease.talnolor.abtest2.tester;

import androidx.annotation.Nullable;

import annotation.test.TestGroup;
import annotation.test.TestMethod;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

/**
 * 热修复AB
 */
@TestGroup(groupId = "NULL|NULL|-1|YX_HOTFIX")
public final class TinkerExperiment extends ExperimentBase {

    private volatile boolean isEnable = false;

    private TinkerExperiment() {
        // Runs after the field initializer, so the selected plan's value is not replaced by false.
        initAB();
    }

    public static TinkerExperiment getInstance() {
        return TinkerExperiment.InstanceHolder.get();
    }

    /**
     * Default: used when the config is missing or its testId is not "002", so the flag is true
     * only for plan 002.
     */
    @TestMethod(defaultInit = true, testId = "001")
    public void initA(@Nullable AbtExperimentVO vo) {
        isEnable = false;
    }

    @TestMethod(testId = "002")
    public void initB(@Nullable AbtExperimentVO vo) {
        isEnable = true;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public static class InstanceHolder {
        public static final TinkerExperiment INSTANCE = new TinkerExperiment();

        public static TinkerExperiment get() {
            return TinkerExperiment.InstanceHolder.INSTANCE;
        }
    }
}
