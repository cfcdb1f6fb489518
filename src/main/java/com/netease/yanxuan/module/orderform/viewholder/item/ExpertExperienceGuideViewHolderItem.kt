/*
 * Presents a ProfileCommentModel to the adapter as an extended item with a fixed view type.
 */
package com.netease.yanxuan.module.orderform.viewholder.item

import common.adapter.ExtendedItemModel
import com.netease.talnolor.httptask.comment.ProfileCommentModel

class ExpertExperienceGuideViewHolderItem (val model: ProfileCommentModel) : ExtendedItemModel<ProfileCommentModel> {
    override fun getDataModel(): ProfileCommentModel {
        return model
    }

    override fun getViewType(): Int {
        return 0x7FFFFFD2
    }

    /**
     * The class does not override hashCode, so this is an identity hash: two wrappers of one model
     * get different ids.
     */
    fun getId(): Int {
        return hashCode()
    }
}
