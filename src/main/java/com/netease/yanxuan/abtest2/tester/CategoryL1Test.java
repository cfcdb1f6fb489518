/*
 * Keeps which of four A/B test variants is active for one test group, as an int from 1 to 4, in a
 * lazily created singleton. Each method tagged with a testId sets mTest to the matching constant,
 * with 004 marked as the default, and callers read the result through getTest or isNewStyle.
 */
package com.netease.yanxuan.abtest2.tester;

import abtest.annotation.ABTestGroup;
import abtest.annotation.ABTestMethod;
import abtest.binding.ABTestBinder;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

@ABTestGroup(groupId="catelev1|NULL|-1|YX_YJLM_001")
public class CategoryL1Test extends ABTestBinder {
    public static final int TEST_1 = 1;
    public static final int TEST_2 = 2;
    public static final int TEST_3 = 3;
    public static final int TEST_4 = 4;

    private int mTest;

    /**
     * mTest starts at TEST_4, the same value the default initD sets, so it already holds the
     * default before initAB runs.
     */
    private CategoryL1Test() {
        this.mTest = TEST_4;
        this.initAB();
    }

    public static CategoryL1Test getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder class loads on the first getInstance call, and the JVM runs its static initializer
     * exactly once.
     */
    private static class InstanceHolder {
        private static final CategoryL1Test INSTANCE = new CategoryL1Test();
    }

    @ABTestMethod(testId = "001")
    public void initA(AbtExperimentVO test) {
        this.mTest = TEST_1;
    }

    @ABTestMethod(testId = "002")
    public void initB(AbtExperimentVO test) {
        this.mTest = TEST_2;
    }

    @ABTestMethod(testId = "003")
    public void initC(AbtExperimentVO test) {
        this.mTest = TEST_3;
    }

    @ABTestMethod(testId = "004", defaultInit = true)
    public void initD(AbtExperimentVO test) {
        this.mTest = TEST_4;
    }

    public int getTest() {
        return mTest;
    }

    /**
     * True for variants 1 to 3: after initB, mTest is 2, so this returns true; the default 4
     * returns false.
     */
    public boolean isNewStyle(){
        return mTest != TEST_4;
    }
}
