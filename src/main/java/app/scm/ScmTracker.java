/*
 * Collects home-page and SCM tracking calls. Most methods put their fields, often with userType
 * from getUserType, into a HashMap and pass it to EventTracker under a fixed event name and page
 * name. Banner events arrive through onEvent, which picks a dispatcher by event name and a handler
 * by the integer code in objects[0]. Banner exposures are deduplicated per instance by position,
 * while SCM exposures are deduplicated through the static shownScmKeys set, which all instances
 * share. reset clears both kinds of state, so exposures can be reported again afterwards.
 */
package app.scm;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.ScmExtra;
import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.account.UserSession;
import analytics.EventTracker;
import events.EventNames;
import app.tangram.support.TangramLog;
import app.task.BackgroundExecutor;
import app.util3.CollectionUtils;

public class ScmTracker {
    public Set<Integer> clickedIndexes = new HashSet<>();
    public Set<Long> clickedIds = new HashSet<>();
    public boolean sentFlag = false;
    public Set<Integer> clickedTypes = new HashSet<>();
    public Set<Integer> shownTypes = new HashSet<>();
    public Set<Long> shownIds = new HashSet<>();
    /**
     * Zero-based banner positions that showBanner has already reported on this instance.
     */
    public Set<Integer> shownBannerIndexes = new HashSet<>();
    public Set<Integer> shownIndexes = new HashSet<>();
    /**
     * Static, so it is shared by every ScmTracker and by the static methods; reset on any instance
     * clears it for all of them.
     */
    public static Set<String> shownScmKeys = new HashSet<>();

    public static void clickLift(long id) {
        HashMap map = new HashMap();
        map.put("userType", getUserType());
        map.put("itemId", id);
        EventTracker.getInstance().trackWithParams("click_index_lift", "index", map);
    }

    //显示 “猜你喜欢” 商品
    public static void showGuessLikeItem(final int sequence, final String rcmdVer, final String itemId, final String topicId, final int type) {
        Map map = new HashMap();
        map.put("userType", getUserType());
        map.put("rcmdVer", rcmdVer);
        map.put("itemId", itemId);
        map.put("sequen", sequence);
        map.put("topicId", topicId);
        map.put("type", type);
        EventTracker.getInstance().trackWithParams("show_index_guesslike_item", "index", map);
    }

    public static void clickGuessLikeItem(final int sequence, final String rcmdVer, final String itemId, final String topicId, final int type) {
        Map map = new HashMap();
        map.put("userType", getUserType());
        map.put("rcmdVer", rcmdVer);
        map.put("itemId", itemId);
        map.put("sequen", sequence);
        map.put("type", type);
        map.put("topicId", topicId);
        // The click goes through trackAsyncWithParams, while the matching exposure uses
        // trackWithParams; both maps hold the same keys.
        EventTracker.getInstance().trackAsyncWithParams("click_index_guesslike_item", "index", map);
    }

    //点击 “大促类楼层”
    public static void clickBigPromotion(int type, int sequen, int moduleSequen, String label, String url, List<SimpleItemVO> items, JSONObject extra, boolean splitItem) {
        HashMap map = new HashMap();
        map.put("userType", getUserType());
        map.put("type", type);
        map.put("sequen", sequen);
        map.put("moduleSequen", moduleSequen);
        map.put("label", label);
        map.put("url", url);
        map.put("extra", extra);
        // result is 1 when splitItem is true and 2 otherwise; splitItem also picks the sync or
        // async call below.
        map.put("result", splitItem ? 1 : 2);

        // Item ids are sent in list order; a list that CollectionUtils treats as empty is sent as
        // a null items value, not an empty list.
        if (!CollectionUtils.isEmpty(items)) {
            List<Long> items_id = new ArrayList<>(items.size());
            for (SimpleItemVO item : items) {
                items_id.add(item.id);
            }
            map.put("items", items_id);
        } else {
            map.put("items", null);
        }

        if (splitItem) {
            EventTracker.getInstance().trackWithParams("click_index_bigpromotionfloor", "index", map);
        } else {
            EventTracker.getInstance().trackAsyncWithParams("click_index_bigpromotionfloor", "index", map);
        }
    }

    //显示 “大促类楼层”
    public static void showBigPromotion(int type, int sequen, int moduleSequen, String label, String url, List<SimpleItemVO> items, JSONObject extra, boolean splitItem) {
        HashMap map = new HashMap();
        map.put("userType", getUserType());
        map.put("type", type);
        map.put("sequen", sequen);
        map.put("moduleSequen", moduleSequen);
        map.put("label", label);
        map.put("url", url);
        map.put("extra", extra);
        map.put("result", splitItem ? 1 : 2);

        if (!CollectionUtils.isEmpty(items)) {
            List<Long> items_id = new ArrayList<>(items.size());
            for (SimpleItemVO item : items) {
                items_id.add(item.id);
            }
            map.put("items", items_id);
        } else {
            map.put("items", null);
        }
        EventTracker.getInstance().trackWithParams("show_index_bigpromotionfloor", "index", map);
    }

    //显示商品卡片，已按 scm key 曝光过的不再上报
    public static void showGoodsCard(BaseModel model, long type, String itemId) {
        // Only reads shownScmKeys and never adds to it, so a card is skipped only after
        // recordScmEvent has stored the same uniqKey; a null model or a null extra is always
        // reported.
        if (model != null && model.getNesScmExtra() != null && shownScmKeys.contains(model.getNesScmExtra().uniqKey)) {
            return;
        }
        HashMap map = new HashMap();
        map.put("type", type);
        map.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_index_goodscard", "index", map);
    }

    /**
     * 点击商品卡片
     */
    public static void clickGoodsCard(long type, String itemId) {
        HashMap map = new HashMap();
        map.put("type", type);
        map.put("itemId", itemId);
        // Unlike the exposure, the click also carries the user id under the key id.
        map.put("id", UserSession.getUserId());
        EventTracker.getInstance().trackWithParams("click_index_goodscard", "index", map);
    }

    public final void clickBanner(int pos, IndexFocusVO banner) {
        Map map = new HashMap();
        map.put("userType", getUserType());
        map.put("sequen", pos + 1);
        // banner must not be null; when the call comes from onEvent, a NullPointerException here
        // is caught and logged there.
        map.put("extra", banner.extra);
        map.put("schemeUrl", banner.schemeUrl);
        EventTracker.getInstance().trackAsyncWithParams("click_index_banner", "index", map);
    }

    public final void showBanner(int pos, IndexFocusVO banner) {
        // A position is reported once per instance until reset, even if a different banner later
        // occupies it.
        if (shownBannerIndexes.contains(pos)) {
            return;
        }
        shownBannerIndexes.add(pos);
        Map map = new HashMap();
        map.put("userType", getUserType());
        map.put("sequen", pos + 1);
        map.put("extra", banner.extra);
        EventTracker.getInstance().trackWithParams("show_index_banner", "index", map);
    }

    /**
     * Returns 1 when UserSession.isFlag() is true and 0 otherwise; TrackEvents.getUserType
     * computes the same value.
     */
    public static int getUserType() {
        return UserSession.isFlag() ? 1 : 0;
    }

    //显示默认悬浮窗
    public static void showDefaultFloater(JSONObject extra) {
        HashMap map = new HashMap();
        map.put("userType", getUserType());
        map.put("extra", extra);
        EventTracker.getInstance().trackWithParams("show_default_floater", "default", map);
    }

    //点击默认悬浮窗
    public static void clickDefaultFloater(JSONObject extra) {
        HashMap map = new HashMap();
        map.put("userType", getUserType());
        map.put("extra", extra);
        EventTracker.getInstance().trackAsyncWithParams("click_default_floater", "default", map);
    }

    /**
     * 分发模块事件，objects[0] 为事件类型，objects[1] 为位置，objects[2] 为 banner 数据
     */
    public void onEvent(String eventName, Object... objects) {
        try {
            // Guards the unboxing casts below: a null, empty or non-Integer first element ends the
            // call without reporting.
            if (objects == null || objects.length <= 0 || !(objects[0] instanceof Integer)) {
                return;
            }
            // Click events go to dispatchBannerClick and itemRefresh goes to dispatchBannerShow;
            // any other event name is ignored. A missing or mistyped objects[1] or objects[2]
            // throws inside the dispatcher, and the catch logs it.
            if (EventNames.isClickEvent(eventName)) {
                dispatchBannerClick((Integer) objects[0], objects);
            } else if (TextUtils.equals(eventName, "itemRefresh")) {
                dispatchBannerShow((Integer) objects[0], objects);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            Log.e(ScmTracker.class.getSimpleName() + "_event", "on event error", t);
        }
    }

    public final void dispatchBannerClick(int ev, Object... objects) {
        if (ev == 18) { // banner点击事件
            // objects[1] must be an Integer position and objects[2] an IndexFocusVO.
            clickBanner((int) objects[1], (IndexFocusVO) objects[2]);
        }
    }

    public final void dispatchBannerShow(int ev, Object... objects) {
        if (ev == 16) { // banner曝光事件
            showBanner((int) objects[1], (IndexFocusVO) objects[2]);
        }
    }

    /**
     * Also clears the static shownScmKeys, so SCM exposures from every tracker can be reported
     * again.
     */
    public void reset() {
        clickedIndexes.clear();
        clickedIds.clear();
        sentFlag = false;
        clickedTypes.clear();
        shownTypes.clear();
        shownIds.clear();
        shownBannerIndexes.clear();
        shownIndexes.clear();
        shownScmKeys.clear();
    }

    /**
     * 上报 scm 点击或曝光事件，曝光事件按 key 去重
     *
     * @param scmExtra
     * @param isExpose
     */
    public static void recordScmEvent(ScmExtra scmExtra, boolean isExpose) {
        if (scmExtra == null) {
            TangramLog.logDebug("==== scm obj null ,return ");
            return;
        }
        StringBuilder eventName = new StringBuilder();
        if (isExpose) {
            eventName.append("show_");
            // The dedup key is uniqKey when it is set; otherwise buildScmKey rebuilds a key from
            // the extra's fields.
            String scmKey = scmExtra.uniqKey;
            if (TextUtils.isEmpty(scmKey)) {
                scmKey = buildScmKey(scmExtra);
            }
            // A repeated exposure returns before anything is sent; clicks are never deduplicated.
            if (shownScmKeys.contains(scmKey)) {
                return;
            }
            shownScmKeys.add(scmKey);
        } else {
            eventName.append("click_");
        }
        // The event name is the prefix, then pageName, an underscore and moduleName: an exposure
        // with pageName index and moduleName banner becomes show_index_banner.
        eventName.append(scmExtra.pageName);
        eventName.append("_").append(scmExtra.moduleName);
        // A null toPage counts as false.
        Boolean toPage = scmExtra.toPage == null ? false : scmExtra.toPage;
        // Only clicks with toPage true use trackDirect; exposures use trackWithFlag even when
        // toPage is true.
        if (toPage && !isExpose) {
            EventTracker.getInstance().trackDirect(eventName.toString(), scmExtra.pageName, scmExtra.params, scmExtra.realTime);
        } else {
            EventTracker.getInstance().trackWithFlag(eventName.toString(), scmExtra.pageName, scmExtra.params, scmExtra.realTime);
        }
        TangramLog.logDebug("====== scm on Event record: " + scmExtra.toString() + "is Expose : " + isExpose);
    }

    public static void showSpecialScm(final ScmExtra scmExtra) {
        // The null check and the report are handed to BackgroundExecutor as a Runnable instead of
        // running inline; special events are not deduplicated.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (scmExtra == null) {
                    TangramLog.logDebug("==== scm obj null ,return ");
                    return;
                }
                String pageName = scmExtra.pageName;
                String moduleName =  scmExtra.moduleName;
                // The event name is special_ plus pageName, an underscore and moduleName, sent
                // through the overload that takes no realTime argument.
                EventTracker.getInstance().trackWithParams("special_" + pageName + "_" + moduleName, scmExtra.pageName, scmExtra.params);
                TangramLog.logDebug("====== scm on Event record: " + scmExtra.toString() + "is special");
            }
        });
    }

    /**
     * Concatenates moduleName, pageName, toPage, parametersType and then each param key and value,
     * with no separator. A null field appends as the text null. Entry order follows the params
     * map's iteration order, so equal content in differently ordered maps can give different keys.
     */
    public static String buildScmKey(ScmExtra scmExtra) {
        StringBuilder sb = new StringBuilder();
        sb.append(scmExtra.moduleName);
        sb.append(scmExtra.pageName);
        sb.append(scmExtra.toPage);
        sb.append(scmExtra.parametersType);

        Map<String, Object> params = scmExtra.params;
        if (params != null) {
            Set<Map.Entry<String, Object>> entrys = params.entrySet();
            for (Map.Entry<String, Object> entry : entrys) {
                sb.append(entry.getKey());
                // A null param value appends "null".
                sb.append(entry.getValue());
            }
        }
        return sb.toString();
    }

    /**
     * Forwards both arguments unchanged to recordScmEvent.
     */
    public static void trackScmEvent(ScmExtra scmExtra, boolean isExpose) {
        recordScmEvent(scmExtra, isExpose);
    }

}
