package com.netease.epay.sdk.datac;

import com.netease.epay.sdk.base.datacoll.BaseDataPointWrapper;

/**
 * How DATrackUtil collects: the product key, whether points go up in batches (and how many), and
 * the wrapper class that adds the SDK's own attributes to each point.
 */
public class DataCollectInit {
    public final String appKey;
    public final boolean enableBatch;
    public final int batchNumber;
    public final Class<? extends BaseDataPointWrapper> wrapperClass;

    public DataCollectInit(String appKey, boolean enableBatch, int batchNumber, Class<? extends BaseDataPointWrapper> wrapperClass) {
        this.appKey = appKey;
        this.enableBatch = enableBatch;
        this.batchNumber = batchNumber;
        this.wrapperClass = wrapperClass;
    }
}
