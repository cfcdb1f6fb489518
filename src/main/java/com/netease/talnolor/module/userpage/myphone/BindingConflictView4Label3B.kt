/*
 * Writes label "3", a status-derived type and the activity's source into the click-event map it
 * receives.
 */
package com.netease.talnolor.module.userpage.myphone

import com.netease.talnolor.common.extension.KeyToValueMap
import com.netease.yanxuan.module.userpage.myphone.ConflictInfoV2Activity

internal class BindingConflictView4Label3B(private val activity: ConflictInfoV2Activity) : (KeyToValueMap) -> Unit {

    override fun invoke(clickEvent: KeyToValueMap) {
        clickEvent.putSafely("label", "3")
        // The type is mStatus minus one; a status of 1 gives type 0.
        clickEvent.putSafely("type", activity.mStatus - 1)
        clickEvent.putSafely("source", activity.mSource)
    }

}
