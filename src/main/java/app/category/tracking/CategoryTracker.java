/*
 * Builds analytics events for the category pages and sends them through the shared Tracker
 * instance. Each method fills a fresh map with its fields and posts one named event under the
 * "catelev2", "catelist" or "allitemlist" page, so nothing is kept between calls. Most methods are
 * static. The instance methods cover attribute filters, the list click and the category view, and
 * only trackCategoryView reads fromPage. setFromPage must therefore run before trackCategoryView
 * for the "from" field to carry a value.
 */
package app.category.tracking;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;

import yxs.core.Tracker;
import app.util3.LogUtils2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 商品列表统计事件
 */
public class CategoryTracker {

    /**
     * Source page sent as "from" by trackCategoryView. It is null until setFromPage is called.
     */
    public String fromPage;

    public static void trackNavTabClick(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        Tracker.getInstance().trackEventWithExtras("click_catelev2_navtab", "catelev2", params);
    }

    public static void trackNavDropdownClick(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        Tracker.getInstance().trackEventWithExtras("click_catelev2_nav_dropdown", "catelev2", params);
    }

    public static void trackCategorySwitch(long categoryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        Tracker.getInstance().trackEventWithExtras("click_catelev2_switch", "catelev2", params);
    }

    public static void trackSwitchCategory(long sequence, String label, long id, long categoryId) {
        Map<String, Object> params = new HashMap<>();
        // "sequen" is sent 1-based here, so a zero-based sequence of 0 goes out as 1.
        // trackCategoryListShow and trackItemShow send the value unchanged, so callers must pass
        // it there already in the wanted base.
        params.put("sequen", sequence + 1);
        params.put("label", label);
        params.put("id", id);
        params.put("categoryId", categoryId);
        Tracker.getInstance().trackEventWithExtras("click_catelev2_switchcategory", "catelev2", params);
    }

    public static void trackCategoryListShow(JSONObject extra, String name, long categoryId, long sequence, String label, long secondCategoryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("extra", extra);
        params.put("name", name);
        params.put("categoryId", categoryId);
        params.put("sequen", sequence);
        params.put("secondCategoryId", secondCategoryId);
        params.put("label", label);
        Tracker.getInstance().trackEventWithExtras("show_catelist_catelist", "catelist", params);
    }

    public static void trackEvent(String eventName, JSONObject extra, String name, long categoryId, long sequence) {
        Map<String, Object> params = new HashMap<>();
        params.put("extra", extra);
        params.put("name", name);
        params.put("categoryId", categoryId);
        params.put("sequen", sequence + 1);
        // The debug line prints the same incremented sequence that is sent, so the log and the
        // event match.
        LogUtils2.debug("CategoryStatistics", String.format(Locale.US, "eventName: %s, name: %s, categoryId: %d, sequence: %d", eventName, name, categoryId, sequence + 1));
        Tracker.getInstance().trackEventWithExtras(eventName, "catelist", params);
    }

    /**
     * Uses the same fields as trackEvent under the banner show event, with the sequence raised by
     * one there.
     */
    public static void trackBannerShow(JSONObject extra, String name, long categoryId, long sequence) {
        trackEvent("show_catelist_banner", extra, name, categoryId, sequence);
    }

    public static void trackItemShow(long itemId, long sequence, long categoryId, String belongtype) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("sequen", sequence);
        params.put("name", belongtype);
        params.put("categoryId", categoryId);
        Tracker.getInstance().trackEventWithExtras("show_catelev2_item", "catelev2", params);
    }

    public static void trackAllItemListView() {
        Tracker.getInstance().trackEvent("view_allitemlist", "allitemlist");
    }

    public void trackDefaultFilterClick(long tabId, CommonFilterItemVO item, int position) {
        Map<String, Object> params = new HashMap<>();
        // The key field is always an empty string in every filter event built by this class.
        params.put("key", "");
        params.put("label", item.title);
        params.put("id", item.filterId);
        params.put("sequen", position + 1);
        params.put("categoryId", tabId);
        Tracker.getInstance().trackEventWithExtras("click_default_attributefilter", "catelev2", params);
    }

    public void trackFilterConfirmClick(long tabId, CommonFilterItemVO item, int position) {
        // The confirm and reset events carry no "sequen" field. Only the filter id, title and tab
        // id identify the choice.
        Map<String, Object> params = new HashMap<>();
        params.put("id", item.filterId);
        params.put("label", item.title);
        params.put("key", "");
        params.put("categoryId", tabId);
        Tracker.getInstance().trackEventWithExtras("click_default_attributefilter_confirm", "catelev2", params);
    }

    public void trackFilterResetClick(long tabId, CommonFilterItemVO item, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", item.filterId);
        params.put("label", item.title);
        params.put("key", "");
        params.put("categoryId", tabId);
        Tracker.getInstance().trackEventWithExtras("click_default_attributefilter_reset", "catelev2", params);
    }

    public void trackCategoryListClick(long secondCategoryId, String categoryUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("secondCategoryId", secondCategoryId);
        // A null or empty URL is sent as an empty name rather than null.
        params.put("name", TextUtils.isEmpty(categoryUrl) ? "" : categoryUrl);
        // This is the only event here sent through trackToPageEventWithExtras instead of
        // trackEventWithExtras.
        Tracker.getInstance().trackToPageEventWithExtras("click_catelist_list", "catelist", params);
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public void trackFilterShow(long tabId, CommonFilterItemVO item, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", "");
        params.put("label", item.title);
        params.put("id", item.filterId);
        params.put("sequen", position + 1);
        params.put("categoryId", tabId);
        Tracker.getInstance().trackEventWithExtras("show_default_attributefilter", "catelev2", params);
    }

    public void trackCategoryView(long currentCategoryId, long superCategoryId) {
        // Ids of zero or below send nothing, so a view is only logged for a positive category id.
        if (currentCategoryId <= 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", currentCategoryId);
        params.put("superCategoryId", superCategoryId);
        params.put("from", fromPage);
        Tracker.getInstance().trackEventWithExtras("view_catelev2", "catelev2", params);
    }
}
