package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

/**
 * 首页推荐流帖子卡片
 */

public class IndexRcmdTopicCardVO extends BaseStatisticsModel {

    /**
     * The style numbers do not follow picture count: 2 means four pictures and 3 means two.
     */
    public static final int TYPE_ONE_GOODS = 1;
    public static final int TYPE_FOUR_GOODS = 2;
    public static final int TYPE_TWO_GOODS = 3;
    public String title; // 标题
    public String subtitle; // 副标题
    public String tagDesc; // 标签
    public String topicTypeDesc; // 专题类型
    public String nickName; // 作者昵称
    public String avatar; // 作者头像
    public String readCountStr; // 阅读人数
    public List<String> picList; // 图片列表
    public String schemeUrl; // 跳转地址
    public String id; // 话题id
    public String itemPicUrl; // 商品图片
    public String from; // 来源
    public String bgColor; // 背景色
    public int style; // 展示样式 1 展示商品 2 四图 3 两图
    public Object extra; // 扩展信息
}
