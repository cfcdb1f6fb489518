package com.netease.talnolor.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

/**
 * 促销项
 */
public class PelbeViaVO extends BaseModel {
    /**
     * ID
     */
    public long id;
    /**
     * 名称
     */
    public String name;
    /**
     * 是否选中
     */
    public boolean checked;
}
