/*
 * A flow reference by id and name with an int type code.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class RelatedFlowVO extends BaseModel {
    public int type;
    public String flowId; // 路由流程id,路由秘钥id等
    public String flowNameDesc;
}
