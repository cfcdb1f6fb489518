/*
 * Turns JSON response text into ApiResponse objects, either directly or by queuing work on
 * RequestExecutor. RequestExecutor later calls back into fetchArray or fetchObject on its worker
 * thread. Both synchronous fetches ignore param and pass the string received as url straight to
 * parseResponse, which decodes it as JSON. Callers reach one shared instance through getInstance.
 */
package net.rentarex;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.http.request.HttpStatus;
import app.log.Logger2;

public class JsonApiClient implements ApiClient {

	public static JsonApiClient instance = null;

	public static JsonApiClient getInstance() {
		// The null check is repeated inside the class lock so that two threads that both passed
		// the first check do not each construct an instance.
		if (null == instance) {
			synchronized (JsonApiClient.class) {
				if (null == instance) {
					instance = new JsonApiClient();
				}
			}
		}
		return instance;
	}

	@Override
	public ApiResponse fetchArray(String url, String param, Class responseClass) {
		return parseResponse(url, responseClass, true);
	}

	@Override
	public ApiResponse fetchObject(String url, String param, Class responseClass) {
		return parseResponse(url, responseClass, false);
	}

	@Override
	public void fetchObjectAsync(String url, String param, Class responseClass, ResponseCallback callback) {
		RequestExecutor.enqueueRequestWithParam(this, url, param, responseClass, false, callback);
	}

	@Override
	public void fetchArrayAsync(String url, String param, Class responseClass, ResponseCallback callback) {
		RequestExecutor.enqueueRequestWithParam(this, url, param, responseClass, true, callback);
	}

	public final ApiResponse parseResponse(String url, Class responseClass, boolean isList) {
		// A null or empty string returns null rather than an ApiResponse, so callers, including
		// the posted callback, can receive null.
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		ApiResponse response = new ApiResponse();
		try {
			JSONObject json = JSON.parseObject(url);
			response.setJson(json);
			response.setUrl(url);
			int code = json.getIntValue("code");
			response.setCode(code);
			if (HttpStatus.isSuccessCode(code)) {
				response.setSuccess(true);
				// On a success code, data stays null when no class is given. Otherwise the "data"
				// array is re-serialized and parsed into a List of responseClass, or the "data"
				// object is converted to one instance.
				if (responseClass == null) {
					response.setData(null);
				} else {
					Logger2.debug("onResponse: " + responseClass.getName());
					if (isList) {
						String dataJson = json.getJSONArray("data").toJSONString();
						List<?> data = JSON.parseArray(dataJson, responseClass);
						response.setData(data);
					} else {
						Object data = json.getObject("data", responseClass);
						response.setData(data);
					}

				}
			} else {
				// A non-success code leaves success at its default value and copies only errorMsg
				// into the response.
				response.setErrorMessage(json.getString("errorMsg"));
			}
		} catch (Exception e) {
			// Any failure, such as malformed JSON or a missing "data" array, yields code -400 with
			// the exception text as the message. Json and url set before the failure stay on the
			// response.
			response.setCode(-400);
			response.setSuccess(false);
			response.setErrorMessage(e.toString());
		}
		return response;
	}
}
