/*
 * Holds the comment incentive settings: a scene number plus two optional activity configs that
 * share the ExpertExperienceActivityConfigVO type.
 */
package com.netease.talnolor.httptask.comment

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.libs.neimodel.BaseModel

@StabilityInferred(parameters = 0)
class CommentIncentiveConfigVO : BaseModel<Any>() {
    var scene: Int = 0

    /**
     * Null until set, like the expert config below.
     */
    var taskActivityConfig: ExpertExperienceActivityConfigVO? = null

    var expertExperienceActivityConfig: ExpertExperienceActivityConfigVO? = null
}
