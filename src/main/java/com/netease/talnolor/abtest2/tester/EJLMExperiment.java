/*
 * Singleton that turns the group's config into an integer decision from 1 to 4 plus a separate
 * isArithmetic flag. The base constructor picks the plan method whose testId matches the config,
 * this constructor invokes it, and the getters read the result. Plans 001–004 each set a decision
 * and clear the flag. Plan 004 is the default when there is no config or no matching plan.
 */
package com.netease.talnolor.abtest2.tester;

import androidx.annotation.Nullable;

import annotation.test.TestGroup;
import annotation.test.TestMethod;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

@TestGroup(groupId = "catelev2|NULL|-1|YX_EJLM_001")
public class EJLMExperiment extends ExperimentBase {
    /**
     * Starts at 4, the same value the default plan 004 writes.
     */
    private int mDecision = 4;
    private boolean isArithmetic = false;

    /**
     * 自行按需调整方案和加字段
     */
    private EJLMExperiment() {
        // Invoked after the field initializers, so the chosen plan's values are the ones that
        // stay.
        initAB();
    }


    public static EJLMExperiment getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 给方法加上注解testId对应实验id
     * defaultInit true：为默认值
     */
    @TestMethod(defaultInit = false, testId = "001")
    public void initA(@Nullable AbtExperimentVO vo) {
        mDecision = 1;
        isArithmetic = false;

    }

    @TestMethod(defaultInit = false, testId = "002")
    public void initB(@Nullable AbtExperimentVO vo) {
        mDecision = 2;
        isArithmetic = false;
    }

    @TestMethod(defaultInit = false, testId = "003")
    public void initC(@Nullable AbtExperimentVO vo) {
        mDecision = 3;
        isArithmetic = false;
    }

    /**
     * Also the fallback when the config's testId is not one of 001, 002, 003, 004 or 006.
     */
    @TestMethod(defaultInit = true, testId = "004")
    public void initD(@Nullable AbtExperimentVO vo) {
        mDecision = 4;
        isArithmetic = false;
    }
    /**
     * Plan 006 only sets isArithmetic: mDecision keeps its earlier value, and the other plans set
     * isArithmetic back to false.
     */
    @TestMethod(testId = "006")
    public void initE(@Nullable AbtExperimentVO vo) {
        isArithmetic = true;
    }

    /**
     * 此处作为决策点扩展
     * 获取实验结果,如果使用了多于一次请改只在初始化时获取
     */
    public int getDecision(){
        return mDecision;
    }

    /**
     * 算法下发logic
     */
    public boolean isArithmetic(){
        return isArithmetic;
    }

    public static class InstanceHolder {
        public static final EJLMExperiment INSTANCE = new EJLMExperiment();

        public static EJLMExperiment get() {
            return InstanceHolder.INSTANCE;
        }
    }
}
