/*
 * Defines the contract for supplying device, app, network, user, channel and A/B test details to
 * the analytics code, plus a hook for showing a warning dialog built from a WarnModel.
 */
package analytics;

import dialog.WarnModel;

public interface DeviceInfoProvider {
    String getDeviceModel();

    String getAppVersion();

    String getSdkVersion();

    String getOsVersion();

    String getBrand();

    String getLanguage();

    String getResolution();

    String getNetworkType();

    String getCarrier();

    String getOAID();

    String getAccount();

    String getUserId();

    String getChannel();

    String getSessionTag();

    String getAbTestInfo();

    String getAbTestDis(String params);

    void showWarning(WarnModel warnModel);

    String getAndroidId();
}
