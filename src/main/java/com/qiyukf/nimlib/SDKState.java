/*
 * Static store for the SDK's runtime state in the current process: login status, chatting account,
 * online clients, kicked client type, the service active and bound flags, the user-present flag,
 * and which process roles the running process has. Callers read and write it through paired static
 * accessors. determineProcess must run before isMainProcess or isServiceProcess can report true,
 * since the role mask starts at zero.
 */
package com.qiyukf.nimlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.utils.system.SystemUtil;
import com.qiyukf.nimlib.biz.OnlineClientImpl;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.service.NimService;

import java.util.ArrayList;

/**
 * SDK当前运行过的状态
 */
public class SDKState {

    /**
     * Distinct bits, so one process can carry both roles at once in processTag.
     */
    private final static int PROCESS_MAIN = 1;
    private final static int PROCESS_SERVICE = 2;
    /**
     * Login state begins as UNLOGIN until setStatus changes it.
     */
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String chattingAccount = "";
    private static ArrayList<OnlineClientImpl> clients;
    private static boolean serviceActive;
    private static boolean serviceBound;
    private static boolean userPresent;
    private static int processTag;
    private static int kickedClientType;

    public static String getChattingAccount() {
        return chattingAccount;
    }

    public static ArrayList<OnlineClientImpl> getClients() {
        return clients;
    }

    public static int getKickedClientType() {
        return kickedClientType;
    }

    public static StatusCode getStatus() {
        return status;
    }

    /**
     * Tests one bit of the mask; for example, a tag of 3 makes both this and isServiceProcess
     * return true.
     */
    public static boolean isMainProcess() {
        return (processTag & PROCESS_MAIN) != 0;
    }

    public static boolean isServiceProcess() {
        return (processTag & PROCESS_SERVICE) != 0;
    }

    public static void setChattingAccount(String account) {
        chattingAccount = account;
    }

    public static void setClients(ArrayList<OnlineClientImpl> clients) {
        SDKState.clients = clients;
    }

    public static void setKickedClientType(int clientType) {
        kickedClientType = clientType;
    }

    /**
     * ORs the flag in, so roles only accumulate and are never cleared.
     */
    private static void setProcessTag(int flag) {
        processTag |= flag;
    }

    public static void setStatus(StatusCode statusCode) {
        status = statusCode;
    }

    /**
     * Compares the current process name with the application's default process name and with the
     * process declared for NimService. When the service has no separate process attribute, its
     * process name equals the application's, so both bits are set and processTag becomes 3.
     */
    public static void determineProcess(Context context) {
        String mainProcessName = context.getApplicationInfo().processName;
        String serviceProcessName = getServiceProcessName(context);
        String currentProcessName = SystemUtil.getProcessName(context);

        // 主进程
        if (TextUtils.equals(currentProcessName, mainProcessName)) {
            setProcessTag(PROCESS_MAIN);
        }

        // Service进程
        if (TextUtils.equals(currentProcessName, serviceProcessName)) {
            setProcessTag(PROCESS_SERVICE);
        }
    }

    private static String getServiceProcessName(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            ServiceInfo serviceInfo = manager.getServiceInfo(new ComponentName(context, NimService.class), PackageManager.GET_META_DATA);
            return serviceInfo.processName;
        } catch (PackageManager.NameNotFoundException e) {
            NimLog.e("getServiceProcessName is error", "", e);
            return null;
        }
    }

    public static final boolean serviceActive() {
        return serviceActive;
    }

    public static final boolean serviceBound() {
        return serviceBound;
    }

    public static final boolean userPresent() {
        return userPresent;
    }

    /**
     * These setters share names with the getters above and differ only in taking a boolean
     * argument.
     */
    public static final void serviceActive(boolean active) {
        serviceActive = active;
    }

    public static final void serviceBound(boolean bound) {
        serviceBound = bound;
    }

    public static final void userPresent(boolean present) {
        SDKState.userPresent = present;
    }
}
