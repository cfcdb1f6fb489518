/*
 * Classifies events by event name. Most checks test a fixed prefix, a few test exact names, and
 * isClickToPage also requires hasToPage. All comparisons are case-sensitive and call getEventName
 * directly, so a null name throws.
 */
package app.stat.util;

import com.netease.libs.collector.model.YXSEvent;

public class EventFilters {

    public static boolean isAddEvent(YXSEvent event) {
        return event.getEventName().startsWith("add");
    }

    public static boolean isSpecialAppAwake(YXSEvent event) {
        return event.getEventName().equals("special_app_awake_from_h5");
    }

    public static boolean isClickEvent(YXSEvent event) {
        return event.getEventName().startsWith("click");
    }

    public static boolean isCollectEvent(YXSEvent event) {
        return event.getEventName().startsWith("collect");
    }

    public static boolean isClickToPage(YXSEvent event) {
        return isClickEvent(event) && event.hasToPage();
    }

    public static boolean isOpenApp(YXSEvent event) {
        return event.getEventName().equals("open_app");
    }

    public static boolean isShowEvent(YXSEvent event) {
        return event.getEventName().startsWith("show");
    }

    /**
     * This also matches special_app_awake_from_h5, so an event accepted by isSpecialAppAwake is
     * also a special event.
     */
    public static boolean isSpecialEvent(YXSEvent event) {
        return event.getEventName().startsWith("special");
    }

    /**
     * Both names also satisfy isClickEvent, since each begins with click.
     */
    public static boolean isSearchKeywordClick(YXSEvent event) {
        return event.getEventName().equals("click_searchkw_keywords") || event.getEventName().equals("click_searchkw_hot");
    }

    public static boolean isViewEvent(YXSEvent event) {
        return event.getEventName().startsWith("view");
    }
}
