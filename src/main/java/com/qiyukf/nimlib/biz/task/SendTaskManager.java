package com.qiyukf.nimlib.biz.task;

import com.qiyukf.nimlib.biz.handler.ResponseProcessListener;
import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.biz.response.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps the sent requests that wait for their answer, by serial id: an answer finds its request
 * (and task), a task whose answer does not come in its timeout is retried or failed, and on a new
 * login the waiting tasks are sent again.
 */
public class SendTaskManager implements ResponseProcessListener {

    private static final long CHECK_INTERVAL = 1000;

    private static final class Pending {
        final SendTask task;
        final long deadline;

        Pending(SendTask task) {
            this.task = task;
            this.deadline = System.currentTimeMillis() + task.getTimeout() * 1000L;
        }
    }

    private final Map<Short, Pending> pending = new HashMap<>();
    private Timer timer;

    public synchronized void startup() {
        if (timer != null) {
            return;
        }
        timer = new Timer("SendTaskManager", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                checkTimeout();
            }
        }, CHECK_INTERVAL, CHECK_INTERVAL);
    }

    public synchronized void shutdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        pending.clear();
    }

    /**
     * Waits for the task's answer; false when the task has nothing to send.
     */
    public synchronized boolean pend(SendTask task) {
        if (!task.valid()) {
            return false;
        }
        pending.put(task.getRequest().getPacketHeader().getSerialId(), new Pending(task));
        return true;
    }

    public synchronized Request retrieveRequest(Response response) {
        Pending p = pending.get(response.serialid());
        return p != null && matches(p, response) ? p.task.getRequest() : null;
    }

    private static boolean matches(Pending p, Response response) {
        Request request = p.task.getRequest();
        return request != null && request.getServiceId() == response.getHeader().getServiceId();
    }

    private void checkTimeout() {
        List<SendTask> expired = new ArrayList<>();
        synchronized (this) {
            long now = System.currentTimeMillis();
            for (Iterator<Pending> it = pending.values().iterator(); it.hasNext(); ) {
                Pending p = it.next();
                if (p.deadline <= now) {
                    it.remove();
                    expired.add(p.task);
                }
            }
        }
        for (SendTask task : expired) {
            task.onTimeout();
        }
    }

    /**
     * The connection is lost: the waiting tasks stay, to be sent again after the next login.
     */
    public void onConnectionBroken() {
    }

    public void onLogin() {
        List<SendTask> tasks = new ArrayList<>();
        synchronized (this) {
            for (Pending p : pending.values()) {
                tasks.add(p.task);
            }
            pending.clear();
        }
        for (SendTask task : tasks) {
            if (!task.onLogin()) {
                task.onUnsent((short) 415);
            }
        }
    }

    @Override
    public void onPreProcess(Response response) {
    }

    @Override
    public void onProcessed(Response response) {
        Pending p;
        synchronized (this) {
            p = pending.get(response.serialid());
            if (p == null || !matches(p, response)) {
                return;
            }
            pending.remove(response.serialid());
        }
        p.task.onResult(response);
    }
}
