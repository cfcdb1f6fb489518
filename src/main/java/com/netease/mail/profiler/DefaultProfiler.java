/*
 * Profiler implementation that hands each finished trace to a single background thread, which
 * offers it to the stores. While the profiler is open, each global store is given the item. The
 * instant and normal stores are then tried in that order, and the first whose handle returns true
 * takes it. If neither does, the profiler closes itself and shuts the executor, so later saveTrace
 * calls and tasks still queued do nothing.
 */
package com.netease.mail.profiler;

import com.netease.mail.android.wzp.util.Util;
import com.netease.mail.log.SdkLogger;
import com.netease.mail.profiler.record.RecordItem;
import com.netease.mail.profiler.record.RecordStore;

import java.util.concurrent.ThreadPoolExecutor;

class DefaultProfiler extends Profiler {

    private static final SdkLogger LOGGER = new SdkLogger(DefaultProfiler.class);

    /**
     * Volatile because saveTrace reads it on caller threads while SaveTask sets it on the save
     * thread.
     */
    private volatile boolean closed = false;

    private final ThreadPoolExecutor saveExecutor;

    /**
     * constructor
     */
    public DefaultProfiler(Profiler.Builder builder) {

        this.idGenerator = builder.idGenerator;

        // Insertion order sets the priority used in doRun: the instant store is tried before the
        // normal store.
        if (builder.instantStore != null) {
            this.recordStoreList.add(builder.instantStore);
        }

        if (builder.normalStore != null) {
            this.recordStoreList.add(builder.normalStore);
        }

        this.globalStoreList.addAll(builder.globalStores);
        saveExecutor = Util.newSingleThreadPoolExecutor("profiler-save");
    }

    private void close() {
        closed = true;
        saveExecutor.shutdown();
    }

    /**
     * {@inheritDoc}
     * @param item
     */
    @Override
    public void saveTrace(RecordItem item) {
        if (closed) {
            return;
        }
        LOGGER.trace("Save trace: {}", item);
        // The executor has a single thread, so items reach the stores one at a time in submission
        // order.
        saveExecutor.submit(new SaveTask(item));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String generateId() {
        return idGenerator.get();
    }

    public class SaveTask implements Runnable {

        RecordItem item;

        public SaveTask(RecordItem item) {
            this.item = item;
        }

        @Override
        public void run() {
            try {
                doRun();
            } catch (RuntimeException e) {
                LOGGER.trace("Save trace failed: {}", e);
            }
        }

        private void doRun() {

            if (closed) {
                return;
            }

            for (RecordStore store : globalStoreList) {
                store.handle(item);
            }

            // With no instant or normal store configured this block is skipped, so only global
            // stores receive items and the profiler never closes.
            if (recordStoreList.size() > 0) {
                for (RecordStore store : recordStoreList) {

                    if (store.handle(item)) {
                        LOGGER.trace("Handled by {}, traceId {}", store.getName(), item.getTraceId());
                        return;
                    }
                }
                LOGGER.trace("TraceId {} is not handled, close profiler", item.getTraceId());
                close();
            }
        }
    }
}
