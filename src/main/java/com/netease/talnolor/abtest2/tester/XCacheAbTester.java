/*
 * Singleton deciding whether XCache is used. The base class picks plan 000 or 001 from the group's
 * config, the constructor applies it, and isUseXCache() returns the result. Plan 000 is the
 * default and leaves it off.
 */
package com.netease.talnolor.abtest2.tester;

import androidx.annotation.Nullable;

import annotation.test.TestGroup;
import annotation.test.TestMethod;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

@TestGroup(groupId = "NULL|NULL|-1|YX_WEBCACHE_001")
public class XCacheAbTester extends ExperimentBase {
    /**
     * Not volatile, unlike the flags in the sibling experiments, even though config updates can
     * rewrite it.
     */
    private boolean isUseXCache = false;

    private XCacheAbTester() {
        initAB();
    }

    public static XCacheAbTester getInstance() {
        return XCacheAbTester.InstanceHolder.get();
    }

    /**
     * Default plan: chosen for missing config or any testId other than "001", including "000"
     * itself.
     */
    @TestMethod(defaultInit = true, testId = "000")
    public void initA(@Nullable AbtExperimentVO testInfo) {
        isUseXCache = false;
    }

    @TestMethod(testId = "001")
    public void initB(@Nullable AbtExperimentVO testInfo) {
        isUseXCache = true;
    }

    public boolean isUseXCache() {
        return isUseXCache;
    }

    public static class InstanceHolder {
        public static final XCacheAbTester INSTANCE = new XCacheAbTester();

        public static XCacheAbTester get() {
            return XCacheAbTester.InstanceHolder.INSTANCE;
        }
    }
}
