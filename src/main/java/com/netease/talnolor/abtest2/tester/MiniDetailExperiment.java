/*
 * Singleton holding two display flags for one experiment group. The selected plan sets both flags
 * together, and showVideo() and showSaleNumOrCmtRate() read them. Plans 001 to 004 (initA to
 * initD) match rows A to D of the table above. The base class chooses the plan from the config's
 * testId, and the constructor applies it.
 */
package com.netease.talnolor.abtest2.tester;

import androidx.annotation.Nullable;

import annotation.test.TestGroup;
import annotation.test.TestMethod;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

/**
 * 小详情屏实验描述
 *          |是否开启视频播放  |是否显示销量和评论率
 *   ----   |     ----    |    ----
 *    A     |    开启     |    开启
 *    B     |    关闭     |    开启
 *    C     |    开启     |    关闭
 *    D     |    关闭     |    关闭
 * 实验id：  YX_MINIDETAIL_VIDEO
 */

@TestGroup(groupId = "detail|NULL|-1|YX_MINIDETAIL_VIDEO")
public final class MiniDetailExperiment extends ExperimentBase {

    /**
     * Both fields start false, but the default plan 001 sets them true. The initial values
     * therefore only show if no plan method runs.
     */
    private volatile boolean showVideo = false;
    private volatile boolean showSaleNumOrCmtRate = false;

    /**
     * Chosen when there is no config, or when the config's testId matches none of 001–004, so both
     * features are on by default.
     */
    @TestMethod(defaultInit = true, testId = "001")
    public void initA(@Nullable AbtExperimentVO vo) {
        showVideo = true;
        showSaleNumOrCmtRate = true;
    }

    @TestMethod(testId = "002")
    public void initB(@Nullable AbtExperimentVO vo) {
        showVideo = false;
        showSaleNumOrCmtRate = true;
    }

    @TestMethod(testId = "003")
    public void initC(@Nullable AbtExperimentVO vo) {
        showVideo = true;
        showSaleNumOrCmtRate = false;
    }

    @TestMethod(testId = "004")
    public void initD(@Nullable AbtExperimentVO vo) {
        showVideo = false;
        showSaleNumOrCmtRate = false;
    }

    /**
     * 自行按需调整方案和加字段
     */
    private MiniDetailExperiment() {
        // Called after the field initializers have run, so the plan's values are not overwritten
        // by the false initial values.
        initAB();
    }

    public static MiniDetailExperiment getInstance() {
        return MiniDetailExperiment.InstanceHolder.get();
    }

    public boolean showSaleNumOrCmtRate(){
        return showSaleNumOrCmtRate;
    }
    public boolean showVideo(){
        return showVideo;
    }

    public static class InstanceHolder {
        /**
         * Creating the instance performs the config lookup and listener registration; later
         * updates rerun the plan on this same object.
         */
        public static final MiniDetailExperiment INSTANCE = new MiniDetailExperiment();

        public static MiniDetailExperiment get() {
            return MiniDetailExperiment.InstanceHolder.INSTANCE;
        }
    }
}
