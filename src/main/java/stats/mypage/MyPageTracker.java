/*
 * Reports analytics for the user page and related screens through the EventTracker singleton. Show
 * events use trackWithParams, most click events use trackAsyncWithParams, and events with no
 * parameters use trackSimple. Several show methods take a view object, skip it when
 * shouldIgnoreShow returns true, and call markShowInvoked on it once it is tracked. Recommended
 * items are deduplicated in the static shownKeys set, keyed by name and sequence. Items that do
 * not match the expected row wait in pendingShows until showPendingForPosition reports that row,
 * and reset clears both static collections.
 */
package stats.mypage;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;
import com.netease.talnolor.httptask.related.PointRecommendVO;
import com.netease.talnolor.httptask.related.UserFundCardVO;
import com.netease.talnolor.httptask.related.UserPageTabDataFlagWrapper;
import com.netease.yanxuan.httptask.userpage.userdetail.FundInfoVO;
import com.netease.yanxuan.httptask.userpage.userdetail.UserCenterSpmcBenefitsVO;
import com.netease.yanxuan.httptask.userpage.userdetail.UserPromotionVO2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import analytics.EventTracker;

public class MyPageTracker {

    /**
     * Holds "name_sequen" keys of recommended items already reported. The set is static, so every
     * caller shares it until reset.
     */
    public static Set<String> shownKeys = new HashSet<>();
    /**
     * Recommended items whose row did not match yet, kept for showPendingForPosition.
     */
    public static List<PendingShow> pendingShows = new ArrayList<>();

    /**
     * After this, items reported before can be reported again, and every deferred item is dropped.
     */
    public static void reset() {
        shownKeys.clear();
        pendingShows.clear();
    }

    //banner
    public static void showBanner(UserPromotionVO2 item) {
        // A null item, or one whose shouldIgnoreShow returns true, sends no event.
        if (item == null || item.shouldIgnoreShow()) {
            return;
        }
        // Here the item is marked before the event is sent. The other show methods mark it after.
        item.markShowInvoked();
        HashMap<String, Object> props = new HashMap<>();
        props.put("extra", item.extra);
        props.put("sequen", item.sequence);
        EventTracker.getInstance().trackWithParams("show_mypage_banner", "mypage", props);
    }

    public static void clickBanner(int sequen, JSONObject extra) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("extra", extra);
        props.put("sequen", sequen);
        EventTracker.getInstance().trackAsyncWithParams("click_mypage_banner", "mypage", props);
    }

    //我的权益卡
    public static void showEquityCard(UserFundCardVO item) {
        if (item == null || item.shouldIgnoreShow()) {
            return;
        }
        HashMap<String, Object> props = new HashMap<>();
        props.put("type", item.cardType);
        // A null extra is sent as an empty string, so the key always has a value.
        props.put("extra", item.extra == null ? "" : item.extra);
        EventTracker.getInstance().trackWithParams("show_mypage_equitycard", "mypage", props);
        item.markShowInvoked();
    }

    public static void clickEquityCard(int type, JSONObject extra) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // Same null-to-empty rule as for the show event.
        params.put("extra", extra == null ? "" : extra);
        EventTracker.getInstance().trackAsyncWithParams("click_mypage_equitycard", "mypage", params);
    }

    //津贴
    public static void showAllowance(String url) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("url", url);
        EventTracker.getInstance().trackWithParams("show_mypage_allowance", "mypage", props);
    }

    public static void clickAllowance(String url) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("url", url);
        EventTracker.getInstance().trackAsyncWithParams("click_mypage_allowance", "mypage", props);
    }

    public static void showPromoModule(UserCenterSpmcBenefitsVO item) {
        if (item == null || item.shouldIgnoreShow()) {
            return;
        }
        HashMap<String, Object> props = new HashMap<>();
        props.put("type", item.type);
        EventTracker.getInstance().trackWithParams("show_mypage_promodule", "mypage", props);
        item.markShowInvoked();
    }

    public static void clickPromoModule(int type, int moduleSequen) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("type", type);
        props.put("moduleSequen", moduleSequen);
        EventTracker.getInstance().trackAsyncWithParams("click_mypage_promodule", "mypage", props);
    }

    public static void clickDiscountDesc(String buttonDesc) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("label", buttonDesc);
        EventTracker.getInstance().trackAsyncWithParams("click_mypage_promodule_discountdesc", "mypage", props);
    }

    //个性化推荐
    public static void showRecBrocoliItem(long itemId, int sequen, String version, JSONObject extra, String name, String type, int from) {
        // Example: name "4" with sequen 2 gives key "4_2", and any later call with the same pair
        // returns here without sending.
        String key = name + "_" + sequen;
        if (shownKeys.contains(key)) {
            return;
        } else {
            shownKeys.add(key);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("sequen", sequen);
        params.put("version", version);
        params.put("extra", extra);
        params.put("name", name);
        params.put("type", type);
        params.put("from", from);
        EventTracker.getInstance().trackWithParams("show_mypage_recbrocolitem", "mypage", params);
    }

    public static void clickRecBrocoliItem(long itemId, int sequen, String version, JSONObject extra, String name, String type, int from) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("sequen", sequen);
        params.put("version", version);
        params.put("extra", extra);
        params.put("name", name);
        params.put("type", type);
        params.put("from", from);
        EventTracker.getInstance().trackAsyncWithParams("click_mypage_recbrocolitem", "mypage", params);
    }

    /**
     * Either reports the item now or defers it. The item is reported only if name, parsed as an
     * int, equals the wrapper's position plus 1, or plus 2 when there is no recommend data. name
     * must be a decimal integer string, or parseInt throws NumberFormatException.
     */
    public static void trackRecBrocoliItem(long itemId, int sequen, String version, JSONObject extra, String name, UserPageTabDataFlagWrapper wrapper, String type) {
        // A null wrapper gives no way to work out the row, so nothing is recorded.
        if (wrapper == null) {
            return;
        }
        String key = name + "_" + sequen;
        // Items already reported are neither sent again nor queued.
        if (shownKeys.contains(key)) {
            return;
        }
        boolean hasRecommendData = wrapper.isHasRecommendData();
        // Example: position 3 with recommend data gives index 4, so name "4" is shown now with
        // from 1, while name "5" is queued.
        int index = wrapper.getPosition() + (hasRecommendData ? 1 : 2);
        if (Integer.parseInt(name) == index) {
            showRecBrocoliItem(itemId, sequen, version, extra, name, type, 1);
        } else {
            // The entry keeps its own hasRecommendData flag, so it can later be matched against
            // the same kind of list.
            PendingShow show = new PendingShow(itemId, sequen, version, extra, name, hasRecommendData, wrapper.getPosition(), type);
            pendingShows.add(show);
        }
    }

    /**
     * Entries are not removed after they are shown. Calling this again for the same row sends
     * nothing new only because showRecBrocoliItem checks shownKeys.
     */
    public static void showPendingForPosition(boolean hasRecommendData, int positionInRecommendData) {
        for (PendingShow show : pendingShows) {
            if (show.hasRecommendData == hasRecommendData) {
                int index = Integer.parseInt(show.name);
                // Example: position 3 in a list without recommend data gives listIndex 5, so only
                // pending entries named "5" are sent.
                int listIndex = positionInRecommendData + (show.hasRecommendData ? 1 : 2);
                if (index == listIndex) {
                    showRecBrocoliItem(show.itemId, show.sequen, show.version, show.extra, show.name, show.type, 1);
                }
            }
        }
    }

    /**
     * A null or ignored scheme info sends no event. There is no click context here, so extra is
     * sent as "" and source as -1.
     */
    public static void showPlusMemberAnnounce(int sequen, String action, int type, CommonSchemeInfoVO schemeInfoVO) {
        if (schemeInfoVO == null || schemeInfoVO.shouldIgnoreShow()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", sequen);
        params.put("label", action);
        params.put("type", type);
        params.put("extra", "");
        params.put("source", -1);
        EventTracker.getInstance().trackWithParams("show_mypage_plusmemberannounce", "mypage", params);
        schemeInfoVO.markShowInvoked();
    }

    public static void clickPlusMemberAnnounce(int sequen, String action, int type, JSONObject extra, int source) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", sequen);
        params.put("label", action);
        params.put("type", type);
        // A null extra is sent as an empty string, the same as in the show event.
        params.put("extra", extra == null ? "" : extra);
        params.put("source", source);
        EventTracker.getInstance().trackAsyncWithParams("click_mypage_plusmemberannounce", "mypage", params);
    }

    //会员俱乐部专属特权
    public static void showMemberClubPrivilege(PointRecommendVO extra) {
        // Uses the view object's own sequen and content as the event's sequence and label.
        if (extra == null || extra.shouldIgnoreShow()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", extra.sequen);
        params.put("label", extra.content);
        EventTracker.getInstance().trackWithParams("show_mypage_membeclubrprivilege", "mypage", params);
        extra.markShowInvoked();
    }

    //资产
    public static void clickMyProperty(int position, FundInfoVO fundInfoVO) {
        // A null fund info sends no event. The position given becomes the event's sequen.
        if (fundInfoVO == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", fundInfoVO.fundName);
        params.put("sequen", position);
        EventTracker.getInstance().trackAsyncWithParams("click_mypage_myproperty", "mypage", params);
    }

    //renewal
    public static void clickRenewal(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // This event and the coupon click below go to the "mycenter" page instead of "mypage".
        EventTracker.getInstance().trackAsyncWithParams("click_mycenter_renewal", "mycenter", params);
    }

    //coupon
    public static void clickCoupon(String activationCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("label", activationCode);
        EventTracker.getInstance().trackAsyncWithParams("click_mycenter_coupon", "mycenter", params);
    }

    //mine interest
    public static void viewMineInterest() {
        // trackSimple sends only an event name and a page, with no parameters.
        EventTracker.getInstance().trackSimple("view_mineinsterest", "mineinsterest");
    }

    public static void clickMineInterestSave() {
        EventTracker.getInstance().trackSimple("click_mineinsterest_save", "mineinsterest");
    }

    //size helper
    public static void viewSizeHelperEdit() {
        EventTracker.getInstance().trackSimple("view_sizehelperedit", "sizehelperedit");
    }

    public static void clickSizeHelperSave() {
        EventTracker.getInstance().trackSimple("click_sizehelperedit_inputsave", "sizehelperedit");
    }

    public static void viewSizeHelperList() {
        EventTracker.getInstance().trackSimple("view_sizehelperlist", "sizehelperlist");
    }

    //phone binding popup
    public static void showPhonePopup() {
        EventTracker.getInstance().trackSimple("show_mypage_popup_phone", "mypage");
    }

    public static void viewProappIconPopups() {
        EventTracker.getInstance().trackSimple("show_mypage_proappiconPopups", "mypage");
    }

    public static void clickPhoneBindingPopup() {
        EventTracker.getInstance().trackSimple("click_mypage_popup_phone_binding", "mypage");
    }

    public static void clickPhoneExitPopup() {
        EventTracker.getInstance().trackSimple("click_mypage_popup_phone_exit", "mypage");
    }

    //用户标签兴趣选择
    public static void showNoviceGuideInterest(String tagIds) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("label", tagIds);
        EventTracker.getInstance().trackWithParams("show_mineinsterest_noviceguideinsterest", "mineinsterest", params);
    }

    public static void clickNoviceGuideInterest(String tagIds) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("label", tagIds);
        EventTracker.getInstance().trackWithParams("click_mineinsterest_noviceguideinsterest", "mineinsterest", params);
    }

    /**
     * Stores the arguments of a deferred recommended-item show so it can be replayed with from set
     * to 1.
     */
    public static class PendingShow {
        public String name;
        public long itemId;
        public int sequen;
        public JSONObject extra;
        public String version;
        public boolean hasRecommendData;
        public int position;
        public String type;

        public PendingShow(long itemId, int sequen, String version, JSONObject extra, String name, boolean hasRecommendData, int position, String type) {
            this.itemId = itemId;
            this.sequen = sequen;
            this.version = version;
            this.extra = extra;
            this.name = name;
            this.hasRecommendData = hasRecommendData;
            this.position = position;
            this.type = type;
        }
    }

    /**
     * Only "show_mypage_membeclubrprivilege" is handled, and any other event name is ignored.
     * params[0] must be a PointRecommendVO. Any Throwable, such as a wrong cast or an empty params
     * array, is passed to LogUtil.reportException and is not rethrown.
     */
    public void dispatchEvent(String event, Object... params) {
        try {
            if ("show_mypage_membeclubrprivilege".equals(event)) {
                MyPageTracker.showMemberClubPrivilege((PointRecommendVO) params[0]);
            }
        } catch (Throwable t) {
            LogUtil.reportException(t);
        }
    }
}
