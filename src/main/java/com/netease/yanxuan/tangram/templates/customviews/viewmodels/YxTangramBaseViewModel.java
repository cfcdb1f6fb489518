/*
 * Generic Tangram view model holding a single payload of a BaseModel subtype, read and written
 * through a plain getter and setter.
 */
package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

public class YxTangramBaseViewModel<T extends BaseModel> extends BaseModel implements IProguardKeep {

    T yxData;

    public T getYxData() {
        return yxData;
    }

    public void setYxData(T yxData) {
        this.yxData = yxData;
    }
}
