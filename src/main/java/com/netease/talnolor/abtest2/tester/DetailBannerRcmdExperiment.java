/*
 * Singleton on/off switch for one experiment group. The base constructor looks up the group's
 * config and picks a plan method by test id, this constructor runs that method, and isEnable()
 * reports the result. Plan 001 turns the flag on. Plan 002 turns it off and is the fallback when
 * no config exists or no test id matches.
 */
package com.netease.talnolor.abtest2.tester;

import androidx.annotation.Nullable;

import annotation.test.TestGroup;
import annotation.test.TestMethod;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

@TestGroup(groupId = "detail|NULL|-1|YX_DETAIL_BANNER_RCMD")
public final class DetailBannerRcmdExperiment extends ExperimentBase {

    private volatile boolean isEnable = false;

    /**
     * 自行按需调整方案和加字段
     */
    private DetailBannerRcmdExperiment() {
        // The plan runs after this class's field initializer, so its write to isEnable is not
        // reset to false afterwards; in the base constructor it would be.
        initAB();
    }

    public static DetailBannerRcmdExperiment getInstance() {
        return DetailBannerRcmdExperiment.InstanceHolder.get();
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
         * The instance, and with it the config lookup and listener registration, is created when
         * InstanceHolder is first initialized, usually on the first getInstance() call.
         */
        public static final DetailBannerRcmdExperiment INSTANCE = new DetailBannerRcmdExperiment();

        public static DetailBannerRcmdExperiment get() {
            return DetailBannerRcmdExperiment.InstanceHolder.INSTANCE;
        }
    }
}
