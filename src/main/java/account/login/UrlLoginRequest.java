/*
 * Builds the WZP login request from an AuthResult. It picks account-password or third-party token
 * fields by auth type, then adds fixed product fields, device details and location to the body.
 * Replies from both query styles are parsed as JSON into LoginResultModel.
 */
package account.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.login3.AuthResult;
import app.util.DeviceUtil;
import app.permission.LocationPermission;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.talnolor.http.wzp.WzpJsonResponseListener;
import com.netease.talnolor.http.wzp.WzpResponseListener;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.login.LoginResultModel;

import net.rentarex.HttpRequester;

public class UrlLoginRequest extends BaseWzpCommonRequestTask {

    public UrlLoginRequest(@NonNull AuthResult authResult) {
        super(0, 14, WzpConstants.WzpTaskType.WZP);
        // A negative type means account login and sends the account and the password hash. A type
        // of 0 or higher sends the access token, the user id and the type as target. Both branches
        // use the same funcid.
        if (authResult.type < 0) {
            mBodyMap.put("username", authResult.account);
            mBodyMap.put("password", authResult.passwordMd5);
            mBodyMap.put("funcid", "ursMobiInitAndLogin");
        } else {
            mBodyMap.put("access_token", authResult.accessToken);
            mBodyMap.put("openid", authResult.userId);
            mBodyMap.put("target", String.valueOf(authResult.type));
            mBodyMap.put("funcid", "ursMobiInitAndLogin");
        }
        // Whichever branch ran, passwordLogin is sent in its string form under qiye.
        mBodyMap.put("qiye", (String.valueOf(authResult.passwordLogin)));
        mBodyMap.put("device-id", DeviceUtil.getDeviceId());
        mBodyMap.put("product", "talnolor");
        mBodyMap.put("pdtVersion", AppConfig2.versionName);
        mBodyMap.put("passtype", "0");
        mBodyMap.put("df", "talnolor_android");
        mBodyMap.put("type", "1");
        // The timestamp is in milliseconds and is taken when the request is built, not when it is
        // sent.
        mBodyMap.put("appTimestamp", Long.toString(System.currentTimeMillis()));

        mBodyMap.put("imei", DeviceUtil.getImei());
        mBodyMap.put("deviceType", DeviceUtil.getModel());
        mBodyMap.put("systemName", DeviceUtil.getDefaultBrand());
        mBodyMap.put("systemVersion", DeviceUtil.getSdkVersion());
        mBodyMap.put("resolution", DeviceUtil.getScreenSize());
        mBodyMap.put("uniqueID", DeviceUtil.getDeviceId());

        // A missing location is replaced with a default LocationInfo, so the location field is put
        // into the body in every case.
        LocationPermission.LocationInfo locationInfo = LocationPermission.getInstance().getLocationInfo();
        if (locationInfo == null) {
            locationInfo = new LocationPermission.LocationInfo();
        }
        // The value is the longitude, an asterisk, then the latitude; for example, longitude 120.1
        // and latitude 30.2 give 120.1*30.2.
        mBodyMap.put("latitude", locationInfo.longitude + "*" + locationInfo.latitude);
    }

    @Override
    public String getApi() {
        return "/urlLogin";
    }

    @Override
    public WzpResponseListener getArrayListenerWrap(HttpCallback callback, @Nullable HttpRequester requester) {
        return new WzpJsonResponseListener(callback, this);
    }

    /**
     * Like the array variant, this wraps the callback in the JSON listener and ignores the
     * requester.
     */
    @Override
    public WzpResponseListener getListenerWrap(HttpCallback callback, @Nullable HttpRequester requester) {
        return new WzpJsonResponseListener(callback, this);
    }

    @Override
    public Class getModelClass() {
        return LoginResultModel.class;
    }
}
