/*
 * Holds a numeric id paired with a long timestamp, as a BaseModel subclass.
 */
package com.netease.yanxuan.module.home.recommend.model;

import com.netease.libs.neimodel.BaseModel;

public class RoofFrequencyModel extends BaseModel {
    public long id;
    public long timestamp;
}
