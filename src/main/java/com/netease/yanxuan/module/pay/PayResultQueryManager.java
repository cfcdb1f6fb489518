/*
 * Polls the server for payment completion of up to three recently tracked orders, and posts a
 * PayQueryResultEvent on the event bus when an order completes or times out. track() adds or
 * refreshes an order, and startPolling() schedules pollTask every 3000 ms on a single-thread
 * executor. Each run sends one PayCompleteRequest per order while the bound page is valid, and
 * PayQueryCallback drops orders that finish. The models list is shared by callers, the poll thread
 * and HTTP callbacks, which touch it through the synchronized methods. When the list empties,
 * polling stops and the executor shuts down, and startPolling makes a new one the next time it
 * runs.
 */
package com.netease.yanxuan.module.pay;

import app.http.orderpay.PayCompleteRequest;
import app.page2.PageValidable;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.talnolor.eventbus.PayQueryResultEvent;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel;
import com.netease.yanxuan.module.pay.model.PayResultModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import util.clock.SystemUtil2;

public class PayResultQueryManager {
    public static final TimeUnit pollTimeUnit = TimeUnit.MILLISECONDS;
    public static PayResultQueryManager instance = null;
    public WeakReference<PageValidable> pageRef;
    /**
     * Set once pollTask is scheduled and reset by stopPolling, so startPolling never schedules the
     * task twice on one executor.
     */
    public boolean polling = false;
    public Runnable pollTask;
    public ScheduledExecutorService executor;
    public List<PayResultModel> models;
    /**
     * Stays 0 until setTimeoutMillis is called, and at 0 every order counts as expired on its
     * first poll.
     */
    public long timeoutMillis;

    /**
     * Handles the result of one PayCompleteRequest for the order it was made for; errors are
     * ignored, so a failed request simply waits for the next poll.
     */
    public class PayQueryCallback implements HttpCallback {
        public long orderId;

        public PayQueryCallback(long orderId) {
            this.orderId = orderId;
        }

        @Override
        public void onHttpErrorResponse(int requestCode, String requestName, int errorCode, String errorMessage) {
        }

        @Override
        public void onHttpSuccessResponse(int requestCode, String requestName, Object result) {
            if (!(result instanceof PayCompleteModel)) {
                return;
            }
            PayCompleteModel payCompleteModel = (PayCompleteModel) result;
            // A completed order is dropped and listeners are notified; an incomplete one is
            // dropped only once its timeout has run out.
            if (payCompleteModel.complete) {
                PayResultQueryManager.this.removeOrder(this.orderId);
                PayResultQueryManager.this.postQueryResultEvent();
            } else {
                long startTimestamp = PayResultQueryManager.this.findStartTimestamp(this.orderId);
                // findStartTimestamp returns -1 for an order already removed, for example by
                // stopPolling, and the > 0 test skips it. Example: start 10000, timeout 60000, now
                // 70000 gives 60000 >= 60000, so the order expires.
                if (startTimestamp > 0 && SystemUtil2.getCurrentTimeMillis() - startTimestamp >= PayResultQueryManager.this.timeoutMillis) {
                    PayResultQueryManager.this.removeOrder(this.orderId);
                    PayResultQueryManager.this.postQueryResultEvent();
                }
            }
        }
    }

    public enum PayResult {
        SUCCESS,
        FAIL,
        PAYING;

        public static PayResult[] getAll() {
            return new PayResult[]{SUCCESS, FAIL, PAYING};
        }
    }

    public PayResultQueryManager() {
        this.models = new ArrayList();
        this.executor = Executors.newSingleThreadScheduledExecutor();
        initPollTask();
    }

    /**
     * Creates the singleton on first use, checking again under the class lock so that two racing
     * callers build only one instance.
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
     * Adds a new order, or restarts the timeout clock of an order already tracked; ids of zero or
     * below are ignored. New orders are appended, so the list runs from oldest to newest.
     */
    public synchronized void track(long orderId, long orderStepId) {
        if (orderId <= 0) {
            return;
        }
        Iterator<PayResultModel> it = this.models.iterator();
        while (true) {
            if (!it.hasNext()) {
                this.models.add(new PayResultModel(orderId, orderStepId, SystemUtil2.getCurrentTimeMillis()));
                // only the three most recent orders are kept
                if (modelCount() > 3) {
                    // Keeps the last three entries as a subList view; with four orders it keeps
                    // indices 1 to 3 and drops the oldest.
                    this.models = this.models.subList(this.models.size() - 3, this.models.size());
                    return;
                }
                return;
            }
            PayResultModel payResultModel = it.next();
            if (payResultModel.getOrderId() == orderId) {
                payResultModel.setStartTimestamp(SystemUtil2.getCurrentTimeMillis());
                break;
            }
        }
    }

    /**
     * Holds the page weakly so the manager does not keep a finished page alive; isPageValid reads
     * it on every poll.
     */
    public void bindPage(PageValidable pageValidable) {
        clearPageRef();
        this.pageRef = new WeakReference<>(pageValidable);
    }

    public final void clearPageRef() {
        if (this.pageRef != null) {
            this.pageRef.clear();
            this.pageRef = null;
        }
    }

    /**
     * Clears only when the given page is the bound one, so an older page unbinding late cannot
     * detach a newer one.
     */
    public void unbindPage(PageValidable pageValidable) {
        if (this.pageRef != null && this.pageRef.get() == pageValidable) {
            clearPageRef();
        }
    }

    /**
     * Returns -1 for an untracked order, which the callback treats as nothing to expire.
     */
    public final synchronized long findStartTimestamp(long orderId) {
        for (PayResultModel payResultModel : this.models) {
            if (payResultModel.getOrderId() == orderId) {
                return payResultModel.getStartTimestamp();
            }
        }
        return -1L;
    }

    public synchronized boolean containsOrder(long orderId) {
        for (PayResultModel payResultModel : this.models) {
            if (payResultModel.getOrderId() == orderId) {
                return true;
            }
        }
        return false;
    }

    public final synchronized void removeOrder(long orderId) {
        Iterator<PayResultModel> it = this.models.iterator();
        while (it.hasNext()) {
            if (it.next().getOrderId() == orderId) {
                it.remove();
            }
        }
    }

    /**
     * Does nothing when no order is tracked. A null or shut-down executor is replaced before the
     * polling check, because stopPolling leaves executor null. The first run starts at once, and
     * each later run starts 3000 ms after the previous one ends.
     */
    public void startPolling() {
        if (!hasModels()) {
            return;
        }
        if (this.executor == null || this.executor.isShutdown()) {
            this.executor = Executors.newSingleThreadScheduledExecutor();
        }
        if (this.polling) {
            return;
        }
        this.executor.scheduleWithFixedDelay(this.pollTask, 0L, 3000L, pollTimeUnit);
        this.polling = true;
    }

    /**
     * shutdownNow interrupts a running poll. Because the models are also cleared, orders must be
     * tracked again before startPolling has any effect.
     */
    public void stopPolling() {
        if (this.executor != null && !this.executor.isShutdown()) {
            this.executor.shutdownNow();
        }
        this.executor = null;
        this.polling = false;
        clearModels();
    }

    public final synchronized void clearModels() {
        this.models.clear();
    }

    public final int modelCount() {
        return this.models.size();
    }

    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public boolean hasModels() {
        return !this.models.isEmpty();
    }

    public final void initPollTask() {
        this.pollTask = new Runnable() {
            @Override
            public void run() {
                // Captures the executor once, so the loop stops as soon as stopPolling shuts this
                // executor down partway through.
                final ScheduledExecutorService current = PayResultQueryManager.this.executor;
                synchronized (PayResultQueryManager.this) {
                    Iterator it = PayResultQueryManager.this.models.iterator();
                    while (it.hasNext() && current != null && !current.isShutdown()) {
                        PayResultModel payResultModel = (PayResultModel) it.next();
                        // An order still inside its timeout is queried. An expired one is removed
                        // through the iterator, which avoids a ConcurrentModificationException,
                        // and listeners are notified.
                        if (SystemUtil2.getCurrentTimeMillis() - payResultModel.getStartTimestamp() < PayResultQueryManager.this.timeoutMillis) {
                            // only query while the bound page is still valid
                            if (PayResultQueryManager.this.isPageValid()) {
                                new PayCompleteRequest(payResultModel.getOrderId(), payResultModel.getOrderStepId()).query(new PayQueryCallback(payResultModel.getOrderId()));
                            }
                        } else {
                            it.remove();
                            PayResultQueryManager.this.postQueryResultEvent();
                        }
                    }
                }
                // Checked after the lock is released; stopPolling here shuts down the very
                // executor that is running this task.
                if (!PayResultQueryManager.this.hasModels()) {
                    PayResultQueryManager.this.stopPolling();
                }
            }
        };
    }

    public void release() {
        stopPolling();
    }

    public final boolean isPageValid() {
        // False when no page is bound, the page has been collected or it reports itself invalid;
        // in that case polls skip the request but still expire orders.
        return (this.pageRef == null || this.pageRef.get() == null || !this.pageRef.get().pageValid()) ? false : true;
    }

    public void postQueryResultEvent() {
        EventBusManager.getInstance().post(new PayQueryResultEvent());
    }
}
