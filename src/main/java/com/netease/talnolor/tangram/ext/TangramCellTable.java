/*
 * Builds and serves one static lookup table from string keys to holder classes. getTangramCells
 * fills the shared map only while it is empty and hands back that same map on every call. Callers
 * then fetch a class by exact key and get null for any key the table lacks. The field is public
 * and static, so all callers share one instance along with any change one of them makes to it.
 */
package com.netease.talnolor.tangram.ext;

import com.netease.yanxuan.tangram.templates.customviews.TangramHTRecyclerViewLoadMoreHolder;
import com.netease.yanxuan.tangram.templates.customviews.TangramImageHolder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomeBigProm4CellHolder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomeBigPromDividerHolder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomeBigPromMain3CellHolder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomeBigPromMainHolder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomePromotionC1G1Holder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomePromotionC1MTHolder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomePromotionC2G1Holder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomePromotionC2GB2Holder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomePromotionC2MBHolder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomePromotionC3G3BDHolder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomePromotionC3G3BPHolder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomePromotionC3G3DHolder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomePromotionC3G3PHolder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomePromotionC3GB1Holder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomePromotionC3MBHolder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomePromotionC4GB1Holder;
import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomePromotionC4MBHolder;
import com.netease.yanxuan.tangram.templates.customviews.calendar.TangramCalendarHolder;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.TangramHomeEmployeePickHolder;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.TangramHomeRankAreaHolder;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.TangramHomeSaleView3Holder;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.TangramHomeTimePurchase3Holder;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.TangramHomeTitleImgColumnHolder;
import com.netease.yanxuan.tangram.templates.customviews.coupon.TangramDirectCouponHolder;
import com.netease.yanxuan.tangram.templates.customviews.funcpos.TangramOpsImageHolder;
import com.netease.talnolor.tangram.templates.customviews.guesslike.TangramEmptyLocalViewHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramGuessLikeBannerHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramGuessLikeNewItemCardHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramGuessLikeNotProCardHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramGuessLikeProCardHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramGuessLikeRankCardOneGoodsStyleHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramGuessLikeRankCardThreeGoodsStyleHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramGuessLikeTimeBuyCardHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramGuessLikeTopStuffCardHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramGuessLikeVVCardHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramGuessLikeVideoItemHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramGuesslikeActImgHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramGuesslikeNewActivityHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramGuesslikePicItemHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramHomeGuessLikeDynamicCardHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramHomeSceneHomeGuessLikeDevDiaryHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramHomeSceneHomeGuessLikeRcmdGoodsViewHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramHomeSceneHomeGuessLikeTopicFourGoods;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramHomeSceneHomeGuessLikeTopicTwoGoodsHolder;
import com.netease.talnolor.tangram.templates.customviews.guesslike.TangramRecommendDefaultVH;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramRecommendViewPagerHolder;
import com.netease.yanxuan.tangram.templates.customviews.quavoza.TangramHomeQuavoza3Holder;
import com.netease.yanxuan.tangram.templates.customviews.quavoza.TangramHomeQuavoza4Holder;
import com.netease.yanxuan.tangram.templates.customviews.mainbanner.TangramHomeBanner3Holder;
import com.netease.yanxuan.tangram.templates.customviews.newuser.TangramHomeNewUserCouponHolder;
import com.netease.yanxuan.tangram.templates.customviews.newuser.TangramHomeNewUsersGoodsHolder;
import com.netease.yanxuan.tangram.templates.customviews.newuser.TangramNewUserBenefitHolder;
import com.netease.yanxuan.tangram.templates.customviews.policy.TangramHomePlatformPolicyHolder;
import com.netease.yanxuan.tangram.templates.customviews.richbanner.TangramIconTextBannerHolder;
import com.netease.yanxuan.tangram.templates.customviews.richbanner.TangramIconTextBannerWithBgHolder;
import com.netease.yanxuan.tangram.templates.customviews.supermarket.TangramSuperMarketHolder;
import com.netease.yanxuan.tangram.templates.customviews.supermem.TangramHomeSuperMem4Holder;
import com.netease.yanxuan.tangram.templates.customviews.userrecall.TangramRecallUserBenefitsHolder;
import com.netease.yanxuan.virtualview.model.TangramIndexVVCardHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Final with no instances needed: the state and the accessor are both static.
 */
public final class TangramCellTable implements ITangramGen {

    /**
     * Values are raw Class objects with no type bound, so nothing here checks what kind of class a
     * key points to. A caller must cast or reflect on the result itself.
     */
    public static final HashMap<String, Class> mCellsMap = new HashMap<>();

    /**
     * Returns the shared map itself, typed as Map, and not a copy. Entries a caller puts or
     * removes stay for every later caller.
     */
    public static Map<String, Class> getTangramCells() {

        // The fill runs only while the map has no entries. The first call inserts 61 distinct
        // keys, and later calls skip the block and return the same filled map. If the map is
        // cleared, the next call fills it again.
        if (mCellsMap.isEmpty()) {
            // Keys are matched exactly and by case. get("OpsImage") finds TangramOpsImageHolder,
            // get("opsimage") returns null, and "Image" further down is a separate key.
            mCellsMap.put("OpsImage", TangramOpsImageHolder.class);
            mCellsMap.put("SuperMember4", TangramHomeSuperMem4Holder.class);
            // Each put with a new key adds one entry. A repeated key would replace the earlier
            // class with no warning, so a new line needs a key not used anywhere in this block.
            mCellsMap.put("AndroidLoadMore", TangramHTRecyclerViewLoadMoreHolder.class);
            // This class and TangramRecommendDefaultVH come from the talnolor package. Every other
            // holder here is imported from the yanxuan template packages.
            mCellsMap.put("EmptyCardLocal", TangramEmptyLocalViewHolder.class);
            mCellsMap.put("CardActCell4", TangramGuesslikeNewActivityHolder.class);
            mCellsMap.put("CardTopicCell1", TangramHomeSceneHomeGuessLikeDevDiaryHolder.class);
            mCellsMap.put("CardRankList2Cell", TangramGuessLikeRankCardThreeGoodsStyleHolder.class);
            mCellsMap.put("CardRankList1Cell", TangramGuessLikeRankCardOneGoodsStyleHolder.class);
            // RecommendTab and RecommendDefault are two separate keys with their own holder
            // classes, so neither one stands in for the other when a lookup misses.
            mCellsMap.put("RecommendTab", TangramRecommendViewPagerHolder.class);
            mCellsMap.put("RecommendDefault", TangramRecommendDefaultVH.class);
            mCellsMap.put("CardBannerCell", TangramGuessLikeBannerHolder.class);
            mCellsMap.put("CardTopicCell2", TangramHomeSceneHomeGuessLikeTopicTwoGoodsHolder.class);
            // Example lookup: get("SkuCell") returns
            // TangramHomeSceneHomeGuessLikeRcmdGoodsViewHolder.class from the guesslike import
            // group.
            mCellsMap.put("SkuCell", TangramHomeSceneHomeGuessLikeRcmdGoodsViewHolder.class);
            mCellsMap.put("CardActImgCell4", TangramGuesslikeActImgHolder.class);
            mCellsMap.put("CardNewArrivalCell", TangramGuessLikeNewItemCardHolder.class);
            mCellsMap.put("CardRankStaffCell", TangramGuessLikeTopStuffCardHolder.class);
            mCellsMap.put("CardTimeLimitCell", TangramGuessLikeTimeBuyCardHolder.class);
            mCellsMap.put("CardTopicCell4", TangramHomeSceneHomeGuessLikeTopicFourGoods.class);
            mCellsMap.put("CardDynamicRcmdCell", TangramHomeGuessLikeDynamicCardHolder.class);
            mCellsMap.put("CardImageCell", TangramGuesslikePicItemHolder.class);
            mCellsMap.put("CardVideoCell", TangramGuessLikeVideoItemHolder.class);
            // These five keys map to holders imported from the coreguide package, along with
            // SubBannerCell a few lines below.
            mCellsMap.put("TitleImgColumn", TangramHomeTitleImgColumnHolder.class);
            mCellsMap.put("RankAreaCell", TangramHomeRankAreaHolder.class);
            mCellsMap.put("TimeBuyCell3", TangramHomeTimePurchase3Holder.class);
            mCellsMap.put("SaleViewCell3", TangramHomeSaleView3Holder.class);
            mCellsMap.put("SubBannerCell", TangramHomeEmployeePickHolder.class);
            mCellsMap.put("IconTextBannerCell", TangramIconTextBannerHolder.class);
            mCellsMap.put("IconTextBannerWithBgCell", TangramIconTextBannerWithBgHolder.class);
            // The BigProm* keys that follow all map to holders from the bigpromotion package,
            // except BigPromCalendar, which uses the calendar package.
            mCellsMap.put("BigPromC1G4", TangramHomeBigProm4CellHolder.class);
            mCellsMap.put("BigPromC1MT", TangramHomePromotionC1MTHolder.class);
            mCellsMap.put("BigPromC1G1", TangramHomePromotionC1G1Holder.class);
            mCellsMap.put("BigPromMain", TangramHomeBigPromMainHolder.class);
            mCellsMap.put("BigPromC3MB", TangramHomePromotionC3MBHolder.class);
            mCellsMap.put("BigPromC3GB1", TangramHomePromotionC3GB1Holder.class);
            mCellsMap.put("BigPromC3G3BD", TangramHomePromotionC3G3BDHolder.class);
            mCellsMap.put("BigPromC3G3D", TangramHomePromotionC3G3DHolder.class);
            // The key and the class suffix differ here. "BigPromC4GB" is the key to look up, and
            // "BigPromC4GB1" returns null.
            mCellsMap.put("BigPromC4GB", TangramHomePromotionC4GB1Holder.class);
            mCellsMap.put("BigPromC2GB2", TangramHomePromotionC2GB2Holder.class);
            mCellsMap.put("BigPromC2G1", TangramHomePromotionC2G1Holder.class);
            mCellsMap.put("BigPromC4MB", TangramHomePromotionC4MBHolder.class);
            mCellsMap.put("BigPromC3G3P", TangramHomePromotionC3G3PHolder.class);
            // BigPromMainC1G3 and BigPromMain are separate keys with different holders, so a
            // lookup has to match the whole string and not a prefix.
            mCellsMap.put("BigPromMainC1G3", TangramHomeBigPromMain3CellHolder.class);
            mCellsMap.put("BigPromC2MB", TangramHomePromotionC2MBHolder.class);
            mCellsMap.put("BigPromDivider", TangramHomeBigPromDividerHolder.class);
            mCellsMap.put("BigPromC3G3BP", TangramHomePromotionC3G3BPHolder.class);
            // KingkongCell3 and KingkongCell4 both resolve to holders from the quavoza package,
            // and the final digit picks which one.
            mCellsMap.put("KingkongCell3", TangramHomeQuavoza3Holder.class);
            mCellsMap.put("BigPromCalendar", TangramCalendarHolder.class);
            mCellsMap.put("DirectCouponCell", TangramDirectCouponHolder.class);
            mCellsMap.put("PlatformCell", TangramHomePlatformPolicyHolder.class);
            // "Image" and "OpsImage" each map to their own holder from a different package, so one
            // cannot be used to find the other.
            mCellsMap.put("Image", TangramImageHolder.class);
            mCellsMap.put("MainBannerCell3", TangramHomeBanner3Holder.class);
            mCellsMap.put("SuperMarketCell", TangramSuperMarketHolder.class);
            mCellsMap.put("CardNotProCell", TangramGuessLikeNotProCardHolder.class);
            mCellsMap.put("CardProCell", TangramGuessLikeProCardHolder.class);
            // The two VV keys differ in package: CardRcmdVVCell uses the guesslike holder, and
            // CardIndexVVCell below uses the virtualview model holder.
            mCellsMap.put("CardRcmdVVCell", TangramGuessLikeVVCardHolder.class);
            // The three NewUser keys map to holders from the newuser package, and
            // RecallUserBenefits maps to one from userrecall.
            mCellsMap.put("NewUserCoupon", TangramHomeNewUserCouponHolder.class);
            mCellsMap.put("NewUserBenefits", TangramNewUserBenefitHolder.class);
            mCellsMap.put("NewUserGoods", TangramHomeNewUsersGoodsHolder.class);
            mCellsMap.put("RecallUserBenefits", TangramRecallUserBenefitsHolder.class);
            mCellsMap.put("KingkongCell4", TangramHomeQuavoza4Holder.class);
            mCellsMap.put("CardIndexVVCell", TangramIndexVVCardHolder.class);
        }
        // This is a HashMap, so iterating it does not follow the order of the puts above. Callers
        // should look up by key and not depend on entry order.
        return mCellsMap;
    }
}
