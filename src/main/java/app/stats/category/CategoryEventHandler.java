/*
 * Sends click and exposure analytics for the first-level category page to EventTracker. Calls come
 * either directly or through onEventNotify, which turns an event key or an integer code plus
 * positional arguments into those calls. Every event is tagged "catelev1", and most carry the
 * categoryId given at construction; clickItem and showItem also add the second-level name, id and
 * position set by setCategory. Repeat exposures are filtered through sets of positions or derived
 * keys, and the constructor flag decides which sets exist. Some events go through
 * trackAsyncWithParams and others through trackWithParams.
 */
package app.stats.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import events.EventNotifier;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.category.CategoryBannerVO;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.talnolor.module.home.newrecommend.model.HomeCommonTitleModel;
import com.netease.talnolor.module.home.newrecommend.model.HomeHotGoodsModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import analytics.EventTracker;
import app.track.TrackEvents;

/**
 *  分类事件
 */
public class CategoryEventHandler implements EventNotifier {
    /**
     * Created only when the constructor flag is true. Together with newItemExposed and
     * popularExposed it remembers exposures already sent, so each one is reported once until
     * clearExposure runs.
     */
    public Set<Integer> bannerExposed;
    public Set<Integer> newItemExposed;
    public Set<Integer> popularExposed;
    /**
     * Created only when the flag is false. It holds item positions already reported by showItem
     * until resetExposureItems runs.
     */
    public Set<Integer> itemExposed;

    public long categoryId;       // 分类Id
    public String name;           // 二级分类名字
    public long entryId;          // 二级分类Id
    /**
     * Zero-based; events report it plus one.
     */
    public int secondCategorySequence;   // 二级分类位置


    /**
     * The flag creates exactly one group of sets, so each method needs the matching mode.
     * showBannerOnce, showNewItem, showPopularGoods and clearExposure need true; showItem and
     * resetExposureItems need false.
     */
    public CategoryEventHandler(long categoryId, boolean hasExpensiveExposure) {
        this.categoryId = categoryId;
        if (hasExpensiveExposure) {
            bannerExposed = new HashSet<>();
            newItemExposed = new HashSet<>();
            popularExposed = new HashSet<>();
        } else {
            itemExposed = new HashSet<>();
        }
    }

    //点击Banner
    public final void clickBanner(int position, CategoryBannerVO bannerVO) {
        HashMap<String, Object> params = new HashMap<>();
        // The position arrives zero-based and is sent one-based, so position 0 is reported as
        // sequen 1.
        params.put("sequen", position + 1);
        params.put("categoryId", categoryId);
        params.put("extra", bannerVO.extra);
        params.put("url", bannerVO.schemeUrl);
        EventTracker.getInstance().trackAsyncWithParams("click_catelev1_banner", "catelev1", params);
    }

    // 点击分流
    public void clickFlow(int position, long categoryId, JSONObject extra) {
        // Non-positive positions are skipped, so callers pass a one-based position, which is sent
        // unchanged. The categoryId argument, not the field, goes into the event.
        if (position <= 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("sequen", position);
        params.put("extra", extra);
        EventTracker.getInstance().trackAsyncWithParams("click_catelev1_flow", "catelev1", params);
    }

    /**
     * The item position is sent as given, while secondCategorySequen is shifted to one-based. name
     * and id come from setCategory, so before it runs they are null and 0. A null extra becomes an
     * empty JSON object.
     */
    public final void clickItem(int itemPosition, long goodsId, String itemType, JSONObject extra) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", itemPosition);
        params.put("categoryId", categoryId);
        params.put("itemId", goodsId);
        params.put("secondCategorySequen", secondCategorySequence + 1);
        params.put("name", name);
        params.put("id", entryId);
        params.put("type", itemType);
        params.put("extra", extra == null ? new JSONObject() : extra);
        EventTracker.getInstance().trackAsyncWithParams("click_catelev1_item", "catelev1", params);
    }

    /**
     * Unlike showNewItem, both indices are sent unchanged.
     */
    public final void clickNewItem(int moduleIndex, int positionIndex, CategoryItemVO itemVO) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", positionIndex);
        params.put("itemId", itemVO.id);
        params.put("moduleSequen", moduleIndex);
        params.put("extra", itemVO.extra);
        params.put("categoryId", categoryId);
        EventTracker.getInstance().trackWithParams("click_catelev1_newitem", "catelev1", params);
    }

    public final void clickNewItemMore(HomeCommonTitleModel homeTitleModel) {
        final HashMap<String, Object> params = new HashMap<>();
        // The model's module sequence is reported plus one. clickNewItemMoreModule sends the same
        // event with its index unchanged.
        params.put("moduleSequen", homeTitleModel.getModuleSequence() + 1);
        params.put("categoryId", categoryId);
        EventTracker.getInstance().trackAsyncWithParams("click_catelev1_newitem_more", "catelev1", params);
    }

    public final void clickNewItemMoreModule(int moduleIndex) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("moduleSequen", moduleIndex);
        params.put("categoryId", categoryId);
        EventTracker.getInstance().trackAsyncWithParams("click_catelev1_newitem_more", "catelev1", params);
    }

    public final void clickPopularItem(int position, CategoryItemVO itemVO, int topicIndex) {
        HashMap<String, Object> params = new HashMap<>();
        // A zero-based position is shifted to one-based. clickPopular sends the same event with
        // its index unchanged.
        params.put("sequen", position + 1);
        params.put("itemId", itemVO.id);
        params.put("moduleSequen", topicIndex);
        params.put("extra", itemVO.extra);
        params.put("categoryId", categoryId);
        EventTracker.getInstance().trackWithParams("click_catelev1_popular", "catelev1", params);
    }

    public final void clickPopularMore(HomeCommonTitleModel title) {
        HashMap params = new HashMap();
        // Uses the same plus-one shift as clickNewItemMore. clickPopularMoreModule sends its index
        // as given.
        params.put("moduleSequen", title.getModuleSequence() + 1);
        params.put("categoryId", categoryId);
        EventTracker.getInstance().trackAsyncWithParams("click_catelev1_popular_more", "catelev1", params);
    }

    public final void clickPopularMoreModule(int moduleIndex) {
        HashMap params = new HashMap();
        params.put("moduleSequen", moduleIndex);
        params.put("categoryId", categoryId);
        EventTracker.getInstance().trackAsyncWithParams("click_catelev1_popular_more", "catelev1", params);
    }

    public final void clickPopular(int index, CategoryItemVO itemVO, int moduleIndex) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", index);
        params.put("itemId", itemVO.id);
        params.put("moduleSequen",moduleIndex);
        params.put("extra", itemVO.extra);
        params.put("categoryId", categoryId);
        EventTracker.getInstance().trackWithParams("click_catelev1_popular", "catelev1", params);
    }


    // 点击销量
    public void clickSales(int position, int itemId, long categoryId) {
        // Skips non-positive positions. The categoryId parameter shadows the field, so the value
        // passed in is the one reported.
        if (position <= 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("sequen", position);
        params.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_catelev1_sales", "catelev1", params);
    }

    // 点击销量查看更多
    public void clickSalesMore() {
        // Carries no parameters, only the event name and the page tag.
        HashMap<String, Object> params = new HashMap<>();
        EventTracker.getInstance().trackAsyncWithParams("click_catelev1_sales_more", "catelev1", params);
    }

    // 清除分类中的一些曝光统计数据
    public void clearExposure() {
        // Clears only the three sets built when the flag is true, so it needs a handler made in
        // that mode. itemExposed is reset by resetExposureItems instead.
        bannerExposed.clear();
        newItemExposed.clear();
        popularExposed.clear();
    }

    /**
     * Must run before clickItem or showItem for those events to carry the second-level name, id
     * and position.
     */
    public void setCategory(String name, long entryId, int secondCategorySequence) {
        this.name = name;
        this.entryId = entryId;
        this.secondCategorySequence = secondCategorySequence;
    }

    /**
     * Checks run in this order: the entrance click key, the entrance show key, guess_like (taken
     * without tracking anything), an Integer code in objs[0], a Bundle in objs[0], and last the
     * keyword key with a KeywordVO. The method always returns false.
     */
    @Override
    public boolean onEventNotify(String key, View v, int action, Object... objs) {

        if (TextUtils.equals(key, "event_click_category_entrance")) {
            // Both entrance keys read objs[0], objs[1] and objs[2] as entry id, name and position,
            // and pass a null extra.
            TrackEvents.clickCateLev1Entrance(categoryId,  (long) objs[0],(String) objs[1],(Integer) objs[2], null);

        } else if (TextUtils.equals(key, "event_show_category_entrance")) {
            showEntrance(categoryId, (long) objs[0],(String) objs[1],(Integer) objs[2], null);

        } else if (TextUtils.equals(key, "guess_like")) {

        } else if (objs != null && objs.length > 0 && objs[0] instanceof Integer) {
            // Codes 10 and 12 to 21 take their position from action (code 18 takes a module index
            // from it). The other codes read positions from objs. Codes with no case do nothing.
            // For example, code 2 with objs {2, 0, banner} reports a banner click with sequen 1.
            switch ((int) objs[0]) {
                case 1:
                    showBannerOnce((int)objs[1], (CategoryBannerVO) objs[2]);
                    break;
                case 2:
                    clickBanner((int)objs[1], (CategoryBannerVO) objs[2]);
                    break;
                case 3:
                    clickNewItemMore((HomeCommonTitleModel) objs[1]);
                    break;
                case 4:
                    clickPopularMore((HomeCommonTitleModel) objs[1]);
                    break;
                case 5:
                    showNewItem((Integer) objs[1], (int)objs[2], (CategoryItemVO) objs[3]);
                    break;
                case 6:
                    clickNewItem((Integer) objs[1], (int)objs[2], (CategoryItemVO) objs[3]);
                    break;
                case 7:
                    // Code 7 takes the model from objs[2].
                    showPopularGoods((HomeHotGoodsModel) objs[2]);
                    break;
                case 8:
                    clickPopularItem((Integer) objs[1], (CategoryItemVO) objs[2], (Integer) objs[3]);
                    break;
                case 9:
                    showItem((Integer) objs[1], (CategoryItemVO) objs[2], (JSONObject) objs[3]);
                    break;
                case 10:
                    clickSales(action, (Integer) objs[1], categoryId);
                    break;
                case 11:
                    clickSalesMore();
                    break;
                case 12:
                    showSales(action, (Integer) objs[1], categoryId);
                    break;
                case 13:    // 显示一级分类分流
                    showFlow(action, categoryId, (JSONObject) objs[1]);
                    break;
                case 14:    // 点击一级分类分流
                    clickFlow(action, categoryId, (JSONObject) objs[1]);
                    break;
                case 15:
                    showEntrance(categoryId, (long)objs[1],(String)objs[2], action, (JSONObject) objs[3]);
                    break;
                case 16:
                    TrackEvents.clickCateLev1Entrance(categoryId, (long)objs[1], (String)objs[2], action, (JSONObject) objs[3]);
                    break;
                case 17:
                    clickPopular(action, (CategoryItemVO) objs[1], (Integer) objs[2]);
                    break;
                case 18:
                    clickPopularMoreModule(action);
                    break;
                case 19:
                    showPopularItem(action, (long) objs[1], (Integer) objs[2], (JSONObject) objs[3]);
                    break;
                case 20:
                    showNewItemInModule((Integer) objs[1], action, (CategoryItemVO) objs[2]);
                    break;
                case 21:
                    clickNewItem((Integer) objs[1], action, (CategoryItemVO) objs[2]);
                    break;
                case 22:
                    clickNewItemMoreModule((Integer) objs[1]);
                    break;
            }

        } else if (objs != null && objs.length > 0 && objs[0] instanceof Bundle) {
            Bundle bundle = (Bundle) objs[0];
            // A missing goodsSequen counts as 0 and a missing key_goods_type as "0". objs[1] must
            // exist to serve as the extra; if it is null, clickItem replaces it with an empty
            // object.
            clickItem(bundle.getInt("goodsSequen", 0), bundle.getLong("goodsId"), bundle.getString("key_goods_type", "0"), (JSONObject) objs[1]);

        } else if (TextUtils.equals(key, "event_show_category_keyword") && objs != null && objs.length > 0 && objs[0] instanceof KeywordVO) {
            KeywordVO keywordVO = (KeywordVO) objs[0];
            // The reported type is the keyword's type plus 3, so type 0 is sent as 3.
            showKeyword(keywordVO.getKeyword(), keywordVO.getType() + 3 , keywordVO.getRcmdVer(), keywordVO.getExtra());
        }
        return false;
    }

    // 曝光分类入口
    public void showEntrance(long categoryId, long entryId, String name, int position, JSONObject extra) {
        // Non-positive positions are not reported. The entry id is sent as secondCategoryId, and a
        // null extra becomes an empty JSON object.
        if (position <= 0) {
            return;
        }
        HashMap<String, Object> showParams = new HashMap<>();
        showParams.put("categoryId", categoryId);
        showParams.put("secondCategoryId", entryId);
        showParams.put("name", name);
        showParams.put("sequen", position);
        showParams.put("extra", extra == null ? new JSONObject() : extra);
        EventTracker.getInstance().trackWithParams("show_catelev1_entrace", "catelev1", showParams);
    }

    public void showKeyword(String key, int type, String rcmdVer, JSONObject extra) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("type", type);
        params.put("rcmdVer", rcmdVer);
        params.put("extra", extra == null ? new JSONObject() : extra);
        EventTracker.getInstance().trackWithParams("show_catelev1_keyword", "catelev1", params);
    }

    /**
     * Filters repeats by zero-based index in bannerExposed, then reports the index one-based
     * through TrackEvents, so index 0 is sent once, as 1.
     */
    public final void showBannerOnce(int index, CategoryBannerVO bannerVO) {
        if (bannerExposed.contains(index)) {
            return;
        }
        bannerExposed.add(index);
        TrackEvents.showCateLev1Banner(index + 1, categoryId, bannerVO.extra, bannerVO.schemeUrl);
    }

    // 显示一级类目分流
    public void showFlow(int position, long categoryId, JSONObject extra) {
        if (position <= 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("sequen", position);
        params.put("extra", extra);
        EventTracker.getInstance().trackWithParams("show_catelev1_flow", "catelev1", params);
    }

    public final void showItem(int position, CategoryItemVO itemVO, JSONObject extra) {
        // Repeats are filtered by position alone, so a different item shown later at an already
        // reported position is not sent until resetExposureItems runs.
        if (itemExposed.contains(position)) {//避免重复统计
            return;
        }
        itemExposed.add(position);
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", position);
        params.put("categoryId", categoryId);
        params.put("itemId", itemVO.id);
        params.put("secondCategorySequen", secondCategorySequence + 1);
        params.put("name", name);
        params.put("id", entryId);
        params.put("type", itemVO.isRaise());
        params.put("extra", extra == null ? new JSONObject() : extra);
        EventTracker.getInstance().trackWithParams("show_catelev1_item", "catelev1", params);
    }

    public final void showNewItem(int posModule, int posItem, CategoryItemVO itemVO) {
        // Packs module and item into one key; for example, module 2 and item 5 give 205. Keys stay
        // distinct only while posItem is below 100. Both values are then sent one-based.
        int exposeKey = posModule * 100 + posItem;
        if (newItemExposed.contains(exposeKey)) {
            return;
        }

        newItemExposed.add(exposeKey);
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", posItem + 1);
        params.put("itemId", itemVO.id);
        params.put("moduleSequen", posModule + 1);
        params.put("extra", itemVO.extra);
        params.put("categoryId", categoryId);
        EventTracker.getInstance().trackWithParams("show_catelev1_newitem", "catelev1", params);
    }

    /**
     * Sends the same event as showNewItem, but with no repeat filter and no plus-one shift.
     */
    public final void showNewItemInModule(int moduleIndex, int positionIndex, CategoryItemVO itemVO) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", positionIndex);
        params.put("itemId", itemVO.id);
        params.put("moduleSequen", moduleIndex);
        params.put("extra", itemVO.extra);
        params.put("categoryId", categoryId);
        EventTracker.getInstance().trackWithParams("show_catelev1_newitem", "catelev1", params);
    }

    public final void showPopularGoods(HomeHotGoodsModel hotGoods) {
        // One key per module and start index; for example, module 1 with start 4 gives 104. A
        // repeated batch is therefore skipped whole.
        int exposeKey = hotGoods.getModuleSequence() * 100 + hotGoods.getStartIndex();
        if (popularExposed.contains(exposeKey)) {
            return;
        }
        popularExposed.add(exposeKey);

        // Sends one event per goods entry. With start 4 the entries get sequen 5, 6 and so on, and
        // module 1 is sent as moduleSequen 2.
        for (int i = 0; i < hotGoods.getGoodsList().size(); i++) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("sequen", hotGoods.getStartIndex() + i + 1);
            params.put("itemId", hotGoods.getGoodsList().get(i).id);
            params.put("moduleSequen", hotGoods.getModuleSequence() + 1);
            params.put("extra", hotGoods.getGoodsList().get(i).extra);
            params.put("categoryId", categoryId);
            EventTracker.getInstance().trackWithParams("show_catelev1_popular", "catelev1", params);
        }
    }

    /**
     * No repeat filter or shift; the caller's position and module index are sent as given.
     */
    public final void showPopularItem(int position0, long id, int moduleIndex, JSONObject extra) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", position0);
        params.put("itemId", id);
        params.put("moduleSequen", moduleIndex);
        params.put("extra", extra);
        params.put("categoryId", categoryId);
        EventTracker.getInstance().trackWithParams("show_catelev1_popular", "catelev1", params);
    }

    public void showSales(int position, int itemId, long categoryId) {
        // Skips non-positive positions and reports the categoryId argument rather than the field.
        if (position <= 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("sequen", position);
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_catelev1_sales", "catelev1", params);
    }


    /**
     * Needs a handler built with the flag false, the only mode that creates itemExposed.
     */
    public void resetExposureItems() {
        itemExposed.clear();
    }
}
