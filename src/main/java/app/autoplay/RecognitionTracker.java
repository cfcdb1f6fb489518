/*
 * Reports recognition page analytics through the EventTracker singleton. Instance sets dedupe show
 * events, so showModule and showTopicModule5Preview report a given sequen once until reset()
 * clears them. handleEvent either sends events now or queues them in pendingTasks for
 * runPendingTasks to replay. An event's positional Object array is routed by its args[0] code, and
 * each dispatch method casts later slots by fixed index and adds label from setLabel. The static
 * methods build payloads directly and need no instance.
 */
package app.autoplay;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import analytics.EventTracker;
import events.EventNames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecognitionTracker {
    /**
     * sequen values already reported by showModule; a repeated sequen is dropped until reset().
     */
    public Set<Integer> shownIds = new HashSet<>();
    /**
     * Separate dedup set keyed by showTopicModule5Preview's sequen, not its discoveryModuleSequen,
     * so equal sequen values under different modules count as one.
     */
    public Set<Integer> shownPreviewIds = new HashSet<>();
    /**
     * Added to every module show and click made by the dispatch methods; null until setLabel is
     * called.
     */
    public String label;
    /**
     * Tasks queued by handleEvent when immediately is false, run in insertion order by
     * runPendingTasks and dropped unrun by reset().
     */
    public List<Runnable> pendingTasks = new ArrayList<>();

    /**
     * The dedup check runs first, so a later call with the same sequen but a different name, url
     * or topicId sends nothing. topicId is an Object because dispatchers pass either 0 or a raw
     * args slot.
     */
    public void showModule(int sequen, JSONObject frameDetail, String name, String label, int type, String url, Object topicId) {
        if (this.shownIds.contains(Integer.valueOf(sequen))) {
            return;
        }
        this.shownIds.add(Integer.valueOf(sequen));
        HashMap<String, Object> map = new HashMap<>();
        map.put("moduleSequen", sequen);
        map.put("extra", frameDetail);
        map.put("name", name);
        map.put("label", label);
        map.put("type", type);
        map.put("url", url);
        map.put("topicId", topicId);
        EventTracker.getInstance().trackWithParams("show_recognition_module_v2", "recognition", map);
    }

    /**
     * Only sequen is recorded for dedup; discoveryModuleSequen is sent under moduleSequen.
     */
    public void showTopicModule5Preview(int discoveryModuleSequen, int sequen, long itemId, JSONObject frameDetail, String topicId) {
        if (this.shownPreviewIds.contains(Integer.valueOf(sequen))) {
            return;
        }
        this.shownPreviewIds.add(Integer.valueOf(sequen));
        HashMap<String, Object> map = new HashMap<>();
        map.put("moduleSequen", discoveryModuleSequen);
        map.put("sequen", sequen);
        map.put("itemId", Long.valueOf(itemId));
        map.put("extra", frameDetail);
        map.put("topicId", topicId);
        EventTracker.getInstance().trackWithParams("show_recognition_topicmodule5_preview", "recognition", map);
    }

    public static void trackTopicModuleCartSuccess(int discoveryModuleSequen, int sequen, long itemId, JSONObject frameDetail, String topicId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("moduleSequen", discoveryModuleSequen);
        map.put("sequen", sequen);
        map.put("itemId", Long.valueOf(itemId));
        map.put("extra", frameDetail);
        map.put("topicId", topicId);
        EventTracker.getInstance().trackWithParams("special_recognition_topicmodule5_preview_cart_suc", "recognition", map);
    }

    public static void trackDiscoveryPreviewView() {
        EventTracker.getInstance().trackSimple("view_discoverypreview", "discoverypreview");
    }

    public static void trackRecognitionView() {
        EventTracker.getInstance().trackWithFlags("view_recognition", "recognition", null, true, false);
    }

    public static void trackTopExpertView(String blockId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", blockId);
        EventTracker.getInstance().trackWithParams("view_recognition_top_expert", "recognition", map);
    }

    public static void trackCrmFloatDialogShow(String opOrderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("opOrderId", opOrderId);
        EventTracker.getInstance().trackWithParams("show_recognition_crm_floatdialog", "recognition", map);
    }

    public static void trackCrmFloatDialogClick(String opOrderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("opOrderId", opOrderId);
        EventTracker.getInstance().trackAsyncWithParams("click_recognition_crm_floatdialog", "recognition", map);
    }

    /**
     * Same seven keys as showModule but with no dedup, so every call sends an event.
     */
    public static void trackModuleClick(int sequen, JSONObject frameDetail, String name, String label, int type, String url, Object topicId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("moduleSequen", sequen);
        map.put("extra", frameDetail);
        map.put("name", name);
        map.put("label", label);
        map.put("type", type);
        map.put("url", url);
        map.put("topicId", topicId);
        EventTracker.getInstance().trackAsyncWithParams("click_recognition_module_v2", "recognition", map);
    }

    /**
     * sequen is sent as sequen + 1, so an index of 0 is reported as 1; topicId is boxed as Long
     * rather than passed as String or Object.
     */
    public static void trackSingleLookTagClick(int discoveryModuleSequen, int sequen, long itemId, long topicId, JSONObject frameDetail) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("moduleSequen", discoveryModuleSequen);
        map.put("extra", frameDetail);
        map.put("topicId", Long.valueOf(topicId));
        map.put("sequen", Integer.valueOf(sequen + 1));
        map.put("itemId", Long.valueOf(itemId));
        EventTracker.getInstance().trackAsyncWithParams("click_recognition_singlelook_tag", "recognition", map);
    }

    /**
     * sequen is passed through unchanged, unlike trackSingleLookTagClick and
     * dispatchClickTopicModule4Item, which add one.
     */
    public static void trackTopicModuleItemClick(int moduleSequen, int sequen, JSONObject frameDetail, long itemId, Object topicId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("moduleSequen", moduleSequen);
        map.put("extra", frameDetail);
        map.put("topicId", topicId);
        map.put("sequen", sequen);
        map.put("itemId", Long.valueOf(itemId));
        EventTracker.getInstance().trackAsyncWithParams("click_recognition_topicmodule5_item", "recognition", map);
    }

    public static void trackTopicModule4ItemClick(int moduleSequen, int sequen, JSONObject frameDetail, String url, Object topicId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("moduleSequen", moduleSequen);
        map.put("extra", frameDetail);
        map.put("topicId", topicId);
        map.put("sequen", sequen);
        map.put("url", url);
        EventTracker.getInstance().trackAsyncWithParams("click_recognition_topicmodule4_item", "recognition", map);
    }

    public static void trackTopicModule5PreviewItemClick(int discoveryModuleSequen, int sequen, long itemId, JSONObject frameDetail, String topicId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("moduleSequen", discoveryModuleSequen);
        map.put("sequen", sequen);
        map.put("itemId", Long.valueOf(itemId));
        map.put("extra", frameDetail);
        map.put("topicId", topicId);
        EventTracker.getInstance().trackAsyncWithParams("click_recognition_topicmodule5_preview_item", "recognition", map);
    }

    public static void trackTopicModule5PreviewMoreClick(int discoveryModuleSequen, String topicId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("moduleSequen", discoveryModuleSequen);
        map.put("topicId", topicId);
        EventTracker.getInstance().trackAsyncWithParams("click_recognition_topicmodule5_preview_more", "recognition", map);
    }

    /**
     * Discards queued tasks without running them; label is kept.
     */
    public void reset() {
        this.shownIds.clear();
        this.shownPreviewIds.clear();
        this.pendingTasks.clear();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * With immediately true, itemRefresh and click names (per EventNames.isClickEvent) are
     * dispatched now and other names are dropped. With false, every name is queued and tested when
     * the task runs. For example, handleEvent("itemRefresh", true, 2, 3, "n", topic, json) calls
     * showModule(3, json, "n", label, 102, "", topic).
     */
    public void handleEvent(final String eventName, boolean immediately, final Object... args) {
        if (immediately) {
            if (TextUtils.equals(eventName, "itemRefresh")) {
                dispatchItemRefresh(args);
                return;
            } else if (EventNames.isClickEvent(eventName)) {
                dispatchEvent(args);
                return;
            } else {
                return;
            }
        }
        // Deferred until runPendingTasks() is called
        this.pendingTasks.add(new Runnable() {
            @Override
            public void run() {
                // eventName and the args array are captured at queue time but read only when the
                // task runs.
                if (TextUtils.equals(eventName, "itemRefresh")) {
                    RecognitionTracker.this.dispatchItemRefresh(args);
                } else if (EventNames.isClickEvent(eventName)) {
                    RecognitionTracker.this.dispatchEvent(args);
                }

            }
        });
    }

    /**
     * Tasks must not queue more tasks while running, because adding to the list during this
     * for-each makes the ArrayList iterator throw ConcurrentModificationException. If a task
     * throws, clear() is skipped and all tasks stay queued, including those already run.
     */
    public void runPendingTasks() {
        if (this.pendingTasks.isEmpty()) {
            return;
        }
        for (Runnable task : this.pendingTasks) {
            task.run();
        }
        this.pendingTasks.clear();
    }

    /**
     * args[0] must be an Integer. Code 1 sends a module show with type 101, code 2 a topic module
     * show with type 102, and code 3 a module show with a caller-given type. Any other code does
     * nothing.
     */
    public final void dispatchItemRefresh(Object... args) {
        int refreshType = ((Integer) args[0]).intValue();
        switch (refreshType) {
            case 1:
                dispatchShowModuleDefault(args);
                return;
            case 2:
                dispatchShowTopicModule(args);
                return;
            case 3:
                dispatchShowModuleWithType(args);
                return;
            default:
                return;
        }
    }

    /**
     * Codes 4 to 8 route to module, topic module, typed module, topicmodule5 item and topicmodule4
     * item clicks. Refresh codes 1 to 3 do nothing here.
     */
    public final void dispatchEvent(Object... args) {
        int event = ((Integer) args[0]).intValue();
        switch (event) {
            case 4:
                dispatchClickModule(args);
                return;
            case 5:
                dispatchClickTopicModule(args);
                return;
            case 6:
                dispatchClickModuleWithType(args);
                return;
            case 7:
                dispatchClickTopicModule5Item(args);
                return;
            case 8:
                dispatchClickTopicModule4Item(args);
                return;
            default:
                return;
        }
    }

    /**
     * Slots: args[1] sequen, args[2] name, args[3] url, args[4] JSON extra; type is fixed at 101
     * and topicId at 0.
     */
    public final void dispatchShowModuleDefault(Object... args) {
        showModule(((Integer) args[1]).intValue(), (JSONObject) args[4], (String) args[2], this.label, 101, (String) args[3], 0);
    }

    /**
     * Slots: args[1] sequen, args[2] name, args[3] Integer type, args[4] topicId, args[5] url,
     * args[6] JSON extra.
     */
    public final void dispatchShowModuleWithType(Object... args) {
        showModule(((Integer) args[1]).intValue(), (JSONObject) args[6], (String) args[2], this.label, ((Integer) args[3]).intValue(), (String) args[5], args[4]);
    }

    /**
     * Slots: args[1] sequen, args[2] name, args[3] topicId, args[4] JSON extra; url is empty and
     * type is 102.
     */
    public final void dispatchShowTopicModule(Object... args) {
        showModule(((Integer) args[1]).intValue(), (JSONObject) args[4], (String) args[2], this.label, 102, "", args[3]);
    }

    /**
     * Same slots as dispatchShowModuleDefault, but this sends a click, which has no dedup.
     */
    public final void dispatchClickModule(Object... args) {
        trackModuleClick(((Integer) args[1]).intValue(), (JSONObject) args[4], (String) args[2], this.label, 101, (String) args[3], 0);
    }

    public final void dispatchClickModuleWithType(Object... args) {
        trackModuleClick(((Integer) args[1]).intValue(), (JSONObject) args[6], (String) args[2], this.label, ((Integer) args[3]).intValue(), (String) args[5], args[4]);
    }

    public final void dispatchClickTopicModule(Object... args) {
        trackModuleClick(((Integer) args[1]).intValue(), (JSONObject) args[4], (String) args[2], this.label, 102, "", args[3]);
    }

    /**
     * Slots: args[1] module sequen, args[2] sequen, args[3] item id, args[4] topicId, args[5] JSON
     * extra. args[3] must be a Long, so a boxed Integer there throws ClassCastException.
     */
    public final void dispatchClickTopicModule5Item(Object... args) {
        trackTopicModuleItemClick(((Integer) args[1]).intValue(), ((Integer) args[2]).intValue(), (JSONObject) args[5], ((Long) args[3]).longValue(), args[4]);
    }

    /**
     * Slots match dispatchClickTopicModule5Item except args[3] is a String url, and sequen is sent
     * plus one, so 2 is reported as 3.
     */
    public final void dispatchClickTopicModule4Item(Object... args) {
        trackTopicModule4ItemClick(((Integer) args[1]).intValue(), ((Integer) args[2]).intValue() + 1, (JSONObject) args[5], (String) args[3], args[4]);
    }
}
