/*
 * Static helpers around the last-used payment method and payment eligibility. fetchLastPayType
 * asks the server for the user's last method. It caches that method in GlobalInfo through
 * saveLastPayType only when isPayTypeEnabled accepts it, and it records the returned user type in
 * UserSession2. getCachedPayType reads the cached value back.
 */
package app.order.quickpay;

import android.app.Activity;

import com.netease.yanxuan.common.talnolor.util.pay.AndroidPayHelper;
import com.netease.yanxuan.common.talnolor.util.pay.NEBaiTiaoStatusFetcher;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.orderpay.GetLastPayMethodVO;

import app.http.request.ResponseCallback;
import app.prefs.accessors.UserSession2;
import com.netease.yanxuan.application.AppContext;
import orderpay.task.LatestPayMethodTask;

/**
 * 支付工具类
 */
public class PayHelper {

    /**
     * 获取存储的最后一次的支付方式ID
     *
     * @return 返回存储的最后一次的支付方式ID
     */
    public static int getCachedPayType() {
        return GlobalInfo.getLastPayMethodKeyId();
    }

    /**
     * 登录类型是否为 -2，此类用户以账号ID初始化支付
     *
     * @return 是返回true, 否则返回false
     */
    public static boolean isGuestUser() {
        // Besides platform sign requests, this decides whether epay is initialised with an account
        // id or with token credentials.
        return UserSession2.getLoginType() == -2;
    }

    /**
     * 判断该ID是否支持
     *
     * @param payType 支付方式ID
     * @return 支持返回true, 否则返回false
     */
    public static boolean isPayTypeEnabled(int payType) {
        // Codes accepted by isCode2 also need ShareUtil to report the WeChat platform available,
        // and isCode10 codes need a staff user, so the answer for the same id can change with
        // device and session.
        return (PayUtil.isNetEaseCode(payType) ||
                PayUtil.isAliPayCode(payType) ||
                (PayUtil.isCode2(payType) && ShareUtil.getInstance().isPlatformAvailable(PlatformType.WECHAT, AppContext.getContext())) ||
                (PayUtil.isCode10(payType) && UserSession2.isStaffUser()) ||
                PayUtil.isCode14(payType) ||
                PayUtil.isCode20(payType) ||
                PayUtil.isCode111(payType));
    }

    /**
     * 保存最后一次支付的类型
     *
     * @param payType 支付类型
     */
    public static void saveLastPayType(int payType) {
        GlobalInfo.setLastPayMethodKeyId(payType);
    }

    /**
     * 调后台接口获取最后一次支付方式
     */
    public static void fetchLastPayType() {
        new LatestPayMethodTask().query(new ResponseCallback() {
            @Override
            public void onHttpSuccessResponse(int taskId, String s, Object result) {
                if (result instanceof GetLastPayMethodVO) {
                    GetLastPayMethodVO lastPayMethod = (GetLastPayMethodVO) result;
                    // A method this client rejects is not cached, so the previously cached value
                    // stays.
                    if (PayHelper.isPayTypeEnabled(lastPayMethod.payMethod)) {
                        PayHelper.saveLastPayType(lastPayMethod.payMethod);
                    }
                    // Stored whether or not the pay method above was accepted.
                    UserSession2.setUserStaffType(lastPayMethod.userType);
                }
            }

            // HTTP failures are ignored; the cached pay method is left unchanged.
            @Override
            public void onHttpErrorResponse(int i, String s, int i1, String s1) {

            }
        });
    }

    /**
     * Starts a BaiTiao status refresh with no callback and an Android Pay info query for the
     * activity; neither result is returned here.
     */
    public static void refreshBaiTiaoAndPay(Activity activity) {
        NEBaiTiaoStatusFetcher.getInstance().fetchStatus(AppContext.getContext(), null);
        AndroidPayHelper.getInstance().queryAndroidPayInfo2(activity);
    }

}
