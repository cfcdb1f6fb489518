/*
 * Holds one traced request: its events with their spent times, the address, an item name, and an
 * optional locate string. It also keeps the app id read from the runtime when the item is built.
 * RecordStore's filter uses the name and totalTimeSpent to pick a threshold and compare against
 * it. Both store types serialize the whole item to JSON.
 */
package com.netease.mail.profiler.record;

import com.netease.mail.android.wzp.WZPRuntime;
import com.netease.mail.profiler.Record;

import java.util.List;

/**
 * 记录某一次请求（称为一个“item”）过程中每一个事件及其耗时，
 * 并且唯一地用{@link #traceId}表示。<br/>
 * <br/>
 * Item按名称区分：连接用{@link #NAME_CONNECT}表示，WZP请求用{@link #NAME_WZP}表示，
 * 定位用{@link #NAME_LOCATE}表示。<br/>
 */
public class RecordItem {

    public static final String NAME_CONNECT = "connect";
    public static final String NAME_WZP = "wzp";
    public static final String NAME_LOCATE = "locate";
    private String traceId;
    private String address;
    private String name;
    private List<Record> records;
    private String locate;
    private int appId;

    public RecordItem(String traceId, String address, List<Record> records, String name) {
        // The shorter form sets locate to an empty string.
        this(traceId, address, records, name, "");
    }

    public RecordItem(String traceId, String address, List<Record> records, String name, String locate) {
        this.traceId = traceId;
        this.address = address;
        this.records = records;
        this.name = name;
        this.locate = locate;
        // The app id is read once at construction, so later changes in the runtime do not affect
        // items already built.
        this.appId = WZPRuntime.instance().getAppid();
    }

    public String getAddress() {
        return address;
    }

    public int getAppId() {
        return appId;
    }

    public String getLocate() {
        return locate;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same list given to the constructor, so changes made through either reference
     * change totalTimeSpent.
     */
    public List<Record> getRecords() {
        return records;
    }

    public String getTraceId() {
        return traceId;
    }

    @Override
    public String toString() {
        return "RecordItem{traceId='" + traceId + "', address='" + address + "', name='" + name + "', records="
                + records + ", locate='" + locate + "', appId=" + appId + "}";
    }

    public long totalTimeSpent() {
        // Sums every record's spent time; for example, records of 3, 10 and 7 ms give 20, and an
        // empty list gives 0.
        int total = 0;
        for (Record record : records) {
            total += record.getTimeSpent();
        }
        return total;
    }
}
