/*
 * Carries the notice list and current index like the notice module, with an int source instead of
 * a picture.
 */
package com.netease.talnolor.httptask.home.notice;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 系统公告模块
 */
public class NoticeListModel extends BaseModel {

    /*
    公告来源
     */
    public int noticeFrom;
    public int currentIndex; //当前公告在noticeList的下标
    /*
    系统公告集合
     */
    public List<NoticeVO> noticeList;

}
