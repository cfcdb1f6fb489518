/*
 * Keeps analytics events in memory between capture and upload, and turns them into JSON. Events
 * enter through addEvent, or through restoreEvents from a ":::"-joined string, and go into
 * cachedEvents and unbatchedEvents, both keyed by sequence string. getSortedEvents hands out
 * unbatched events in timestamp order, batchEvents moves a group into the batches queue, and
 * buildBatchPayload wraps a group with device fields. markBatchSent drops the head batch from
 * cachedEvents and records its sequences in sentSequences, while requeueEvents puts a group back
 * into unbatchedEvents. cachedEvents therefore holds everything not yet marked sent, which
 * serializeCachedEvents writes out.
 */
package com.netease.libs.collector.cache;

import sdk.common.JsonUtils;
import sdk.common.StatLogger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.netease.libs.collector.model.YXSEvent;
import com.netease.libs.collector.model.YXSEventTime;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import analytics.DeviceInfoProvider;
import analytics.EventTracker;

public class EventCache {
    /**
     * 已发送成功的事件序列
     */
    public Set<String> sentSequences;
    /**
     * 所有事件的缓存
     */
    public Map<String, YXSEvent> cachedEvents;
    /**
     * Events added but not yet taken into a batch, keyed by the same sequence string as
     * cachedEvents.
     */
    public Map<String, YXSEvent> unbatchedEvents;
    /**
     * 所有的批量事件
     */
    public List<List<YXSEvent>> batches;
    /**
     * 记录事件发送完成的时间
     */
    public Map<String, YXSEventTime> eventTimes;

    public String sessionId; // 会话ID
    public long lastActiveTime; // 最后一次事件时间

    /**
     * 事件的序列
     */
    public long sequenceCounter = 0;

    /**
     * Source of every device field in the payloads, of the session id prefix and of the device
     * key.
     */
    public DeviceInfoProvider deviceInfo;

    /**
     * JSON objects collected through addPendingObject; nothing else in this class reads them.
     */
    public List<JSONObject> pendingObjects = new ArrayList<>();

    public EventCache(DeviceInfoProvider deviceInfo) {
        this.deviceInfo = deviceInfo;
        batches = new ArrayList<>();
        eventTimes = new HashMap<>();
        cachedEvents = new HashMap<>();
        unbatchedEvents = new HashMap<>();
        // The set caps how many sequences are remembered and evicts the oldest once full, so only
        // recent sequences are filtered out by buildBatchPayload.
        sentSequences = new YXSHashSet<>();
    }

    /**
     * An event with an existing sequence replaces the earlier one in both maps. Null is ignored,
     * which lets restoreEvents pass along pieces that produced no event.
     */
    public void addEvent(YXSEvent event) {
        if (event == null) {
            return;
        }
        cachedEvents.put(event.getSequence(), event);
        unbatchedEvents.put(event.getSequence(), event);
    }

    /**
     * The events leave unbatchedEvents but stay in cachedEvents until markBatchSent. The list
     * itself is queued, not copied, so later changes the caller makes to it show in the queue.
     */
    public void batchEvents(List<YXSEvent> envents) {

        for (YXSEvent event : envents) {
            unbatchedEvents.remove(event.getSequence());
        }

        batches.add(envents);
    }

    /**
     * Decodes as UTF-8, e.g. "a%2Fb+c" becomes "a/b c". On any failure, such as a malformed
     * escape, the input is returned unchanged.
     */
    public final String decodeUrl(String unicodeString) {
        try {
            return URLDecoder.decode(unicodeString, "UTF-8");
        } catch (Throwable e) {
            return unicodeString;
        }

    }

    /**
     * Returns a new list of the unbatched events, oldest timestamp first. An event without a
     * parsable timestamp makes getTimeStamp throw, which aborts the sort.
     */
    public List<YXSEvent> getSortedEvents() {
        List<YXSEvent> events = new ArrayList<>();
        events.addAll(unbatchedEvents.values());
        Collections.sort(events, (event, t1) -> compareByTimeStamp(event, t1));

        return events;

    }

    /**
     * Builds the upload body from the device fields, the current time in milliseconds and an
     * events array. Events whose sequence is already in sentSequences are dropped from
     * cachedEvents and also removed from the list passed in, so the caller's list ends up matching
     * the array. On JSONException the error is logged and null is returned.
     */
    public JSONObject buildBatchPayload(List<YXSEvent> events) {
        try {
            JSONObject jPayload = new JSONObject();
            jPayload.put("YXS_v", "4");
            jPayload.put("OS_V", deviceInfo.getUserId());
            jPayload.put("ch_Id", deviceInfo.getChannel());
            jPayload.put("model_Id", deviceInfo.getOsVersion());
            jPayload.put("net_type", deviceInfo.getSdkVersion());
            jPayload.put("resolution", deviceInfo.getResolution());
            jPayload.put("timestamp_s", System.currentTimeMillis());
            jPayload.put("carrier", deviceInfo.getLanguage());
            jPayload.put("uuid", deviceInfo.getCarrier());
            jPayload.put("account", deviceInfo.getAccount());
            jPayload.put("idfa", deviceInfo.getBrand());
            jPayload.put("oaid", deviceInfo.getOAID());
            jPayload.put("androidid", deviceInfo.getAndroidId());
            jPayload.put("idfa2", deviceInfo.getNetworkType());
            jPayload.put("frequency", EventTracker.getInstance().getTimeoutText());
            jPayload.put("uid", deviceInfo.getDeviceModel());

            JSONArray jEvents = new JSONArray();

            List<YXSEvent> toRemove = new ArrayList<>();
            // The decoded pages are written back into the event objects themselves, so the change
            // persists in every map holding those objects.
            for (YXSEvent event : events) {

                if (sentSequences.contains(event.getSequence())) { // 如果事件是已经发送过的序列的事件，剔除
                    cachedEvents.remove(event.getSequence());
                    toRemove.add(event);
                } else {
                    //对来源页和当前页做解码
                    event.setFromPage(decodeUrl(event.getFromPage()));
                    event.setLocPage(decodeUrl(event.getLocPage()));

                    jEvents.add(event.toJSONObject());
                }

            }
            // Removal waits until after the loop, because removing from events inside the for-each
            // would throw ConcurrentModificationException.
            events.removeAll(toRemove);

            jPayload.put("events", jEvents);
            return jPayload;
        } catch (JSONException e) {
            StatLogger.logError(e);
        }
        return null;
    }

    /**
     * Builds one event as a flat object with the page name fixed to "default", its extras under
     * the parameters key, and a subset of the device fields. Unlike buildBatchPayload, it writes
     * timestamp_s as a string. Returns null after logging a JSONException.
     */
    public JSONObject buildEventJson(YXSEvent event) {
        try {
            JSONObject jevent = new JSONObject();
            jevent.put(YXSEvent.KEY_EVENT_ACTION, event.getEventAction());
            jevent.put(YXSEvent.KEY_EVENT_NAME, event.getEventName());
            jevent.put(YXSEvent.KEY_PAGE_NAME, "default");
            jevent.put(YXSEvent.KEY_PARAMETERS, event.getExtras());
            jevent.put(YXSEvent.KEY_LOG_SOURCE, event.getLogSource());
            jevent.put(YXSEvent.KEY_SEQUENCE, event.getSequence());
            jevent.put(YXSEvent.KEY_APP_VERSION, event.getAPpVersion());
            jevent.put("OS_V", deviceInfo.getUserId());
            jevent.put("ch_Id", deviceInfo.getChannel());
            jevent.put("timestamp_s", String.valueOf(System.currentTimeMillis()));
            jevent.put("uuid", deviceInfo.getCarrier());
            jevent.put("account", deviceInfo.getAccount());
            jevent.put("model_Id", deviceInfo.getOsVersion());
            jevent.put("idfa", deviceInfo.getBrand());
            jevent.put("idfa2", deviceInfo.getNetworkType());
            jevent.put("oaid", deviceInfo.getOAID());
            jevent.put("uid", deviceInfo.getDeviceModel());
            return jevent;
        } catch (JSONException e) {
            StatLogger.logError(e);
        }
        return null;
    }

    /**
     * Puts ":::" between entries only, e.g. three events give "a:::b:::c" and an empty cache gives
     * "". Order follows HashMap iteration, not time. The builder is presized at 300 characters per
     * event.
     */
    public String serializeCachedEvents() {
        StringBuilder sb = new StringBuilder(cachedEvents.size() * 300);

        int i = 0;
        for (Map.Entry<String, YXSEvent> entry : cachedEvents.entrySet()) {

            sb.append(JsonUtils.toJsonString(entry.getValue().toJSONObject()));

            if (i < cachedEvents.size()-1) {
                sb.append(":::");
            }

            i++;
        }
        return sb.toString();
    }

    /**
     * Starts a new id when more than 30 minutes (1,800,000 ms) separate this call from the last
     * one, and always records timeStamp as the latest activity. Example: last 1,000,000, now
     * 2,900,001 gives a gap of 1,900,001, so the id becomes the getCarrier value followed by
     * "2900001". A gap of exactly 1,800,000 keeps the old id. Because lastActiveTime starts at 0,
     * the first call with an epoch time creates an id.
     */
    public String updateSessionId(long timeStamp) {

        if (timeStamp - lastActiveTime > 1000 * 60 * 30) {
            sessionId = deviceInfo.getCarrier() + timeStamp;
        }

        lastActiveTime = timeStamp;

        return sessionId;
    }

    /**
     * Reverses serializeCachedEvents. Null, "" and "empty" mean there is nothing to restore. Each
     * piece goes through addEvent, so it lands in both maps and will be batched again. A piece
     * that throws JSONException is logged and skipped without stopping the rest.
     */
    public void restoreEvents(String jEvents) {
        if (jEvents == null || jEvents.equals("") || jEvents.equals("empty")) {
            return;
        }
        String[] events = jEvents.split(":::");

        for (String event : events) {

            try {
                JSONObject jEvent = JSON.parseObject(event);
                YXSEvent restored = YXSEvent.fromJSONObject(jEvent, deviceInfo);
                addEvent(restored);
            } catch (JSONException e) {
                StatLogger.logError(e);
            }

        }
    }

    /**
     * Makes the events available to getSortedEvents again. It leaves the batches queue untouched.
     * A null list is ignored.
     */
    public void requeueEvents(List<YXSEvent> envents) {

        if (envents == null) {
            return;
        }

        for (YXSEvent event : envents) {
            unbatchedEvents.put(event.getSequence(), event);
        }
    }

    /**
     * Treats the head batch as delivered. Each event leaves cachedEvents, its sequence joins
     * sentSequences, and eventTimes records the current time under its name; a later event with
     * the same name overwrites the earlier entry. With an empty queue, nothing happens.
     */
    public void markBatchSent() {
        if (batches.size() == 0) {
            return;
        }

        List<YXSEvent> events = batches.remove(0);
        long time = System.currentTimeMillis();

        for (YXSEvent event : events) {
            eventTimes.put(event.getEventName(), new YXSEventTime(event.getEventName(), time));
            cachedEvents.remove(event.getSequence());
            sentSequences.add(event.getSequence());
        }
    }

    /**
     * Also removes the head batch, so calling this and then markBatchSent consumes two different
     * batches. Returns null when the queue is empty.
     */
    public List<YXSEvent> pollBatch() {

        if (batches.size() == 0) {
            return null;
        }

        return batches.remove(0);
    }

    /**
     * Long.compare keeps the ordering correct for any gap, where subtracting timestamps and
     * casting to int could overflow.
     */
    public static int compareByTimeStamp(YXSEvent lhs, YXSEvent rhs) {
        return Long.compare(lhs.getTimeStamp(), rhs.getTimeStamp());
    }

    public void addPendingObject(JSONObject object) {
        this.pendingObjects.add(object);
    }

    public void clearPendingObjects() {
        pendingObjects.clear();
    }

    /**
     * Returns the live list, not a copy, so clearPendingObjects also empties what callers hold.
     */
    public List<JSONObject> getPendingObjects() {
        return pendingObjects;
    }

    public String getDeviceKey() {
        return deviceInfo.getSessionTag();
    }

    /**
     * Increments before returning, so the first value handed out is 1.
     */
    public long nextSequence() {
        sequenceCounter = sequenceCounter + 1;
        return sequenceCounter;
    }
}
