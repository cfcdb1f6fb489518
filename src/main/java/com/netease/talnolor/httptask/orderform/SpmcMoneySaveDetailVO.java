/*
 * Holds a short and a detailed text describing money saved, with no logic.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

public class SpmcMoneySaveDetailVO extends BaseModel {

    /**
     * 节省的钱简述
     */
    public String title;
    /**
     * 节省的钱详述
     */
    public String desc;
}
