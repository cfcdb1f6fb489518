/*
 * Turns a named bridge call into an SDK request. The data map becomes the JSON arguments, tagged
 * with callChannel VERIFYSDK; RequestParams adds common parameters, and ApiClient sends the
 * request to the path named by function without a loading dialog. Both result callbacks are empty,
 * so the outcome shows only in the failure watch events that ApiClient and ResultCallback send.
 * dataCollect turns the category, event, label and attributes into one data point for DataCollect.
 */
package com.netease.epay.verifysdk.net;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import app.callback.BridgeCallback;

import com.netease.epay.brick.stface.util.JsonUtil;
import com.netease.epay.sdk.base.datacoll.BaseDataPointWrapper;
import com.netease.epay.sdk.base.datacoll.DataCollect;
import com.netease.epay.verifysdk.datapoint.SdkDataPoint;
import com.netease.epay.verifysdk.model.BaseResult;

import java.util.Map;

import org.json.JSONObject;

@Keep
public class OcrBillRequest implements BridgeCallback {
    @Override
    public void call(FragmentActivity activity, String function, Map data) {
        // A null or empty map gives an empty object, so the request carries callChannel and the
        // common parameters only.
        JSONObject requestData = data != null && data.size() > 0 ? new JSONObject(data) : new JSONObject();
        JsonUtil.put(requestData, "callChannel", "VERIFYSDK");


        ApiClient.request(function,
                RequestParams.fillCommonParams(requestData),
                activity,
                new ResultCallback<BaseResult>() {
                    @Override
                    public void onSuccess(FragmentActivity activity, BaseResult result) {

                    }
                    @Override
                    public void onError(FragmentActivity activity, BaseResult result) {

                    }
                },
                false);

    }

    @Override
    public void dataCollect(String category, String eventId, String label, Map<String, String> optional) {
        BaseDataPointWrapper dataPointWrapper = new SdkDataPoint();
        dataPointWrapper.category(category).eventId(eventId).label(label).attrs(optional);
        DataCollect.append(dataPointWrapper.build());
    }
}
