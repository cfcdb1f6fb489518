/*
 * Sends the new-item page's tracking events for the latest-exhibit and crowdfunding sections
 * through the shared Tracker instance. Click methods are static and hold no state, while the
 * exposure methods use instance state. Crowdfunding exposures are deduplicated by position in
 * shownCrowdfundingSequences until resetShownSequences clears it. Exhibit exposure is sent as one
 * batch for the list given to setScreeningList, and the list is then dropped, so each supplied
 * list is reported once.
 */
package app.home.floater;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.home.newitem.NewItemScreeningVO;
import com.netease.talnolor.httptask.home.newitem.ZhongChouVO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.collection.CollectionUtils2;
import yxs.core.Tracker;

/**
 *  最新上市frament曝光埋点
 */
public class LatestExhibitTracker {

    public List<NewItemScreeningVO> mScreeningList; // 最新展览区模块内的推荐
    /**
     * Positions already reported by trackCrowdfundingExposure; once a position is here, later
     * exposures for it send nothing until resetShownSequences runs.
     */
    public Set<Integer> shownCrowdfundingSequences = new HashSet<>(); // 众筹上新 已曝光的序号

    public LatestExhibitTracker() {
    }

    public void setScreeningList(List<NewItemScreeningVO> screeningList) {
        mScreeningList = screeningList;
    }

    public static void trackCrowdfundingMoreClick() {
        Tracker.getInstance().trackToPageEvent("click_newitem_crowdfunding_more", "newitem");
    }

    public static void trackNewMoreItemClick(long itemId, int position) {
        Map<String, Object> trackData = new HashMap<>();
        // The position is sent as given here, while the crowdfunding methods add one to theirs.
        trackData.put("sequen", position);
        trackData.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_newitem_newmore_item", "newitem", trackData);
    }

    public static void trackCrowdfundingItemClick(int position, ZhongChouVO vo) {
        Map<String, Object> trackData = new HashMap<>();
        trackData.put("projectId", vo.projectId);
        trackData.put("sequen", position + 1);
        Tracker.getInstance().trackToPageEventWithExtras("click_newitem_crowdfunding_item", "newitem", trackData);
    }

    public void trackCrowdfundingExposure(int position, ZhongChouVO vo) {
        // The check looks only at position, so a second call for position 3 sends nothing even
        // with a different vo; the first call reported it as sequen 4.
        if (shownCrowdfundingSequences.contains(position)) {
            return;
        }

        shownCrowdfundingSequences.add(position);
        Map<String, Object> extras = new HashMap<>();
        extras.put("projectId", vo.projectId);
        extras.put("sequen", position + 1);
        Tracker.getInstance().trackEventWithExtras("show_newitem_crowdfunding_item", "newitem", extras);
    }

    public static void trackLatestExhibitMoreClick() {
        Tracker.getInstance().trackToPageEvent("click_newitem_latestexhibit_more", "newitem");
    }

    public static void trackLatestExhibitClick(int position, String url) {
        Map<String, Object> trackData = new HashMap<>();
        trackData.put("sequen", position);
        trackData.put("url", url);
        Tracker.getInstance().trackToPageEventWithExtras("click_newitem_latestexhibit", "newitem", trackData);
    }

    public void trackLatestExhibitExposure() {
        // Returns before building anything when CollectionUtils2 reports the list as empty.
        if (CollectionUtils2.isCollectionEmpty(mScreeningList)) {
            return;
        }

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mScreeningList.size(); i++) {
            JSONObject itemJson = new JSONObject();
            // Sequences are one-based: a three-item list yields entries with sequen 1, 2 and 3,
            // each paired with that item's targetUrl.
            itemJson.put("sequen", i + 1);
            itemJson.put("url", mScreeningList.get(i).targetUrl);
            jsonArray.add(itemJson);
        }

        Map<String, Object> extras = new HashMap<>();
        extras.put("items", jsonArray);
        Tracker.getInstance().trackEventWithExtras("show_newitem_latestexhibit", "newitem", extras);

        // Clearing the reference keeps this batch from being resent for the same list; a new
        // setScreeningList call is needed before the next batch.
        mScreeningList = null;
    }

    /**
     * Lets every crowdfunding position be reported again; the exhibit list is not touched.
     */
    public void resetShownSequences() {
        shownCrowdfundingSequences.clear();
    }
}
