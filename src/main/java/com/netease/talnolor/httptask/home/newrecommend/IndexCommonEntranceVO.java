package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.tangram.templates.customviews.datas.StatisticsPayloadData;

import java.util.List;

/**
 * 通用快捷入口VO
 */
public class IndexCommonEntranceVO extends BaseModel<StatisticsPayloadData> {

    /**
     * guess like key统计字段兼容
     */
    public String comsumerId = IndexCommonEntranceVO.class.getSimpleName();
    /**
     * 新品首发
     */
    public static final String TYPE_NEW_GOOD = "1";
    /**
     * 限时疯抢
     */
    public static final String TYPE_TIME_BUY = "2";

    /**
     * 榜单入口
     */
    public static final String TYPE_RANK_LIST = "7";
    /**
     * 标题
     */
    public String title;
    /**
     * 标签
     */
    public String tag;

    /**
     * 类型， 1: 新品首发， 2: 限时疯抢， 7: 榜单入口
     */
    public String type;
    /**
     * 标题的颜色
     */
    public String titleColor;
    /**
     * sub title，核心商品卡的最右侧titleColor区域文案
     */
    public String subTitle;
    /**
     * subtitle文字颜色，核心商品卡的最右侧titleColor区域文案
     */
    public String subTitleColor;
    /**
     * 商品数据VO
     */
    public List<SimpleItemVO> itemList;
    /**
     * header的图片地址
     */
    public String picUrl;
    /**
     * tag的图片地址
     */
    public String tagPicUrl;
    /**
     * tag的图片比例
     */
    public float tagPicRatio;
    /**
     * tag里面的商品图片
     */
    public String itemTagPic;
    /**
     * tag 背景颜色
     */
    public String tagBackgroundColor;
    /**
     * 渐变起始背景色
     */
    public String bkgGradientStartColor;
    /**
     * 渐变结束背景色
     */
    public String bkgGradientEndColor;
    /**
     * 距离活动开始/结束剩余多少毫秒
     */
    public long leftTime;
    /**
     * 促的id，限时疯抢为sessionId
     */
    public long flashSaleScreenId;
    /**
     * 跳转链接
     */
    public String schemeUrl;

    /**
     * 低端机的跳转样式数据
     */
    public Object extra;
}
