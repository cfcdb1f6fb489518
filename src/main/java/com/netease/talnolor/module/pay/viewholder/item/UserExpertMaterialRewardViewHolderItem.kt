/*
 * Wraps a UserExpertReportVO with a source value from and an optional AbtConfigVO, as the adapter
 * item with type 2147483594. The config's extra JSON is read once at construction into
 * expertExperienceAbtExtra, and it stays null when no config is passed.
 */
package com.netease.talnolor.module.pay.viewholder.item

import com.alibaba.fastjson.JSONObject
import com.netease.talnolor.httptask.comment.ProfileCommentModel
import com.netease.yanxuan.httptask.orderform.UserExpertReportVO
import common.adapter.ItemModel

class UserExpertMaterialRewardViewHolderItem @JvmOverloads constructor(val model: UserExpertReportVO, val from: Int, private val expertExperienceAbt: ProfileCommentModel.AbtConfigVO? = null) : ItemModel<UserExpertReportVO> {

    var expertExperienceAbtExtra: JSONObject? = expertExperienceAbt?.extra

    override fun getDataModel(): UserExpertReportVO {
        return model
    }

    /**
     * Uses this item's own hashCode rather than the model's, so two items wrapping the same report
     * get different ids.
     */
    val id: Int get() = hashCode()

    override fun getViewType(): Int = 2147483594
}
