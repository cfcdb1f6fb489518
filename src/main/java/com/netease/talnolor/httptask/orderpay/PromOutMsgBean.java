/*
 * Plain bean holding a promotion's name and an error description, reached through its getters and
 * setters. Both fields stay null until set.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class PromOutMsgBean extends BaseModel {
    private String errorDesc;
    private String promName;

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getPromName() {
        return promName;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setPromName(String promName) {
        this.promName = promName;
    }
}
