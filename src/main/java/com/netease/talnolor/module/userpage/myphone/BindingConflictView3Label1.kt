/*
 * Fills a click-event map with label "1", plus a type and source that are read from the conflict
 * activity each time it is invoked.
 */
package com.netease.talnolor.module.userpage.myphone

import com.netease.talnolor.common.extension.KeyToValueMap
import com.netease.yanxuan.module.userpage.myphone.ConflictInfoV2Activity

internal class BindingConflictView3Label1(private val activity: ConflictInfoV2Activity) : (KeyToValueMap) -> Unit {

    override fun invoke(clickEvent: KeyToValueMap) {
        clickEvent.putSafely("label", "1")
        // Shifts the status down by one, so an mStatus of 3 is recorded as type 2.
        clickEvent.putSafely("type", activity.mStatus - 1)
        clickEvent.putSafely("source", activity.mSource)
    }

}
