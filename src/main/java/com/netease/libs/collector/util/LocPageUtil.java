/*
 * Fills in a real page name for analytics events that still carry the placeholder "default", using
 * the event's locPage URI as the key into a fixed table. mapPageName strips the query from the
 * URI. When that exact variant has its own entry, it re-adds only the _nestat_s parameter. It then
 * writes the table value back onto the event. When no key matches, it builds a warning from the
 * event and hands it to the DeviceInfoProvider, if one is given. The table is a public static
 * mutable map shared by every caller.
 */
package com.netease.libs.collector.util;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.libs.collector.model.YXSEvent;

import dialog.WarnModel;

import java.util.HashMap;
import java.util.Map;

import analytics.DeviceInfoProvider;

public class LocPageUtil {

    /**
     * Does nothing unless the page name is exactly "default" and locPage is non-empty, so names
     * already set by callers are never overwritten. Example: a search-route locPage ending
     * "?_nestat_s=searchresult&kw=shoes" is cleared to the bare search key. The variant ending
     * "search?_nestat_s=searchresult" is then found and wins, giving "searchresult". With no
     * _nestat_s, the variant ends in "=null" and misses, and the bare key gives "searchkw".
     */
    public static  void mapPageName(YXSEvent yxsEvent, DeviceInfoProvider deviceInfoProvider) {
        if ("default".equals(yxsEvent.getPageName()) && !TextUtils.isEmpty(yxsEvent.getLocPage())) {
            Uri locUri = Uri.parse(yxsEvent.getLocPage());
            // Dropping the whole query keeps keys independent of per-visit parameters such as ids;
            // a fragment, if present, stays in the key.
            Uri.Builder clearQuery = locUri.buildUpon().clearQuery();
            String uriStr = clearQuery.build().toString();
            // getQueryParameter throws UnsupportedOperationException on opaque URIs, so the
            // _nestat_s variant is only tried for hierarchical ones; opaque URIs are matched on
            // their query-less form alone.
            if (locUri.isHierarchical()) {
                // Keeps only the _nestat_s parameter, and only when this exact string is a key;
                // otherwise the plain query-less key is used below.
                String withSource = uriStr + "?_nestat_s=" + locUri.getQueryParameter("_nestat_s");
                if (pageNameMap.containsKey(withSource)) {
                    uriStr = withSource;
                }
            }
            // Keys whose value is "default" still count as mapped here: the name stays "default"
            // but no warning is raised.
            if (pageNameMap.containsKey(uriStr)) {
                yxsEvent.setPageName(pageNameMap.get(uriStr));
            }else {
                // Without a provider, an unmapped page is skipped silently and the event keeps
                // "default".
                if (deviceInfoProvider != null) {
                    WarnModel warnModel = new WarnModel();
                    warnModel.type = "页面映射";
                    warnModel.title = "PageName无映射";
                    // The page name reported in the warning is always "default", since that is the
                    // only value that reaches this branch.
                    warnModel.content = "去找页面相应的开发补充, EventName = " + yxsEvent.getEventName() + " pageName = " + yxsEvent.getPageName();
                    warnModel.leftBtn = "我知道了";
                    warnModel.rightBtn = "同左边";
                    warnModel.eventName = yxsEvent.getEventName();
                    warnModel.pageName = yxsEvent.getPageName();
                    deviceInfoProvider.showWarning(warnModel);
                }
            }
        }
    }

    /**
     * Built with double-brace initialisation, which makes it an anonymous HashMap subclass. Keys
     * are query-less locPage URIs and values are the page names to report. Several keys share one
     * value where different routes count as the same page. Lookups are exact string matches, so
     * case and trailing characters matter.
     */
    public static Map<String, String> pageNameMap = new HashMap<String, String>() {
        {
            put("talnolor://yxbinding", "accassociate");
            put("talnolor://addressmanagement", "address");
            put("talnolor://returngoodsrecords", "afterrecord");
            put("talnolor://returnservice", "aftersale");
            put("talnolor://returnprogress", "aftersaleprogress");
            put("talnolor://aggregation", "aggregation");
            put("talnolor://arview", "ar");
            put("talnolor://fennovik", "autohelp");
            put("talnolor://shoppingcart", "cart");
            put("talnolor://shoppingcart_page", "cart");
            put("talnolor://shoppingcartaddbuylist", "cartaddbuy");
            put("talnolor://freeshiplist", "cartpickfreeship");
            put("talnolor://shoppingcartgiftpick", "cartpickgift");
            put("talnolor://picklist", "cartpickprom");
            put("talnolor://categorylist", "catelev1");
            put("talnolor://categorylist1", "catelev1");
            put("talnolor://homepage_categoryl2", "catelev1ld");
            put("talnolor://categoryl2", "catelev2");
            put("talnolor://categorytab_list", "catelist");
            put("talnolor://categorytab", "catelist");
            put("talnolor://mobileauth", "changemobile");
            put("talnolor://confirmsetpaypwd", "changepaypwd");
            put("talnolor://choosesendback", "choosesendbackway");
            put("talnolor://commoditycollectitems", "collection");
            put("talnolor://commoditycollectsubjects", "collectiontopic");
            put("talnolor://commoditycomments", "comments");
            put("talnolor://couponsovertime", "coupon");
            put("talnolor://couponsunused", "coupon");
            put("talnolor://couponsused", "coupon");
            put("talnolor://yxordercoupontable", "couponselect");
            put("talnolor://uplinkauth", "couponsms");
            put("talnolor://customerservice", "customerservice");
            put("talnolor://delivery", "delivery");
            put("talnolor://commoditydetails", "detail");
            put("talnolor://discoverypreview", "discoverypreview");
            put("talnolor://selreplacegoods", "exchangeapply");
            put("talnolor://feedback", "feedback");
            put("talnolor://fillreplacegoodsinfo", "fillreplacegoodsinfo");
            put("talnolor://fillreturngoodsinfo", "fillreturngoodsinfo");
            put("talnolor://findsimilar", "findsimilar");
            put("talnolor://footprint", "footprint");
            put("talnolor://giftcardlist", "giftcard");
            put("talnolor://helpcenter", "help");
            put("talnolor://suggestion", "index");
            put("talnolor://homepage", "index");
            put("talnolor://commonpricelist", "itemlabellist");
            put("talnolor://launchpage", "launchpage");
            put("talnolor://yxlogin", "login");
            put("talnolor://lookcollection", "lookcollection");
            put("talnolor://tag", "manu");
            put("talnolor://manutaglist", "manulist");
            put("talnolor://member", "membership");
            put("talnolor://msgcenter", "msgcenter");
            put("talnolor://promotionmsg", "msglist");
            put("talnolor://assetsmsg", "msglist");
            put("talnolor://interactionmsg", "msglist");
            put("talnolor://notifymsg", "msglist");
            put("talnolor://deliverymsg", "msglist");
            put("talnolor://personalinfo", "myinfo");
            put("talnolor://mine", "mypage");
            put("talnolor://newgoods", "newitem");
            put("talnolor://newgoodspre", "newitempre");
            put("talnolor://glassescustom", "opticcustom");
            put("talnolor://yxcommodityordercomment", "ordercomment");
            put("talnolor://ordering", "orderconfirm");
            put("talnolor://orderdetails", "orderdetail");
            put("talnolor://commodityorder", "orderlist");
            put("talnolor://commodityorderall", "orderlist");
            put("talnolor://commodityordernotcomment", "orderlist");
            put("talnolor://commodityorderontrack", "orderlist");
            put("talnolor://commodityorderpaid", "orderlist");
            put("talnolor://commodityorderunpaid", "orderlist");
            put("talnolor://commoditygiftpick", "orderpickgift");
            put("talnolor://paycomplete", "orderresult");
            put("talnolor://paymentchooose", "payselect");
            put("talnolor://popular", "popular");
            put("talnolor://preemptioninvalid", "preemp");
            put("talnolor://preemptionunused", "preemp");
            put("talnolor://preemptionused", "preemp");
            put("talnolor://subjecttable", "recognition");
            put("talnolor://subjectchild", "recognition");
            put("talnolor://redenvelopeinvalid", "redpacket");
            put("talnolor://redenvelopeunused", "redpacket");
            put("talnolor://redenvelopeused", "redpacket");
            put("talnolor://selreturnpackages", "refundlist");
            put("talnolor://phonereginput", "register");
            put("talnolor://selreturncards", "returnapply");
            put("talnolor://selreturngoods", "returnapply");
            put("talnolor://qrcodescanner", "scanpage");
            put("talnolor://search", "searchkw");
            // The only key that keeps a query. It is reached through the _nestat_s variant built
            // in mapPageName, which lets search results be told apart from the search entry page,
            // "searchkw".
            put("talnolor://search?_nestat_s=searchresult", "searchresult");
            put("talnolor://security", "security");
            put("talnolor://setpaypwd", "setpaypwd");
            put("talnolor://setting", "settings");
            put("talnolor://sharegoodslist", "sharelist");
            put("talnolor://commoditysizehelper", "sizehelpercompare");
            put("talnolor://sizeedit", "sizehelperedit");
            put("talnolor://sizemanagement", "sizehelperlist");
            put("talnolor://selreplacepackages", "switchlist");
            put("talnolor://subsubjecttable", "topiclist");
            put("talnolor://realnameauth", "verifypage");
            put("talnolor://videopicker", "videoedit");
            put("talnolor://allproducts", "allitemlist");

            // Mapping these routes to "default" leaves their page name unchanged while marking
            // them as known, so mapPageName raises no warning for them.
            put("talnolor://yxwebview", "default");
            put("talnolor://suitlist", "default");
            put("talnolor://addressedit", "default");
        }
    };
}
