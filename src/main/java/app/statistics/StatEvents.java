/*
 * Static helpers that turn user actions and screen views into analytics events sent through the
 * Tracker singleton. Most helpers fill a fresh HashMap of extras from their arguments, then pass
 * an event name and a page id to one of the Tracker calls. The call is chosen by the method itself
 * or by a flag or an empty URL. Every share helper funnels into reportShare, which drops calls
 * with an empty channel and picks share_success or share_total from a boolean. shareByUrl and
 * shareByUrlTotal sort a URL by a host pattern or a path prefix to pick the share helper. Search
 * helpers chain through reportSearchTrack into reportSearchKeywordsClick. The class keeps no
 * fields, so calls share no state and need no order.
 */
package app.statistics;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;
import com.netease.talnolor.httptask.goods.AddCartABTVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.PromotionInfoVO;
import com.netease.talnolor.httptask.goods.PromotionTagVO;
import com.netease.talnolor.httptask.goods.PromotionVO;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.SimpleCartGroupVO;
import com.netease.talnolor.httptask.orderpay.SimpleCartItemVO;
import com.netease.talnolor.httptask.orderpay.SimplePelbeViaVO;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.talnolor.statistics.StatisticsUtil;
import yxs.core.Tracker;
import app.prefs.accessors.UserSession2;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Final class with only static members and no fields. Each call builds its own map and hands it to
 * Tracker, so concurrent calls from different screens never touch a shared structure inside this
 * class.
 */
public final class StatEvents {
    /**
     * Delegates to reportShare with share type 7 and page "manu". manuId goes into the tagId field
     * while itemId stays 0. Because shareType becomes reportShare's from value, an empty or null
     * shareType sends nothing. The true flag selects the share_success event.
     */
    public static void reportManuShareSuccess(long manuId, String shareType, String shareUrl) {
        reportShare(7, "manu", shareType, 0L, manuId, shareUrl, true);
    }

    public static void reportDeliveryComplaintClick() {
        // No extras. The second argument is the page id, "delivery", under which Tracker files the
        // event.
        Tracker.getInstance().trackToPageEvent("click_delivery_complaint", "delivery");
    }

    public static void reportMyPageQrcodeClick() {
        Tracker.getInstance().trackToPageEvent("click_mypage_qrcode", "mypage");
    }

    public static boolean isPinUrl(String url) {
        return isPathStartsWith(url, "/pin");
    }

    /**
     * The url is stored exactly as passed, null included, because HashMap accepts null values.
     */
    public static void reportSpecialAppAwakeFromH5(String url) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("url", url);
        Tracker.getInstance().trackEventWithExtras("special_app_awake_from_h5", "index", map);
    }

    public static void reportPreempView() {
        Tracker.getInstance().trackEvent("view_preemp", "preemp");
    }

    /**
     * Counterpart of reportManuShareSuccess with the same fields. Passing false makes reportShare
     * emit share_total instead of share_success.
     */
    public static void reportManuShareTotal(long manuId, String shareType, String shareUrl) {
        reportShare(7, "manu", shareType, 0L, manuId, shareUrl, false);
    }

    public static void reportDetailCartClick() {
        Tracker.getInstance().trackToPageEvent("click_detail_cart", "detail");
    }

    /**
     * The initial capacity of 2 matches the two extras. userType is 1 when
     * UserSession2.isSessionReady() is true at the moment of the click and 0 otherwise, so it
     * shows the session state at click time, not at the time the popup was shown.
     */
    public static void reportMyPageQefPopupClick(String btnName) {
        HashMap<String, Object> map = new HashMap<String, Object>(2);
        map.put("name", btnName);
        map.put("userType", UserSession2.isSessionReady() ? 1 : 0);
        Tracker.getInstance().trackToPageEventWithExtras("click_mypage_qefpopup", "mypage", map);
    }

    /**
     * Same path-prefix rule as isPinUrl, with "/supermc". startsWith has no segment boundary, so
     * "/supermcx/1" also matches.
     */
    public static boolean isSupermcUrl(String url) {
        return isPathStartsWith(url, "/supermc");
    }

    public static void reportSpecialDetailCartBuy(long itemId, @NonNull AddCartABTVO vo) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("extra", vo.extra);
        map.put("scm", vo.scm);
        Tracker.getInstance().trackEventWithExtras("special_detail_cartbuy", "detail", map);
    }

    public static void reportRedpacketView(int type) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        Tracker.getInstance().trackEventWithExtras("view_redpacket", "redpacket", map);
    }

    /**
     * Share type 5 on page "orderresult". The single string argument becomes reportShare's from
     * value, so an empty string sends nothing. The url field is sent as null, and itemId and tagId
     * are sent as 0.
     */
    public static void reportOrderResultShareSuccess(String shareUrl) {
        reportShare(5, "orderresult", shareUrl, 0L, 0L, null, true);
    }

    /**
     * Type 1 carries the coupon in couponId with id fixed at 0. reportDetailCouponIdClick sends
     * the same event name with type 2, a blank couponId and the id as a string, so consumers tell
     * the two shapes apart by type.
     */
    public static void reportDetailCouponClick(long itemId, long couponId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("couponId", couponId);
        map.put("type", 1);
        map.put("id", 0);
        Tracker.getInstance().trackEventWithExtras("click_detail_coupon", "detail", map);
    }

    /**
     * The integer type passes through unchanged as the only extra, sent with the to-page Tracker
     * call.
     */
    public static void reportMyPageCashoutClick(int type) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        Tracker.getInstance().trackToPageEventWithExtras("click_mypage_cashout", "mypage", map);
    }

    public static boolean isTopicUrl(String url) {
        return isPathStartsWith(url, "/topic");
    }

    public static void reportSpecialFeedbackCommitSuccess() {
        Tracker.getInstance().trackEvent("special_feedback_commit_suc", "feedback");
    }

    /**
     * A null or empty packageId returns before any map is built. Otherwise the id is sent under
     * the applyId key and the progress value under type.
     */
    public static void reportAfterSaleProgressView(String packageId, int progressValue) {
        if (TextUtils.isEmpty(packageId)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("applyId", packageId);
        map.put("type", progressValue);
        // The event name and the page id differ only in the leading "view_".
        Tracker.getInstance().trackEventWithExtras("view_aftersaleprogress", "aftersaleprogress", map);
    }

    /**
     * Counterpart of reportOrderResultShareSuccess. The fields are the same, and false routes to
     * share_total.
     */
    public static void reportOrderResultShareTotal(String shareUrl) {
        reportShare(5, "orderresult", shareUrl, 0L, 0L, null, false);
    }

    /**
     * A null sourceUrl is replaced with "", so the url key always carries a string.
     */
    public static void reportDetailCreateCoverClick(String sourceUrl) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("url", sourceUrl == null ? "" : sourceUrl);
        Tracker.getInstance().trackEventWithExtras("click_detail_createcover", "detail", map);
    }

    /**
     * from encodes isPre as 2 for true and 1 for false. When sourceUrl is null or empty the plain
     * extras call is used, otherwise the to-page variant. For example, sourceUrl "" with isPre
     * true sends from 2 through trackEventWithExtras.
     */
    public static void reportNewItemBannerClick(String sourceUrl, int sequence, boolean isPre, JSONObject extras) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("url", sourceUrl);
        map.put("extra", extras);
        map.put("sequen", sequence);
        map.put("from", isPre ? 2 : 1);
        if (TextUtils.isEmpty(sourceUrl)) {
            Tracker.getInstance().trackEventWithExtras("click_newitem_banner", "newitem", map);
        } else {
            Tracker.getInstance().trackToPageEventWithExtras("click_newitem_banner", "newitem", map);
        }
    }

    public static boolean isPathStartsWith(String url, String pathPrefix) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.startsWith(pathPrefix);
    }

    public static void reportSpecialPraiseGoodCommitFail() {
        // Page id "default" is shared by many helpers here that are not tied to one screen.
        Tracker.getInstance().trackEvent("special_praisedialog_goodcommit_fail", "default");
    }

    /**
     * The id is sent as a Long when the text parses. Long.valueOf throws NumberFormatException on
     * null or non-numeric text, and the catch then stores the raw value. For example, "123" is
     * sent as 123L, "A12" as "A12" and null as null.
     */
    public static void reportReturnApplyView(String packageID) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        try {
            map.put("packageId", Long.valueOf(packageID));
        } catch (Exception e) {
            map.put("packageId", packageID);
        }
        Tracker.getInstance().trackEventWithExtras("view_returnapply", "returnapply", map);
    }

    /**
     * Share type 1 on page "topicdetail". shareType is the channel checked for emptiness, and
     * topicUrl fills the url field.
     */
    public static void reportTopicDetailShareSuccess(String shareType, String topicUrl) {
        reportShare(1, "topicdetail", shareType, 0L, 0L, topicUrl, true);
    }

    /**
     * itemId is the only extra. The to-page call is used because a click here leads to another
     * screen.
     */
    public static void reportDetailCsClick(long itemId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_detail_cs", "detail", map);
    }

    /**
     * Maps filter type codes to fixed label text. Code 1 gives the first label, codes 2 and 3
     * share the second and code 10 gives the third. Any other code leaves name as "", so the key
     * is still present but blank.
     */
    public static void reportNewItemFilterClick(int type, boolean isPre) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        String name = "";
        switch (type) {
            case 1:
                name = "综合";
                break;
            case 2:
            case 3:
                name = "价格";
                break;
            case 10:
                name = "筛选";
                break;
        }

        map.put("name", name);
        map.put("from", isPre ? 2 : 1);

        Tracker.getInstance().trackEventWithExtras("click_newitem_filteritem", "newitem", map);
    }

    /**
     * All three strings are stored as given, nulls included. Failures and successes differ only by
     * the result and errorMsg values the caller supplies.
     */
    public static void reportLogin(String type, String result, String errorMsg) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("type", type);
        eventMap.put("result", result);
        eventMap.put("errorMsg", errorMsg);
        Tracker.getInstance().trackEventWithExtras("login", "default", eventMap);
    }

    public static void reportAboutUsView() {
        Tracker.getInstance().trackEvent("view_aboutus", "aboutus");
    }

    public static void reportScanPageView() {
        Tracker.getInstance().trackEvent("view_scanpage", "scanpage");
    }

    /**
     * Counterpart of reportTopicDetailShareSuccess that sends share_total.
     */
    public static void reportTopicDetailShareTotal(String shareType, String topicUrl) {
        reportShare(1, "topicdetail", shareType, 0L, 0L, topicUrl, false);
    }

    public static void reportDetailHomepageClick() {
        Tracker.getInstance().trackToPageEvent("click_detail_homepage", "detail");
    }

    /**
     * sequence is stored under the short key "sequen", the key name used by every list-position
     * extra in this class. from is 2 when isPre is true and 1 otherwise.
     */
    public static void reportNewItemLimitFreshItemClick(int sequence, long itemId, boolean isPre) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("sequen", sequence);
        map.put("itemId", itemId);
        map.put("from", isPre ? 2 : 1);

        Tracker.getInstance().trackToPageEventWithExtras("click_newitem_limitfresh_item", "newitem", map);
    }

    /**
     * The type argument is stored under the key "name", not "type".
     */
    public static void reportOpenApp(String type) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("name", type);
        Tracker.getInstance().trackEventWithExtras("open_app", "default", eventMap);
    }

    public static void reportAddressView() {
        Tracker.getInstance().trackEvent("view_address", "address");
    }

    /**
     * trackEventFlags always receives true for its first flag and false for its second here.
     * reportCateLev1View instead passes its isPre argument into the first slot.
     */
    public static void reportSearchKeywordView(int type) {
        HashMap<String, Object> preMap = new HashMap<String, Object>();
        preMap.put("type", type);
        Tracker.getInstance().trackEventFlags("view_searchkw", "searchkw", preMap, true, false);
    }

    /**
     * isPre goes straight into trackEventFlags' first boolean, so the same view is marked
     * differently depending on the caller.
     */
    public static void reportCateLev1View(long firstCategoryId, boolean isPre) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("categoryId", firstCategoryId);
        Tracker.getInstance().trackEventFlags("view_catelev1", "catelev1", map, isPre, false);
    }

    /**
     * The same map is sent either way. directActivityShow only decides whether the to-page or the
     * plain Tracker call is used.
     */
    public static void reportDetailPromotionClick(long itemId, boolean directActivityShow, Object extras) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("extra", extras);
        if (directActivityShow) {
            Tracker.getInstance().trackToPageEventWithExtras("click_detail_promotion", "detail", map);
        } else {
            Tracker.getInstance().trackEventWithExtras("click_detail_promotion", "detail", map);
        }
    }

    /**
     * Six extras. name and type are strings passed through unchanged, and from follows the same
     * 2/1 mapping of isPre used across the newitem helpers.
     */
    public static void reportNewItemNewAllItemClick(int sequence, long itemId, boolean isPre, JSONObject extra, String name, String type) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("sequen", sequence);
        map.put("itemId", itemId);
        map.put("from", isPre ? 2 : 1);
        map.put("extra", extra);
        map.put("name", name);
        map.put("type", type);

        Tracker.getInstance().trackToPageEventWithExtras("click_newitem_newall_item", "newitem", map);
    }

    public static void reportOpenAppToForeground() {
        Tracker.getInstance().trackEvent("open_app_toforeground", "default");
    }

    public static void reportAfterSaleView() {
        Tracker.getInstance().trackEvent("view_aftersale", "aftersale");
    }

    public static void reportSecurityView() {
        Tracker.getInstance().trackEvent("view_security", "security");
    }

    /**
     * 商品详情曝光，按促销标签区分商品类型
     *
     * @param model 商品对象
     */
    public static void reportDetailView(GoodsDetailModel model) {
        // A null model returns before any work, so callers may pass a model that is still loading.
        if (model == null) {
            return;
        }

        // goodType starts at 1. Tag type 3 sets 2, tag type 5 sets 3, and any other tag type or a
        // missing tag keeps 1. For example, promotionTag.type 5 sends type 3 with the model's id.
        int goodType = 1;
        PromotionTagVO tagVO = model.promotionTag;
        if (tagVO != null) {
            switch (tagVO.type) {
                case 3:
                    goodType = 2;
                    break;
                case 5:
                    goodType = 3;
                    break;
                default:
                    break;
            }
        }

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", model.id);
        map.put("type", goodType);

        Tracker.getInstance().trackEventWithExtras("view_detail", "detail", map);
    }

    /**
     * Called directly or through reportDetailPromotionPickIfValid, which filters out non-positive
     * ids and pickable values first.
     */
    public static void reportDetailPromotionPickClick(long itemId, String actSchemeUrl, Object extra) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("url", actSchemeUrl);
        map.put("extra", extra);
        Tracker.getInstance().trackToPageEventWithExtras("click_detail_promotion_pick", "detail", map);
    }

    /**
     * Uses the page id "newitempre", not "newitem", so these clicks are counted separately from
     * the newitem list clicks.
     */
    public static void reportNewItemPreItemClick(int sequence, long itemId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("sequen", sequence);
        map.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_newitempre_item", "newitempre", map);
    }

    /**
     * tag is stored under the "token" key and the scheme under "url". type is fixed at 1 here,
     * while reportPushClickWithType lets the caller choose it.
     */
    public static void reportReceivePush(String message, String shceme, String tag, String id) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("content", message);
        eventMap.put("url", shceme);
        eventMap.put("token", tag);
        eventMap.put("id", id);
        eventMap.put("type", 1);
        Tracker.getInstance().trackEventWithExtras("receive_push", "default", eventMap);
    }

    public static void reportAfterSaleNewView() {
        Tracker.getInstance().trackEvent("view_aftersalenew", "aftersalenew");
    }

    public static void reportSetPayPwdView() {
        Tracker.getInstance().trackEvent("view_setpaypwd", "setpaypwd");
    }

    /**
     * Walks model, then promotionInfo, then promotionList, and returns silently at the first null
     * or empty step.
     */
    public static void reportDetailActivityEntranceShow(GoodsDetailModel goodsDetailModel) {
        if (goodsDetailModel == null) {
            return;
        }
        PromotionInfoVO promotionInfo = goodsDetailModel.promotionInfo;
        if (promotionInfo == null) {
            return;
        }
        List<PromotionVO> promotionVOList = promotionInfo.promotionList;

        if (CollectionUtils2.isCollectionEmpty(promotionVOList)) {
            return;
        }

        // Only the first promotion's schemeUrl and extra are reported. Later entries in the list
        // are ignored.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("url", promotionVOList.get(0).schemeUrl);
        map.put("extra", promotionVOList.get(0).extra);
        Tracker.getInstance().trackEventWithExtras("show_detail_activityentrance", "detail", map);
    }

    /**
     * A null rcmdVer becomes "" and rcmdUrl travels under "name". The key layout matches
     * reportDetailRcmdItemShow. The click sends the to-page call and the show sends the plain one.
     */
    public static void reportDetailRcmdItemClick(long itemId, int sequen, String rcmdVer, String rcmdUrl, JSONObject extra) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("sequen", sequen);
        map.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);
        map.put("name", rcmdUrl);
        map.put("extra", extra);
        Tracker.getInstance().trackToPageEventWithExtras("click_detail_rcmd_item", "detail", map);
    }

    /**
     * Same layout as the other newitem item clicks, plus the caller's JSONObject under "extra".
     */
    public static void reportNewItemRecoListItemClick(int sequence, long itemId, boolean isPre, JSONObject extra) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("sequen", sequence);
        map.put("itemId", itemId);
        map.put("from", isPre ? 2 : 1);
        map.put("extra", extra);

        Tracker.getInstance().trackToPageEventWithExtras("click_newitem_recolist_item", "newitem", map);
    }

    public static void reportSpecialNewDevice() {
        Tracker.getInstance().trackEvent("special_newdevice", "default");
    }

    /**
     * A null aggregationId becomes "", so "id" always holds a string.
     */
    public static void reportAggregationView(String aggregationId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", aggregationId == null ? "" : aggregationId);
        Tracker.getInstance().trackEventWithExtras("view_aggregation", "aggregation", map);
    }

    public static void reportSettingsView() {
        Tracker.getInstance().trackEvent("view_settings", "settings");
    }

    /**
     * isPre is used twice: encoded as from 2 or 1 in the map, and passed as trackEventFlags' first
     * boolean.
     */
    public static void reportNewItemView(boolean isPre) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("from", isPre ? 2 : 1);
        Tracker.getInstance().trackEventFlags("view_newitem", "newitem", map, isPre, false);
    }

    public static void reportDetailRcmdTabClick(String name) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", name);
        Tracker.getInstance().trackEventWithExtras("click_detail_rcmd_tab", "detail", map);
    }

    public static void reportOrderConfirmAddressClick() {
        Tracker.getInstance().trackToPageEvent("click_orderconfirm_address", "orderconfirm");
    }

    /**
     * The scanned text is stored under "url" whatever its content.
     */
    public static void reportScan(String scanKey) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("url", scanKey);
        Tracker.getInstance().trackEventWithExtras("scan", "default", eventMap);
    }

    /**
     * No id check here, unlike reportCartPickPromPickGiftShow, so a zero promId is still sent.
     */
    public static void reportCartPickPromAddBuyShow(long promId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", promId);
        Tracker.getInstance().trackEventWithExtras("show_cartpickprom_addbuy", "cartpickprom", map);
    }

    /**
     * A promId of zero or less returns early, so only real promotions produce this show event.
     */
    public static void reportCartPickPromPickGiftShow(long promId) {
        if (promId <= 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", promId);
        Tracker.getInstance().trackEventWithExtras("show_cartpickprom_pickgift", "cartpickprom", map);
    }

    /**
     * fromlogin is sent as a raw integer, and the first flag is true only when it equals 1. For
     * example, fromlogin 2 sends from 2 with the flag false.
     */
    public static void reportCartView(int fromlogin) {
        HashMap<String, Object> preMap = new HashMap<String, Object>();
        preMap.put("from", fromlogin);
        Tracker.getInstance().trackEventFlags("view_cart", "cart", preMap, fromlogin == 1, false);
    }

    /**
     * Second shape of click_detail_coupon. type 2, a blank couponId and the id converted with
     * String.valueOf, so 42 is sent as "42".
     */
    public static void reportDetailCouponIdClick(long itemId, long couponId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("couponId", "");
        map.put("type", 2);
        map.put("id", String.valueOf(couponId));
        Tracker.getInstance().trackEventWithExtras("click_detail_coupon", "detail", map);
    }

    public static void reportOrderConfirmDeliAbroadClick() {
        Tracker.getInstance().trackToPageEvent("click_orderconfirm_deliabroad", "orderconfirm");
    }

    /**
     * The event name does not start with view_, show_ or click_. It is sent as given, with the
     * page id "detail".
     */
    public static void reportMsgSetOnRoofShow(long itemId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("msgset_detail_onroof", "detail", map);
    }

    /**
     * The type string is stored under "name", next to the promotion and range ids.
     */
    public static void reportCartPickFreeShipView(long promId, long rangeId, String type) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("promId", promId);
        map.put("name", type);
        map.put("rangeId", rangeId);

        Tracker.getInstance().trackEventWithExtras("view_cartpickfreeship", "cartpickfreeship", map);
    }

    /**
     * Passes null instead of an extras map, with the first flag true and the second false.
     */
    public static void reportIndexView() {
        Tracker.getInstance().trackEventFlags("view_index", "index", null, true, false);
    }

    /**
     * from is fixed at 2 and the source text goes under "url". Both flags are fixed: true, then
     * false.
     */
    public static void reportTimeLimitView(String source) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("from", 2);
        map.put("url", source);
        Tracker.getInstance().trackEventFlags("view_timelimit", "timelimit", map, true, false);
    }

    public static void reportDetailServiceClick() {
        Tracker.getInstance().trackEvent("click_detail_service", "detail");
    }

    public static void reportOrderConfirmGiftCardClick() {
        Tracker.getInstance().trackEvent("click_orderconfirm_giftcard", "orderconfirm");
    }

    /**
     * Every share helper in this class ends here. An empty or null shareModuale returns before any
     * map is built, so each wrapper with an empty channel sends nothing. page becomes the Tracker
     * page id and may be "", as in reportShareByStats, reportPageShare and the fallback branch of
     * shareByUrl.
     */
    public static void reportShare(int shareType, String page, String shareModuale, long itemId, long tagId, String url, boolean success) {
        if (TextUtils.isEmpty(shareModuale)) {
            // 缺乏from字段、不上报
            return;
        }

        // itemId and tagId are always included, with 0 when the caller has no id. Consumers see
        // the same five keys for every share type.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", shareType);
        map.put("from", shareModuale);
        map.put("url", url);
        map.put("itemId", itemId);
        map.put("tagId", tagId);

        // The same map goes to one of two event names. success true gives share_success and false
        // gives share_total, so each share is usually reported once per flag value.
        if (success) {
            Tracker.getInstance().trackEventWithExtras("share_success", page, map);
        } else {
            Tracker.getInstance().trackEventWithExtras("share_total", page, map);
        }
    }

    /**
     * promId is the only extra, stored under "promId" here while the show helpers above use "id".
     */
    public static void reportCartPickPromView(long promId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("promId", promId);
        Tracker.getInstance().trackEventWithExtras("view_cartpickprom", "cartpickprom", map);
    }

    public static void reportTopicListView(String sort) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", sort);
        Tracker.getInstance().trackEventWithExtras("view_topiclist", "topiclist", map);
    }

    public static void reportDetailYearBuyShow(String url) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("url", url);
        // The url argument is stored as given under "url".
        Tracker.getInstance().trackEventWithExtras("show_detail_yearbuy", "detail", map);
    }

    public static void reportDetailSpecClick() {
        Tracker.getInstance().trackEvent("click_detail_spec", "detail");
    }

    public static void reportOrderConfirmGiftCardEntranceClick() {
        Tracker.getInstance().trackToPageEvent("click_orderconfirm_giftcardentrance", "orderconfirm");
    }

    /**
     * Share type 8 on page "activity". shareByUrl uses this when isActivityUrl matches.
     */
    public static void reportActivityShareSuccess(String shareType, String activityUrl) {
        reportShare(8, "activity", shareType, 0L, 0L, activityUrl, true);
    }

    /**
     * Like reportCateLev1View but on the "catelev1ld" page, and it uses the plain extras call
     * without flags.
     */
    public static void reportCateLev1LdView(long firstCategoryId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("categoryId", firstCategoryId);
        Tracker.getInstance().trackEventWithExtras("view_catelev1ld", "catelev1ld", map);
    }

    public static void reportVerifyPageView() {
        // The page id is the same string as the event name.
        Tracker.getInstance().trackEvent("view_verifypage", "view_verifypage");
    }

    /**
     * The package id string is stored under "id" and the integer type under "type".
     */
    public static void reportAfterSaleProgressCsClick(int type, String packageId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        map.put("id", packageId);
        Tracker.getInstance().trackToPageEventWithExtras("click_aftersaleprogress_cs", "aftersaleprogress", map);
    }

    /**
     * A null abVO is accepted: extra and scm become null values but their keys are still present.
     * reportDetailToCartClick and reportDetailAddToCartSuccess use the same key layout and differ
     * only in event name.
     */
    public static void reportDetailToBuyClick(long itemId, long skuId, String packageSpec, AddCartABTVO abVO) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("skuId", skuId);
        map.put("label", packageSpec);
        map.put("extra", abVO != null ? abVO.extra : null);
        map.put("scm", abVO != null ? abVO.scm : null);
        Tracker.getInstance().trackEventWithExtras("click_detail_tobuy", "detail", map);
    }

    public static void reportOrderConfirmOpticInfoClick() {
        Tracker.getInstance().trackEvent("click_orderconfirm_opticinfo", "orderconfirm");
    }

    /**
     * Counterpart of reportActivityShareSuccess that sends share_total, chosen by shareByUrlTotal
     * for activity URLs.
     */
    public static void reportActivityShareTotal(String shareType, String activityUrl) {
        reportShare(8, "activity", shareType, 0L, 0L, activityUrl, false);
    }

    /**
     * A null category sends nothing. Otherwise the sequence, id and name are sent, with the first
     * flag true and the second false.
     */
    public static void reportCateListView(CategoryL1SimpleVO firstCategoryVO, int sequence) {
        if (firstCategoryVO != null) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("sequen", sequence);
            map.put("categoryId", firstCategoryVO.id);
            map.put("name", firstCategoryVO.name);
            Tracker.getInstance().trackEventFlags("view_catelist", "catelist", map, true, false);
        }
    }

    /**
     * The integer type is the only extra, sent with the to-page call.
     */
    public static void reportAfterSaleProgressDeliClick(int type) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        Tracker.getInstance().trackToPageEventWithExtras("click_aftersaleprogress_deli", "aftersaleprogress", map);
    }

    /**
     * Same layout as reportDetailToBuyClick, under the event name click_detail_tocart.
     */
    public static void reportDetailToCartClick(long itemId, long skuId, String packageSpec, AddCartABTVO abVO) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("skuId", skuId);
        map.put("label", packageSpec);
        map.put("extra", abVO != null ? abVO.extra : null);
        map.put("scm", abVO != null ? abVO.scm : null);
        Tracker.getInstance().trackEventWithExtras("click_detail_tocart", "detail", map);
    }

    /**
     * from is 0 when the order came from the cart and 1 otherwise. This is the reverse of the 2/1
     * isPre mappings elsewhere in the class.
     */
    public static void reportOrderConfirmToPayClick(boolean shopCartSource, ComposedOrderModel data) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("from", shopCartSource ? 0 : 1);
        // backend is added only when data and its SpmcInitVO are both present, so the event may
        // carry from alone.
        if (data != null && data.getSpmcInitVO() != null) {
            map.put("backend", data.getSpmcInitVO().backend);
        }

        Tracker.getInstance().trackEventWithExtras("click_orderconfirm_topay", "orderconfirm", map);
    }

    /**
     * Share type 14 on page "lookcollection". Note the parameter order: the URL comes first and
     * the channel second, the opposite of reportTopicDetailShareSuccess.
     */
    public static void reportLookCollectionShareSuccess(String collectionUrl, String shareType) {
        reportShare(14, "lookcollection", shareType, 0L, 0L, collectionUrl, true);
    }

    public static void reportChangeMobileView() {
        Tracker.getInstance().trackEvent("view_changemobile", "changemobile");
    }

    /**
     * A null id becomes "". rcmdInfo is any object, placed under "extra" as given.
     */
    public static void reportAggregationItemClick(String id, long itemId, Object rcmdInfo) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id == null ? "" : id);
        map.put("itemId", itemId);
        map.put("extra", rcmdInfo);
        Tracker.getInstance().trackToPageEventWithExtras("click_aggregation_item", "aggregation", map);
    }

    public static void reportDetailUpShareClick() {
        Tracker.getInstance().trackEvent("click_detail_up_share", "detail");
    }

    /**
     * orderId is the only extra, sent with the to-page call.
     */
    public static void reportOrderDetailAddInvoiceClick(long orderId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        Tracker.getInstance().trackToPageEventWithExtras("click_orderdetail_addinvoice", "orderdetail", map);
    }

    /**
     * Counterpart of reportLookCollectionShareSuccess. It keeps the URL-first argument order and
     * sends share_total.
     */
    public static void reportLookCollectionShareTotal(String collectionUrl, String shareType) {
        reportShare(14, "lookcollection", shareType, 0L, 0L, collectionUrl, false);
    }

    public static void reportChangePayPwdView() {
        Tracker.getInstance().trackEvent("view_changepaypwd", "changepaypwd");
    }

    /**
     * Click counterpart of reportAllItemListItemShow, with the same two extras and the to-page
     * call.
     */
    public static void reportAllItemListItemClick(int sequence, long itemId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("sequen", sequence);
        map.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_allitemlist_item", "allitemlist", map);
    }

    public static void reportFilterClick() {
        Tracker.getInstance().trackEvent("click_filter", "default");
    }

    public static void reportOrderDetailBoughtItemClick(long itemId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_orderdetail_bought_item", "orderdetail", map);
    }

    /**
     * Share type 2 on page "detail". This is one of the few share calls that fills itemId; tagId
     * stays 0.
     */
    public static void reportDetailShareSuccess(long itemId, String shareType, String shareUrl) {
        reportShare(2, "detail", shareType, itemId, 0L, shareUrl, true);
    }

    /**
     * packageId is added only when positive. orderId and applyId are added only as a pair, when
     * both are non-empty, so having one without the other drops both. With packageId 0 and a null
     * orderId, the event is still sent with an empty map.
     */
    public static void reportChooseSendBackWayView(long packageId, String orderId, String applyId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (packageId > 0) {
            map.put("packageId", packageId);
        }
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(applyId)) {
            map.put("orderId", orderId);
            map.put("applyId", applyId);
        }
        Tracker.getInstance().trackEventWithExtras("view_choosesendbackway", "choosesendbackway", map);
    }

    /**
     * The filter list object itself goes under "key". Turning it into a payload is left to
     * Tracker.
     */
    public static void reportFilterConfirmClick(List<CommonFilterParamVO> filterInfos) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("key", filterInfos);
        Tracker.getInstance().trackEventWithExtras("click_filter_comfrirm", "default", map);
    }

    public static void reportOrderDetailCsClick(long orderId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        Tracker.getInstance().trackToPageEventWithExtras("click_orderdetail_cs", "orderdetail", map);
    }

    /**
     * Counterpart of reportDetailShareSuccess that sends share_total.
     */
    public static void reportDetailShareTotal(long itemId, String shareType, String shareUrl) {
        reportShare(2, "detail", shareType, itemId, 0L, shareUrl, false);
    }

    public static void reportCollectionView() {
        Tracker.getInstance().trackEvent("view_collection", "collection");
    }

    /**
     * cartItemVO must be non-null, since only its itemId is read and nothing is checked first.
     */
    public static void reportCartItemClick(CartItemVO cartItemVO) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", cartItemVO.itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_cart_item", "cart", map);
    }

    public static void reportFilterDropdownClick() {
        Tracker.getInstance().trackEvent("click_filterdropdown", "default");
    }

    public static void reportOrderResultInviteClick(int type) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        Tracker.getInstance().trackToPageEventWithExtras("click_orderresult_invite", "orderresult", map);
    }

    /**
     * Share type 15 on page "default". The boolean reaches reportShare's success parameter
     * unchanged, so true gives share_success and false gives share_total.
     */
    public static void reportDefaultShare(String shareType, String defaultShareUrl, boolean isTotal) {
        reportShare(15, "default", shareType, 0L, 0L, defaultShareUrl, isTotal);
    }

    public static void reportCollectionTopicView() {
        Tracker.getInstance().trackEvent("view_collectiontopic", "collectiontopic");
    }

    /**
     * The map is empty. isPre goes into the second flag slot and the first is fixed at false, the
     * opposite slot from reportCateLev1View.
     */
    public static void reportCartOrderClick(boolean isPre) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Tracker.getInstance().trackEventFlags("click_cart_order", "cart", map, false, isPre);
    }

    /**
     * Same payload as reportFilterConfirmClick, under the click_filter_outer event name.
     */
    public static void reportFilterOuterClick(List<CommonFilterParamVO> filterInfos) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("key", filterInfos);
        Tracker.getInstance().trackEventWithExtras("click_filter_outer", "default", map);
    }

    /**
     * orderId is the only extra, sent with the to-page call.
     */
    public static void reportOrderResultLookClick(long orderId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        Tracker.getInstance().trackToPageEventWithExtras("click_orderresult_look", "orderresult", map);
    }

    /**
     * The channel text comes from StatisticsUtil.getChannelName(name, index). If that result is
     * empty, reportShare drops the event. Share type 9 with an empty page id, and isTotal is
     * passed as success.
     */
    public static void reportShareByStats(String name, int index, boolean isTotal) {
        String channelName = StatisticsUtil.getChannelName(name, index);
        reportShare(9, "", channelName, 0L, 0L, null, isTotal);
    }

    public static void reportCouponSelectView() {
        Tracker.getInstance().trackEvent("view_couponselect", "couponselect");
    }

    /**
     * isPick true sends type 1 and false sends type 2.
     */
    public static void reportCartPickClick(boolean isPick) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("type", isPick ? 1 : 2);

        Tracker.getInstance().trackEventWithExtras("click_cart_pick", "cart", eventMap);
    }

    public static void reportFilterResetClick() {
        Tracker.getInstance().trackEvent("click_filter_reset", "default");
    }

    /**
     * remainTime is stored under the "status" key.
     */
    public static void reportOrderResultOrderClick(long orderId, int remainTime) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        map.put("status", remainTime);
        Tracker.getInstance().trackToPageEventWithExtras("click_orderresult_order", "orderresult", map);
    }

    /**
     * Share type 10 on page "plusmember". shareByUrl and shareByUrlTotal reach it for "/supermc"
     * paths.
     */
    public static void reportPlusMemberShare(String shareType, String shareUrl, boolean isTotal) {
        reportShare(10, "plusmember", shareType, 0L, 0L, shareUrl, isTotal);
    }

    public static void reportCouponSmsView() {
        Tracker.getInstance().trackEvent("view_couponsms", "couponsms");
    }

    /**
     * skuId is stored under the "itemId" key, next to the range and promotion ids.
     */
    public static void reportCartPickFreeShipAddToCartClick(long rangeId, long skuId, long promId) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("rangeId", rangeId);
        eventMap.put("itemId", skuId);
        eventMap.put("promId", promId);
        Tracker.getInstance().trackEventWithExtras("click_cartpickfreeship_addtocart", "cartpickfreeship", eventMap);
    }

    /**
     * basicItemId is sent as itemId and topItemId as mainItemId.
     */
    public static void reportFindSimilarItemClick(long topItemId, long basicItemId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", basicItemId);
        map.put("mainItemId", topItemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_findsimilar_similar_item", "findsimilar", map);
    }

    public static void reportOrderResultPayAgainClick(long orderId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        Tracker.getInstance().trackToPageEventWithExtras("click_orderresult_payagain", "orderresult", map);
    }

    public static void shareByUrl(String url, String shareUrl, String channelName) {
        // The first match wins, in this order: activity host pattern, then the "/topic",
        // "/supermc" and "/pin" path prefixes, then a generic type 11 share with an empty page. An
        // activity-host URL whose path starts with "/topic" is therefore reported as an activity
        // share. A null url fails every test and takes the generic branch. Each branch ends in
        // reportShare with success true, so an empty channelName sends nothing anywhere.
        if (isActivityUrl(url)) {
            reportActivityShareSuccess(channelName, shareUrl);
        } else if (isTopicUrl(url)) {
            reportTopicDetailShareSuccess(channelName, shareUrl);
        } else if (isSupermcUrl(url)) {
            reportPlusMemberShare(channelName, shareUrl, true);
        } else if (isPinUrl(url)) {
            reportDefaultShare(channelName, shareUrl, true);
        } else {
            // 默认分享埋点
            reportShare(11, "", channelName, 0L, 0L, shareUrl, true);
        }
    }

    /**
     * The url argument is stored as given.
     */
    public static void reportCrowdfundingView(String url) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("url", url);
        Tracker.getInstance().trackEventWithExtras("view_crowdfunding", "crowdfunding", map);
    }

    public static void reportCartPickFreeShipBackToCartClick() {
        Tracker.getInstance().trackToPageEvent("click_cartpickfreeship_backtocart", "cartpickfreeship");
    }

    /**
     * itemId is the only extra, sent with the to-page call.
     */
    public static void reportFindSimilarTopItemClick(long itemId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_findsimilar_top_item", "findsimilar", map);
    }

    /**
     * payType is stored under the lower-case key "paytype" together with the order id.
     */
    public static void reportPayselectGoClick(String payType, long orderId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("paytype", payType);
        map.put("orderId", orderId);
        Tracker.getInstance().trackEventWithExtras("click_payselect_go", "payselect", map);
    }

    /**
     * Uses the same tests in the same order as shareByUrl. It sends /pin paths to
     * reportDefaultShare with false, which reaches reportShare as success false and so counts
     * toward share_total.
     */
    public static void shareByUrlTotal(String url, String shareUrl, String channelName) {
        // Must keep the same test order as shareByUrl so a URL is counted under the same share
        // type in both the success and total events.
        if (isActivityUrl(url)) {
            reportActivityShareTotal(channelName, shareUrl);
        } else if (isTopicUrl(url)) {
            reportTopicDetailShareTotal(channelName, shareUrl);
        } else if (isSupermcUrl(url)) {
            reportPlusMemberShare(channelName, shareUrl, false);
        } else if (isPinUrl(url)) {
            reportDefaultShare(channelName, shareUrl, false);
        } else {
            // 默认分享埋点
            reportShare(11, "", channelName, 0L, 0L, shareUrl, false);
        }
    }

    /**
     * No extras. Page id "customerservice".
     */
    public static void reportCustomerServiceView() {
        Tracker.getInstance().trackEvent("view_customerservice", "customerservice");
    }

    /**
     * skuId is stored under the "itemId" key.
     */
    public static void reportCartPickPromAddToCartClick(long promId, long skuId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("promId", promId);
        map.put("itemId", skuId);
        Tracker.getInstance().trackEventWithExtras("click_cartpickprom_addtocart", "cartpickprom", map);
    }

    /**
     * label and url must both be non-empty, or nothing is sent. The capacity of 2 matches the two
     * extras.
     */
    public static void reportDefaultTopRightButtonClick(String label, String url) {
        if (TextUtils.isEmpty(label) || TextUtils.isEmpty(url)) {
            return;
        }
        HashMap<String, Object> eventMap = new HashMap<String, Object>(2);
        eventMap.put("label", label);
        eventMap.put("url", url);
        Tracker.getInstance().trackToPageEventWithExtras("click_default_toprightbutton", "default", eventMap);
    }

    public static void reportPayselectPayTypeClick(String payType, long orderId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("paytype", payType);
        map.put("orderId", orderId);
        Tracker.getInstance().trackEventWithExtras("click_payselect_paytype", "payselect", map);
    }

    /**
     * action is stored under "type" and actionUrl under "url".
     */
    public static void reportActivityDialogShow(String id, int action, String actionUrl) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("id", id);
        eventMap.put("type", action);
        eventMap.put("url", actionUrl);
        Tracker.getInstance().trackEventWithExtras("show_activitydialog", "default", eventMap);
    }

    public static void reportDefaultView() {
        Tracker.getInstance().trackEvent("view_default", "default");
    }

    public static void reportCartPickPromBackToCartClick() {
        Tracker.getInstance().trackToPageEvent("click_cartpickprom_backtocart", "cartpickprom");
    }

    /**
     * searchId is sent under "id" with the to-page call. reportDefaultSearchShow sends the same
     * key on the plain call.
     */
    public static void reportDefaultSearchClick(long searchId) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("id", searchId);
        Tracker.getInstance().trackToPageEventWithExtras("click_default_search", "default", eventMap);
    }

    public static void reportCartPickPromFilterPriceClick() {
        Tracker.getInstance().trackEvent("click_cartpickprom_filterprice", "cartpickprom");
    }

    /**
     * Show counterpart of reportAllItemListItemClick, on the plain extras call.
     */
    public static void reportAllItemListItemShow(int sequence, long itemId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("sequen", sequence);
        map.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("show_allitemlist_item", "allitemlist", map);
    }

    /**
     * A packageId of zero or less drops the event. orderId is not checked and is sent as given.
     */
    public static void reportDeliveryView(long orderId, long packageId) {
        if (packageId <= 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("packageId", packageId);
        map.put("orderId", orderId);
        Tracker.getInstance().trackEventWithExtras("view_delivery", "delivery", map);
    }

    /**
     * The promotion name travels under "label".
     */
    public static void reportCartPickPromPickPromClick(String promName) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("label", promName);
        Tracker.getInstance().trackEventWithExtras("click_cartpickprom_pickprom", "cartpickprom", map);
    }

    /**
     * The boolean userType becomes 1 or 0, and index is sent under "type".
     */
    public static void reportIndexGuessLikeTabClick(boolean userType, int index) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userType", userType ? 1 : 0);
        map.put("type", index);
        Tracker.getInstance().trackEventWithExtras("click_index_guessliketab", "index", map);
    }

    /**
     * tabName is stored under "name" alongside the list position, the item id and the extras
     * object.
     */
    public static void reportPopularItemClick(String tabName, int sequence, long itemId, JSONObject extra) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("sequen", sequence);
        map.put("itemId", itemId);
        map.put("name", tabName);
        map.put("extra", extra);
        Tracker.getInstance().trackToPageEventWithExtras("click_popular_item", "popular", map);
    }

    /**
     * Although it records a panel being shown, this uses the to-page call. sourcefrom goes under
     * "name".
     */
    public static void reportCartCouponPanelShow(String sourcefrom, long couponId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", sourcefrom);
        map.put("couponId", couponId);

        Tracker.getInstance().trackToPageEventWithExtras("show_cart_couponpanel", "cart", map);
    }

    /**
     * Same parse-or-fallback rule as reportReturnApplyView. For example, "77" is sent as 77L and
     * "x7" as "x7".
     */
    public static void reportExchangeApplyView(String packageID) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        try {
            map.put("packageId", Long.valueOf(packageID));
        } catch (Exception e) {
            map.put("packageId", packageID);
        }
        Tracker.getInstance().trackEventWithExtras("view_exchangeapply", "exchangeapply", map);
    }

    /**
     * The itemId argument is stored under the "skuId" key.
     */
    public static void reportCartPickFreeShipToCartSuccess(long itemId) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("skuId", itemId);
        Tracker.getInstance().trackEventWithExtras("add_cartpickfreeship_tocart_success", "cartpickfreeship", eventMap);
    }

    /**
     * Three extras: item id, list position as "sequen" and promotion id.
     */
    public static void reportCartPickPromItemClick(long itemId, int sequence, long promId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("sequen", sequence);
        map.put("promId", promId);

        Tracker.getInstance().trackToPageEventWithExtras("click_cartpickprom_item", "cartpickprom", map);
    }

    /**
     * isPre only selects the to-page or the plain call. No extras are sent.
     */
    public static void reportIndexCheckInClick(boolean isPre) {
        if (isPre) {
            Tracker.getInstance().trackToPageEvent("click_index_checkin", "index");
        } else {
            Tracker.getInstance().trackEvent("click_index_checkin", "index");
        }
    }

    public static void reportPraiseDialogCloseClick() {
        Tracker.getInstance().trackEvent("click_praisedialog_close", "default");
    }

    public static void reportCartFreeShippingMergeShow() {
        Tracker.getInstance().trackEvent("show_cart_freeshippingmerge", "cart");
    }

    public static void reportFeedbackView() {
        Tracker.getInstance().trackEvent("view_feedback", "feedback");
    }

    /**
     * skuId and promId are sent as given. No validity check is made here.
     */
    public static void reportCartPickPromToCartSuccess(long skuId, long promId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("skuId", skuId);
        map.put("promId", promId);
        Tracker.getInstance().trackEventWithExtras("add_cartpickprom_tocart_success", "cartpickprom", map);
    }

    /**
     * A null extras becomes "". An empty sourceUrl selects the plain call, and a non-empty one the
     * to-page call, the same rule as reportNewItemBannerClick.
     */
    public static void reportCateLev1BannerClick(int sequence, String sourceUrl, long firstCategoryId, JSONObject extras) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sequen", sequence);
        map.put("url", sourceUrl);
        map.put("categoryId", firstCategoryId);
        map.put("extra", extras == null ? "" : extras);
        if (TextUtils.isEmpty(sourceUrl)) {
            Tracker.getInstance().trackEventWithExtras("click_catelev1_banner", "catelev1", map);
        } else {
            Tracker.getInstance().trackToPageEventWithExtras("click_catelev1_banner", "catelev1", map);
        }
    }

    /**
     * isPre becomes userType 1 or 0.
     */
    public static void reportIndexManuMoreClick(boolean isPre) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userType", isPre ? 1 : 0);

        Tracker.getInstance().trackToPageEventWithExtras("click_index_manu_more", "index", map);
    }

    public static void reportPraiseDialogFeedbackClick() {
        Tracker.getInstance().trackToPageEvent("click_praisedialog_feedback", "default");
    }

    /**
     * The type string goes under "name".
     */
    public static void reportCartPickFreeShipItemShow(long skuId, int sequence, String type) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", skuId);
        map.put("sequen", sequence);
        map.put("name", type);
        Tracker.getInstance().trackEventWithExtras("show_cartpickfreeship_item", "cartpickfreeship", map);
    }

    /**
     * A basicItemId of zero or less returns early.
     */
    public static void reportFindSimilarView(long basicItemId) {
        if (basicItemId <= 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", basicItemId);
        Tracker.getInstance().trackEventWithExtras("view_findsimilar", "findsimilar", map);
    }

    /**
     * isActivate true sends type 2 and false sends type 1.
     */
    public static void reportOrderConfirmFeedbackChecked(boolean isActivate) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", isActivate ? 2 : 1);
        Tracker.getInstance().trackEventWithExtras("click_orderconfirm_feedbackchecked", "orderconfirm", map);
    }

    public static void reportCateLev1EntranceClick(long firstCategoryId, long secondCategoryId, String secondCategoryName, int secondCategorySequence, JSONObject extra) {
        // A secondCategorySequence of zero or less sends nothing.
        if (secondCategorySequence <= 0) {
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", firstCategoryId);
        map.put("secondCategoryId", secondCategoryId);
        map.put("name", secondCategoryName);
        map.put("sequen", secondCategorySequence);
        // A null extra becomes a new empty JSONObject here, while the banner helpers substitute ""
        // instead.
        map.put("extra", extra != null ? extra : new JSONObject());
        Tracker.getInstance().trackToPageEventWithExtras("click_catelev1_entrace", "catelev1", map);
    }

    public static void reportIndexNewItemMoreClick(boolean isPre) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userType", isPre ? 1 : 0);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_newitem_more", "index", map);
    }

    public static void reportPraiseDialogGoodCommitClick() {
        Tracker.getInstance().trackEvent("click_praisedialog_goodcommit", "default");
    }

    /**
     * The sequence is sent plus one: an argument of 0 is reported as 1. reportCateLev1BannerClick
     * sends its sequence unchanged.
     */
    public static void reportCateLev1BannerShow(int sequence, long categoryId, JSONObject extra, String sourceUrl) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("sequen", sequence + 1);
        map.put("categoryId", categoryId);
        map.put("extra", extra);
        map.put("url", sourceUrl);
        Tracker.getInstance().trackEventWithExtras("show_catelev1_banner", "catelev1", map);
    }

    public static void reportFootprintView() {
        Tracker.getInstance().trackEvent("view_footprint", "footprint");
    }

    public static void reportOrderConfirmInvoiceCheck() {
        Tracker.getInstance().trackEvent("check_orderconfirm_invoice_check", "orderconfirm");
    }

    /**
     * Type 1 reports the integrated click, types 2 and 3 the price-sort click, and types 6 and 7
     * the new-items click. Any other type sends nothing. customId is passed on as the
     * first-category id.
     */
    public static void dispatchCateLev1Click(int type, long customId) {
        switch (type) {
            case 1:
                reportCateLev1IntegratedClick(customId);
                break;
            case 2:
            case 3:
                reportCateLev1PriceSortClick(customId);
                break;
            case 6:
            case 7:
                reportCateLev1NewClick(customId);
                break;
            default:
                break;
        }
    }

    public static void reportIndexPopularMoreClick(boolean isPre) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userType", isPre ? 1 : 0);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_popular_more", "index", map);
    }

    /**
     * action is stored under "type" and tag under "token". An empty scheme selects the plain call
     * and a non-empty scheme the to-page call.
     */
    public static void reportPushClickWithType(String message, String scheme, int action, String tag, String id) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("content", message);
        eventMap.put("url", scheme);
        eventMap.put("type", action);
        eventMap.put("token", tag);
        eventMap.put("id", id);

        if (TextUtils.isEmpty(scheme)) {
            Tracker.getInstance().trackEventWithExtras("click_push", "default", eventMap);
        } else {
            Tracker.getInstance().trackToPageEventWithExtras("click_push", "default", eventMap);
        }
    }

    /**
     * A sequence of zero or less drops the event. A null rcmdVer becomes "".
     */
    public static void reportCollectionGuessLikeShow(long itemId, int sequence, String rcmdVer) {
        if (sequence <= 0) {
            return;
        }

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("sequen", sequence);
        map.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);
        Tracker.getInstance().trackEventWithExtras("show_collection_guesslike_item", "collection", map);
    }

    /**
     * The integer from is stored under "type".
     */
    public static void reportGiftCardView(int from) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", from);
        Tracker.getInstance().trackEventWithExtras("view_giftcard", "giftcard", map);
    }

    /**
     * couponId and useUrl are sent with the to-page call.
     */
    public static void reportCouponGoUseClick(long couponId, String useUrl) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("couponId", couponId);
        map.put("url", useUrl);
        Tracker.getInstance().trackToPageEventWithExtras("click_coupon_gouse", "coupon", map);
    }

    public static void reportCateLev1IntegratedClick(long firstCategoryId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("categoryId", firstCategoryId);
        Tracker.getInstance().trackEventWithExtras("click_catelev1_integrated", "catelev1", map);
    }

    public static void reportIndexTopicMoreClick() {
        Tracker.getInstance().trackToPageEvent("click_index_topic_more", "index");
    }

    /**
     * userType reflects UserSession2.isSessionReady() at call time: 1 when ready, 0 otherwise.
     */
    public static void reportRedpacketQefPopupClick(int type) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        map.put("userType", UserSession2.isSessionReady() ? 1 : 0);
        Tracker.getInstance().trackToPageEventWithExtras("click_redpacket_qefpopup", "redpacket", map);
    }

    /**
     * The integer type is stored under "source".
     */
    public static void reportCommandDialogShow(int type, String url) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("source", type);
        map.put("url", url);
        Tracker.getInstance().trackEventWithExtras("show_command_dialog", "default", map);
    }

    /**
     * An itemId of zero or less drops the event. isLogin true sends type 2 and false sends type 1.
     */
    public static void reportCommentsView(long itemId, boolean isLogin) {
        if (itemId <= 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("type", isLogin ? 2 : 1);
        Tracker.getInstance().trackEventWithExtras("view_comments", "comments", map);
    }

    /**
     * A null rcmdVer becomes "", keeping the key a string.
     */
    public static void reportCouponGuessLikeItemClick(int sequence, long itemId, String rcmdVer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("sequen", sequence);
        map.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);
        Tracker.getInstance().trackToPageEventWithExtras("click_coupon_guesslike_item", "coupon", map);
    }

    /**
     * The second-category position goes under "secondCategorySequen" and the item position under
     * "sequen".
     */
    public static void reportCateLev1ItemClick(long firstCategoryId, int secondCategorySequence, long itemId, int itemSequence, JSONObject extra) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", firstCategoryId);
        map.put("secondCategorySequen", secondCategorySequence);
        map.put("itemId", itemId);
        map.put("sequen", itemSequence);
        map.put("extra", extra);
        Tracker.getInstance().trackToPageEventWithExtras("click_catelev1_item", "catelev1", map);
    }

    public static void reportIndexNewUserGiftCloseClick() {
        Tracker.getInstance().trackEvent("click_index_newusergift_close", "index");
    }

    public static void reportScanClick() {
        Tracker.getInstance().trackToPageEvent("click_scan", "default");
    }

    /**
     * Show counterpart of reportCouponGuessLikeItemClick with the same three extras.
     */
    public static void reportCouponGuessLikeItemShow(int sequence, long itemId, String rcmdVer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("sequen", sequence);
        map.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);

        Tracker.getInstance().trackEventWithExtras("show_coupon_guesslike_item", "coupon", map);
    }

    public static void reportHelpView() {
        Tracker.getInstance().trackEvent("view_help", "help");
    }

    /**
     * The type string goes under "name", and a null rcmdVer becomes "".
     */
    public static void reportCartPickFreeShipItemClick(long skuId, int sequence, String type, String rcmdVer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", type);
        map.put("itemId", skuId);
        map.put("sequen", sequence);
        map.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);
        Tracker.getInstance().trackToPageEventWithExtras("click_cartpickfreeship_item", "cartpickfreeship", map);
    }

    public static void reportCateLev1NewClick(long firstCategoryId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("categoryId", firstCategoryId);
        Tracker.getInstance().trackEventWithExtras("click_catelev1_new", "catelev1", map);
    }

    /**
     * The channel is the fixed non-empty text "QR_CODE", so reportShare's guard always passes. The
     * url is "" and success is false, so only share_total is sent.
     */
    public static void reportQrCodeShare() {
        reportShare(4, "default", "QR_CODE", 0L, 0L, "", false);
    }

    /**
     * index chooses the page id: 1 gives "index", 2 gives "catelist" and 3 gives "catelev2". Any
     * other index leaves "" and the event is still sent with that empty page id.
     */
    public static void reportSearchEntranceClick(int index) {
        String pageId = "";
        switch (index) {
            case 1:
                pageId = "index";
                break;
            case 2:
                pageId = "catelist";
                break;
            case 3:
                pageId = "catelev2";
                break;
            default:
                break;
        }
        Tracker.getInstance().trackToPageEvent("click_search_entrance", pageId);
    }

    /**
     * result becomes 1 or 0. errorMsg is added only when the response text is non-empty.
     */
    public static void reportCouponSmsResponse(boolean result, String responseMsg) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("result", result ? 1 : 0);
        if (!TextUtils.isEmpty(responseMsg)) {
            map.put("errorMsg", responseMsg);
        }
        Tracker.getInstance().trackEventWithExtras("special_response_couponsms", "couponsms", map);
    }

    public static void reportItemLabelListView(String keyword) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", keyword);
        Tracker.getInstance().trackEventWithExtras("view_itemlabellist", "itemlabellist", map);
    }

    /**
     * name, itemId and the integer type are sent as given.
     */
    public static void reportCommentsTagClick(String name, long itemId, int type) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", name);
        map.put("itemId", itemId);
        map.put("type", type);
        Tracker.getInstance().trackEventWithExtras("click_comments_tag", "comments", map);
    }

    public static void reportCateLev1PriceSortClick(long firstCategoryId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("categoryId", firstCategoryId);
        Tracker.getInstance().trackEventWithExtras("click_catelev1_pricesort", "catelev1", map);
    }

    /**
     * Two extras: item id and list position.
     */
    public static void reportItemLabelListItemClick(long itemId, int sequence) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("sequen", sequence);
        Tracker.getInstance().trackToPageEventWithExtras("click_itemlabellist_item", "itemlabellist", map);
    }

    /**
     * The keywords string is stored under "key" and the integer type under "type".
     */
    public static void reportSearchKeywordHistoryClick(String keywords, int type) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("key", keywords);
        map.put("type", type);

        Tracker.getInstance().trackEventWithExtras("click_searchkw_history", "searchkw", map);
    }

    /**
     * sourceMsgType is stored under "from". reportDefaultCsPushClick sends the same key on the
     * to-page call.
     */
    public static void reportDefaultCsPushShow(int sourceMsgType) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>(2);
        eventMap.put("from", sourceMsgType);
        Tracker.getInstance().trackEventWithExtras("show_default_cs_push", "default", eventMap);
    }

    public static void reportLaunchView() {
        Tracker.getInstance().trackEvent("view_launch", "launchpage");
    }

    /**
     * Both itemId and pickable must be positive. For example, itemId 5 with pickable 0 sends
     * nothing.
     */
    public static void reportDetailPromotionPickIfValid(long itemId, String actSchemeUrl, int pickable, Object extra) {
        if (itemId > 0 && pickable > 0) {
            reportDetailPromotionPickClick(itemId, actSchemeUrl, extra);
        }
    }

    /**
     * A null extra becomes "", and the position is stored as "sequen".
     */
    public static void reportCateLev1LdBannerClick(long firstCategoryId, int pos, String sourceUrl, JSONObject extra) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", firstCategoryId);
        map.put("sequen", pos);
        map.put("url", sourceUrl);
        map.put("extra", extra == null ? "" : extra);
        Tracker.getInstance().trackToPageEventWithExtras("click_catelev1ld_banner", "catelev1ld", map);
    }

    /**
     * position goes under "sequen", the type string under "name", and isPre becomes userType 1 or
     * 0.
     */
    public static void reportMainPageTabClick(int position, boolean isPre, String type) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("sequen", position);
        eventMap.put("userType", isPre ? 1 : 0);
        eventMap.put("name", type);
        Tracker.getInstance().trackEventWithExtras("click_mainpagetab", "default", eventMap);
    }

    /**
     * keywordVO must be non-null, since its keyword and type are read directly. An empty url
     * selects the plain call and a non-empty one the to-page call.
     */
    public static void reportSearchKeywordHotClick(KeywordVO keywordVO, String url, JSONObject extra) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("key", keywordVO.getKeyword());
        eventMap.put("url", url);
        eventMap.put("extra", extra);
        eventMap.put("type", keywordVO.getType());
        if (TextUtils.isEmpty(url)) {
            Tracker.getInstance().trackEventWithExtras("click_searchkw_hot", "searchkw", eventMap);
        } else {
            Tracker.getInstance().trackToPageEventWithExtras("click_searchkw_hot", "searchkw", eventMap);
        }
    }

    public static void reportDefaultGiftCouponShow() {
        Tracker.getInstance().trackEvent("show_default_giftcoupon", "default");
    }

    /**
     * Uses trackEventWithFrom with an empty from argument. source travels in the url field.
     */
    public static void reportLaunchPageView(String source) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("url", source);
        Tracker.getInstance().trackEventWithFrom("view_launchpage", "launchpage", "", eventMap);
    }

    /**
     * The integer isPre is stored unchanged under "from", with no 2/1 mapping.
     */
    public static void reportDetailCommentsClick(long itemId, int isPre) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("from", isPre);
        eventMap.put("itemId", itemId);

        Tracker.getInstance().trackToPageEventWithExtras("click_detail_comments", "detail", eventMap);
    }

    /**
     * Like reportCateLev1ItemClick but on the "catelev1ld" page and without an extras object.
     */
    public static void reportCateLev1LdItemClick(long firstCategoryId, int secondCategorySequence, long itemId, int itemSequence) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", firstCategoryId);
        map.put("secondCategorySequen", secondCategorySequence);
        map.put("itemId", itemId);
        map.put("sequen", itemSequence);
        Tracker.getInstance().trackToPageEventWithExtras("click_catelev1ld_item", "catelev1ld", map);
    }

    /**
     * manuId travels under "tagId", the same key reportManuShare fills through reportShare.
     */
    public static void reportManuGoodsClick(long itemId, long manuId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("tagId", manuId);
        Tracker.getInstance().trackToPageEventWithExtras("click_manu_goods", "manu", map);
    }

    public static void reportSearchResultTopicItemClick(long topicId, String keywords) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("topicId", topicId);
        map.put("key", keywords);
        Tracker.getInstance().trackToPageEventWithExtras("click_searchkw_topic_item", "searchresult", map);
    }

    /**
     * sourceMsgType is stored under "source", while the cs push helpers use "from".
     */
    public static void reportDefaultWechatFollowUsShow(int sourceMsgType) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>(2);
        eventMap.put("source", sourceMsgType);
        Tracker.getInstance().trackEventWithExtras("show_default_wechat_followus", "default", eventMap);
    }

    public static void reportLoginView() {
        Tracker.getInstance().trackEvent("view_login", "login");
    }

    public static void reportFootprintEditClick() {
        Tracker.getInstance().trackEvent("click_footprint_edit", "footprint");
    }

    /**
     * The second category's name goes under "name".
     */
    public static void reportCateLev1LdEntranceClick(long firstCategoryId, long secondCategoryId, String secondCateStrName) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("categoryId", firstCategoryId);
        map.put("secondCategoryId", secondCategoryId);
        map.put("name", secondCateStrName);
        Tracker.getInstance().trackToPageEventWithExtras("click_catelev1ld_entrance", "catelev1ld", map);
    }

    /**
     * manuId is stored under "tagId".
     */
    public static void reportManuListManuClick(long manuId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("tagId", manuId);
        Tracker.getInstance().trackToPageEventWithExtras("click_manulist_manu", "manulist", map);
    }

    /**
     * The keywords string goes under "key" and the JSONObject under "extra".
     */
    public static void reportSearchResultStillSearchClick(String keywords, JSONObject extra) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("key", keywords);
        map.put("extra", extra);
        Tracker.getInstance().trackEventWithExtras("click_searchresult_stillsearch", "searchresult", map);
    }

    /**
     * Type 1 of show_detail_coupon. reportDetailCouponType2Show sends type 2 with a sku id in the
     * same itemId key.
     */
    public static void reportDetailCouponShow(long itemId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("type", 1);
        Tracker.getInstance().trackEventWithExtras("show_detail_coupon", "detail", map);
    }

    /**
     * A manuId of zero or less returns early.
     */
    public static void reportManuView(long manuId) {
        if (manuId <= 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("tagId", manuId);
        Tracker.getInstance().trackEventWithExtras("view_manu", "manu", map);
    }

    public static void reportFootprintFindSimilarClick(long footPrintId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", footPrintId);
        Tracker.getInstance().trackToPageEventWithExtras("click_footprint_findsimilar", "footprint", map);
    }

    /**
     * sourceUrl is stored under "name", and a null extra becomes "".
     */
    public static void reportCateListBannerClick(long categoryId, int sequence, String sourceUrl, JSONObject extra) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("name", sourceUrl);
        map.put("extra", extra == null ? "" : extra);
        map.put("sequen", sequence);
        Tracker.getInstance().trackToPageEventWithExtras("click_catelist_banner", "catelist", map);
    }

    public static void reportMsgClick() {
        Tracker.getInstance().trackToPageEvent("click_msg", "default");
    }

    public static void reportSearchKeywordFoldClick() {
        Tracker.getInstance().trackEvent("click_searchkw_fold", "searchkw");
    }

    /**
     * Show counterpart of reportDetailRcmdItemClick with the same keys and null handling, on the
     * plain call.
     */
    public static void reportDetailRcmdItemShow(long itemId, int sequen, String rcmdVer, String rcmdUrl, JSONObject extra) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("sequen", sequen);
        map.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);
        map.put("name", rcmdUrl);
        map.put("extra", extra);
        Tracker.getInstance().trackEventWithExtras("show_detail_rcmd_item", "detail", map);
    }

    public static void reportManuListView() {
        Tracker.getInstance().trackEvent("view_manulist", "manulist");
    }

    /**
     * footPrintId is stored under "itemId".
     */
    public static void reportFootprintItemClick(long footPrintId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", footPrintId);
        Tracker.getInstance().trackToPageEventWithExtras("click_footprint_item", "footprint", map);
    }

    /**
     * sourceUrl goes under "name", and the extra is stored as given, null included.
     */
    public static void reportCateListNaviClick(long firstCategoryId, int itemSequence, String sourceUrl, JSONObject extra) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sequen", itemSequence);
        map.put("categoryId", firstCategoryId);
        map.put("name", sourceUrl);
        map.put("extra", extra);
        Tracker.getInstance().trackEventWithExtras("click_catelist_navi", "catelist", map);
    }

    public static void reportMsgCenterCsClick() {
        Tracker.getInstance().trackToPageEvent("click_msgcenter_cs", "msgcenter");
    }

    /**
     * End point of the search chain: reportSearchTrack passes straight through to here, and
     * reportKeywordHistoryAndSearch and reportKeywordSearchAndShow reach it that way. A null rcmd
     * becomes "" under "version", and position travels under "from".
     */
    public static void reportSearchKeywordsClick(int type, String keywords, String url, String rcmd, JSONObject extra, int position) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("type", type);
        eventMap.put("key", keywords);
        eventMap.put("url", url);
        eventMap.put("version", rcmd == null ? "" : rcmd);
        eventMap.put("extra", extra);
        eventMap.put("from", position);

        Tracker.getInstance().trackToPageEventWithExtras("click_searchkw_keywords", "searchkw", eventMap);
    }

    /**
     * skuId is stored under "itemId" with type fixed at 2.
     */
    public static void reportDetailCouponType2Show(long skuId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", skuId);
        map.put("type", 2);
        Tracker.getInstance().trackEventWithExtras("show_detail_coupon", "detail", map);
    }

    public static void reportMsgCenterView() {
        Tracker.getInstance().trackEvent("view_msgcenter", "msgcenter");
    }

    public static void reportOrderConfirmInvoiceMoreClick() {
        Tracker.getInstance().trackToPageEvent("click_orderconfirm_invoice_more", "orderconfirm");
    }

    /**
     * name and categoryName are separate strings: the first under "name", the second under
     * "label".
     */
    public static void reportCateListCateListClick(int sequence, long secondCategoryId, long firstCategoryId, String name, String categoryName, JSONObject extra) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("categoryId", firstCategoryId);
        map.put("secondCategoryId", secondCategoryId);
        map.put("sequen", sequence);
        map.put("name", name);
        map.put("extra", extra);
        map.put("label", categoryName);

        Tracker.getInstance().trackToPageEventWithExtras("click_catelist_catelist", "catelist", map);
    }

    public static void reportMsgCenterClick(int type) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("type", type);

        Tracker.getInstance().trackToPageEventWithExtras("click_msgcenter", "msgcenter", eventMap);
    }

    /**
     * The second-category id is sent under the "categoryId" key.
     */
    public static void reportCateLev2ItemClick(long secondCategoryId, long itemId, int itemSequence, String name) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("categoryId", secondCategoryId);
        eventMap.put("itemId", itemId);
        eventMap.put("sequen", itemSequence);
        eventMap.put("name", name);

        Tracker.getInstance().trackToPageEventWithExtras("click_catelev2_item", "catelev2", eventMap);
    }

    public static void reportFindSimilarItemShow(long topItemId, long basicItemId) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("itemId", topItemId);
        eventMap.put("sequen", basicItemId);
        Tracker.getInstance().trackEventWithExtras("show_findsimilar_similar_item", "findsimilar", eventMap);
    }

    public static void reportMsgListView(int type) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("type", type);
        Tracker.getInstance().trackEventWithExtras("view_msglist", "msglist", eventMap);
    }

    public static void reportOrderConfirmCouponClick() {
        Tracker.getInstance().trackToPageEvent("click_orderconfirm_coupon", "orderconfirm");
    }

    /**
     * way 1 selects the first fixed label and any other value the second. The packageId rule and
     * the paired orderId/applyId rule match reportChooseSendBackWayView.
     */
    public static void reportChooseSendBackWayClick(int way, long packageId, String orderId, String applyId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", way == 1 ? "上门取件" : "自行寄回");
        if (packageId > 0) {
            map.put("packageId", packageId);
        }
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(applyId)) {
            map.put("orderId", orderId);
            map.put("applyId", applyId);
        }
        Tracker.getInstance().trackEventWithExtras("click_choosesendbackway_way", "choosesendbackway", map);
    }

    /**
     * Four extras, with the id kept as a string. The to-page call is used.
     */
    public static void reportMsgListMsgClick(int type, String url, int sequence, String id) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("type", type);
        eventMap.put("url", url);
        eventMap.put("sequen", sequence);
        eventMap.put("id", id);

        Tracker.getInstance().trackToPageEventWithExtras("click_msglist_msg", "msglist", eventMap);
    }

    public static void reportShareCloseClick() {
        Tracker.getInstance().trackEvent("click_shareclose", "default");
    }

    public static void reportFindSimilarTopItemShow(long topItemId) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("itemId", topItemId);

        Tracker.getInstance().trackEventWithExtras("show_findsimilar_top_item", "findsimilar", eventMap);
    }

    public static void reportMyInfoView() {
        Tracker.getInstance().trackEvent("view_myinfo", "myinfo");
    }

    /**
     * skuId is stored under "itemId", and a null rcmdVer becomes "".
     */
    public static void reportOrderDetailGuessLikeItemClick(long orderId, long skuId, int position, String rcmdVer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", skuId);
        map.put("orderId", orderId);
        map.put("sequen", position);
        map.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);
        Tracker.getInstance().trackToPageEventWithExtras("click_orderdetail_guesslike_item", "orderdetail", map);
    }

    /**
     * A sequence of zero or less drops the click, matching reportCollectionGuessLikeShow.
     */
    public static void reportCollectionGuessLikeItemClick(long itemId, int sequence, String rcmdVer) {
        if (sequence <= 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("sequen", sequence);
        map.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);
        Tracker.getInstance().trackToPageEventWithExtras("click_collection_guesslike_item", "collection", map);
    }

    public static void reportMyCenterMyInfoClick() {
        Tracker.getInstance().trackToPageEvent("click_mycenter_myinfo", "mycenter");
    }

    public static void reportTopicListTopicClick(long topicId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("topicId", topicId);
        Tracker.getInstance().trackToPageEventWithExtras("click_topiclist_topic", "topiclist", map);
    }

    public static void reportDefaultSearchShow(long searchId) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("id", searchId);
        Tracker.getInstance().trackEventWithExtras("show_default_search", "default", eventMap);
    }

    public static void reportNewItemPreView() {
        Tracker.getInstance().trackEvent("view_newitempre", "newitempre");
    }

    /**
     * categoryId is stored under "id".
     */
    public static void reportPopularClick(String tabName, long categoryId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", tabName);
        map.put("id", categoryId);

        Tracker.getInstance().trackEventWithExtras("click_popular", "popular", map);
    }

    public static void reportCollectionItemClick(long itemId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_collection_item", "collection", map);
    }

    public static void reportMyPageAfterSaleClick() {
        Tracker.getInstance().trackToPageEvent("click_mypage_aftersale", "mypage");
    }

    /**
     * Fixes the action to 1. The scheme-based choice of call still happens inside
     * reportPushClickWithType.
     */
    public static void reportPushClickDefault(String message, String scheme, String tag, String id) {
        reportPushClickWithType(message, scheme, 1, tag, id);
    }

    /**
     * Show counterpart of reportIndexGuessLikeTabClick with the same mapping.
     */
    public static void reportIndexGuessLikeTabShow(boolean userType, int index) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userType", userType ? 1 : 0);
        map.put("type", index);
        Tracker.getInstance().trackEventWithExtras("show_index_guessliketab", "index", map);
    }

    public static void reportOpticCustomView() {
        Tracker.getInstance().trackEvent("view_opticcustom", "opticcustom");
    }

    /**
     * Sends two events in order: the history click, then a search track of type 5 with an empty
     * url and rcmd and a null extra. For example, ("shoes", 2, 3) gives click_searchkw_history
     * {key shoes, type 2}, then click_searchkw_keywords {type 5, key shoes, url "", version "",
     * from 3}.
     */
    public static void reportKeywordHistoryAndSearch(String keywords, int type, int refer) {
        reportSearchKeywordHistoryClick(keywords, type);
        reportSearchTrack(5, keywords, "", "", null, refer);
    }

    public static void reportCollectionTopicTopicClick(long topicId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("topicId", topicId);
        Tracker.getInstance().trackToPageEventWithExtras("click_collectiontopic_topic", "collectiontopic", map);
    }

    /**
     * isCheckIn chooses between the to-page and the plain call. index is sent as "type" either
     * way.
     */
    public static void reportMyPageCheckInClick(boolean isCheckIn, int index) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", index);
        if (isCheckIn) {
            Tracker.getInstance().trackToPageEventWithExtras("click_mypage_checkin", "mypage", map);
        } else {
            Tracker.getInstance().trackEventWithExtras("click_mypage_checkin", "mypage", map);
        }
    }

    public static void reportCollectDetailItemShow(long itemId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);

        Tracker.getInstance().trackEventWithExtras("collect_detail_item", "detail", map);
    }

    /**
     * isPre becomes userType 1 or 0. This helper uses the plain extras call with no flags, unlike
     * reportIndexView.
     */
    public static void reportSpecialIndexView(boolean isPre) {
        HashMap<String, Object> preMap = new HashMap<String, Object>();
        preMap.put("userType", isPre ? 1 : 0);
        Tracker.getInstance().trackEventWithExtras("special_view_index", "index", preMap);
    }

    /**
     * A packageId of zero or less returns early.
     */
    public static void reportOrderCommentView(long packageId) {
        if (packageId <= 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("packageId", packageId);
        Tracker.getInstance().trackEventWithExtras("view_ordercomment", "ordercomment", map);
    }

    /**
     * Sends the hot-keyword click first, then a search track. The search type is 8 when the
     * keyword's type is 0 and 10 otherwise. For example, keyword type 2 gives type 10. keywordVO
     * must be non-null.
     */
    public static void reportKeywordSearchAndShow(KeywordVO keywordVO, String url, JSONObject extra, int position) {
        reportSearchKeywordHotClick(keywordVO, url, extra);
        int type = 8;
        if (keywordVO.getType() != 0) {
            type = 10;
        }
        reportSearchTrack(type, keywordVO.getKeyword(), url, "", extra, position);
    }

    /**
     * commandText is stored under "url" and source under "source".
     */
    public static void reportCommandDialogCloseClick(int source, String commandText) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("source", source);
        map.put("url", commandText);
        Tracker.getInstance().trackEventWithExtras("click_command_dialog_close", "default", map);
    }

    public static void reportMyPageCollectionItemClick(int sequence, long itemId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("sequen", sequence);
        map.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_mypage_collection_item", "mypage", map);
    }

    public static void reportDeleteMsgListMsg(int type, String id) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("type", type);
        eventMap.put("id", id);

        Tracker.getInstance().trackEventWithExtras("delete_msglist_msg", "msglist", eventMap);
    }

    /**
     * Keyword type 0 sends type 3, and any other type sends 4. isHomeView picks both the event
     * name and the page: index or catelist.
     */
    public static void reportKeywordShow(KeywordVO keywordVO, boolean isHomeView) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("key", keywordVO.getKeyword());
        eventMap.put("rcmdVer", keywordVO.getRcmdVer());
        eventMap.put("extra", keywordVO.getExtra());
        eventMap.put("type", keywordVO.getType() == 0 ? 3 : 4);
        if (isHomeView) {
            Tracker.getInstance().trackEventWithExtras("show_index_keyword", "index", eventMap);
        } else {
            Tracker.getInstance().trackEventWithExtras("show_catelist_keyword", "catelist", eventMap);
        }
    }

    /**
     * cartItems is the cart as JSON text and is parsed here into a SimplePelbeViaVO. Empty
     * text, a null parse result or a cart with no groups sends nothing.
     */
    public static void reportOrderConfirmView(String cartItems) {
        // Empty text returns before JSON parsing is attempted.
        if (TextUtils.isEmpty(cartItems)) {
            return;
        }
        SimplePelbeViaVO cartVO = JSON.parseObject(cartItems, SimplePelbeViaVO.class);
        if (cartVO == null) {
            return;
        }
        if (CollectionUtils2.isCollectionEmpty(cartVO.cartGroupList)) {
            return;
        }

        // Collects the sku ids of items whose type is 0. Null groups and groups with no items are
        // skipped. For example, groups [{items: type 0 sku 11, type 1 sku 12}, null] give [11]. An
        // empty list is still sent.
        List<Long> itemIds = new ArrayList<Long>();
        for (SimpleCartGroupVO groupVO : cartVO.cartGroupList) {
            if (groupVO == null || CollectionUtils2.isCollectionEmpty(groupVO.cartItemList)) {
                continue;
            }
            for (SimpleCartItemVO itemVO : groupVO.cartItemList) {
                if (itemVO.type == 0) {
                    itemIds.add(itemVO.skuId);
                }
            }
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The whole list goes under one "skuId" key.
        map.put("skuId", itemIds);
        Tracker.getInstance().trackEventWithExtras("view_orderconfirm", "orderconfirm", map);
    }

    /**
     * A plain pass-through kept so the search callers share one entry point.
     */
    public static void reportSearchTrack(int type, String key, String url, String rcmd, JSONObject extra, int position) {
        reportSearchKeywordsClick(type, key, url, rcmd, extra, position);
    }

    public static void reportCouponExpiryItemClick(long itemId, int sequence) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("sequen", sequence);
        Tracker.getInstance().trackToPageEventWithExtras("click_coupon_expiry_item", "coupon", map);
    }

    public static void reportMyPageCollectionMoreClick() {
        Tracker.getInstance().trackToPageEvent("click_mypage_collection_more", "mypage");
    }

    public static void reportEditCartSku() {
        Tracker.getInstance().trackEvent("edit_cart_sku", "cart");
    }

    /**
     * userType is read from UserSession2 at call time, like the click counterpart.
     */
    public static void reportMyPageQefPopupShow() {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("userType", UserSession2.isSessionReady() ? 1 : 0);
        Tracker.getInstance().trackEventWithExtras("show_mypage_qefpopup", "mypage", eventMap);
    }

    /**
     * status is the integer given by the caller. No range check is made.
     */
    public static void reportOrderDetailView(long orderId, int status) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("orderId", orderId);
        eventMap.put("status", status);

        Tracker.getInstance().trackEventWithExtras("view_orderdetail", "orderdetail", eventMap);
    }

    public static void reportDetailYearBuyClick(String url) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("url", url);
        Tracker.getInstance().trackToPageEventWithExtras("click_detail_yearbuy", "detail", map);
    }

    public static void reportCouponGetCouponClick(String url) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("url", url);
        Tracker.getInstance().trackToPageEventWithExtras("click_coupon_getcoupon", "coupon", map);
    }

    public static void reportMyPageCollectionClick() {
        Tracker.getInstance().trackToPageEvent("click_mypage_collection", "mypage");
    }

    public static void reportExitApp() {
        Tracker.getInstance().trackEvent("exit_app", "default");
    }

    public static void reportMyPageTsShow() {
        Tracker.getInstance().trackEvent("show_mypage_ts", "mypage");
    }

    /**
     * A negative status drops the event. Zero and positive values are sent under "type".
     */
    public static void reportOrderListView(int status) {
        if (status < 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", status);
        Tracker.getInstance().trackEventWithExtras("view_orderlist", "orderlist", map);
    }

    /**
     * Same key layout as reportDetailToBuyClick, under add_detail_tocart_success. A null abVO
     * yields null extra and scm values.
     */
    public static void reportDetailAddToCartSuccess(long itemId, long skuId, String packageSpec, AddCartABTVO abVO) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("skuId", skuId);
        map.put("label", packageSpec);
        map.put("extra", abVO != null ? abVO.extra : null);
        map.put("scm", abVO != null ? abVO.scm : null);
        Tracker.getInstance().trackEventWithExtras("add_detail_tocart_success", "detail", map);
    }

    public static void reportCouponSmsSendClick() {
        Tracker.getInstance().trackEvent("click_couponsms_send", "couponsms");
    }

    public static void reportMyPageFootprintMoreClick() {
        Tracker.getInstance().trackToPageEvent("click_mypage_footprint_more", "mypage");
    }

    public static void reportExitAppToBackground() {
        Tracker.getInstance().trackEvent("exit_app_tobackground", "default");
    }

    public static void reportMyPageCashoutShow(int type) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        Tracker.getInstance().trackEventWithExtras("show_mypage_cashout", "mypage", map);
    }

    public static void reportOrderPickGiftView(long promId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("promId", promId);

        Tracker.getInstance().trackEventWithExtras("view_orderpickgift", "orderpickgift", map);
    }

    /**
     * Share type 3 on page "settings". The string argument is the channel checked for emptiness,
     * and the url field is null.
     */
    public static void reportSettingsShare(String shareUrl) {
        reportShare(3, "settings", shareUrl, 0L, 0L, null, true);
    }

    public static void reportCustomerServiceIssueTypeClick(String tabName) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("name", tabName);

        Tracker.getInstance().trackEventWithExtras("click_customerservice_issuetype", "customerservice", eventMap);
    }

    public static void reportMyPageMemberClick(String mainLabel) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", mainLabel);
        Tracker.getInstance().trackEventWithExtras("click_mypage_member", "mypage", map);
    }

    public static void reportGiftCardBindWayClick(String btnText) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", btnText);
        Tracker.getInstance().trackEventWithExtras("click_giftcard_bindway", "giftcard", map);
    }

    /**
     * A negative tabType drops the event.
     */
    public static void reportOrderListBuyAgainShow(int tabType) {
        if (tabType < 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", tabType);
        Tracker.getInstance().trackEventWithExtras("show_orderlist_buyagain", "orderlist", map);
    }

    /**
     * isSuccess picks one of two fixed label strings for "result".
     */
    public static void reportOrderResultView(boolean isSuccess, long orderId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("result", !isSuccess ? "失败" : "成功");
        map.put("orderId", orderId);
        Tracker.getInstance().trackEventWithExtras("view_orderresult", "orderresult", map);
    }

    /**
     * Counterpart of reportSettingsShare that sends share_total.
     */
    public static void reportSettingsShareTotal(String shareUrl) {
        reportShare(3, "settings", shareUrl, 0L, 0L, null, false);
    }

    public static void reportDefaultCsPushClick(int sourceMsgType) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>(2);
        eventMap.put("from", sourceMsgType);
        Tracker.getInstance().trackToPageEventWithExtras("click_default_cs_push", "default", eventMap);
    }

    public static void reportMyPageMyServiceClick(String label, int index) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", label);
        map.put("sequen", index);
        Tracker.getInstance().trackEventWithExtras("click_mypage_myservice", "mypage", map);
    }

    /**
     * Passes null extras. For a click, reportFloatingButton hands that null to the to-page call.
     */
    public static void reportFloatingButtonClick(String pageName, boolean isClick) {
        reportFloatingButton(pageName, isClick, null);
    }

    public static void reportOrderPickGiftItemShow(long itemId, int sequence) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("sequen", sequence);

        Tracker.getInstance().trackEventWithExtras("show_orderpickgift_item", "orderpickgift", map);
    }

    /**
     * An orderId of zero or less returns early.
     */
    public static void reportPayselectView(long orderId) {
        if (orderId <= 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        Tracker.getInstance().trackEventWithExtras("view_payselect", "payselect", map);
    }

    /**
     * Share type 4 with an empty page id. The mode name is the channel, so an empty name sends
     * nothing.
     */
    public static void reportPageShareSuccess(String shareModeName) {
        reportShare(4, "", shareModeName, 0L, 0L, null, true);
    }

    public static void reportDefaultWechatFollowUsClick(int sourceMsgType) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>(2);
        eventMap.put("source", sourceMsgType);
        Tracker.getInstance().trackToPageEventWithExtras("click_default_wechat_followus", "default", eventMap);
    }

    public static void reportMyPageOrderStatusClick(int index, String name) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", name);
        map.put("sequen", index);
        Tracker.getInstance().trackToPageEventWithExtras("click_mypage_orderstatus", "mypage", map);
    }

    /**
     * The event name is built from "click_" or "show_", pageName and a fixed suffix, and pageName
     * is reused as the page id. For example, "detail" with isClick true gives
     * "click_detail_xuanfuanniu". The show path calls trackEvent and ignores extras.
     */
    public static void reportFloatingButton(String pageName, boolean isClick, Map<String, Object> extras) {
        StringBuilder sb = new StringBuilder();
        if (isClick) {
            sb.append("click_");
        } else {
            sb.append("show_");
        }
        sb.append(pageName);
        sb.append("_xuanfuanniu");
        if (isClick) {
            Tracker.getInstance().trackToPageEventWithExtras(sb.toString(), pageName, extras);
        } else {
            Tracker.getInstance().trackEvent(sb.toString(), pageName);
        }
    }

    public static void reportPraiseDialogShow() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", 2);
        Tracker.getInstance().trackEventWithExtras("show_praisedialog", "default", map);
    }

    public static void reportMyPageView() {
        Tracker.getInstance().trackEventFlags("view_mypage", "mypage", null, true, false);
    }

    /**
     * Counterpart of reportPageShareSuccess that sends share_total.
     */
    public static void reportPageShareTotal(String shareModeName) {
        reportShare(4, "", shareModeName, 0L, 0L, null, false);
    }

    public static void reportDeliveryCheckItemsClick() {
        Tracker.getInstance().trackToPageEvent("click_delivery_checkitems", "delivery");
    }

    public static void reportMyPageOrderTabClick() {
        Tracker.getInstance().trackToPageEvent("click_mypage_ordertab", "mypage");
    }

    /**
     * Pattern.matches requires the whole url to match, so the surrounding (.)* let the listed host
     * fragments appear anywhere, including in the path or query. A null or empty url returns false
     * before the regex runs.
     */
    public static boolean isActivityUrl(String url) {
        return !TextUtils.isEmpty(url)
                && Pattern.matches("(.)*(shop.example/act|m.shop.example/act|act.shop.example)(.)*", url);
    }

    /**
     * userType is read from UserSession2 at call time: 1 when the session is ready, 0 otherwise.
     */
    public static void reportRedpacketQefPopupShow(int type) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        map.put("userType", UserSession2.isSessionReady() ? 1 : 0);

        Tracker.getInstance().trackEventWithExtras("show_redpacket_qefpopup", "redpacket", map);
    }

    /**
     * The name argument is stored as given under "name".
     */
    public static void reportPopularView(String name) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", name);
        Tracker.getInstance().trackEventWithExtras("view_popular", "popular", map);
    }
}
