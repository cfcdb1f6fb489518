/*
 * Singleton switch for one experiment group. Unlike most sibling experiments, its default plan
 * enables the flag. The base class picks 001 or 002 from the group's config, the constructor
 * applies it, and isEnable() returns the current value.
 */
package com.netease.talnolor.abtest2.tester;

import androidx.annotation.Nullable;

import annotation.test.TestGroup;
import annotation.test.TestMethod;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

@TestGroup(groupId = "detail|NULL|-1|YX_DETAIL_RANKING_ENTRY")
public final class DetailRankingEntryExperiment extends ExperimentBase {

    private volatile boolean isEnable = false;

    /**
     * 自行按需调整方案和加字段
     */
    private DetailRankingEntryExperiment() {
        // Runs the plan chosen in the base constructor; it sits here so the field initializer has
        // already run and cannot undo the plan's value.
        initAB();
    }

    public static DetailRankingEntryExperiment getInstance() {
        return DetailRankingEntryExperiment.InstanceHolder.get();
    }

    /**
     * Default plan: the flag ends up true when the group has no config, or when its test id
     * matches neither 001 nor 002, even though the field starts false.
     */
    @TestMethod(defaultInit = true, testId = "001")
    public void initA(@Nullable AbtExperimentVO vo) {
        isEnable = true;
    }

    @TestMethod(testId = "002")
    public void initB(@Nullable AbtExperimentVO vo) {
        isEnable = false;
    }

    public boolean isEnable() {
        return isEnable;
    }


    public static class InstanceHolder {
        public static final DetailRankingEntryExperiment INSTANCE = new DetailRankingEntryExperiment();

        public static DetailRankingEntryExperiment get() {
            return DetailRankingEntryExperiment.InstanceHolder.INSTANCE;
        }
    }
}
