/*
 * Turns the new-item page's show and click callbacks into named "newitem" analytics events.
 * onEvent is the entry point. A Bundle in obj[0] marks a goods click, resolved through goodsIndex
 * or goodsIndexAlt depending on the rangeStart..rangeEnd bounds. Other calls are dispatched either
 * by an integer code in obj[0] or by event name, with later obj slots cast to what each handler
 * expects. Show handlers record keys in per-kind sets so each key is sent once per instance, while
 * click handlers keep no state. The index maps, the range, source and fromOutside are public and
 * only read here, so they must be set before goods clicks can be reported.
 */
package app.scm;

import android.os.Bundle;
import android.text.TextUtils;

import analytics.EventTracker;

import events.EventNames;
import app.track.TrackEvents;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.newitem.NewItemScreeningVO;
import com.netease.talnolor.httptask.home.newitem.ResourceBannerVO;
import com.netease.talnolor.httptask.home.newitem.ZhongChouVO;
import com.netease.yanxuan.module.home.newItem.model.LatestDailyTryModel;
import com.netease.yanxuan.module.home.newItem.model.LatestNewItemModel;
import com.netease.yanxuan.module.home.newItem.model.LatestSeriesCommonModel;
import com.netease.yanxuan.module.home.newItem.model.LatestSeriesTopModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewItemTracker {
    /**
     * Each shown* set holds the dedup keys already reported, and nothing in this class clears
     * them. The key differs per kind: 1-based sequen for recommend, try and banner; raw 0-based
     * index for nav and crowdfunding; the raw id for screen and daily; combined numbers for series
     * and the temporary banner.
     */
    public Set<Integer> shownRecommend = new HashSet<>();
    public Set<Integer> shownTry = new HashSet<>();
    public Set<Integer> shownSeries = new HashSet<>();
    public Set<Integer> shownCrowdfunding = new HashSet<>();
    public Set<Integer> shownBanner = new HashSet<>();
    public Set<Integer> shownScreen = new HashSet<>();
    public Set<Integer> shownNav = new HashSet<>();
    public Set<Integer> shownDaily = new HashSet<>();
    public Set<Integer> shownTempBanner = new HashSet<>();
    /**
     * Maps each tab name to the 1-based positions already shown in that tab. showNewAllItem
     * creates each set on first use, so the same position in two tabs reports twice.
     */
    public Map<String, Set<Integer>> shownTabItems = new HashMap<>();
    /**
     * Both maps go from goods id to a 0-based index. goodsIndex serves clicks inside the range,
     * and goodsIndexAlt serves clicks outside it.
     */
    public Map<Long, Integer> goodsIndex = new HashMap<>();
    public Map<Long, Integer> goodsIndexAlt = new HashMap<>();

    public int rangeStart;
    public int rangeEnd;
    /**
     * source is passed straight to TrackEvents.clickNewItemNewAllItem. fromOutside is passed to
     * the banner click and also picks the "from" value in showBanner.
     */
    public String source;
    public boolean fromOutside;

    public void onEvent(String event, int position, Object... obj) {
        // A null or empty obj ends the call, because every path reads obj[0].
        if (obj == null || obj.length <= 0) {
            return;
        }
        // goods clicks carry a Bundle holding the goods id
        if (obj[0] instanceof Bundle) {
            Bundle bundle = (Bundle) obj[0];
            // With no goodsId key the id is -1, which reports only if a map happens to hold the
            // key -1.
            long id = bundle.getLong("goodsId", -1);
            // Inclusive bounds. Goods ids missing from goodsIndex, or outside the bounds from
            // goodsIndexAlt, are dropped. The stored index is 0-based, so index 4 reports 5.
            if (position >= rangeStart && position <= rangeEnd) {
                if (!goodsIndex.containsKey(id)) {
                    return;
                }
                // obj[1] must be a JSONObject or the cast throws. The last argument is always the
                // string "0".
                TrackEvents.clickNewItemNewAllItem(goodsIndex.get(id) + 1, id, fromOutside, (JSONObject) obj[1], source, "0");
            } else if (goodsIndexAlt.containsKey(id)) {
                TrackEvents.clickNewItemPreItem(goodsIndexAlt.get(id) + 1, id);
            }
            return;
        }

        if (EventNames.isClickEvent(event)) {
            // The click path needs an Integer code in obj[0]. The shape of obj[1] onward depends
            // on the code, and a mismatch throws ClassCastException.
            if (!(obj[0] instanceof Integer)) {
                return;
            }
            // The switch has no default, so unknown codes are ignored. Some cases add 1 to 0-based
            // positions here, while clickNav and clickCategoryTab add it themselves.
            // clickDailyNewItem and clickTemporaryBanner get their values unchanged.
            switch ((Integer) obj[0]) {
                case 18:
                    TrackEvents.clickNewItemBanner(((ResourceBannerVO) obj[2]).picUrl, ((Integer) obj[1]) + 1, fromOutside, ((ResourceBannerVO) obj[2]).extra);
                    break;
                case 110:
                    clickNav((int) obj[1], (String) obj[2], (boolean) obj[3]);
                    break;
                case 113:
                    clickCategoryTab((int) obj[1], (long) obj[2]);
                    break;
                case 100:
                    clickAllNewItemMore();
                    break;
                case 101:
                    // The argument order is swapped relative to obj: categoryId comes from obj[1]
                    // and the position from obj[2]. For example, obj[2] = 0 sends sequen 1.
                    clickAllNewItemTab((long) obj[1], (int) obj[2] + 1);
                    break;
                case 108:
                    clickSeriesMore((LatestSeriesTopModel) obj[1]);
                    break;
                case 107:
                    // Both the position and the module index are shifted to 1-based here. For
                    // example, obj[1] = 0 and obj[2] = 2 give sequen 1 and moduleSequen 3.
                    clickSeriesItem((int) obj[1] + 1, (int) obj[2] + 1, (CategoryItemVO) obj[3], (long) obj[4]);
                    break;
                case 106:
                    clickNewTryItem(((LatestDailyTryModel) obj[1]).itemVO.extra, ((LatestDailyTryModel) obj[1]).itemVO.id, ((LatestDailyTryModel) obj[1]).index + 1);
                    break;
                case 105:
                    clickRecommendItem(((CategoryItemVO) obj[2]).extra, ((CategoryItemVO) obj[2]).id, ((int) obj[1]) + 1);
                    break;
                case 115:
                    clickDailyNewItem((int) obj[1], (int) obj[2]);
                    break;
                case 116:
                    clickTemporaryBanner((int) obj[1], (int) obj[2]);
            }
        } else {
            // Two events are matched by name and carry the position and VO in obj[0] and obj[1].
            // "guess_like" is ignored. Any other non-click event is dispatched by its integer
            // code.
            if (TextUtils.equals(event, "event_show_screen")) {
                showScreen((int) obj[0], (NewItemScreeningVO) obj[1]);
            } else if (TextUtils.equals(event, "event_show_zhong_chou")) {
                showCrowdfunding((int) obj[0], (ZhongChouVO) obj[1]);
            } else if (!TextUtils.equals(event, "guess_like")) {
                if (!(obj[0] instanceof Integer)) {
                    return;
                }
                switch ((int) obj[0]) {
                    case 16:
                        showResourceBanner((int) obj[1], (ResourceBannerVO) obj[2]);
                        break;
                    case 109:
                        showNav((int) obj[1], (String) obj[2]);
                        break;
                    case 102:
                        // This is an unchecked cast of obj[2]. obj[1] is the number of items
                        // before this batch and serves as the starting offset.
                        showRecommendList((Integer) obj[1], (List<CategoryItemVO>) obj[2]);
                        break;
                    case 104:
                        showSeriesList((LatestSeriesCommonModel) obj[1]);
                        break;
                    case 103:
                        showNewTryModel((LatestDailyTryModel) obj[1]);
                        break;
                    case 111:
                        showNewAllItem((LatestNewItemModel) obj[1]);
                        break;
                    case 114:
                        showDailyNewItem((int) obj[1], (int) obj[2]);
                        break;
                    case 117:
                        showTemporaryBanner((int) obj[1], (int) obj[2]);
                        break;
                }
            }
        }
    }

    /**
     * The offset is pre-incremented before each item. For example, offset 4 with three items
     * reports sequen 5, 6 and 7, each deduplicated in shownRecommend.
     */
    public final void showRecommendList(int offset, List<CategoryItemVO> itemVoList) {
        for (CategoryItemVO item : itemVoList) {
            showRecommendItem(item.extra, item.id, ++offset);
        }
    }

    public final void showSeriesList(LatestSeriesCommonModel model) {
        // Numbering starts after row * 3. For example, row 2 starts at 6, so the items get sequen
        // 7, 8, 9, and moduleSequence 0 is reported as module 1.
        int prevCount = model.row * 3;
        for (CategoryItemVO itemVO : model.itemList) {
            showSeriesItem(++prevCount, model.moduleSequence + 1, itemVO.extra, itemVO.id, model.seriesId);
        }
    }

    public final void showResourceBanner(int i, ResourceBannerVO vo) {
        // i is 0-based, while showBanner dedups and reports the shifted value, so i = 0 becomes
        // sequen 1.
        showBanner(i + 1, vo.picUrl, vo.extra);
    }

    /**
     * Dedup is keyed on itemId, not on sequen, and both values are sent as given.
     */
    public final void showDailyNewItem(int itemId, int sequen) {
        if (shownDaily.contains(itemId)) {
            return;
        }
        shownDaily.add(itemId);
        Map<String, Object> params = new HashMap<>(2);
        params.put("itemId", itemId);
        params.put("sequen", sequen);
        EventTracker.getInstance().trackWithParams("show_newitem_dailynewitem", "newitem", params);
    }

    /**
     * Sent asynchronously, with no dedup.
     */
    public final void clickDailyNewItem(int itemId, int sequen) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("sequen", itemId);
        params.put("itemId", sequen);
        EventTracker.getInstance().trackAsyncWithParams("click_newitem_dailynewitem", "newitem", params);
    }

    public final void showNewAllItem(LatestNewItemModel model) {
        // A null model is ignored.
        if (model != null) {
            int sequen = model.pos + 1;
            // Dedup is per tab. For example, tab "A" at pos 0 records sequen 1 in A's set, and a
            // later pos 0 in tab "A" returns early.
            Set<Integer> shownCateItems = shownTabItems.get(model.tabName);
            if (shownCateItems != null) {
                if (shownCateItems.contains(sequen)) {
                    return;
                }
                shownCateItems.add(sequen);
            } else {
                shownCateItems = new HashSet<>();
                shownCateItems.add(sequen);
                shownTabItems.put(model.tabName, shownCateItems);
            }
            Map<String, Object> params = new HashMap<>();
            params.put("sequen", sequen);
            params.put("name", model.tabName);
            CategoryItemVO itemvo = model.categoryItemVO;
            // The item fields are added only when categoryItemVO is present. "type" carries the
            // boolean from isRaise().
            if (null != itemvo) {
                params.put("itemId", itemvo.id);
                params.put("extra", model.categoryItemVO.extra);
                params.put("type", model.categoryItemVO.isRaise());
            }
            EventTracker.getInstance().trackWithParams("show_newitem_newall_item", "newitem", params);

        }
    }

    /**
     * Adds 1 to sequen itself and sends synchronously. It uses the same event name as
     * clickAllNewItemTab, whose caller adds the 1 instead.
     */
    public final void clickCategoryTab(int sequen, long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("sequen", sequen + 1);
        params.put("categoryId", id);
        EventTracker.getInstance().trackWithParams("click_newitem_allnewitemtab", "newitem", params);
    }

    /**
     * Sends an empty parameter map through the async params call.
     */
    public static void clickDailyNewItemMore() {
        Map<String, Object> params = new HashMap<>(1);
        EventTracker.getInstance().trackAsyncWithParams("click_newitem_dailynewitem_more", "newitem", params);
    }

    public final void clickAllNewItemMore() {
        EventTracker.getInstance().trackSimple("click_newitem_allnewitemmore", "newitem");
    }

    public final void clickAllNewItemTab(long categoryId, int sequen) {
        Map<String, Object> params = new HashMap<>();
        params.put("sequen", sequen);
        params.put("categoryId", categoryId);
        EventTracker.getInstance().trackWithParams("click_newitem_allnewitemtab", "newitem", params);
    }

    /**
     * seriesTopModel.data must be non-null. The 0-based moduleSequence is reported 1-based.
     */
    public final void clickSeriesMore(LatestSeriesTopModel seriesTopModel) {
        Map<String, Object> params = new HashMap<>();
        params.put("moduleSequen", seriesTopModel.moduleSequence + 1);
        params.put("id", seriesTopModel.data.id);
        EventTracker.getInstance().trackAsyncWithParams("click_newitem_seriesmore", "newitem", params);
    }

    /**
     * sequen arrives 1-based from onEvent code 106, which adds 1 to the model index.
     */
    public final void clickNewTryItem(JSONObject extra, long id, int sequen) {
        Map<String, Object> params = new HashMap<>();
        params.put("extra", extra);
        params.put("sequen", sequen);
        params.put("itemId", id);
        EventTracker.getInstance().trackAsyncWithParams("click_newitem_newtryitem", "newitem", params);
    }

    public final void clickRecommendItem(JSONObject extra, long id, int sequen) {
        Map<String, Object> params = new HashMap<>();
        params.put("extra", extra);
        params.put("sequen", sequen);
        params.put("itemId", id);
        EventTracker.getInstance().trackAsyncWithParams("click_newitem_recommendnewitem", "newitem", params);
    }

    /**
     * Same logic as ExhibitTracker.showCrowdfunding, but it uses this instance's own set, so the
     * two trackers dedupe independently.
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
     * id is already 1-based here and is both the dedup key and the reported sequen.
     */
    public final void showBanner(int id, String url, JSONObject extra) {
        if (shownBanner.contains(id)) {
            return;
        }
        shownBanner.add(id);
        Map<String, Object> params = new HashMap<>();
        params.put("extra", extra);
        params.put("sequen", id);
        params.put("url", url);
        // "from" is 2 when fromOutside is true and 1 otherwise.
        params.put("from", fromOutside ? 2 : 1);
        EventTracker.getInstance().trackWithParams("show_newitem_banner", "newitem", params);
    }

    /**
     * Dedups on the raw id and sends it unchanged as sequen. It sends one item per event and uses
     * scenePicUrl as the url.
     */
    public void showScreen(int id, NewItemScreeningVO item) {
        if (shownScreen.contains(id)) {
            return;
        }
        shownScreen.add(id);
        Map<String, Object> params = new HashMap<>();
        params.put("sequen", id);
        params.put("url", item.scenePicUrl);
        EventTracker.getInstance().trackWithParams("show_newitem_latestexhibit", "newitem", params);
    }

    /**
     * Dedups on the 0-based id, while the reported sequen is id + 1.
     */
    public final void showNav(int id, String label) {
        if (shownNav.contains(id)) {
            return;
        }
        shownNav.add(id);
        Map<String, Object> params = new HashMap<>();
        params.put("sequen", id + 1);
        params.put("label", label);
        EventTracker.getInstance().trackWithParams("show_newitem_nav", "newitem", params);
    }

    /**
     * isAsync comes from obj[3] in onEvent and chooses between the async and sync send of the same
     * event.
     */
    public final void clickNav(int id, String label, boolean isAsync) {
        Map<String, Object> params = new HashMap<>();
        params.put("sequen", id + 1);
        params.put("label", label);
        if (isAsync) {
            EventTracker.getInstance().trackAsyncWithParams("click_newitem_nav", "newitem", params);
        } else {
            EventTracker.getInstance().trackWithParams("click_newitem_nav", "newitem", params);
        }
    }

    /**
     * The key is the 1-based sequen, so the same item shown at another index reports again.
     */
    public final void showNewTryItem(JSONObject extra, long id, int sequen) {
        if (shownTry.contains(sequen)) {
            return;
        }
        shownTry.add(sequen);
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", id);
        params.put("extra", extra);
        params.put("sequen", sequen);
        EventTracker.getInstance().trackWithParams("show_newitem_newtryitem", "newitem", params);
    }

    public final void showRecommendItem(JSONObject extra, long id, int sequen) {
        if (shownRecommend.contains(sequen)) {
            return;
        }
        shownRecommend.add(sequen);
        Map<String, Object> params = new HashMap<>();
        params.put("extra", extra);
        params.put("sequen", sequen);
        params.put("itemId", id);
        EventTracker.getInstance().trackWithParams("show_newitem_recommendnewitem", "newitem", params);
    }

    public final void showSeriesItem(int id, int moduleId, JSONObject extra, long itemId, long seriesId) {
        // module and position combined into one dedup key
        int key = moduleId * 100 + id;
        // For example, module 2 and position 7 give key 207. Keys stay distinct only while id is
        // below 100.
        if (shownSeries.contains(key)) {
            return;
        }
        shownSeries.add(key);
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("extra", extra);
        params.put("moduleSequen", moduleId);
        params.put("sequen", id);
        params.put("id", seriesId);
        EventTracker.getInstance().trackWithParams("show_newitem_seriesitem", "newitem", params);
    }

    /**
     * Receives 1-based id and moduleId from onEvent code 107. It has no dedup.
     */
    public final void clickSeriesItem(int id, int moduleId, CategoryItemVO item, long seriesId) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", item.id);
        params.put("extra", item.extra);
        params.put("moduleSequen", moduleId);
        params.put("sequen", id);
        params.put("id", seriesId);
        EventTracker.getInstance().trackAsyncWithParams("click_newitem_seriesitem", "newitem", params);
    }

    public final void showNewTryModel(LatestDailyTryModel model) {
        // The 0-based index becomes the 1-based sequen used for dedup.
        showNewTryItem(model.itemVO.extra, model.itemVO.id, model.index + 1);
    }
    public final void showTemporaryBanner(int id, int sequen) {
        // Neither number is shifted here. For example, module 3 and id 2 give key 302, and id is
        // sent as sequen with sequen as moduleSequen.
        int key = sequen * 100 + id;
        if (shownTempBanner.contains(key)) {
            return;
        }
        shownTempBanner.add(key);
        Map<String, Object> params = new HashMap<>(2);
        params.put("sequen", id);
        params.put("moduleSequen", sequen);
        EventTracker.getInstance().trackWithParams("show_newitem_temporarybanner", "newitem", params);
    }

    /**
     * Sends the two values exactly as received, asynchronously and with no dedup.
     */
    public final void clickTemporaryBanner(int id, int sequen) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("sequen", id);
        params.put("moduleSequen", sequen);
        EventTracker.getInstance().trackAsyncWithParams("click_newitem_temporarybanner", "newitem", params);
    }
}
