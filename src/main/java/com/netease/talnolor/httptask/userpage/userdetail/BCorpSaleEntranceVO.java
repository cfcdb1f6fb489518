package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

/**
 * B类业务入口
 */
public class BCorpSaleEntranceVO extends BaseModel {
    /**
     * 入口名称
     */
    public String name;
    /**
     * 跳转连接
     */
    public String schemeUrl;
}
