/*
 * Builds a JSON string of fixed SDK identity values: getDeviceInfoJson collects the identifier,
 * version name and version code from three getters that each return a constant, then serializes
 * them.
 */
package com.cytalin.face.livenessdetectorsdk.livenessdetector.deviceinfo;

import com.cytalin.libcommon.utility.LogUtil;

import org.json.JSONObject;

/**
 * {@link DeviceInfoUtil} 设备信息，包含identifier，versionName，versionCode
 *
 */
public class DeviceInfoUtil {
  public static String logTag = "CytalinDeviceInfoUtil";

  /**
   * 得到设备信息
   *
   * @return 设备信息，以json string的形式返回
   */
  public static String getDeviceInfoJson() {
    JSONObject deviceInfoJson = new JSONObject();
    try {
      deviceInfoJson.put("identifier", getIdentifier());
      deviceInfoJson.put("version_name", getVersionName());
      deviceInfoJson.put("version_code", getVersionCode());
    } catch (Exception e) {
      // If a put fails, the error is only logged and the JSON built so far is still returned, so
      // the result may be partial or empty.
      com.cytalin.libcommon.utility.LogUtil.e(logTag, e.getLocalizedMessage());
    }
    return deviceInfoJson.toString();
  }

  /**
   * 得到当前APP的identifier
   *
   * @return 包名
   */
  public static String getIdentifier() {
    return "com.cytalin.face.livenessdetectorsdk";
  }

  /**
   * 得到当前APP版本号
   *
   * @return SDK版本
   */
  public static String getVersionName() {
    return "1.10.e";
  }

  /**
   * 得到当前APP版本代码
   *
   * @return SDK的版本号，例如 1
   */
  public static int getVersionCode() {
    return 1;
  }
}
