/*
 * Public-field holder for two image URLs, a start and end time, and a scheme URL.
 */
package com.netease.talnolor.httptask.festival;

import com.netease.libs.neimodel.BaseModel;

public class IndexIconResourceVO extends BaseModel {
    public String picUrl;
    public String bgUrl;
    public long startTime;
    public long endTime;
    public String schemeUrl;
}
