/*
 * Groups the notices with a picture shown to their left; currentIndex picks which notice in the
 * list is current.
 */
package com.netease.talnolor.httptask.home.notice;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 系统公告模块
 */
public class IndexNoticeModuleVO extends BaseModel {

    public int currentIndex; //当前公告在noticeList的下标
    /*
    系统公告集合
     */
    public List<NoticeVO> noticeList;

    /**
     * 公告左侧图片
     */
    public String picUrl;

}
