/*
 * Reports collection-page show events to Tracker, either at once or deferred. Deferred events wait
 * in one static list shared by all callers. addItemEvent and addTopicEvent append an event tagged
 * with a caller-chosen type. releaseByType later sends and removes every queued event of that
 * type, and clearPending throws all queued events away without sending them. For example, queue an
 * item with type 1 and a topic with type 2, then release type 1: one show_collection_item event is
 * sent and the topic stays queued.
 */
package app.collection.stats;

import yxs.core.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CollectionStats {

    /** 收藏品统计事件 */
    public static final List<PendingEvent> pendingEvents = new ArrayList<>();

    /**
     * Events dropped here are never reported.
     */
    public static void clearPending() {
        pendingEvents.clear();
    }

    public static void releaseByType(int type) {
        Iterator<PendingEvent> iterator = pendingEvents.iterator();
        while (iterator.hasNext()) {
            PendingEvent pendingEvent = iterator.next();
            if (pendingEvent.getType() == type) {
                pendingEvent.release();
                // Removing through the iterator keeps the walk valid while the list shrinks.
                // Events of other types keep their order.
                iterator.remove();
            }
        }
    }

    /**
     * Sent straight away under the collection category. A released ItemEvent also ends up here.
     */
    public static void showCollectionItem(int sequen, long itemId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("sequen", sequen);
        extras.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("show_collection_item", "collection", extras);
    }

    /**
     * The topic variant uses its own event name and category, and puts the id under the key "id"
     * rather than "itemId".
     */
    public static void showCollectionTopicItem(int sequen, long id) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("sequen", sequen);
        extras.put("id", id);
        Tracker.getInstance().trackEventWithExtras("show_collectiontopic_topicitem", "collectiontopic", extras);
    }

    public static void addItemEvent(int sequen, long itemId, int type) {
        pendingEvents.add(new ItemEvent(sequen, itemId, type));
    }

    public static void addTopicEvent(int sequen, long id, int type) {
        pendingEvents.add(new TopicEvent(sequen, id, type));
    }

    public static class ItemEvent implements PendingEvent {

        public int sequence;
        public long itemId;
        public int type;

        public ItemEvent(int sequence, long itemId, int type) {
            this.sequence = sequence;
            this.itemId = itemId;
            this.type = type;
        }

        @Override
        public int getType() {
            return this.type;
        }

        @Override
        public void release() {
            showCollectionItem(this.sequence, this.itemId);
        }

    }

    public static class TopicEvent implements PendingEvent {

        public int sequence;
        public long id;
        public int type;

        public TopicEvent(int sequence, long id, int type) {
            this.sequence = sequence;
            this.id = id;
            this.type = type;
        }

        @Override
        public int getType() {
            return this.type;
        }

        @Override
        public void release() {
            showCollectionTopicItem(this.sequence, this.id);
        }

    }

    /**
     * The type serves only as the grouping key for releaseByType. release does the actual sending.
     */
    public interface PendingEvent {

        int getType();

        void release();

    }

}
