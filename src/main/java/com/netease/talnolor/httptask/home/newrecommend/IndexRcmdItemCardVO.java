package com.netease.talnolor.httptask.home.newrecommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.BigPromBannerVO;
import com.netease.talnolor.httptask.category.BigPromLogoVO;
import com.netease.talnolor.httptask.category.FinalPriceInfoVO;
import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.libs.neimodel.ItemTagVO;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.video.ShortVideoVO;

import java.util.List;

/**
 * 首页商品带规格卡片
 */
public class IndexRcmdItemCardVO extends BaseModel {
    /**商品id*/
    public String id;
    /**商品名称*/
    public String name;
    /**商品简介, 类似新版百科里的内容*/
    public String simpleDesc;
    /**
     * 商品产地
     */
    public String productPlace;
    /**规格文案*/
    public String specification;
    /**商品主图*/
    public String primaryPicUrl;
    /**指定行数内展示的价格信息*/
    public FinalPriceInfoVO finalPriceInfoVO;
    /**商品列表的标签展示*/
    public List<ItemTagVO> itemTagList;
    /**角标列表*/
    public List<BigPromLogoVO> preLogo;
    /**价格上方角标*/
    public BigPromLogoVO topLogo;
    /**商品价格下方说明*/
    public List<ComplexTextVO> saleDesc;
    /**命中的优惠券tag文案（该tag文案展示在商品名下方）*/
    public String couponTag;
    /**标签角标*/
    public BigPromLogoVO promLogo;
    /**促销底图*/
    public BigPromBannerVO promBanner;
    /**榜单相关信息*/
    public RankVO rankVO;
    /**商品的原价格*/
    public String showOriginPrice;
    /**商品的零售价格*/
    public String showRetailPrice;
    /**商品的短视频信息*/
    public ShortVideoVO video;
    /**商品好评率*/
    public String goodCmtRateStr;
    /**商品评论数*/
    public String cmtCountStr;
    /**点击跳去的设置*/
    public String schemeUrl;

    /**
     * 用来储存 低端机渲染 所需要的 多余字段
     */
    public JSONObject extra;

    /**
     * 搜索命中高亮词
     */
    public String highLightWord;
}
