/*
 * Singleton exposing whether the new address logic applies. The base class selects plan 001 or 002
 * from the group's config, and the constructor applies it. Plan 001 turns the logic off; plan 002,
 * the default, keeps it on.
 */
package com.netease.talnolor.abtest2.tester;

import annotation.test.TestGroup;
import annotation.test.TestMethod;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

@TestGroup(groupId = "addressedit|NULL|-1|YX_ADDRESSEDIT_001")
public class NewCustomAddressTester extends ExperimentBase {
    /**
     * A public mutable field, read directly by callers. A config update may change it after first
     * use.
     */
    public boolean isNewLogic = true;

    private NewCustomAddressTester() {
        initAB();
    }

    public static NewCustomAddressTester getInstance() {
        return NewCustomAddressTester.InstanceHolder.get();
    }

    /**
     * Only the testId "001" selects this plan; every other case, including missing config, ends in
     * plan 002.
     */
    @TestMethod(testId = "001")
    public void initA(AbtExperimentVO abTestInfo) {
        isNewLogic = false;
    }

    @TestMethod(defaultInit = true, testId = "002")
    public void initB(AbtExperimentVO abTestInfo) {
        isNewLogic = true;
    }


    public static class InstanceHolder {
        public static final NewCustomAddressTester INSTANCE = new NewCustomAddressTester();

        public static NewCustomAddressTester get() {
            return NewCustomAddressTester.InstanceHolder.INSTANCE;
        }
    }
}
