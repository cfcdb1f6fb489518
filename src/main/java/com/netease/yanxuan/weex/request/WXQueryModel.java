/*
 * A model holding a list of BundleResVO entries in its public data field, on top of BaseModel.
 */
package com.netease.yanxuan.weex.request;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class WXQueryModel extends BaseModel {

    public List<BundleResVO> data;
}
