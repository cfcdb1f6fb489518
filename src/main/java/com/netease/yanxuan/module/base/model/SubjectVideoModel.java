/*
 * A plain data holder for a video's URL, title, start time and full-screen flag.
 */
package com.netease.yanxuan.module.base.model;

import com.netease.libs.neimodel.BaseModel;

public class SubjectVideoModel extends BaseModel {
    public boolean isFullScreen;
    public String videoUrl;
    public String title;
    public int startTime;
}
