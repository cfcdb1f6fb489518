/*
 * Pair of switches telling whether YPM list data and uploaded data are degraded.
 */
package com.netease.libs.collector.model;

import com.netease.libs.neimodel.BaseModel;

public class YXSFixDegradeVO extends BaseModel {

    /**
     * YPMlis 数据是否降级
     */
    public boolean ypmListDegrade;
    /**
     * 上传的数据是否降级
     */
    public boolean uploadDegrade;
}
