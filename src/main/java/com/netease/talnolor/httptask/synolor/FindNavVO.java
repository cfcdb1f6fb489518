/*
 * Navigation entry with texts, image, link, sequence, validity time range and a new flag;
 * statExposed is client state starting false.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

public class FindNavVO extends BaseModel {

    public long id;

    public String title;

    public String subTitle;

    public String picUrl;

    public String linkUrl;

    public int sequence;

    public long validStartTime;

    public long validEndTime;

    public boolean newFlag;

    public boolean statExposed = false;
}
