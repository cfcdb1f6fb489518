/*
 * Product entry shared by the product lists. It carries display data from the server alongside
 * flags the client sets itself, such as isChecked and isLocalEditMode. The class carries Compose's
 * Immutable marker, so Compose treats an instance as unchanging. A field changed in place on a
 * shown instance may therefore not be redrawn unless a new instance is supplied. isRaise turns
 * schemeUrl into the "0"/"1" flag.
 */
package com.netease.talnolor.httptask.category;

import android.text.TextUtils;

import androidx.compose.runtime.Immutable;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.home.newitem.NewItemInfoVO;
import com.netease.talnolor.httptask.home.newrecommend.RankVO;
import com.netease.yanxuan.module.commoditylist.AddToShoppingcartUtil;
import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.libs.neimodel.ItemTagVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.video.ShortVideoVO;

import java.util.List;

/**
 * <pre>
 *
 * 商品列表的数据vo
 * </pre>
 */
@Immutable
public class CategoryItemVO extends BaseStatisticsModel<Void> implements IProguardKeep {
    public long id;                                             // 商品id
    public String name;                                         // 商品名称
    public String simpleDesc;                                   // 商品文案
    public String primaryPicUrl;                                // 商品主图
    /**
     * Marked deprecated but still a public field, so a response that sends it still fills it in.
     */
    @Deprecated
    public String couponTag;                                    // 优惠券标识（文本）
    @Deprecated
    public BigPromLogoVO promLogo;                              // 限时抢购的logo
    public BigPromLogoVO topLogo;                               // 标签图片
    public List<BigPromLogoVO> preLogo;                         // 预售中的logo
    /**
     * A number, unlike originPrice, which is a string ready for display and is not parsed.
     */
    public double primaryRetailPrice;                           // 区间价格
    public String originPrice;                                  // 专柜价格、市场价，String为方便展示
    public boolean forSale;                                     // 是否正在出售
    public long displaySkuId;
    public AddToShoppingcartUtil.AddCartExtralVO localAddCartExtralVO;
    public long localL1Id;
    public String localL1Label;
    public String localRetailPrice;                             // 本地化价格
    public boolean unShelf;                                     // 是否已下架
    public String presentUrl;                                   // 绕购引导区分标识
    public String rcmdVer;                                      // 推荐版本号
    public String specification;                                // 规格
    public String productPlace;                                 // 产地
    public String schemeUrl;                                    // 品牌活动的跳转链接
    public String highLightWord;                                // 重点文案
    public String extraPrice;                                   // 非独家价格
    public DiscountTagVO discountTag;                           // 独家标签
    /**
     * Like isChecked and isLocalEditMode below, this flag is set on the client and is kept in the
     * same object as the server data.
     */
    public boolean isShowDivider;                               // 本地缓存标记，是否在两个卖点上显示分割线

    public List<ItemTagVO> itemTagList;                         //标签（赠品闪购 等）
    public long categoryId;                                     // 所属的二级类目id
    public long accessTime;                                     // 新品历史记录用到的

    public List<String> recommendReason;                        // [推荐理由]

    public List<ComplexTextVO> saleDesc;                        // [销量 购票相关文案]

    public String cmtCountStr;                                  // [商品评价数]
    public String goodCmtRateStr;                               // [商品好评率]

    public boolean directAddCart;

    public NewItemInfoVO freshItemInfo;                         // 挂card的位置

    public ShortVideoVO video;

    public long serviceGroup;

    public boolean isChecked;                                   // 收藏商品是否被选中，客户端逻辑自带数据

    public boolean isLocalEditMode;                             // 收藏商品是否在编辑状态，客户端逻辑自带数据

    public boolean simpleDescClose;

    public JSONObject extra;

    public boolean last;

    public RankVO rankVO;
    public boolean soldOut;

    public boolean few;

    public FinalPriceInfoVO finalPriceInfoVO; // [商品价格区间]
    /**
     * Gives "1" when schemeUrl has text and "0" when it is null or empty. For example, schemeUrl
     * "" gives "0". The flag is a String, not a boolean.
     */
    public String isRaise() {
        return TextUtils.isEmpty(schemeUrl) ? "0" : "1";
    }
}
