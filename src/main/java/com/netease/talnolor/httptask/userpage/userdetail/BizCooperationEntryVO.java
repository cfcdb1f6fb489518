package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 商务合作入口相关
 */

public class BizCooperationEntryVO extends BaseModel {

    /**
     * 跳转Scheme
     */
    public String schemeUrl;
}
