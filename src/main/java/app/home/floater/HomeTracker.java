/*
 * Turns home-page click and exposure notifications into analytics events sent through Tracker.
 * Each event carries a params map that usually holds the current userType, a 1-based position
 * under "sequen" or "moduleSequen", and the server-supplied "extra". Instance code enters through
 * onEvent, which reads a numeric type code from the first argument. It routes clicks to
 * dispatchEvent and "itemRefresh" exposures to dispatchItemRefresh, whose switches cast the
 * remaining arguments into the typed show and click methods. Instance exposure methods keep sets
 * so each banner, item, topic or page is reported once until reset clears them, while the SCM path
 * deduplicates exposures in a static key set shared by every instance.
 */
package app.home.floater;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.ScmExtra;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellVO;
import com.netease.talnolor.httptask.home.newrecommend.DingBossRecommendVO;
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;
import com.netease.talnolor.httptask.home.newrecommend.SceneLightShoppingGuideVO;
import com.netease.talnolor.httptask.home.recommend.IndexActivityEntranceVO;
import com.netease.talnolor.httptask.home.recommend.IndexActivityModuleVO2;
import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;
import com.netease.talnolor.httptask.home.recommend.IndexManuTagVO2;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryGoodsModel;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryPromModel;
import com.netease.talnolor.module.home.newrecommend.model.HomeTopicModel;

import app.task.BackgroundExecutor;
import app.prefs.accessors.UserSession2;
import events.EventNames;
import tangram.util.TangramDebugLog;
import util.collection.CollectionUtils2;
import yxs.core.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 首页打点接口
 */
public class HomeTracker {
    /**
     * Static, so exposure keys recorded by trackScmEvent are shared across all HomeTracker
     * instances; reset on any instance empties it for all of them.
     */
    public static Set<String> mExposedUniqKeys = new HashSet<>();
    /**
     * Each set below holds the keys already reported by one show method. The key is a position for
     * most sets and an item id for privateItemExposed and cateGoodsExposed. A key stays until
     * reset, so a second exposure of the same slot sends nothing.
     */
    public Set<Integer> belowBannerExposed = new HashSet<>();
    public Set<Long> privateItemExposed = new HashSet<>();
    public Set<Integer> topicExposed = new HashSet<>();
    /**
     * Shared by showCateActivityBanner and showCatePromBanner, so a position reported by either
     * one suppresses the other at that position until reset.
     */
    public Set<Integer> cateActivityExposed = new HashSet<>();
    public Set<Long> cateGoodsExposed = new HashSet<>();
    public Set<Integer> bannerExposed = new HashSet<>();
    /**
     * A single flag rather than a set, because the new-user gift is reported at most once per
     * reset.
     */
    public boolean mNewUserGiftExpose = false;
    public Set<Integer> quavoZaExposed = new HashSet<>();

    /**
     * Clears every exposure record so the next exposures are reported again. This includes the
     * static mExposedUniqKeys, which affects SCM exposures from all callers, not just this
     * instance.
     */
    public void reset() {
        belowBannerExposed.clear();
        privateItemExposed.clear();
        mNewUserGiftExpose = false;
        topicExposed.clear();
        cateActivityExposed.clear();
        cateGoodsExposed.clear();
        bannerExposed.clear();
        quavoZaExposed.clear();
        mExposedUniqKeys.clear();
    }

    /**
     * Evaluated on every event rather than cached, so the value reported follows the session state
     * at the moment of tracking: 1 once the session is ready, 0 otherwise.
     */
    public static int userType() {
        if (UserSession2.isSessionReady()) {
            return 1;
        }
        return 0;
    }

    /**
     * Expects args[0] to be an Integer type code; calls with no args, a null array or a
     * non-Integer first argument are ignored. Event names that are neither click events nor
     * "itemRefresh" are dropped as well.
     */
    public void onEvent(String eventName, Object... args) {
        // Any exception from the dispatch is caught and logged here, so it never reaches the
        // caller. This covers a ClassCastException or ArrayIndexOutOfBoundsException when the args
        // do not match the type code.
        try {
            if (args != null && args.length > 0 && args[0] instanceof Integer) {
                int type = (Integer) args[0];
                // The same number means different things on the two paths, so the event name must
                // be checked first. For example, 16 is a private item click in dispatchEvent but a
                // banner exposure in dispatchItemRefresh.
                if (EventNames.isClickEvent(eventName)) {
                    dispatchEvent(type, args);
                } else if (TextUtils.equals(eventName, "itemRefresh")) {
                    dispatchItemRefresh(type, args);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(HomeTracker.class.getSimpleName() + "_event", "on event error", e);
        }
    }

    // 分发点击事件
    public final void dispatchEvent(int type, Object... args) {
        // Payloads are read by position: args[1] and args[2] are cast to the types each case
        // expects. The order differs by case; type 9 passes the data first and the position
        // second.
        switch (type) {

            // No payload is read for this code, and the event is sent without params.
            case 20:
                Tracker.getInstance().trackToPageEvent("click_index_newusergift_exclusive", "index");
                break;

            case 18:
                clickBanner((Integer) args[1], (IndexFocusVO) args[2]);
                break;

            case 9:
                clickBelowBanner((DingBossRecommendVO) args[1], (Integer) args[2]);
                break;

            case 12:
                clickTopic((Integer) args[1], (HomeTopicModel) args[2]);
                break;

            case 26:
                clickTopicMore();
                break;

            case 113:
                clickCateActivityBanner((Integer) args[1], (JSONObject) args[2]);
                break;

            case 13:
                clickCatePromBanner((Integer) args[1], (HomeCategoryPromModel) args[2]);
                break;

            case 14:
                clickCateGoodsItem((Integer) args[1], (HomeCategoryGoodsModel) args[2]);
                break;

            case 15:
                clickCateMore((Integer) args[1]);
                break;

            case 24:
                clickManuMore();
                break;

            case 16:
                clickPrivateItem((Integer) args[1], (CategoryItemVO) args[2]);
                break;

            case 22:
                clickPopularMore();
                break;

            // Code 31 passes the label position through unchanged, because clickQuavoZa does not
            // add 1 to it.
            case 31:
                clickQuavoZa((Integer) args[1], (QuavoZaLabel) args[2]);
                break;

            default:
                break;
        }
    }

    // 分发曝光事件
    public final void dispatchItemRefresh(int type, Object... args) {
        // Codes here are independent of the click codes in dispatchEvent; a code without a case is
        // ignored.
        switch (type) {

            case 17:
                showNewUserGift();
                break;

            case 16:
                showBanner((Integer) args[1], (IndexFocusVO) args[2]);
                break;

            case 2:
                // Accepts either a DingBossRecommendVO or any object fastjson can serialize with
                // matching fields. The latter is round-tripped through a JSON string into a new
                // DingBossRecommendVO before tracking.
                showBelowBanner(args[1] instanceof DingBossRecommendVO ? (DingBossRecommendVO) args[1] : JSON.parseObject(JSON.toJSONString(args[1]), DingBossRecommendVO.class), (Integer) args[2]);
                break;

            case 15:
                showCateGoodsItem((Integer) args[1], (HomeCategoryGoodsModel) args[2]);
                break;

            case 11:
                showTopic((Integer) args[1], (HomeTopicModel) args[2]);
                break;

            case 14:
                showCatePromBanner((Integer) args[1], (HomeCategoryPromModel) args[2]);
                break;

            case 114:
                showCateActivityBanner((Integer) args[1], (JSONObject) args[2]);
                break;

            case 4:
                showPrivateItem((Integer) args[1], (CategoryItemVO) args[2]);
                break;

            case 20:
                // Unchecked cast. The element type is only checked when each element is read as a
                // QuavoZaLabel.
                showQuavoZa((Integer) args[1], (List<QuavoZaLabel>) args[2]);
                break;

            default:
                break;
        }
    }

    /**
     * Click events are never deduplicated, so each call sends one event. "sequen" is position + 1,
     * so the first banner (position 0) is reported as 1.
     */
    public final void clickBanner(int position, IndexFocusVO data) {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("sequen", position + 1);
        params.put("extra", data.extra);
        params.put("schemeUrl", data.schemeUrl);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_banner", "index", params);
    }

    /**
     * Reports each banner position once: position 2 sends sequen 3 the first time and is skipped
     * on later calls until reset. Unlike clickBanner, no schemeUrl is sent.
     */
    public final void showBanner(int position, IndexFocusVO data) {
        if (bannerExposed.contains(position)) {
            return;
        }
        bannerExposed.add(position);

        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("sequen", position + 1);
        params.put("extra", data.extra);
        Tracker.getInstance().trackEventWithExtras("show_index_banner", "index", params);
    }

    /**
     * A null data is ignored here, while most other click methods dereference their model
     * directly.
     */
    public final void clickBelowBanner(DingBossRecommendVO data, int position) {
        if (data == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("extra", data.extra);
        params.put("sequen", position + 1);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_belowbanner", "index", params);
    }

    /**
     * Deduplicated by position. The argument order (data, then position) is the reverse of most
     * other methods here.
     */
    public final void showBelowBanner(DingBossRecommendVO data, int position) {
        if (belowBannerExposed.contains(position)) {
            return;
        }
        belowBannerExposed.add(position);

        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("extra", data.extra);
        params.put("sequen", position + 1);
        Tracker.getInstance().trackEventWithExtras("show_index_belowbanner", "index", params);
    }

    public final void clickPrivateItem(int position, CategoryItemVO itemInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("sequen", position + 1);
        params.put("itemId", itemInfo.id);
        params.put("userType", userType());
        params.put("extra", itemInfo.extra);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_private_item", "index", params);
    }

    /**
     * Deduplicated by item id rather than by position, so an item shown at two positions is
     * reported only at the first one seen.
     */
    public final void showPrivateItem(int position, CategoryItemVO itemInfo) {
        if (privateItemExposed.contains(itemInfo.id)) {
            return;
        }
        privateItemExposed.add(itemInfo.id);

        Map<String, Object> params = new HashMap<>();
        params.put("sequen", position + 1);
        params.put("itemId", itemInfo.id);
        params.put("userType", userType());
        params.put("extra", itemInfo.extra);
        Tracker.getInstance().trackEventWithExtras("show_index_private_item", "index", params);
    }

    /**
     * Topic id and extra both come from model.getData(), which must be non-null.
     */
    public final void clickTopic(int position, HomeTopicModel model) {
        Map<String, Object> params = new HashMap<>();
        params.put("sequen", position + 1);
        params.put("userType", userType());
        params.put("topicId", model.getData().topicId);
        params.put("extra", model.getData().extra);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_topic", "index", params);
    }

    /**
     * Deduplicated by position, not by topic id, so the same topic at a new position is reported
     * again.
     */
    public final void showTopic(int position, HomeTopicModel model) {
        if (topicExposed.contains(position)) {
            return;
        }
        topicExposed.add(position);

        Map<String, Object> params = new HashMap<>();
        params.put("sequen", position + 1);
        params.put("userType", userType());
        params.put("topicId", model.getData().topicId);
        params.put("extra", model.getData().extra);
        Tracker.getInstance().trackEventWithExtras("show_index_topic", "index", params);
    }

    public final void clickTopicMore() {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        Tracker.getInstance().trackToPageEventWithExtras("click_index_topic_more", "index", params);
    }

    /**
     * The whole JSONObject goes under "extra", and the position is reported as "moduleSequen"
     * rather than "sequen".
     */
    public final void clickCateActivityBanner(int position, JSONObject data) {
        Map<String, Object> params = new HashMap<>();
        params.put("moduleSequen", position + 1);
        params.put("userType", userType());
        params.put("extra", data);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_cateactivity_banner", "index", params);
    }

    public final void showCateActivityBanner(int position, JSONObject data) {
        if (cateActivityExposed.contains(position)) {
            return;
        }
        cateActivityExposed.add(position);

        Map<String, Object> params = new HashMap<>();
        params.put("moduleSequen", position + 1);
        params.put("userType", userType());
        params.put("extra", data);
        Tracker.getInstance().trackEventWithExtras("show_index_cateactivity_banner", "index", params);
    }

    /**
     * Sends the same event name as clickCateActivityBanner, but takes extra from data.getModel()
     * instead of from a raw JSONObject.
     */
    public final void clickCatePromBanner(int position, HomeCategoryPromModel data) {
        Map<String, Object> params = new HashMap<>();
        params.put("moduleSequen", position + 1);
        params.put("userType", userType());
        params.put("extra", data.getModel().extra);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_cateactivity_banner", "index", params);
    }

    /**
     * Emits the same event name as showCateActivityBanner, with extra taken from data.getModel().
     */
    public final void showCatePromBanner(int position, HomeCategoryPromModel data) {
        if (cateActivityExposed.contains(position)) {
            return;
        }
        cateActivityExposed.add(position);

        Map<String, Object> params = new HashMap<>();
        params.put("moduleSequen", position + 1);
        params.put("userType", userType());
        params.put("extra", data.getModel().extra);
        Tracker.getInstance().trackEventWithExtras("show_index_cateactivity_banner", "index", params);
    }

    /**
     * Reports two positions: the category module as data.getCategoryIndex() + 1 and the item
     * within it as position + 1. For example, category index 1 and position 4 give moduleSequen 2
     * and sequen 5.
     */
    public final void clickCateGoodsItem(int position, HomeCategoryGoodsModel data) {
        Map<String, Object> params = new HashMap<>();
        params.put("moduleSequen", data.getCategoryIndex() + 1);
        params.put("sequen", position + 1);
        params.put("userType", userType());
        params.put("extra", data.getData().extra);
        params.put("itemId", data.getData().id);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_cateactivity_item", "index", params);
    }

    /**
     * Deduplicated by the goods id, not by position or category, so the same goods shown in two
     * categories is reported once.
     */
    public final void showCateGoodsItem(int position, HomeCategoryGoodsModel data) {
        if (cateGoodsExposed.contains(data.getData().id)) {
            return;
        }
        cateGoodsExposed.add(data.getData().id);

        Map<String, Object> params = new HashMap<>();
        params.put("moduleSequen", data.getCategoryIndex() + 1);
        params.put("sequen", position + 1);
        params.put("userType", userType());
        params.put("extra", data.getData().extra);
        params.put("itemId", data.getData().id);
        Tracker.getInstance().trackEventWithExtras("show_index_cateactivity_item", "index", params);
    }

    /**
     * Here position is the module index, so it is reported as moduleSequen and no sequen is sent.
     */
    public final void clickCateMore(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("moduleSequen", position + 1);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_cateactivity_more", "index", params);
    }

    public final void clickManuMore() {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        Tracker.getInstance().trackToPageEventWithExtras("click_index_manu_more", "index", params);
    }

    /**
     * Sends a bare event with no params, not even userType.
     */
    public final void showNewUserGift() {
        if (mNewUserGiftExpose) {
            return;
        }

        mNewUserGiftExpose = true;
        Tracker.getInstance().trackEvent("show_index_newusergift_exclusive", "index");
    }

    public final void clickPopularMore() {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        Tracker.getInstance().trackToPageEventWithExtras("click_index_popular_more", "index", params);
    }

    /**
     * Static and not deduplicated. The caller's sequen is sent as is, with no +1, and categoryId
     * goes under "id".
     */
    public static void showGuide(String name, JSONObject extra, long categoryId, int sequen, long itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("sequen", sequen);
        params.put("label", name);
        params.put("extra", extra);
        params.put("id", categoryId);
        params.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("show_index_guide", "index", params);
    }

    public static void clickGuide(String name, JSONObject extra, long categoryId, int sequen, long itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("sequen", sequen);
        params.put("label", name);
        params.put("extra", extra);
        params.put("id", categoryId);
        params.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_guide", "index", params);
    }

    /**
     * position is sent as sequen without adding 1, unlike most other methods here.
     */
    public final void clickQuavoZa(int position, QuavoZaLabel label) {
        Map<String, Object> params = new HashMap<>();
        params.put("extra", label.extra);
        params.put("userType", userType());
        params.put("sequen", position);
        params.put("name", label.text);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_quavoza", "index", params);
    }

    /**
     * Deduplicated per page. An empty or null list returns before the page is marked, so a later
     * call with labels still reports. Each label gets its own event numbered page * 10 + i + 1;
     * page 2 with three labels gives sequen 21, 22 and 23.
     */
    public final void showQuavoZa(int page, List<QuavoZaLabel> kingKongs) {
        if (CollectionUtils2.isCollectionEmpty(kingKongs) || quavoZaExposed.contains(page)) {
            return;
        }
        quavoZaExposed.add(page);
        int pageFactor = page * 10;
        JSONObject extra;
        Map<String, Object> params;
        for (int i = 0; i < kingKongs.size(); i++) {
            extra = kingKongs.get(i).extra;
            params = new HashMap<>();
            params.put("name", kingKongs.get(i).text);
            params.put("sequen", pageFactor + i + 1);
            params.put("userType", userType());
            params.put("extra", extra);
            Tracker.getInstance().trackEventWithExtras("show_index_quavoza", "index", params);
        }
    }

    /**
     * Unlike the other click helpers, this uses trackEventWithExtras rather than the to-page
     * variant.
     */
    public static void clickLift(long itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_index_lift", "index", params);
    }

    public static void showLift(long itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("show_index_lift", "index", params);
    }

    /**
     * The ids are strings here and type is passed through unchanged. Nothing is deduplicated, so
     * every call sends an event.
     */
    public static void showGuessLikeItem(int sequen, String ver, String itemId, String topicId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("rcmdVer", ver);
        params.put("itemId", itemId);
        params.put("sequen", sequen);
        params.put("topicId", topicId);
        params.put("type", type);
        Tracker.getInstance().trackEventWithExtras("show_index_guesslike_item", "index", params);
    }

    public static void clickGuessLikeItem(int sequen, String ver, String itemId, String topicId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("rcmdVer", ver);
        params.put("itemId", itemId);
        params.put("sequen", sequen);
        params.put("type", type);
        params.put("topicId", topicId);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_guesslike_item", "index", params);
    }

    /**
     * floor and sequen are sent as given, without adding 1.
     */
    public static void clickPlusMemberModule(int floor, String floorName, int sequen, long itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("moduleSequen", floor);
        params.put("name", floorName);
        params.put("sequen", sequen);
        params.put("itemId", itemId);
        params.put("userType", userType());
        Tracker.getInstance().trackToPageEventWithExtras("click_index_plusmember_module", "index", params);
    }

    public static void showPlusMemberModule(int floor, String floorName, int sequen, long itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("moduleSequen", floor);
        params.put("name", floorName);
        params.put("sequen", sequen);
        params.put("itemId", itemId);
        params.put("userType", userType());
        Tracker.getInstance().trackEventWithExtras("show_index_plusmember_module", "index", params);
    }

    public static void clickPlusMemberMore() {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        Tracker.getInstance().trackToPageEventWithExtras("click_index_plusmember_module_more", "index", params);
    }

    /**
     * result encodes the plugin flag: 1 when hasPlugin is true, 2 otherwise.
     */
    public static void showBigPromotionMain(int sequen, long mainId, boolean hasPlugin) {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("sequen", sequen);
        params.put("itemId", mainId);
        params.put("result", hasPlugin ? 1 : 2);
        Tracker.getInstance().trackEventWithExtras("show_index_bigpromotionfloor_main", "index", params);
    }

    /**
     * reqId is sent under "url" and cloverName under "label". Items are reduced to a list of their
     * ids, so items with ids 7 and 9 give [7, 9]; a null or empty list sends "items" as null.
     */
    public static void showBigPromotionFloor(int cloverType, int floorSequen, int moduleSequen, String cloverName,
                                             String reqId, List<SimpleItemVO> items, JSONObject extra,
                                             boolean hasPlugin) {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("type", cloverType);
        params.put("sequen", floorSequen);
        params.put("moduleSequen", moduleSequen);
        params.put("label", cloverName);
        params.put("url", reqId);
        params.put("extra", extra);
        params.put("result", hasPlugin ? 1 : 2);
        if (!CollectionUtils2.isCollectionEmpty(items)) {
            List<Long> ids = new ArrayList<>(items.size());
            for (SimpleItemVO item : items) {
                ids.add(item.id);
            }
            params.put("items", ids);
        } else {
            params.put("items", null);
        }
        Tracker.getInstance().trackEventWithExtras("show_index_bigpromotionfloor", "index", params);
    }

    public static void clickBigPromotionMain(int sequen, long mainId, boolean hasPlugin) {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("sequen", sequen);
        params.put("itemId", mainId);
        params.put("result", hasPlugin ? 1 : 2);
        // The event kind depends on the plugin flag: without a plugin the to-page variant is used,
        // and with one the plain event.
        if (!hasPlugin) {
            Tracker.getInstance().trackToPageEventWithExtras("click_index_bigpromotionfloor_main", "index", params);
        } else {
            Tracker.getInstance().trackEventWithExtras("click_index_bigpromotionfloor_main", "index", params);
        }
    }

    /**
     * Builds the same params as showBigPromotionFloor, then picks the event kind from hasPlugin in
     * the same way as clickBigPromotionMain.
     */
    public static void clickBigPromotionFloor(int cloverType, int floorSequen, int moduleSequen, String cloverName,
                                              String reqId, List<SimpleItemVO> items, JSONObject extra,
                                              boolean hasPlugin) {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("type", cloverType);
        params.put("sequen", floorSequen);
        params.put("moduleSequen", moduleSequen);
        params.put("label", cloverName);
        params.put("url", reqId);
        params.put("extra", extra);
        params.put("result", hasPlugin ? 1 : 2);
        if (!CollectionUtils2.isCollectionEmpty(items)) {
            List<Long> ids = new ArrayList<>(items.size());
            for (SimpleItemVO item : items) {
                ids.add(item.id);
            }
            params.put("items", ids);
        } else {
            params.put("items", null);
        }
        if (hasPlugin) {
            Tracker.getInstance().trackEventWithExtras("click_index_bigpromotionfloor", "index", params);
        } else {
            Tracker.getInstance().trackToPageEventWithExtras("click_index_bigpromotionfloor", "index", params);
        }
    }

    /**
     * Uses the page "default" instead of "index"; extra is put into the map as given, null
     * included.
     */
    public static void showDefaultFloater(JSONObject extra) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("extra", extra);
        Tracker.getInstance().trackEventWithExtras("show_default_floater", "default", params);
    }

    public static void clickDefaultFloater(JSONObject extra) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("extra", extra);
        Tracker.getInstance().trackToPageEventWithExtras("click_default_floater", "default", params);
    }

    /**
     * sequen is position * 2 + i + 1, so each position covers two tags: position 3 with two tags
     * gives 7 and 8. One event is sent per tag, with no deduplication.
     */
    public static void showManuItems(int position, List<IndexManuTagVO2> items) {
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> params = new HashMap<>();
            params.put("userType", userType());
            params.put("sequen", position * 2 + i + 1);
            params.put("tagId", items.get(i).tagId);
            params.put("extra", items.get(i).extra);
            Tracker.getInstance().trackEventWithExtras("show_index_manu_item", "index", params);
        }
    }

    /**
     * The incoming sequen is 0-based and is reported with 1 added.
     */
    public static void clickManuItem(int sequen, IndexManuTagVO2 model) {
        Map<String, Object> params = new HashMap<>();
        params.put("sequen", sequen + 1);
        params.put("userType", userType());
        params.put("tagId", model.tagId);
        params.put("extra", model.extra);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_manu_item", "index", params);
    }

    /**
     * sequen is position + i + 1, so position acts as the index of the first item in the list:
     * position 4 with three items gives 5, 6 and 7.
     */
    public static void showPopularItems(int position, List<CategoryItemVO> items) {
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> params = new HashMap<>();
            params.put("userType", userType());
            params.put("extra", items.get(i).extra);
            params.put("sequen", position + i + 1);
            params.put("itemId", items.get(i).id);
            Tracker.getInstance().trackEventWithExtras("show_index_popular_item", "index", params);
        }
    }

    /**
     * sequen is sent as given, with no +1, unlike clickManuItem.
     */
    public static void clickPopularItem(int sequen, CategoryItemVO model) {
        Map<String, Object> params = new HashMap<>();
        params.put("sequen", sequen);
        params.put("userType", userType());
        params.put("itemId", model.id);
        params.put("extra", model.extra);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_popular_item", "index", params);
    }

    /**
     * Extra comes from styleBanner when it is present and otherwise from styleItem. Numbering
     * follows position + i + 1, as in showPopularItems.
     */
    public static void showLightsales(int position, List<SceneLightShoppingGuideVO> lightsales) {
        for (int i = 0; i < lightsales.size(); i++) {
            Map<String, Object> params = new HashMap<>();
            params.put("userType", userType());
            SceneLightShoppingGuideVO model = lightsales.get(i);
            JSONObject extra;
            if (model.styleBanner != null) {
                extra = model.styleBanner.extra;
            } else {
                extra = model.styleItem.extra;
            }
            params.put("extra", extra);
            params.put("sequen", position + i + 1);
            Tracker.getInstance().trackEventWithExtras("show_index_lightsale", "index", params);
        }
    }

    /**
     * model may be any object and goes under "extra" as is, while sequen gets 1 added.
     */
    public static void clickLightsale(int sequen, Object model) {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType());
        params.put("extra", model);
        params.put("sequen", sequen + 1);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_lightsale", "index", params);
    }

    /**
     * A null module sends nothing. Otherwise one event is sent per entrance, numbered position + i
     * + 1, with projectId 0 when the entrance has no zhongChouInfo.
     */
    public static void showEntrances(int position, IndexActivityModuleVO2 entrances) {
        if (entrances == null) {
            return;
        }
        for (int i = 0; i < entrances.activityEntranceList.size(); i++) {
            Map<String, Object> params = new HashMap<>();
            params.put("userType", userType());
            params.put("extra", entrances.activityEntranceList.get(i).extra);
            params.put("name", entrances.activityEntranceList.get(i).title);
            params.put("sequen", position + i + 1);
            params.put("projectId", entrances.activityEntranceList.get(i).zhongChouInfo == null ? 0L : entrances.activityEntranceList.get(i).zhongChouInfo.projectId);
            Tracker.getInstance().trackEventWithExtras("show_index_entrance_module", "index", params);
        }
    }

    /**
     * Applies the same projectId rule as showEntrances: 0 when zhongChouInfo is null.
     */
    public static void clickEntrance(int sequen, IndexActivityEntranceVO model) {
        Map<String, Object> params = new HashMap<>();
        params.put("sequen", sequen + 1);
        params.put("userType", userType());
        params.put("name", model.title);
        params.put("extra", model.extra);
        params.put("projectId", model.zhongChouInfo == null ? 0L : model.zhongChouInfo.projectId);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_entrance_module", "index", params);
    }

    /**
     * picUrl is sent under "url" and categoryName under "name".
     */
    public static void clickCateRank(int sequen, CategoryHotSellVO model) {
        Map<String, Object> params = new HashMap<>();
        params.put("sequen", sequen + 1);
        params.put("userType", userType());
        params.put("url", model.picUrl);
        params.put("name", model.categoryName);
        params.put("extra", model.extra);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_caterank", "index", params);
    }

    /**
     * One event is sent per entry, with sequen position + 1 + i and no deduplication.
     */
    public static void showCateRank(int position, List<CategoryHotSellVO> rankList) {
        for (int i = 0; i < rankList.size(); i++) {
            Map<String, Object> params = new HashMap<>();
            params.put("sequen", position + 1 + i);
            params.put("userType", userType());
            params.put("url", rankList.get(i).picUrl);
            params.put("name", rankList.get(i).categoryName);
            params.put("extra", rankList.get(i).extra);
            Tracker.getInstance().trackEventWithExtras("show_index_caterank", "index", params);
        }
    }

    /**
     * Delegates directly to trackScmEvent.
     */
    public static void trackScm(ScmExtra scmExtra, boolean isExpose) {
        trackScmEvent(scmExtra, isExpose);
    }

    /**
     * Exposures are deduplicated across all callers by uniqKey, or by the key buildScmKey derives
     * when uniqKey is empty; clicks are never deduplicated. The event name is the prefix plus
     * pageName and moduleName, so pageName "index" and moduleName "banner" give
     * "show_index_banner" or "click_index_banner".
     */
    public static void trackScmEvent(ScmExtra scmExtra, boolean isExpose) {
        if (scmExtra == null) {
            TangramDebugLog.logDebug("==== scm obj null ,return ");
            return;
        }

        StringBuilder eventNameSb = new StringBuilder();
        if (isExpose) {
            eventNameSb.append("show_");
            String uniqId = scmExtra.uniqKey;
            if (TextUtils.isEmpty(uniqId)) {
                uniqId = buildScmKey(scmExtra);
            }
            if (mExposedUniqKeys.contains(uniqId)) {
                TangramDebugLog.logDebug("===== scm obj expose uniq id :" + uniqId + " already marked, ignore, obj :" + scmExtra.toString());
                return;
            }
            mExposedUniqKeys.add(uniqId);
        } else {
            eventNameSb.append("click_");
        }

        eventNameSb.append(scmExtra.pageName);
        eventNameSb.append("_");
        eventNameSb.append(scmExtra.moduleName);

        // toPage is a nullable Boolean. Null counts as false here, since unboxing it directly
        // would throw.
        boolean isToPage = scmExtra.toPage == null ? false : scmExtra.toPage;
        // Only clicks flagged toPage use the to-page variant; exposures always use the plain
        // event, whatever toPage says.
        if (isToPage && !isExpose) {
            Tracker.getInstance().trackToPageEventWithExtras(eventNameSb.toString(), scmExtra.pageName, scmExtra.params);
        } else {
            Tracker.getInstance().trackEventWithExtras(eventNameSb.toString(), scmExtra.pageName, scmExtra.params);
        }
        TangramDebugLog.logDebug("====== scm on Event record: " + scmExtra.toString() + "is Expose : " + isExpose);
    }

    public static void trackSpecialScm(final ScmExtra scmExtra){
        // Runs on the background executor, so the event is sent after this method returns.
        // scmExtra's fields are read at that later time, so changes made to it after the call may
        // be reflected.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The null check is inside the task, so a null argument still schedules a task
                // that only logs.
                if (scmExtra == null) {
                    TangramDebugLog.logDebug("==== scm obj null ,return ");
                    return;
                }
                String scmPageName = scmExtra.pageName;
                String scmModuleName = scmExtra.moduleName;
                // There is no "show_"/"click_" prefix and no deduplication: every call sends
                // "special_" + pageName + "_" + moduleName, for example "special_index_banner".
                Tracker.getInstance().trackEventWithExtras("special" + "_" + scmPageName + "_" + scmModuleName, scmExtra.pageName, scmExtra.params);
                TangramDebugLog.logDebug("====== scm on Event record: " + scmExtra.toString() + "is special");
            }
        });
    }

    /**
     * Fields are appended with no separators, and null fields appear as the text "null". The key
     * only has to be equal for equal content; it is not meant to be parsed. A null params value
     * appends "null".
     */
    public static String buildScmKey(ScmExtra scmExtra) {
        // The key is built in this order: moduleName, pageName, toPage, parametersType, then each
        // params key and value in the order the map returns its entries. The same entries in a
        // different iteration order therefore give a different key.
        StringBuilder builder = new StringBuilder();
        builder.append(scmExtra.moduleName);
        builder.append(scmExtra.pageName);
        builder.append(scmExtra.toPage);
        builder.append(scmExtra.parametersType);
        if (scmExtra.params != null) {
            Set<Map.Entry<String, Object>> entrySet = scmExtra.params.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                builder.append(entry.getKey());
                builder.append(entry.getValue());
            }
        }
        return builder.toString();
    }
}
