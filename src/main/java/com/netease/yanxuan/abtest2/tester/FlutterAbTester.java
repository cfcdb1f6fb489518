/*
 * Keeps one shared switch for Flutter use. The two annotated methods write the stored flag, and
 * isUseFlutter combines that flag with the server environment before answering.
 */
package com.netease.yanxuan.abtest2.tester;

import androidx.annotation.Nullable;

import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

import abtest.annotation.ABTestGroup;
import abtest.annotation.ABTestMethod;
import abtest.binding.ABTestBinder;
import app.userconfig.ServerEnvironment;

/**
 * Flutter开关
 */
@ABTestGroup(groupId = "NULL|NULL|-1|YX_FLUTTER_001")
public class FlutterAbTester extends ABTestBinder {
    public boolean isUseFlutter = false;

    public FlutterAbTester() {
        super();
        // Field initializers have already run, so the flag is false when initAB starts.
        initAB();
    }

    public static class FlutterAbTesterHolder {
        public static final FlutterAbTester instance = new FlutterAbTester();
    }

    public static FlutterAbTester getInstance() {
        return FlutterAbTesterHolder.instance;
    }

    @ABTestMethod(testId = "000", defaultInit = true)
    public void initA(@Nullable AbtExperimentVO ext) {
        isUseFlutter = false;
    }

    @ABTestMethod(testId = "001")
    public void initB(@Nullable AbtExperimentVO ext) {
        isUseFlutter = true;
    }

    /**
     * Debug or non-overseas environments always get true; only a non-debug overseas setup returns
     * the stored flag. For example, an overseas release where only initA ran returns false.
     */
    public boolean isUseFlutter() {
        boolean useFlutter = isUseFlutter;
        if (ServerEnvironment.isDebug() || !ServerEnvironment.isOverseas()) {
            useFlutter = true;
        }
        return useFlutter;
    }
}
