/*
 * Sends tracking events. Each function creates an empty KeyToValueMap, lets the caller's block
 * fill it, then logs the map with the event and page names through the shared Tracker instance.
 * viewEvent, showEvent and eventClick run identical steps, so they differ only in the name a
 * caller picks.
 */
package app.ui.extension;

import com.netease.talnolor.common.extension.KeyToValueMap;

import yxs.core.Tracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * @desc 埋点相关扩展类
 */
public final class EventTrackKt {

    /**
     * The receiver, eName, pageName and block must all be non-null; the check throws otherwise.
     */
    public static final <T> void viewEvent(T receiver, String eName, String pageName, Function1<? super KeyToValueMap, Unit> block) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$viewEvent");
        Intrinsics.checkParameterIsNotNull(eName, "eName");
        Intrinsics.checkParameterIsNotNull(pageName, "pageName");
        Intrinsics.checkParameterIsNotNull(block, "block");
        KeyToValueMap keyToValueMap = new KeyToValueMap();
        // The block runs synchronously before logging, so any keys it puts into the map are sent
        // with this event.
        block.invoke(keyToValueMap);
        Tracker.getInstance().logEvent(eName, pageName, keyToValueMap);
    }

    /**
     * Same steps as viewEvent; only the name in the null-check messages differs.
     */
    public static final <T> void showEvent(T receiver, String eName, String pageName, Function1<? super KeyToValueMap, Unit> block) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$showEvent");
        Intrinsics.checkParameterIsNotNull(eName, "eName");
        Intrinsics.checkParameterIsNotNull(pageName, "pageName");
        Intrinsics.checkParameterIsNotNull(block, "block");
        KeyToValueMap keyToValueMap = new KeyToValueMap();
        block.invoke(keyToValueMap);
        Tracker.getInstance().logEvent(eName, pageName, keyToValueMap);
    }

    public static final <T> void eventClick(T receiver, String eName, String pageName, Function1<? super KeyToValueMap, Unit> block) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$eventClick");
        Intrinsics.checkParameterIsNotNull(eName, "eName");
        Intrinsics.checkParameterIsNotNull(pageName, "pageName");
        Intrinsics.checkParameterIsNotNull(block, "block");
        KeyToValueMap keyToValueMap = new KeyToValueMap();
        block.invoke(keyToValueMap);
        Tracker.getInstance().logEvent(eName, pageName, keyToValueMap);
    }

}
