/*
 * Wraps one card of the home recommendation feed: a type, an id, and one field for each card kind,
 * such as item, topic, shopping, video, rank, matrix, focus, promotion, right-image and
 * virtual-view cards. Nothing here links type to the field that is filled.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.video.IndexRcmdVideoCardVO;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.StaticsSequenceVO;

import java.util.List;

/**
 * 首页新版推荐tab的卡片类
 */
public class IndexRcmdCardDataVO extends BaseModel<StaticsSequenceVO> implements IProguardKeep {

    /**
     * Only the codes 1 to 3 have constants; type is a plain int and will hold any value it is
     * given.
     */
    public static final int TYPE_GOODS = 1;//商品
    public static final int TYPE_TOPIC = 2;//H5话题
    public static final int TYPE_PROM = 3;//促销类型

    /** 卡片类型 */
    public int type;
    /** 卡片id */
    public String id;
    /** 规格标题商品卡类 */
    public IndexRcmdItemCardVO itemCard;
    /** 图文专题卡类 */
    public IndexRcmdTopicCardVO topicCard;
    /**核心购物卡片*/
    public IndexCommonEntranceVO coreShoppingCard;
    /**轻购物卡片列表*/
    public List<IndexCommonEntranceVO> lightShoppingCard;
    /**商品筛选专用*/
    public OptionMenuVO optionMenu;
    /**视频商品化专用*/
    public IndexRcmdVideoCardVO videoCard;
    /**新人风尚榜 单列样式*/
    public IndexRcmdRankCardVO rankStyle1Card;
    /**新人风尚榜 双列样式*/
    public IndexRcmdRankCardVO rankStyle2Card;
    /**矩阵卡片*/
    public IndexRcmdActCardCardVO actCard;
    /**品牌聚焦*/
    public IndexFocusModuleVO focusCard;
    /**单列模板*/
    public IndexRcmdPromCardVO promCard;
    /**右图卡片*/
    public IndexRcmdRigthCardVO rightCard;
    /**虚拟view*/
    public IndexVirtualViewCardVO vvCard;
}
