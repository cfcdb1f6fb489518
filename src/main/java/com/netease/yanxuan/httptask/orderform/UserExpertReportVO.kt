/*
 * Model for a user's expert report; its fields start with set defaults.
 */
package com.netease.yanxuan.httptask.orderform

import app.util.ResourceUtil
import com.netease.libs.neimodel.BaseModel
import com.netease.yanxuan.R

class UserExpertReportVO : BaseModel<Any>() {
    var authStatus = 3

    var incentiveType = 3
    /**
     * Read from app resources each time an instance is built.
     */
    var guideCommentDesc: String = ResourceUtil.getString(R.string.cca_comment_expert_title)
    var materialIncentive: MaterialIncentiveVO? = null
    var spiritIncentive: SpiritIncentiveVO? = null
}
