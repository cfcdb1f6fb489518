/*
 * Fills a click-event map with label "3", along with a type and source taken from the activity's
 * current fields.
 */
package com.netease.talnolor.module.userpage.myphone

import com.netease.talnolor.common.extension.KeyToValueMap
import com.netease.yanxuan.module.userpage.myphone.ConflictInfoV2Activity

internal class BindingConflictView4Label3A(private val activity: ConflictInfoV2Activity) : (KeyToValueMap) -> Unit {

    /**
     * The activity's fields are read at call time, not at construction, so the values reflect any
     * later status changes.
     */
    override fun invoke(clickEvent: KeyToValueMap) {
        clickEvent.putSafely("label", "3")
        clickEvent.putSafely("type", activity.mStatus - 1)
        clickEvent.putSafely("source", activity.mSource)
    }

}
