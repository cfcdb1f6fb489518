/*
 * Adds label "1" to a click-event map, together with a type and source drawn from the conflict
 * activity.
 */
package com.netease.talnolor.module.userpage.myphone

import com.netease.talnolor.common.extension.KeyToValueMap
import com.netease.yanxuan.module.userpage.myphone.ConflictInfoV2Activity

internal class BindingFalseView2Label1(private val activity: ConflictInfoV2Activity) : (KeyToValueMap) -> Unit {

    override fun invoke(clickEvent: KeyToValueMap) {
        clickEvent.putSafely("label", "1")
        // The recorded type is offset by one from mStatus: a status of 2 is logged as 1.
        clickEvent.putSafely("type", activity.mStatus - 1)
        clickEvent.putSafely("source", activity.mSource)
    }
}
