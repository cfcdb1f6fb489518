/*
 * Ends an SDK business flow by closing SDK pages, resetting the current business to ORIGINAL_BIZ
 * and handing the outcome to whoever waits for it. Callers first register a callback per business
 * type, then the success and fail helpers build an EpayEvent stamped with CoreData.biz and pass it
 * to clearAll. In wallet mode the outcome is only a local broadcast; otherwise clearAll routes it
 * to QvhuaHelper or to sendEvent. The static callback map is shared state, and sendEvent removes
 * each callback as it fires it.
 */
package com.netease.epay.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.core.CoreData;
import com.netease.epay.sdk.base.datacoll.DataCollect;
import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.model.EpayBiz;
import com.netease.epay.sdk.base.util.FrameworkActivityManager;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.core.EpayCallBack;
import com.netease.epay.sdk.core.QvhuaHelper;

/**
 * @description 退出类封装
 */
public class ExitUtil {

    // 关闭所有页面前需要用到的回调，按业务类型存放
    public static SparseArray<EpayCallBack> callBackMap = new SparseArray<>(8);

    /**
     * 退出所有页面清除所有数据
     */
    public static void clearAll(EpayEvent event) {
        FrameworkActivityManager.getInstance().popAndFinishAllActivityExceptKeeps();
        // Pages are closed first, then a flow already reset to ORIGINAL_BIZ stops here, so a
        // second exit call closes pages again but delivers no second result.
        if (CoreData.biz == EpayBiz.ORIGINAL_BIZ) {
            return;
        }
        // The reset comes before any callback runs, so a clearAll issued from inside a callback
        // hits the early return above.
        CoreData.biz = EpayBiz.ORIGINAL_BIZ;

        if (CoreData.isOnWalletMode) {
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(null);
            if (instance != null) {
                instance.sendBroadcast(new Intent("epaysdk.wallet.refresh"));
            }
        } else {
            if (BaseData.extraH5Data != null) {
                // The bundle is created on demand, so the extra H5 data can be attached even when
                // the event arrived without one.
                if (event.bundle == null) {
                    event.bundle = new Bundle();
                }
                event.bundle.putString("key_epay_extraH5Data", BaseData.extraH5Data);
            }
            // Collected data is flushed, controllers are cleared and payment is finished before
            // the caller is notified.
            DataCollect.flush();
            ControllerRouter.clearAllControllers();
            LogicUtil.finishPay();
            // Only failed events go to QvhuaHelper, and only when it holds a callback; successes
            // always go through sendEvent.
            if (QvhuaHelper.getInstance(null).haveCallBack() && !event.isSucc) {
                QvhuaHelper.getInstance(null).returnCallBackExit(event);
            } else {
                sendEvent(event);
            }
        }
    }

    /**
     * 清除缓存的callback
     */
    public static void clearCallBacks() {
        // Drops every registered callback without invoking any of them.
        callBackMap.clear();
    }

    public static void failCallback(String code, String desp) {
        EpayEvent epayEvent = new EpayEvent();
        // The business type is read before clearAll resets it; if CoreData.biz is already
        // ORIGINAL_BIZ, no callback fires at all.
        epayEvent.biztype = CoreData.biz.type();
        epayEvent.isSucc = false;
        epayEvent.code = code;
        epayEvent.desp = desp;
        clearAll(epayEvent);
    }

    /**
     * A null callback is ignored and leaves any earlier one in place, while registering the same
     * type twice replaces the first.
     */
    public static synchronized void registerCallBack(EpayBiz biz, EpayCallBack callBack) {
        if (callBack != null) {
            callBackMap.put(biz.type(), callBack);
        }
    }

    /**
     * 退出所有SDK页面，发送callBack回调结果
     */
    public static void sendEvent(EpayEvent event) {
        EpayCallBack callBack = callBackMap.get(event.biztype);
        if (callBack != null) {
            // The entry is removed before result runs, so one registration fires at most once; an
            // event with no matching entry is dropped silently.
            callBackMap.remove(event.biztype);
            callBack.result(event);
        }
    }

    public static void successCallback() {
        // Same as the one-argument form with a null quickPayId.
        successCallback(null);
    }

    public static void successCallback(String quickPayId) {
        EpayEvent epayEvent = new EpayEvent();
        epayEvent.biztype = CoreData.biz.type();
        epayEvent.isSucc = true;
        epayEvent.quickPayId = quickPayId;
        clearAll(epayEvent);
    }

    public static void successCallback(String quickPayId, Object payResult) {
        EpayEvent epayEvent = new EpayEvent();
        epayEvent.biztype = CoreData.biz.type();
        epayEvent.isSucc = true;
        epayEvent.quickPayId = quickPayId;
        // The payment result travels to the callback in the event's obj field.
        epayEvent.obj = payResult;
        clearAll(epayEvent);
    }

}
