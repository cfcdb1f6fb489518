/*
 * Adds only a fixed label to a click-event map; no type or source is written, and no activity is
 * read.
 */
package com.netease.talnolor.module.userpage.myphone

import com.netease.talnolor.common.extension.KeyToValueMap

/**
 * Because this is a singleton object with no fields, one instance serves every call.
 */
internal object UpdateView8Label1Cancel : (KeyToValueMap) -> Unit {

    override fun invoke(clickEvent: KeyToValueMap) {
        clickEvent.putSafely("label", "1-取消")
    }

}
