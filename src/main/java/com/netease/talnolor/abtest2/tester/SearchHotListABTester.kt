/*
 * Holds the A/B flag that picks which hot-list type the search page uses. The constructor stores
 * isEnable and then calls initAB; test 000 enables it and the default test 001 disables it.
 * Callers read the result through the shared instance and type.
 */
package com.netease.talnolor.abtest2.tester

import annotation.test.TestGroup
import annotation.test.TestMethod
import com.netease.yanxuan.abtest2.model.AbtExperimentVO

/**
 * 搜索页热词列表A/B配置类
 */
@TestGroup(
    groupId = "searchkw|NULL|-1|YX_SEARCH_HOTLIST"
)
class SearchHotListABTester : ExperimentBase {
    var isEnable: Boolean = false

    @JvmOverloads
    constructor(isEnable: Boolean = false) {
        this.isEnable = isEnable
        initAB()
    }

    @TestMethod(
        testId = "000"
    )
    fun initA(vo: AbtExperimentVO) {
        isEnable = true
    }

    @TestMethod(
        testId = "001",
        defaultInit = true,
    )
    fun initB(vo: AbtExperimentVO) {
        isEnable = false
    }

    companion object {
        const val TYPE_HOT_LIST = 0

        const val TYPE_HOT_CATE = 1

        @JvmStatic
        fun getInstance(): SearchHotListABTester = InstanceHolder.instance
    }

    object InstanceHolder {
        /**
         * Built on first access to InstanceHolder, so getInstance callers share one tester whose
         * initAB has already run.
         */
        val instance = SearchHotListABTester()
    }

    /**
     * Example: isEnable true gives TYPE_HOT_LIST (0), and false gives TYPE_HOT_CATE (1).
     */
    val type
        get() = if (isEnable) TYPE_HOT_LIST else TYPE_HOT_CATE
}
