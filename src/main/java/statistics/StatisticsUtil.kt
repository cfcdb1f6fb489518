/*
 * Passes the receiver, event name, page name and parameter block unchanged to
 * EventTrackKt.viewEvent.
 */
package statistics

import app.ui.extension.EventTrackKt
import com.netease.talnolor.common.extension.KeyToValueMap

/**
 * 埋点入口：记录 receiver 所在页面的浏览事件，block 填事件的参数。
 */
object StatisticsUtil {
    fun <T : Any> viewEvent(receiver: T, eName: String, pageName: String, block: KeyToValueMap.() -> Unit) {
        EventTrackKt.viewEvent(receiver, eName, pageName, block)
    }
}
