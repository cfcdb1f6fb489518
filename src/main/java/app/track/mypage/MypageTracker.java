/*
 * Reports "mypage" analytics events through the Tracker singleton: exposure ("show_") events, page
 * views and clicks, each sent as an event name, a category and an optional extras map. Exposure
 * events for view objects are skipped when the object's shouldIgnoreShow returns true, and
 * markShowInvoked is called after sending; the partner and plus-member entrances are instead
 * limited by per-instance boolean flags. dispatchEvent maps string keys onto the instance show
 * methods. Recommendation items use static state shared by all instances: shownKeys suppresses
 * repeats, pendingItems holds items whose position did not match yet for showQueuedRecommendItems
 * to replay, and clearState empties both.
 */
package app.track.mypage;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;
import com.netease.talnolor.httptask.related.MemberClubVO;
import com.netease.talnolor.httptask.related.PointRecommendVO;
import com.netease.talnolor.httptask.related.SaveMoneyCardVO;
import com.netease.talnolor.httptask.related.UserPageTabDataFlagWrapper;
import com.netease.talnolor.httptask.userpage.userdetail.CommonMsgVO;
import com.netease.yanxuan.httptask.userpage.userdetail.FundInfoVO;
import com.netease.talnolor.httptask.userpage.userdetail.SpmcBannerVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserNoticeVO;
import com.netease.yanxuan.httptask.userpage.userdetail.UserPromotionVO;
import com.netease.yanxuan.httptask.userpage.userdetail.UserPromotionVO2;

import yxs.core.Tracker;
import app.util3.LogUtils2;
import app.prefs.accessors.UserSession2;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MypageTracker {
    /**
     * Set before showPartner runs, so the partner exposure fires at most once per tracker
     * instance; nothing in this class resets it, not even clearState.
     */
    public boolean partnerShown = false;
    /**
     * Same once-per-instance rule as partnerShown, for the plus-member entrance.
     */
    public boolean plusMemberShown = false;
    /**
     * Static and shared across instances; keys are position + "_" + sequen, e.g. position "3" and
     * sequen 5 give "3_5". A key here blocks that item's exposure until clearState.
     */
    public static Set<String> shownKeys = new HashSet<>();
    /**
     * Filled by queueRecommendItem; showQueuedRecommendItems reads it without removing anything,
     * so entries stay until clearState.
     */
    public static List<PendingItem> pendingItems = new ArrayList();

    public MypageTracker() {
    }

    /**
     * Two steps: the first switch turns the event string into an index, the second calls the
     * matching method with args[0] cast to its type. E.g. "show_banner" gives 6 and calls
     * showBannerPromotion((UserPromotionVO) args[0]). An unknown string leaves -1 and does
     * nothing; a null event, a missing argument or a wrong argument type throws inside the try and
     * is only reported, so callers never see an exception.
     */
    public void dispatchEvent(String event, Object... args) {
        try {
            int eventIndex = -1;
            switch(event) {
                case "show_plus_member":
                    eventIndex = 7;
                    break;
                case "show_mypage_membeclubrprivilege":
                    eventIndex = 5;
                    break;
                case "show_mypage_membercrad_one":
                    eventIndex = 3;
                    break;
                // This key leads to showSpmcBanner, not to a member-card method.
                case "show_mypage_membercrad_two":
                    eventIndex = 4;
                    break;
                case "show_member_club_entrance":
                    eventIndex = 2;
                    break;
                case "show_banner":
                    eventIndex = 6;
                    break;
                case "show_partner":
                    eventIndex = 0;
                    break;
                case "show_privilege":
                    eventIndex = 1;
                    break;
                default:
                    break;
            }

            // The indices only link the two switches; a new event needs a matching entry in both.
            switch(eventIndex) {
                case 0:
                    this.showPartnerOnce();
                    break;
                case 1:
                    this.showMemberPrivilegeItem((UserNoticeVO)args[0]);
                    break;
                case 2:
                    this.showMemberClub((MemberClubVO)args[0]);
                    break;
                case 3:
                    this.showPlusMemberAnnounceItem((CommonSchemeInfoVO)args[0]);
                    break;
                case 4:
                    this.showSpmcBanner((SpmcBannerVO)args[0]);
                    break;
                case 5:
                    this.showMemberClubPrivilegeItem((PointRecommendVO)args[0]);
                    break;
                case 6:
                    this.showBannerPromotion((UserPromotionVO)args[0]);
                    break;
                // Only this case reads args[0] as a String, the page name.
                case 7:
                    this.showPlusMemberEntranceOnce((String)args[0]);
                    break;
                default:
                    break;
            }
        } catch (Throwable throwable) {
            LogUtils2.reportException(throwable);
        }

    }

    /**
     * Needs a non-null object with a non-empty promotions list that is not ignored; the whole list
     * goes out as one banner event and only then is the object marked.
     */
    public final void showBannerPromotion(UserPromotionVO bannerPromotionVO) {
        if (bannerPromotionVO != null && !CollectionUtils2.isCollectionEmpty(bannerPromotionVO.promotions) && !bannerPromotionVO.shouldIgnoreShow()) {
            showBanner(bannerPromotionVO.promotions);
            bannerPromotionVO.markShowInvoked();
        }
    }

    /**
     * These instance wrappers only forward; the null and shouldIgnoreShow checks sit in the static
     * methods they call.
     */
    public final void showPlusMemberAnnounceItem(CommonSchemeInfoVO commonSchemeInfoVO) {
        showPlusMemberAnnounce(commonSchemeInfoVO);
    }

    public final void showSpmcBanner(SpmcBannerVO spmcBannerVO) {
        showSpmcBannerAnnounce(spmcBannerVO);
    }

    public final void showMemberClub(MemberClubVO memberClubVO) {
        showMemberClubEntrance(memberClubVO);
    }

    public final void showMemberClubPrivilegeItem(PointRecommendVO pointRecommendVO) {
        showMemberClubPrivilege(pointRecommendVO);
    }

    /**
     * The flag is set before the event is sent, so a repeat call, even one made while tracking,
     * sends nothing.
     */
    public final void showPartnerOnce() {
        if (!this.partnerShown) {
            this.partnerShown = true;
            showPartner();
        }
    }

    public final void showPlusMemberEntranceOnce(String pageName) {
        if (!this.plusMemberShown) {
            this.plusMemberShown = true;
            showPlusMemberEntrance(pageName);
        }
    }

    public final void showMemberPrivilegeItem(UserNoticeVO userNoticeVO) {
        showMemberPrivilege(userNoticeVO);
    }

    public static void showPartner() {
        Tracker.getInstance().trackEvent("show_mypage_partner", "mypage");
    }

    /**
     * Always sends; pageName goes into "name" as given, null included.
     */
    public static void showPlusMemberEntrance(String pageName) {
        Map<String, Object> extras = new HashMap();
        extras.put("name", pageName);
        Tracker.getInstance().trackEventWithExtras("show_mypage_plusmember_entrance", "mypage", extras);
    }

    /**
     * Sends the same event as showPlusMemberAnnounce, but sequence, label and type come from the
     * caller instead of vo; vo is still required, still gates the call and is still marked.
     * "extra" is fixed to "" and "source" to -1.
     */
    public static void showPlusMemberAnnounceRaw(int sequence, String label, int type, CommonSchemeInfoVO vo) {
        if (vo != null && !vo.shouldIgnoreShow()) {
            Map<String, Object> extras = new HashMap();
            extras.put("sequen", sequence);
            extras.put("label", label);
            extras.put("type", type);
            extras.put("extra", "");
            extras.put("source", -1);
            Tracker.getInstance().trackEventWithExtras("show_mypage_plusmemberannounce", "mypage", extras);
            vo.markShowInvoked();
        }
    }

    /**
     * Values come from the object's own sequen, label and type, with the same fixed "" extra and
     * -1 source.
     */
    public static void showPlusMemberAnnounce(CommonSchemeInfoVO vo) {
        if (vo != null && !vo.shouldIgnoreShow()) {
            Map<String, Object> extras = new HashMap();
            extras.put("sequen", vo.sequen);
            extras.put("label", vo.label);
            extras.put("type", vo.type);
            extras.put("extra", "");
            extras.put("source", -1);
            Tracker.getInstance().trackEventWithExtras("show_mypage_plusmemberannounce", "mypage", extras);
            vo.markShowInvoked();
        }
    }

    /**
     * Reports under the same "show_mypage_plusmemberannounce" name as the announce methods, but
     * passes the object's own extra and source instead of "" and -1.
     */
    public static void showSpmcBannerAnnounce(SpmcBannerVO vo) {
        if (vo != null && !vo.shouldIgnoreShow()) {
            Map<String, Object> extras = new HashMap();
            extras.put("sequen", vo.sequen);
            extras.put("label", vo.label);
            extras.put("type", vo.type);
            extras.put("extra", vo.extra);
            extras.put("source", vo.source);
            Tracker.getInstance().trackEventWithExtras("show_mypage_plusmemberannounce", "mypage", extras);
            vo.markShowInvoked();
        }
    }

    public static void showSavingMoneyCard(SaveMoneyCardVO vo) {
        if (vo != null && !vo.shouldIgnoreShow()) {
            Map<String, Object> extras = new HashMap();
            // 1 when UserSession2 reports a ready session, otherwise 0.
            extras.put("userType", UserSession2.isSessionReady() ? 1 : 0);
            Tracker.getInstance().trackEventWithExtras("show_mypage_savingmoneycard", "mypage", extras);
            vo.markShowInvoked();
        }
    }

    /**
     * No guard: every call sends an event.
     */
    public static void showAllowance(String url) {
        Map<String, Object> extras = new HashMap();
        extras.put("url", url);
        Tracker.getInstance().trackEventWithExtras("show_mypage_allowance", "mypage", extras);
    }

    /**
     * Builds one JSON entry per promotion and sends them all in a single event; a null or empty
     * list sends nothing.
     */
    public static void showBanner(List<UserPromotionVO2> promitions) {
        if (!CollectionUtils2.isCollectionEmpty(promitions)) {
            JSONArray items = new JSONArray();
            // One-based; the for update advances it once per element, so three promotions give
            // sequen 1, 2 and 3.
            int sequen = 1;

            for(Iterator iterator = promitions.iterator(); iterator.hasNext(); ++sequen) {
                UserPromotionVO2 promotion = (UserPromotionVO2)iterator.next();
                JSONObject fields = new JSONObject();
                fields.put("sequen", sequen);
                fields.put("extra", promotion.extra);
                items.add(fields);
            }

            Map<String, Object> extras = new HashMap();
            extras.put("items", items);
            Tracker.getInstance().trackEventWithExtras("show_mypage_banner", "mypage", extras);
        }

    }

    /**
     * Sends only when notice and its noticeList are present and non-empty and the object is not
     * ignored; no extras are attached.
     */
    public static void showMemberClubEntrance(MemberClubVO memberClubVO) {
        if (memberClubVO != null && memberClubVO.notice != null && !CollectionUtils2.isCollectionEmpty(memberClubVO.notice.noticeList) && !memberClubVO.shouldIgnoreShow()) {
            Tracker.getInstance().trackEventWithExtras("show_mypage_memberclubentrance", "mypage", null);
            memberClubVO.markShowInvoked();
        }
    }

    public static void showMemberClubPrivilege(PointRecommendVO vo) {
        if (vo != null && !vo.shouldIgnoreShow()) {
            Map<String, Object> extras = new HashMap();
            extras.put("sequen", vo.sequen);
            // The "label" key carries the object's content field.
            extras.put("label", vo.content);
            Tracker.getInstance().trackEventWithExtras("show_mypage_membeclubrprivilege", "mypage", extras);
            vo.markShowInvoked();
        }
    }

    /**
     * Needs a non-empty noticeList. Each notice becomes {sequen, name}, numbered from 1, e.g. two
     * notices give sequen 1 and 2. Any exception while building or sending is reported, and the
     * object is then left unmarked because markShowInvoked comes last.
     */
    public static void showMemberPrivilege(UserNoticeVO vo) {
        if (vo != null && !CollectionUtils2.isCollectionEmpty(vo.noticeList) && !vo.shouldIgnoreShow()) {
            try {
                int sequen = 1;
                JSONArray items = new JSONArray();

                for(Iterator iterator = vo.noticeList.iterator(); iterator.hasNext(); ++sequen) {
                    CommonMsgVO notice = (CommonMsgVO)iterator.next();
                    JSONObject fields = new JSONObject();
                    fields.put("sequen", sequen);
                    fields.put("name", notice.text);
                    items.add(fields);
                }

                Map<String, Object> extras = new HashMap();
                extras.put("items", items);
                Tracker.getInstance().trackEventWithExtras("show_mypage_memberprivilege", "mypage", extras);
                vo.markShowInvoked();
            } catch (Throwable throwable) {
                LogUtils2.reportException(throwable);
            }
        }

    }

    /**
     * The key is added before the event is sent, so each position and sequence pair is reported at
     * most once until clearState; a second call with position "2" and sequen 4 finds "2_4" and
     * returns.
     */
    public static void showRecommendItem(long itemId, int sequen, String version, JSONObject extra, String position, String type) {
        if (!shownKeys.contains(position + "_" + sequen)) {
            shownKeys.add(position + "_" + sequen);
            Map<String, Object> extras = new HashMap();
            extras.put("itemId", itemId);
            extras.put("sequen", sequen);
            extras.put("version", version);
            extras.put("extra", extra);
            extras.put("name", position);
            extras.put("type", type);
            Tracker.getInstance().trackEventWithExtras("show_mypage_recbrocolitem", "mypage", extras);
        }
    }

    /**
     * A null wrapper is ignored, and an already reported key returns before anything is queued.
     */
    public static void queueRecommendItem(long itemId, int sequen, String version, JSONObject extra, String position, UserPageTabDataFlagWrapper wrapper, String type) {
        if (wrapper != null) {
            if (shownKeys.contains(position + "_" + sequen)) {
                return;
            }

            boolean cloud = wrapper.isHasRecommendData();
            // The expected position is the wrapper position plus 1 when it has recommend data,
            // otherwise plus 2; e.g. getPosition 5 and no data give 7.
            int nextPosition = wrapper.getPosition() + (cloud ? 1 : 2);
            // position must be a decimal integer string; anything else throws
            // NumberFormatException, which is not caught here.
            int intPos = Integer.parseInt(position);
            // With expected 7, position "7" is reported now and "8" goes to the queue.
            if (intPos == nextPosition) {
                showRecommendItem(itemId, sequen, version, extra, position, type);
            } else {
                // The queued copy keeps the recommend-data flag, which showQueuedRecommendItems
                // later matches.
                pendingItems.add(new PendingItem(itemId, sequen, version, extra, position, cloud, wrapper.getPosition(), type));
            }
        }

    }

    /**
     * Reports each queued item whose flag equals cloudRecommendItem and whose position is
     * lastPosition + 1 (true) or + 2 (false); e.g. true with 3 matches items at "4". Repeats are
     * stopped by shownKeys in showRecommendItem.
     */
    public static void showQueuedRecommendItems(boolean cloudRecommendItem, int lastPosition) {
        Iterator iterator = pendingItems.iterator();

        while(iterator.hasNext()) {
            PendingItem item = (PendingItem)iterator.next();
            if (item.hasRecommendData == cloudRecommendItem && Integer.parseInt(item.name) == lastPosition + (cloudRecommendItem ? 1 : 2)) {
                showRecommendItem(item.itemId, item.sequen, item.version, item.extra, item.name, item.type);
            }
        }

    }

    /**
     * Uses the "mineinsterest" category rather than "mypage", with the version sent as "label".
     */
    public static void showMineInterestNoviceGuide(String version) {
        Map<String, Object> extras = new HashMap();
        extras.put("label", version);
        Tracker.getInstance().trackEventWithExtras("show_mineinsterest_noviceguideinsterest", "mineinsterest", extras);
    }

    public static void viewMineInterest() {
        Tracker.getInstance().trackEvent("view_mineinsterest", "mineinsterest");
    }

    public static void viewSizeHelperEdit() {
        Tracker.getInstance().trackEvent("view_sizehelperedit", "sizehelperedit");
    }

    public static void viewSizeHelperList() {
        Tracker.getInstance().trackEvent("view_sizehelperlist", "sizehelperlist");
    }

    public static void clickMineInterestNoviceGuide(String version) {
        Map<String, Object> extras = new HashMap();
        extras.put("label", version);
        Tracker.getInstance().trackEventWithExtras("click_mineinsterest_noviceguideinsterest", "mineinsterest", extras);
    }

    public static void clickMineInterestSave() {
        Tracker.getInstance().trackEvent("click_mineinsterest_save", "mineinsterest");
    }

    /**
     * Clicks go through the trackToPage variants, while the show methods use trackEvent and
     * trackEventWithExtras.
     */
    public static void clickMoneyCard(int userType) {
        Map<String, Object> extras = new HashMap();
        extras.put("userType", userType);
        Tracker.getInstance().trackToPageEventWithExtras("click_mypage_1111moneycard", "mypage", extras);
    }

    public static void clickAllowance(String url) {
        Map<String, Object> extras = new HashMap();
        extras.put("url", url);
        Tracker.getInstance().trackToPageEventWithExtras("click_mypage_allowance", "mypage", extras);
    }

    /**
     * extraObj is passed as given, null included, unlike clickPlusMemberAnnounce.
     */
    public static void clickBanner(int sequence, JSONObject extraObj) {
        Map<String, Object> extras = new HashMap();
        extras.put("extra", extraObj);
        extras.put("sequen", sequence);
        Tracker.getInstance().trackToPageEventWithExtras("click_mypage_banner", "mypage", extras);
    }

    public static void clickRecommendItem(long itemId, int sequen, String version, JSONObject extra, String position, String type) {
        Map<String, Object> extras = new HashMap();
        extras.put("itemId", itemId);
        extras.put("sequen", sequen);
        extras.put("version", version);
        extras.put("extra", extra);
        extras.put("name", position);
        extras.put("type", type);
        Tracker.getInstance().trackToPageEventWithExtras("click_mypage_recbrocolitem", "mypage", extras);
    }

    public static void clickItemFindSimilar(int sequen, long itemId) {
        Map<String, Object> extras = new HashMap();
        extras.put("sequen", sequen);
        extras.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_mypage_itemfindsimilar", "mypage", extras);
    }

    public static void clickMemberClubEntrance() {
        Tracker.getInstance().trackToPageEvent("click_mypage_memberclubentrance", "mypage");
    }

    public static void clickMemberClubPrivilege(int sequence, String label) {
        Map<String, Object> extras = new HashMap();
        extras.put("sequen", sequence);
        extras.put("label", label);
        Tracker.getInstance().trackToPageEventWithExtras("click_mypage_membeclubrprivilege", "mypage", extras);
    }

    /**
     * Sent with trackEventWithExtras, unlike most other mypage click methods here.
     */
    public static void clickMemberPrivilege(int sequen, String name) {
        Map<String, Object> extras = new HashMap();
        extras.put("sequen", sequen);
        extras.put("name", name);
        Tracker.getInstance().trackEventWithExtras("click_mypage_memberprivilege", "mypage", extras);
    }

    /**
     * Does nothing for a null object; "name" carries fundName and "sequen" the caller's position.
     */
    public static void clickMyProperty(int position, FundInfoVO vo) {
        if (vo != null) {
            Map<String, Object> extras = new HashMap();
            extras.put("name", vo.fundName);
            extras.put("sequen", position);
            Tracker.getInstance().trackToPageEventWithExtras("click_mypage_myproperty", "mypage", extras);
        }
    }

    public static void clickPlusMemberAnnounce(int sequen, String label, int type, JSONObject extra, int source) {
        Map<String, Object> extras = new HashMap();
        extras.put("sequen", sequen);
        extras.put("label", label);
        extras.put("type", type);
        // A null extra becomes "", so the event always has an "extra" value.
        extras.put("extra", extra == null ? "" : extra);
        extras.put("source", source);
        Tracker.getInstance().trackToPageEventWithExtras("click_mypage_plusmemberannounce", "mypage", extras);
    }

    public static void clickSurvey() {
        Tracker.getInstance().trackToPageEvent("click_mypage_survey", "mypage");
    }

    public static void clickSavingMoneyCard() {
        Map<String, Object> extras = new HashMap();
        // Same 1 or 0 session rule as showSavingMoneyCard.
        extras.put("userType", UserSession2.isSessionReady() ? 1 : 0);
        Tracker.getInstance().trackToPageEventWithExtras("click_mypage_savingmoneycard", "mypage", extras);
    }

    public static void clickSizeHelperEditSave() {
        Tracker.getInstance().trackEvent("click_sizehelperedit_inputsave", "sizehelperedit");
    }

    /**
     * Clears only the static recommendation state; partnerShown and plusMemberShown on each
     * instance stay set.
     */
    public static void clearState() {
        shownKeys.clear();
        pendingItems.clear();
    }

    /**
     * Holds the arguments of a deferred showRecommendItem call; name keeps the position string,
     * which is parsed again when the queue is replayed.
     */
    public static class PendingItem {
        public long itemId;
        public int sequen;
        public String version;
        public JSONObject extra;
        public String name;
        public String type;
        public boolean hasRecommendData;

        public PendingItem(long itemId, int sequen, String version, JSONObject extra, String name, boolean hasRecommendData, int position, String type) {
            this.itemId = itemId;
            this.sequen = sequen;
            this.version = version;
            this.extra = extra;
            this.name = name;
            this.hasRecommendData = hasRecommendData;
            this.type = type;
        }
    }
}
