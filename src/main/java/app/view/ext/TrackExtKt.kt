/*
 * Builds a KeyToValueMap from the caller's block and sends it to EventTracker with an event name
 * and a page name. The receiver only scopes the call, and all three functions send the event the
 * same way.
 */
package app.view.ext

import analytics.EventTracker
import com.netease.talnolor.common.extension.KeyToValueMap

/**
 * sample:
 *  trackEvent("eName", "pageName") { addArg("spmd","spm2-d") }
 *  another:trackExposure / trackClick 作用同上
 */
inline fun <reified T> T.trackEvent(eName: String, pageName: String, block: KeyToValueMap.() -> Unit) {
  // The block runs on a fresh map before the call, so every argument it adds is in place when the
  // event is sent.
  EventTracker.getInstance().trackWithParams(eName, pageName, KeyToValueMap().apply(block))
}

inline fun <reified T> T.trackExposure(eName: String, pageName: String, block: KeyToValueMap.() -> Unit) {
  EventTracker.getInstance().trackWithParams(eName, pageName, KeyToValueMap().apply(block))
}

inline fun <reified T> T.trackClick(eName: String, pageName: String, block: KeyToValueMap.() -> Unit) {
  EventTracker.getInstance().trackWithParams(eName, pageName, KeyToValueMap().apply(block))
}
