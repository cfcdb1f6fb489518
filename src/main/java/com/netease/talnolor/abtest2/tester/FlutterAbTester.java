/*
 * Keeps one flag saying whether Flutter pages should be used, stored in a singleton built inside
 * the nested holder class, whose constructor runs initAB. The annotated case methods set the flag:
 * case 000 sets it false, case 001 sets it true. isUseFlutter reads the flag, but outside the
 * online environment it returns true whatever the flag holds.
 */
package com.netease.talnolor.abtest2.tester;

import androidx.annotation.Nullable;

import com.netease.talnolor.abtest2.model.AbtExperimentVO;

import env.AppEnvironment;

import abtest.AbTestGroup;
import abtest.AbTestCase;

@AbTestGroup(groupId = "NULL|NULL|-1|YX_FLUTTER_001")
public class FlutterAbTester extends AbTestBase {

    /**
     * False until one of the case methods runs.
     */
    private boolean isUseFlutter = false;

    private FlutterAbTester() {
        initAB();
    }

    public static class InstanceHolder {
        public static final FlutterAbTester instance = new FlutterAbTester();
        public static FlutterAbTester getInstance2() {
            return instance;
        }
    }

    public static FlutterAbTester getInstance() {
        return InstanceHolder.getInstance2();
    }

    public boolean isUseFlutter() {
        if (!AppEnvironment.isOnlineEnv()) {
            return true;
        }
        return isUseFlutter;
    }

    @AbTestCase(testId = "000", defaultInit = true)
    public void initA(@Nullable AbtExperimentVO abtParams) {
        isUseFlutter = false;
    }

    @AbTestCase(testId = "001")
    public void initB(@Nullable AbtExperimentVO abtParams) {
        isUseFlutter = true;
    }

}
