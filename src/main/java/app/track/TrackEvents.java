/*
 * Records app analytics events: each static method fills a HashMap with fields from its arguments
 * and hands an event name, a page name and that map to the EventTracker singleton. A few methods
 * use an EventBuilderFactory builder or a queued YXSEvent instead. Share events all pass through
 * sendShareEvent, which drops calls with an empty channel and picks share_success or share_total.
 * shareByUrlSuccess and shareByUrlTotal choose among the share helpers by testing the link with
 * isActivityUrl and the isUrlPathPrefix wrappers. Search events meet in trackSearchKeywords. Some
 * exposure methods ask a view object through shouldIgnoreShow whether to report, then call
 * markShowInvoked on it after sending; the class holds no fields, so any such state lives in those
 * objects or in EventTracker.
 */
package app.track;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.libs.collector.model.YXSEvent;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;
import com.netease.talnolor.httptask.goods.AddCartABTVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.PromotionTagVO;
import com.netease.talnolor.httptask.goods.PromotionVO;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.OrderCartItemVO;
import com.netease.talnolor.httptask.orderpay.OrderInitPackageInfoVO;
import com.netease.talnolor.httptask.orderpay.SimpleCartGroupVO;
import com.netease.talnolor.httptask.orderpay.SimpleCartItemVO;
import com.netease.talnolor.httptask.orderpay.SimplePelbeViaVO;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.talnolor.httptask.userpage.order.UserCenterGuideAreaVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserCenterBenefitVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserCenterSignInVO;
import com.netease.talnolor.share.ShareUtil;

import app.util.JsonUtil;
import app.util3.CollectionUtils;
import app.account.UserSession;
import app.statistics.yxs.PagePathTracker;
import analytics.EventBuilderFactory;
import analytics.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 埋点
 */
public final class TrackEvents {

    /**
     * 品牌分享成功
     *
     * @param id   品牌id
     * @param from 分享渠道
     * @param url  分享链接
     */
    public static void shareManuSuccess(long id, String from, String url) {
        // Sends share type 7 on page manu. The brand id goes in the tagId slot and itemId is 0;
        // passing true makes sendShareEvent emit share_success. If the channel string is null or
        // empty, nothing is recorded. shareManuTotal below sends the same fields with false.
        sendShareEvent(7, "manu", from, 0, id, url, true);
    }

    /**
     * 删除消息卡片
     *
     * @param type 消息类型
     * @param id   消息id
     */
    public static void deleteMsglistMsg(int type, String id) {
        // Carries the same type and id keys as clickMsgListMsg, which adds url and sequen and
        // reports through trackAsyncWithParams. The id is sent as the String it arrives as.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);
        EventTracker.getInstance().trackWithParams("delete_msglist_msg", "msglist", map);
    }

    /**
     * Uses the same three keys as clickCommentsTag. The two methods differ only in event name, so
     * a change to one key set should be matched in the other.
     */
    public static void showCommentsTag(String name, long itemId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("itemId", itemId);
        map.put("type", type);
        EventTracker.getInstance().trackWithParams("show_comments_tag", "comments", map);
    }

    /**
     * 品牌总分享
     *
     * @param id   品牌id
     * @param from 分享渠道
     * @param url  分享链接
     */
    public static void shareManuTotal(long id, String from, String url) {
        // Counterpart of shareManuSuccess. The false flag makes sendShareEvent emit share_total,
        // and the type 7, page manu and brand id in the tagId slot are unchanged.
        sendShareEvent(7, "manu", from, 0, id, url, false);
    }

    /**
     * searchId is stored under the key id. clickDefaultSearch sends its own long under the same
     * key on page default through trackAsyncWithParams.
     */
    public static void showDefaultSearch(long searchId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", searchId);
        EventTracker.getInstance().trackWithParams("show_default_search", "default", map);
    }

    /**
     * The message type is passed through unchanged, with no range check. deleteMsglistMsg and
     * clickMsgListMsg report it under the same key.
     */
    public static void viewMsglist(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        EventTracker.getInstance().trackWithParams("view_msglist", "msglist", map);
    }

    /**
     * 分享成功
     *
     * @param channel 分享渠道
     */
    public static void shareOrderResultSuccess(String channel) {
        // Order result shares carry type 5, a null url and both ids 0. Only the channel varies,
        // and an empty channel is dropped inside sendShareEvent.
        sendShareEvent(5, "orderresult", channel, 0, 0,
                null, true);
    }

    /**
     * 优惠券点击
     *
     * @param itemId  商品id
     * @param couponId 优惠券id
     */

    public static void clickDetailCoupon(long itemId, long couponId) {
        // type is fixed at 1 and id at 0 for this variant. clickDetailCouponWithId sends the same
        // event name with type 2, couponId as an empty string and id as a String. The field types
        // under couponId and id therefore differ between the two callers.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("couponId", couponId);
        map.put("type", 1);
        map.put("id", 0);
        EventTracker.getInstance().trackWithParams("click_detail_coupon", "detail", map);
    }

    /**
     * 点击卡相关功能气泡, type:气泡类型
     */
    public static void clickMypageQefPopup(String type) {
        // userType is 1 when UserSession.isFlag() is true and 0 otherwise, read at call time. The
        // popup type string goes under name, not type.
        Map<String, Object> map = new HashMap<>(2);
        map.put("name", type);
        map.put("userType", UserSession.isFlag() ? 1 : 0);
        EventTracker.getInstance().trackAsyncWithParams("click_mypage_qefpopup", "mypage", map);
    }

    /**
     * 查看首页猜你喜欢tab
     *
     * @param flag 是否登录
     */
    public static void showIndexGuessLikeTab(boolean flag, int sequen) {
        // The boolean flag becomes userType 1 or 0. The sequen argument is stored under type, not
        // sequen. clickIndexGuessLikeTab sends the identical map under its click event.
        Map<String, Object> map = new HashMap<>();
        map.put("userType", flag ? 1 : 0);
        map.put("type", sequen);
        EventTracker.getInstance().trackWithParams("show_index_guessliketab", "index", map);
    }


    /**
     * 总分享
     *
     * @param channel 分享渠道
     */
    public static void shareOrderResultTotal(String channel) {
        // Same fields as shareOrderResultSuccess (type 5, page orderresult, null url, ids 0). The
        // false flag yields share_total.
        sendShareEvent(5, "orderresult", channel, 0, 0, null, false);
    }

    /**
     * 商品详情点击创建封面
     *
     * @param url 封面链接
     */
    public static void clickDetailCreateCover(String url) {
        // A null url is replaced with the empty string, so the url key always holds a String
        // rather than null.
        Map<String, Object> map = new HashMap<>();
        if (url == null) {
            url = "";
        }
        map.put("url", url);
        EventTracker.getInstance().trackWithParams("click_detail_createcover", "detail", map);
    }

    /**
     * 点击我的专享会员卡 : name:名称, sequen:位置
     */
    public static void clickMypageSale(int sequen, String name) {
        // The card name and position go in unchanged through trackAsyncWithParams. showMypageSale
        // sends the same two keys for the exposure, but only after its VO allows it.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("sequen", sequen);
        EventTracker.getInstance().trackAsyncWithParams("click_mypage_sale", "mypage", map);
    }

    /**
     * The event name starts with special_ while the page is index. userType is derived from the
     * isLogin argument, not from UserSession.
     */
    public static void viewSpecialIndex(boolean isLogin) {
        Map<String, Object> map = new HashMap<>();
        map.put("userType", isLogin ? 1 : 0);
        EventTracker.getInstance().trackWithParams("special_view_index", "index", map);
    }

    /**
     * 分享成功
     *
     * @param channel 分享渠道
     * @param url     主题链接
     */
    public static void shareTopicDetailSuccess(String channel, String url) {
        // Topic shares use type 1 on page topicdetail with both ids 0. Only the channel and url
        // vary; true gives share_success.
        sendShareEvent(1, "topicdetail", channel, 0, 0, url,
                true);
    }

    /**
     * 点击商品详情人工客服
     */

    public static void clickDetailCs(long itemId) {
        // Only itemId is sent, through trackAsyncWithParams; clickOrderDetailCs reports the
        // order-page equivalent with orderId.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_cs", "detail", map);
    }

    /**
     * 曝光首页搜索框推荐词
     *
     * @param keyword 曝光词信息
     */
    public static void showKeyword(KeywordVO keyword, boolean fromHome) {
        // keyword must be non-null; it is dereferenced without a check. A keyword type of 0 is
        // reported as 3 and any other value as 4, so getType 2 also becomes 4. fromHome then picks
        // both the event name and the page (index or catelist).
        Map<String, Object> params = new HashMap<>();
        params.put("key", keyword.getKeyword());
        params.put("rcmdVer", keyword.getRcmdVer());
        params.put("extra", keyword.getExtra());
        params.put("type", keyword.getType() == 0 ? 3 : 4);
        if (fromHome) {
            EventTracker.getInstance().trackWithParams("show_index_keyword", "index", params);
        } else {
            EventTracker.getInstance().trackWithParams("show_catelist_keyword", "catelist", params);
        }
    }

    /**
     * 主题总分享
     *
     * @param channel 分享渠道
     * @param url     分享链接
     */
    public static void shareTopicDetailTotal(String channel, String url) {
        // Same type 1 and page topicdetail as shareTopicDetailSuccess. false selects share_total.
        sendShareEvent(1, "topicdetail", channel, 0, 0, url,
                false);
    }

    /**
     * 点击绑定渠道 : name:渠道
     */
    public static void clickGiftcardBindway(String name) {
        // The bind channel string is sent unchanged under name.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        EventTracker.getInstance().trackWithParams("click_giftcard_bindway", "giftcard", map);
    }

    /**
     * 曝光 1111 cash entrance
     *
     * @param cashEntranceData 后端给的数据
     */
    public static void showMypageCashEntrance(UserCenterBenefitVO cashEntranceData) {
        // cashEntranceData must be non-null. The VO decides through shouldIgnoreShow whether the
        // exposure is reported. markShowInvoked runs only after trackSimple, so a skipped call
        // leaves the VO unmarked.
        if (cashEntranceData.shouldIgnoreShow()) {
            return;
        }
        EventTracker.getInstance().trackSimple("show_mypage_1111cashentrance", "mypage");
        cashEntranceData.markShowInvoked();
    }

    /**
     * 查看评价
     */
    public static void viewOrderComment(long packageId) {
        // A packageId of zero or below ends the method, so for example 0 produces no event.
        if (packageId <= 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("packageId", packageId);
        EventTracker.getInstance().trackWithParams("view_ordercomment", "ordercomment", map);
    }

    /**
     * 查看 1 级分类
     */
    public static void viewCateLev1(long categoryId, boolean fromBack) {
        // fromBack is passed as the first flag of trackWithFlags and the second flag is false.
        // viewCateList and viewNewItem use the same call shape.
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        EventTracker.getInstance()
                .trackWithFlags("view_catelev1", "catelev1", map, fromBack, false);
    }

    /**
     * 点击商品信息的优惠 : extra:额外的信息
     *
     * @param itemId 商品id
     * @param extra  商品的优惠信息
     */

    public static void clickDetailPromotion(long itemId, boolean needAsync, Object extra) {
        // needAsync only chooses between trackAsyncWithParams and trackWithParams. The map is the
        // same either way, and extra is stored as given, including null.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("extra", extra);
        if (needAsync) {
            EventTracker.getInstance().trackAsyncWithParams("click_detail_promotion", "detail", map);
        } else {
            EventTracker.getInstance().trackWithParams("click_detail_promotion", "detail", map);
        }
    }

    /**
     * 点击新品首发广告 url:广告链接 sequen:位置 from:从哪里点击广告 1：综合页面/2:新品发布tab extra:广告额外信息
     *
     * @param url
     * @param sequen
     * @param fromAll true:综合页面; false:新品发布tab
     * @param extra
     */
    public static void clickNewItemBanner(String url, int sequen, boolean fromAll, JSONObject extra) {
        // from is 2 when fromAll is true and 1 otherwise. A null or empty url goes through
        // trackWithParams and any other url through trackAsyncWithParams. clickCateLev1Banner and
        // clickSearchKeywordHot branch on their url the same way.
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("extra", extra);
        map.put("sequen", sequen);
        map.put("from", fromAll ? 2 : 1);
        if (TextUtils.isEmpty(url)) {
            EventTracker.getInstance().trackWithParams("click_newitem_banner", "newitem", map);
        } else {
            EventTracker.getInstance().trackAsyncWithParams("click_newitem_banner", "newitem", map);
        }
    }

    /**
     * 曝光签到泡泡
     *
     * @param signInPopo 签到泡泡名称
     */
    public static void showMypageSignPopo(String signInPopo) {
        // The bubble name is sent unchanged; no null or empty check is made.
        Map<String, Object> map = new HashMap<>();
        map.put("name", signInPopo);
        EventTracker.getInstance().trackWithParams("show_mypage_signpopo", "mypage", map);
    }

    /**
     * 查看确认订单: skuid
     */
    public static void viewOrderConfirm(String data) {
        // Null or empty input ends the method before parsing, so an empty string never reaches
        // fastjson.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // fastjson maps the JSON onto SimplePelbeViaVO. Malformed JSON makes parseObject
        // throw rather than return null.
        SimplePelbeViaVO cartBaseModel = JSON.parseObject(data, SimplePelbeViaVO.class);
        if (cartBaseModel == null) {
            return;
        }
        // A model with a null or empty cartGroupList produces no event at all, rather than an
        // event with an empty skuId list.
        if (CollectionUtils.isEmpty(cartBaseModel.cartGroupList)) {
            return;
        }

        // Worked example: with groups [null, {items: type 0 sku 11, type 1 sku 12}, {items: type 0
        // sku 13}], the null group is skipped and only type 0 items count, giving skuId [11, 13].
        List<Long> skuIds = new ArrayList<>();
        for (SimpleCartGroupVO pick : cartBaseModel.cartGroupList) {
            if (pick == null || CollectionUtils.isEmpty(pick.cartItemList)) {
                continue;
            }
            for (SimpleCartItemVO itemInPick : pick.cartItemList) {
                // Items whose type is not 0 add nothing. Each entry in cartItemList is read
                // directly, so the list is expected to hold non-null items.
                if (itemInPick.type == 0) {
                    skuIds.add(itemInPick.skuId);
                }
            }
        }
        // The List itself is stored under skuId. If groups exist but none holds a type 0 item, the
        // event is still sent with an empty list.
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", skuIds);

        EventTracker.getInstance().trackWithParams("view_orderconfirm", "orderconfirm", map);
    }

    /**
     * 查看商品详情，type 由促销标签类型决定
     */
    public static void viewDetail(GoodsDetailModel detailModel) {
        // A null model sends nothing.
        if (detailModel == null) {
            return;
        }
        // type starts at 1. A promotion tag of type 3 gives 2, type 5 gives 3, and any other tag
        // type, or no tag, stays 1; for example tag type 4 yields 1.
        int type = 1;
        PromotionTagVO promotionTag = detailModel.promotionTag;
        if (promotionTag != null) {
            if (promotionTag.type == 3) {
                type = 2;
            } else if (promotionTag.type == 5) {
                type = 3;
            } else {
                type = 1;
            }
        }

        // detailModel.id is reported as itemId together with the derived type; no other model
        // fields are sent.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", detailModel.id);
        map.put("type", type);
        EventTracker.getInstance().trackWithParams("view_detail", "detail", map);
    }

    /**
     * 点击活动吸底banner中的利益点 : url:跳转链接, extra:额外参数
     *
     * @param url
     * @param extra
     */

    public static void clickDetailPromotionPick(long itemId, String url, Object extra) {
        // Also reached through clickDetailPromotionPickIfValid, which checks the ids before
        // delegating here. url and extra may be null and are stored as given.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("url", url);
        map.put("extra", extra);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_promotion_pick", "detail", map);
    }

    /**
     * 点击筛选项目 from:从哪里点击 1：综合页面/2:新品发布tab name:筛选名称
     */

    public static void clickNewItemFilter(int type, boolean fromAll) {
        // Type 10, 1, 2 and 3 each map to a fixed Chinese label, and 2 and 3 share the same label.
        // Any other type, for example 4, leaves name as the empty string and still sends the
        // event.
        String name = "";
        switch (type) {
            case 10:
                name = "筛选";
                break;
            case 1:
                name = "综合";
                break;
            case 2:
                name = "价格";
                break;
            case 3:
                name = "价格";
                break;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        // from is 1 when fromAll is false and 2 when it is true, the same mapping as the other
        // newitem methods.
        map.put("from", !fromAll ? 1 : 2);
        EventTracker.getInstance().trackWithParams("click_newitem_filteritem", "newitem", map);
    }

    /**
     * 点击或曝光悬浮按钮
     *
     * @param pageName
     * @param isClickEvent
     * @param extraData
     */
    public static void clickOrShowFloatButton(String pageName, boolean isClickEvent, Map<String, Object> extraData) {
        // The event name is assembled from the action, the page and a fixed suffix. For example
        // pageName detail with a click gives click_detail_xuanfuanniu, and without a click gives
        // show_detail_xuanfuanniu. pageName is also used as the page.
        StringBuilder event = new StringBuilder();
        if (isClickEvent) {
            event.append("click_");
        } else {
            event.append("show_");
        }
        event.append(pageName);
        event.append("_xuanfuanniu");

        // Only click events carry extraData, through trackAsyncWithParams; exposures go through
        // trackSimple and drop it. trackFloatButton passes null extraData, so its clicks carry no
        // extras.
        if (isClickEvent) {
            EventTracker.getInstance().trackAsyncWithParams(event.toString(), pageName, extraData);
        } else {
            EventTracker.getInstance().trackSimple(event.toString(), pageName);
        }
    }

    /**
     * 查看我的页物流信息
     */
    public static void showMypageLogistics(UserCenterGuideAreaVO userCenterGuideAreaVO) {
        // userCenterGuideAreaVO must be non-null. As with the other mypage exposures, the VO gates
        // the send and is marked only after the event is passed on. Its type field is reported as
        // read at that moment.
        if (userCenterGuideAreaVO.shouldIgnoreShow()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", userCenterGuideAreaVO.type);
        EventTracker.getInstance().trackWithParams("show_mypage_logistics", "mypage", map);
        userCenterGuideAreaVO.markShowInvoked();
    }

    /**
     * 查看订单详情
     */
    public static void viewOrderDetail(long orderId, int status) {
        // orderId and status are sent without range checks, unlike viewOrderComment and
        // viewPaySelect, which drop non-positive ids.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("status", status);
        EventTracker.getInstance().trackWithParams("view_orderdetail", "orderdetail", map);
    }

    /**
     * 曝光商品详情活动入口
     *
     * @param detailModel 商品详情实体类
     */
    public static void showDetailActivityEntrance(GoodsDetailModel detailModel) {
        // Both the model and its promotionInfo must be non-null, or nothing happens. A null or
        // empty promotionList also ends the method.
        if (detailModel != null && detailModel.promotionInfo != null) {
            List<PromotionVO> promotions = detailModel.promotionInfo.promotionList;
            if (CollectionUtils.isEmpty(promotions)) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // Only the first promotion is reported. With three promotions, the url and extra of
            // index 0 are sent and the other two are ignored.
            map.put("url", promotions.get(0).schemeUrl);
            map.put("extra", promotions.get(0).extra);
            EventTracker.getInstance().trackWithParams("show_detail_activityentrance", "detail", map);
        }
    }

    /**
     * 点击详情页 rcmdItem itemId:推荐的商品id sequen:位置 rcmdVer:行数 name:推荐item的名称 extra:额外的数据
     */

    public static void clickDetailRcmdItem(long itemId, int sequen, String rcmdVer, String name, JSONObject extra) {
        // A null rcmdVer is turned into the empty string; name and extra are stored as given.
        // showDetailRcmdItem applies the same rule for the exposure.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("sequen", sequen);
        if (rcmdVer == null) {
            rcmdVer = "";
        }
        map.put("rcmdVer", rcmdVer);
        map.put("name", name);
        map.put("extra", extra);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_rcmd_item", "detail", map);
    }

    /**
     * 点击限时秒杀 : sequen:商品位置 itemId:商品id fromAll:从哪里点击的   //true:综合页面 false:限时抢购
     */
    public static void clickNewItemLimitFreshItem(int sequen, long itemId, boolean fromAll) {
        // from uses the same fromAll mapping as the other newitem events: true gives 2, false
        // gives 1.
        Map<String, Object> map = new HashMap<>();
        map.put("sequen", sequen);
        map.put("itemId", itemId);
        map.put("from", fromAll ? 2 : 1);
        EventTracker.getInstance().trackAsyncWithParams("click_newitem_limitfresh_item",
                "newitem", map);
    }

    /**
     * 是否是活动的链接
     *
     * @param url
     * @return
     */
    public static boolean isActivityUrl(String url) {
        // Null or empty input returns false before any regex work.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // Pattern.matches must match the whole string, so the leading and trailing (.)* turn it
        // into a contains test. Any link holding one of the three alternatives anywhere, in host,
        // path or query, returns true. shareByUrlSuccess and shareByUrlTotal test this before the
        // path checks.
        return Pattern.matches(
                "(.)*(shop.example/act|m.shop.example/act|act.shop.example)(.)*",
                url);
    }

    /**
     * 曝光点击流程 userType登录类型 : 0：未登录 1：已登录
     */
    public static void showMypageQefPopup() {
        // userType comes from UserSession.isFlag() at call time. clickMypageQefPopup sends the
        // same key for the click, along with the popup name.
        Map<String, Object> map = new HashMap<>();
        map.put("userType", UserSession.isFlag() ? 1 : 0);
        EventTracker.getInstance().trackWithParams("show_mypage_qefpopup", "mypage", map);
    }

    /**
     * 查看订单列表
     */
    public static void viewOrderList(int type) {
        // Negative types end the method, while 0 and above are sent; showOrderListBuyAgain uses
        // the same guard.
        if (type < 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        EventTracker.getInstance().trackWithParams("view_orderlist", "orderlist", map);
    }

    /**
     * 查看拼货页面 url:链接
     */
    public static void viewMyPinOrder(String url) {
        // The url is sent unchanged, including null.
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        EventTracker.getInstance().trackWithParams("view_mypinorder", "mypinorder", map);
    }

    /**
     * 点击详情页推荐tab
     */

    public static void clickDetailRcmdTab(String name) {
        // Only the tab name is reported, through trackWithParams, while the recommended item
        // clicks on the same page use trackAsyncWithParams.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        EventTracker.getInstance().trackWithParams("click_detail_rcmd_tab", "detail", map);
    }

    /**
     * 点击新品首发全部 : sequen:商品位置 itemId:商品id fromAll:从哪里点击的   //true:综合页面 false:新品发布
     * type:类型
     */
    public static void clickNewItemNewAllItem(int sequen, long itemId, boolean fromAll,
                                              JSONObject extra, String from, String type) {
        // The String argument named from is stored under name, and type is sent here as a String,
        // not an int. The boolean fromAll alone decides the from key.
        Map<String, Object> map = new HashMap<>();
        map.put("sequen", sequen);
        map.put("itemId", itemId);
        map.put("from", fromAll ? 2 : 1);
        map.put("extra", extra);
        map.put("name", from);
        map.put("type", type);
        EventTracker.getInstance().trackAsyncWithParams("click_newitem_newall_item",
                "newitem", map);
    }

    /**
     * 是否是拼货页面的url
     *
     * @param url 页面链接
     * @return 链接 path 是否以 /pin 开头
     */
    public static boolean isPinUrl(String url) {
        // Uses the path prefix test, so only the path part of the link is compared with /pin.
        return isUrlPathPrefix(url, "/pin");
    }

    /**
     * 曝光点击流程
     */
    public static void showMypageSale(int sequen, String name, UserCenterBenefitVO saleVo) {
        // saleVo must be non-null. The event is sent only when the VO does not ask to skip it, and
        // the VO is marked after sending. clickMypageSale reports the click with the same name and
        // sequen keys.
        if (saleVo.shouldIgnoreShow()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("sequen", sequen);
        EventTracker.getInstance().trackWithParams("show_mypage_sale", "mypage", map);
        saleVo.markShowInvoked();
    }

    /**
     * 查看礼品卡搭配页面
     *
     * @param mainSkuId
     */

    public static void viewOrderPickGift(long mainSkuId) {
        // mainSkuId is reported under the key promId.
        Map<String, Object> map = new HashMap<>();
        map.put("promId", mainSkuId);
        EventTracker.getInstance().trackWithParams("view_orderpickgift",
                "orderpickgift", map);
    }

    /**
     * 查看新品首发 : from:从哪里点击的 1：综合页面/2新品发布
     */
    public static void viewNewItem(boolean fromAll) {
        // fromAll is used twice: as the from value (2 or 1) and as the first flag of
        // trackWithFlags.
        Map<String, Object> map = new HashMap<>();
        map.put("from", fromAll ? 2 : 1);
        EventTracker.getInstance().trackWithFlags("view_newitem",
                "newitem", map, fromAll, false);
    }

    /**
     * 领取优惠券 itemId:商品ID type:2 id:id来源
     */
    public static void clickDetailCouponWithId(long itemId, long id) {
        // This is the type 2 form of click_detail_coupon. couponId is sent as an empty string and
        // id as the decimal String of the long, for example 42 becomes "42".
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("couponId", "");
        map.put("type", 2);
        map.put("id", String.valueOf(id));
        EventTracker.getInstance().trackWithParams("click_detail_coupon", "detail", map);
    }

    /**
     * 点击新品首预告 : sequen:商品位置 itemId:商品id
     */

    public static void clickNewItemPreItem(int sequen, long itemId) {
        // Reported on page newitempre; viewNewItemPre records the page view with trackSimple.
        Map<String, Object> map = new HashMap<>();
        map.put("sequen", sequen);
        map.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_newitempre_item", "newitempre", map);
    }

    /**
     * 是否是超级会员url
     *
     * @param url 页面链接
     * @return 链接 path 是否以 /supermc 开头
     */
    public static boolean isSupermcUrl(String url) {
        // Like isPinUrl and isTopicUrl, this compares only the path part of the link.
        return isUrlPathPrefix(url, "/supermc");
    }

    /**
     * 查看订单结果 result:成功/失败 orderId:订单id
     */
    public static void viewOrderResult(boolean result, long orderId) {
        // result is sent as one of two fixed Chinese label strings rather than a boolean.
        Map<String, Object> map = new HashMap<>();
        map.put("result", result ? "成功" : "失败");
        map.put("orderId", orderId);
        EventTracker.getInstance().trackWithParams("view_orderresult", "orderresult", map);
    }

    /**
     * 查看购物车 from:从哪里进入购物车
     */
    public static void viewCart(int from) {
        // The first flag of trackWithFlags is true only when from equals 1. So from 1 gives true
        // and from 2 gives false, while from itself is always stored.
        Map<String, Object> map = new HashMap<>();
        map.put("from", from);
        EventTracker.getInstance().trackWithFlags("view_cart", "cart", map,
                from == 1, false);
    }

    /**
     * 点击新品首发商品 : sequen:商品位置 itemId:商品id fromAll:从哪里点击的   //true:综合页面 false:新品发布
     * extra:额外数据
     */
    public static void clickNewItemRecoItem(int sequen, long itemId, boolean fromAll, JSONObject extra) {
        // extra is stored as given. from again follows fromAll: true gives 2, false gives 1.
        Map<String, Object> map = new HashMap<>();
        map.put("sequen", sequen);
        map.put("itemId", itemId);
        map.put("from", fromAll ? 2 : 1);
        map.put("extra", extra);
        EventTracker.getInstance().trackAsyncWithParams("click_newitem_recolist_item",
                "newitem", map);
    }

    /**
     * 是否是主题url
     *
     * @param url 主题
     * @return 链接 path 是否以 /topic 开头
     */
    public static boolean isTopicUrl(String url) {
        // Topic detection uses only the path prefix, so a topic host with a different path does
        // not match.
        return isUrlPathPrefix(url, "/topic");
    }

    /**
     * 曝光任务中心
     */
    public static void showMypageTask(UserCenterSignInVO userCenterSignInVO) {
        // userCenterSignInVO must be non-null. It follows the same check, send, mark order as the
        // other mypage exposures, and the event carries no parameters.
        if (userCenterSignInVO.shouldIgnoreShow()) {
            return;
        }
        EventTracker.getInstance().trackSimple("show_mypage_task", "mypage");
        userCenterSignInVO.markShowInvoked();
    }

    /**
     * 查看选择支付方式
     */
    public static void viewPaySelect(long orderId) {
        // orderId of zero or below ends the method, so only positive ids reach payselect.
        if (orderId <= 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        EventTracker.getInstance().trackWithParams("view_payselect", "payselect", map);
    }

    /**
     * 查看限时购
     */
    public static void viewTimeLimit(String url) {
        // from is fixed at 2 and the first trackWithFlags flag is fixed at true, whatever the url.
        Map<String, Object> map = new HashMap<>();
        map.put("from", 2);
        map.put("url", url);
        EventTracker.getInstance().trackWithFlags("view_timelimit", "timelimit", map, true,
                false);
    }

    /**
     * 商品详情点击查看详情
     *
     * @param type 商品ID
     */
    public static void clickDetailSpec(long type, boolean inside) {
        // The first parameter, named type, is what is sent as itemId. inside true gives type 1 and
        // false gives 2; showDetailSpec uses the same 1/2 split.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", type);
        map.put("type", inside ? 1 : 2);
        EventTracker.getInstance().trackWithParams("click_detail_spec", "detail", map);
    }

    public static void trackOrderConfirmPoints(boolean userCashExchange, Object extra) {
        // Uses the EventBuilderFactory builder for page orderconfirm instead of EventTracker. type
        // is 2 when userCashExchange is true, else 1, and send takes the event name.
        // trackOrderConfirmPointsDone builds the same event name but finishes with sendNow and
        // carries only extra.
        EventBuilderFactory.newBuilder("orderconfirm")
                .put("type", userCashExchange ? 2 : 1)
                .put("extra", extra)
                .send("orderconfirm_points");
    }

    /**
     * 链接的 path 是否以 urlPath 开头，只比较链接的 path 部分
     *
     * @param realUrl 真实的链接
     * @param urlPath path 前缀
     * @return true为匹配上
     */
    public static boolean isUrlPathPrefix(String realUrl, String urlPath) {
        // Null or empty links are rejected before parsing.
        if (TextUtils.isEmpty(realUrl)) {
            return false;
        }
        // getPath returns only the path between host and query. For a link whose path is /pin/list
        // and whose query is ?from=/topic, the path is /pin/list, so a prefix inside the query
        // cannot match.
        String path = Uri.parse(realUrl).getPath();
        // A link with no path, such as a bare scheme and host, gives a null or empty path and
        // returns false.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.startsWith(urlPath);
    }

    public static void trackOrderConfirmPointsDone(Object extra) {
        // Shares the orderconfirm page and orderconfirm_points name with trackOrderConfirmPoints,
        // but ends with sendNow rather than send and puts no type field.
        EventBuilderFactory.newBuilder("orderconfirm")
                .put("extra", extra)
                .sendNow("orderconfirm_points");
    }


    /**
     * 曝光详情年货专区卡片
     */
    public static void showDetailYearBuy(String url) {
        // clickDetailYearBuy reports the click on the same card with the same url key, through
        // trackAsyncWithParams.
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        EventTracker.getInstance().trackWithParams("show_detail_yearbuy", "detail", map);
    }

    /**
     * 点击详情到立即购买 extra:扩展信息
     */

    public static void clickDetailToBuy(long itemId, long skuId, String label,
                                        @Nullable Integer inStock, AddCartABTVO addCartABTVO) {
        // A null inStock is reported as type 0. A null addCartABTVO leaves extra and scm in the
        // map with null values rather than omitting the keys.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("skuId", skuId);
        map.put("label", label);
        map.put("type", inStock == null ? 0 : inStock);
        map.put("extra", addCartABTVO == null ? null : addCartABTVO.extra);
        map.put("scm", addCartABTVO == null ? null : addCartABTVO.scm);
        EventTracker.getInstance().trackWithParams("click_detail_tobuy", "detail", map);
    }

    /**
     * 登录状态
     *
     * @param type     登录方式
     * @param result   登录结果
     * @param errorMsg error描述
     */
    public static void trackLogin(String type, String result, String errorMsg) {
        // type, result and errorMsg go in unchanged, and errorMsg is kept even when null.
        // trackCouponSmsResponse, in contrast, adds its errorMsg only when it is non-empty.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("result", result);
        map.put("errorMsg", errorMsg);
        EventTracker.getInstance().trackWithParams("login", "default", map);
    }

    /**
     * 曝光订单列表再次购买
     *
     * @param type 订单类型
     */
    public static void showOrderListBuyAgain(int type) {
        // Same rule as viewOrderList: negative types send nothing, and 0 is reported.
        if (type < 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        EventTracker.getInstance().trackWithParams("show_orderlist_buyagain", "orderlist",
                map);
    }

    /**
     * 查看人气宝贝详情
     *
     * @param id 品牌/品类ID
     */
    public static void viewPopular(String id) {
        // The id argument is stored under the key name.
        Map<String, Object> map = new HashMap<>();
        map.put("name", id);
        EventTracker.getInstance().trackWithParams("view_popular", "popular", map);
    }

    /**
     * 点击服务进度条联系客服
     *
     * @param type 售后状态
     * @param myId 自己的id
     */
    public static void clickAfterSaleProgressCs(int type, String myId) {
        // myId is sent under id, with the status under type, through trackAsyncWithParams.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("id", myId);
        EventTracker.getInstance().trackAsyncWithParams("click_aftersaleprogress_cs",
                "aftersaleprogress", map);
    }

    /**
     * 点击加入购物车 extra:扩展信息
     */

    public static void clickDetailToCart(long itemId, long skuId, String label,
                                         AddCartABTVO addCartABTVO, int type) {
        // Sends the same fields as trackAddDetailToCartSuccess, including the null extra and scm
        // when addCartABTVO is null; only the event name differs. clickDetailToBuy derives its
        // type from inStock instead of taking it directly.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("skuId", skuId);
        map.put("label", label);
        map.put("extra", addCartABTVO == null ? null : addCartABTVO.extra);
        map.put("scm", addCartABTVO == null ? null : addCartABTVO.scm);
        map.put("type", type);
        EventTracker.getInstance().trackWithParams("click_detail_tocart", "detail", map);
    }

    /**
     * 启动app
     */
    public static void openApp(String type) {
        // The launch type string goes under name on page default.
        Map<String, Object> map = new HashMap<>();
        map.put("name", type);
        EventTracker.getInstance().trackWithParams("open_app", "default", map);
    }

    /**
     * 曝光GiftCard搭配商品 : itemId:itemId sequen:商品位置
     */

    public static void showOrderPickGiftItem(long itemId, int sequen) {
        // The exposure of each gift-pairing item carries its position under sequen.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("sequen", sequen);
        EventTracker.getInstance().trackWithParams("show_orderpickgift_item",
                "orderpickgift", map);
    }

    /**
     * 点击售后进度条
     *
     * @param type 售后状态
     */
    public static void clickAfterSaleProgressDeli(int type) {
        // Only the after-sale status is sent; clickAfterSaleProgressCs adds the caller id under
        // id.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        EventTracker.getInstance().trackAsyncWithParams("click_aftersaleprogress_deli",
                "aftersaleprogress", map);
    }

    /**
     * 点击详情页上方的分享
     *
     * @param itemId 商品id
     */

    public static void clickDetailUpShare(long itemId) {
        // Only the item id is reported for the top share button; the share result itself is
        // recorded separately by shareDetailSuccess or shareDetailTotal.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_detail_up_share", "detail", map);
    }

    /**
     * 曝光好评弹窗
     */
    public static void showPraiseDialog() {
        // type is fixed at 2 for every call.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        EventTracker.getInstance().trackWithParams("show_praisedialog", "default", map);
    }

    /**
     * The red packet page type is passed through unchanged.
     */
    public static void viewRedPacket(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);

        EventTracker.getInstance().trackWithParams("view_redpacket", "redpacket", map);
    }

    /**
     * 点击聚合页的item : itemid :商品id
     *
     * @param filter 聚合页id
     */

    public static void clickAggregationItem(String filter, long itemId, Object extra) {
        // A null filter becomes the empty string, the same rule viewAggregation applies, so the id
        // key always holds a String.
        Map<String, Object> map = new HashMap<>();
        if (filter == null) {
            filter = "";
        }
        map.put("id", filter);
        map.put("itemId", itemId);
        map.put("extra", extra);
        EventTracker.getInstance().trackAsyncWithParams("click_aggregation_item",
                "aggregation", map);
    }

    /**
     * @param itemCount 可用的红包数量
     */
    public static void showRedPacketQefPopup(int itemCount) {
        // The count of usable red packets is stored under type, and userType comes from
        // UserSession.isFlag().
        Map<String, Object> map = new HashMap<>();
        map.put("type", itemCount);
        map.put("userType", UserSession.isFlag() ? 1 : 0);
        EventTracker.getInstance().trackWithParams("show_redpacket_qefpopup",
                "redpacket", map);
    }

    /**
     * 点击全部商品列表 : sequen:商品位置 itemId:商品id topCategoryId:分类ID
     * categoryName:分类名称
     */

    public static void clickAllItemListItem(int sequen, long itemId, long topCategoryId,
                                            String categoryName) {
        // topCategoryId is reported under secondCategoryId. A null or empty categoryName is
        // replaced with a fixed Chinese default label, the same default showAllItemListItem uses.
        Map<String, Object> map = new HashMap<>();
        map.put("sequen", sequen);
        map.put("itemId", itemId);
        map.put("secondCategoryId", topCategoryId);
        if (TextUtils.isEmpty(categoryName)) {
            categoryName = "全部商品";
        }
        map.put("name", categoryName);
        EventTracker.getInstance().trackAsyncWithParams("click_allitemlist_item",
                "allitemlist", map);
    }

    /**
     * 点击筛选条件确认
     *
     * @param morePropertyList 筛选内容
     */
    public static void clickFilterConfirm(List<CommonFilterParamVO> morePropertyList) {
        // The filter list object is stored under key as is. clickFilterOuter sends the same list
        // under its own event.
        Map<String, Object> map = new HashMap<>();
        map.put("key", morePropertyList);

        EventTracker.getInstance().trackWithParams("click_filter_comfrirm", "default", map);
    }

    /**
     * 私信详情上屏
     *
     * @param chatId 聊天记录id
     */

    public static void clickMsgSetOnRoof(long chatId) {
        // chatId is reported under itemId on page detail.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", chatId);
        EventTracker.getInstance().trackWithParams("msgset_detail_onroof", "detail", map);
    }

    /**
     * 曝光首页返回弹窗
     *
     * @param id
     * @param type
     * @param url
     */
    public static void showIndexReturnDialog(String id, int type, String url) {
        // The id string is passed through JsonUtil.parseJsonObject and that result is stored, as
        // in showActivityDialog. userType is read from UserSession at call time.
        Map<String, Object> map = new HashMap<>();
        map.put("userType", UserSession.isFlag() ? 1 : 0);
        map.put("id", JsonUtil.parseJsonObject(id));
        map.put("type", type);
        map.put("url", url);
        EventTracker.getInstance().trackWithParams("show_index_returndialog", "index", map);
    }

    /**
     * 查看售后进度 applyId:申请id type:售后类型
     *
     * @param applyId
     * @param type
     */
    public static void viewAfterSaleProgress(String applyId, int type) {
        // A null or empty applyId sends nothing.
        if (TextUtils.isEmpty(applyId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("applyId", applyId);
        map.put("type", type);
        EventTracker.getInstance().trackWithParams("view_aftersaleprogress",
                "aftersaleprogress", map);
    }

    /**
     * 点击CRM浮层弹窗
     */
    public static void clickCrmFloatDialog(String poid) {
        // The key name comes from StatsConstants.POID_KEY, shared with showCrmFloatDialog, so both
        // events use the same field for poid.
        Map<String, Object> map = new HashMap<>();
        map.put(StatsConstants.POID_KEY, poid);
        EventTracker.getInstance().trackWithParams("click_default_crm_floatdialog",
                "default", map);
    }

    /**
     * 点击立即付款 type 订单类型
     */

    public static void clickOrderConfirmToPay(boolean isFromCart,
                                              ComposedOrderModel composedOrderModel,
                                              int type, int giftPromId) {
        // from is 0 when the order came from the cart and 1 otherwise. backend is added only when
        // the model and its getSpmcInitVO() result are both non-null.
        Map<String, Object> map = new HashMap<>();
        map.put("from", isFromCart ? 0 : 1);
        if (composedOrderModel != null && composedOrderModel.getSpmcInitVO() != null) {
            map.put("backend", composedOrderModel.getSpmcInitVO().backend);
        }

        map.put("type", type);
        // giftPromId is stored as its decimal String, for example 0 becomes "0".
        map.put("id", String.valueOf(giftPromId));

        // skuId is added only when the model has a non-empty package list; otherwise the key is
        // absent.
        if (composedOrderModel != null
                && !CollectionUtils.isEmpty(composedOrderModel.getOrderPackageInfoList())) {
            StringBuilder skuIds = new StringBuilder();
            for (OrderInitPackageInfoVO pack : composedOrderModel.getOrderPackageInfoList()) {
                if (!CollectionUtils.isEmpty(pack.orderCartItemList)) {
                    // Only the first non-null item of each package is taken, because of the break.
                    // Packages [null, sku 5, sku 6], [] and [sku 9] give "5;9;": each sku is
                    // followed by a semicolon, and empty packages add nothing.
                    for (OrderCartItemVO itemVO : pack.orderCartItemList) {
                        if (itemVO != null) {
                            skuIds.append(itemVO.getSkuId());
                            skuIds.append(";");
                            break;
                        }
                    }
                }
            }
            map.put("skuId", skuIds.toString());
        }
        EventTracker.getInstance().trackWithParams("click_orderconfirm_topay",
                "orderconfirm", map);
    }

    /**
     * 点击商品详情快捷安装
     *
     * @param itemId 商品ID
     */

    public static void clickDetailPushPopInstall(long itemId) {
        // Only the item id is reported; no install result is included.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_detail_push_pop_install",
                "detail", map);
    }

    /**
     * 从H5唤醒APP
     *
     * @param url
     */
    public static void trackAppAwakeFromH5(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        // Builds a YXSEvent with the same name, page index, action special and the map, then gives
        // it to PagePathTracker.setPendingEvent. The same event is also sent at once through
        // EventTracker.
        YXSEvent event = new YXSEvent();
        event.setEventName("special_app_awake_from_h5");
        event.setPageName("index");
        event.setEventAction("special");
        event.setExtras(map);
        PagePathTracker.getInstance().setPendingEvent(event);

        EventTracker.getInstance().trackWithParams("special_app_awake_from_h5", "index", map);
    }

    /**
     * 查看退货申请
     *
     * @param packageId
     */
    public static void viewReturnApply(String packageId) {
        // Numeric text is stored as a Long, so "123" becomes 123. Text that Long.valueOf rejects,
        // such as "abc" or null, is stored as the original String (null in that case).
        // viewExchangeApply uses the same fallback.
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("packageId", Long.valueOf(packageId));
        } catch (Exception ex) {
            map.put("packageId", packageId);
        }

        EventTracker.getInstance().trackWithParams("view_returnapply", "returnapply", map);
    }

    /**
     * 点击筛选区域外
     *
     * @param morePropertyList
     */

    public static void clickFilterOuter(List<CommonFilterParamVO> morePropertyList) {
        // Uses the same key and list type as clickFilterConfirm; only the event name differs.
        Map<String, Object> map = new HashMap<>();
        map.put("key", morePropertyList);
        EventTracker.getInstance().trackWithParams("click_filter_outer", "default", map);
    }

    /**
     * 点击订单详情添加发票
     *
     * @param orderId
     */

    public static void clickOrderDetailAddInvoice(long orderId) {
        // orderId is sent through trackAsyncWithParams without any range check.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        EventTracker.getInstance().trackAsyncWithParams("click_orderdetail_addinvoice",
                "orderdetail", map);
    }

    /**
     * 发送分享事件
     */
    public static void sendShareEvent(int type, String pageType, String channelName, long itemId, long tagId,
                                      String url, boolean useDirectSend) {
        // Every share helper in this class ends here. A null or empty channelName drops the event,
        // which is why shareWithShareUtil records nothing when ShareUtil returns an empty name.
        if (TextUtils.isEmpty(channelName)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("from", channelName);
        map.put("url", url);
        map.put("itemId", itemId);
        map.put("tagId", tagId);
        // useDirectSend alone chooses the event name: true gives share_success and false gives
        // share_total. The pageType argument becomes the page, so callers passing "" send an empty
        // page name.
        String event = "share_total";
        if (useDirectSend) {
            event = "share_success";
        }
        EventTracker.getInstance().trackWithParams(event, pageType, map);
    }

    /**
     * 特殊埋点 商品详情立即购买
     *
     * @param goodsId       商品id
     * @param addCartABTVO 商品附加信息
     */

    public static void trackSpecialDetailCartBuy(long goodsId, @NonNull AddCartABTVO addCartABTVO) {
        // addCartABTVO is marked @NonNull and is dereferenced without a check, unlike
        // clickDetailToBuy, which accepts null.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", goodsId);
        map.put("extra", addCartABTVO.extra);
        map.put("scm", addCartABTVO.scm);
        EventTracker.getInstance().trackWithParams("special_detail_cartbuy", "detail", map);
    }

    /**
     * 查看搜索关键词页 type 搜索关键词类型
     */
    public static void viewSearchKeyword(int type) {
        // The first trackWithFlags flag is fixed at true and the second at false.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        EventTracker.getInstance().trackWithFlags("view_searchkw", "searchkw", map,
                true, false);
    }

    /**
     * 点击已购/常购的item
     *
     * @param itemId
     */

    public static void clickOrderDetailBoughtItem(long itemId) {
        // Clicks on bought items are keyed by itemId on page orderdetail.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_orderdetail_bought_item", "orderdetail", map);
    }

    /**
     * 分享成功 专题 channel: 分享渠道
     */
    public static void shareActivitySuccess(String channel, String url) {
        // Activity shares use type 8 on page activity. shareByUrlSuccess routes here when
        // isActivityUrl matches.
        sendShareEvent(8, "activity", channel, 0, 0, url,
                true);
    }

    /**
     * 点击购物车下单
     *
     * @param directSend 上报方式
     */

    public static void clickCartOrder(boolean directSend) {
        // The map is always empty. directSend is passed as the second trackWithFlags flag, and the
        // first is fixed at false.
        Map<String, Object> map = new HashMap<>();
        EventTracker.getInstance().trackWithFlags("click_cart_order", "cart", map, false,
                directSend);
    }

    /**
     * 点击找同款商品条目 mainItemId:主商品id itemId:推荐商品id
     *
     * @param mainItemId
     * @param itemId     相似商品id
     */

    public static void clickFindSimilarItem(long mainItemId, long itemId) {
        // Both the similar item and the main item are sent, under itemId and mainItemId.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("mainItemId", mainItemId);
        EventTracker.getInstance().trackAsyncWithParams("click_findsimilar_similar_item",
                "findsimilar", map);
    }

    /**
     * 点击订单详情人工客服
     */

    public static void clickOrderDetailCs(long orderId) {
        // orderId goes through trackAsyncWithParams; clickDetailCs is the detail-page counterpart
        // keyed by itemId.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        EventTracker.getInstance().trackAsyncWithParams("click_orderdetail_cs", "orderdetail", map);
    }

    /**
     * 总分享 专题 channel: 分享渠道
     */
    public static void shareActivityTotal(String channel, String url) {
        // Same type 8 and page activity as shareActivitySuccess. false selects share_total, and
        // shareByUrlTotal routes here for activity links.
        sendShareEvent(8, "activity", channel, 0, 0, url,
                false);
    }

    /**
     * 点击加入购物车按钮
     *
     * @param rangeId 购物车凑单ID
     * @param itemId  商品ID
     * @param skuId   活动ID
     */
    public static void clickCartPickFreeshipAddToCart(long rangeId, long itemId, long skuId) {
        // The third argument, named skuId, is reported under promId, next to rangeId and itemId.
        Map<String, Object> map = new HashMap<>();
        map.put("rangeId", rangeId);
        map.put("itemId", itemId);
        map.put("promId", skuId);
        EventTracker.getInstance().trackWithParams("click_cartpickfreeship_addtocart",
                "cartpickfreeship", map);
    }

    /**
     * 点击推荐商品的top item itemId:top商品id
     *
     * @param itemId 相似商品id
     */

    public static void clickFindSimilarTopItem(long itemId) {
        // The top item of the similar-goods page is reported by itemId alone.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_findsimilar_top_item", "findsimilar", map);
    }


    /** The "old brings new" image on the pay result page. */
    public static void clickOldWithNew(Integer type) {
        // type is an Integer, so a null argument is stored as a null value.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        EventTracker.getInstance().trackAsyncWithParams("click_orderresult_oldwithnew", "orderresult", map);
    }

    /**
     * 点击邀请好友
     *
     * @param inviteType 邀请类型
     */
    public static void clickOrderResultInvite(int inviteType) {
        // The invite type is sent under type through trackAsyncWithParams.
        Map<String, Object> map = new HashMap<>();
        map.put("type", inviteType);
        EventTracker.getInstance().trackAsyncWithParams("click_orderresult_invite", "orderresult", map);
    }

    /**
     * 分享成功 送朋友 channel: 分享渠道
     */
    public static void shareLookCollectionSuccess(String url, String channel) {
        // Parameters arrive as url then channel, the reverse of shareActivitySuccess, and are
        // reordered into sendShareEvent. The share type is 14 on page lookcollection.
        sendShareEvent(14, "lookcollection", channel, 0, 0,
                url, true);
    }

    /**
     * Same keys as showCommentsTag; this one reports the click.
     */
    public static void clickCommentsTag(String name, long itemId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("itemId", itemId);
        map.put("type", type);
        EventTracker.getInstance().trackWithParams("click_comments_tag", "comments", map);
    }

    /**
     * 点击查看订单
     *
     * @param orderId mainOrderId
     */

    public static void clickOrderResultLook(long orderId) {
        // The orderId argument is sent unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        EventTracker.getInstance().trackAsyncWithParams("click_orderresult_look", "orderresult", map);
    }

    /**
     * 总分享 送朋友 channel: 分享渠道
     */
    public static void shareLookCollectionTotal(String url, String channel) {
        // Same type 14 and page lookcollection as shareLookCollectionSuccess, with false selecting
        // share_total.
        sendShareEvent(14, "lookcollection", channel, 0, 0,
                url, false);
    }

    /**
     * 查看设置页
     */
    public static void viewSettings() {
        // Two events are recorded for one page view: view_settings first, then show_settings_qhzh.
        EventTracker.getInstance().trackSimple("view_settings", "settings");
        EventTracker.getInstance().trackSimple("show_settings_qhzh", "settings");
    }

    /**
     * 点击加入购物车按钮
     *
     * @param rangeId 购物车换购ID
     * @param itemId  商品ID
     */
    public static void clickCartPickPromAddToCart(long rangeId, long itemId) {
        // rangeId is reported under promId; clickCartPickFreeshipAddToCart sends its own rangeId
        // under rangeId.
        Map<String, Object> map = new HashMap<>();
        map.put("promId", rangeId);
        map.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_cartpickprom_addtocart",
                "cartpickprom", map);
    }

    /**
     * 点击推荐商品
     *
     * @param itemId itemId
     * @param from   来源页面
     * @param extra  预留
     */
    public static void clickDefaultRanking(long itemId, int from, Object extra) {
        // from is an int page code here, and extra is stored as given.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("from", from);
        map.put("extra", extra);
        EventTracker.getInstance().trackAsyncWithParams("click_default_ranking", "default", map);
    }

    /**
     * 点击当前订单 type 订单类型
     */

    public static void clickOrderResultOrder(long id, int type) {
        // The order type argument is stored under status, and id under orderId.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", id);
        map.put("status", type);
        EventTracker.getInstance().trackAsyncWithParams("click_orderresult_order", "orderresult", map);
    }

    /**
     * 商品详情分享成功
     *
     * @param goodsId goodsId
     * @param channel 分享渠道
     * @param url
     */

    public static void shareDetailSuccess(long goodsId, String channel, String url) {
        // Detail shares put goodsId in the itemId slot and 0 in tagId, with type 2 on page detail.
        sendShareEvent(2, "detail", channel, goodsId, 0,
                url, true);
    }

    /**
     * 曝光活动搭配页面商品
     *
     * @param promId 活动ID
     */
    public static void showCartPickPromGift(long promId) {
        // A promId of zero or below sends nothing; otherwise it is reported under id.
        if (promId <= 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", promId);
        EventTracker.getInstance().trackWithParams("show_cartpickprom_pickgift",
                "cartpickprom", map);
    }

    /**
     * 点击右上分享，帮助等按钮
     *
     * @param name 按钮名称
     * @param type 跳转链接
     */

    public static void clickTopRightButton(String name, String type) {
        // Both strings must be non-empty or nothing is sent. name goes under label and the
        // argument named type under url.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(type)) {
            return;
        }
        Map<String, Object> map = new HashMap<>(2);
        map.put("label", name);
        map.put("url", type);
        EventTracker.getInstance().trackAsyncWithParams("click_default_toprightbutton", "default", map);
    }

    /**
     * 点击再次支付
     */

    public static void clickOrderResultPayAgain(long mainOrderId) {
        // mainOrderId is reported under orderId.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", mainOrderId);
        EventTracker.getInstance().trackAsyncWithParams("click_orderresult_payagain", "orderresult", map);
    }

    /**
     * 商品详情分享总分享
     *
     * @param goodsId goodsId
     * @param channel 分享渠道
     * @param url
     */

    public static void shareDetailTotal(long goodsId, String channel, String url) {
        // Same type 2, page detail and goodsId placement as shareDetailSuccess; false selects
        // share_total.
        sendShareEvent(2, "detail", channel, goodsId, 0, url,
                false);
    }

    /**
     * 查看聚合页
     */
    public static void viewAggregation(String filter) {
        // A null filter is replaced with the empty string, as in clickAggregationItem.
        Map<String, Object> map = new HashMap<>();
        if (filter == null) {
            filter = "";
        }
        map.put("id", filter);
        EventTracker.getInstance().trackWithParams("view_aggregation", "aggregation", map);
    }

    /**
     * 凑单页加入购物车成功
     *
     * @param cartItemId sku id
     */
    public static void trackAddCartPickFreeshipSuccess(long cartItemId) {
        // The cartItemId argument is reported under skuId.
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", cartItemId);
        EventTracker.getInstance().trackWithParams("add_cartpickfreeship_tocart_success",
                "cartpickfreeship", map);
    }

    /**
     * 点击凑单活动
     */

    public static void clickCartPickPromPick(String label) {
        // The promotion label is sent unchanged under label.
        Map<String, Object> map = new HashMap<>();
        map.put("label", label);
        EventTracker.getInstance().trackWithParams("click_cartpickprom_pickprom",
                "cartpickprom", map);
    }


    /**
     * 点击搜索按钮
     *
     * @param type 搜索类型
     */
    public static void clickDefaultSearch(long type) {
        // The long argument named type is stored under id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", type);
        EventTracker.getInstance().trackAsyncWithParams("click_default_search", "default", map);
    }

    /**
     * 点击支付按钮
     */
    public static void clickPaySelectGo(String sku, long orderId) {
        // The payment type string named sku is stored under paytype; clickPaySelectType uses the
        // same keys.
        Map<String, Object> map = new HashMap<>();
        map.put("paytype", sku);
        map.put("orderId", orderId);

        EventTracker.getInstance().trackWithParams("click_payselect_go", "payselect", map);
    }

    /**
     * 分享 活动中心等
     */
    public static void shareDefault(String channelName, String url, boolean directUpload) {
        // Default shares use type 15 on page default, and directUpload picks share_success or
        // share_total. shareByUrlSuccess and shareByUrlTotal route /pin links here.
        sendShareEvent(15, "default", channelName, 0, 0, url, directUpload);
    }

    /**
     * 曝光换购商品列表
     *
     * @param id 商品ID
     */
    public static void showCartPickPromAddBuy(long id) {
        // The id is reported under id with no range check, unlike showCartPickPromGift.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        EventTracker.getInstance().trackWithParams("show_cartpickprom_addbuy",
                "cartpickprom", map);
    }

    /**
     * 查看专题列表 name:列表名称
     */
    public static void viewTopicList(String name) {
        // The list name is sent unchanged under name.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        EventTracker.getInstance().trackWithParams("view_topiclist", "topiclist", map);
    }

    /**
     * 换购页加入购物车成功
     *
     * @param skuId   sku id
     * @param promoId 活动id
     */
    public static void trackAddCartPickPromSuccess(long skuId, long promoId) {
        // Success after adding to cart from the promotion pick page carries both skuId and promId.
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("promId", promoId);
        EventTracker.getInstance().trackWithParams("add_cartpickprom_tocart_success",
                "cartpickprom", map);
    }


    /**
     * 点击item进入活动页面
     */

    public static void clickCartPickPromItem(long skuId, int sequen, long promoId) {
        // The skuId argument is reported under itemId, with sequen and promId.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", skuId);
        map.put("sequen", sequen);
        map.put("promId", promoId);
        EventTracker
                .getInstance().trackAsyncWithParams("click_cartpickprom_item", "cartpickprom", map);
    }

    /**
     * 点击猜你喜欢tab
     *
     * @param flag 是否登录
     */
    public static void clickIndexGuessLikeTab(boolean flag, int sequen) {
        // Builds the same map as showIndexGuessLikeTab, with sequen stored under type, but sends
        // the click event.
        Map<String, Object> map = new HashMap<>();
        map.put("userType", flag ? 1 : 0);
        map.put("type", sequen);
        EventTracker.getInstance().trackWithParams("click_index_guessliketab", "index", map);
    }

    /**
     * 点击支付类型
     */
    public static void clickPaySelectType(String sku, long orderId) {
        // Same keys as clickPaySelectGo, under the payment type event.
        Map<String, Object> map = new HashMap<>();
        map.put("paytype", sku);
        map.put("orderId", orderId);

        EventTracker.getInstance().trackWithParams("click_payselect_paytype", "payselect", map);
    }

    /**
     * 通过 ShareUtil 取渠道名的分享
     */
    public static void shareWithShareUtil(String channelName, int typeId, boolean isSuccess) {
        // The channel string is replaced by ShareUtil.getShareTypeName(channelName, typeId) before
        // the empty check in sendShareEvent runs. Type 9 is sent with an empty page and a null
        // url.
        sendShareEvent(9, "", ShareUtil.getShareTypeName(channelName, typeId),
                0, 0, null, isSuccess);
    }

    /**
     * 查看购物车凑单活动
     */
    public static void viewCartPickFreeship(long itemId, long categoryId, String channel) {
        // itemId is reported under promId, categoryId under rangeId, and channel under name.
        Map<String, Object> map = new HashMap<>();
        map.put("promId", itemId);
        map.put("name", channel);
        map.put("rangeId", categoryId);
        EventTracker.getInstance().trackWithParams("view_cartpickfreeship",
                "cartpickfreeship", map);
    }

    /**
     * 查看发送验证码页
     */
    public static void viewVerifyPage() {
        // The page name passed is the same string as the event name.
        EventTracker.getInstance().trackSimple("view_verifypage", "view_verifypage");
    }

    /**
     * 点击提交按钮 来自于 Invoice页
     */
    public static void clickOrderConfirmFeedback(boolean isMeOrJa) {
        // isMeOrJa true gives type 2 and false gives 1.
        Map<String, Object> map = new HashMap<>();
        map.put("type", isMeOrJa ? 2 : 1);
        EventTracker.getInstance().trackWithParams("click_orderconfirm_feedbackchecked",
                "orderconfirm", map);
    }

    /**
     * 点击分类frame - banner item信息 来自于分类页
     */
    public static void clickCateLev1Banner(int sequen, String bannerUrl, long categoryId,
                                           JSONObject extra) {
        // A null extra is replaced with the empty string rather than an empty JSONObject. An empty
        // bannerUrl goes through trackWithParams, and any other url through trackAsyncWithParams.
        Map<String, Object> map = new HashMap();
        map.put("sequen", sequen);
        map.put("url", bannerUrl);
        map.put("categoryId", categoryId);
        map.put("extra", extra == null ? "" : extra);
        if (TextUtils.isEmpty(bannerUrl)) {
            EventTracker.getInstance().trackWithParams("click_catelev1_banner", "catelev1", map);
        } else {
            EventTracker.getInstance().trackAsyncWithParams("click_catelev1_banner",
                    "catelev1", map);
        }
    }

    /**
     * 点击首页签到
     *
     * @param directUpload 是否异步上报
     */
    public static void clickIndexCheckIn(boolean directUpload) {
        // directUpload picks trackSimpleAsync over trackSimple; the event and page are the same
        // either way.
        if (directUpload) {
            EventTracker.getInstance().trackSimpleAsync("click_index_checkin", "index");
        } else {
            EventTracker.getInstance().trackSimple("click_index_checkin", "index");
        }
    }

    /**
     * 分享 超级会员
     */
    public static void sharePlusMember(String channelName, String url, boolean isSuccess) {
        // Super member shares use type 10 on page plusmember, with isSuccess picking the event.
        // shareByUrlSuccess and shareByUrlTotal route supermc links here.
        sendShareEvent(10, "plusmember", channelName, 0, 0, url, isSuccess);
    }

    /**
     * 查看活动详情页面 promId:活动ID
     */
    public static void viewCartPickProm(long itemId) {
        // The itemId argument is reported under promId.
        Map<String, Object> map = new HashMap<>();
        map.put("promId", itemId);
        EventTracker.getInstance().trackWithParams("view_cartpickprom", "cartpickprom", map);
    }

    /**
     * 是否检查过
     */
    public static void checkOrderConfirmInvoice() {
        // Recorded with trackSimple on page orderconfirm, with no parameters.
        EventTracker.getInstance().trackSimple("check_orderconfirm_invoice_check",
                "orderconfirm");
    }

    /**
     * 点击分类入口 : sequen:位置 categoryId:分类id bizId:子分类id
     *
     * @param categoryId 分类id
     * @param bizId      子分类id
     * @param name       名称
     * @param sequen     类别位置
     * @param extra      额外信息
     */

    public static void clickCateLev1Entrance(long categoryId, long bizId, String name,
                                             int sequen, JSONObject extra) {
        // A sequen of zero or below sends nothing. A null extra becomes a new empty JSONObject,
        // unlike clickCateLev1Banner, which uses an empty string.
        if (sequen <= 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("secondCategoryId", bizId);
        map.put("name", name);
        map.put("sequen", sequen);
        map.put("extra", extra == null ? new JSONObject() : extra);
        EventTracker.getInstance().trackAsyncWithParams("click_catelev1_entrace",
                "catelev1", map);
    }

    /**
     * 点击首页 更多品牌
     */
    public static void clickIndexManuMore(boolean isLogin) {
        // userType comes from the isLogin argument, not from UserSession.
        Map<String, Object> map = new HashMap<>();
        map.put("userType", isLogin ? 1 : 0);
        EventTracker.getInstance().trackAsyncWithParams("click_index_manu_more", "index", map);
    }

    /**
     * 人气宝贝item跳转详情
     *
     * @param name
     * @param sequen
     * @param itemId
     * @param extra  预留字段
     */
    public static void clickPopularItem(String name, int sequen, long itemId, JSONObject extra) {
        // name, sequen, itemId and extra are all stored as given, including null values.
        Map<String, Object> map = new HashMap<>();
        map.put("sequen", sequen);
        map.put("itemId", itemId);
        map.put("name", name);
        map.put("extra", extra);
        EventTracker.getInstance().trackAsyncWithParams("click_popular_item", "popular", map);
    }

    public static void shareByUrlSuccess(String url, String shareUrl, String channelName) {
        // Branch order decides the share type when a link fits more than one rule: activity wins
        // over topic, and topic wins over supermc. A /pin link is recorded as type 15 on page
        // default, and any other unmatched link as type 11 with an empty page type.
        if (isActivityUrl(url)) {
            shareActivitySuccess(channelName, shareUrl);
        } else if (isTopicUrl(url)) {
            shareTopicDetailSuccess(channelName, shareUrl);
        } else if (isSupermcUrl(url)) {
            sharePlusMember(channelName, shareUrl, true);
        } else if (isPinUrl(url)) {
            shareDefault(channelName, shareUrl, true);
        } else {
            sendShareEvent(11, "", channelName, 0, 0, shareUrl, true);
        }
    }

    /**
     * 查看一级分类页面
     */
    public static void viewCateLev1Ld(long categoryId) {
        // Only the category id is reported for this page view.
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        EventTracker.getInstance().trackWithParams("view_catelev1ld", "catelev1ld", map);
    }

    /**
     * 点击优惠券去使用 : couponId:优惠券ID url:链接
     */

    public static void clickCouponGouse(long couponId, String extra) {
        // The String argument named extra is stored under url.
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        map.put("url", extra);
        EventTracker.getInstance().trackAsyncWithParams("click_coupon_gouse", "coupon", map);
    }

    public static void dispatchCateLev1Click(int tabType, long categoryId) {
        // Tab type 6 or 7 reports the new-items tab, 1 the integrated tab, and 2 or 3 the price
        // sort. Any other tab type, for example 4, records nothing.
        switch (tabType) {
            case 6:
            case 7:
                clickCateLev1New(categoryId);
                break;
            case 1:
                clickCateLev1Integrated(categoryId);
                break;
            case 2:
            case 3:
                clickCateLev1PriceSort(categoryId);
                break;
        }
    }

    /**
     * 点击首页新品查看更多
     */
    public static void clickIndexNewItemMore(boolean flag) {
        // userType comes from the flag argument.
        Map<String, Object> map = new HashMap<>();
        map.put("userType", flag ? 1 : 0);
        EventTracker.getInstance().trackAsyncWithParams("click_index_newitem_more", "index", map);
    }

    public static void shareByUrlTotal(String url, String shareUrl, String channelName) {
        // This follows the same order as shareByUrlSuccess, with the /pin branch that reports
        // type 15 on page default before the type 11 fallback. Every branch passes false, so this
        // method only ever produces share_total.
        if (isActivityUrl(url)) {
            shareActivityTotal(channelName, shareUrl);
        } else if (isTopicUrl(url)) {
            shareTopicDetailTotal(channelName, shareUrl);
        } else if (isSupermcUrl(url)) {
            sharePlusMember(channelName, shareUrl, false);
        } else if (isPinUrl(url)) {
            shareDefault(channelName, shareUrl, false);
        } else {
            sendShareEvent(11, "", channelName, 0, 0, shareUrl, false);
        }
    }

    /**
     * 查看分类页面 sequen:tab的位置 categoryId:分类ID name:名称
     */

    public static void viewCateList(CategoryL1SimpleVO categoryL1SimpleVO, int sequen,
                                    boolean fromBack) {
        // A null category sends nothing. Otherwise its id and name are reported with sequen, and
        // fromBack is the first trackWithFlags flag.
        if (categoryL1SimpleVO != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("sequen", sequen);
            map.put("categoryId", categoryL1SimpleVO.id);
            map.put("name", categoryL1SimpleVO.name);
            EventTracker.getInstance().trackWithFlags("view_catelist", "catelist", map,
                    fromBack, false);
        }
    }

    /**
     * 点击优惠券猜你喜欢item : itemId:商品id rcmdVer:行数 sequen:位置
     */

    public static void clickCouponGuessLikeItem(int sequen, long itemId, String rcmdVer) {
        // A null rcmdVer is turned into the empty string before sending.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("sequen", sequen);
        map.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);
        EventTracker.getInstance().trackAsyncWithParams("click_coupon_guesslike_item", "coupon", map);
    }

    /**
     * 点击分类页综合tab categoryId:分类ID
     */

    public static void clickCateLev1Integrated(long categoryId) {
        // Reached from dispatchCateLev1Click for tab type 1.
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        EventTracker.getInstance().trackWithParams("click_catelev1_integrated", "catelev1", map);
    }

    /**
     * 点击首页 人气宝贝更多
     */
    public static void clickIndexPopularMore(boolean isLogin) {
        // userType comes from the isLogin argument.
        Map<String, Object> map = new HashMap<>();
        map.put("userType", isLogin ? 1 : 0);
        EventTracker.getInstance().trackAsyncWithParams("click_index_popular_more", "index", map);
    }

    /**
     * 弹窗曝光
     *
     * @param id
     * @param type
     * @param url
     * @param extra
     */
    public static void showActivityDialog(String id, int type, String url, JSONObject extra) {
        // The id string goes through JsonUtil.parseJsonObject, as in showIndexReturnDialog, and
        // the url and extra are stored as given.
        Map<String, Object> map = new HashMap<>();
        map.put("id", JsonUtil.parseJsonObject(id));
        map.put("type", type);
        map.put("url", url);
        map.put("extra", extra);
        EventTracker.getInstance().trackWithParams("show_activitydialog", "default", map);
    }

    /**
     * 点击购物车Frame商品 : itemId:商品id sequen:点击商品的位置 name:所在frame名称 rcmdVer:行数
     */

    public static void clickCartPickFreeshipItem(long itemId, int sequen, String name,
                                                 String rcmdVer) {
        // A null rcmdVer becomes the empty string, as in the other recommendation item events.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("itemId", itemId);
        map.put("sequen", sequen);
        map.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);

        EventTracker.getInstance().trackAsyncWithParams("click_cartpickfreeship_item", "cartpickfreeship", map);
    }

    /**
     * 点击一级分类页item : categoryId:分类ID secondCategorySequen:第二级位置 itemId:item ID
     * sequen:第三级位置
     */

    public static void clickCateLev1Item(long categoryId, int secondCategorySequen, long itemId,
                                         int sequen, JSONObject extra) {
        // Both positions are reported: secondCategorySequen for the second level and sequen for
        // the item.
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("secondCategorySequen", secondCategorySequen);
        map.put("itemId", itemId);
        map.put("sequen", sequen);
        map.put("extra", extra);
        EventTracker.getInstance().trackAsyncWithParams("click_catelev1_item",
                "catelev1", map);
    }

    /**
     * 曝光全部商品列表 : sequen:商品位置 itemId:商品id subCategoryId:二级分类ID categoryName:分类名称
     */

    public static void showAllItemListItem(int sequen, long itemId, long subCategoryId,
                                           String categoryName) {
        // subCategoryId is reported under secondCategoryId. A null or empty categoryName gets the
        // same fixed default label as clickAllItemListItem.
        Map<String, Object> map = new HashMap<>();
        map.put("sequen", sequen);
        map.put("itemId", itemId);
        map.put("secondCategoryId", subCategoryId);
        if (TextUtils.isEmpty(categoryName)) {
            categoryName = "全部商品";
        }
        map.put("name", categoryName);
        EventTracker.getInstance().trackWithParams("show_allitemlist_item",
                "allitemlist", map);
    }

    /**
     * 点击分类页新品tab categoryId:分类ID
     */

    public static void clickCateLev1New(long categoryId) {
        // Reached from dispatchCateLev1Click for tab types 6 and 7.
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        EventTracker.getInstance().trackWithParams("click_catelev1_new", "catelev1", map);
    }


    /**
     * 点击红包相关功能气泡，type:样式类型
     */
    public static void clickRedPacketQefPopup(int type) {
        // The style type goes under type and userType comes from UserSession.isFlag();
        // showRedPacketQefPopup sends the exposure.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("userType", UserSession.isFlag() ? 1 : 0);
        EventTracker.getInstance().trackAsyncWithParams("click_redpacket_qefpopup",
                "redpacket", map);
    }

    /**
     * Uses the same StatsConstants.POID_KEY field as clickCrmFloatDialog, plus extra.
     */
    public static void showCrmFloatDialog(String poid, JSONObject extra) {
        Map<String, Object> map = new HashMap<>();
        map.put(StatsConstants.POID_KEY, poid);
        map.put("extra", extra);
        EventTracker.getInstance().trackWithParams("show_default_crm_floatdialog", "default",
                map);
    }

    /**
     * 查看选择退货方式 packageId: 包裹id orderId: 订单主id applyId: 退货申请单id
     *
     * @param packageId
     * @param orderId
     * @param applyId
     */

    public static void viewChooseSendBackWay(long packageId, String orderId, String applyId) {
        // packageId is added only when positive. orderId and applyId are added together only when
        // both are non-empty. For example packageId 0 with both strings set yields just orderId
        // and applyId, and the event is sent even when the map stays empty.
        Map<String, Object> map = new HashMap<>();
        if (packageId > 0) {
            map.put("packageId", packageId);
        }

        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(applyId)) {
            map.put("orderId", orderId);
            map.put("applyId", applyId);
        }
        EventTracker.getInstance().trackWithParams("view_choosesendbackway",
                "choosesendbackway", map);
    }

    /**
     * 点击详情页的评价
     */

    public static void clickDetailComments(long itemId, int hasComment) {
        // hasComment is stored under from, next to itemId.
        Map<String, Object> map = new HashMap<>();
        map.put("from", hasComment);
        map.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_detail_comments", "detail", map);
    }

    /**
     * 点击分类页价格排序tab categoryId:分类ID
     */

    public static void clickCateLev1PriceSort(long categoryId) {
        // Reached from dispatchCateLev1Click for tab types 2 and 3.
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        EventTracker.getInstance().trackWithParams("click_catelev1_pricesort", "catelev1",
                map);
    }

    /**
     * 保存二维码
     */
    public static void shareQrCode() {
        // The channel is the fixed string QR_CODE, so the empty check in sendShareEvent never
        // drops it. url is an empty string, not null, and false gives share_total.
        sendShareEvent(4, "default", "QR_CODE", 0, 0,
                "", false);
    }

    /**
     * 限时券 : name:名称 couponId:优惠券ID
     */

    public static void showCartCouponPanel(String name, long couponId) {
        // The coupon panel exposure goes through trackAsyncWithParams.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("couponId", couponId);
        EventTracker.getInstance().trackAsyncWithParams("show_cart_couponpanel", "cart", map);
    }

    /**
     * 点击二级分类页吸顶banner : categoryId:分类ID sequen:位置 extra:额外字段 url:广告链接
     */

    public static void clickCateLev1LdBanner(long categoryId, int sequen, String url, JSONObject extra) {
        // A null extra is stored as the empty string.
        Map map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("sequen", sequen);
        map.put("url", url);
        map.put("extra", extra == null ? "" : extra);
        EventTracker.getInstance().trackAsyncWithParams("click_catelev1ld_banner",
                "catelev1ld", map);
    }

    /**
     * 点击商品标签列表item itemId:商品id sequen:位置
     */

    public static void clickItemLabelListItem(long itemId, int sequence) {
        // The sequence argument is stored under sequen.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("sequen", sequence);
        EventTracker.getInstance().trackAsyncWithParams("click_itemlabellist_item", "itemlabellist", map);
    }

    /**
     * 点击足迹中的寻找相似 itemId:主商品ID
     */

    public static void clickFootprintFindSimilar(long itemId) {
        // Only the main item id is reported.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_footprint_findsimilar", "footprint", map);
    }

    /**
     * 分类页吸顶item categoryId:主分类id secondCategorySequen:一级分类位置 itemId:商品id
     * sequen:二级分类位置
     */

    public static void clickCateLev1LdItem(long categoryId, int secondCategorySequen,
                                           long itemId, int sequen) {
        // Same key layout as clickCateLev1Item without extra, on page catelev1ld.
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("secondCategorySequen", secondCategorySequen);
        map.put("itemId", itemId);
        map.put("sequen", sequen);
        EventTracker.getInstance().trackAsyncWithParams("click_catelev1ld_item", "catelev1ld", map);
    }

    /**
     * 点击首页TAB :sequen:位置 , userType:用户类型 1已登录 0未登录 , name:名称
     */

    public static void clickMainPageTab(int sequen, boolean isLogin, String name) {
        // userType comes from the isLogin argument.
        Map<String, Object> map = new HashMap<>();
        map.put("sequen", sequen);
        map.put("userType", isLogin ? 1 : 0);
        map.put("name", name);

        EventTracker.getInstance().trackWithParams("click_mainpagetab", "default", map);
    }

    /**
     * 点击拆开红包 id:红包ID
     */
    public static void clickRedPacketUse(String code) {
        // The red packet code string is stored under id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", code);
        EventTracker.getInstance().trackWithParams("click_redpacket_use", "redpacket", map);
    }

    /**
     * 曝光购物车凑单框商品 name:所在Frame名称 itemId:商品id sequen:位置
     */

    public static void showCartPickFreeshipItem(long itemId, int sequen, String name) {
        // name holds the frame name. Unlike clickCartPickFreeshipItem, no rcmdVer is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("sequen", sequen);
        map.put("name", name);
        EventTracker.getInstance().trackWithParams("show_cartpickfreeship_item",
                "cartpickfreeship", map);
    }

    /**
     * 点击足迹商品 : itemId:商品id
     */

    public static void clickFootprintItem(long itemId) {
        // Footprint item clicks carry only itemId.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_footprint_item", "footprint", map);
    }

    /**
     * 点击二级分类吸顶入口 : categoryId:主分类id secondCategoryId:子分类ID name:名称
     */

    public static void clickCateLev1LdEntrance(long categoryId, long secondCategoryId, String name) {
        // Both category ids and the entrance name are sent through trackAsyncWithParams.
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("secondCategoryId", secondCategoryId);
        map.put("name", name);
        EventTracker.getInstance().trackAsyncWithParams("click_catelev1ld_entrance",
                "catelev1ld", map);
    }

    /**
     * 点击品牌馆商品
     *
     * @param itemId 商品ID
     * @param tagId  品牌馆id
     */

    public static void clickManuGoods(long itemId, long tagId) {
        // The brand hall id goes under tagId, as in viewManu.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("tagId", tagId);
        EventTracker.getInstance().trackAsyncWithParams("click_manu_goods", "manu", map);
    }

    /**
     * 曝光分类列表导航位置 categoryId:二级分类id name:名称 sequen:顺序
     */

    public static void showCateListNavi(long categoryId, int sequen, String name, JSONObject extra) {
        // clickCateListNavi sends the same four keys for the click on the same navigation entry.
        Map<String, Object> map = new HashMap<>();
        map.put("sequen", sequen);
        map.put("categoryId", categoryId);
        map.put("name", name);
        map.put("extra", extra);
        EventTracker.getInstance().trackWithParams("show_catelist_navi", "catelist", map);
    }

    /**
     * 点击分类列表banner categoryId:二级分类ID name:名称 extra:附加字段
     */

    public static void clickCateListBanner(long categoryId, int sequen, String name, JSONObject extra) {
        // A null extra is stored as the empty string.
        Map map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("name", name);
        map.put("extra", extra == null ? "" : extra);
        map.put("sequen", sequen);
        EventTracker.getInstance().trackAsyncWithParams("click_catelist_banner",
                "catelist", map);
    }

    /**
     * 点击品牌馆列表品牌馆 tagId:标签ID
     */

    public static void clickManuListManu(long subCategoryId) {
        // The argument named subCategoryId is reported under tagId.
        Map<String, Object> map = new HashMap<>();
        map.put("tagId", subCategoryId);
        EventTracker.getInstance().trackAsyncWithParams("click_manulist_manu", "manulist", map);
    }

    /**
     * 点击规则说明
     */
    public static void clickRedPacketSelectInstructions(int tabType) {
        // The tabType argument is stored under type.
        Map<String, Object> map = new HashMap<>();
        map.put("type", tabType);
        EventTracker.getInstance().trackWithParams("click_redpacketselect_instructions",
                "redpacketselect", map);
    }

    /**
     * 曝光分类页Frame banner sequen:位置 categoryId:分类id extra:额外字段 url:广告链接
     */

    public static void showCateLev1Banner(int tabType, long categoryId, JSONObject extra, String url) {
        // sequen is tabType plus one, so tab type 0 is reported as position 1 and tab type 2 as 3.
        Map<String, Object> map = new HashMap<>();
        map.put("sequen", tabType + 1);
        map.put("categoryId", categoryId);
        map.put("extra", extra);
        map.put("url", url);
        EventTracker.getInstance().trackWithParams("show_catelev1_banner", "catelev1", map);
    }

    /**
     * 进入众筹
     *
     * @param url url
     */
    public static void viewCrowdFunding(String url) {
        // The url is stored unchanged, including null.
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        EventTracker.getInstance().trackWithParams("view_crowdfunding",
                "crowdfunding", map);
    }

    /**
     * 点击分类列表导航位置 categoryId:二级分类id name:名称 sequen:顺序 extra:额外信息
     */

    public static void clickCateListNavi(long categoryId, int sequen, String name, JSONObject extra) {
        // Same keys as showCateListNavi, under the click event.
        Map<String, Object> map = new HashMap<>();
        map.put("sequen", sequen);
        map.put("categoryId", categoryId);
        map.put("name", name);
        map.put("extra", extra);
        EventTracker.getInstance().trackWithParams("click_catelist_navi", "catelist", map);
    }

    /**
     * 曝光收藏页底部商品 itemId:itemId sequen:位置
     */

    public static void showCollectionGuessLikeItem(long itemId, int sequence, String rcmdVer) {
        // A sequence of zero or below sends nothing; a null rcmdVer becomes the empty string.
        // clickCollectionGuessLikeItem applies the same rules.
        if (sequence <= 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("sequen", sequence);
        map.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);
        EventTracker.getInstance().trackWithParams("show_collection_guesslike_item",
                "collection", map);
    }

    /**
     * 查看物流详情 packageId:包裹id orderId:订单id
     */

    public static void viewDelivery(long orderId, long packageId) {
        // Only packageId is checked: a non-positive value sends nothing, while orderId is reported
        // as given.
        if (packageId <= 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("packageId", packageId);
        map.put("orderId", orderId);
        EventTracker
                .getInstance().trackWithParams("view_delivery", "delivery", map);
    }

    /**
     * 点击底部商品item :orderId:主订单id itemId:商品id sequen:商品位置 rcmdVer:行数
     */

    public static void clickOrderDetailGuessLikeItem(long orderId, long itemId, int sequen,
                                                     String rcmdVer) {
        // A null rcmdVer becomes the empty string; orderId is reported with the item.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("orderId", orderId);
        map.put("sequen", sequen);
        map.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);
        EventTracker.getInstance().trackAsyncWithParams("click_orderdetail_guesslike_item",
                "orderdetail", map);
    }

    /**
     * 点击列表分类
     *
     * @param position       二级分类位置，第几个大类
     * @param categoryId     二级分类id
     * @param categoryL1Id   一级分类id
     * @param name           标题名字
     * @param showLabel      标签值
     * @param extraParameter 额外信息
     */
    public static void clickCateListCateList(int position, long categoryId, long categoryL1Id,
                                             String name, String showLabel, JSONObject extraParameter) {
        // The argument named categoryL1Id is stored under categoryId and categoryId under
        // secondCategoryId. position becomes sequen and showLabel becomes label.
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryL1Id);
        map.put("secondCategoryId", categoryId);
        map.put("sequen", position);
        map.put("name", name);
        map.put("extra", extraParameter);
        map.put("label", showLabel);
        EventTracker.getInstance().trackAsyncWithParams("click_catelist_catelist",
                "catelist", map);
    }

    /**
     * 弹窗的显示
     */
    public static void showCommandDialog(int type, String url) {
        // The int type is stored under source; clickCommandDialogClose uses the same keys.
        Map<String, Object> map = new HashMap<>();
        map.put("source", type);
        map.put("url", url);
        EventTracker.getInstance().trackWithParams("show_command_dialog",
                "default", map);
    }

    /**
     * 查看换货申请单
     *
     * @param packageId
     */
    public static void viewExchangeApply(String packageId) {
        // Numeric text such as "88" is stored as the Long 88. Anything Long.valueOf rejects, null
        // included, keeps its original value.
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("packageId", Long.valueOf(packageId));
        } catch (Exception ex) {
            map.put("packageId", packageId);
        }

        EventTracker.getInstance().trackWithParams("view_exchangeapply",
                "exchangeapply", map);
    }

    /**
     * The popular entry is reported by name and a long id.
     */
    public static void clickPopular(String name, long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("id", id);
        EventTracker.getInstance().trackWithParams("click_popular", "popular", map);
    }

    /**
     * 点击选择寄回方式
     */
    public static void clickChooseSendBackWay(int type, long packageId, String orderId, String applyId) {
        // type 1 is reported as one fixed Chinese label and every other type as another. The
        // packageId, orderId and applyId rules match viewChooseSendBackWay.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type == 1 ? "上门取件" : "自行寄回");
        if (packageId > 0) {
            map.put("packageId", packageId);
        }

        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(applyId)) {
            map.put("orderId", orderId);
            map.put("applyId", applyId);
        }


        EventTracker.getInstance().trackWithParams("click_choosesendbackway_way",
                "choosesendbackway", map);
    }

    /**
     * 点击消息中心 type 消息类型
     *
     * @param type
     */
    public static void clickMsgCenter(int type) {
        // The message type goes through trackAsyncWithParams on page msgcenter.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        EventTracker.getInstance().trackAsyncWithParams("click_msgcenter", "msgcenter", map);
    }

    /**
     * 曝光优惠券猜你喜欢item : itemId:商品id rcmdVer:行数 sequen:位置
     */

    public static void showCouponGuessLikeItem(int sequen, long itemId, String rcmdVer) {
        // A null rcmdVer becomes the empty string; clickCouponGuessLikeItem sends the same fields
        // for the click.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("sequen", sequen);
        map.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);
        EventTracker.getInstance().trackWithParams("show_coupon_guesslike_item",
                "coupon", map);
    }

    /**
     * 查看找同款
     */
    public static void viewFindSimilar(long itemId) {
        // A non-positive itemId sends nothing.
        if (itemId <= 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("view_findsimilar", "findsimilar", map);
    }


    public static void submitSearchKeyword(String key, int searchType, int type) {
        // Records two events in order: the history click, then click_searchkw_keywords with type
        // 5, an empty url and version, null extra and an empty name. searchType is the history
        // type, and type is sent as from in both.
        clickSearchKeywordHistory(key, searchType, type);
        sendSearchKeywordEvent(5, key, "", "", null, type);
    }

    /**
     * Same guard and rcmdVer default as showCollectionGuessLikeItem, sent through
     * trackAsyncWithParams.
     */
    public static void clickCollectionGuessLikeItem(long itemId, int sequence, String rcmdVer) {
        if (sequence <= 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("sequen", sequence);
        map.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);
        EventTracker.getInstance().trackAsyncWithParams("click_collection_guesslike_item",
                "collection", map);
    }

    /**
     * 点击消息卡片 type 消息类型 sequen 点击消息的位置 id 消息id
     *
     * @param type
     * @param url
     * @param sequen
     * @param id
     */
    public static void clickMsgListMsg(int type, String url, int sequen, String id) {
        // url and id are stored as given; deleteMsglistMsg uses the same type and id keys for
        // deletion.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("url", url);
        map.put("sequen", sequen);
        map.put("id", id);
        EventTracker.getInstance().trackAsyncWithParams("click_msglist_msg", "msglist", map);
    }

    /**
     * 点击搜索历史词
     */
    public static void clickSearchKeywordHistory(String key, int type, int from) {
        // type and from are both ints taken as given. submitSearchKeyword calls this with its
        // searchType and type.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("type", type);
        map.put("from", from);
        EventTracker.getInstance().trackWithParams("click_searchkw_history",
                "searchkw", map);
    }

    /**
     * result is 1 for success and 0 otherwise. errorMsg is added only when non-empty, so the key
     * is absent for null or "".
     */
    public static void trackCouponSmsResponse(boolean success, String errorMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("result", success ? 1 : 0);
        if (!TextUtils.isEmpty(errorMsg)) {
            map.put("errorMsg", errorMsg);
        }
        EventTracker.getInstance().trackWithParams("special_response_couponsms",
                "couponsms", map);
    }

    /**
     * 点击推荐热词搜索
     *
     * @param keyword 搜索信息
     * @param url     词跳转链接
     * @param extra   扩展信息
     * @param type    搜索方式
     */
    public static void submitKeywordSearch(KeywordVO keyword, String url,
                                           JSONObject extra, int type) {
        // keyword must be non-null. Two events are sent: the hot word click first, then the
        // keyword event, whose type is 8 when the keyword type is 0 and 10 otherwise; for example
        // keyword type 1 gives 10. The version is "" and the name is "".
        clickSearchKeywordHot(keyword, url, extra, type);
        sendSearchKeywordEvent(keyword.getType() == 0 ? 8 : 10, keyword.getKeyword(), url,
                "", extra, type);
    }

    /**
     * 点击收藏item : itemID:商品id
     */

    public static void clickCollectionItem(long itemId) {
        // Only itemId is reported for a collection item click.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_collection_item", "collection", map);
    }

    /**
     * 点击搜索推荐热词
     *
     * @param type    搜索方式
     * @param keyword 搜索信息
     * @param url     词跳转链接
     */
    public static void clickSearchKeywordHot(KeywordVO keyword, String url,
                                             JSONObject extra, int type) {
        // Unlike showKeyword, the raw keyword type is stored without mapping. A null or empty url
        // goes through trackWithParams and any other url through trackAsyncWithParams.
        Map<String, Object> map = new HashMap<>();
        map.put("key", keyword.getKeyword());
        map.put("url", url);
        map.put("extra", extra);
        map.put("type", keyword.getType());
        map.put("from", type);
        if (TextUtils.isEmpty(url)) {
            EventTracker.getInstance().trackWithParams("click_searchkw_hot",
                    "searchkw", map);
        } else {
            EventTracker.getInstance().trackAsyncWithParams("click_searchkw_hot",
                    "searchkw", map);
        }
    }

    /**
     * The gift card page type is passed through unchanged.
     */
    public static void viewGiftCard(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        EventTracker.getInstance().trackWithParams("view_giftcard", "giftcard", map);
    }

    /**
     * 点击搜索推荐词
     *
     * @param type    搜索词类型
     * @param key     key
     * @param url
     * @param version 推荐词的版本
     * @param extra
     * @param from    搜索方式
     */
    public static void sendSearchKeywordEvent(int type, String key, String url, String version,
                                              JSONObject extra, int from) {
        // Forwards to trackSearchKeywords with an empty name.
        trackSearchKeywords(type, key, url, version, extra, from, "");
    }

    /**
     * 点击专题item : topicId:专题id
     */

    public static void clickCollectionTopic(long topicId) {
        // The collection topic click carries only topicId.
        Map<String, Object> map = new HashMap<>();
        map.put("topicId", topicId);
        EventTracker.getInstance().trackAsyncWithParams("click_collectiontopic_topic", "collectiontopic", map);
    }

    /**
     * Reported on page searchresult although the event name begins with click_searchkw.
     */
    public static void clickSearchKeywordTopicItem(long topicId, String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("topicId", topicId);
        map.put("key", key);
        EventTracker.getInstance().trackAsyncWithParams("click_searchkw_topic_item",
                "searchresult", map);
    }

    /**
     * The bizId object is stored under extra, next to type.
     */
    public static void showDefaultMessage(int type, Object bizId) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("type", type);
        map.put("extra", bizId);
        EventTracker.getInstance().trackWithParams("show_default_message", "default", map);
    }

    /**
     * 查看评论
     */
    public static void viewComments(long itemId, boolean hasVideo) {
        // A non-positive itemId sends nothing. hasVideo true gives type 2 and false gives 1.
        if (itemId <= 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("type", hasVideo ? 2 : 1);
        EventTracker.getInstance().trackWithParams("view_comments", "comments", map);
    }

    /**
     * 点击搜索关键词
     *
     * @param pageType  搜索词类型
     * @param key       key
     * @param url
     * @param rcmdVer   推荐词的版本
     * @param extra
     * @param from      搜索方式
     * @param type      名称
     */
    public static void trackSearchKeywords(int pageType, String key, String url, String rcmdVer,
                                           JSONObject extra, int from, String type) {
        // All keyword click paths meet here: sendSearchKeywordEvent with name "" and
        // clickSearchKeywords with its eventName. pageType goes under type, a null rcmdVer becomes
        // "" under version, and the last argument type goes under name.
        Map<String, Object> map = new HashMap<>();
        map.put("type", pageType);
        map.put("key", key);
        map.put("url", url);
        map.put("version", rcmdVer == null ? "" : rcmdVer);
        map.put("extra", extra);
        map.put("from", from);
        map.put("name", type);
        EventTracker.getInstance().trackAsyncWithParams("click_searchkw_keywords", "searchkw", map);
    }


    /**
     * Uses the same source and url keys as showCommandDialog.
     */
    public static void clickCommandDialogClose(int type, String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("source", type);
        map.put("url", url);
        EventTracker.getInstance().trackWithParams("click_command_dialog_close",
                "default", map);
    }

    /**
     * The keyword info object is stored under extra.
     */
    public static void clickSearchResultStillSearch(String keyword, JSONObject keyWordInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", keyword);
        map.put("extra", keyWordInfo);
        EventTracker.getInstance().trackWithParams("click_searchresult_stillsearch",
                "searchresult", map);
    }


    /**
     * 曝光微信关注我们
     *
     * @param source 来源
     */
    public static void showWechatFollowUs(int source) {
        // The source int is the only field; clickDefaultWechatFollowUs sends the same key for the
        // click.
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("source", source);
        EventTracker.getInstance().trackWithParams("show_default_wechat_followus", "default",
                map);
    }

    /**
     * showDetailYearBuy sends the same url key for the exposure.
     */
    public static void clickDetailYearBuy(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_yearbuy", "detail", map);
    }

    /**
     * 点击即将过期商品item : itemId:商品ID sequen:位置
     */

    public static void clickCouponExpiryItem(long itemId, int sequen) {
        // Expiring coupon item clicks carry itemId and position.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("sequen", sequen);
        EventTracker.getInstance().trackAsyncWithParams("click_coupon_expiry_item", "coupon", map);
    }

    /**
     * 点击签到
     *
     * @param needAsync
     * @param type
     */
    public static void clickMypageCheckIn(boolean needAsync, int type) {
        // needAsync only picks trackAsyncWithParams over trackWithParams; the map is the same.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        if (needAsync) {
            EventTracker.getInstance().trackAsyncWithParams("click_mypage_checkin", "mypage", map);
        } else {
            EventTracker.getInstance().trackWithParams("click_mypage_checkin", "mypage", map);
        }
    }

    /**
     * 详情页 优惠券领取
     */
    public static void showDetailCoupon(long itemId) {
        // type is fixed at 1 here, while showDetailCouponWithType sends the same event with type
        // 2.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("type", 1);
        EventTracker.getInstance().trackWithParams("show_detail_coupon", "detail", map);
    }

    /**
     * 查看商品标签列表 name:列表名称
     */

    public static void viewItemLabelList(String name) {
        // The list name is sent unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        EventTracker
                .getInstance().trackWithParams("view_itemlabellist", "itemlabellist", map);
    }

    /**
     * 商品详情加入购物车成功
     *
     * @param itemId          goodsId
     * @param skuId           sku id
     * @param label           角标的文案
     * @param addCartABTVO 商品附加信息
     * @param type            类型
     */
    public static void trackAddDetailToCartSuccess(long itemId, long skuId, String label,
                                                   AddCartABTVO addCartABTVO, int type) {
        // Same fields as clickDetailToCart, including null extra and scm values when addCartABTVO
        // is null.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("skuId", skuId);
        map.put("label", label);
        map.put("extra", addCartABTVO == null ? null : addCartABTVO.extra);
        map.put("scm", addCartABTVO == null ? null : addCartABTVO.scm);
        map.put("type", type);

        EventTracker.getInstance().trackWithParams("add_detail_tocart_success", "detail", map);
    }

    /**
     * 点击优惠券领取
     */
    public static void clickCouponGetCoupon(String url) {
        // The coupon url goes through trackAsyncWithParams.
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        EventTracker.getInstance().trackAsyncWithParams("click_coupon_getcoupon", "coupon", map);
    }

    /**
     * 点击搜索词
     *
     * @param pageType  搜索词类型
     * @param key       key
     * @param url
     * @param rcmdVer   rcmdId
     * @param extra
     * @param from      搜索方式
     * @param eventName 名称
     */
    public static void clickSearchKeywords(int pageType, String key, String url, String rcmdVer,
                                           JSONObject extra, int from, String eventName) {
        // Forwards all arguments to trackSearchKeywords, with eventName landing under name.
        trackSearchKeywords(pageType, key, url, rcmdVer, extra, from, eventName);
    }

    /**
     * 详情页 推荐曝光item
     */
    public static void showDetailRcmdItem(long itemId, int sequen, String rcmdVer,
                                          String name, JSONObject extra) {
        // A null rcmdVer becomes the empty string, as in clickDetailRcmdItem.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("sequen", sequen);
        if (rcmdVer == null) {
            rcmdVer = "";
        }
        map.put("rcmdVer", rcmdVer);
        map.put("name", name);
        map.put("extra", extra);
        EventTracker.getInstance().trackWithParams("show_detail_rcmd_item", "detail", map);
    }

    /**
     * 分享成功
     *
     * @param channel 分享渠道
     */
    public static void shareSettingsSuccess(String channel) {
        // Settings shares use type 3 on page settings with a null url; true gives share_success.
        sendShareEvent(3, "settings", channel, 0, 0, null,
                true);
    }

    /**
     * 点击二级分类页item : categoryId:分类ID itemId:item ID sequen:位置
     */

    public static void clickCateLev2Item(long categoryId, long itemId, int subSequence, String name,
                                         JSONObject extra) {
        // subSequence is stored under sequen.
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("itemId", itemId);
        map.put("sequen", subSequence);
        map.put("name", name);
        map.put("extra", extra);
        EventTracker.getInstance().trackAsyncWithParams("click_catelev2_item",
                "catelev2", map);
    }

    /**
     * 详情页 优惠券领取
     */
    public static void showDetailCouponWithType(long itemId) {
        // type is fixed at 2 for this variant of show_detail_coupon.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("type", 2);
        EventTracker.getInstance().trackWithParams("show_detail_coupon", "detail", map);
    }

    /**
     * 查看广告页 url:广告链接
     */
    public static void viewLaunchPage(String url) {
        // Uses trackWithFromPage with an empty from page and false as its last argument.
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        EventTracker
                .getInstance().trackWithFromPage("view_launchpage", "launchpage", "", map, false);
    }

    /**
     * 分享
     *
     * @param channel 分享渠道
     */
    public static void shareSettingsTotal(String channel) {
        // Same type 3 and page settings as shareSettingsSuccess; false gives share_total.
        sendShareEvent(3, "settings", channel, 0, 0, null,
                false);
    }

    /**
     * 点击营销消息 type:点击区域标识 extra:附加信息
     *
     * @param type  type
     * @param extra extra
     */
    public static void clickDefaultMessage(int type, Object extra) {
        // The click region type and extra object are sent as given.
        Map<String, Object> map = new HashMap<>(2);
        map.put("type", type);
        map.put("extra", extra);
        EventTracker.getInstance().trackAsyncWithParams("click_default_message", "default", map);
    }

    /**
     * 点击我的页物流信息
     */
    public static void clickMypageLogistics(int type) {
        // The type is an int passed in directly, while showMypageLogistics reads it from the VO.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        EventTracker.getInstance().trackAsyncWithParams("click_mypage_logistics",
                "mypage", map);
    }

    /**
     * 商品详情查看详情
     *
     * @param itemId    商品ID
     * @param directSend 为 true 时 type 为 1，否则为 2
     */
    public static void showDetailSpec(long itemId, boolean directSend) {
        // directSend true gives type 1 and false gives 2, as in clickDetailSpec.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("type", directSend ? 1 : 2);
        EventTracker.getInstance().trackWithParams("show_detail_spec", "detail", map);
    }

    /**
     * 分享
     *
     * @param channelWord 分享 渠道标识
     */
    public static void shareCodeSuccess(String channelWord) {
        // Type 4 is sent with an empty page and a null url; an empty channelWord records nothing.
        sendShareEvent(4, "", channelWord, 0, 0, null, true);
    }

    /**
     * 点击微信关注我们
     *
     * @param type 来源
     */
    public static void clickDefaultWechatFollowUs(int type) {
        // The int argument named type is stored under source.
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("source", type);
        EventTracker.getInstance().trackWithParams("click_default_wechat_followus", "default",
                map);
    }

    /**
     * imagePosition is stored under sequen.
     */
    public static void clickMypageMyService(String name, int imagePosition) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("sequen", imagePosition);
        EventTracker.getInstance().trackWithParams("click_mypage_myservice", "mypage", map);
    }

    /**
     * 点击专题列表item
     *
     * @param topicId
     */

    public static void clickTopicListTopic(long topicId) {
        // Topic list clicks carry only topicId.
        Map<String, Object> map = new HashMap<>();
        map.put("topicId", topicId);
        EventTracker.getInstance().trackAsyncWithParams("click_topiclist_topic",
                "topiclist", map);
    }

    /**
     * 曝光找同款商品条目 sequen:位置 itemId:推荐商品id
     *
     * @param itemID 商品id
     * @param position 位置
     */

    public static void showFindSimilarItem(long itemID, long position) {
        // position is a long here, stored under sequen.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemID);
        map.put("sequen", position);
        EventTracker.getInstance().trackWithParams("show_findsimilar_similar_item",
                "findsimilar", map);
    }

    /**
     * 查看品牌馆 tagId:品牌馆id
     */
    public static void viewManu(long tagId) {
        // A non-positive tagId sends nothing.
        if (tagId <= 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tagId", tagId);
        EventTracker.getInstance().trackWithParams("view_manu", "manu", map);
    }

    /**
     * 总分享
     */
    public static void shareCodeTotal(String weiXin) {
        // The argument named weiXin is used as the channel; type 4 with an empty page and false
        // gives share_total.
        sendShareEvent(4, "", weiXin, 0, 0, null, false);
    }

    /**
     * 点击我的订单状态 name:类型 sequen:位置
     */
    public static void clickMypageOrderStatus(int sequen, String name) {
        // The order status name and position go through trackAsyncWithParams.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("sequen", sequen);
        EventTracker.getInstance().trackAsyncWithParams("click_mypage_orderstatus",
                "mypage", map);
    }

    /**
     * 确认收藏
     */

    public static void collectDetailItem(long itemId) {
        // Only the item id is sent when the item is collected.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("collect_detail_item", "detail", map);
    }

    /**
     * 曝光找同款顶部商品
     *
     * @param productId 商品id
     */

    public static void showFindSimilarTopItem(long productId) {
        // productId is stored under itemId.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", productId);
        EventTracker.getInstance().trackWithParams("show_findsimilar_top_item",
                "findsimilar", map);
    }

    /**
     * 点击配送与售后
     */
    public static void clickDeliveryComplaint() {
        EventTracker.getInstance().trackSimpleAsync("click_delivery_complaint", "delivery");
    }

    /**
     * 点击全部订单Tab
     */
    public static void clickMypageOrderTab() {
        EventTracker.getInstance().trackSimpleAsync("click_mypage_ordertab", "mypage");
    }

    /**
     * 查看消息中心
     */
    public static void viewMsgCenter() {
        EventTracker.getInstance().trackSimple("view_msgcenter", "msgcenter");
    }

    /**
     * 商品详情页点击购物车
     */

    public static void clickDetailCart() {
        EventTracker.getInstance().trackSimpleAsync("click_detail_cart", "detail");
    }

    /**
     * 我的页点击二维码入口
     */
    public static void clickMypageQrCode() {
        EventTracker.getInstance().trackSimpleAsync("click_mypage_qrcode", "mypage");
    }

    /**
     * 用户授权弹窗
     */
    public static void viewDeviceAuth() {
        EventTracker.getInstance().trackSimple("special_default_deviceauth", "default");
    }

    /**
     * 编辑购物车sku
     */
    public static void editCartSku() {
        EventTracker.getInstance().trackSimple("edit_cart_sku", "cart");
    }

    /**
     * 查看个人信息
     */

    public static void viewMyInfo() {
        EventTracker.getInstance().trackSimple("view_myinfo", "myinfo");
    }

    public static void exitApp() {
        EventTracker.getInstance().trackSimple("exit_app", "default");
    }

    /**
     * 查看新品首预告
     */
    public static void viewNewItemPre() {
        EventTracker.getInstance().trackSimple("view_newitempre", "newitempre");
    }

    /**
     * 点击会员卡弹窗
     */
    public static void clickMypageSmCardPopup() {
        // Counterpart of showMypageSmCardPopup: the click goes through trackSimpleAsync and the
        // exposure through trackSimple.
        EventTracker.getInstance().trackSimpleAsync("click_mypage_smcardpopup", "mypage");
    }

    /**
     * app退到后台
     */
    public static void exitAppToBackground() {
        EventTracker.getInstance().trackSimple("exit_app_tobackground", "default");
    }

    /**
     * 查看眼镜定制服务
     */

    public static void viewOpticCustom() {
        EventTracker.getInstance().trackSimple("view_opticcustom", "opticcustom");
    }

    /**
     * 点击进入品牌首页
     */
    public static void clickDetailHomepage() {
        EventTracker.getInstance().trackSimpleAsync("click_detail_homepage", "detail");
    }

    /**
     * 点击任务中心
     */

    public static void clickMypageTask() {
        EventTracker.getInstance().trackSimpleAsync("click_mypage_task", "mypage");
    }

    /**
     * 埋浮动按钮
     *
     * @param pageType 页面类型
     * @param isClick  是否点击事件，还是曝光事件
     */
    public static void trackFloatButton(String pageType, boolean isClick) {
        // Passes null extras. Clicks therefore send a null map through trackAsyncWithParams, and
        // exposures ignore it.
        clickOrShowFloatButton(pageType, isClick, null);
    }

    /**
     * 曝光会员卡弹窗
     */
    public static void showMypageSmCardPopup() {
        EventTracker.getInstance().trackSimple("show_mypage_smcardpopup", "mypage");
    }

    /**
     * 点击服务
     */

    public static void clickDetailService() {
        EventTracker.getInstance().trackSimple("click_detail_service", "detail");
    }

    /**
     * 查看我的页
     */

    public static void viewMyPage() {
        // A null map is passed to trackWithFlags, with the first flag true and the second false,
        // the same call shape as viewIndex.
        EventTracker.getInstance().trackWithFlags("view_mypage", "mypage", null,
                true, false);
    }

    /**
     * 点击添加收货地址
     */
    public static void clickOrderConfirmAddress() {
        EventTracker.getInstance().trackSimpleAsync("click_orderconfirm_address", "orderconfirm");
    }

    /**
     * 点击新增海关信息
     */
    public static void clickOrderConfirmDeliAbroad() {
        EventTracker.getInstance().trackSimpleAsync("click_orderconfirm_deliabroad",
                "orderconfirm");
    }

    /**
     * 查看预告页
     */

    public static void viewPreEmp() {
        EventTracker.getInstance().trackSimple("view_preemp", "preemp");
    }

    /**
     * 选择礼品卡
     */

    public static void clickOrderConfirmGiftCard() {
        EventTracker.getInstance().trackSimple("click_orderconfirm_giftcard", "orderconfirm");
    }

    public static void openAppToForeground() {
        EventTracker.getInstance().trackSimple("open_app_toforeground", "default");
    }

    /**
     * 点击筛选
     */

    public static void clickFilter() {
        EventTracker.getInstance().trackSimple("click_filter", "default");
    }

    /**
     * 点击礼品卡入口
     */
    public static void clickOrderConfirmGiftCardEntrance() {
        EventTracker.getInstance().trackSimpleAsync("click_orderconfirm_giftcardentrance",
                "orderconfirm");
    }

    public static void trackNewDevice() {
        EventTracker.getInstance().trackSimple("special_newdevice", "default");
    }

    /**
     * 查看红包选择页
     */
    public static void viewRedPacketSelect() {
        EventTracker.getInstance().trackSimple("view_redpacketselect", "redpacketselect");
    }

    /**
     * 添加处方眼镜信息界面
     */

    public static void clickOrderConfirmOpticInfo() {
        EventTracker.getInstance().trackSimple("click_orderconfirm_opticinfo", "orderconfirm");
    }

    /**
     * 点击筛选下拉框
     */

    public static void clickFilterDropdown() {
        EventTracker.getInstance().trackSimple("click_filterdropdown", "default");
    }

    /**
     * 商品购物车图标
     */

    public static void clickDefaultCartIcon(String name) {
        // The name argument becomes the page name, so callers choose the page.
        EventTracker.getInstance().trackSimpleAsync("click_default_carticon", name);
    }

    /**
     * 点击查看详情合并购物车
     */
    public static void clickCartFreeShippingMerge() {
        EventTracker.getInstance().trackSimpleAsync("click_cart_freeshippingmerge", "cart");
    }

    /**
     * 点击重置
     */

    public static void clickFilterReset() {
        EventTracker.getInstance().trackSimple("click_filter_reset", "default");
    }

    /**
     * 好评提交失败
     */
    public static void trackPraiseGoodCommitFail() {
        EventTracker.getInstance()
                .trackSimple("special_praisedialog_goodcommit_fail", "default");
    }

    /**
     * 查看账户安全
     */

    public static void viewSecurity() {
        EventTracker.getInstance().trackSimple("view_security", "security");
    }

    /**
     * 查看 关于 页面
     */

    public static void viewAboutUs() {
        EventTracker.getInstance().trackSimple("view_aboutus", "aboutus");
    }

    /**
     * 查看lbs 地址页
     */

    public static void viewLbsAddress() {
        EventTracker.getInstance().trackSimple("view_lbsaddress", "lbsaddress");
    }

    /**
     * 查看添加收货地址页
     */

    public static void viewAddress() {
        EventTracker.getInstance().trackSimple("view_address", "address");
    }

    /**
     * 查看设置支付密码
     */

    public static void viewSetPayPwd() {
        EventTracker.getInstance().trackSimple("view_setpaypwd", "setpaypwd");
    }

    /**
     * 点击返回购物车
     */

    public static void clickCartPickFreeshipBackToCart() {
        EventTracker.getInstance().trackSimpleAsync("click_cartpickfreeship_backtocart",
                "cartpickfreeship");
    }

    /**
     * 查看售后
     */

    public static void viewAfterSale() {
        EventTracker.getInstance().trackSimple("view_aftersale", "aftersale");
    }

    /**
     * 查看服务
     */

    public static void viewAfterSaleNew() {
        EventTracker.getInstance().trackSimple("view_aftersalenew", "aftersalenew");
    }

    /**
     * 点击返回购物车
     */

    public static void clickCartPickPromBackToCart() {
        EventTracker.getInstance().trackSimpleAsync("click_cartpickprom_backtocart",
                "cartpickprom");
    }

    /**
     * 查看首页
     */
    public static void viewIndex() {
        // Same trackWithFlags shape as viewMyPage: a null map, true, then false.
        EventTracker.getInstance().trackWithFlags("view_index", "index", null, true, false);
    }

    /**
     * 点击筛选价格
     */

    public static void clickCartPickPromFilterPrice() {
        EventTracker.getInstance().trackSimple("click_cartpickprom_filterprice", "cartpickprom");
    }

    public static void clickPraiseDialogClose() {
        EventTracker.getInstance().trackSimple("click_praisedialog_close", "default");
    }

    /**
     * 点击好评弹窗反馈
     */
    public static void clickPraiseDialogFeedback() {
        EventTracker.getInstance().trackSimpleAsync("click_praisedialog_feedback", "default");
    }

    /**
     * 查看修改手机号码
     */

    public static void viewChangeMobile() {
        EventTracker.getInstance().trackSimple("view_changemobile", "changemobile");
    }

    public static void clickIndexTopicMore() {
        EventTracker.getInstance().trackSimpleAsync("click_index_topic_more", "index");
    }

    /**
     * 点击好评提交
     */
    public static void clickPraiseGoodCommit() {
        EventTracker.getInstance().trackSimple("click_praisedialog_goodcommit", "default");
    }

    /**
     * 查看修改支付密码
     */

    public static void viewChangePayPwd() {
        EventTracker.getInstance().trackSimple("view_changepaypwd", "changepaypwd");
    }

    public static void clickDetailPromotionPickIfValid(long productId, String value, int itemType, Object extra) {
        // A non-positive productId or itemType sends nothing. Otherwise value is forwarded as the
        // url of clickDetailPromotionPick, and itemType itself is not reported.
        if (productId <= 0 || itemType <= 0) {
            return;
        }
        clickDetailPromotionPick(productId, value, extra);
    }

    /**
     * 点击新人礼关闭
     */

    public static void clickIndexNewUserGiftClose() {
        EventTracker.getInstance().trackSimple("click_index_newusergift_close", "index");
    }

    /**
     * 点击红包 帮助
     */
    public static void clickRedPacketHelp() {
        EventTracker.getInstance().trackSimpleAsync("click_redpacket_help", "redpacket");
    }

    /**
     * 查看我的收藏
     */
    public static void viewCollection() {
        EventTracker.getInstance().trackSimple("view_collection", "collection");
    }

    /**
     * 点击编辑
     */

    public static void clickFootprintEdit() {
        EventTracker.getInstance().trackSimple("click_footprint_edit", "footprint");
    }

    /**
     * 点击规则说明
     */

    public static void clickRedPacketInstructions() {
        EventTracker.getInstance().trackSimple("click_redpacket_instructions", "redpacket");
    }

    /**
     * 曝光合并详情
     */
    public static void showCartFreeShippingMerge() {
        EventTracker.getInstance().trackSimple("show_cart_freeshippingmerge", "cart");
    }

    /**
     * 查看专题
     */
    public static void viewCollectionTopic() {
        EventTracker.getInstance().trackSimple("view_collectiontopic", "collectiontopic");
    }

    /**
     * 查看优惠券选择页
     */
    public static void viewCouponSelect() {
        EventTracker.getInstance().trackSimple("view_couponselect", "couponselect");
    }

    /**
     * 点击规则说明
     */
    public static void clickRedPacketSelectHelp() {
        EventTracker.getInstance().trackSimpleAsync("click_redpacketselect_help", "redpacketselect");
    }

    /**
     * 查看短信下单
     */
    public static void viewCouponSms() {
        EventTracker.getInstance().trackSimple("view_couponsms", "couponsms");
    }

    /**
     * 点击查看发票更多
     */
    public static void clickOrderConfirmInvoiceMore() {
        EventTracker.getInstance()
                .trackSimpleAsync("click_orderconfirm_invoice_more", "orderconfirm");
    }

    /**
     * 点击优惠券
     */

    public static void clickOrderConfirmCoupon() {
        EventTracker.getInstance().trackSimpleAsync("click_orderconfirm_coupon", "orderconfirm");
    }

    /**
     * 点击消息入口
     */

    public static void clickMsg() {
        EventTracker.getInstance().trackSimpleAsync("click_msg", "default");
    }

    /**
     * 点击不使用
     */
    public static void clickRedPacketSelectUnuse() {
        EventTracker.getInstance().trackSimple("click_redpacketselect_unuse", "redpacketselect");
    }

    /**
     * 点击智能客服
     */
    public static void clickMsgCenterCs() {
        EventTracker.getInstance().trackSimpleAsync("click_msgcenter_cs", "msgcenter");
    }

    /**
     * 点击入口，进入扫一扫
     */
    public static void clickScan() {
        EventTracker.getInstance().trackSimpleAsync("click_scan", "default");
    }

    /**
     * 点击顶部搜索框
     */
    public static void clickSearchEntrance(String type) {
        // The type argument becomes the page name.
        EventTracker.getInstance().trackSimpleAsync("click_search_entrance", type);
    }

    /**
     * 查看我的足迹
     */

    public static void viewFootprint() {
        EventTracker.getInstance().trackSimple("view_footprint", "footprint");
    }

    /**
     * 点击个人中心个人信息
     */

    public static void clickMyCenterMyInfo() {
        EventTracker.getInstance().trackSimpleAsync("click_mycenter_myinfo", "mycenter");
    }

    /**
     * 曝光礼品券
     */
    public static void showGiftCoupon() {
        EventTracker.getInstance().trackSimple("show_default_giftcoupon", "default");
    }

    /**
     * 点击 1111 cash entrance
     */
    public static void clickMypageCashEntrance() {
        // The click counterpart of showMypageCashEntrance. It has no VO gate and is sent on every
        // call.
        EventTracker.getInstance().trackSimpleAsync("click_mypage_1111cashentrance",
                "mypage");
    }

    /**
     * 点击售后退货
     */

    public static void clickMypageAfterSale() {
        EventTracker.getInstance().trackSimpleAsync("click_mypage_aftersale", "mypage");
    }

    /**
     * 查看帮助
     */
    public static void viewHelp() {
        EventTracker.getInstance().trackSimple("view_help", "help");
    }

    /**
     * 关键词收起
     */

    public static void clickSearchKeywordFold() {
        EventTracker.getInstance().trackSimple("click_searchkw_fold", "searchkw");
    }

    /**
     * 点击更多收藏
     */

    public static void clickMypageCollectionMore() {
        EventTracker.getInstance().trackSimpleAsync("click_mypage_collection_more", "mypage");
    }

    /**
     * 查看启动页
     */

    public static void viewLaunch() {
        EventTracker.getInstance().trackSimple("view_launch", "launchpage");
    }

    /**
     * 点击下单
     */
    public static void clickCouponSmsSend() {
        EventTracker.getInstance().trackSimple("click_couponsms_send", "couponsms");
    }

    /**
     * 点击更多足迹
     */

    public static void clickMypageFootprintMore() {
        EventTracker.getInstance().trackSimpleAsync("click_mypage_footprint_more", "mypage");
    }

    /**
     * 点击分享关闭
     */

    public static void clickShareClose() {
        EventTracker.getInstance().trackSimple("click_shareclose", "default");
    }

    public static void viewLogin() {
        EventTracker.getInstance().trackSimple("view_login", "login");
    }

    /**
     * 点击查看包裹详情
     */

    public static void clickDeliveryCheckItems() {
        EventTracker.getInstance().trackSimpleAsync("click_delivery_checkitems", "delivery");
    }

    /**
     * 查看品牌列表
     */
    public static void viewManuList() {
        // Recorded with trackSimple and no parameters; clickManuListManu reports clicks within
        // this list by tagId.
        EventTracker.getInstance().trackSimple("view_manulist", "manulist");
    }
}
