/*
 * Bridges request and response traffic between SDK callers and the LocalAgent. Outgoing requests
 * get a serial id and are handed to the agent when logged in, and requests with a timeout are also
 * tracked by the send-task manager. Incoming packets are wrapped and passed to the response
 * dispatcher, which runs on a single-threaded executor. Login results and status changes come back
 * through onLoginDone and onStatus, which update SDK state, open or reset the database and notify
 * listeners. The status field keeps the last status applied, so onStatus can compare old against
 * new before overwriting it.
 */
package com.qiyukf.nimlib.biz;

import android.os.SystemClock;
import android.text.TextUtils;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.utils.TaskExecutor;
import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.nimlib.SDKState;
import com.qiyukf.nimlib.biz.handler.ResponseDispatcher;
import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.task.RetryPolicy;
import com.qiyukf.nimlib.biz.task.SendRequestTask;
import com.qiyukf.nimlib.biz.task.SendTask;
import com.qiyukf.nimlib.biz.task.SendTaskManager;
import com.qiyukf.nimlib.database.NimDatabases;
import com.qiyukf.nimlib.invocation.InvocationManager;
import com.qiyukf.nimlib.invocation.NotificationCenter;
import com.qiyukf.nimlib.invocation.Transaction;
import com.qiyukf.nimlib.ipc.LocalAgent;
import com.qiyukf.nimlib.ipc.model.PacketData;
import com.qiyukf.nimlib.ipc.model.StatusChangeData;
import com.qiyukf.nimlib.push.packet.pack.Unpack;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.nimlib.session.MessageManager;
import com.qiyukf.nimlib.stat.NIMStatManager;
import com.qiyukf.unicorn.api.SavePowerConfig;

import java.util.ArrayList;

public class UICore {
    /**
     * Minimum gap in milliseconds between IPC state checks, measured against elapsedRealtime.
     */
    private static final long INTERVAL = 10000;

    private static volatile UICore instance;
    /**
     * Pending login transaction: set by login while not logged in, and cleared once onLoginDone
     * replies or logout runs.
     */
    private Transaction loginTrans;
    private SendTaskManager sendTaskManager;
    private TaskExecutor responseExecutor;
    private ResponseDispatcher responseDispatcher;

    private LocalAgent agent;
    /**
     * Last status applied by onStatus, kept apart from SDKState so transitions can be detected; it
     * starts as UNLOGIN.
     */
    private StatusCode status;
    private static final String NAME = "Response";
    /**
     * Static, so the throttle is shared by every instance; it starts at zero.
     */
    private static long checkTime;

    public boolean addSendTask(SendTask sendTask) {
        if (sendTask == null) {
            return false;
        }
        Request request = sendTask.getRequest();
        request.getPacketHeader().setSerialId(SerialIdGenerator.get(false));
        boolean connected = SDKState.getStatus() == StatusCode.LOGINED;
        boolean sent = connected;
        // A task with a timeout is tracked by the manager and counts as sent if pend accepts it,
        // even while offline; without a timeout it counts as sent only when logged in.
        if (sendTask.getTimeout() > 0) {
            sent = sendTaskManager.pend(sendTask);
        }
        checkIPCState();
        if (connected) {
            agent.send(new PacketData(request));
        }
        // Example: a timeout of 0 while not LOGINED gives sent false, so the task is told 415 and
        // false is returned.
        if (!sent) {
            sendTask.onUnsent((short) 415);
        }
        return sent;
    }

    public void checkIPCState() {
        long t = SystemClock.elapsedRealtime();
        // Throttled: with checks at 0 ms and 5000 ms only the first reaches the agent; a check at
        // 10001 ms would go through.
        if (t - checkTime > INTERVAL) {
            checkTime = t;
            agent.checkIPCState();
        }
    }

    public static UICore sharedInstance() {
        if (instance == null) {
            synchronized (UICore.class) {
                if (instance == null) {
                    instance = new UICore();
                }
            }
        }
        return instance;
    }

    public UICore() {
        sendTaskManager = new SendTaskManager();
        responseExecutor = new TaskExecutor(NAME, TaskExecutor.singleThreadConfig, false);
        responseDispatcher = new ResponseDispatcher(false, responseExecutor, sendTaskManager);
        agent = new LocalAgent(SDKCache.getContext());
        status = StatusCode.UNLOGIN;
    }

    public void startup() {
        responseExecutor.startup();
        sendTaskManager.startup();
        openDatabase();
    }

    public void shutdown() {
        SDKCache.setAuthInfo(null);
        MessageManager.getInstance().clear();
        responseExecutor.shutdown();
        sendTaskManager.shutdown();
        closeDatabase();
    }

    public void changeSaverMode(int mode) {
        agent.changeSaverMode(mode);
    }

    private synchronized void openDatabase() {
        if (TextUtils.isEmpty(SDKCache.getAccount())) {
            return;
        }
        if (!NimDatabases.getInstance().opened()) {
            NimDatabases.getInstance().open(SDKCache.getContext(), SDKCache.getAccount());
        }
    }

    private void closeDatabase() {
        NimDatabases.getInstance().close();
    }

    public boolean sendRequest(Request req) {
        return sendRequest(req, RetryPolicy.DEFAULT);
    }

    public boolean sendRequest(Request req, RetryPolicy policy) {
        return addSendTask(new SendRequestTask(req, policy));
    }

    public void login(Transaction loginTrans, LoginInfo loginInfo) {
        // When already logged in, the transaction is answered at once with the cached auth info
        // and the agent is not contacted.
        if (SDKState.getStatus() == StatusCode.LOGINED) {
            LoginInfo loginResponse = SDKCache.getAuthInfo();
            loginTrans.setSuccess(loginResponse);
            InvocationManager.reply(loginTrans);
        } else {
            // Otherwise the transaction stays pending until onLoginDone replies to it.
            SDKCache.setAuthInfo(loginInfo);
            this.loginTrans = loginTrans;
            agent.login(loginInfo);
        }
    }

    public void logout() {
        // Dropping the transaction first means a later onLoginDone or onStatus cannot reply to an
        // abandoned login.
        loginTrans = null;
        agent.logout();
        SDKState.setStatus(StatusCode.UNLOGIN);
        reset();
    }

    private void reset() {
        // Shutdown runs before startup: auth info and the message cache are cleared and the
        // database is closed, then the executor and task manager restart and the database reopens
        // only if an account is still cached.
        shutdown();
        startup();
    }

    /*
     *
     * 非用户事件处理
     *
     */

    public void onLoginDone(short code) {
        // Only the first result for a pending login is used; later calls find loginTrans null and
        // do nothing.
        if (loginTrans != null) {
            loginTrans.setResult(code);
            // Code 200 is success: the database is opened and the cached auth info becomes the
            // reply; any other code drops the cached auth info.
            if (code == 200) {
                openDatabase();
                LoginInfo loginResponse = SDKCache.getAuthInfo();
                loginTrans.setReply(loginResponse);
            } else {
                SDKCache.setAuthInfo(null);
            }
            InvocationManager.reply(loginTrans);
            loginTrans = null;
        }
    }

    public void onOnlineClients(ArrayList<OnlineClientImpl> onlineClients) {
        SDKState.setClients(onlineClients);
        NotificationCenter.notifyOtherClients(onlineClients);
    }

    public void onReceive(PacketData packetData) {
        Response.Raw raw = new Response.Raw();
        raw.header = packetData.getHeader();
        // Packets without a body leave raw.body null for the dispatcher.
        if (packetData.getBody() != null) {
            raw.body = new Unpack(packetData.getBody());
        }
        responseDispatcher.dispatchPacket(raw);
    }

    public void onStatus(StatusChangeData statusData) {
        SDKState.setKickedClientType(statusData.kickedClientType);
        SDKCache.setAuthInfo(statusData.loginInfo);
        NimLog.i("uicore", "set status from " + status + " to " + statusData.status);
        if ((statusData.status == StatusCode.CONNECTING || statusData.status == StatusCode.LOGINING) && status == StatusCode.LOGINED) {
            // ignore connecting or logining status when it already logined
            return;
        }
        SDKState.setStatus(statusData.status);
        // A logged-in status opens the database and a status that won't auto-login resets the
        // core. Otherwise, a pending login fails with 415 when the status newly enters a re-login
        // state.
        if (statusData.status.logined()) {
            openDatabase();
        } else if (statusData.status.wontAutoLogin()) {
            reset();
        } else if (loginTrans != null) {
            if (!status.shouldReLogin() && statusData.status.shouldReLogin()) {
                onLoginDone((short) 415);
            }
        }

        // The field still holds the old status here, so this detects edges: leaving a logged-in
        // state breaks pending sends, while entering LOGINED from another status resumes them and
        // uploads stats.
        if (status.logined() && !statusData.status.logined()) {
            sendTaskManager.onConnectionBroken();
        } else if (status != statusData.status && statusData.status == StatusCode.LOGINED) {
            sendTaskManager.onLogin();
            NIMStatManager.getInstance().collectAndUploadStatAfterLoginDone(SDKCache.getContext());
        }

        // Updated only after all the comparisons above, which rely on the previous value.
        status = statusData.status;
        NotificationCenter.notifyOnlineStatus(status);
    }

    public void onRequestUnsent(Response.Raw raw) {
        responseDispatcher.dispatchPacket(raw);
    }

    public Request retrieveRequest(Response response) {
        return sendTaskManager.retrieveRequest(response);
    }

    public void updateSavePowerConfig(SavePowerConfig config) {
        agent.updateSavePowerConfig(config);
    }
}
