/*
 * Plain model holding two public, unvalidated strings, val and name, on BaseModel.
 */
package com.netease.yanxuan.common.view.datapickview;

import com.netease.libs.neimodel.BaseModel;

public class DataPickResultModel extends BaseModel {

    public String val;
    public String name;

}
