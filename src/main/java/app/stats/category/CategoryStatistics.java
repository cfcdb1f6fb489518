/*
 * Builds and sends analytics events to EventTracker for the second-level category page, the
 * category list and the all-items list, with one parameter map per call. The static methods hold
 * no state. The instance methods add filter events and a page view that reports the source set by
 * setSource. Some methods shift a zero-based sequen to one-based before sending and others send it
 * unchanged, as noted on each.
 */
package app.stats.category;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;

import java.util.HashMap;
import java.util.Locale;

import analytics.EventTracker;

/**
 *  分类相关统计
 */
public class CategoryStatistics {


    public static void clickNavTab(String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        EventTracker.getInstance().trackWithParams("click_catelev2_navtab", "catelev2", params);
    }

    public static void clickNavDropdown(String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        EventTracker.getInstance().trackWithParams("click_catelev2_nav_dropdown", "catelev2", params);
    }

    public static void clickCategoryList(long categoryId, long secondCategoryId, String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("secondCategoryId", secondCategoryId);
        // A null or empty name is sent as an empty string.
        params.put("name", TextUtils.isEmpty(name) ? "":name);
        EventTracker.getInstance().trackWithParams("click_catelist_list", "catelist", params);
    }

    public static void clickSwitchCategory(long categoryId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        EventTracker.getInstance().trackWithParams("click_catelev2_switch", "catelev2", params);
    }

    public static void clickSwitchCategoryItem(long sequen, String label, long id, long categoryId) {
        HashMap<String, Object> params = new HashMap<>();
        // A zero-based sequen is sent plus one, so 0 becomes 1.
        params.put("sequen", sequen + 1);
        params.put("label", label);
        params.put("id", id);
        params.put("categoryId", categoryId);
        EventTracker.getInstance().trackWithParams("click_catelev2_switchcategory", "catelev2", params);
    }


    public static void showCategoryList(JSONObject extra, String name, long categoryId, long sequen, String label, long secondCategoryId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("extra", extra);
        params.put("name", name);
        params.put("categoryId", categoryId);
        // sequen is sent as given, without a shift.
        params.put("sequen", sequen);
        params.put("secondCategoryId", secondCategoryId);
        params.put("label", label);
        EventTracker.getInstance().trackWithParams("show_catelist_catelist", "catelist", params);
    }


    /**
     * Increments sequen once, before both the debug log and the event, so both show the same
     * one-based value; for example, 0 is logged and sent as 1. Events are tagged "catelist"
     * whatever the eventKey.
     */
    public static void trackCategoryEvent(String eventKey, JSONObject extra, String name, long categoryId, long sequen) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("extra", extra);
        params.put("name", name);
        params.put("categoryId", categoryId);
        sequen += 1;
        params.put("sequen", sequen);
        LogUtil.logDebugNoThrowable("CategoryStatistics",
            String.format(Locale.US, "eventName: %s, name: %s, categoryId: %d, sequence: %d", eventKey,
                name, categoryId, sequen));
        EventTracker.getInstance().trackWithParams(eventKey, "catelist", params);
    }

    public static void showBanner(JSONObject extra, String name, long categoryId, long sequen) {
        // Reported as show_catelist_banner, with the one-based shift applied by
        // trackCategoryEvent.
        trackCategoryEvent("show_catelist_banner", extra, name, categoryId, sequen);
    }

    public static void showCategoryItem(long itemId, long sequen, long categoryId, String name, JSONObject extra) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        // sequen is sent unchanged here.
        params.put("sequen", sequen);
        params.put("name", name);
        params.put("categoryId", categoryId);
        params.put("extra", extra);
        EventTracker.getInstance().trackWithParams("show_catelev2_item", "catelev2", params);
    }

    public static void viewAllItems(long secondCategoryId, String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("secondCategoryId", secondCategoryId);
        // A null or empty name falls back to a fixed default label.
        params.put("name", TextUtils.isEmpty(name) ? "全部商品" : name);
        EventTracker.getInstance().trackWithParams("view_allitemlist", "allitemlist", params);

    }

    /**
     * Read only by viewCategory; null until setSource is called.
     */
    public String source;


    public void clickFilter(long categoryId, CommonFilterItemVO filter, int sequen) {
        // Sends the same event as clickFilterItem, with an empty name.
        clickFilterItem(categoryId, filter, sequen, "");
    }

    public void clickFilterItem(long categoryId, CommonFilterItemVO filter, int sequen, String name) {
        HashMap<String, Object> params = new HashMap<>();
        // key is always an empty string, and sequen is shifted to one-based.
        params.put("key", "");
        params.put("label", filter.title);
        params.put("id", filter.filterId);
        params.put("sequen", sequen + 1);
        params.put("categoryId", categoryId);
        params.put("name", name);
        params.put("extra", filter.extra);
        EventTracker.getInstance().trackWithParams("click_default_attributefilter", "catelev2", params);
    }

    public void clickFilterConfirm(long categoryId, CommonFilterItemVO filter, int sequen) {
        // Sends only the filter id and title, an empty key and the category id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", filter.filterId);
        params.put("label", filter.title);
        params.put("key", "");
        params.put("categoryId", categoryId);
        EventTracker.getInstance().trackWithParams("click_default_attributefilter_confirm", "catelev2", params);
    }

    public void clickFilterReset(long categoryId, CommonFilterItemVO filter, int sequen) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", filter.filterId);
        params.put("label", filter.title);
        params.put("key", "");
        params.put("categoryId", categoryId);
        EventTracker.getInstance().trackWithParams("click_default_attributefilter_reset", "catelev2", params);
    }

    public void showFilter(long categoryId, CommonFilterItemVO filter, int sequen) {
        // Sends the same event as showFilterItem, with an empty name.
        showFilterItem(categoryId, filter, sequen, "");
    }

    public void showFilterItem(long categoryId, CommonFilterItemVO filter, int sequen, String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", "");
        params.put("label", filter.title);
        params.put("id", filter.filterId);
        // A zero-based sequen is sent one-based, as in clickFilterItem.
        params.put("sequen", sequen + 1);
        params.put("categoryId", categoryId);
        params.put("name", name);
        params.put("extra", filter.extra);
        EventTracker.getInstance().trackWithParams("show_default_attributefilter", "catelev2", params);

    }

    public void viewCategory(long categoryId, long superCategoryId) {
        // Non-positive category ids are not reported.
        if (categoryId <= 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("superCategoryId", superCategoryId);
        // from carries source, which is null if setSource was never called.
        params.put("from", source);
        EventTracker.getInstance().trackWithParams("view_catelev2", "catelev2", params);
    }


    public void setSource(String source) {
        this.source = source;
    }
}
