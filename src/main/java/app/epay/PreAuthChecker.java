/*
 * Checks whether an appParam JSON string that mentions merchantWalletPayStrategy asks for the
 * preAuth pay type. Whenever it does not, an FC1804 event carrying the raw string is reported.
 */
package app.epay;

import android.text.TextUtils;

import com.netease.epay.sdk.base.util.LogUtil;
import com.netease.epay.sdk.datac.SWBuilder;
import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;

import org.json.JSONObject;

public class PreAuthChecker {
    /**
     * 检查预授权状态
     * @param appParamStr appParam 字符串
     * @return true: 参数正常，false: 参数异常
     */
    public static boolean isPreAuthValid(String appParamStr){
        //appParam 为空或不含 merchantWalletPayStrategy 时视为正常
        if (!TextUtils.isEmpty(appParamStr) && appParamStr.contains("merchantWalletPayStrategy")){
            // The contains check is only a substring match. If the parsed JSON has no
            // merchantWalletPayStrategy object, optJSONObject returns null, and the exception that
            // follows lands in the catch and gives false, the same as unparseable JSON. Example:
            // {"merchantWalletPayStrategy":{"payType":"x"}} returns false.
            try {
                JSONObject appParamObj = new JSONObject(appParamStr);
                JSONObject merchantWalletPayStrategy = appParamObj.optJSONObject("merchantWalletPayStrategy");
                String payType = merchantWalletPayStrategy.optString("payType");
                if(!"preAuth".equals(payType)){
                    reportInvalidPayType(appParamStr);
                    return false;
                }
            } catch (Exception e) {
                reportInvalidPayType(appParamStr);
                LogUtil.e(e.getMessage());
                return false;
            }
        }
        return true;
    }

    public static void reportInvalidPayType(String appParamStr) {
        Watch.Builder builder = new SWBuilder();
        builder.action("preAuthAction")
                .errorCode("FC1804")
                .errorDes("appParam中payType参数不合法，请检查")
                .extra("rawAppParam", appParamStr);
        PacManHelper.eat(builder.build());
    }
}
