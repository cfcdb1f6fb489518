/*
 * Carries the task entry card: subtitle, jump link, background image and simple item list, with
 * task IDs kept in one string; its base model is typed to statistics payload data.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.tangram.templates.customviews.datas.StatisticsPayloadData;

import java.util.List;

/**
 * 「任务入口小区」
 */
public class IndexRcmdRigthCardVO extends BaseModel<StatisticsPayloadData> {
    public String subTitle; // 子标题
    public String schemeUrl; // 跳转链接
    public List<SimpleItemVO> itemList;
    public String backgroundPic; // 背景pic
    public String taskIds;

}
