/*
 * Builds the pay-order request, putting every value into string query parameters: order, user, pay
 * method, login credentials, the ShareConfig.WECHAT_APP_ID constant, optional step and instalment
 * values, then device and app details, the alias session and a same-day scan source. Unlike most
 * tasks here it extends HttpRequest and gives its path through getApi.
 */
package orderpay.task;

import android.text.TextUtils;
import android.util.Pair;

import app.http.request.HttpRequest;
import app.prefs.accessors.UserSession2;
import app.userconfig.ServerEnvironment;
import app.util2.SystemUtils2;
import share.config.ShareConfig;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.orderpay.OrderPayedModel;
import com.netease.talnolor.statistics.StatisticsUtil;

import java.util.Date;

public class OrderPayedTask extends HttpRequest {

    public OrderPayedTask(long orderId, String userId, int payMethod,
                          String loginId, String loginToken, long orderStepId,
                          int hbFqNum) {
        super(0);
        mQueryParamsMap.put("orderId", Long.toString(orderId));
        mQueryParamsMap.put("userId", userId);
        mQueryParamsMap.put("payMethod", Integer.toString(payMethod));
        mQueryParamsMap.put("loginId", loginId);
        mQueryParamsMap.put("loginToken", loginToken);
        mQueryParamsMap.put("appId", ShareConfig.WECHAT_APP_ID);

        // orderStepId and hbFqNum are sent only when above zero, so 0 means not set.
        if (orderStepId > 0) {
            mQueryParamsMap.put("orderStepId", Long.toString(orderStepId));
        }

        if (hbFqNum > 0) {
            mQueryParamsMap.put("hbFqNum", Integer.toString(hbFqNum));
        }

        addCommonParams();
    }

    /**
     * Declared final, so a subclass cannot override a method that runs from this constructor
     * before the subclass is initialized.
     */
    public final void addCommonParams() {
        mQueryParamsMap.put("deviceId", StatisticsUtil.getDeviceId());
        mQueryParamsMap.put("deviceType", "android");
        mQueryParamsMap.put("appVersion", SystemUtils2.getVersionName());
        mQueryParamsMap.put("appFrom", ServerEnvironment.getAppFrom());
        mQueryParamsMap.put("appVersionCode", Integer.toString(SystemUtils2.getVersionCode()));

        String ssn = UserSession2.getAliasSsn();
        // The aliasSsn key is omitted when the session value is null or empty.
        if (!TextUtils.isEmpty(ssn)) {
            mQueryParamsMap.put("aliasSsn", ssn);
        }

        // 扫码来源仅在当天有效，过期则清除
        Pair<Long, String> scanInfo = ServerEnvironment.getScanChannelInfo();
        // getYear, getMonth and getDate compare calendar fields in the default time zone: a scan
        // at 23:50 and a payment at 00:10 the next day fall on different dates, so scanFrom is
        // dropped and setScanChannel(null) is called.
        if (scanInfo != null) {
            long time = scanInfo.first;
            String from = scanInfo.second;
            Date scanDate = new Date(time);
            Date nowDate = new Date(System.currentTimeMillis());
            if (scanDate.getYear() == nowDate.getYear() && scanDate.getMonth() == nowDate.getMonth() && scanDate.getDate() == nowDate.getDate()) {
                mQueryParamsMap.put("scanFrom", from);
            } else {
                GlobalInfo.setScanChannel(null);
            }
        }
    }

    @Override
    public Class getModelClass() {
        return OrderPayedModel.class;
    }

    @Override
    public String getApi() {
        return "/xhr/app/payOrder.json";
    }


}
