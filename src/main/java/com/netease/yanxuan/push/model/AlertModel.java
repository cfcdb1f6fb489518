package com.netease.yanxuan.push.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * The texts of a rich notification: title, subtitle and body.
 */
public class AlertModel extends BaseModel {
    public String title;
    public String subtitle;
    public String body;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBody() {
        return body;
    }
}
