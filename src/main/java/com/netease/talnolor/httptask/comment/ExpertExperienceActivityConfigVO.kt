/*
 * Describes a comment reward activity: the rule a comment must meet, the award it earns, a page
 * link and a description text. The nested rule and award classes give every field a default, so an
 * empty instance still has usable values.
 */
package com.netease.talnolor.httptask.comment

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.libs.neimodel.BaseModel

@StabilityInferred(parameters = 0)
data class ExpertExperienceActivityConfigVO(
    var condition: CommentRewardRuleVO? = null,
    var award: AwardVO? = null,
    var pageUrl: String? = null,
    var awardDesc: String? = null
) :
    BaseModel<Any>() {

    @StabilityInferred(parameters = 0)
    data class CommentRewardRuleVO(
        var minTextSize: Int = 50,
        var pictureNum: Int = 3,
        var videoMinDuration: Int = 15,
        var videoNum: Int = 1
    ) :
        BaseModel<Any>()

    /**
     * 红包
     */
    @StabilityInferred(parameters = 0)
    data class AwardVO(
        var type: Int = 1,
        var prefix: String = "",
        var value: Int = 0,
        var desc: String = ""
    ) :
        BaseModel<Any>() {

        companion object {
            /**
             * This value equals the default of type, so a new AwardVO counts as a red packet.
             */
            const val AWARD_TYPE_REDPACKET = 1
        }
    }
}
