/*
 * Template experiment singleton. The base class matches the config's testId against the string ids
 * PLAN_A and PLAN_B, the constructor runs the chosen plan, and getDecision() returns the boolean
 * that plan set.
 */
package com.netease.talnolor.abtest2.tester;

import androidx.annotation.Nullable;

import annotation.test.TestGroup;
import annotation.test.TestMethod;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

/**
 * <p>用户ABTest的配置
 */

/**
 * mGroupId组成：   页面|模块|位置|服务标识
 * 页面：首页  index
 * 模块：NULL
 * 位置：位置ID如首页弹窗等
 */
@TestGroup(groupId = "index|NULL|-1|YX_SPMC_001")
public class ExperimentDemo extends ExperimentBase {
    /**
     * Starts false, the same value the default plan PLAN_A writes.
     */
    private boolean mDecision = false;

    /**
    * 自行按需调整方案和加字段
     */
    private ExperimentDemo() {
        // Runs the selected plan after the field initializer, so its value is kept.
        initAB();
    }

    public static ExperimentDemo getInstance() {
        return ExperimentDemo.InstanceHolder.get();
    }


    /**
    * 给方法加上注解testId对应实验id
    */
    @TestMethod(defaultInit = true, testId = "PLAN_A")
    public void initA(@Nullable AbtExperimentVO vo) {
        mDecision = false;
    }

    /**
     * Matches only when the extend's testId is exactly "PLAN_B". Any other value, or no config,
     * falls back to PLAN_A, leaving the decision false.
     */
    @TestMethod( testId = "PLAN_B")
    public void initB(@Nullable AbtExperimentVO vo) {
        mDecision = true;
    }

    /**
    * 此处作为决策点扩展
    * 获取实验结果,如果使用了多于一次请改只在初始化时获取
     */
    public boolean getDecision(){
        return mDecision;
    }

    public static class InstanceHolder {
        public static final ExperimentDemo INSTANCE = new ExperimentDemo();

        public static ExperimentDemo get() {
            return ExperimentDemo.InstanceHolder.INSTANCE;
        }
    }
}
