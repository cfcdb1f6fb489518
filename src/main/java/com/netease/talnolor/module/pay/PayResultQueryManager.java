/*
 * Keeps up to three recently tracked orders and polls each one's payment completion on one
 * background thread until it completes or times out. trackOrder adds or refreshes an order and
 * startScheduling starts polling. Each tick drops expired orders and, while an attached page is
 * valid, sends a PayComplete query whose callback removes finished or expired orders and posts a
 * PayQueryResultEvent. The order list is guarded by this instance's monitor and shared by the poll
 * thread, callbacks and callers. Once the list is empty the executor is shut down and all state is
 * reset, so startScheduling must be called again after new orders are tracked.
 */
package com.netease.talnolor.module.pay;

import com.netease.talnolor.eventbus.PayQueryResultEvent;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel;
import com.netease.yanxuan.module.pay.model.PayResultModel;

import app.order.paycomplete.PayComplete;
import app.ui.page.PageChecker;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.http.request.ResponseCallback;
import app.util2.SystemUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PayResultQueryManager {
    /**
     * Unit for the scheduling delay, so the 10000 in startScheduling means ten seconds.
     */
    public static final TimeUnit INTERVAL_UNIT = TimeUnit.MILLISECONDS;
    /**
     * Tracked orders in insertion order, capped at three by trackOrder.
     */
    public List<PayResultModel> payResults;
    /**
     * Held weakly so the manager does not keep a page alive, and queries run only while it still
     * points to a valid page.
     */
    public WeakReference<PageChecker> pageRef;
    public static PayResultQueryManager instance = null;
    public ScheduledExecutorService executor;
    public Runnable queryTask;
    /**
     * Stops startScheduling from registering the task twice on the same executor, and
     * stopScheduler resets it.
     */
    public boolean queryScheduled = false;
    /**
     * Maximum age, measured from an order's start timestamp, before polling for it stops. It is 0
     * until setTimeoutMs runs, and with 0 every order is dropped on the first tick.
     */
    public long timeoutMs;

    public PayResultQueryManager() {
        payResults = new ArrayList<>();
        executor = Executors.newSingleThreadScheduledExecutor();
        initQueryTask();
    }

    /**
     * Creates the shared instance lazily, re-checking under the class lock so concurrent first
     * calls build only one.
     */
    public static PayResultQueryManager getInstance() {
        if (instance == null) {
            synchronized (PayResultQueryManager.class) {
                if (instance == null) {
                    instance = new PayResultQueryManager();
                }
            }
        }
        return instance;
    }

    /**
     * Non-positive ids are ignored. A known id only has its start time reset, which restarts its
     * timeout, and a new id is appended.
     */
    public synchronized void trackOrder(long orderId, long orderStepId) {
        if (orderId <= 0) {
            return;
        }
        for (PayResultModel m : payResults) {
            if (m.getOrderId() == orderId) {
                m.setStartTimestamp(SystemUtils2.getCorrectedTimeMillis());
                return;
            }
        }
        payResults.add(new PayResultModel(orderId, orderStepId, SystemUtils2.getCorrectedTimeMillis()));
        // 只保留最近的3个订单
        if (getModelCount() > 3) {
            payResults = payResults.subList(payResults.size() - 3, payResults.size());
        }
    }

    public void attachPage(PageChecker page) {
        // Any previously attached page is dropped first, so only one page is tracked.
        releasePage();
        this.pageRef = new WeakReference<>(page);
    }

    public final synchronized void clearModels() {
        payResults.clear();
    }

    public final void releasePage() {
        if (pageRef != null) {
            pageRef.clear();
            pageRef = null;
        }
    }

    public final int getModelCount() {
        return payResults.size();
    }

    /**
     * Returns -1 once the order is no longer tracked, and the callback then does nothing.
     */
    public final synchronized long findStartTimestamp(long orderId) {
        for (PayResultModel m : payResults) {
            if (m.getOrderId() == orderId) {
                return m.getStartTimestamp();
            }
        }
        return -1;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public boolean hasModels() {
        return !payResults.isEmpty();
    }

    public final void initQueryTask() {
        queryTask = new Runnable() {
            @Override
            public void run() {
                // Taken once so the loop stops as soon as stopScheduler has shut this executor
                // down.
                final ScheduledExecutorService current = executor;
                synchronized (PayResultQueryManager.this) {
                    for (Iterator<PayResultModel> it = payResults.iterator(); it.hasNext() && current != null && !current.isShutdown(); ) {
                        PayResultModel item = it.next();
                        // 超时的订单不再查询
                        if (SystemUtils2.getCorrectedTimeMillis() - item.getStartTimestamp() >= getTimeoutMs()) {
                            it.remove();
                            postQueryResultEvent();
                            continue;
                        }
                        // Without a valid page the order stays but is not queried, while its
                        // timeout keeps running.
                        if (isPageValid()) {
                            new PayComplete(item.getOrderId(), item.getOrderStepId()).query(new PayQueryCallback(item.getOrderId()));
                        }
                    }
                }
                // An empty list shuts down the executor, which also ends this repeating task.
                if (!hasModels()) {
                    stopScheduler();
                }
            }
        };
    }

    public synchronized boolean containsOrder(long orderId) {
        for (PayResultModel m : payResults) {
            if (m.getOrderId() == orderId) {
                return true;
            }
        }
        return false;
    }

    public void stopQuery() {
        stopScheduler();
    }

    public final boolean isPageValid() {
        return pageRef != null && pageRef.get() != null && pageRef.get().pageValid();
    }

    public void postQueryResultEvent() {
        EventBusManager.getInstance().post(new PayQueryResultEvent());
    }

    /**
     * Removes every entry with this id, not just the first.
     */
    public final synchronized void removeByOrderId(long orderId) {
        for (Iterator<PayResultModel> it = payResults.iterator(); it.hasNext(); ) {
            if (it.next().getOrderId() == orderId) {
                it.remove();
            }
        }
    }

    public void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /**
     * Does nothing when no orders are tracked. Recreates the executor if stopScheduler discarded
     * it, runs the first query immediately and then each run ten seconds after the previous one
     * ends.
     */
    public void startScheduling() {
        if (!hasModels()) {
            return;
        }
        if (null == executor || executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        if (!queryScheduled) {
            executor.scheduleWithFixedDelay(queryTask, 0, 10000, INTERVAL_UNIT);
            queryScheduled = true;
        }
    }

    /**
     * Interrupts a running poll, drops the executor and clears all tracked orders, so the next
     * startScheduling starts from scratch.
     */
    public void stopScheduler() {
        if (null != executor && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        executor = null;
        queryScheduled = false;
        clearModels();
    }

    /**
     * Releases only when this exact page is attached, so a late detach from an older page leaves a
     * newer one in place.
     */
    public void detachPage(PageChecker page) {
        if (pageRef != null && pageRef.get() == page) {
            releasePage();
        }
    }

    public enum PayResult {
        SUCCESS, FAIL, PAYING;
    }

    /**
     * Handles the reply for one order and reaches shared state only through the manager's
     * synchronized methods.
     */
    public class PayQueryCallback implements ResponseCallback {
        public long orderId;

        public PayQueryCallback(long orderId) {
            this.orderId = orderId;
        }

        @Override
        public void onHttpSuccessResponse(int code, String message, Object dataObject) {
            // Payloads of other types are ignored.
            if (dataObject instanceof PayCompleteModel) {
                PayCompleteModel model = (PayCompleteModel) dataObject;
                if (model.isComplete()) {
                    removeByOrderId(orderId);
                    postQueryResultEvent();
                } else {
                    // An unfinished payment is dropped only once timed out, and a start time of -1
                    // means the order is already gone.
                    long startTime = findStartTimestamp(orderId);
                    if (startTime > 0 && SystemUtils2.getCorrectedTimeMillis() - startTime >= timeoutMs) {
                        removeByOrderId(orderId);
                        postQueryResultEvent();
                    }
                }
            }
        }

        @Override
        public void onHttpErrorResponse(int code, String message, int bizCode, String bizMessage) {

        }
    }
}
