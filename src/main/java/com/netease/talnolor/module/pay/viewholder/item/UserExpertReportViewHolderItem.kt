/*
 * Holds the same data as the material-reward item (a UserExpertReportVO, from and the optional
 * config's extra JSON) but under view type 2147483595. Its fields are vars, and its id is fixed.
 */
package com.netease.talnolor.module.pay.viewholder.item

import com.alibaba.fastjson.JSONObject
import com.netease.talnolor.httptask.comment.ProfileCommentModel
import com.netease.yanxuan.httptask.orderform.UserExpertReportVO
import common.adapter.ItemModel

class UserExpertReportViewHolderItem @JvmOverloads constructor(
    var model: UserExpertReportVO,
    var from: Int,
    private var expertExperienceAbt: ProfileCommentModel.AbtConfigVO? = null,
) :
    ItemModel<UserExpertReportVO> {

    /**
     * Taken from the config at construction, so reassigning the config later does not update it.
     */
    var expertExperienceAbtExtra: JSONObject? = expertExperienceAbt?.extra

    override fun getDataModel(): UserExpertReportVO {
        return model
    }

    val id: Int
        get() = 0

    override fun getViewType(): Int = 2147483595
}
