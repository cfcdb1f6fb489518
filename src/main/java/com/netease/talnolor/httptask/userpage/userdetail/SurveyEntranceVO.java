/*
 * Survey entry holding a scheme link and a picture link.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 问卷调查
 */

public class SurveyEntranceVO extends BaseModel {
    public String schemeUrl;
    public String picUrl;
}
