/*
 * Builds two process-wide lookup tables once, in the static initializer that runs when the class
 * is first loaded. holderClassByType maps an integer view type to the TRecycleViewHolder subclass
 * that renders it, and parserByModule maps a module name string to the BaseModuleType instance
 * that parses that module. Callers read these tables by key, so a view type or module name that
 * was never registered yields null from SparseArray.get or HashMap.get. Both tables are public,
 * static and mutable, and neither is synchronized. The one method, withThumbnailCrop, appends a
 * fixed image crop query to a non-empty URL.
 */
package com.netease.talnolor.module.home.newrecommend.parser;

import android.text.TextUtils;
import android.util.SparseArray;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeBannerHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeBoardFourHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeBoardRcmdHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeBoardThreeHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeBoardTopHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeCategoryPromBannerHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeCategoryPromListHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeCommonDividerHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeCrowdFundHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeDevDiaryHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeEmployeePickHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeHotBannerHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeLineDividerHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeManuHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeMarketingHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeNewUserHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomePersonalTailorListHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomePlatformPolicyHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomePopularGoodsHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeRcmdGoodsViewHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeRcmdPromBannerHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeRcmdTopicHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeSaleModuleHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeSceneGuideGoodsHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeSingleTopicHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeSuggestTitleHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeSuggestTransparentTitleHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeSuperMemberHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeSuperMemberTitleHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeTopicFourGoodsHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeTopicListHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeTopicTwoGoodsHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomeQuavozaHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC1G1Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC1MTHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC2G1Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC2GB2Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC2MBHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC3GB1Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC3MBHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC4GB1Holder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionC4MBHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionDividerHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionMainHolder;

import net.rentarex.ApiClient;
import app.home.recommend.module.ActivityModuleType;
import app.home.recommend.module.FocusModuleType;
import app.home.recommend.module.CategoryBannerType;
import app.home.recommend.module.CategoryHotSellType;
import app.home.recommend.module.CoreShoppingGuideType;
import app.home.recommend.module.QuavoZaType;
import app.home.recommend.module.SceneLightGuideType;
import app.home.recommend.module.ItemListModuleType;
import app.home.recommend.module.PolicyDescType;
import app.home.recommend.module.PopularItemType;
import app.home.recommend.module.BigPromotionType;
import app.home.recommend.module.SuperMemWelfareType;
import app.home.recommend.module.TagModuleType;
import app.home.recommend.module.TopicModuleType;
import app.home.recommend.module.FreshmanModuleType;
import app.home.recommend.module.BaseModuleType;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 负责内容的解析装配
 */
public class RecommendParser implements ApiClient {

    // viewType 和 viewHolder type的绑定
    public static final SparseArray<Class<? extends TRecycleViewHolder>> holderClassByType = new SparseArray<>();

    // 模块 与 模块解析 的绑定
    public static final HashMap<String, BaseModuleType> parserByModule = new HashMap<>();

    static {
        new HashSet<String>(5) {{
            add("focusModule");
            add("policyDescModule");
        }};

        /* 普通类*/
        holderClassByType.put(22, HomeBannerHolder.class);
        // Keys are plain integers with no named constants, so a new holder needs a view type that
        // is not already registered; SparseArray.put with an existing key silently replaces the
        // earlier holder class. The keys in this block are all distinct.
        holderClassByType.put(21, HomePlatformPolicyHolder.class);
        holderClassByType.put(31, HomeQuavozaHolder.class);
        // Registration order here is not numeric, but SparseArray keeps its keys sorted, so
        // iterating by index runs in ascending view type order no matter where a line sits.
        holderClassByType.put(1, HomeSuggestTitleHolder.class);
        holderClassByType.put(8, HomeHotBannerHolder.class);
        holderClassByType.put(9, HomePopularGoodsHolder.class);
        holderClassByType.put(15, HomeCategoryPromBannerHolder.class);
        holderClassByType.put(17, HomeCategoryPromListHolder.class);
        holderClassByType.put(47, HomeSaleModuleHolder.class);
        holderClassByType.put(2, HomeCommonDividerHolder.class);
        holderClassByType.put(46, HomeLineDividerHolder.class);
        holderClassByType.put(28, HomeEmployeePickHolder.class);
        holderClassByType.put(10, HomeSceneGuideGoodsHolder.class);
        holderClassByType.put(42, HomeSuperMemberHolder.class);
        holderClassByType.put(49, HomeSuperMemberTitleHolder.class);
        holderClassByType.put(24, HomeNewUserHolder.class);
        holderClassByType.put(55, HomeSingleTopicHolder.class);
        holderClassByType.put(50, HomeBoardTopHolder.class);
        holderClassByType.put(51, HomeBoardRcmdHolder.class);
        holderClassByType.put(52, HomeBoardThreeHolder.class);
        holderClassByType.put(53, HomeBoardFourHolder.class);
        holderClassByType.put(54, HomeSuggestTransparentTitleHolder.class);
        // View types 67 to 72 are put in the order 67, 69, 71, 70, 72, 68; each maps to a distinct
        // holder, so reordering these lines changes no lookup.
        holderClassByType.put(67, HomeRcmdGoodsViewHolder.class);
        holderClassByType.put(69, HomeDevDiaryHolder.class);
        holderClassByType.put(71, HomeTopicTwoGoodsHolder.class);
        holderClassByType.put(70, HomeTopicFourGoodsHolder.class);
        holderClassByType.put(72, HomeRcmdPromBannerHolder.class);
        holderClassByType.put(68, HomeRcmdTopicHolder.class);
        /* 促销类*/
        holderClassByType.put(57, HomePromotionMainHolder.class);
        holderClassByType.put(39, HomePromotionDividerHolder.class);
        // The promotion holders take the 100 to 108 range, apart from the lower view types above;
        // a new promotion layout must pick a key that none of these lines already uses.
        holderClassByType.put(101, HomePromotionC1MTHolder.class);
        holderClassByType.put(100, HomePromotionC1G1Holder.class);
        holderClassByType.put(104, HomePromotionC2MBHolder.class);
        holderClassByType.put(102, HomePromotionC2G1Holder.class);
        holderClassByType.put(103, HomePromotionC2GB2Holder.class);
        holderClassByType.put(105, HomePromotionC3GB1Holder.class);
        holderClassByType.put(106, HomePromotionC3MBHolder.class);
        holderClassByType.put(107, HomePromotionC4GB1Holder.class);
        holderClassByType.put(108, HomePromotionC4MBHolder.class);
        // These five entries go into the same table as every other holder; the heading they sit
        // under has no effect on lookup.
        holderClassByType.put(13, HomeTopicListHolder.class);
        holderClassByType.put(7, HomeManuHolder.class);
        holderClassByType.put(20, HomePersonalTailorListHolder.class);
        holderClassByType.put(12, HomeMarketingHolder.class);
        // After this last holder entry the block fills parserByModule, keyed by exact,
        // case-sensitive module name strings. A name with different case or spelling finds no
        // parser, and putting the same name twice keeps only the later BaseModuleType. Each parser
        // is one shared instance created here and returned for every lookup of that name.
        holderClassByType.put(26, HomeCrowdFundHolder.class);

        /* 焦点图 */
        parserByModule.put("focusModule", new FocusModuleType());
        /* 平台政策 */
        parserByModule.put("policyDescModule", new PolicyDescType());
        /* 个性化商品列表 */
        parserByModule.put("personalTailorModule", new ItemListModuleType());
        /* 小散活动 */
        parserByModule.put("activityModule", new ActivityModuleType());
        /* 热销榜 */
        parserByModule.put("popularItemModule", new PopularItemType());
        /* 分类热销榜 */
        parserByModule.put("categoryHotSellModule", new CategoryHotSellType());
        /* 标签商品区 */
        parserByModule.put("tagModule", new TagModuleType());
        /* 话题区 */
        parserByModule.put("topicModule", new TopicModuleType());
        /* 分类轮播banner */
        parserByModule.put("categoryActBannerModule", new CategoryBannerType());

        /* 场景化购物指南 */
        parserByModule.put("sceneLightShoppingGuideModule", new SceneLightGuideType());
        /* King Kong */
        parserByModule.put("quavoZaModule", new QuavoZaType());
        /* 大促大页 */
        parserByModule.put("bigPromotionModule", new BigPromotionType());
        /* 核心商圈购物指南 */
        parserByModule.put("coreShoppingGuideModule", new CoreShoppingGuideType());

        /* 超级会员福利卡片 */
        parserByModule.put("superMemberModule", new SuperMemWelfareType());
        /* 新人模块 */
        parserByModule.put("freshmanModule", new FreshmanModuleType());

    }

    /**
     * 空url原样返回
     *
     * @param url 原url
     * @return 拼装后的url
     */
    public static String withThumbnailCrop(String url) {
        // TextUtils.isEmpty is true for both null and a zero-length string. This guard keeps the
        // method from producing a URL made only of the query suffix, and from concatenating onto
        // null, which would give the text "null" followed by the suffix.
        if (TextUtils.isEmpty(url)) {
            // Returns the argument itself, so a null input yields null and an empty input yields
            // the empty string.
            return url;
        }
        // Appends the same constant query to every non-empty URL, with no other change; for
        // example "img/a.jpg" becomes "img/a.jpg?imageView&crop=55_55_690_690".
        return url + "?imageView&crop=55_55_690_690";
    }

}
