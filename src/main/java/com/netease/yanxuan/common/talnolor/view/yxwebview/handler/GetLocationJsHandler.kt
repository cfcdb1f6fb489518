/*
 * Serves the getLocation bridge call: asks for location permission with a reason the page may
 * supply, then answers with a code, a message and, when present, the address fields of the AMap
 * fix. handle parses the params and registers the callback, and both callback paths funnel into
 * sendLocationResult, which builds the single response. A successful fix is also passed to
 * InfoCollector after responding.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import jsbridge2.JsBridgeAction
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocation
import com.netease.jsbridge.JSMessage
import com.netease.libs.neimodel.BaseModel
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView
import infocollect.InfoCollector
import app.jsbridge.JsBridge
import app.location.LocationHelper
import app.location.permission.LocationPermissionHelper
import app.util.JsonUtil

class GetLocationJsHandler : JsBridgeAction() {
    override fun getActionName(): String {
        return "getLocation"
    }

    override fun handle(
        message: JSMessage?,
        activity: Activity?,
        webWidget: YXWebView?,
        jsBridge: JsBridge?
    ) {
        // Null when the message is null or when the params fail to parse into GetLocationModel.
        val data = message?.let { JsonUtil.parseObject(it.params, GetLocationModel::class.java) }
        // Covers cases the model default does not: a parse failure, or a page that sends an
        // explicit empty reason, which overrides the field default. Both fall back to the same
        // fixed text.
        val reason = if (data != null && !TextUtils.isEmpty(data.reason)) {
            data.reason
        } else {
            "严选需要申请您的定位权限"
        }
        // Requires a FragmentActivity; the cast throws for null or for another activity type.
        LocationPermissionHelper.checkLocationPermission(activity as FragmentActivity, reason, object : LocationHelper.LocationCallback {
            override fun onLocationSuccess(amapLocation : AMapLocation?) {
                // Code 200 is sent only when a location arrived and its errorCode is 0; a null
                // location or a nonzero errorCode answers 402 instead.
                if (amapLocation != null && amapLocation.errorCode == 0) {
                    // 定位成功的回调信息，设置相关消息
                    sendLocationResult(200, "", amapLocation, jsBridge, message)

                    // Reported after the response is sent, and only for successful fixes.
                    InfoCollector.reportLocation(amapLocation.country, amapLocation.province,
                        amapLocation.city, amapLocation.district, amapLocation.street,
                        amapLocation.latitude, amapLocation.longitude)
                } else {
                    sendLocationResult(402, "定位失败", amapLocation, jsBridge, message)
                }
            }

            override fun onLocationFailure(amapLocation : AMapLocation?) {
                // Answers 401, but the location is still passed on, so its fields appear if it is
                // non-null.
                sendLocationResult(401, "没有权限", amapLocation, jsBridge, message)
            }
        })
    }

    /**
     * Fields are added whenever location is non-null, so a 402 for a failed fix still carries
     * whatever values it holds. The fastjson object is turned into text and reparsed as an
     * org.json JSONObject for respond, and the message id falls back to 0.
     */
    private fun sendLocationResult(code : Int, msg : String, location : AMapLocation?, jsBridge: JsBridge?, message: JSMessage?) {
        val resultJson = JSONObject()
        resultJson.put("code", code)
        resultJson.put("msg", msg)
        if (location != null) {
            resultJson.put("country", location.country)
            resultJson.put("province", location.province)
            resultJson.put("city", location.city)
            resultJson.put("district", location.district)
            resultJson.put("street", location.street)
            resultJson.put("citycode", location.cityCode)
            resultJson.put("adcode", location.adCode)
            resultJson.put("number", location.streetNum)
            resultJson.put("POIName", location.poiName)
            resultJson.put("AOIName", location.aoiName)
            resultJson.put("latitude", location.latitude)
            resultJson.put("longitude", location.longitude)
            resultJson.put("address", location.address)
        }
        jsBridge?.respond(org.json.JSONObject(resultJson.toJSONString()), message?.id ?: 0)
    }

    /**
     * Only reason is read from the params; the default applies when the field is absent.
     */
    data class GetLocationModel(
        var reason: String = "严选需要申请您的定位权限"
    ) : BaseModel<Any>()
}
