/*
 * Forwards click, view and show tracking to EventTrackKt with the object the event is recorded on,
 * the event name, the page name and the block that fills the event's parameters. The extension
 * forms and the explicit-receiver forms reach the same EventTrackKt calls, so both record the same
 * event.
 */
package ext

import app.ui.extension.EventTrackKt
import com.netease.talnolor.common.extension.KeyToValueMap

/**
 * 埋点扩展：在页面或控件上记点击、浏览、展示事件，block 填事件的参数。
 */
fun <T : Any> T.clickEvent(eName: String, pageName: String, block: KeyToValueMap.() -> Unit) {
    EventTrackKt.eventClick(this, eName, pageName, block)
}

fun <T : Any> T.viewEvent(eName: String, pageName: String, block: KeyToValueMap.() -> Unit) {
    EventTrackKt.viewEvent(this, eName, pageName, block)
}

fun <T : Any> T.showEvent(eName: String, pageName: String, block: KeyToValueMap.() -> Unit) {
    EventTrackKt.showEvent(this, eName, pageName, block)
}

/**
 * On the JVM an extension's receiver becomes its first parameter, so this form would have the same
 * signature as the extension above; the distinct JVM name keeps the two from clashing.
 */
@JvmName("clickEventOf")
fun <T : Any> clickEvent(receiver: T, eName: String, pageName: String, block: KeyToValueMap.() -> Unit) {
    EventTrackKt.eventClick(receiver, eName, pageName, block)
}

@JvmName("viewEventOf")
fun <T : Any> viewEvent(receiver: T, eName: String, pageName: String, block: KeyToValueMap.() -> Unit) {
    EventTrackKt.viewEvent(receiver, eName, pageName, block)
}
