/*
 * Turns a JSON response string into an ApiResponse: fastjson reads the envelope's code and
 * errorMsg, and Gson converts the data field into the requested class. The synchronous fetch
 * methods parse directly, while the async ones pass this object, the string and the list flag to
 * HttpExecutor.enqueue.
 */
package app.util

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.netease.hearttouch.hthttp.StatusCodes
import com.netease.talnolor.common.util.LogUtil
import java.lang.reflect.Type
import net.rentarex.ApiResponse
import net.rentarex.HttpExecutor
import net.rentarex.HttpRequester
import net.rentarex.ResponseCallback

object JsonParser2 : HttpRequester {
    private val gson = Gson()

    override fun fetch(strJson: String, baseAPI: String?, clazz: Class<*>?): ApiResponse? {
        return parseResponse(strJson, baseAPI, clazz, false)
    }

    override fun fetchList(strJson: String, baseAPI: String?, clazz: Class<*>?): ApiResponse? {
        return parseResponse(strJson, baseAPI, clazz, true)
    }

    override fun fetchAsync(strJson: String, baseAPI: String?, clazz: Class<*>?, callback: ResponseCallback?) {
        HttpExecutor.enqueue(this, strJson, clazz, false, callback)
    }

    override fun fetchListAsync(strJson: String, baseAPI: String?, clazz: Class<*>?, callback: ResponseCallback?) {
        HttpExecutor.enqueue(this, strJson, clazz, true, callback)
    }

    /**
     * Empty input returns null. Any throwable during parsing sets code -400, isSuccess false and
     * the throwable's text as errorMessage, and the partly filled response is still returned.
     */
    private fun parseResponse(strJson: String, baseAPI: String?, clazz: Class<*>?, isList: Boolean): ApiResponse? {
        if (TextUtils.isEmpty(strJson)) {
            return null
        }
        val response = ApiResponse()
        try {
            val responseObject = JSON.parseObject(strJson)
            response.json = responseObject
            response.rawJson = strJson
            // getIntValue yields 0 when code is absent, so success then depends on how
            // StatusCodes.isSuccess treats 0.
            val code = responseObject.getIntValue("code")
            response.code = code
            if (StatusCodes.isSuccess(code)) {
                response.isSuccess=true
                if (clazz != null) {
                    LogUtil.logDebugNoThrowable("GsonWzpHttpJsonParser", "onResponse: " + clazz.name)
                    // The list flag picks either the data array or the data object. Either one is
                    // re-serialized to a string and handed to Gson with clazz as the target type.
                    if (isList) {
                        // 集合
                        val jsonArray = responseObject.getJSONArray("data")
                        @Suppress("UNCHECKED_CAST")
                        response.data = gson.fromJson(JsonUtil.toJsonString(jsonArray, true), clazz as Type?)
                    } else {
                        // 对象
                        @Suppress("UNCHECKED_CAST")
                        response.data = gson.fromJson(JsonUtil.toJsonString(responseObject.getJSONObject("data"), true), clazz as Type?)
                    }
                } else {
                    response.data=null
                }
            } else {
                // On a non-success code, data stays unset and only errorMsg is copied.
                response.errorMessage = responseObject.getString("errorMsg")
            }
        } catch (t: Throwable) {
            response.code = -400
            response.isSuccess=false
            response.errorMessage = t.toString()
            JsonUtil.logError(strJson, t)
        }
        return response
    }
}
