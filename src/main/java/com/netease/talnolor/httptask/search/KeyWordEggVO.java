package com.netease.talnolor.httptask.search;

import com.netease.libs.neimodel.BaseModel;

/**
 * 搜索商品之前会先进行搜索关键词查询，搜索关键词查询返回结果，这里就返回了引路蜂式新人logo link（链接）url。
 * 客户端需要时候还需要从本地做权限判断。
 */
public class KeyWordEggVO extends BaseModel {

    /**
     * 点击弹出的url连接，用于以弹窗方式展现
     */
    public String toastUrl;
    /**
     * SchemeUrl，app的主要跳到协议地址
     */
    public String schemeUrl;
}
