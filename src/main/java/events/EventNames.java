/*
 * Classifies an event name by exact, case-sensitive match against four fixed names; a null or any
 * other string makes every check return false.
 */
package events;

public class EventNames {
    public static boolean isCheckedChangedEvent(String eventName) {
        return "onCheckedChanged".equals(eventName);
    }

    public static boolean isClickEvent(String eventName) {
        return "onClick".equals(eventName);
    }

    public static boolean isLongClickEvent(String eventName) {
        return "onLongClick".equals(eventName);
    }

    public static boolean isStatisticsEvent(String eventName) {
        return "onStatistics".equals(eventName);
    }
}
