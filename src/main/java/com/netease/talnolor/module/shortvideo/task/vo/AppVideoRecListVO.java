/*
 * Holds one page of video entries together with a paging cursor.
 */
package com.netease.talnolor.module.shortvideo.task.vo;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class AppVideoRecListVO extends BaseModel {

    public int cursor;// 用来请求下一页的参数游标
    public List<AppVideoDetailVO> videoList;
}
