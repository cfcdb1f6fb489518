/*
 * Traffic sample tagged traffic: the per-sample byte counts are floats, while the packet counts
 * and all-prefixed totals are longs.
 */
package com.netease.libs.obnemex.model;

import com.netease.libs.neimodel.BaseModel;

@YXApmType(type = "traffic")
public class YXNetTrafficItem extends BaseModel {
    public float transmitBytes;
    public float receiveBytes;
    public long transmitPackets;
    public long receivePackets;
    public long allTransmitBytes;
    public long allReceiveBytes;
    public long allTransmitPackets;
    public long allReceivePackets;
}
