/*
 * Holds the trace logic shared by the two channel handlers of one channel, which both act on a
 * single ShareData. startTrace begins a trace, each record call adds one Record, and stopTrace
 * packs the records into a RecordItem for the profiler and then resets the shared state. Between a
 * write and a read, storeTraces can park a trace under its serial id. continueTrace later resumes
 * it, restoring its records and last time so the timing continues where it left off.
 */
package com.netease.mail.profiler.handler;

import com.netease.mail.android.wzp.internel.WZPIoChannel;
import com.netease.mail.log.SdkLogger;
import com.netease.mail.profiler.Profiler;
import com.netease.mail.profiler.Record;
import com.netease.mail.profiler.record.RecordItem;

import io.netty.channel.ChannelDuplexHandler;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

abstract class BaseHandler extends ChannelDuplexHandler {

    private static final SdkLogger LOGGER = new SdkLogger(BaseHandler.class);

    private ShareData share;

    /**
     * constructor
     */
    public BaseHandler(ShareData share) {
        this.share = share;
    }

    /**
     * @param serialId serialId
     */
    public void continueTrace(int serialId) {
        // Both map entries are removed, so a parked trace can be resumed only once; an unknown
        // serial id logs a warning and starts a fresh trace instead.
        String traceId = share.serial2TraceMap.remove(serialId);
        if (traceId != null) {
            share.traceId = traceId;
            StoreTuple tuple = share.storedTraces.remove(traceId);
            if (tuple != null) {
                // Restoring the last time makes the next record measure the gap since parking,
                // e.g. parked at 1000 and resumed at 1250 gives timeSpent 250.
                share.lastRecordTime = tuple.lastRecordTime;
                share.currentRecords = tuple.records;
            }
            record("continueTrace");
        } else {
            LOGGER.warn("continueTrace is called, but no data stored");
            startTrace();
        }
    }

    /**
     * @param info Record info.
     */
    public void record(String info) {

        // Only logs; the record is still added when no trace id is set.
        if (share.traceId == null) {
            LOGGER.warn("currentId is null", new IllegalStateException());
        }

        if (info != null) {
            long recordTime = System.currentTimeMillis();
            long timeSpent = 0;
            // A lastRecordTime of 0 marks that no earlier record exists, so the first entry gets
            // timeSpent 0.
            if (share.lastRecordTime > 0) {
                timeSpent = recordTime - share.lastRecordTime;
            }
            Record record = new Record(recordTime, info, timeSpent);
            share.lastRecordTime = recordTime;
            share.currentRecords.add(record);
        }
    }

    /**
     * @param serialId serialId
     * @param traceId traceId
     */
    public void removeTraces(int serialId , String traceId) {
        share.serial2TraceMap.remove(serialId);
        share.storedTraces.remove(traceId);
    }

    /**
     * start trace.
     */
    public void startTrace() {
        share.traceId = share.profiler.generateId();
        record("startTrace");
    }

    /**
     * stop trace.
     */
    public void stopTrace() {
        if (share.traceId == null) {
            LOGGER.warn("currentId is null", new IllegalStateException());
        }
        record("stopTrace");

        String locateHost = "";
        try {
            // Any exception while looking up the locate server, including a null linked address,
            // leaves locateHost empty.
            locateHost = share.channel.getLinkedAddress().getLocateServer().toString();
        } catch (Exception ignore) {

        }

        InetSocketAddress remote = share.channel.remoteAddress();
        RecordItem item = new RecordItem(share.traceId,
                remote == null ? "empty address" : remote.toString(),
                Collections.unmodifiableList(share.currentRecords),
                share.name,
                locateHost);
        share.profiler.saveTrace(item);
        share.reset();
    }

    /**
     * store traces.
     */
    public void storeTraces() {
        // Without both a positive serial id and a trace id nothing is parked, and reset drops the
        // current records.
        if (share.serialId > 0 && share.traceId != null) {
            share.serial2TraceMap.put(share.serialId, share.traceId);
            share.storedTraces.put(share.traceId, new StoreTuple(share.lastRecordTime, share.currentRecords));
        }
        share.reset();
    }

    public void changeTraceId(String newTraceId) {
        share.traceId = newTraceId;
    }

    public int getSerialId() {
        return share.serialId;
    }

    public String getTraceId() {
        return share.traceId;
    }

    /**
     * Set from the outgoing unit so that storeTraces can key the parked trace by it.
     */
    public void storeSerialId(int serialId) {
        share.serialId = serialId;
    }

    // inner util classes
    static public class StoreTuple {
        long lastRecordTime;
        List<Record> records;

        public StoreTuple(long lastRecordTime, List<Record> records) {
            this.lastRecordTime = lastRecordTime;
            this.records = records;
        }
    }

    // inner util classes
    static public class ShareData {

        final WZPIoChannel channel;
        final String name;
        final Profiler profiler;
        /**
         * Maps a serial id to its trace id, and a trace id to its parked records and last time;
         * entries leave on continueTrace or removeTraces.
         */
        final Map<Integer, String> serial2TraceMap = new HashMap<Integer, String>();
        final Map<String, StoreTuple> storedTraces = new HashMap<String, StoreTuple>();
        long lastRecordTime;
        List<Record> currentRecords = new LinkedList<Record>();
        String traceId;
        int serialId;

        public ShareData(WZPIoChannel channel, String name, Profiler profiler) {
            this.channel = channel;
            this.name = name;
            this.profiler = profiler;
        }

        /**
         * Clears per-trace state only; the maps of parked traces and the channel, name and
         * profiler are kept.
         */
        public void reset() {
            traceId = null;
            serialId = 0;
            lastRecordTime = 0;
            currentRecords = new LinkedList<Record>();
        }
    }

}
