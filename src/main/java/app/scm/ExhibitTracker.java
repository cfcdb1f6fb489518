/*
 * Reports new-item page exhibit and crowdfunding analytics under the "newitem" category.
 * Crowdfunding show events are deduplicated by position in shownCrowdfunding until
 * resetCrowdfunding clears the set. Exhibit display is batched: setScreeningList stores a list,
 * and showExhibit sends every entry in one event with 1-based positions, then drops the list. A
 * second showExhibit with no new setScreeningList sends nothing. The click methods are static and
 * keep no state.
 */
package app.scm;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.home.newitem.NewItemScreeningVO;
import com.netease.talnolor.httptask.home.newitem.ZhongChouVO;

import analytics.EventTracker;

import app.util3.CollectionUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExhibitTracker {
    /**
     * Holds the 0-based positions already reported, as passed in, not the 1-based values that are
     * sent.
     */
    public Set<Integer> shownCrowdfunding = new HashSet<>();
    public List<NewItemScreeningVO> screeningList;

    /**
     * Dedup uses the raw pos, while the event carries pos + 1. For example, pos 0 reports sequen
     * 1, and a second call with pos 0 returns early.
     */
    public void showCrowdfunding(int pos, ZhongChouVO zhongChouVO) {
        if (shownCrowdfunding.contains(pos)) {
            return;
        }
        shownCrowdfunding.add(pos);
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", zhongChouVO.projectId);
        params.put("sequen", pos + 1);
        EventTracker.getInstance().trackWithParams("show_newitem_crowdfunding_item", "newitem", params);
    }

    /**
     * Has no dedup and uses the same pos + 1 numbering as the show event.
     */
    public static void clickCrowdfunding(int pos, ZhongChouVO zhongChouVO) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", zhongChouVO.projectId);
        params.put("sequen", pos + 1);
        EventTracker.getInstance().trackAsyncWithParams("click_newitem_crowdfunding_item", "newitem", params);
    }

    public static void clickCrowdfundingMore() {
        EventTracker.getInstance().trackSimpleAsync("click_newitem_crowdfunding_more", "newitem");
    }

    public static void clickExhibitMore() {
        EventTracker.getInstance().trackSimpleAsync("click_newitem_latestexhibit_more", "newitem");
    }

    /**
     * sequen is sent unchanged, so the caller decides whether it is 0- or 1-based.
     */
    public static void clickNewMoreItem(long itemId, int sequen) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sequen", sequen);
        map.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_newitem_newmore_item", "newitem", map);
    }

    public static void clickExhibit(int sequen, String url) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sequen", sequen);
        map.put("url", url);
        EventTracker.getInstance().trackAsyncWithParams("click_newitem_latestexhibit", "newitem", map);
    }

    /**
     * Nothing is sent when CollectionUtils.isEmpty reports the stored list empty.
     */
    public void showExhibit() {
        if (CollectionUtils.isEmpty(screeningList)) {
            return;
        }
        JSONArray array = new JSONArray();
        // The whole list goes out as one event. Three screenings become items [{sequen 1, url a},
        // {sequen 2, url b}, {sequen 3, url c}], with each url taken from targetUrl.
        for (int i = 0; i < screeningList.size(); i++) {
            JSONObject object = new JSONObject();
            object.put("sequen", i + 1);
            object.put("url", screeningList.get(i).targetUrl);
            array.add(object);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("items", array);
        EventTracker.getInstance().trackWithParams("show_newitem_latestexhibit", "newitem", map);
        // Dropping the list makes the event one-shot per list handed to setScreeningList.
        screeningList = null;
    }

    public void setScreeningList(List<NewItemScreeningVO> screeningList) {
        this.screeningList = screeningList;
    }

    /**
     * After this, every crowdfunding position can report its show event again.
     */
    public void resetCrowdfunding() {
        shownCrowdfunding.clear();
    }
}
