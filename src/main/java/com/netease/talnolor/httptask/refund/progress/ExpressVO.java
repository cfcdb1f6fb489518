/*
 * Carries a list of strings behind a getter and setter. The setter keeps the passed list itself,
 * and the field is null until set.
 */
package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ExpressVO extends BaseModel {
    private List<String> expressList;

    public List<String> getExpressList() {
        return expressList;
    }

    public void setExpressList(List<String> expressList) {
        this.expressList = expressList;
    }
}
