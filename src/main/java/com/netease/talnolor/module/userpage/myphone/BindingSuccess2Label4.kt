/*
 * Fills a click-event map with label "4" and with the activity's status-based type and its source.
 */
package com.netease.talnolor.module.userpage.myphone

import com.netease.talnolor.common.extension.KeyToValueMap
import com.netease.yanxuan.module.userpage.myphone.ConflictInfoV2Activity

internal class BindingSuccess2Label4(private val activity: ConflictInfoV2Activity) : (KeyToValueMap) -> Unit {

    /**
     * Reads mStatus and mSource at call time; a status of 5 becomes type 4.
     */
    override fun invoke(clickEvent: KeyToValueMap) {
        clickEvent.putSafely("label", "4")
        clickEvent.putSafely("type", activity.mStatus - 1)
        clickEvent.putSafely("source", activity.mSource)
    }

}
