/*
 * Fills a click-event map with label "2" and with the type and source from the held conflict
 * activity.
 */
package com.netease.talnolor.module.userpage.myphone

import com.netease.talnolor.common.extension.KeyToValueMap
import com.netease.yanxuan.module.userpage.myphone.ConflictInfoV2Activity

internal class BindingConflictView5Label2(private val activity: ConflictInfoV2Activity) : (KeyToValueMap) -> Unit {

    override fun invoke(clickEvent: KeyToValueMap) {
        clickEvent.putSafely("label", "2")
        // The type is one less than mStatus, for example 2 for a status of 3.
        clickEvent.putSafely("type", activity.mStatus - 1)
        clickEvent.putSafely("source", activity.mSource)
    }

}
