/*
 * Classifies collector events by their event name, either by exact match against fixed names or by
 * a name prefix such as click, show or view. Each check is a stateless static predicate on one
 * event, so one event can satisfy several checks at once.
 */
package sdk.common;

import com.netease.libs.collector.model.YXSEvent;

public class EventFilters {

    public static boolean isSearchKeywordClick(YXSEvent event) {
        // True only for these two exact names; both also start with click, so such events pass
        // isClickEvent as well.
        return event.getEventName().equals("click_searchkw_keywords")
                || event.getEventName().equals("click_searchkw_hot");
    }

    public static boolean isAddEvent(YXSEvent event) {
        return event.getEventName().startsWith("add");
    }

    /**
     * Exact match on one name, which also passes the broader isSpecialEvent prefix test.
     */
    public static boolean isSpecialAppAwakeFromH5(YXSEvent event) {
        return event.getEventName().equals("special_app_awake_from_h5");
    }

    public static boolean isClickEvent(YXSEvent event) {
        return event.getEventName().startsWith("click");
    }

    public static boolean isCollectEvent(YXSEvent event) {
        return event.getEventName().startsWith("collect");
    }

    /**
     * Same prefix test as isClickEvent, and it also requires the event to report a target page.
     */
    public static boolean isClickWithToPage(YXSEvent event) {
        return event.getEventName().startsWith("click") && event.hasToPage();
    }

    public static boolean isOpenAppEvent(YXSEvent event) {
        return event.getEventName().equals("open_app");
    }

    public static boolean isShowEvent(YXSEvent event) {
        return event.getEventName().startsWith("show");
    }

    public static boolean isSpecialEvent(YXSEvent event) {
        return event.getEventName().startsWith("special");
    }

    public static boolean isViewEvent(YXSEvent event) {
        return event.getEventName().startsWith("view");
    }

}
