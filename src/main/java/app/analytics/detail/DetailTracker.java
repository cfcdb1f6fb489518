/*
 * Static helpers that turn product-detail-page interactions into analytics events. Each helper
 * builds a new map of extras, almost always keyed by itemId, and hands it to the Tracker singleton
 * together with an event name and a page name, which is "detail" in most cases. In-page events go
 * through trackEventWithExtras. Clicks whose docs say they open another page go through
 * trackToPageEventWithExtras instead. The CRM float-dialog helpers turn zero-based indices into
 * one-based values and then share one reporting method each for show and click. The only state
 * kept is shownAdBannerIds, on an instance, which limits banner exposures to one report per
 * position.
 */
package app.analytics.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;

import app.statistics.StatEvents;
import yxs.core.Tracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Every method except showAdBanner is static. showAdBanner reads the instance set
 * shownAdBannerIds, so its one-report-per-position rule holds only while callers keep reusing the
 * same DetailTracker object.
 */
public class DetailTracker {

    /**
     * 点击其他地址
     *
     * @param itemId
     */
    public static void clickOtherAddress(long itemId) {
        // Each call builds a new map, so no extras carry over from an earlier event.
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_detail_otheraddress", "detail", data);
    }

    /**
     * 点击plus会员入口
     *
     * @param itemId
     * @param label  plus入口文案
     * @param type   位置，为2时跳转页面
     * @param status plus会员资格
     */
    public static void clickPlusMemberEntrance(long itemId, String label, int type, int status) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("label", label);
        // The status argument is sent under the key userType, not status. The discount and
        // plus-entrance exposure helpers below use the same key.
        data.put("userType", status);
        data.put("type", type);
        // Only type 2 uses the to-page variant. For example, type 2 goes to
        // trackToPageEventWithExtras, while type 0 or 1 goes to trackEventWithExtras. The type
        // value is sent in the extras in both cases.
        if (type == 2) {
            Tracker.getInstance().trackToPageEventWithExtras("click_detail_plusmember_entrance", "detail", data);
        } else {
            Tracker.getInstance().trackEventWithExtras("click_detail_plusmember_entrance", "detail", data);
        }

    }

    /**
     * 点击plus会员特权
     *
     * @param itemId
     * @param status
     * @param type
     */
    public static void clickPlusMemberDiscount(long itemId, int status, int type) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("userType", status);
        data.put("type", type);
        Tracker.getInstance().trackEventWithExtras("click_detail_plusmember_discount", "detail", data);
    }


    /**
     * 点击运费
     *
     * @param itemId
     * @param type
     */
    public static void clickPostage(long itemId, int type) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("type", type);
        Tracker.getInstance().trackEventWithExtras("click_detail_postage", "detail", data);
    }

    /**
     * 点击价格
     *
     * @param itemId
     * @param type
     */
    public static void clickPriceTag(long itemId, int type) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("type", type);
        // The click goes through the to-page variant, while the matching exposure in showPriceTag
        // uses the plain call, although both send the same keys.
        Tracker.getInstance().trackToPageEventWithExtras("click_detail_pricetag", "detail", data);
    }


    /**
     * 分享-二维码
     *
     * @param itemId
     */
    public static void shareQrCode(long itemId) {
        // Share reports go through StatEvents instead of Tracker. shareCommandCode passes the same
        // fixed arguments and differs only in the channel string.
        StatEvents.reportShare(2, "detail", "QR_CODE", itemId, 0, "", false);
    }

    /**
     * 点击快捷分享
     */
    public static void clickScreenshotSharing() {
        // The extras are null, so this event carries no itemId.
        Tracker.getInstance().trackEventWithExtras("click_detail_screenshot_sharing", "detail", null);
    }

    /**
     * 点击规格
     *
     * @param itemId
     */
    public static void clickSku(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_detail_sku", "detail", data);
    }

    /**
     * 点击售完
     *
     * @param itemId
     */
    public static void clickSoldOut(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_detail_soldout", "detail", data);
    }

    /**
     * 规格弹窗中点击尺码助手
     *
     * @param itemId
     */
    public static void clickSizeHelper(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        // The click is sent as a to-page event under the detail page, while the other size-helper
        // events below use the page name sizehelpercompare.
        Tracker.getInstance().trackToPageEventWithExtras("click_detail_spec_sizehelper", "detail", data);
    }

    /**
     * 详情页 点击新人特权
     *
     * @param itemId
     */
    public static void clickNewMemberBenefit(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_detail_newmemberbenefit", "detail", data);
    }

    /**
     * 尺码助手页 切换身份
     */
    public static void clickChangeRoleInSizeHelper() {
        // This event has no extras and uses page sizehelpercompare instead of detail.
        Tracker.getInstance().trackToPageEvent("click_sizehelpercompare_changerole", "sizehelpercompare");
    }
    /**
     * 规格中点击超级会员
     */
    public static void clickSuperMemberSpec(){
        // This is the only event here whose page name is "default".
        Tracker.getInstance().trackToPageEvent("click_spec_supermember","default");
    }


    /**
     * 展示老板推荐
     *
     * @param itemId
     */
    public static void showBossRecommend(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("show_detail_bossrecommend", "detail", data);
    }

    /**
     * 曝光评论
     *
     * @param sequen  评论在列表中位置
     * @param itemId
     * @param type
     */
    public static void showComment(int sequen, long itemId, int type) {
        Map<String, Object> data = new HashMap<>();
        // sequen is sent exactly as passed, without the +1 that clickAdBanner and showAdBanner
        // add. A caller with a zero-based position therefore produces zero-based values here.
        data.put("sequen", sequen);
        data.put("itemId", itemId);
        data.put("type", type);
        Tracker.getInstance().trackEventWithExtras("show_detail_comment", "detail", data);
    }

    /**
     * @param itemId
     * @param name   tabname
     */
    public static void showCommentsTag(long itemId, String name) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("name", name);
        Tracker.getInstance().trackEventWithExtras("show_detail_commentstag", "detail", data);
    }

  	/**
     * crm浮窗被展示，index从0开始
     * @param index
     * @param itemId
     * @param opOrderId
     */
    public static void showCrmFloatDialogByIndex(int index, long itemId, String opOrderId) {
        // The zero-based index becomes the one-based position that showCrmFloatDialog expects. For
        // example, index 0 is reported as type 1 and index 2 as type 3.
        showCrmFloatDialog(index + 1, itemId, opOrderId);
    }

    public static void showCouponEntry(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("show_detail_coupon_entry", "detail", data);
    }


    /**
     * crm浮窗被展示，位置从0开始
     * @param position
     * @param goodsId
     * @param opOrderId
     */
    public static void showCrmFloatDialogByPosition(int position, long goodsId, String opOrderId) {
        // This does the same as showCrmFloatDialogByIndex, so both overloads produce the same
        // show_detail_crm_floatdialog event with position + 1.
        showCrmFloatDialog(position+1, goodsId, opOrderId);
    }


	/**
     * crm浮窗被展示
     * @param position 从1开始
     * @param goodsId
     * @param opOrderId
     */
    public static void showCrmFloatDialog(int position, long goodsId, String opOrderId){
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", goodsId);
        data.put("opOrderId", opOrderId);
        // The one-based position is stored under the key type, and opOrderId is passed through as
        // given, null included.
        data.put("type", position);
        Tracker.getInstance().trackEventWithExtras("show_detail_crm_floatdialog", "detail", data);
    }

	
/**
     * 曝光配送
     *
     * @param itemId
     * @param label
     */
    public static void showDelivery(long itemId, String label) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("label", label);
        Tracker.getInstance().trackEventWithExtras("show_detail_delivery", "detail", data);
    }


    /**
     * 曝光“品质系列”
     *
     * @param goodsBean
     */
    public static void showFeatured(GoodsDetailModel goodsBean) {
        // Both the model and its featuredSeriesVO must be non-null. If either is null, the method
        // returns without reporting anything.
        if (goodsBean != null && goodsBean.featuredSeriesVO != null) {
            Map<String, Object> data = new HashMap<>();
            // The series id and the model's own id are read straight from public fields of
            // GoodsDetailModel.
            data.put("categorySeriesId", goodsBean.featuredSeriesVO.id);
            data.put("itemId", goodsBean.id);
            Tracker.getInstance().trackEventWithExtras("show_detail_feature", "detail", data);
        }
    }

    /**
     * 曝光标题
     *
     * @param itemId
     * @param scm
     * @param extra
     */
    public static void showTitle(long itemId, String scm, JSONObject extra) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("scm", scm);
        // The JSONObject goes in as a single nested value under extra, not merged into the
        // top-level keys.
        map.put("extra", extra);
        Tracker.getInstance().trackEventWithExtras("show_detail_title", "detail", map);
    }

    /**
     * 商品图片组 曝光
     *
     * @param goodsId
     */
    public static void showGroupDetail(long goodsId) {

        Map<String, Object> data = new HashMap<>();
        data.put("itemId", goodsId);
        Tracker.getInstance().trackEventWithExtras("show_detail_groupdetail", "detail", data);
    }


    /**
     * 组合装详情 曝光
     *
     * @param goodsId
     */
    public static void showGroupDetailDown(long goodsId) {

        Map<String, Object> data = new HashMap<>();
        data.put("itemId", goodsId);
        Tracker.getInstance().trackEventWithExtras("show_detail_groupdetail_down", "detail", data);
    }


    /**
     * 点击广告
     *
     * @param itemId
     * @param extra
     * @param sequence
     */
    public static void clickAdBanner(long itemId, JSONObject extra, int sequence) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("extra", extra);
        // sequence is zero-based, so position 0 is sent as sequen 1 and position 4 as sequen 5.
        map.put("sequen", sequence + 1);
        Tracker.getInstance().trackToPageEventWithExtras("click_detail_adbanner", "detail", map);
    }

    /**
     * 展示商品标签
     *
     * @param goodsId
     * @param label   label
     */
    public static void showItemTag(long goodsId, int label) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", goodsId);
        // The int label argument is stored under the key type.
        data.put("type", label);
        Tracker.getInstance().trackEventWithExtras("show_detail_itemtag", "detail", data);
    }

    /**
     * 点击津贴
     *
     * @param itemId
     * @param type
     */
    public static void clickAllowance(long itemId, String type) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        // The argument named type is sent under the key label.
        data.put("label", type);
        Tracker.getInstance().trackEventWithExtras("click_detail_allowance", "detail", data);
    }

    /**
     * 曝光直播入口
     *
     * @param itemId
     * @param id     直播间id
     */
    public static void showLive(long itemId, long id) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        // The live-room id is sent as a string, while itemId stays a long. For example, 123
        // becomes "123".
        data.put("id", String.valueOf(id));
        Tracker.getInstance().trackEventWithExtras("show_detail_live", "detail", data);
    }


    /**
     * 点击津贴（跳转页面）
     *
     * @param itemId
     * @param type
     */
    public static void clickAllowanceEvent(long itemId, String type) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("label", type);
        // This sends the same event name and extras as clickAllowance. Only the tracker method
        // differs: here it is the to-page variant.
        Tracker.getInstance().trackToPageEventWithExtras("click_detail_allowance", "detail", data);
    }


    /**
     * 曝光主图
     *
     * @param itemId
     * @param sequen
     * @param type
     * @param scm
     * @param extra
     */
    public static void showMainPic(long itemId, long sequen, int type, String scm, JSONObject extra) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        // sequen is passed through as a long, with no offset added.
        map.put("sequen", sequen);
        map.put("type", type);
        map.put("scm", scm);
        map.put("extra", extra);
        Tracker.getInstance().trackEventWithExtras("show_detail_mainpic", "detail", map);
    }

    /**
     * 点击老板推荐
     *
     * @param itemId
     */
    public static void clickBossRecommend(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_detail_bossrecommend", "detail", data);
    }

    /**
     * 展示凑单
     *
     * @param itemId
     */
    public static void showCoudan(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("show_detail_coudan", "detail", data);


    }

    /**
     * 点击修改地址
     *
     * @param itemId
     */
    public static void clickChangeAddress(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_detail_changeaddress", "detail", data);
    }


    /**
     * 老订单评价蒙层区域曝光
     *
     * @param itemId
     */
    public static void showOldOrderComment(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("show_detail_oldordercomment", "detail", data);
    }

    /**
     * 分享-口令
     *
     * @param itemId
     */
    public static void shareCommandCode(long itemId) {
        // This uses the same fixed StatEvents arguments as shareQrCode, with the channel
        // COMMAND_CODE.
        StatEvents.reportShare(2, "detail", "COMMAND_CODE", itemId, 0, "", false);
    }

    /**
     * 曝光plus入口
     *
     * @param itemId
     * @param label
     * @param status plus会员资格
     */
    public static void showPlusMemberEntrance(long itemId, String label, int status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("label", label);
        map.put("userType", status);
        Tracker.getInstance().trackEventWithExtras("show_detail_plusmember_entrance", "detail", map);
    }

    /**
     * 点击评论
     *
     * @param sequen  评论在列表中位置
     * @param itemId
     * @param type
     */
    public static void clickComment(int sequen, long itemId, int type) {
        Map<String, Object> data = new HashMap<>();
        data.put("sequen", sequen);
        data.put("itemId", itemId);
        data.put("type", type);
        // This sends the same keys as showComment, but through the to-page variant.
        Tracker.getInstance().trackToPageEventWithExtras("click_detail_comment", "detail", data);
    }

    /**
     * 曝光plus会员特权
     *
     * @param itemId
     */
    public static void showPlusMemberDiscount(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("show_detail_plusmember_discount", "detail", data);
    }

    /**
     * 点击评论-查看更多
     *
     * @param itemId
     */
    public static void clickCommentMore(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_detail_commentmore", "detail", data);
    }

    /**
     * 曝光运费
     *
     * @param itemId
     * @param type
     */
    public static void showPostage(long itemId, int type) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("type", type);
        Tracker.getInstance().trackEventWithExtras("show_detail_postage", "detail", data);
    }


    public static void clickCommentsTag(long itemId, String name) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("name", name);
        Tracker.getInstance().trackEventWithExtras("click_detail_commentstag", "detail", data);
    }

    /**
     * 展示价格
     *
     * @param itemId
     * @param type
     */
    public static void showPriceTag(long itemId, int type) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("type", type);
        Tracker.getInstance().trackEventWithExtras("show_detail_pricetag", "detail", data);
    }
	
   /**
     * crm浮窗中点击tab，index从0开始
     * @param index
     * @param itemId
     * @param opOrderId
     */
    public static void clickCrmFloatDialog(int index, long itemId, String opOrderId) {
        // This is the in-page variant (toPage false) with index + 1. clickCrmFloatDialogAlt
        // differs only in passing true, so both produce click_detail_crm_floatdialog.
        trackCrmFloatDialog(index + 1, itemId, opOrderId, false);
    }

    public static void showNewMemberBenefit(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("show_detail_newmemberbenefit", "detail", data);
    }


    public static void clickCouponEntry(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_detail_coupon_entry", "detail", data);
    }


    /**
     * 调起高德地图定位
     * @param itemId
     */
    public static void callAmapLocation(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        // The event name uses the special_ prefix, not click_ or show_, and the page name is still
        // detail.
        Tracker.getInstance().trackEventWithExtras("special_detail_callamap_location", "detail", data);
    }

   /** 点击图片组折叠
     *
     * @param itemId
     */
    public static void clickGroupFold(long itemId){
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_detail_groupfold", "detail", data);
    }
    /** 点击去购买页面结果上传
     *
     * @param itemId
     * @param skuId
     * @param status
     */
    public static void specialToBuySuccess(long itemId,long skuId,String status){
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("skuId", skuId);
        // The status string is sent under the key label, next to the chosen skuId.
        data.put("label", status);
        Tracker.getInstance().trackEventWithExtras("special_detail_tobuy_success", "detail", data);
    }

    /**
     * crm浮窗中点击tab（跳转页面），index从0开始
     * @param index
     * @param itemId
     * @param opOrderId
     */
    public static void clickCrmFloatDialogAlt(int index, long itemId, String opOrderId) {
        // index + 1 is sent through the to-page variant. For example, index 1 is reported as type
        // 2.
        trackCrmFloatDialog(index + 1, itemId, opOrderId, true);
    }

    /**
     * webview 加载结果上传
     * @param code
     * @param responseTime
     * @param url
     */
    public static void specialWebResult(int code, long responseTime, String url) {
        Map<String, Object> data = new HashMap<>();
        // code is turned into a string, for example 404 becomes "404", while time stays a long.
        data.put("code", String.valueOf(code));
        data.put("url", url);
        data.put("time", responseTime);
        Tracker.getInstance().trackEventWithExtras("special_detail_webresult", "detail", data);
    }
	

    /**
     * crm浮窗点击tab
     * @param type
     * @param itemId
     * @param opOrderId
     */
    public static void trackCrmFloatDialog(int type, long itemId, String opOrderId, boolean toPage){
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("opOrderId", opOrderId);
        data.put("type", type);
        // toPage only picks the tracker method. The event name and extras are the same in both
        // branches.
        if(toPage) {
            Tracker.getInstance().trackToPageEventWithExtras("click_detail_crm_floatdialog", "detail", data);
        }else{
            Tracker.getInstance().trackEventWithExtras("click_detail_crm_floatdialog", "detail", data);
        }
    }
    /** 尺码助手推荐结果上传
     *
     * @param itemId
     * @param status
     */
    public static void specialRecommendResult(long itemId,String status){
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("label", status);
        // This event is filed under page sizehelpercompare, and the status string goes under
        // label.
        Tracker.getInstance().trackEventWithExtras("special_sizehelpercompare_recommandresult", "sizehelpercompare", data);
    }
    public static void clickCrmInitiativeClose(long itemId, String opOrderId){
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("opOrderId", opOrderId);
        Tracker.getInstance().trackEventWithExtras("click_detail_crm_initiative_close", "detail", data);
    }

    /**
     * 尺码助手页记录次数
     * @param itemId
     * @param from
     */
    public static void viewSizeHelperCompare(long itemId, int from){
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        // from is added only when it is positive. For example, 0 or -1 leaves the key out, while 3
        // sends from=3.
        if(from > 0){
            data.put("from", from);
        }
        Tracker.getInstance().trackEventWithExtras("view_sizehelpercompare", "sizehelpercompare", data);
    }


    /**
     * 点击定制
     * @param itemId
     */
    public static void clickCustom(long itemId){
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_detail_custom", "detail", data);
    }

    /**
     * 点击配送
     *
     * @param itemId
     * @param label
     */
    public static void clickDelivery(long itemId, String label){
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("label", label);
        Tracker.getInstance().trackEventWithExtras("click_detail_delivery", "detail", data);
    }
    /**
     * 点击tab头
     *
     * @param type   tab名称
     */
    public static void clickTabTop(String type) {
        Map<String, Object> data = new HashMap<>();
        // This event has no itemId. The tab name is its only extra.
        data.put("name", type);
        Tracker.getInstance().trackEventWithExtras("click_detail_tab_top", "detail", data);
    }

    /**
     * 点击“品质系列”
     *
     * @param goodsBean
     */
    public static void clickFeatured(GoodsDetailModel goodsBean) {
        // This check is stricter than the one in showFeatured: it also needs a schemeUrl that
        // TextUtils.isEmpty does not reject, meaning neither null nor "". A series without a URL
        // is therefore reported as shown, but its click is not.
        if (goodsBean != null && goodsBean.featuredSeriesVO != null && !TextUtils.isEmpty(goodsBean.featuredSeriesVO.schemeUrl)) {
            Map<String, Object> data = new HashMap<>();
            data.put("categorySeriesId", goodsBean.featuredSeriesVO.id);
            data.put("itemId", goodsBean.id);
            Tracker.getInstance().trackToPageEventWithExtras("click_detail_feature", "detail", data);
        }
    }
    
    /**
     * 商品图片组-点击（跳到新页面）
     *
     * @param itemId
     */
    public static void clickGroupDetail(long itemId) {

        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_detail_groupdetail", "detail", data);
    }

    /**
     * 组合装详情 点击（跳到新页面）
     *
     * @param itemId
     */
    public static void clickGroupDetailDown(long itemId) {

        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_detail_groupdetail_down", "detail", data);
    }


    /**
     * 点击凑单购买
     *
     * @param itemId
     */
    public static void clickCoudanBuy(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_detail_coudan_buy", "detail", data);
    }

    /**
     * 点击分期
     *
     * @param itemId
     */
    public static void clickInstallment(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_detail_installment", "detail", data);
    }

    /**
     * 点击直播入口
     *
     * @param itemId
     * @param id     直播间id
     */
    public static void clickLive(long itemId, long id) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("id", String.valueOf(id));
        Tracker.getInstance().trackEventWithExtras("click_detail_live", "detail", data);
    }

    /**
     * 点击凑单
     *
     * @param itemId
     */
    public static void clickCoudan(long itemId) {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_detail_coudan", "detail", data);
    }


    /**
     * 老订单评价蒙层区域点击
     *
     * @param itemId
     */
    public static void clickOldOrderComment(long itemId) {

        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_detail_oldordercomment", "detail", data);
    }

    /**
     * Holds the zero-based positions already reported by showAdBanner on this instance. Positions
     * are stored without the item id, so position 0 of a second item on the same instance is also
     * skipped. The set is public and mutable, and removing a position lets it be reported again.
     */
    public Set<Integer> shownAdBannerIds = new HashSet<>();

    /**
     * 曝光广告，每个位置只上报一次
     *
     * @param itemId
     * @param extra
     * @param sequence 0开始
     */
    public void showAdBanner(long itemId, JSONObject extra, int sequence) {
        // Checking the set before adding makes each position report once. For example, calls with
        // sequence 0, 1, 0 report sequen 1 and 2, and the second 0 returns early.
        if (shownAdBannerIds.contains(sequence)) {
            return;
        }
        shownAdBannerIds.add(sequence);
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("extra", extra);
        map.put("sequen", sequence + 1);
        Tracker.getInstance().trackEventWithExtras("show_detail_adbanner", "detail", map);
    }
}
