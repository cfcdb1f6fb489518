/*
 * Sends analytics events for the order list page through the shared Tracker singleton, along with
 * three hedan events filed under the default page. The static methods report on every call.
 * showExpressNotice sends all the notices as one event and then stays silent until
 * resetExpressShown clears its flag.
 */
package order.tracking;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.home.notice.NoticeVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.collection.CollectionUtils2;
import yxs.core.Tracker;

public class OrderListTracker {
    /**
     * Set only after an express event has actually been sent.
     */
    public boolean expressShown;

    public OrderListTracker() {
        this.expressShown = false;
    }

    public static void clickHedanInfo() {
        Tracker.getInstance().trackEvent("click_default_hedaninfo", "default");
    }

    public static void clickHedanOrder() {
        Tracker.getInstance().trackEvent("click_default_hedanorder", "default");
    }

    public static void clickHedanWuliu() {
        Tracker.getInstance().trackEvent("click_default_hedanwuliu", "default");
    }

    public static void clickCashOut(final int source) {
        final Map<String, Object> it = new HashMap<>();
        it.put("type", source);
        Tracker.getInstance().trackToPageEventWithExtras("click_orderlist_cashout", "orderlist", it);
    }

    /**
     * Uses the to-page variant; the caller supplies sequen and name as given.
     */
    public static void clickNotice(final int sequen, final String name) {
        final Map<String, Object> it = new HashMap<>();
        it.put("sequen", sequen);
        it.put("name", name);
        Tracker.getInstance().trackToPageEventWithExtras("click_orderlist_notice", "orderlist", it);
    }

    public static void clickOrderManage(final String manageName) {
        final Map<String, Object> it = new HashMap<>();
        it.put("name", manageName);
        Tracker.getInstance().trackEventWithExtras("click_orderlist_ordermanage", "orderlist", it);
    }

    /**
     * Uses the TextView's text as the name; any other view, or null, reports an empty name.
     */
    public static void clickOrderManageFromView(final View view) {
        String manageName = "";
        if (view instanceof TextView) {
            manageName = ((TextView) view).getText().toString();
        }
        clickOrderManage(manageName);
    }

    public static void showHedanInfo() {
        Tracker.getInstance().trackEvent("show_default_hedaninfo", "default");
    }

    /**
     * type goes under the same key as the source in clickCashOut.
     */
    public static void showCashOut(final int type) {
        final Map<String, Object> it = new HashMap<>();
        it.put("type", type);
        Tracker.getInstance().trackEventWithExtras("show_orderlist_cashout", "orderlist", it);
    }

    /**
     * Call when the list is reloaded so its notices can be reported once more.
     */
    public void resetExpressShown() {
        this.expressShown = false;
    }

    public void showExpressNotice(final List<NoticeVO> list) {
        if (this.expressShown) {
            return;
        }
        // A null or empty list returns before the flag is set, so a later non-empty call still
        // reports.
        if (CollectionUtils2.isCollectionEmpty(list)) {
            return;
        }
        final JSONArray jsonArray = new JSONArray();
        // Positions are one-based: two notices give [{name: first content, sequen: 1}, {name:
        // second content, sequen: 2}].
        for (int i = 0; i < list.size(); ++i) {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", list.get(i).getContent());
            jsonObject.put("sequen", i + 1);
            jsonArray.add(jsonObject);
        }
        final Map<String, Object> it = new HashMap<>();
        it.put("items", jsonArray);
        Tracker.getInstance().trackEventWithExtras("show_orderlist_express", "orderlist", it);
        // Set after sending, so reentrant calls during tracking would not be blocked; only a
        // completed report marks the exposure.
        this.expressShown = true;
    }
}
