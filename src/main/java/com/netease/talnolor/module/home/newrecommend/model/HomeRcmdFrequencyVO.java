/*
 * Holds a date string and a count.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.libs.neimodel.BaseModel;

public class HomeRcmdFrequencyVO extends BaseModel {
    public String date;
    public int count;
}
