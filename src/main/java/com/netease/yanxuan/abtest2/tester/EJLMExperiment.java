/*
 * Keeps one shared instance whose integer decision is set to 1, 2, 3 or 4 by the annotated method
 * that runs for test ids 001 to 004. The constructor stores 4 first and then calls the inherited
 * initAB. getDecision returns 4 until one of the other annotated methods runs.
 */
package com.netease.yanxuan.abtest2.tester;

import androidx.annotation.Nullable;

import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

import abtest.annotation.ABTestGroup;
import abtest.annotation.ABTestMethod;
import abtest.binding.ABTestBinder;

@ABTestGroup(groupId = "catelev2|NULL|-1|YX_EJLM_001")
public class EJLMExperiment extends ABTestBinder {

    /**
     * Read through getDecision; each annotated method writes its own fixed value.
     */
    public int mDecision;

    public EJLMExperiment() {
        mDecision = 4;
        // Runs after mDecision is stored, so any write it leads to replaces the starting 4.
        this.initAB();
    }

    /**
     * Holder idiom: the instance is built when the holder class is first initialized, which the
     * JVM does once, so getInstance always returns the same object.
     */
    public static class EJLMExperimentHolder {
        public final static EJLMExperiment instance = new EJLMExperiment();
    }

    public static EJLMExperiment getInstance() {
        return EJLMExperimentHolder.instance;
    }


    public int getDecision() {
        return mDecision;
    }

    @ABTestMethod(testId = "001", defaultInit = false)
    public void initA(@Nullable AbtExperimentVO ext) {
        mDecision = 1;
    }

    @ABTestMethod(testId = "002", defaultInit = false)
    public void initB(@Nullable AbtExperimentVO ext) {
        mDecision = 2;
    }

    @ABTestMethod(testId = "003", defaultInit = false)
    public void initC(@Nullable AbtExperimentVO ext) {
        mDecision = 3;
    }

    @ABTestMethod(testId = "004", defaultInit = true)
    public void initD(@Nullable AbtExperimentVO ext) {
        mDecision = 4;
    }
}
