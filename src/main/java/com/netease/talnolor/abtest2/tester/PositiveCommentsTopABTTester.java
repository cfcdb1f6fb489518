/*
 * A/B tester for one experiment group holding a single flag, top: test "001" sets it true and the
 * default test "002" sets it false. The constructor sets the starting value, then calls initAB;
 * one shared instance is reached via getInstance, Companion and InstanceHolder.
 */
package com.netease.talnolor.abtest2.tester;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

import abtestbase.BaseABTester;
import abtest.annotation.ABTestGroup;
import abtestmeta.ABTestInit;
import ku.f_2;

@ABTestGroup(groupId = "detail|NULL|-1|YX_POSITIVE_COMMENT")
@StabilityInferred(parameters = 0)
public final class PositiveCommentsTopABTTester extends BaseABTester {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private boolean top;

    public PositiveCommentsTopABTTester() {
        this(false, 1, null);
    }

    public PositiveCommentsTopABTTester(boolean top) {
        this.top = top;
        initAB();
    }

    /**
     * Bit 1 of mask means top was not given: the no-argument constructor passes (false, 1, null),
     * so 1 & 1 is non-zero and top becomes false; the last argument is ignored.
     */
    public /* synthetic */ PositiveCommentsTopABTTester(boolean top, int mask, f_2 marker) {
        this((mask & 1) != 0 ? false : top);
    }

    public final boolean getTop() {
        return this.top;
    }

    @ABTestInit(testId = "001")
    public final void initA(AbtExperimentVO abtVO) {
        this.top = true;
    }

    @ABTestInit(defaultInit = true, testId = "002")
    public final void initB(AbtExperimentVO abtVO) {
        this.top = false;
    }

    public final void setTop(boolean top) {
        this.top = top;
    }

    /**
     * 持有单例
     */
    public static final class InstanceHolder {
        /**
         * Both fields are set when InstanceHolder is first touched, so the shared tester is built
         * lazily, once, under the JVM's class-initialization lock.
         */
        public static final InstanceHolder holder = new InstanceHolder();
        public static final PositiveCommentsTopABTTester instance = new PositiveCommentsTopABTTester(false, 1, null);

        public final PositiveCommentsTopABTTester getInstance() {
            return instance;
        }
    }

    /**
     * 单例模式
     */
    public static final PositiveCommentsTopABTTester getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(f_2 marker) {
            this();
        }

        /**
         * 单例模式
         */
        public final PositiveCommentsTopABTTester getInstance() {
            return InstanceHolder.holder.getInstance();
        }
    }
}
