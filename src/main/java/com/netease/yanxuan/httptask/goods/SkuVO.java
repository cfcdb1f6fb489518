/*
 * Carries the data of one SKU as the goods endpoints deliver it: prices and price texts, sale and
 * validity state, presale and promotion flags, and tags and banners for display. It also holds
 * localExtraServiceItemVOS, the client's own picks of extra services. Several methods read that
 * list the same way: an entry counts as chosen when its localSelectExtraServiceSkuVO is set. From
 * those picks they build the cart object, the request input, the request entry or the display
 * text. The other methods are simple predicates over single fields such as valid, sellVolume,
 * buyTitle, banner and spmcBanner.
 */
package com.netease.yanxuan.httptask.goods;

import androidx.annotation.Nullable;
import androidx.compose.runtime.Immutable;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.CartExtraServiceDetailVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.CartExtraServiceVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SelectExtraServiceInputVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SelectExtraServiceVO;
import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.libs.neimodel.ItemTagVO;

import java.util.ArrayList;
import java.util.List;

import app.util3.CollectionUtils;
import com.netease.talnolor.httptask.goods.BannerVO;
import com.netease.talnolor.httptask.goods.DepositDetailVO;
import com.netease.talnolor.httptask.goods.FullRefundPolicyVO;
import com.netease.talnolor.httptask.goods.GoodsIconDescTagVO;
import com.netease.talnolor.httptask.goods.ItemBuyTitleVO;
import com.netease.talnolor.httptask.goods.ItemDiscountDetailVO;
import com.netease.talnolor.httptask.goods.ItemPriceDescVO;
import com.netease.talnolor.httptask.goods.ItemSpmcInfoVO;
import com.netease.talnolor.httptask.goods.PointDeductTagVO;
import com.netease.talnolor.httptask.goods.PriceVO;
import com.netease.talnolor.httptask.goods.PromotionInfoVO;
import com.netease.talnolor.httptask.goods.PromotionTagVO;
import com.netease.talnolor.httptask.goods.SkuFreightVO;
import com.netease.talnolor.httptask.goods.SubsidyBannerVO;
import com.netease.talnolor.httptask.goods.AvailablePromotionVO;
import com.netease.talnolor.httptask.goods.BigPromLogoVO;
import com.netease.talnolor.httptask.goods.PolicyVO;
import com.netease.talnolor.httptask.goods.baitiao.BaiTiaoInfoVO;

@Immutable
public class SkuVO extends BaseModel<Object> {
    /**
     * getExtraSkuServiceInfos and getSelectExtraServiceVO copy this id into skuId of the request
     * entry.
     */
    public long id;
    public String pricePreFix;
    @Nullable
    public PriceVO price;
    /**
     * Together with valid this decides isCheckable, and SuitItemVO uses the same pair to find
     * sellable SKUs.
     */
    public long sellVolume;
    public String points;
    public String pointTag;
    public String pointTagPrefix;
    public boolean valid;
    public boolean superMarket;
    @Nullable
    public SubsidyBannerVO subsidyBanner;
    public DepositDetailVO depositDetailVO;
    public String versionForbidDesc;
    @Nullable
    public String sessionId;
    public int purchaseAttribute;
    public String priceDesc;
    public boolean showPrice;
    public ItemPriceDescVO finalPrice;
    public ItemDiscountDetailVO itemDiscountDetail;
    public String skuTitle;
    /**
     * Only its type is read by canFullRefund.
     */
    public ItemBuyTitleVO buyTitle;
    public String promForbiddenDesc;
    public String disableBuyDesc;
    public String disableTips;
    public String sellvolumeWarningDesc;
    public ItemTagVO tag;
    public ItemTagVO skuBottomTag;
    public String noSaleDesc;
    @Nullable
    public GoodsIconDescTagVO creditFeeTag;
    public int brandStyle;
    @Nullable
    public List<PolicyVO> policyList;
    public int type;
    @Nullable
    public BannerVO banner;
    public PromotionTagVO promotionTag;
    public SkuFreightVO freight;
    @Nullable
    public String prePreSellNoticeText;
    public boolean preSellSubscribed;
    public boolean prePreSell;
    public boolean presell;
    public String presellDesc;
    public String presentUrl;
    public boolean canAddToCartInAdvance;
    @Nullable
    public BigPromLogoVO specTopTag;
    public int extraServiceFlag;
    public int purchaseType;
    public int limitPurchaseCount;
    public int cnt;
    public List<String> promoTips;
    public String proDiscount;
    public ItemSpmcInfoVO spmcBanner;
    public String retailPriceV2;
    public String activityPrice;
    public BigPromotionInfoVOV2 bigPromotionV2;
    public TimePurchaseSkuInfoVO timePurchaseSkuInfo;
    public ItemHuabeiTagVO huabeiTag;
    public BaiTiaoInfoVO baiTiaoInfo;
    public Object orderPromoTip;
    public PromotionInfoVO promotionInfo;

    @Nullable
    public PointDeductTagVO pointDeductTag;

    public List<AvailablePromotionVO> promotionSimpleList;

    public List<ComplexTextVO> exchangeServiceTip;

    public FullRefundPolicyVO fullRefundPolicy;
    @Nullable
    public List<BigPromLogoVO> preTitleTag;

    // 本地的商品服务选择数据
    public List<ExtraServiceItemVO> localExtraServiceItemVOS;

    /**
     * Builds the cart extra-service object from the current picks, with one detail per chosen
     * entry carrying only extraServiceSkuId. Example: three entries with only the second picked
     * (service sku 501) give status 2 and one detail with id 501.
     */
    public CartExtraServiceVO getCartExtraServiceVO() {
        CartExtraServiceVO cartExtraServiceVO = new CartExtraServiceVO();
        cartExtraServiceVO.serviceDetails = new ArrayList<>();
        // Every object this method returns has status 2; generateInitialCartExtraServiceVO leaves
        // status unset.
        cartExtraServiceVO.status = 2;

        if (!CollectionUtils.isEmpty(localExtraServiceItemVOS)) {
            for (ExtraServiceItemVO extraServiceItemVO : localExtraServiceItemVOS) {
                if (extraServiceItemVO.localSelectExtraServiceSkuVO != null) {
                    CartExtraServiceDetailVO detailVO = new CartExtraServiceDetailVO();
                    detailVO.extraServiceSkuId = extraServiceItemVO.localSelectExtraServiceSkuVO.extraServiceSkuId;
                    cartExtraServiceVO.serviceDetails.add(detailVO);
                }
            }
        }
        // An object without details is never returned, so when nothing is picked or the list is
        // empty the caller gets null.
        return CollectionUtils.isEmpty(cartExtraServiceVO.serviceDetails) ? null : cartExtraServiceVO;
    }

    /**
     * Unlike getCartExtraServiceVO, each detail also carries extraServiceItemId. Null comes back
     * only when the list itself is empty; a list with no picks yields an object whose
     * serviceDetails is an empty list.
     */
    public CartExtraServiceVO generateInitialCartExtraServiceVO() {
        if (CollectionUtils.isEmpty(localExtraServiceItemVOS)) {
            return null;
        }

        CartExtraServiceVO serviceVO = new CartExtraServiceVO();
        serviceVO.serviceDetails = new ArrayList<>();

        for (ExtraServiceItemVO item : localExtraServiceItemVOS) {
            if (item.localSelectExtraServiceSkuVO != null) {
                CartExtraServiceDetailVO detailVO = new CartExtraServiceDetailVO();
                detailVO.extraServiceItemId = item.extraServiceItemId;
                detailVO.extraServiceSkuId = item.localSelectExtraServiceSkuVO.extraServiceSkuId;
                serviceVO.serviceDetails.add(detailVO);
            }
        }

        return serviceVO;
    }

    public SkuVO() {}

    /**
     * Sets only id, sellVolume and valid; every other field keeps its Java default, so price and
     * the other object fields are null. That is enough for isCheckable.
     */
    public SkuVO(long id, long sellVolume, boolean valid) {
        this.id = id;
        this.sellVolume = sellVolume;
        this.valid = valid;
    }

    /**
     * 当全额退的标签中type=1时为全额退，其他为全额退失效的情况
     */
    public boolean canFullRefund() {
        // A null buyTitle, or any type other than 1, yields false.
        if (buyTitle != null && buyTitle.type == 1) {
            return true;
        }
        return false;
    }

    public boolean isCheckable() {
        // A zero or negative sellVolume makes the SKU uncheckable even when valid is true.
        return valid && sellVolume > 0;
    }

    public void setPrePreSell(boolean prePreSell) {
        this.prePreSell = prePreSell;
    }

    public void setPreSellSubscribed(boolean preSellSubscribed) {
        this.preSellSubscribed = preSellSubscribed;
    }

    /**
     * Wraps the chosen service sku ids into a request input that holds at most one entry, for this
     * SKU. Example: picks with ids 11 and 12 give one entry with skuId = id and extraServiceSkuIds
     * "11,12".
     */
    public SelectExtraServiceInputVO getExtraSkuServiceInfos() {
        SelectExtraServiceInputVO inputVO = new SelectExtraServiceInputVO();
        inputVO.selectExtraServiceVOs = new ArrayList<>();
        SelectExtraServiceVO serviceVO = new SelectExtraServiceVO();
        if (!CollectionUtils.isEmpty(localExtraServiceItemVOS)) {
            serviceVO.skuId = id;
            StringBuilder serviceSkuIds = new StringBuilder();
            for (ExtraServiceItemVO extraServiceItemVO : localExtraServiceItemVOS) {
                if (extraServiceItemVO.localSelectExtraServiceSkuVO != null) {
                    serviceSkuIds.append(extraServiceItemVO.localSelectExtraServiceSkuVO.extraServiceSkuId).append(",");
                }
            }

            // The length check guards deleteCharAt, which would throw on an empty builder. It also
            // keeps an entry without ids out of the input.
            if (serviceSkuIds.length() > 0) {
                // Drops the trailing comma the loop leaves behind.
                serviceSkuIds.deleteCharAt(serviceSkuIds.length() - 1);
                serviceVO.extraServiceSkuIds = serviceSkuIds.toString();
                inputVO.selectExtraServiceVOs.add(serviceVO);
            }
        }

        // When nothing is picked the input list stays empty, and null is returned instead.
        return CollectionUtils.isEmpty(inputVO.selectExtraServiceVOs) ? null : inputVO;
    }

    /**
     * Joins the ids the same way as getExtraSkuServiceInfos, but always returns the entry. With an
     * empty list neither skuId nor extraServiceSkuIds is set; with no picks skuId is set and
     * extraServiceSkuIds is not.
     */
    public SelectExtraServiceVO getSelectExtraServiceVO() {
        SelectExtraServiceVO serviceVO = new SelectExtraServiceVO();
        if (!CollectionUtils.isEmpty(localExtraServiceItemVOS)) {
            serviceVO.skuId = id;
            StringBuilder serviceSkuIds = new StringBuilder();
            for (ExtraServiceItemVO extraServiceItemVO : localExtraServiceItemVOS) {
                if (extraServiceItemVO.localSelectExtraServiceSkuVO != null) {
                    serviceSkuIds.append(extraServiceItemVO.localSelectExtraServiceSkuVO.extraServiceSkuId).append(",");
                }
            }

            if (serviceSkuIds.length() > 0) {
                serviceSkuIds.deleteCharAt(serviceSkuIds.length() - 1);
                serviceVO.extraServiceSkuIds = serviceSkuIds.toString();
            }
        }
        return serviceVO;
    }

    /**
     * Each chosen name is preceded by a semicolon, so the text starts with one: names A and B give
     * ";A;B". An empty list, or one with no picks, gives an empty string.
     */
    public String getSelectServiceDesc() {
        if (!CollectionUtils.isEmpty(localExtraServiceItemVOS)) {
            StringBuilder serviceDescs = new StringBuilder();
            for (ExtraServiceItemVO extraServiceItemVO : localExtraServiceItemVOS) {
                if (extraServiceItemVO.localSelectExtraServiceSkuVO != null) {
                    serviceDescs.append(";").append(extraServiceItemVO.localSelectExtraServiceSkuVO.name);
                }
            }

            return serviceDescs.toString();
        }

        return "";
    }

    public boolean isIngRushingBuySkuVo() {
        // A null banner gives false; otherwise it needs both type 6 and status 2.
        return banner != null && banner.type == 6 && banner.status == 2;
    }

    /** The SKU offers buying with the member price when its member banner's button does (action 2). */
    public boolean canPurchaseSmpcAndBuy() {
        // A null spmcBanner gives false.
        return spmcBanner != null && spmcBanner.btnAction == 2;
    }
}
