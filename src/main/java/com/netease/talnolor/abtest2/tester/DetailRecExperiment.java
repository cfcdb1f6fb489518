/*
 * Singleton on/off switch for one experiment group. The base constructor resolves the plan from
 * the group's config, initAB() here applies it, and isEnable() reads it. Plan 001 enables the
 * flag. Plan 002, the default, disables it.
 */
package com.netease.talnolor.abtest2.tester;

import androidx.annotation.Nullable;

import annotation.test.TestGroup;
import annotation.test.TestMethod;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

@TestGroup(groupId = "detail|NULL|-1|YX_DETAIL_REC")
public final class DetailRecExperiment extends ExperimentBase {

    private volatile boolean isEnable = false;

    /**
     * 自行按需调整方案和加字段
     */
    private DetailRecExperiment() {
        // Applying the plan here rather than in the base constructor keeps the field initializer
        // from overwriting it.
        initAB();
    }

    public static DetailRecExperiment getInstance() {
        return DetailRecExperiment.InstanceHolder.get();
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
        /**
         * Creating the instance triggers the config lookup and registers it for config updates, so
         * each later update re-applies the plan on this one object.
         */
        public static final DetailRecExperiment INSTANCE = new DetailRecExperiment();

        public static DetailRecExperiment get() {
            return DetailRecExperiment.InstanceHolder.INSTANCE;
        }
    }
}
