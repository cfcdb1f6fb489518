/*
 * Sends event reports one at a time through a shared singleton. Each report method builds an
 * EventReportRequest with a fixed operation code and payload and hands it to enqueue. enqueue
 * appends it and starts dispatchNext only when no request is in flight. dispatchNext moves the
 * queue head into currentTask and queries it with this object as callback. A success, or a spent
 * retry budget, moves on to the next request, so reports go out in FIFO order. A success whose
 * result type is 1 also sets the user's staff type.
 */
package com.netease.yanxuan.module.activitydlg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.Feature;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.all.EventReportLoginModel;
import com.netease.talnolor.httptask.all.EventReportModel;
import com.netease.talnolor.httptask.commandverify.CommandCodeBindVO;

import app.util.JsonUtil;

import java.util.HashMap;
import java.util.LinkedList;

import app.account.UserSession;

import http.request.misc.EventReportRequest;

public class InfoReportManager implements HttpCallback {

    public static InfoReportManager instance;
    public LinkedList<EventReportRequest> taskQueue = new LinkedList<>();
    /**
     * Non-null while a request is in flight; enqueue reads it to avoid starting a second one, and
     * dispatchNext sets it to null once the queue is empty.
     */
    public EventReportRequest currentTask;
    /**
     * Retries left for currentTask; dispatchNext resets it to 3 for each new request.
     */
    public int retryCount = 3;

    /**
     * Created lazily: a null check, then a lock on the class, then a second null check inside the
     * lock.
     */
    public static InfoReportManager getInstance() {
        if (instance == null) {
            synchronized (InfoReportManager.class) {
                if (instance == null) {
                    instance = new InfoReportManager();
                }
            }
        }
        return instance;
    }

    public final void enqueue(EventReportRequest task) {
        this.taskQueue.add(task);
        // When a request is already running, the new one just waits; the success or error callback
        // later pulls it from the queue.
        if (this.currentTask == null) {
            dispatchNext();
        }
    }

    public final void dispatchNext() {
        // poll returns null on an empty queue, which clears currentTask and lets the next enqueue
        // restart dispatching.
        this.currentTask = this.taskQueue.poll();
        if (this.currentTask == null) {
            return;
        }
        this.retryCount = 3;
        this.currentTask.query(this);
    }

    public void reportEvent(String referrer) {
        enqueue(new EventReportRequest(12, referrer));
    }

    public void reportLogin() {
        enqueue(new EventReportRequest(1));
    }

    public void reportSilentEvent() {
        enqueue(new EventReportRequest(10));
    }

    public void reportDataString(String data) {
        enqueue(new EventReportRequest(4, data));
    }

    /**
     * The double-brace HashMap is an anonymous subclass filled in its initializer, giving a
     * payload with one taskId entry; the other map payloads below are built the same way.
     */
    public void reportTaskCancel(String taskId) {
        enqueue(new EventReportRequest(6, new HashMap<String, String>() {{
            put("taskId", taskId);
        }}));
    }

    public void reportTaskComplete(String taskId) {
        enqueue(new EventReportRequest(9, new HashMap<String, String>() {{
            put("taskId", taskId);
        }}));
    }

    public void reportRaw(int operate, String taskId) {
        enqueue(new EventReportRequest(operate, taskId));
    }

    public void reportCommandCodeBind(CommandCodeBindVO vo) {
        enqueue(new EventReportRequest(5, vo));
    }

    /**
     * Level 0 sends code 6 with the same payload as reportTaskCancel; any other level, negative
     * included, sends code 8.
     */
    public void reportTaskStatus(String taskId, int level) {
        if (level == 0) {
            enqueue(new EventReportRequest(6, new HashMap<String, String>() {{
                put("taskId", taskId);
            }}));
        } else {
            enqueue(new EventReportRequest(8, new HashMap<String, String>() {{
                put("taskId", taskId);
            }}));
        }
    }

    /**
     * Unlike reportPopClose and reportPopClick, which put jsonStr in as text, this parses it with
     * JsonUtil first.
     */
    public void reportPopExposure(String jsonStr, int channel) {
        enqueue(new EventReportRequest(3, new HashMap<String, Object>() {{
            put("popIdStr", JsonUtil.parseJsonObject(jsonStr));
            put("popType", channel);
        }}));
    }

    public void reportFeedback(String jsonStr) {
        enqueue(new EventReportRequest(11, jsonStr));
    }

    public void reportPopClose(String jsonStr) {
        enqueue(new EventReportRequest(16, new HashMap<String, Object>() {{
            put("popIdStr", jsonStr);
        }}));
    }

    public void reportPopClick(String jsonStr, int channel) {
        enqueue(new EventReportRequest(13, new HashMap<String, Object>() {{
            put("popIdStr", jsonStr);
            put("popType", channel);
        }}));
    }

    @Override
    public void onHttpSuccessResponse(int reqType, String customUrl, Object result) {
        // The next queued request starts before this result is handled, so any failure in the
        // parsing below cannot hold up the queue.
        dispatchNext();
        if (result instanceof EventReportModel) {
            EventReportModel model = (EventReportModel) result;
            if (model.getType() == 1) { //UserStatus 用户属性
                try {
                    // Parsed with fastjson's IgnoreNotMatch feature; a null result leaves the
                    // staff type unchanged.
                    EventReportLoginModel loginModel = JSON.parseObject(model.getData(), EventReportLoginModel.class,
                            new Feature[]{Feature.IgnoreNotMatch});
                    if (loginModel != null) {
                        UserSession.setUserStaffType(loginModel.getUserType());
                    }
                } catch (JSONException e) {
                    // A malformed payload is logged with its text rather than rethrown, and the
                    // queue has already moved on.
                    FeedbackLog.reportCrash(model.getData() + " parse error: " + e.toString());
                }
            }
        }

    }

    @Override
    public void onHttpErrorResponse(int reqType, String customUrl, int status, String errMsg) {
        // The count is tested before it drops: from 3 it allows retries at 3, 2 and 1, so one
        // request gets up to four attempts. At 0 the test fails, the count falls to -1, and
        // dispatchNext moves on and resets it.
        if (this.retryCount-- > 0 && this.currentTask != null) {
            this.currentTask.query(this);
        } else {
            dispatchNext();
        }
    }
}
