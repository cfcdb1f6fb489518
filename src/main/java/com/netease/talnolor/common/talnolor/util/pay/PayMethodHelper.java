/*
 * Keeps the user's last-used pay method code in preferences and decides which codes count as
 * available. fetchLastPayMethod reads the latest method from the server and stores it only when
 * isPayMethodAvailable accepts it; from the same response it also updates the user's staff type.
 * getDefaultPayMethod reads the stored value back. isNoPayMethod, which the pay helpers use to
 * decide how the user is identified, depends only on the session's login type.
 */
package com.netease.talnolor.common.talnolor.util.pay;

import android.app.Activity;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.libs.romutil.rom.RomUtil;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.httptask.orderpay.GetLastPayMethodVO;
import com.netease.talnolor.httptask.orderpay.LatestPayMethodRequest;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;

import app.account.UserSession;
import app.setting.PrefsUtils;
import com.netease.yanxuan.common.talnolor.util.pay.AndroidPayHelper;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;

/**
 * 支付方式辅助修改
 */
public class PayMethodHelper {
    /**
     * Returns 3 when no method has been stored yet.
     */
    public static int loadLastPayMethod() {
        return PrefsUtils.getDefaultInt("last_pay_method_key_id", 3);
    }

    /**
     * A code counts as available when one of the PayUtil checks accepts it. The isCode2 case also
     * needs WeChat to be available on the device, and the isCode10 case also needs a staff type
     * one user. Any other code is rejected.
     */
    public static boolean isPayMethodAvailable(int payMethod) {
        boolean result = PayUtil.isNetEaseQuickPayCode(payMethod) || PayUtil.isAliPayCode(payMethod)
                || PayUtil.isCode101(payMethod)
                || (PayUtil.isCode2(payMethod) && ShareUtil.getInstance().isPlatformAvailable(PlatformType.WECHAT, AppContext.getContext()))
                || (PayUtil.isCode10(payMethod) && UserSession.isStaffTypeOne())
                || PayUtil.isCode14(payMethod) || PayUtil.isCode20(payMethod)
                || PayUtil.isCode111(payMethod)
                || PayUtil.isCode114(payMethod)
                || PayUtil.isCode113(payMethod)
                || PayUtil.isCode115(payMethod);
        return result;
    }

    public static void storeLastPayMethod(int payMethod) {
        PrefsUtils.putDefaultInt("last_pay_method_key_id", payMethod);
    }

    /**
     * 拉取最后使用的支付方式
     */
    public static void fetchLastPayMethod() {
        LatestPayMethodRequest request = new LatestPayMethodRequest();
        request.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int code, String tag, Object entity) {
                if (entity instanceof GetLastPayMethodVO) {
                    GetLastPayMethodVO payMethodVO = (GetLastPayMethodVO) entity;
                    if (isPayMethodAvailable(payMethodVO.payMethod)) {
                        // A server value that fails the check leaves the stored method as it was.
                        setLastPayMethod(payMethodVO.payMethod);
                    }
                    // The staff type is updated whatever the method check decided, and this can
                    // change later results of isPayMethodAvailable for the isCode10 case.
                    UserSession.setUserStaffType(payMethodVO.userType);
                }
            }

            // Errors are ignored; the stored method and staff type stay unchanged.
            @Override
            public void onHttpErrorResponse(int code, String tag, int errorCode, String msg) {
            }
        });
    }

    public static void startAndroidPay(Activity activity) {
        // Not started on OPPO and vivo ROMs: AndroidPayHelper has no device wallet for them
        // (its payIconMap holds Samsung, Huawei, Meizu and Mi Pay only).
        if (RomUtil.isOppo() || RomUtil.isVivo()) {
            return;
        }
        AndroidPayHelper.getInstance().queryAndroidPayInfo2(activity);
    }

    /**
     * 默认支付方式
     */
    public static int getDefaultPayMethod() {
        return loadLastPayMethod();
    }

    /**
     * 是否无账号渠道
     */
    public static boolean isNoPayMethod() {
        return UserSession.getLoginType() == -2;
    }

    public static void setLastPayMethod(int method) {
        storeLastPayMethod(method);
    }

}
