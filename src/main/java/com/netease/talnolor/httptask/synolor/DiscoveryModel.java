/*
 * Discovery page data: several FindTopicVO modules, a moment section, banners, a category list,
 * and a hasMore flag for paging.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class DiscoveryModel extends BaseModel {

    public FindTopicVO findGlobal;
    public FindTopicVO findLook;
    public FindTopicVO newScreening;
    public FindTopicVO lookCollection;
    public FindTopicVO findMoreList;
    public FindTopicVO findRcmd;
    public FindTopicVO findGoods;
    public FindTopicVO findWeek;
    public FindMomentVO findMoment;
    public List<FindBannerVO> bannerList;
    public List<TopicTypeVO> topicTypeList; //分类列表
    public boolean hasMore;
}
