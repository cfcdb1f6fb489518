/*
 * Builds a device-information upload, command 208. The Context constructor fills app key, device
 * id, source 1, brand, model, an "Android <release>" OS string and the current time, while
 * androidId, idfa, mac and imei stay unset until their setters are called. getMacAddress tries the
 * active interface first and falls back to reading wlan0 through NetworkInterface. It returns an
 * empty string when neither gives a usable value.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qiyukf.nimlib.dc.core.app.AppUtils;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.cache.UnicornPreferences;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

@CmdId(208)
public class UploadUserAttachment extends YsfAttachmentBase {
    @AttachTag("appKey")
    private String appKey;
    @AttachTag("deviceId")
    private String deviceId;
    @AttachTag("source")
    private int source;
    @AttachTag("brand")
    private String brand;
    @AttachTag("model")
    private String model;
    @AttachTag("os")
    private String os;
    @AttachTag("androidId")
    private String androidId;
    @AttachTag("idfa")
    private String idfa;
    @AttachTag("mac")
    private String mac;
    @AttachTag("imei")
    private String imei;
    @AttachTag("timestamp")
    private long timestamp;

    /**
     * Leaves every field at its Java default, so all values must come from the setters.
     */
    public UploadUserAttachment() {
    }

    private static String getMacAddress(Context context) {
        // 先取当前活动网卡的地址，无效时再从 wlan0 网卡读取
        String macAddress = AppUtils.getActiveMacAddress(context);
        // An empty result, or the fixed value 02:00:00:00:00:00 compared without regard to case,
        // counts as unusable and triggers the wlan0 fallback.
        if (!TextUtils.isEmpty(macAddress) && !macAddress.equalsIgnoreCase("02:00:00:00:00:00")) {
            return macAddress;
        }
        macAddress = getMacByNetwork();
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }
        // Never returns null, because both failure paths end in an empty string.
        return "";
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static String getMacByNetwork() {
        String macStr = "";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                // Only the interface named wlan0, in any case, is examined, and the loop ends once
                // it is handled.
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                // A null hardware address returns the empty string at once, without looking at
                // other interfaces.
                if (mac == null) {
                    return macStr;
                }

                StringBuilder macSb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two uppercase hex digits plus a colon. %X treats a
                    // negative byte as unsigned, so the byte 0xAB is written as AB: and not with a
                    // minus sign.
                    macSb.append(String.format("%02X:", b));
                }
                if (macSb.length() > 0) {
                    // Removes the trailing colon, so six bytes give 17 characters: six hex pairs
                    // with five colons between them.
                    macSb.deleteCharAt(macSb.length() - 1);
                }
                macStr = macSb.toString();
                break;
            }
        } catch (Exception ex) {
            // Any failure, such as the null enumeration that Collections.list rejects, is printed
            // and returns macStr as it stood, which is still empty.
            ex.printStackTrace();
        }
        return macStr;
    }

    public UploadUserAttachment(Context context) {
        this.appKey = UnicornImpl.getAppKey();
        this.deviceId = UnicornPreferences.getDeviceId();
        this.source = 1;
        this.brand = Build.BRAND;
        this.model = Build.MODEL;
        this.os = "Android " + Build.VERSION.RELEASE;
        // Epoch milliseconds at the time the object is built, not at the time it is sent.
        this.timestamp = System.currentTimeMillis();
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
