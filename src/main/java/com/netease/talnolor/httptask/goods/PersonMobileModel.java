package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * The user's mobile number that arrival notices are sent to (/xhr/remind/getMobile.json).
 */
public class PersonMobileModel extends BaseModel {
    public String mobile;

    public String getMobile() {
        return mobile;
    }
}
