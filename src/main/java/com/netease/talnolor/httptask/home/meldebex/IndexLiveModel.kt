/*
 * Wraps a single live info object for the home index, which stays null when absent.
 */
package com.netease.talnolor.httptask.home.meldebex

import com.netease.libs.neimodel.BaseModel
import com.netease.yanxuan.module.live.common.CommonLiveInfoVO

data class IndexLiveModel(
        var liveInfo: CommonLiveInfoVO? = null
) : BaseModel<Any>()
