/*
 * Holds the tracker's in-memory event state and moves each event through it. addEvent puts an
 * event in both the persisted map and the pending pool. enqueueBatch moves a pending list into a
 * first-in-first-out queue of in-flight batches. confirmBatchSent or pollBatch later takes the
 * oldest batch off, either marking its sequences as uploaded or handing its events back for
 * restorePendingEvents. serializeEvents and restoreEvents round-trip the persisted map as JSON
 * strings joined by ':::'. The class does no locking itself; Tracker wraps its calls in a lock on
 * Tracker.class.
 */
package yxs.cache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.netease.libs.collector.cache.YXSHashSet;
import com.netease.libs.collector.model.YXSEvent;
import com.netease.libs.collector.model.YXSEventTime;

import yxs.core.DeviceInfo;
import yxs.core.Tracker;
import app.stat.util.JsonUtils;
import app.stat.util.LogUtils2;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 事件缓存/管理器 — 管理事件的生命周期状态转换
 *
 * 状态转换：
 *   addEvent()        → persistedEvents + pendingEvents
 *   enqueueBatch()    → pendingEvents → pendingBatches[]
 *   confirmBatchSent()→ pendingBatches[] → lastEventTimes + uploadedSequences
 *   restoreEvents()   → 从磁盘恢复 persistedEvents + pendingEvents
 */
public class EventCache {

    /**
     * Source of the device fields written into every upload payload and single-event JSON, and of
     * the session id prefix and the cache file path.
     */
    public DeviceInfo deviceInfo;

    /** 会话信息 */
    public String sessionId;
    /**
     * Time of the last updateSessionId call. It starts at 0, so a first call with a wall-clock
     * time opens a new session.
     */
    public long lastEventTime;

    /** 上传队列：每次上传生成一个批次 */
    public List<List<YXSEvent>> pendingBatches = new ArrayList<>();

    /** 事件名 → 最近一次确认发送的时间 */
    public Map<String, YXSEventTime> lastEventTimes = new HashMap<>();

    /** 事件序号 */
    public long sequenceCounter = 0;

    /** 回调返回的 JSON 缓冲（不序列化到磁盘） */
    public List<JSONObject> jsonBuffer = new ArrayList<>();

    /** 已确认上传的 sequenceIds */
    public Set<String> uploadedSequences = new YXSHashSet<>();

    /** 当前要持久化的全部事件（key = sequenceId） */
    public Map<String, YXSEvent> persistedEvents = new HashMap<>();

    /** 待上传事件池（key = sequenceId） */
    public Map<String, YXSEvent> pendingEvents = new HashMap<>();

    // ---------- 构造 ----------

    public EventCache(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    // ---------- 写入 ----------

    /** 添加一条事件到持久队列和待上传池 */
    public void addEvent(YXSEvent event) {
        if (event == null) return;
        // Both maps are keyed by sequence, so re-adding an event with the same sequence replaces
        // the earlier entry instead of duplicating it.
        persistedEvents.put(event.getSequence(), event);
        pendingEvents.put(event.getSequence(), event);
    }

    /**
     * 从待上传池取出事件批量组成一个 batch（加入 pendingBatches）
     * @param events 要加入批次的事件列表
     */
    public void enqueueBatch(List<YXSEvent> events) {
        for (YXSEvent e : events) {
            // Removing the events from the pending pool first means a later getSortedPendingEvents
            // call won't pick them up again while the batch is in flight.
            pendingEvents.remove(e.getSequence());
        }
        // The list itself is stored, not a copy. When buildUploadPayload removes already-uploaded
        // events from that same list, this batch shrinks too.
        pendingBatches.add(events);
    }

    /** 缓存一条 JSON */
    public void addJson(JSONObject json) {
        jsonBuffer.add(json);
    }

    /** 清除待发送的 JSON 缓冲 */
    public void clearJson() {
        jsonBuffer.clear();
    }

    // ---------- 查询 ----------

    /** 获取待上传事件列表，按时间戳升序排列 */
    public List<YXSEvent> getSortedPendingEvents() {
        // Returns a fresh list sorted oldest first. Collections.sort is stable, so events with
        // equal timestamps keep the map's iteration order, which is undefined.
        List<YXSEvent> result = new ArrayList<>();
        result.addAll(pendingEvents.values());
        Collections.sort(result, new Comparator<YXSEvent>() {
            @Override
            public int compare(YXSEvent lhs, YXSEvent rhs) {
                return Long.compare(lhs.getTimeStamp(), rhs.getTimeStamp());
            }
        });
        return result;
    }

    /**
     * 生成上传给服务端的 JSON payload
     * 同时会清理已上传的事件
     */
    public String buildUploadPayload(List<YXSEvent> events) {
        try {
            JSONObject root = new JSONObject();
            root.put("YXS_v", "4");
            root.put("OS_V", deviceInfo.getOsVersion());
            root.put("ch_Id", deviceInfo.getChannel());
            root.put("model_Id", deviceInfo.getDeviceName());
            root.put("net_type", deviceInfo.getNetworkType());
            root.put("resolution", deviceInfo.getScreenSize());
            root.put("timestamp_s", System.currentTimeMillis());
            root.put("carrier", deviceInfo.getNetworkOperator());
            root.put("uuid", deviceInfo.getDeviceId());
            root.put("account", deviceInfo.getAccount());
            root.put("idfa", deviceInfo.getAndroidId());
            root.put("oaid", deviceInfo.getOAID());
            root.put("idfa2", deviceInfo.getDeviceIdHash());
            root.put("frequency", Tracker.getInstance().getFrequency());
            root.put("uid", deviceInfo.getUserId());

            JSONArray eventsArray = new JSONArray();
            List<YXSEvent> confirmed = new ArrayList<>();

            for (YXSEvent e : events) {
                // 已确认上传的跳过
                if (uploadedSequences.contains(e.getSequence())) {
                    persistedEvents.remove(e.getSequence());
                    confirmed.add(e);
                    continue;
                }
                // 解码页面地址
                e.setFromPage(decodeUrl(e.getFromPage()));
                e.setLocPage(decodeUrl(e.getLocPage()));
                eventsArray.add(e.toJSONObject());
            }

            // Removal waits until after the loop so the list is not modified while it is being
            // iterated.
            events.removeAll(confirmed);
            root.put("events", eventsArray);

            return JsonUtils.toJson(root);
        } catch (JSONException e) {
            LogUtils2.logError(e);
            // Callers get null when building the JSON fails.
            return null;
        }
    }

    /**
     * 将单条事件转换为服务端格式的 JSON（用于直接发送）
     */
    public JSONObject buildEventJson(YXSEvent event) {
        try {
            JSONObject eventJson = new JSONObject();
            eventJson.put("event_action", event.getEventAction());
            eventJson.put("event_name", event.getEventName());
            // page_name is fixed. timestamp_s is the send time as a string, not the event's own
            // timestamp.
            eventJson.put("page_name", "default");
            eventJson.put("parameters", event.getExtras());
            eventJson.put("log_source", event.getLogSource());
            eventJson.put("sequence", event.getSequence());
            eventJson.put("app_v", event.getAPpVersion());
            eventJson.put("OS_V", deviceInfo.getOsVersion());
            eventJson.put("ch_Id", deviceInfo.getChannel());
            eventJson.put("timestamp_s", String.valueOf(System.currentTimeMillis()));
            eventJson.put("uuid", deviceInfo.getDeviceId());
            eventJson.put("account", deviceInfo.getAccount());
            eventJson.put("model_Id", deviceInfo.getDeviceName());
            eventJson.put("idfa", deviceInfo.getAndroidId());
            eventJson.put("idfa2", deviceInfo.getDeviceIdHash());
            eventJson.put("oaid", deviceInfo.getOAID());
            eventJson.put("uid", deviceInfo.getUserId());
            return eventJson;
        } catch (JSONException e) {
            LogUtils2.logError(e);
            return null;
        }
    }

    // ---------- 持久化 ----------

    public String serializeEvents() {
        // The buffer capacity assumes about 300 characters per event.
        StringBuilder sb = new StringBuilder(persistedEvents.size() * 300);
        int index = 0;
        for (Map.Entry<String, YXSEvent> entry : persistedEvents.entrySet()) {
            sb.append(JsonUtils.toJson(entry.getValue().toJSONObject()));
            // The separator goes only between entries: three events give 'a:::b:::c', one gives
            // just 'a', and an empty map gives an empty string.
            if (index < persistedEvents.size() - 1) {
                sb.append(":::");
            }
            index++;
        }
        return sb.toString();
    }

    // ---------- 会话管理 ----------

    /** 返回待发送的 JSON 列表 */
    public List<JSONObject> getPendingJson() {
        return jsonBuffer;
    }

    /** 更新会话 ID，超过时间窗口自动换一个 */
    public String updateSessionId(long currentTimeMillis) {
        long timeDiff = currentTimeMillis - lastEventTime;
        // 30 * 60 * 1000 = 1,800,000 ms, an idle window of 30 minutes. With lastEventTime
        // 1,000,000 and a call at 2,900,000, the gap is 1,900,000, so a new id of device id plus
        // the current time is made. A call at 2,000,000 would keep the old id.
        if (timeDiff > 30 * 60 * 1000) {
            sessionId = deviceInfo.getDeviceId() + currentTimeMillis;
        }
        // The time is updated on every call, so only the gap since the previous event counts, not
        // the age of the session.
        lastEventTime = currentTimeMillis;
        return sessionId;
    }

    /** 获取持久化缓存使用的文件名 */
    public String getSessionPrefix() {
        return deviceInfo.getSettingsFilePath();
    }

    /** 递增并返回下一个事件序号 */
    public long nextSequence() {
        // Pre-increment, so the first value handed out is 1. restoreEvents does not touch this
        // counter.
        return ++sequenceCounter;
    }

    /** 从磁盘缓存的内容恢复事件 */
    public void restoreEvents(String cachedData) {
        // Null, an empty string and the 'empty' marker written by Tracker.saveEventsAsync all mean
        // there is nothing to restore.
        if (cachedData == null || cachedData.equals("") || cachedData.equals("empty")) {
            return;
        }
        String[] rawEvents = cachedData.split(":::");
        for (String rawEvent : rawEvents) {
            // Each fragment is parsed on its own. A corrupt entry is logged and skipped without
            // losing the others. Restored events go back into both maps, so they are uploaded
            // again.
            try {
                JSONObject json = JSON.parseObject(rawEvent);
                YXSEvent event = YXSEvent.fromJSONObject(json, null);
                addEvent(event);
            } catch (JSONException e) {
                LogUtils2.logError(e);
            }
        }
    }

    /**
     * 将事件列表重新放回 pendingEvents
     */
    public void restorePendingEvents(List<YXSEvent> events) {
        // Puts the events back only into the pending pool. Their persistedEvents entries are left
        // as they were.
        if (events == null) return;
        for (YXSEvent event : events) {
            pendingEvents.put(event.getSequence(), event);
        }
    }

    /**
     * 确认最早的批次已发送：取出该批次，更新 lastEventTimes，
     * 标记为已上传，并从持久化中移除。
     */
    public void confirmBatchSent() {
        // Does nothing when no batch is in flight.
        if (pendingBatches.size() == 0) return;
        // Takes the oldest batch, in the order enqueueBatch added them.
        List<YXSEvent> batch = pendingBatches.remove(0);
        long now = System.currentTimeMillis();
        for (YXSEvent e : batch) {
            // Keyed by event name. When a batch holds several events with one name, each writes
            // the same now value over the last.
            lastEventTimes.put(e.getEventName(), new YXSEventTime(e.getEventName(), now));
            persistedEvents.remove(e.getSequence());
            uploadedSequences.add(e.getSequence());
        }
    }

    /**
     * 取出待上传批次
     * @return pendingBatches 中的第一个批次，或 null
     */
    public List<YXSEvent> pollBatch() {
        // Removes and returns the oldest batch without marking anything as uploaded. Tracker
        // passes the result to restorePendingEvents.
        if (pendingBatches.size() == 0) return null;
        return pendingBatches.remove(0);
    }

    // ---------- 工具 ----------

    public final String decodeUrl(String raw) {
        try {
            // Any failure, such as a null string or a malformed percent escape, returns the input
            // unchanged.
            return URLDecoder.decode(raw, "UTF-8");
        } catch (Throwable ignored) {
            return raw;
        }
    }
}
