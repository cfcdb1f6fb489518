/*
 * Turns UI events from the new-item page into tracking events, sent through Tracker or, for goods
 * clicks, through StatEvents. dispatchTrackEvent is the entry point: it picks a branch by the kind
 * of objs[0] and the title, then by an integer type code, and unpacks the remaining slots of objs
 * with casts into the specific track methods. Exposure methods keep per-section sets of keys
 * already reported and return early on a repeat, so each key is sent once while it stays in its
 * set. Click methods hold no state. The goods-click branch reads startPosition, endPosition,
 * isFromRecommend, sourcePage and both goods maps, which callers must fill beforehand.
 */
package app.home.floater;

import android.os.Bundle;
import android.text.TextUtils;

import events.EventNames;
import app.statistics.StatEvents;
import yxs.core.Tracker;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.newitem.NewItemScreeningVO;
import com.netease.talnolor.httptask.home.newitem.ResourceBannerVO;
import com.netease.talnolor.httptask.home.newitem.ZhongChouVO;
import com.netease.yanxuan.module.home.newItem.model.LatestDailyTryModel;
import com.netease.yanxuan.module.home.newItem.model.LatestNewItemModel;
import com.netease.yanxuan.module.home.newItem.model.LatestSeriesCommonModel;
import com.netease.yanxuan.module.home.newItem.model.LatestSeriesTopModel;
import com.netease.talnolor.statistics.StatisticsUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 最新上市埋点逻辑
 */
public class NewItemTracker {

    /**
     * Dedup sets for exposures, one per section; depending on the method, keys are sequences, item
     * ids or composite module-and-sequence keys.
     */
    public Set<Integer> shownRecommendSequences = new HashSet<>();
    public Set<Integer> shownNewTrySequences = new HashSet<>();
    public Set<Integer> shownSeriesItemKeys = new HashSet<>();
    public Set<Integer> shownCrowdfundingSequences = new HashSet<>();
    public Set<Integer> shownBannerSequences = new HashSet<>();
    public Set<Integer> shownScreeningSequences = new HashSet<>();
    public Set<Integer> shownNavSequences = new HashSet<>();
    public Set<Integer> shownDailyItemIds = new HashSet<>();
    public Set<Integer> shownTemporaryBannerKeys = new HashSet<>();
    /**
     * Maps each tab name to the sequences already reported by trackAllNewItemExposure; a tab's set
     * is created on its first exposure.
     */
    public Map<String, Set<Integer>> shownTabSequences = new HashMap<>();

    /**
     * Passed along with goods and banner clicks, and becomes the from value of banner exposures.
     */
    public boolean isFromRecommend;
    public String sourcePage;
    /**
     * Together with endPosition, bounds the inclusive range of positions whose goods clicks are
     * looked up in goodsPositionMap rather than goodsIndexMap.
     */
    public int startPosition;
    public int endPosition;
    /**
     * Both maps go from goods id to a zero-based index that is reported plus one.
     */
    public Map<Long, Integer> goodsPositionMap = new HashMap<>();
    public Map<Long, Integer> goodsIndexMap = new HashMap<>();

    public static void trackDailyMoreClick() {
        Tracker.getInstance().trackToPageEventWithExtras("click_newitem_dailynewitem_more", "newitem", new HashMap<String, Object>(1));
    }

    /**
     * Every branch needs at least one element in objs; null or empty objs sends nothing. Each type
     * code expects specific types at fixed slots, and a mismatch throws ClassCastException or
     * ArrayIndexOutOfBoundsException out of this method, since nothing here catches it.
     */
    public void dispatchTrackEvent(String title, int position, Object... objs) {
        if (objs != null && objs.length > 0) {
            // Goods click: the goodsId extra falls back to -1 when absent. Positions from
            // startPosition to endPosition, both inclusive, report through goodsPositionMap. All
            // other positions report through goodsIndexMap, when recorded there.
            if (objs[0] instanceof Bundle) {
                long itemid = ((Bundle) objs[0]).getLong("goodsId", -1);
                if (position >= startPosition && position <= endPosition) {
                    // An id missing from the map sends nothing; this includes the -1 fallback for
                    // an absent goodsId unless -1 was itself stored.
                    if (!goodsPositionMap.containsKey(itemid)) {
                        return;
                    }
                    // Example: with goodsPositionMap mapping 42 to 2, a click inside the range
                    // reports sequence 3 for item 42, and objs[1] must be the JSONObject extra.
                    StatEvents.reportNewItemNewAllItemClick(goodsPositionMap.get(itemid) + 1, itemid, isFromRecommend, (JSONObject) objs[1], sourcePage, "0");
                } else if (goodsIndexMap.containsKey(itemid)) {
                    StatEvents.reportNewItemPreItemClick(goodsIndexMap.get(itemid) + 1, itemid);
                }
            } else if (EventNames.isClickEvent(title)) {
                //最新上新首页点击的埋点
                if (objs[0] instanceof Integer) {
                    // Click type codes; unlisted codes are ignored. Slots that carry positions are
                    // mostly zero-based and get one added here, while code 115 passes its slots
                    // through unchanged.
                    int type = (int) objs[0];
                    switch (type) {
                        case 18:
                            // objs[1] is the zero-based banner position and objs[2] the
                            // ResourceBannerVO supplying picUrl and extra.
                            StatEvents.reportNewItemBannerClick(((ResourceBannerVO) objs[2]).picUrl, (int) objs[1] + 1, isFromRecommend, ((ResourceBannerVO) objs[2]).extra);
                            break;
                        case 101:
                            // objs[1] is a boxed Long category id, and unboxing it means a null
                            // there throws.
                            trackAllNewItemTabClick((Long) objs[1], (int) objs[2] + 1);
                            break;
                        case 105:
                            CategoryItemVO itemVO2 = (CategoryItemVO) objs[2];
                            trackRecommendItemClick(itemVO2.extra, itemVO2.id, (int) objs[1] + 1);
                            break;
                        case 106:
                            LatestDailyTryModel model3 = (LatestDailyTryModel) objs[1];
                            CategoryItemVO itemVO3 = model3.itemVO;
                            // The try model carries its own zero-based index, which is used
                            // instead of any slot position.
                            trackNewTryItemClick(itemVO3.extra, itemVO3.id, model3.index + 1);
                            break;
                        case 107:
                            // objs[1] is the item's position within the series and objs[2] the
                            // module position, both zero-based; objs[4] is the series id.
                            trackSeriesItemClick((int) objs[1] + 1, (int) objs[2] + 1, (CategoryItemVO) objs[3], (Long) objs[4]);
                            break;
                        case 108:
                            trackSeriesMoreClick((LatestSeriesTopModel) objs[1]);
                            break;
                        case 113:
                            // objs[1] is the previous tab index, which trackCategoryTabClick
                            // reports plus one, and objs[2] is the new tab id.
                            trackCategoryTabClick((Integer) objs[1], (Long) objs[2]);
                            break;
                        case 115:
                            trackDailyItemClick((int) objs[1], (int) objs[2]);
                            break;
                        case 100:
                            trackAllNewItemMoreClick();
                            break;
                        case 110:
                            // objs[3] decides whether the nav click goes out as a page event or as
                            // a plain event.
                            trackNavClick((int) objs[1], (String) objs[2], (boolean) objs[3]);
                            break;
                        case 116:
                            trackTemporaryBannerClick((int) objs[1], (int) objs[2]);
                            break;
                    }
                }
            }  else {
                // Non-click events whose first element is not a Bundle: two exposure titles are
                // matched by name first, and for them objs[0] is the position itself rather than a
                // type code.
                if (TextUtils.equals(title, "event_show_screen")) {
                    trackScreeningExposure((int) objs[0], (NewItemScreeningVO) objs[1]);
                } else if (TextUtils.equals(title, "event_show_zhong_chou")) {
                    trackCrowdfundingExposure((int) objs[0], (ZhongChouVO) objs[1]);
                } else if (!TextUtils.equals(title, "guess_like") && objs[0] instanceof Integer) {
                    int type = (int) objs[0];
                    // Exposure type codes; unlisted codes send nothing. The dedup inside each
                    // target method means repeated dispatches for the same view send one event.
                    switch (type) {
                        case 16:
                            trackBannerItemExposure((int) objs[1], (ResourceBannerVO) objs[2]);
                            break;
                        case 103:
                            trackNewTryExposure((LatestDailyTryModel) objs[1]);
                            break;
                        case 114:
                            trackDailyItemExposure((int) objs[1], (int) objs[2]);
                            break;
                        case 104:
                            trackSeriesExposureList((LatestSeriesCommonModel) objs[1]);
                            break;
                        case 111:
                            trackAllNewItemExposure((LatestNewItemModel) objs[1]);
                            break;
                        case 109:
                            trackNavExposure((int) objs[1], (String) objs[2]);
                            break;
                        case 102:
                            // The cast to a generic list is unchecked, so an element of another
                            // type fails only when the loop reads it.
                            trackRecommendExposureList((int) objs[1], (List<CategoryItemVO>) objs[2]);
                            break;
                        case 117:
                            trackTemporaryBannerExposure((int) objs[1], (int) objs[2]);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Keyed by item id, not sequence, so the same item appearing again at another sequence is
     * still not resent.
     */
    public final void trackDailyItemExposure(int itemId, int sequence) {
        if (shownDailyItemIds.contains(itemId)) { //每个ID只曝光一次
            return;
        }
        shownDailyItemIds.add(itemId);
        Map<String, Object> extras = new HashMap<>(2);
        extras.put("itemId", itemId);
        extras.put("sequen", sequence);
        Tracker.getInstance().trackEventWithExtras("show_newitem_dailynewitem", "newitem", extras);
    }

    public final void trackCategoryTabClick(int oldIndex, long newTabId) {
        Map<String, Object> extras = new HashMap<>();
        // oldIndex is zero-based; trackAllNewItemTabClick sends the same event name but takes an
        // already one-based position.
        extras.put("sequen", oldIndex + 1);
        extras.put("categoryId", newTabId);
        Tracker.getInstance().trackEventWithExtras("click_newitem_allnewitemtab", "newitem", extras);
    }

    public final void trackSeriesMoreClick(LatestSeriesTopModel seriesTopModel) {
        Map<String, Object> extras = new HashMap<>();
        // moduleSequence is zero-based in the model and is sent plus one.
        extras.put("moduleSequen", seriesTopModel.moduleSequence + 1);
        extras.put("id", seriesTopModel.data.id);
        Tracker.getInstance().trackToPageEventWithExtras("click_newitem_seriesmore", "newitem", extras);
    }

    /**
     * Both sequence arguments arrive already one-based from dispatchTrackEvent.
     */
    public final void trackSeriesItemClick(int sequence, int moduleSequence, CategoryItemVO item, long seriesId) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("itemId", item.id);
        extras.put("extra", item.extra);
        extras.put("moduleSequen", moduleSequence);
        extras.put("sequen", sequence);
        extras.put("id", seriesId);
        Tracker.getInstance().trackToPageEventWithExtras("click_newitem_seriesitem", "newitem", extras);
    }

    public final void trackNavClick(int position, String label, boolean isZhongchou) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("sequen", position + 1);
        extras.put("label", label);
        // Crowdfunding navs use the page-event call; other navs use the plain call with the same
        // name and extras.
        if (isZhongchou) {
            Tracker.getInstance().trackToPageEventWithExtras("click_newitem_nav", "newitem", extras);
        } else {
            Tracker.getInstance().trackEventWithExtras("click_newitem_nav", "newitem", extras);
        }
    }

    public final void trackTemporaryBannerClick(int sequence, int modeleSequence) {
        Map<String, Object> extras = new HashMap<>(2);
        extras.put("sequen", sequence);
        extras.put("moduleSequen", modeleSequence);
        Tracker.getInstance().trackToPageEventWithExtras("click_newitem_temporarybanner", "newitem", extras);
    }

    /**
     * The position serves as both dedup key and sequen without adding one, and scenePicUrl
     * supplies the url.
     */
    public void trackScreeningExposure(int position, NewItemScreeningVO vo) {
        if (shownScreeningSequences.contains(position)) {
            return;
        }

        shownScreeningSequences.add(position);
        Map<String, Object> extras = new HashMap<>();
        extras.put("sequen", position);
        extras.put("url", vo.scenePicUrl);
        Tracker.getInstance().trackEventWithExtras("show_newitem_latestexhibit", "newitem", extras);
    }

    /**
     * Keyed by the zero-based position and reported plus one: position 0 goes out as sequen 1, and
     * later calls for 0 send nothing whatever vo they carry.
     */
    public void trackCrowdfundingExposure(int position, ZhongChouVO vo) {
        if (shownCrowdfundingSequences.contains(position)) {
            return;
        }

        shownCrowdfundingSequences.add(position);
        Map<String, Object> extras = new HashMap<>();
        extras.put("projectId", vo.projectId);
        extras.put("sequen", position + 1);
        Tracker.getInstance().trackEventWithExtras("show_newitem_crowdfunding_item", "newitem", extras);
    }

    public final void trackNewTryExposure(LatestDailyTryModel model) {
        CategoryItemVO itemVO = model.itemVO;
        // The model's zero-based index plus one becomes both the sent sequence and the dedup key
        // in trackNewTryItemExposure.
        trackNewTryItemExposure(itemVO.extra, itemVO.id, model.index + 1);
    }

    public final void trackRecommendExposureList(int id, List<CategoryItemVO> itemVOList) {
        // The pre-increment makes the first item id + 1: with id 4 and two items, the sequences
        // are 5 and 6.
        int exposurePosition = id; // 曝光序号从第一开始
        for (CategoryItemVO item : itemVOList) {
            trackRecommendItemExposure(item.extra, item.id, ++exposurePosition);
        }
    }

    public final void trackSeriesExposureList(LatestSeriesCommonModel model) {
        // Three items per row: row 2 starts after 6, so its items get 7, 8 and 9; the item count
        // per row is not checked here.
        int exposurePosition =  model.row * 3;
        int vSequence = model.moduleSequence + 1;
        for (CategoryItemVO item : model.itemList) {
            exposurePosition++;
            trackSeriesItemExposure(exposurePosition, vSequence, item.extra, item.id, model.seriesId);
        }
    }

    public final void trackRecommendItemExposure(JSONObject extra, long id, int exposurePosition) {
        // Keyed by sequence alone, so if two different items are reported at sequence 5, only the
        // first is sent.
        if (shownRecommendSequences.contains(exposurePosition)) {
            return;
        }

        shownRecommendSequences.add(exposurePosition);
        Map<String, Object> extras = new HashMap<>();
        extras.put("extra", extra);
        extras.put("sequen", exposurePosition);
        extras.put("itemId", id);
        Tracker.getInstance().trackEventWithExtras("show_newitem_recommendnewitem", "newitem", extras);
    }

    public final void trackNavExposure(int position, String label) {
        if (shownNavSequences.contains(position)) {
            return;
        }

        shownNavSequences.add(position);
        Map<String, Object> extras = new HashMap<>();
        extras.put("sequen", position + 1);
        extras.put("label", label);
        Tracker.getInstance().trackEventWithExtras("show_newitem_nav", "newitem", extras);
    }

    public final void trackAllNewItemExposure(LatestNewItemModel model) {
        // A null model sends nothing.
        if (model != null) {
            int sequence = model.pos + 1;
            // Sequences are kept per tab, so sequence 1 in one tab and sequence 1 in another are
            // each sent once.
            Set<Integer> shownSequences = shownTabSequences.get(model.tabName);
            if (shownSequences != null) {
                if (shownSequences.contains(sequence)) { // 每个序号只曝光一次
                    return;
                } else {
                    shownSequences.add(sequence);
                }
            } else {
                shownSequences = new HashSet<>();
                shownSequences.add(sequence);
                shownTabSequences.put(model.tabName, shownSequences);
            }
            Map<String, Object> extras = new HashMap<>();
            extras.put("sequen", sequence);
            extras.put("name", model.tabName);
            // Without a categoryItemVO only sequen and name are sent; the type flag comes from
            // StatisticsUtil.
            if (model.categoryItemVO != null) {
                extras.put("itemId", model.categoryItemVO.id);
                extras.put("extra", model.categoryItemVO.extra);
                extras.put("type", StatisticsUtil.getSchemeFlag(model.categoryItemVO));
            }
            Tracker.getInstance().trackEventWithExtras("show_newitem_newall_item", "newitem", extras);
        }
    }

    public final void trackAllNewItemMoreClick() {
        // Sent without extras, unlike the tab click below.
        Tracker.getInstance().trackEvent("click_newitem_allnewitemmore", "newitem");
    }

    public final void trackAllNewItemTabClick(long categoryId, int position) {
        Map<String, Object> trackData = new HashMap<>();
        trackData.put("sequen", position);
        trackData.put("categoryId", categoryId);
        Tracker.getInstance().trackEventWithExtras("click_newitem_allnewitemtab", "newitem", trackData);
    }

    public final void trackNewTryItemExposure(JSONObject json, long id, int position) {
        if (shownNewTrySequences.contains(position)) {
            return;
        }

        shownNewTrySequences.add(position);
        Map<String, Object> trackData = new HashMap<>();
        trackData.put("itemId", id);
        trackData.put("extra", json);
        trackData.put("sequen", position);
        Tracker.getInstance().trackEventWithExtras("show_newitem_newtryitem", "newitem", trackData);
    }

    public final void trackNewTryItemClick(JSONObject json, long id, int position) {
        Map<String, Object> trackData = new HashMap<>();
        trackData.put("extra", json);
        trackData.put("sequen", position);
        trackData.put("itemId", id);
        Tracker.getInstance().trackToPageEventWithExtras("click_newitem_newtryitem", "newitem", trackData);
    }

    public final void trackRecommendItemClick(JSONObject json, long id, int position) {
        Map<String, Object> trackData = new HashMap<>();
        trackData.put("extra", json);
        trackData.put("sequen", position);
        trackData.put("itemId", id);
        Tracker.getInstance().trackToPageEventWithExtras("click_newitem_recommendnewitem", "newitem", trackData);
    }

    public final void trackBannerExposure(int position, String url, JSONObject extra) {
        if (shownBannerSequences.contains(position)) {
            return;
        }

        shownBannerSequences.add(position);
        Map<String, Object> trackData = new HashMap<>();
        trackData.put("extra", extra);
        trackData.put("sequen", position);
        trackData.put("url", url);
        // isFromRecommend is read at send time and gives from 2 when true, 1 when false.
        trackData.put("from", isFromRecommend ? 2 : 1);
        Tracker.getInstance().trackEventWithExtras("show_newitem_banner", "newitem", trackData);
    }

    public final void trackBannerItemExposure(int postion, ResourceBannerVO bannerVO) {
        // Converts the zero-based banner position into the one-based sequence that also keys the
        // dedup set.
        trackBannerExposure(postion + 1, bannerVO.picUrl, bannerVO.extra);
    }

    public final void trackTemporaryBannerExposure(int sequence, int moduleSequence) {
        // Composite key of module and sequence: module 2 with sequence 5 gives 205. Distinct pairs
        // stay distinct while sequence is between 0 and 99.
        int trackKey = moduleSequence * 100 + sequence;
        if (shownTemporaryBannerKeys.contains(trackKey)) {
            return;
        }
        shownTemporaryBannerKeys.add(trackKey);
        Map<String, Object> extras = new HashMap<>(2);
        extras.put("sequen", sequence);
        extras.put("moduleSequen", moduleSequence);
        Tracker.getInstance().trackEventWithExtras("show_newitem_temporarybanner", "newitem", extras);
    }

    public final void trackSeriesItemExposure(int exposurePosition, int vSequence, JSONObject extra, long id, long seriesId) {
        // Same scheme with the one-based module: vSequence 1 and position 7 give 107.
        int trackKey = vSequence * 100 + exposurePosition;
        if (shownSeriesItemKeys.contains(trackKey)) {
            return;
        }

        shownSeriesItemKeys.add(trackKey);
        Map<String, Object> extras = new HashMap<>();
        extras.put("itemId", id);
        extras.put("extra", extra);
        extras.put("moduleSequen", vSequence);
        extras.put("sequen", exposurePosition);
        extras.put("id", seriesId);
        Tracker.getInstance().trackEventWithExtras("show_newitem_seriesitem", "newitem", extras);
    }

    /**
     * Values arrive unchanged from dispatch code 115, sequence first and itemId second, while
     * trackDailyItemExposure takes itemId first.
     */
    public final void trackDailyItemClick(int sequence, int itemId) {
        Map<String, Object> trackData = new HashMap<>(2);
        trackData.put("sequen", sequence);
        trackData.put("itemId", itemId);
        Tracker.getInstance().trackToPageEventWithExtras("click_newitem_dailynewitem", "newitem", trackData);
    }
}
