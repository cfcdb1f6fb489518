/*
 * Works out which mobile carrier the device uses, mainly from the JSON returned by
 * AuthnHelper.getNetworkType, and falls back to the SIM operator code and to a reflective
 * mobile-data check. The carrier methods share small int codes: 1, 2 and 3 for the carriers marked
 * in the inline comments and 5 for unknown, while getCarrierType alone can also return 4 when
 * mobile data is off. The class also holds helpers that parse quick-login SDK JSON with Gson,
 * hex-encode a string and parse ints with a fallback.
 */
package netlogin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.google.gson.GsonBuilder;
import com.netease.nis.basesdk.Logger;
import com.netease.nis.quicklogin.entity.CMPrefetchNumber;
import com.netease.nis.quicklogin.entity.CTLoginAuth;
import com.netease.nis.quicklogin.entity.CTPrefetchNumber;
import com.netease.nis.quicklogin.entity.PreCheckEntity;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class CarrierUtils {

    /**
     * Example: networktype "2" with mobile data on sets mobileStatus to 1, and an operatortype of
     * "3" then gives 1. A missing networktype with data off leaves both mobileStatus and
     * carrierType at 0, so the result is 5.
     */
    public static int getCarrierType(Context context) throws JSONException {
        int carrierType = 0;
        int mobileStatus = 0;//是否开启移动网络
        JSONObject networkTypeObj = AuthnHelper.getInstance(context).getNetworkType(context);
        Logger.d("checkNetWork [callback]" + networkTypeObj.toString());
        if (networkTypeObj.has("networktype")) {
            String networkType = networkTypeObj.getString("networktype");
            // A networktype other than "1", "2" or "3" leaves mobileStatus at 0, so the operator
            // lookup is skipped and the method ends with 5.
            if ("1".equals(networkType) || "3".equals(networkType)) { //"1" "3" 移动网络
                mobileStatus = 1;  //打开移动网络
            } else if (networkType.equals("2")) {
                // With networktype "2" and mobile data off, the method returns 4 at once, before
                // any operator lookup.
                if (!isMobileDataEnabled(context)) {
                    //没有打开移动网络
                    mobileStatus = 2;
                    carrierType = 4;
                    return carrierType;
                } else {
                    mobileStatus = 1;//打开移动网络
                }
            }
        } else {
            if (!isMobileDataEnabled(context)) {
                mobileStatus = 0;
            } else {
                mobileStatus = 1;
            }
        }
        if (mobileStatus != 0) {
            // Operator type "1" maps to 2, "2" to 3 and "3" to 1. Any other value leaves 0, which
            // becomes 5 below; only a missing key falls back to the SIM code.
            if (networkTypeObj.has("operatortype")) {
                String operatortype = networkTypeObj.getString("operatortype");
                if ("1".equals(operatortype)) {//移动sim卡
                    carrierType = 2;
                } else if ("2".equals(operatortype)) {//联通sim卡
                    carrierType = 3;
                } else if ("3".equals(operatortype)) {//电信sim卡
                    carrierType = 1;
                }
            } else {
                carrierType = getCarrierFromSim(context);
            }
        }


        if (carrierType != 0) {
            return carrierType;
        } else {
            return 5;
        }
    }

    /**
     * 反射SDK解析json
     */
    public static Object parseJson(String json, Class clazz) {
        Object object = null;
        try {
            // The instance exists only for the instanceof checks, so clazz needs a no-argument
            // constructor; otherwise the exception is printed and null is returned.
            object = clazz.newInstance();
            // The checks run in order and the first match picks the Gson target, so a subclass is
            // parsed as the listed base type and an unlisted class gives null.
            if (object instanceof PreCheckEntity) {
                return new GsonBuilder().create().fromJson(json, PreCheckEntity.class);
            }
            else if (object instanceof PreCheckEntity.Data) {
                return new GsonBuilder().create().fromJson(json, PreCheckEntity.Data.class);
            }
            //如果是电信预取号
            else if (object instanceof CTPrefetchNumber) {
                return new GsonBuilder().create().fromJson(json, CTPrefetchNumber.class);
            }
            //如果是移动预取号
            else if (object instanceof CMPrefetchNumber) {
                return new GsonBuilder().create().fromJson(json, CMPrefetchNumber.class);
            }
            //如果是电信免密登录
            else if (object instanceof CTLoginAuth) {
                return new GsonBuilder().create().fromJson(json, CTLoginAuth.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toHex(String arg) {
        byte[] bytes = arg.getBytes();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff maps negative bytes into 0 to 255, and one-digit values get a
            // leading zero, so 0x0a becomes "0a" and -1 becomes "ff"; every byte yields two
            // lowercase digits.
            if (Integer.toHexString(bytes[i] & 0xff).length() == 1) {
                sb.append("0").append(Integer.toHexString(bytes[i] & 0xff));
            } else {
                sb.append(Integer.toHexString(bytes[i] & 0xff));
            }
        }
        return sb.toString();
    }


    public static int getCarrierFromNetworkType(Context context) throws JSONException {

        // Unlike getCarrierType, this ignores network type and mobile data and reads only
        // operatortype, with 5 as the default.
        int carrierType = 5;
        JSONObject networkTypeObj = AuthnHelper.getInstance(context).getNetworkType(context);
        if (networkTypeObj.has("operatortype")) {
            String operatortype = networkTypeObj.getString("operatortype");
            if ("1".equals(operatortype)) { //移动Sim卡
                carrierType = 2;
            } else if ("2".equals(operatortype)) { //联通Sim卡
                carrierType = 3;
            } else if ("3".equals(operatortype)) { //电信Sim卡
                carrierType = 1;
            }
        }
        return carrierType;
    }

    /**
     * 判断运营商类型
     */
    public static int getCarrierFromSim(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSimOperator returns the MCC plus MNC of the SIM; an empty value gives 5.
            String operator = manager.getSimOperator();
            if (TextUtils.isEmpty(operator)) {
                return (5);
            }
            int carrier = 5; // 未知运营商
            // Codes that are not listed keep the unknown value 5.
            switch (operator) {
                case "46000":
                case "46002":
                case "46007":
                case "46004":
                case "46008":
                    carrier = 2; //移动
                    break;
                case "46001":  //联通
                case "46006":
                case "46009":
                    carrier = 3;
                    break;
                case "46003":  //电信
                case "46005":
                case "46011":
                    carrier = 1;
                    break;
            }
            return carrier;
        } catch (Exception e) {
            // Any exception is logged, and the method returns 5.
            Logger.e(e.getMessage());
        }
        return (5);
    }

    /**
     * 判断是否打开了移动网络
     */
    public static boolean isMobileDataEnabled(Context context) {
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            Method getMobileDataEnabledMethod;
            // getMobileDataEnabled is looked up on ConnectivityManager by reflection; if the
            // lookup or the call fails, the error is logged and false is returned, which
            // getCarrierType treats as data off.
            getMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            getMobileDataEnabledMethod.setAccessible(true);
            return (Boolean) getMobileDataEnabledMethod.invoke(mConnectivityManager);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return false;
    }

    public static int parseIntOrDefault(String string, int defaultValue) {
        if (string == null) {
            return defaultValue;
        }

        int value;
        try {
            // Integer.parseInt accepts only an optional sign and decimal digits within int range,
            // so "12" gives 12, while " 3", "1.5" or a value that overflows int gives the default.
            value = Integer.parseInt(string);
        } catch (NumberFormatException e) {
            value = defaultValue;
        }
        return value;
    }

    public static int parseIntOrMinusOne(String string) {
        return parseIntOrDefault(string, -1);
    }
}
