/*
 * Buffers exposure events for collection items and topic items so they can be reported later, one
 * batch per type. Callers queue events with addItemEvent or addTopicEvent, each tagged with an
 * integer type. removeByType then reports and drops every queued event of that type, while
 * clearEvents discards everything unreported. Reporting goes through EventTracker with an event
 * name, a page name and a parameter map.
 */
package tracking.collection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import analytics.EventTracker;

public class CollectionTracker {
    /**
     * Shared by all callers through static access. Duplicates are kept, so an item queued twice is
     * reported twice.
     */
    public static final List<PendingEvent> pendingEvents = new ArrayList<>();

    public static class ShowItemEvent implements PendingEvent {

        public int sequence;
        public long itemId;
        public int type;

        public ShowItemEvent(int sequence, long itemId, int type) {
            this.sequence = sequence;
            this.itemId = itemId;
            this.type = type;
        }

        @Override
        public int getType() {
            return type;
        }

        /**
         * Reporting reuses showCollectionItem, so a released event produces the same record a
         * direct call would.
         */
        @Override
        public void release() {
            CollectionTracker.showCollectionItem(sequence, itemId);
        }
    }

    public static class ShowTopicEvent implements PendingEvent {

        public int sequence;
        public long itemId;
        public int type;


        public ShowTopicEvent(int sequence, long itemId, int type) {
            this.sequence = sequence;
            this.itemId = itemId;
            this.type = type;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public void release() {
            CollectionTracker.showTopicItem(sequence, itemId);
        }
    }

    /**
     * The type serves only as a grouping key for removeByType; release does the reporting.
     */
    public interface PendingEvent {
        int getType();
        void release();
    }

    // 上报并移除指定类型的待上报事件
    public static void removeByType(int type) {
        // Removing through the iterator keeps the loop valid while entries are dropped. Example:
        // queue A (type 1), B (type 2) and C (type 1), then call removeByType(1). A and C are
        // reported in queue order, and only B remains.
        Iterator<PendingEvent> iterator = pendingEvents.iterator();
        while (iterator.hasNext()) {
            PendingEvent event = iterator.next();
            if (event.getType() == type) {
                event.release();
                iterator.remove();
            }
        }
    }

    /**
     * 显示集合内商品
     */
    public static void showCollectionItem(int sequen, long itemId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("sequen", sequen);
        data.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_collection_item", "collection", data);
    }

    public static void addItemEvent(int sequen, long itemId, int type) {
        pendingEvents.add(new ShowItemEvent(sequen, itemId, type));
    }

    /**
     * 显示专辑内商品
     */

    public static void showTopicItem(int sequen, long id) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("sequen", sequen);
        data.put("id", id);
        EventTracker.getInstance().trackWithParams("show_collectiontopic_topicitem", "collectiontopic", data);
    }

    public static void addTopicEvent(int sequen, long itemId, int type) {
        pendingEvents.add(new ShowTopicEvent(sequen, itemId, type));
    }

    /**
     * Drops queued events without reporting them.
     */
    public static void clearEvents() {
        pendingEvents.clear();
    }
}
