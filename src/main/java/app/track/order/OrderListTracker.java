/*
 * Reports order-list analytics events through the EventTracker singleton. Most events go under
 * "orderlist", and the hedan events go under "default". Click methods are static and report every
 * call. The express-notice exposure is an instance method: it builds a JSON array from the notice
 * list and reports it once, until resetExpressShown clears the flag.
 */
package app.track.order;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.home.notice.NoticeVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.EventTracker;
import app.util3.CollectionUtils;

public class OrderListTracker {

    /**
     * seq is sent under "sequen", and the event goes through trackAsyncWithParams.
     */
    public static void clickNotice(int seq, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("sequen", seq);
        params.put("name", name);
        EventTracker.getInstance().trackAsyncWithParams("click_orderlist_notice", "orderlist", params);
    }

    public static void clickHedanOrder() {
        EventTracker.getInstance().trackSimple("click_default_hedanorder", "default");
    }

    public static void showHedanInfo() {
        EventTracker.getInstance().trackSimple("show_default_hedaninfo", "default");
    }

    public static void clickHedanInfo() {
        EventTracker.getInstance().trackSimple("click_default_hedaninfo", "default");
    }

    public static void clickHedanWuliu() {
        EventTracker.getInstance().trackSimple("click_default_hedanwuliu", "default");
    }

    /**
     * When the tapped view is a TextView, its text becomes the label. Any other view, including
     * null, reports an empty name.
     */
    public static void clickOrderManageFromView(View view) {
        String name = "";
        if (view instanceof TextView) {
            name = ((TextView) view).getText().toString();
        }
        clickOrderManage(name);
    }

    public static void clickOrderManage(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        EventTracker.getInstance().trackWithParams("click_orderlist_ordermanage", "orderlist", params);
    }

    public static void clickCashout(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        EventTracker.getInstance().trackAsyncWithParams("click_orderlist_cashout", "orderlist", params);
    }

    public static void clickTab(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("sequen", position);
        EventTracker.getInstance().trackWithParams("click_orderlist_tab", "orderlist", params);
    }

    public static void showCashout(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("show_orderlist_cashout", "orderlist", params);
    }

    public boolean mIsExpressShown = false;
    public void showExpress(List<NoticeVO> noticeList) {
        // A list that CollectionUtils.isEmpty treats as empty returns before the flag is set, so a
        // later non-empty list can still be reported.
        if (mIsExpressShown || CollectionUtils.isEmpty(noticeList)) {
            return;
        }

        JSONArray array = new JSONArray();
        // Positions are 1-based. A list of two notices yields two items, with sequen 1 and 2, each
        // named by that notice's content.
        for (int i = 0; i < noticeList.size(); i++) {
            JSONObject notice = new JSONObject();
            notice.put("name", noticeList.get(i).getContent());
            notice.put("sequen", i + 1);
            array.add(notice);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("items", array);
        EventTracker.getInstance().trackWithParams("show_orderlist_express", "orderlist", params);
        // The flag is set only after the event is sent, so an exception thrown while building or
        // tracking the event leaves it unset.
        mIsExpressShown = true;
    }

    public void resetExpressShown() {
        mIsExpressShown = false;
    }
}
