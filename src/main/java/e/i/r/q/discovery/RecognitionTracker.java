/*
 * Builds analytics event maps for a recognition page and passes them to the shared Tracker
 * singleton under fixed event names and categories. Static methods send each event at once. The
 * instance methods add per-page state. onTrackEvent routes generic events by an integer code in
 * params[0] to dispatch helpers, which unpack positional arguments, add pageLabel, and call
 * reportModuleShow, reportModuleClick or the topic click reports. Show events are deduplicated by
 * index until reset, and events passed with isUseCache false are queued as Runnables that run only
 * when flushPending is called.
 */
package e.i.r.q.discovery;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import yxs.core.Tracker;
import events.EventNames;

/**
 * One instance keeps the dedup sets, the queue and the label for one page. The static report
 * methods use none of that state and never deduplicate, so repeated calls send repeated events.
 */
public class RecognitionTracker {

    /**
     * Null until setPageLabel runs. Each dispatch helper reads it when it runs, not when the event
     * was queued, so a queued event gets whatever label is set at flushPending time.
     */
    public String pageLabel;
    /**
     * Holds module indexes from reportModuleShow. Only reset clears it.
     */
    public Set<Integer> reportedSequences = new HashSet<>();
    /**
     * Holds item indexes from reportTopicPreviewShow. Only reset clears it.
     */
    private Set<Integer> reportedPreviewSequences = new HashSet<>();
    /**
     * Filled only by onTrackEvent when isUseCache is false. flushPending empties it after running
     * the entries, and reset empties it without running them.
     */
    public List<Runnable> pendingActions = new ArrayList<>();

    public static void reportPreviewCartSuccess(final int moduleSequen, final int sequen, final long itemId, final JSONObject extra, final String topicId) {

        final HashMap<String, Object> map = new HashMap<>();

        map.put("moduleSequen", moduleSequen);

        map.put("sequen", sequen);

        map.put("itemId", itemId);

        map.put("extra", extra);

        map.put("topicId", topicId);

        Tracker.getInstance().trackEventWithExtras("special_recognition_topicmodule5_preview_cart_suc", "recognition", map);

    }

    public static void reportDiscoveryPreviewView() {

        Tracker.getInstance().trackEvent("view_discoverypreview", "discoverypreview");

    }

    public static void reportRecognitionView() {

        Tracker.getInstance().trackEventFlags("view_recognition", "recognition", null, true, false);

    }

    public static void reportTopExpertView(final String url) {

        final HashMap<String, Object> map = new HashMap<>();

        map.put("url", url);

        Tracker.getInstance().trackEventWithExtras("view_recognition_top_expert", "recognition", map);

    }

    public static void reportTopTabView(final String label) {

        final HashMap<String, Object> map = new HashMap<>();

        map.put("label", label);

        Tracker.getInstance().trackEventFlags("view_recognition_toptab", "recognition", map, true, false);

    }

    public static void reportCrmFloatClick(final String opOrderId) {

        final HashMap<String, Object> map = new HashMap<>();

        map.put("opOrderId", opOrderId);

        Tracker.getInstance().trackToPageEventWithExtras("click_recognition_crm_floatdialog", "recognition", map);

    }

    public static void reportModuleClick(final int moduleSequen, final JSONObject extra, final String name, final String label, final int type, final String url, final Object topicId) {

        final HashMap<String, Object> map = new HashMap<>();

        map.put("moduleSequen", moduleSequen);

        map.put("extra", extra);

        map.put("name", name);

        map.put("label", label);

        map.put("type", type);

        map.put("url", url);

        map.put("topicId", topicId);

        Tracker.getInstance().trackToPageEventWithExtras("click_recognition_module_v2", "recognition", map);

    }

    public static void reportSingleLookTagClick(final int moduleSequen, final int sequen, final long itemId, final long topicId, final JSONObject extra) {

        final HashMap<String, Object> map = new HashMap<>();

        map.put("moduleSequen", moduleSequen);

        map.put("extra", extra);

        map.put("topicId", topicId);

        // Sent one-based, so a sequen of 0 goes out as 1. The other static topic reports here send
        // sequen as given.
        map.put("sequen", sequen + 1);

        map.put("itemId", itemId);

        Tracker.getInstance().trackToPageEventWithExtras("click_recognition_singlelook_tag", "recognition", map);

    }

    public static void reportTopicItemClick(final int moduleSequen, final int sequen, final JSONObject extra, final long itemId, final Object topicId) {

        final HashMap<String, Object> map = new HashMap<>();

        map.put("moduleSequen", moduleSequen);

        map.put("extra", extra);

        map.put("topicId", topicId);

        map.put("sequen", sequen);

        map.put("itemId", itemId);

        Tracker.getInstance().trackToPageEventWithExtras("click_recognition_topicmodule5_item", "recognition", map);

    }

    public static void reportTopicModule4Click(final int moduleSequen, final int sequen, final JSONObject extra, final String url, final Object topicId) {

        final HashMap<String, Object> map = new HashMap<>();

        map.put("moduleSequen", moduleSequen);

        map.put("extra", extra);

        map.put("topicId", topicId);

        map.put("sequen", sequen);

        map.put("url", url);

        Tracker.getInstance().trackToPageEventWithExtras("click_recognition_topicmodule4_item", "recognition", map);

    }

    public static void reportTopicPreviewItemClick(final int moduleSequen, final int sequen, final long itemId, final JSONObject extra, final String topicId) {

        final HashMap<String, Object> map = new HashMap<>();

        map.put("moduleSequen", moduleSequen);

        map.put("sequen", sequen);

        map.put("itemId", itemId);

        map.put("extra", extra);

        map.put("topicId", topicId);

        Tracker.getInstance().trackToPageEventWithExtras("click_recognition_topicmodule5_preview_item", "recognition", map);

    }

    public static void reportPreviewMoreClick(final int moduleSequen, final String topicId) {

        final HashMap<String, Object> map = new HashMap<>();

        map.put("moduleSequen", moduleSequen);

        map.put("topicId", topicId);

        Tracker.getInstance().trackToPageEventWithExtras("click_recognition_topicmodule5_preview_more", "recognition", map);

    }

    public static void reportCrmFloatShow(final String opOrderId) {

        final HashMap<String, Object> map = new HashMap<>();

        map.put("opOrderId", opOrderId);

        Tracker.getInstance().trackEventWithExtras("show_recognition_crm_floatdialog", "recognition", map);

    }

    /**
     * 上报坑位曝光打点
     *
     * @param moduleSequen 坑位索引
     * @param extra        打点扩展参数
     * @param name         坑位名字，v2接口字段
     * @param label        页面标识
     * @param type         坑位类型
     * @param url          坑位跳转链接
     * @param topicId      专题 id
     */
    public void reportModuleShow(final int moduleSequen, final JSONObject extra, final String name, final String label, final int type, final String url, final Object topicId) {
        // The dedup key is moduleSequen alone. A second show with the same index but a different
        // name, type or topicId sends nothing until reset clears the set.
        if (reportedSequences.contains(moduleSequen)) {
            return;
        }
        reportedSequences.add(moduleSequen);

        final HashMap<String, Object> map = new HashMap<>();

        map.put("moduleSequen", moduleSequen);

        map.put("extra", extra);

        map.put("name", name);

        map.put("label", label);

        map.put("type", type);

        map.put("url", url);

        map.put("topicId", topicId);

        Tracker.getInstance().trackEventWithExtras("show_recognition_module_v2", "recognition", map);
    }

    public void reportTopicPreviewShow(final int moduleSequen, final int sequen, final long itemId, final JSONObject extra, final String topicId) {

        // Keyed by sequen only; moduleSequen, itemId and topicId play no part. Items at the same
        // index in two modules therefore yield one event per reset.
        if (reportedPreviewSequences.contains(sequen)) {
            return;
        }
        reportedPreviewSequences.add(sequen);
        final HashMap<String, Object> map = new HashMap<>();

        map.put("moduleSequen", moduleSequen);

        map.put("sequen", sequen);

        map.put("itemId", itemId);

        map.put("extra", extra);

        map.put("topicId", topicId);

        Tracker.getInstance().trackEventWithExtras("show_recognition_topicmodule5_preview", "recognition", map);

    }

    public void onTrackEvent(final String event, boolean isUseCache, final Object... params) {
        // With isUseCache true, the event is dispatched at once on the calling thread.
        if (isUseCache) {
            // Only "itemRefresh" reaches the show paths (codes 1 to 3). Only events that
            // EventNames.isClickEvent accepts reach the click paths (codes 4 to 8). Any other
            // event name is dropped.
            if (TextUtils.equals(event, "itemRefresh")) {

                dispatchByType(params);
            } else if (EventNames.isClickEvent(event)) {

                dispatchEvent(params);
            }
        } else {

            // Otherwise the same routing is wrapped in a Runnable that captures event and params.
            // An unroutable event still adds an entry, and that entry does nothing when run.
            pendingActions.add(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.equals(event, "itemRefresh")) {

                        dispatchByType(params);
                    } else if (EventNames.isClickEvent(event)) {

                        dispatchEvent(params);
                    }
                }
            });
        }
    }

    private void dispatchEvent(Object... params) {

        // params[0] must be a boxed Integer. A null value throws NullPointerException, another
        // type throws ClassCastException, and an empty array throws
        // ArrayIndexOutOfBoundsException. Codes outside 4 to 8 are ignored silently.
        switch ((int) params[0]) {

            case 4:
                //坑位点击
                dispatchModuleClick(params);
                break;
            case 5:
                //大图坑位点击
                dispatchModuleClickSecond(params);
                break;
            case 6:
                //坑位点击
                dispatchModuleClickWithType(params);
                break;
            case 7:
                //商品点击
                dispatchTopicItem(params);
                break;
            case 8:
                //商品点击
                dispatchTopicItemClick(params);
                break;
        }
    }

    private void dispatchByType(Object... params) {
        // Same unboxing rule as dispatchEvent. Codes other than 1, 2 and 3 do nothing.
        switch ((int) params[0]) {
            case 1:
                //坑位曝光
                dispatchModuleShow(params);
                break;
            case 2:
                //大图坑位曝光
                dispatchModuleShowSecond(params);
                break;
            case 3:
                //坑位曝光
                dispatchShowWithType(params);
                break;
        }
    }

    private void dispatchTopicItemClick(final Object... params) {
        final int sequen = (int) params[1];
        // The item position is shifted to one-based here, so params[2] = 2 is sent as sequen 3.
        // Layout for code 8: code, module index, item index, url, topicId, extra.
        final int itemSequen = (int) params[2] + 1;
        final String url = (String) params[3];
        final Object topicId = params[4];
        reportTopicModule4Click(sequen, itemSequen, (JSONObject) params[5], url, topicId);
    }

    private void dispatchTopicItem(final Object... params) {
        final int sequen = (int) params[1];
        final int itemSequen = (int) params[2];
        // params[3] must be boxed as a Long; an Integer would throw ClassCastException at this
        // cast. Layout for code 7: code, module index, item index, itemId, topicId, extra. The
        // item index is sent unshifted.
        final long itemId = (long) params[3];
        final Object topicId = params[4];
        reportTopicItemClick(sequen, itemSequen, (JSONObject) params[5], itemId, topicId);
    }

    private void dispatchModuleShowSecond(final Object... params) {
        final int sequen = (int) params[1];
        final String title = (String) params[2];
        final Object topicId = params[3];
        final String label = pageLabel;
        // Layout for code 2: code, index, title, topicId, extra. Type is fixed at 102 and url is
        // empty. The call goes through reportModuleShow, so a repeated index is skipped.
        reportModuleShow(sequen, (JSONObject) params[4], title, label, 102, "", topicId);
    }


    private void dispatchModuleClickSecond(Object... params) {
        final int sequen = (int) params[1];
        final String title = (String) params[2];
        final Object topicId = params[3];
        final String label = pageLabel;
        // Code 5 mirrors code 2 with the same layout and fixed values, but clicks are never
        // deduplicated.
        reportModuleClick(sequen, (JSONObject) params[4], title, label, 102, "", topicId);
    }

    private void dispatchModuleShow(final Object... params) {
        final int sequen = (int) params[1];
        final String title = (String) params[2];
        final String url = (String) params[3];
        final String label = pageLabel;
        // Layout for code 1: code, index, title, url, extra. Type is fixed at 101 and topicId is
        // sent as the Integer 0.
        reportModuleShow(sequen, (JSONObject) params[4], title, label, 101, url, 0);
    }

    private void dispatchModuleClick(final Object... params) {
        final int sequen = (int) params[1];
        final String title = (String) params[2];
        final String url = (String) params[3];
        final String label = pageLabel;
        // Code 4 uses the code-1 layout and values and sends every click.
        reportModuleClick(sequen, (JSONObject) params[4], title, label, 101, url, 0);
    }

    private void dispatchShowWithType(final Object... params) {
        final int sequen = (int) params[1];
        final String title = (String) params[2];
        final int type = (int) params[3];
        final Object topicId = params[4];
        final String url = (String) params[5];
        final String label = pageLabel;
        // Layout for code 3: code, index, title, type, topicId, url, extra. The caller supplies
        // type and topicId instead of fixed values.
        reportModuleShow(sequen, (JSONObject) params[6], title, label, type, url, topicId);
    }

    private void dispatchModuleClickWithType(final Object... params) {
        final int sequen = (int) params[1];
        final String title = (String) params[2];
        final int type = (int) params[3];
        final Object topicId = params[4];
        final String url = (String) params[5];
        final String label = pageLabel;
        // Code 6 uses the code-3 layout and sends without dedup.
        reportModuleClick(sequen, (JSONObject) params[6], title, label, type, url, topicId);
    }

    public void setPageLabel(final String label) {
        // Only dispatches that run after this call see the new label, including queued ones
        // flushed later.
        pageLabel = label;
    }

    public void reset() {
        // Clearing both sets lets every module and preview index be reported again.
        reportedSequences.clear();
        reportedPreviewSequences.clear();
        pendingActions.clear();
    }

    public void flushPending() {
        if (pendingActions.isEmpty()) {
            return;
        }

        // Runs queued actions in the order onTrackEvent added them. An action must not call
        // onTrackEvent with isUseCache false, because adding to the list during this loop makes
        // the iterator throw ConcurrentModificationException.
        for (final Runnable action : pendingActions) {
            action.run();
        }

        // Cleared only after the loop completes. An exception from any action leaves every entry
        // queued, including those that already ran.
        pendingActions.clear();
    }
}
