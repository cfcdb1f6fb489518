/*
 * Holds an A/B on/off flag for the group named in @TestGroup. The constructor stores its argument
 * in isOpen and then calls initAB; the handler for test 000 turns the flag off and the default
 * test 001 turns it on.
 */
package com.netease.talnolor.abtest2.tester

import annotation.test.TestGroup
import annotation.test.TestMethod
import com.netease.yanxuan.abtest2.model.AbtExperimentVO

@TestGroup(
    groupId = "NULL|NULL|-1|YX_CAESAR_001"
)
class CaesarApmABTester : ExperimentBase {
    var isOpen: Boolean = true

    @JvmOverloads
    constructor(isOpen: Boolean = true) {
        this.isOpen = isOpen
        // Called after the assignment, so any handler it triggers overrides the constructor
        // argument.
        initAB()
    }

    @TestMethod(
        testId = "000"
    )
    fun initA(vo: AbtExperimentVO) {
        isOpen = false
    }

    @TestMethod(
        testId = "001",
        defaultInit = true,
    )
    fun initB(vo: AbtExperimentVO) {
        isOpen = true
    }
}
