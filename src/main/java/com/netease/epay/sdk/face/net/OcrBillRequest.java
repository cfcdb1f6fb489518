/*
 * Connects a DataCallback to the SDK's network and data-collection layers. call posts the given
 * params, tagged with the ST channel mark, to the given URL, and dataCollect records one event
 * point. BankCardResultActivity hands this class to OcrSetupTask through setApiClass.
 */
package com.netease.epay.sdk.face.net;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.datacoll.DataCollect;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.datacoll.DataPointWrapper;
import com.netease.epay.sdk.face.model.FaceMain;
import com.netease.epay.sdk.model.JsonBuilder;

import app.picker.bridge.DataCallback;

import java.util.Map;

import org.json.JSONObject;

@Keep
public class OcrBillRequest implements DataCallback {

    @Override
    public void call(FragmentActivity activity, String url, Map params) {
        JSONObject o = new JSONObject();
        if (params != null && params.size() > 0) {
            // A null or empty map leaves an empty object; callChannel is added either way, so the
            // posted body always carries that key.
            o = new JSONObject(params);
        }
        LogicUtil.jsonPut(o, "callChannel", FaceMain.ST);

        // The body is wrapped by JsonBuilder before it is sent; the success callback does nothing,
        // so the reply is not read here.
        HttpClient.startRequest(url, new JsonBuilder().build(o), false, activity, new NetCallback() {
            @Override
            public void success(FragmentActivity activity, Object obj) {

            }
        }, false);
    }

    @Override
    public void dataCollect(String category, String action, String label, Map<String, String> params) {
        // Forwards the event fields to DataCollect unchanged, adding one extra attribute pair
        // after the caller's params.
        DataPointWrapper wrapper = new DataPointWrapper();
        wrapper.category(category).eventId(action).label(label)
                .attrs(params).appendAttrs("", "");
        DataCollect.append(wrapper.build());
    }
}
