package com.netease.epay.sdk.datac.config;

import com.netease.epay.sdk.base.qconfig.IConfigFromJson;

import org.json.JSONObject;

/**
 * Whether data points go up in batches, and how many at a time (config
 * "NEP_Batch_Hubble_Config", e.g. {"AOS":{"enableBatchHubblePost":true,"batchSize":6}}).
 */
public class DataCollectConfig implements IConfigFromJson {
    public boolean enableBatchHubblePost;
    public int size = 6;

    @Override
    public IConfigFromJson json(JSONObject json) {
        JSONObject aos = json == null ? null : json.optJSONObject("AOS");
        if (aos != null) {
            enableBatchHubblePost = aos.optBoolean("enableBatchHubblePost");
            size = aos.optInt("batchSize", size);
        }
        return this;
    }
}
