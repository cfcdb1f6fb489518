/*
 * Adds the payment session's context to each new data point: channel, hashed account id, scene
 * channel, order ids, SDK version and hashed session id. It also adds two entries to the shared
 * constants the first time one is built. The overrides only narrow the return type, so chained
 * calls keep this subclass.
 */
package com.netease.epay.sdk.base.datacoll;

import android.text.TextUtils;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.core.CoreData;
import com.netease.epay.sdk.base.model.EpayScenes;
import com.netease.epay.verifysdk.util.HashUtil;

import java.util.Map;

public class DataPointWrapper extends BaseDataPointWrapper {

    @Deprecated
    public DataPointWrapper(){
        // The super constructor has already created dataPoint, so attributes can be set here.
        appendAttrs("channel", BaseData.appChannel);
        String sensitiveAccId = null;
        if(!TextUtils.isEmpty(BaseData.accountId)){
            sensitiveAccId = HashUtil.sha256Hex(BaseData.accountId);
            appendAttrs("accid",sensitiveAccId );
        }
        EpayScenes epayScenes = CoreData.scenes;
        // An empty string is stored when no scene is set, so the key is still present.
        appendAttrs("sdkChannel", null == epayScenes? "": epayScenes.channel);

        appendAttrs("pfid", BaseData.getBus().orderPlatformId);
        appendAttrs("ordid",BaseData.getBus().orderId);

        appendAttrs("epaySDKVersion","android6.6.0");

        if(!TextUtils.isEmpty(BaseData.getBus().sessionId)){
            appendAttrs("sessionid",HashUtil.md5Hex(BaseData.getBus().sessionId));
        }

        // The hash is null only when accountId is null or empty, so the fallback stores that same
        // empty or null value.
        if(sensitiveAccId !=null ){
            userId(sensitiveAccId);
        }
        else{
            userId(BaseData.accountId);
        }
        initFIXEDPARAM();
    }

    private void initFIXEDPARAM(){

        // deviceUdid works as the marker, so both entries are written once per process.
        boolean containsUdid = FIXED_PARAM.containsKey("deviceUdid");
        if(!containsUdid){
            FIXED_PARAM.put("epaySDKVersion","android6.6.0");
            FIXED_PARAM.put("deviceUdid", BaseData.uuid_HABO);
        }
    }
    @Override
    public DataPoint build() {
        return super.build();
    }

    @Override
    public DataPointWrapper appendAttrs(String k, String v) {
        super.appendAttrs(k,v);
        return this;
    }

    @Override
    public DataPointWrapper attrs(Map<String, String> attributes) {
        super.attrs(attributes);
        return this;
    }

    @Override
    public DataPointWrapper category(String category) {
        super.category(category);
        return this;
    }

    @Override
    public DataPointWrapper eventId(String eventId) {
        super.eventId(eventId);
        return this;
    }

    @Override
    public DataPointWrapper label(String label) {
        super.label(label);
        return this;
    }

    @Override
    public DataPointWrapper userId(String userId) {
        super.userId(userId);
        return this;
    }

}
