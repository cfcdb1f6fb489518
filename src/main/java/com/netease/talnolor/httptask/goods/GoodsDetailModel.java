/*
 * Models one goods item as a large set of mostly nullable sections, plus helper methods that
 * derive answers from those fields. fetchPrimarySku, isAllAddToCart and isAllBuyNow scan the
 * values of skuMap, and getL2CategoryId searches categoryList. isAvailable combines soldOut,
 * canAddToCartInAdvance, underShelf and status. The helpers only read fields and keep no state, so
 * they can be called in any order and each reflects the fields at call time.
 */
package com.netease.talnolor.httptask.goods;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.compose.runtime.Immutable;

import com.netease.talnolor.httptask.comment.CommentTagVO;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.talnolor.httptask.goods.caldenex.ShareInfoVO;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.util3.CollectionUtils;
import com.netease.talnolor.httptask.goods.baitiao.BaiTiaoInfoVO;
import com.netease.yanxuan.httptask.goods.BigPromotionInfoVOV2;
import com.netease.yanxuan.httptask.goods.ItemHuabeiTagVO;
import com.netease.yanxuan.httptask.goods.ItemOrderRecordVO;
import com.netease.yanxuan.httptask.goods.PayAfterUseVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.httptask.goods.SubBrandVO;
import com.netease.yanxuan.httptask.goods.SuitVO;
import com.netease.yanxuan.httptask.goods.TagVO;
import com.netease.yanxuan.httptask.goods.TimePurchaseDetailVO;

@Immutable
public class GoodsDetailModel extends BaseStatisticsModel<Void> {
    public long id;
    @Nullable
    public String primaryPicUrl;
    public boolean soldOut;
    @Nullable
    public BrandInfo brandInfo;
    public BonusBanner bonusBanner;
    public FeaturedSeriesVO featuredSeriesVO;
    public boolean redPacketFlag;
    public String retailPrice;
    public String activityPrice;
    public BigPromotionInfoVOV2 bigPromotionV2;
    public TimePurchaseDetailVO timePurchaseDetail;
    public ItemHuabeiTagVO huabeiTag;
    public BaiTiaoInfoVO baiTiaoInfo;
    public PayAfterUseVO payAfterUseVO;
    public ItemDetailManualtagVO manualTagV2;
    public GradientPriceVO gradientPrice;
    public DingRecommendEntranceVO dingRecommendEntrance;
    public ItemOrderRecordVO orderRecord;
    public SubBrandVO subBrand;
    public boolean newOnShelf;
    public List<String> recommendReason;
    public List<ItemCommentVO> expertReports;
    /**
     * Keyed by string, but fetchPrimarySku matches on each SkuVO's id rather than on the key, and
     * the isAll methods look only at the values.
     */
    public Map<String, SkuVO> skuMap;
    @Nullable
    public PromotionInfoVO promotionInfo;
    @Nullable
    public List<AvailablePromotionVO> promotionSimpleList;
    @Nullable
    public List<SkuSpecVO> skuSpecList;
    @Nullable
    public KeywordVO searchDefaultWord;
    public boolean collect;
    @Nullable
    public ItemDetailVO itemDetail;
    @Nullable
    public List<TagVO> tagList;
    public boolean displaySpecPic;
    public boolean showPrice;
    @Nullable
    public MoutaiPromotionBanner moutaiPromotion;
    @Nullable
    public MoutaiOperationBarVO moutaiOperationBar;
    @Nullable
    public String versionForbidDesc;
    @Nullable
    public ItemNameVO nameVO;                             //名称，小标，标签
    @Nullable
    public BannerVO banner;                                 //banner
    @Nullable
    public List<ItemCommentVO> comments;
    @Nullable
    public List<CommentTagVO> commentTags;
    @Nullable
    public String goodCmtRatePrimary;                       //好评比例
    @Nullable
    public List<PolicyVO> policyList;                       //政策列表：发货，退货，赔付险 的具体说明
    @Nullable
    public PriceVO price;                                   //价格区域,包括定价，到手价，与活动绑定
    /**
     * After the soldOut and underShelf checks pass, isAvailable returns true only when this is 4
     * or 2.
     */
    public int status;
    public int promotionStatus;
    @Nullable
    public List<SuitVO> suitList;                           //bu、赠品区域
    @Nullable
    public SimpleBrandInfo simpleBrandInfo;                 //品牌
    @Nullable
    public ItemDetailLiveVO liveInfo;                       //直播信息
    @Nullable
    public List<EndorsementVO> endorsementList;             //品质保证
    @Nullable
    public String commentCount;
    @Nullable
    public String points;
    public boolean underShelf;
    public boolean gift;
    public boolean codeVerifySwitch;
    public long defaultSelectSkuId;
    /**
     * fetchPrimarySku treats zero or a negative value here as no primary sku and returns null
     * without scanning skuMap.
     */
    public long primarySkuId;//主sku Id
    public boolean buyAlert = false;                    //!下单提醒区域(进商详提醒收藏)
    @Nullable
    public String saleNum;                          //商品销量
    public boolean itemSizeTableFlag;           // 是否展示尺码表
    @Nullable
    public String pricePreFix;
    @Nullable
    public String proDiscount;              // 根据会员折扣，本品享79折
    @Nullable
    public ChannelVo brandChannel;          //品牌名称 logo点击区域，暂时先全放在vo里
    @Nullable
    public BrandPromotionVO brandPromotionVO;       //品牌名称下面的文案
    @Nullable
    public ItemDiscountDetailVO itemDiscountDetail;//商品享折扣
    @Nullable
    public ItemHintEntryVO couponLimitV2;           //商品可用优惠券
    @Nullable
    public ItemHotSaleRankingVO hotSaleRanking;     //近期热销
    @Nullable
    public ItemHintEntryVO remark;                  //商品备注
    @Nullable
    public String exchangeDefaultTips;                  //换货默认话术
    @Nullable
    public CeoRecVO ceoRec;
    @Nullable
    public PointDeductTagVO pointDeductTag;
    @Nullable
    public ItemHintEntryVO helpChoose;             // 帮我选区域
    @Nullable
    public List<String> promoTips;
    @Nullable
    public PurchaseMethodVO purchaseMethodVO;
    @Nullable
    public ResourceEntrance resourceEntrance;
    @Nullable
    public ItemSpmcInfoVO spmcBanner;               //专属卡销售产品区域
    @Nullable
    public MonthlySavingCardVO monthlySavingCard;
    @Nullable
    public ExpertExperienceVO expertExperienceVO;
    @Nullable
    public ExpertExperienceABTVO expertExperienceABTVO;
    @Nullable
    public List<LayawaySimpleVO> layawayList;
    @Nullable
    public ItemPriceDescVO finalPrice;
    @Nullable
    public List<SkuPieceNumVO> pieceNumList;         //商品sku句型列表
    @Nullable
    public FullRefundPolicyVO fullRefundPolicy;
    @Nullable
    public List<BigPromLogoVO> preTitleTag;          //大促角标
    @Nullable
    public ShareInfoVO shareInfoVO;                   //腰带商详海报分享区域
    @Nullable
    public ItemPreemptionVO itemPreemption;           //抢购标签
    /**
     * getL2CategoryId returns the id of the first entry whose level is exactly "L2".
     */
    @Nullable
    public List<CategoryVO> categoryList;
    @Nullable
    public DepositDetailVO depositDetailVO;           //定金尾款文件案配置
    @Nullable
    public ItemStoryVO itemStoryVO;           //品牌故事
    /**
     * Lets isAvailable accept a sold-out item, but it has no effect when underShelf is true or
     * status is other than 2 or 4.
     */
    public boolean canAddToCartInAdvance;           //预约购物车，支持区分门店和非门店
    @Nullable
    public MiniDetailJumpInfo miniDetailJumpInfo;
    @Nullable
    public SubsidyBannerVO subsidyBanner;
    @Nullable
    public CombinationAddCartVO combinationAddCart;
    @Nullable
    public String businessSceneCode;
    public int skuMaxCount;
    @Nullable
    public String simpleDesc;
    @Nullable
    public AddCartABTVO addCartABT;
    public String businessFrom;

    @Nullable
    public GoodsIconDescTagVO creditFeeTag; // 花呗手续费金额提示

    @Nullable
    public String noticeText;

    @Nullable
    public List<ItemDetailAdBanner> adBanners;
    public int brandStyle;
    @Nullable
    public String buyBtnText;
    @Nullable
    public String buySchemeUrl;
    @Nullable
    public String customLetteringSchemeUrl;
    /**
     * The value 100 switches on both disableSpecEditing and disableAddressEditing together.
     */
    public int itemType;
    @Nullable
    public String kfReferenceUrl;
    public boolean needShowCollect;
    public long normalSpuId;
    @Nullable
    public String presentUrl;
    @Nullable
    public PromotionTagVO promotionTag;
    @Nullable
    public RelateItemCommentTagVO relatedItemCommentTag;
    @Nullable
    public SellingPointVO sellingPoint;
    @Nullable
    public String shareAppMiniUrl;
    @Nullable
    public String shareUrl;

    /**
     * Returns the sku whose id equals primarySkuId, or null when the id is zero or below, skuMap
     * has no values, or nothing matches. It scans the values linearly and stops at the first
     * match, so with duplicate ids the one the map yields first wins.
     */
    @Nullable
    public SkuVO fetchPrimarySku() {
        if (primarySkuId <= 0) {
            return null;
        }
        Collection<SkuVO> list = null;
        if (skuMap != null) {
            list = skuMap.values();
        }
        if (!CollectionUtils.isEmpty(list)) {
            for (SkuVO vo : list) {
                if (vo.id == primarySkuId) {
                    return vo;
                }
            }
        }
        return null;
    }

    /**
     * 获取二级分类id
     */
    public long getL2CategoryId() {
        // Returns the id of the first category whose level equals "L2", or -1 when categoryList is
        // null or no entry has that level. Putting the literal first in equals makes an entry with
        // a null level simply fail the test. Example: levels L1, L2, L3 with ids 10, 20, 30 give
        // 20.
        if (categoryList != null) {
            CategoryVO vo = CollectionsKt.firstOrNull(categoryList, new Function1<CategoryVO, Boolean>() {
                @Override
                public Boolean invoke(CategoryVO categoryVO) {
                    if ("L2".equals(categoryVO.level)) {
                        return true;
                    }
                    return false;
                }
            });
            return vo != null ? vo.id : -1;
        }
        return -1;
    }

    /**
     * True only when skuMap has values and every sku has purchaseAttribute 2; the first sku with
     * any other value returns false. When CollectionUtils.isEmpty reports no values, the result is
     * false rather than true. Example: attributes 2, 2 give true, while 2, 1 give false.
     */
    public boolean isAllAddToCart() {
        Collection<SkuVO> list = skuMap != null ? skuMap.values() : null;
        if (!CollectionUtils.isEmpty(list)) {
            for (SkuVO vo : list) {
                if (vo.purchaseAttribute != 2) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same scan as isAllAddToCart but requires purchaseAttribute 1. A map that mixes 1
     * and 2 therefore makes both methods return false.
     */
    public boolean isAllBuyNow() {
        Collection<SkuVO> list = skuMap != null ? skuMap.values() : null;
        if (!CollectionUtils.isEmpty(list)) {
            for (SkuVO vo : list) {
                if (vo.purchaseAttribute != 1) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * This method and disableAddressEditing test itemType against the same value, 100, so they
     * always agree; changing only one condition would split them.
     */
    public boolean disableSpecEditing() {
        return this.itemType == 100;
    }

    public boolean disableAddressEditing() {
        return this.itemType == 100;
    }

    /**
     * Requires an itemPreemption section and a buyDesc that TextUtils.isEmpty reports as
     * non-empty. A null or "" buyDesc therefore counts as no preemption.
     */
    public boolean isPreemption() {
        return itemPreemption != null && !TextUtils.isEmpty(itemPreemption.buyDesc);
    }

    public int extraServiceFlag;            //特殊服务次数

    public boolean superMarket;

    /**
     * Copies nameVO into a local before the null check, so the check and the read use the same
     * reference. It returns null when there is no name section or its name is null.
     */
    @Nullable
    public String displayName() {
        ItemNameVO nameVO = this.nameVO;
        return nameVO != null ? nameVO.name : null;
    }

    /**
     * The checks run in order and the first decisive one wins: sold out without advance cart
     * support gives false, then under shelf gives false, then only status 4 or 2 gives true.
     * Example: soldOut true, canAddToCartInAdvance true, underShelf false and status 2 give true;
     * the same values with status 1 give false.
     */
    public boolean isAvailable() {
        // 是否有货
        if (soldOut && !canAddToCartInAdvance) {
            return false;
        }

        // Checked after soldOut, so it also rejects items that canAddToCartInAdvance let through.
        if (underShelf) {
            return false;
        }

        if (status == 4 || status == 2) {
            return true;
        }

        return false;
    }

}
