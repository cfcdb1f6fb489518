/*
 * Records detail-page analytics events. Almost every method copies its arguments into a new
 * HashMap under fixed keys such as itemId, type, label, name, extra or sequen. It then hands the
 * map, an event id and a page name to the EventTracker singleton through either trackWithParams or
 * trackAsyncWithParams. Most methods use the page name detail; the size-helper ones use
 * sizehelpercompare. Share methods call TrackEvents.sendShareEvent instead. Only showAdBanner is
 * an instance method, and it removes repeats through the shownAdIds set of its instance. Several
 * helpers turn a zero-based index into a one-based value before reporting.
 */
package app.tracking2;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import analytics.EventTracker;
import app.track.TrackEvents;

/*
商品详情页 业务数据埋点
 */
public class DetailEventTracker {

    /**
     * liveId is sent as a string under id and label goes under type, so liveId 42 and label 1
     * report id "42" and type 1.
     */
    public static void clickLive(long itemId, long liveId, int label) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("id", String.valueOf(liveId));
        params.put("type", label);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_live", "detail", params);
    }

    /**
     * Single-id methods like this one build a fresh map holding only itemId, so their payloads
     * differ only in event id and in which tracking call is used.
     */
    public static void clickMattressSelect(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_mattress_select", "detail", params);
    }

    public static void clickOldOrderComment(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_oldordercomment", "detail", params);
    }

    public static void clickOtherAddress(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_detail_otheraddress", "detail", params);
    }

    /**
     * label2 is reported under type and type under userType. label2 == 2 sends through
     * trackAsyncWithParams, and any other value, such as 1, sends the same event id and map
     * through trackWithParams.
     */
    public static void clickPlusMemberEntrance(long itemId, String label, int label2, int type) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("itemId", itemId);
        hashMap.put("label", label);
        hashMap.put("userType", type);
        hashMap.put("type", label2);
        if (label2 == 2) {
            EventTracker.getInstance().trackAsyncWithParams("click_detail_plusmember_entrance", "detail", hashMap);
        } else {
            EventTracker.getInstance().trackWithParams("click_detail_plusmember_entrance", "detail", hashMap);
        }
    }

    /**
     * userType and type are both sent as ints; showPlusMemberDiscount sends only itemId for the
     * matching show event.
     */
    public static void clickPlusMemberDiscount(long itemId, int userType, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("userType", userType);
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("click_detail_plusmember_discount", "detail", params);
    }

    /**
     * type goes in as an int; showPostage sends the same two keys for the show event.
     */
    public static void clickPostage(long itemId, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("click_detail_postage", "detail", params);
    }

    public static void clickPrice(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_detail_price", "detail", params);
    }

    /**
     * Share events do not go through EventTracker: sendShareEvent receives the fixed values 2,
     * detail, the channel QR_CODE, the item id, 0L, an empty string and false. shareCopy and
     * shareCommandCode differ only in the channel string.
     */
    public static void shareQrCode(long itemId) {
        TrackEvents.sendShareEvent(2, "detail", "QR_CODE", itemId, 0L, "", false);
    }

    public static void shareCopy(long itemId) {
        TrackEvents.sendShareEvent(2, "detail", "SHARE_COPY", itemId, 0L, "", false);
    }

    public static void clickSku(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_detail_sku", "detail", params);
    }

    public static void clickSoldOut(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_detail_soldout", "detail", params);
    }

    /**
     * Sends only the event id and page through trackSimpleAsync, with no parameter map.
     */
    public static void showSp() {
        EventTracker.getInstance().trackSimpleAsync("show_detail_sp", "detail");
    }

    public static void clickSpecSizeHelper(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_spec_sizehelper", "detail", params);
    }

    public static void clickNewMemberBenefit(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_newmemberbenefit", "detail", params);
    }

    /**
     * showChannel uses trackWithParams and clickChannel uses trackAsyncWithParams, with identical
     * itemId-only maps.
     */
    public static void showChannel(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_detail_channel", "detail", params);
    }

    /**
     * channelId goes under the generic id key; clickDetail reports its backId the same way under
     * its own event id.
     */
    public static void showDetail(long itemId, long channelId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("id", channelId);
        EventTracker.getInstance().trackWithParams("show_detail", "detail", params);
    }

    /**
     * type is turned into a string for label and scheme goes under name, so type 2 is sent as "2";
     * clickAnchor builds the same map for the click event.
     */
    public static void showAnchor(long itemId, int type, String scheme) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("label", String.valueOf(type));
        params.put("name", scheme);
        EventTracker.getInstance().trackWithParams("show_detail_anchor", "detail", params);
    }

    /**
     * scheme is reported under name; clickBrandStandards sends the same map shape for the click
     * event.
     */
    public static void showBrandStandards(long itemId, long id, String scheme) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("type", id); // 该埋点上报为数据埋点标准 trackEvent 中该字段类型为Long  请参考该字段填写
        params.put("name", scheme);
        EventTracker.getInstance().trackWithParams("show_detail_brandstandards", "detail", params);
    }

    public static void showCeoColumn(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_detail_ceocolumn", "detail", params);
    }

    public static void showClothSizePic(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_detail_clothsizepic", "detail", params);
    }

    /**
     * The combine-add show event uses trackWithParams, while both combine-add click events use
     * trackAsyncWithParams.
     */
    public static void showCombineAdd(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_detail_combineadd", "detail", params);
    }

    /**
     * The userId argument is stored under itemId and from under sequen. clickComment builds the
     * same map but sends it through trackAsyncWithParams.
     */
    public static void showComment(int from, long userId, int userType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", from);
        params.put("itemId", userId);
        params.put("type", userType);
        EventTracker.getInstance().trackWithParams("show_detail_comment", "detail", params);
    }

    /**
     * tag is sent under name; clickCommentsTag sends the same map for the click.
     */
    public static void showCommentsTag(long itemId, String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("name", tag);
        EventTracker.getInstance().trackWithParams("show_detail_commentstag", "detail", params);
    }

    public static void clickChannel(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_channel", "detail", params);
    }

    /**
     * promotionId is kept as a long; showChannelBanner and clickChannelBanner send the same two
     * keys under their own event ids.
     */
    public static void showBrandPromotion(long itemId, long promotionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("promotionId", promotionId);
        EventTracker.getInstance().trackWithParams("show_detail_brandpromotion", "detail", params);
    }

    public static void showChannelBanner(long itemId, long promotionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("promotionId", promotionId);
        EventTracker.getInstance().trackWithParams("show_detail_channelbanner", "detail", params);
    }

    public static void clickChannelBanner(long itemId, long promotionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("promotionId", promotionId);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_channelbanner", "detail", params);
    }

    /**
     * tag is sent under name, as in the comments-tag events.
     */
    public static void clickChannelGoods(long itemId, String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("name", tag);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_channelgoods", "detail", params);
    }

    public static void showCouponEntry(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_detail_coupon_entry", "detail", params);
    }

    public static void clickDetail(long itemId, long backId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("id", backId);
        EventTracker.getInstance().trackWithParams("click_detail", "detail", params);
    }

    public static void clickThreeD(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_3d", "detail", params);
    }

    /**
     * attr is reported under opOrderId and the JSONObject under extra. The index-based wrappers
     * below call this with type already raised by one, so callers passing a raw value here get it
     * reported unchanged.
     */
    public static void showCrmFloatDialog(int type, long itemId, String attr, JSONObject param) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("opOrderId", attr);
        params.put("type", type);
        params.put("extra", param);
        EventTracker.getInstance().trackWithParams("show_detail_crm_floatdialog", "detail", params);
    }

    /**
     * sequen is type + 1, so type 0 reports sequen 1. Unlike showAdBanner, this click is sent
     * every time.
     */
    public static void clickAdBanner(long itemId, JSONObject param, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("extra", param);
        params.put("sequen", type + 1);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_adbanner", "detail", params);
    }

    /**
     * Reports each type at most once per tracker instance. The first call adds type to shownAdIds
     * and sends sequen type + 1, for example type 2 sends sequen 3. Any later call with the same
     * type returns before a map is built. Another instance starts with an empty set and reports
     * again.
     */
    public void showAdBanner(long itemId, JSONObject param, int type) {
        if (shownAdIds.contains(type)) {
            return;
        }
        shownAdIds.add(type);
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("extra", param);
        params.put("sequen", type + 1);
        EventTracker.getInstance().trackWithParams("show_detail_adbanner", "detail", params);
    }

    /**
     * This method and showCrmFloatDialogAtSequence both pass type + 1 to showCrmFloatDialog, so
     * index 0 is reported as type 1.
     */
    public static void showCrmFloatDialogAtIndex(int type, long itemId, String attr, JSONObject param) {
        showCrmFloatDialog(type + 1, itemId, attr, param);
    }

    public static void showCrmFloatDialogAtSequence(int type, long itemId, String attr, JSONObject param) {
        showCrmFloatDialog(type + 1, itemId, attr, param);
    }

    /**
     * tag is sent under label here, while the comments-tag events put their tag under name.
     */
    public static void showDelivery(long itemId, String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("label", tag);
        EventTracker.getInstance().trackWithParams("show_detail_delivery", "detail", params);
    }

    public static void clickAnchor(long itemId, int type, String scheme) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("label", String.valueOf(type));
        params.put("name", scheme);
        EventTracker.getInstance().trackWithParams("click_detail_anchor", "detail", params);
    }

    /**
     * The boxed Long type goes under id and may be null, which HashMap accepts as a value; param
     * is stored under extra without conversion.
     */
    public static void showExpertTips(long itemId, Long type, Object param) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("extra", param);
        params.put("id", type);
        EventTracker.getInstance().trackWithParams("show_detail_experttips", "detail", params);
    }

    public static void clickBrandStandards(long itemId, long from, String scheme) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("type", from); // 该埋点上报为数据埋点标准 trackEvent 中该字段类型为Long  请参考该字段填写
        params.put("name", scheme);
        EventTracker.getInstance().trackWithParams("click_detail_brandstandards", "detail", params);
    }

    public static void showIpEndorsement(long itemId, String name, String label) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("name", name);
        params.put("label", label);
        EventTracker.getInstance().trackWithParams("show_detail_ipendorsement", "detail", params);
    }

    public static void clickCeoColumn(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_detail_ceocolumn", "detail", params);
    }

    /**
     * from is sent as a string under id and type as an int, the same shape clickLive uses.
     */
    public static void showLive(long itemId, long from, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("id", String.valueOf(from));
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("show_detail_live", "detail", params);
    }

    public static void clickChangeAddress(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_detail_changeaddress", "detail", params);
    }

    /**
     * from is reported under sequen and position under scm; analyticsParams is passed as the extra
     * object.
     */
    public static void showMainPic(long itemId, int from, int type, String position, JSONObject analyticsParams) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("sequen", from);
        params.put("type", type);
        params.put("scm", position);
        params.put("extra", analyticsParams);
        EventTracker.getInstance().trackWithParams("show_detail_mainpic", "detail", params);
    }

    /**
     * Pairs with clickMattressSelect, which sends the same map through trackAsyncWithParams.
     */
    public static void showMattressSelect(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_detail_mattress_select", "detail", params);
    }

    public static void clickCombineAdd(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_combineadd", "detail", params);
    }

    public static void clickClothSizePic(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_detail_clothsizepic", "detail", params);
    }

    /**
     * Pairs with clickOldOrderComment, which sends the same itemId-only map through
     * trackAsyncWithParams.
     */
    public static void showOldOrderComment(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_detail_oldordercomment", "detail", params);
    }

    public static void clickCombineAddItem(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_combineadd_item", "detail", params);
    }

    /**
     * Unlike clickPlusMemberEntrance, this show event has no type key and always uses
     * trackWithParams; the type argument is reported as userType.
     */
    public static void showPlusMemberEntrance(long itemId, String label, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("label", label);
        params.put("userType", type);
        EventTracker.getInstance().trackWithParams("show_detail_plusmember_entrance", "detail", params);
    }

    public static void shareCommandCode(long itemId) {
        TrackEvents.sendShareEvent(2, "detail", "COMMAND_CODE", itemId, 0L, "", false);
    }

    /**
     * Uses the sizehelpercompare page name instead of detail, with result reported as label.
     */
    public static void sizeHelperRecommendResult(long itemId, String result) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("label", result);
        EventTracker.getInstance().trackWithParams("special_sizehelpercompare_recommandresult", "sizehelpercompare", params);
    }

    public static void showPlusMemberDiscount(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_detail_plusmember_discount", "detail", params);
    }

    public static void clickComment(int from, long userId, int userType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", from);
        params.put("itemId", userId);
        params.put("type", userType);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_comment", "detail", params);
    }

    /**
     * attachText is a plain string under extra, where several other methods put a JSONObject.
     */
    public static void showPointDeductCash(long itemId, String attachText) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("extra", attachText);
        EventTracker.getInstance().trackWithParams("show_detail_pointdeductcash", "detail", params);
    }

    public static void clickCommentMore(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_detail_commentmore", "detail", params);
    }

    public static void showPostage(long itemId, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("show_detail_postage", "detail", params);
    }

    public static void clickCommentsTag(long itemId, String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("name", tag);
        EventTracker.getInstance().trackWithParams("click_detail_commentstag", "detail", params);
    }

    public static void showPriceTag(long itemId, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("show_detail_pricetag", "detail", params);
    }

    public static void clickCouponEntry(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_detail_coupon_entry", "detail", params);
    }

    /**
     * Pairs with clickNewMemberBenefit, which sends through trackAsyncWithParams.
     */
    public static void showNewMemberBenefit(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_detail_newmemberbenefit", "detail", params);
    }

    public static void callAmapLocation(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("special_detail_callamap_location", "detail", params);
    }

    /**
     * Like showSp and clickSp, sends no parameters, but under the sizehelpercompare page name.
     */
    public static void clickSizeHelperChangeRole() {
        EventTracker.getInstance().trackSimpleAsync("click_sizehelpercompare_changerole", "sizehelpercompare");
    }

    /**
     * Adds one to openType and takes the async path of clickCrmFloatDialog, so 0 is reported as
     * type 1; clickCrmFloatDialogAt does the same increment on the other path.
     */
    public static void clickCrmFloatDialogOpen(int openType, long itemId, String source) {
        clickCrmFloatDialog(openType + 1, itemId, source, true);
    }

    /**
     * async selects trackAsyncWithParams when true and trackWithParams when false; the event id
     * and map are the same either way, and openType is reported exactly as received.
     */
    public static void clickCrmFloatDialog(int openType, long itemId, String source, boolean async) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("opOrderId", source);
        params.put("type", openType);
        if (async) {
            EventTracker.getInstance().trackAsyncWithParams("click_detail_crm_floatdialog", "detail", params);
        } else {
            EventTracker.getInstance().trackWithParams("click_detail_crm_floatdialog", "detail", params);
        }
    }

    /**
     * userId is reported under itemId and channelId under skuId, with scheme as label.
     */
    public static void clickToBuySuccess(long userId, long channelId, String scheme) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", userId);
        params.put("skuId", channelId);
        params.put("label", scheme);
        EventTracker.getInstance().trackWithParams("click_detail_tobuy_success", "detail", params);
    }

    public static void clickCrmFloatDialogAt(int openType, long itemId, String source) {
        clickCrmFloatDialog(openType + 1, itemId, source, false);
    }

    /**
     * Uses the opOrderId key of the CRM float-dialog events but sends no type.
     */
    public static void clickCrmInitiativeClose(long itemId, String opOrderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("opOrderId", opOrderId);
        EventTracker.getInstance().trackWithParams("click_detail_crm_initiative_close", "detail", params);
    }

    /**
     * Carries no itemId. code becomes a string, so 404 is sent as "404", while loadTimeCost stays
     * a long under time and url is passed as given.
     */
    public static void webResult(int code, long loadTimeCost, String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", String.valueOf(code));
        params.put("url", url);
        params.put("time", loadTimeCost);
        EventTracker.getInstance().trackWithParams("special_detail_webresult", "detail", params);
    }

    public static void clickCustom(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_custom", "detail", params);
    }

    /**
     * from is added only when sceneRecommend is positive. A value of 0 or below leaves the key
     * out, so the event then carries itemId alone.
     */
    public static void viewSizeHelperCompare(long itemId, int sceneRecommend) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        if (sceneRecommend > 0) {
            params.put("from", sceneRecommend);
        }
        EventTracker.getInstance().trackWithParams("view_sizehelpercompare", "sizehelpercompare", params);
    }

    /**
     * scheme is sent under label, the key showDelivery uses for its tag.
     */
    public static void clickDelivery(long itemId, String scheme) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("label", scheme);
        EventTracker.getInstance().trackWithParams("click_detail_delivery", "detail", params);
    }

    public static void clickSp() {
        EventTracker.getInstance().trackSimpleAsync("click_detail_sp", "detail");
    }

    /**
     * Reports only the tab name, with no itemId.
     */
    public static void clickTabTop(String tab) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", tab);
        EventTracker.getInstance().trackWithParams("click_detail_tab_top", "detail", params);
    }

    /**
     * param is stored under extra as given, with no id key, unlike showExpertTips.
     */
    public static void clickExpertTips(long itemId, Object param) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("extra", param);
        EventTracker.getInstance().trackAsyncWithParams("click_detail_experttips", "detail", params);
    }

    /**
     * id goes under itemId, title under name and desc under label, the same keys showIpEndorsement
     * uses.
     */
    public static void clickIpEndorsement(long id, String title, String desc) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", id);
        params.put("name", title);
        params.put("label", desc);
        EventTracker.getInstance().trackWithParams("click_detail_ipendorsement", "detail", params);
    }

    /**
     * Types already reported by showAdBanner on this instance. Entries are only added, never
     * removed, so each type reports once for the life of the tracker.
     */
    public Set<Integer> shownAdIds = new HashSet<>();


}
