/*
 * Writes label "2", a type derived from the activity's status, and the activity's source into the
 * event map.
 */
package com.netease.talnolor.module.userpage.myphone

import com.netease.talnolor.common.extension.KeyToValueMap
import com.netease.yanxuan.module.userpage.myphone.ConflictInfoV2Activity

internal class UpdateView8Label2B(private val activity: ConflictInfoV2Activity) : (KeyToValueMap) -> Unit {

    override fun invoke(clickEvent: KeyToValueMap) {
        clickEvent.putSafely("label", "2")
        // The stored type is one below mStatus; for example, a status of 4 gives 3.
        clickEvent.putSafely("type", activity.mStatus - 1)
        clickEvent.putSafely("source", activity.mSource)
    }

}
