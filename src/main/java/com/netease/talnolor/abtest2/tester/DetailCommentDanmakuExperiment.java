/*
 * Singleton flag for one experiment group. The base class selects a plan from the group's config,
 * the private constructor applies it, and isEnable() exposes it. Plan 001 sets the flag true. Plan
 * 002, the default, sets it false when the config is missing or names another test id.
 */
package com.netease.talnolor.abtest2.tester;

import androidx.annotation.Nullable;

import annotation.test.TestGroup;
import annotation.test.TestMethod;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

@TestGroup(groupId = "detail|NULL|-1|YX_DETAIL_COMMENT_DANMAKU")
public final class DetailCommentDanmakuExperiment extends ExperimentBase {

    /**
     * volatile makes a write from a later config-update callback visible to reads on any thread.
     */
    private volatile boolean isEnable = false;

    /**
     * 自行按需调整方案和加字段
     */
    private DetailCommentDanmakuExperiment() {
        // Must come after super() and the field initializer; otherwise the initializer would
        // overwrite the value the selected plan wrote.
        initAB();
    }

    public static DetailCommentDanmakuExperiment getInstance() {
        return DetailCommentDanmakuExperiment.InstanceHolder.get();
    }

    @TestMethod(testId = "001")
    public void initA(@Nullable AbtExperimentVO vo) {
        isEnable = true;
    }

    @TestMethod(defaultInit = true ,testId = "002")
    public void initB(@Nullable AbtExperimentVO vo) {
        isEnable = false;
    }

    public boolean isEnable() {
        return isEnable;
    }


    public static class InstanceHolder {
        public static final DetailCommentDanmakuExperiment INSTANCE = new DetailCommentDanmakuExperiment();

        public static DetailCommentDanmakuExperiment get() {
            return DetailCommentDanmakuExperiment.InstanceHolder.INSTANCE;
        }
    }
}
