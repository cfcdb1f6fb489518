/*
 * Builds analytics events for the search keyword panel and the search result page and hands each
 * one to EventTracker under an event name and a page name. The static methods need no state and
 * report panel content such as keywords, hot ranks and category lists. The instance methods read
 * the fields that hold the current keyword, type, default flag, query version and extra, and
 * search parameters. Two SequenceCounters give result cards 1-based positions when the cards are
 * registered, and later show and click events look those positions up. Sets of reported positions
 * and keywords stop repeat show events until they are cleared, so the keyword, query model and
 * cards should be set before those cards are shown or clicked.
 */
package app.search.track;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.eventbus.SearchKeyEvent;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO;
import com.netease.talnolor.httptask.search.ActivityCardVO;
import com.netease.talnolor.httptask.search.CateSimpleVO;
import com.netease.talnolor.httptask.search.HotSearchRankVO;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.talnolor.httptask.search.SearchCardDataVO;
import com.netease.talnolor.httptask.search.SearchQueryModel;
import com.netease.talnolor.httptask.search.SuggestWordVO;
import com.netease.talnolor.httptask.synolor.TopicVO;
import com.netease.yanxuan.module.search.model.SearchGoodModel;

import app.search2.SearchKeywordState;
import app.util3.CollectionUtils;

import analytics.EventTracker;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


/**
 * Public fields are read when each event is built, not stored in events earlier, so changing
 * keyword, type, defaultSearch or searchParameters affects only events sent after the change.
 */
public class SearchTracker {
    /**
     * Copied from the query model by setQueryModel and sent as the version of guess-like events;
     * null until that call.
     */
    public String rcmdVer;
    public JSONObject extra;
    /**
     * Current search term, sent as key by the instance's result events and compared with the event
     * key in onSearchKeyEvent.
     */
    public String keyword;
    /**
     * Sent as type in direct and similar item events; onSearchKeyEvent sets it to 14 for a lucky
     * query, otherwise to the event's type.
     */
    public int type;
    /**
     * Sent as isDefaultSearch, converted to 1 or 0 by boolToInt.
     */
    public boolean defaultSearch;
    /**
     * Filled by setTopics or showTopics and sent as one list by showTopicsOnce.
     */
    public List<Long> topicIds = new ArrayList<>();
    /**
     * Category ids in the order setCategories received them; an id's index plus one is its
     * guess-like position.
     */
    public List<Long> categoryIds = new ArrayList<>();

    /**
     * Latch for showTopicsOnce; only resetTopicReport sets it back to false.
     */
    public boolean topicReported = false;

    /**
     * Guess-like positions already sent by showGuessLike; cleared only when setCategories gets a
     * non-empty list.
     */
    public HashSet<Integer> reportedCategoryPositions = new HashSet<>();
    /**
     * Positions already shown in the direct result list; showItem checks this set so each position
     * is reported once until resetCounters.
     */
    public HashSet<Integer> directPositions = new HashSet<>();
    /**
     * Same as directPositions, but for the similar result list.
     */
    public HashSet<Integer> similarPositions = new HashSet<>();

    /**
     * Position counters for the direct list and the similar list; each card is counted in only the
     * counter passed to registerCards.
     */
    public SequenceCounter directCounter = new SequenceCounter();
    public SequenceCounter similarCounter = new SequenceCounter();

    /**
     * Sent as searchParameters in result and item events; the map reference is stored, so later
     * changes to that map show up in later events.
     */
    public Map<String, Object> searchParameters;

    /**
     * Extra sent by the coupon and CRM dialog events; null until setCouponExtra is called.
     */
    public JSONObject couponExtra = null;

    /**
     * Keywords already sent by showSuggestionWords or showDirectKeyword; cleared only by
     * clearReportedKeywords.
     */
    public Set<String> reportedKeywords = new HashSet<>();

    // One running position shared by items, topics and activities of a result list
    public static class SequenceCounter {
        /**
         * Last position handed out. Each count call pre-increments it, so the first card gets 1
         * and 0 can mean not registered.
         */
        public int count = 0;
        /**
         * Items, keywords and categories are kept in separate maps but share count, so for item A,
         * topic T and item B the positions are 1, 2 and 3.
         */
        public final LongSparseArray<Integer> itemSeqs = new LongSparseArray<>();
        public final Map<String, Integer> keywordSeqs = new HashMap<>();
        public final LongSparseArray<Integer> categorySeqs = new LongSparseArray<>();

        /**
         * Counting an id that is already present overwrites its position with the new, higher
         * number.
         */
        public void countCategory(Long categoryId) {
            categorySeqs.put(categoryId, ++count);
        }

        public void countItem(long itemId) {
            itemSeqs.put(itemId, ++count);
        }

        public void countKeyword(String topicId) {
            keywordSeqs.put(topicId, ++count);
        }

        /**
         * After this the next registered card gets position 1 again.
         */
        public void reset() {
            count = 0;
            itemSeqs.clear();
            keywordSeqs.clear();
            categorySeqs.clear();
        }

        /**
         * Each getter returns 0 for an id that was never counted, and clickItem drops events whose
         * position is 0.
         */
        public int getCategorySeq(Long categoryId) {
            Integer seq = categorySeqs.get(categoryId);
            return seq != null ? seq : 0;
        }

        public int getItemSeq(Long itemId) {
            Integer seq = itemSeqs.get(itemId);
            return seq != null ? seq : 0;
        }

        public int getKeywordSeq(String keyword) {
            Integer seq = keywordSeqs.get(keyword);
            return seq != null ? seq : 0;
        }
    }

    /**
     * Gives isDefaultSearch as 1 for true and 0 for false.
     */
    public static int boolToInt(boolean b) {
        return b ? 1 : 0;
    }

    public static void showOldegg(JSONObject extra) {
        Map<String, Object> params = new HashMap<>();
        params.put("extra", extra);
        EventTracker.getInstance().trackWithParams("show_searchresult_oldegg", "searchresult", params);
    }

    /**
     * A null keyword is sent as an empty string, and scene is sent as a string while type stays an
     * int.
     */
    public static void viewResult(String keyword, int type, int scene) {
        if (keyword == null) {
            keyword = "";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("key", keyword);
        params.put("type", type);
        params.put("source", String.valueOf(scene));
        EventTracker.getInstance().trackWithParams("view_searchresult", "searchresult", params);
    }

    /**
     * Sends one event per keyword with type fixed at 7 and the state's query as scm; a null
     * keyword extra is sent as an empty string.
     */
    public static void showSearchKeywords(SearchKeywordState state, int from) {
        if (state == null || state.getKeywords() == null) {
            return;
        }
        for (KeywordVO keywordVO : state.getKeywords()) {
            Map<String, Object> event = new HashMap<>();
            event.put("key", keywordVO.getKeyword());
            event.put("type", 7);
            event.put("extra", keywordVO.getExtra() == null?"":keywordVO.getExtra());
            event.put("rcmdVer", keywordVO.getRcmdVer());
            event.put("from", from);
            event.put("scm", state.getQuery());
            EventTracker.getInstance().trackWithParams("show_searchkw_words", "searchkw", event);
        }
    }

    /**
     * The event type is 3 when the keyword's type is 0, otherwise 4.
     */
    public static void showKeywordWord(KeywordVO keywordVO, int from) {
        if (keywordVO == null) {
            return;
        }

        Map<String, Object> event = new HashMap<>();
        event.put("key", keywordVO.getKeyword());
        event.put("type", keywordVO.getType() == 0 ? 3 : 4);
        event.put("extra", keywordVO.getExtra() == null?"":keywordVO.getExtra());
        event.put("rcmdVer", keywordVO.getRcmdVer());
        event.put("from", from);
        EventTracker.getInstance().trackWithParams("show_searchkw_words", "searchkw", event);
    }

    /**
     * Plain strings have no extra or version, so type 5 is sent with empty strings for both.
     */
    public static void showStringKeywords(List<String> hotSearchKeys, int from) {
        for (String keyword : hotSearchKeys) {
            Map<String, Object> event = new HashMap<>();
            event.put("key", keyword);
            event.put("type", 5);
            event.put("from", from);
            event.put("extra", "");
            event.put("rcmdVer", "");
            EventTracker.getInstance().trackWithParams("show_searchkw_words", "searchkw", event);
        }
    }

    /**
     * The event type is 8 when the keyword's type is 0, otherwise 10.
     */
    public static void showTypedKeywords(List<KeywordVO> keywords, int from) {
        if (keywords == null) {
            return;
        }
        for (KeywordVO keyword : keywords) {
            Map<String, Object> event = new HashMap<>();
            event.put("key", keyword.getKeyword());
            event.put("type", keyword.getType() == 0 ? 8 : 10);
            event.put("extra", keyword.getExtra() == null?"":keyword.getExtra());
            event.put("rcmdVer", keyword.getRcmdVer());
            event.put("from", from);
            EventTracker.getInstance().trackWithParams("show_searchkw_words", "searchkw", event);
        }
    }

    /**
     * from goes out as type and the list index as a 1-based sequen, so the third rank item is sent
     * with sequen 3.
     */
    public static void showRankList(List<HotSearchRankVO> rankList, int from) {
        if (CollectionUtils.isEmpty(rankList)) {
            return;
        }
        for (int position = 0; position < rankList.size(); position++) {
            HotSearchRankVO hotSearchRankVO = rankList.get(position);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", from);
            jsonObject.put("key", hotSearchRankVO.getWord());
            jsonObject.put("sequen", position + 1);
            jsonObject.put("url", hotSearchRankVO.getSchemeUrl());
            jsonObject.put("extra", hotSearchRankVO.getExtra());
            EventTracker.getInstance().trackWithParams("show_searchkw_rank", "searchkw", jsonObject);
        }
    }

    /**
     * When an item already has an extra object, label, sequen and from are written into that same
     * object and stay on it after the call; a new object is made only when extra is null.
     */
    public static void showCateList(List<CateSimpleVO> cateList, int from) {
        if (CollectionUtils.isEmpty(cateList)) {
            return;
        }
        for (int position = 0; position < cateList.size(); position++) {
            CateSimpleVO cateSimpleVO = cateList.get(position);
            JSONObject extra = cateSimpleVO.extra;
            if (extra == null) {
                extra = new JSONObject();
            }
            extra.put("label", cateSimpleVO.name);
            // The position is sent as a 1-based sequen.
            extra.put("sequen", position + 1);
            extra.put("from", from);
            EventTracker.getInstance().trackWithParams("show_searchkw_catelist", "searchkw", extra);
        }
    }

    /**
     * fc picks which of the two new-member benefit event names is sent.
     */
    public static void showNewMemberBenefit(boolean fc) {
        EventTracker.getInstance().trackSimple(fc ? "show_searchresult_fcnewmemberbenefit"
                : "show_searchresult_hfnewmemberbenefit", "searchresult");
    }

    public static void showFastPay() {
        EventTracker.getInstance().trackSimple("show_searchresult_fastpay", "searchresult");
    }

    public static void showMattressSelect() {
        EventTracker.getInstance().trackSimple("show_searchresult_mattress_select", "searchresult");
    }

    public static void showShoppingCart() {
        EventTracker.getInstance().trackSimple("show_searchresult_shoppingcart", "searchresult");
    }

    /**
     * The filter list is sent unchanged as extra.
     */
    public static void showFilterList(String key, List<CommonFilterItemVO> extra) {
        Map<String, Object> event = new HashMap<>();
        event.put("key", key);
        event.put("extra", extra);
        EventTracker.getInstance().trackWithParams("show_searchresult_filterlist", "searchresult", event);
    }

    /**
     * Sends type and from as given, with keyword as key.
     */
    public static void clickDefaultWord(int type, String keyword, int from) {
        Map<String, Object> event = new HashMap<>();
        event.put("key", keyword);
        event.put("type", type);
        event.put("from", from);
        EventTracker.getInstance().trackAsyncWithParams("click_searchkw_defaultword", "searchkw", event);
    }

    /**
     * The position is the item's index in categoryIds plus one, so with ids 11, 22 and 33 a click
     * on 22 is sent with sequen 2; an id that is not in the list is still sent, with sequen 0.
     */
    public void clickGuessLike(long itemId) {
        JSONObject ext = extra;
        String key = keyword;
        int sequence = categoryIds.indexOf(itemId) + 1;
        String version = this.rcmdVer;
        clickGuessLikeItem(itemId, sequence, version, key, ext);
    }

    /**
     * Same as clickFilterItemNamed with an empty name.
     */
    public void clickFilterItem(CommonFilterItemVO item, int index) {
        clickFilterItemNamed(item, index, "");
    }

    /**
     * position goes straight to clickItem as the sequence, so it must be at least 1 or no event is
     * sent; item id 0, the direct list and the suggestion keyword as name are fixed.
     */
    public void clickSuggestion(KeywordVO keywordVO, int position, int type) {
        clickItem(0, "", "", "", position, true, type, keywordVO.getExtra(), keywordVO.getKeyword());
    }

    /**
     * The sequence comes from the direct or similar counter under the card's id, so a card that
     * was not registered gives 0 and no click is sent; source is 2.
     */
    public void clickTopicCard(IndexRcmdTopicCardVO cardVO, boolean direct, SuggestWordVO suggestWordVO) {
        clickItem(0, cardVO.id, cardVO.title, cardVO.from, (direct ? directCounter : similarCounter).getKeywordSeq(cardVO.id), direct, 2, cardVO.extra, getShowName(suggestWordVO));
    }

    /**
     * Positions start over at 1 and direct and similar shows can repeat; reportedKeywords,
     * reportedCategoryPositions and topicReported are left as they are.
     */
    public void resetCounters() {
        directCounter.reset();
        similarCounter.reset();
        directPositions.clear();
        similarPositions.clear();
    }

    /**
     * Returns an empty string when the word or its showName is null or empty.
     */
    public final String getShowName(SuggestWordVO suggestWordVO) {
        return (suggestWordVO != null && !TextUtils.isEmpty(suggestWordVO.showName)) ? suggestWordVO.showName : "";
    }

    /**
     * The model's direct flag picks both the counter to read and the direct or similar event name;
     * source is 1.
     */
    public void clickGoodItem(long itemId, SearchGoodModel searchGoodModel, SuggestWordVO suggestWordVO) {
        boolean direct = searchGoodModel.isDirect();
        int seq = (direct ? directCounter : similarCounter).getItemSeq(itemId);
        clickItem(itemId, "", "", "", seq, direct, 1, searchGoodModel.getGood().extra, getShowName(suggestWordVO));
    }

    /**
     * Uses the same counter choice as clickGoodItem, and sends the rank title as rankId only when
     * the good has a rank object.
     */
    public void showGoodItem(long itemId, SearchGoodModel searchGoodModel, SuggestWordVO suggestWordVO) {
        boolean direct = searchGoodModel.isDirect();
        int seq = (direct ? directCounter : similarCounter).getItemSeq(itemId);
        showItem(itemId, "", "", "", seq, direct, 1, searchGoodModel.getGood().extra, getShowName(suggestWordVO), searchGoodModel.getGood().rankVO == null ? "" : searchGoodModel.getGood().rankVO.title);
    }

    /**
     * Activities are always looked up in the direct counter's category map, under their activity
     * id, and shown as direct with source 3.
     */
    public void showActivityCard(ActivityCardVO actCard) {
        showItem(0, String.valueOf(actCard.getActivityId()), "", "", directCounter.getCategorySeq(actCard.getActivityId()), true, 3, actCard.getExtra(), getShowName(actCard.getSuggestWordVO()),"");
    }

    /**
     * Reads the same direct category position that showActivityCard uses, so a click is sent only
     * for an activity that was registered.
     */
    public void clickActivity(ActivityCardVO actCard) {
        clickItem(0, String.valueOf(actCard.getActivityId()), "", "", directCounter.getCategorySeq(actCard.getActivityId()), true, 3, actCard.getExtra(), getShowName(actCard.getSuggestWordVO()));
    }

    /**
     * Keywords already in reportedKeywords are skipped, but sequen stays the index in the full
     * list plus one. If b has already been reported in a, b and c, then a is sent with 1 and c
     * with 3.
     */
    public void showSuggestionWords(List<KeywordVO> suggestionWords) {
        for (int i = 0; i < suggestionWords.size(); i++) {
            KeywordVO item = suggestionWords.get(i);
            String keyword = item.getKeyword();
            if (reportedKeywords.contains(keyword)) {
                continue;
            }
            Map<String, Object> event = new HashMap<>();
            event.put("sequen", i + 1);
            event.put("key", keyword);
            event.put("rcmdVer", item.getRcmdVer());
            event.put("extra", item.getExtra() == null ? new JSONObject() : item.getExtra());
            EventTracker.getInstance().trackWithParams("show_searchresult_suggestionword", "searchresult", event);
            reportedKeywords.add(keyword);
        }
    }

    /**
     * Sends one event per level-2 category with a 1-based sequen; the tag fields come from
     * addQueryTag.
     */
    public void showClassifyFilters(List<? extends CategoryL2VO> level2) {
        for (int i = 0; i < level2.size(); i++) {
            CategoryL2VO cat = level2.get(i);
            HashMap<String, Object> event = new HashMap<>();
            event.put("key", keyword);
            event.put("sequen", i + 1);
            addQueryTag(event, cat);
            EventTracker.getInstance().trackWithParams("show_searchresult_classifyfilter", "searchresult", event);
        }
    }

    /**
     * index is 0-based and sent plus one; categoryId is always sent empty.
     */
    public void clickFilterItemNamed(CommonFilterItemVO item, final int index, final String name) {
        Map<String, Object> event = new HashMap<>();
        event.put("key", keyword);
        event.put("label", item.title);
        event.put("id", item.filterId);
        event.put("sequen", index + 1);
        event.put("categoryId", "");
        event.put("name", name);
        event.put("extra", item.extra);
        EventTracker.getInstance().trackWithParams("click_default_attributefilter", "searchresult", event);
    }

    /**
     * Sent on the default page with couponExtra, which is null if setCouponExtra was not called.
     */
    public void clickCrmDialogClose() {
        Map<String, Object> event = new HashMap<>();
        event.put("extra", couponExtra);
        EventTracker.getInstance().trackWithParams("click_default_crmdialog_x", "default", event);
    }

    /**
     * Without a query tag the event keeps only the key and sequen its caller put in.
     */
    public final void addQueryTag(HashMap<String, Object> event, CategoryL2VO cat) {
        if (cat.queryTagVO != null) {
            event.put("label", cat.queryTagVO.concatName);
            event.put("name", cat.queryTagVO.showName);
            event.put("extra", cat.queryTagVO.extra);
            event.put("type", cat.queryTagVO.type);
        }
    }

    public void setCouponExtra(JSONObject extra) {
        couponExtra = extra;
    }

    /**
     * Sends the static oldegg close event with the stored coupon extra.
     */
    public void clickCouponClose() {
        clickOldeggClose(couponExtra);
    }

    public static void clickOldeggClose(JSONObject extra) {
        Map<String, Object> event = new HashMap<>();
        event.put("extra", extra);
        EventTracker.getInstance().trackWithParams("click_searchresult_oldegg_x", "searchresult", event);
    }

    /**
     * Sends the stored coupon extra, which may be null.
     */
    public void showCouponRange() {
        Map<String, Object> event = new HashMap<>();
        event.put("extra", couponExtra);
        EventTracker.getInstance().trackWithParams("show_searchresult_oldegg_checkcouponrange", "searchresult", event);
    }

    public static void clickShoppingCart() {
        EventTracker.getInstance().trackSimpleAsync("click_searchresult_shoppingcart", "searchresult");
    }

    /**
     * fc picks between the two new-member benefit click event names.
     */
    public static void clickNewMemberBenefit(boolean fc) {
        EventTracker.getInstance().trackSimpleAsync(fc ? "click_searchresult_fcnewmemberbenefit"
                : "click_searchresult_hfnewmemberbenefit", "searchresult");
    }

    public static void clickFastPurchase() {
        EventTracker.getInstance().trackSimple("click_searchresult_fastpurchase", "searchresult");
    }

    public static void clickMattressSelect() {
        EventTracker.getInstance().trackSimpleAsync("click_searchresult_mattress_select", "searchresult");
    }

    /**
     * index is sent unchanged, while showCateList adds 1; as in showCateList, an existing extra
     * object on the item is written into.
     */
    public static void clickCateListItem(CateSimpleVO cateVO, int index, int from) {
        JSONObject extra = cateVO.extra;
        if (extra == null) {
            extra = new JSONObject();
        }
        extra.put("label", cateVO.name);
        extra.put("sequen", index);
        extra.put("from", from);
        EventTracker.getInstance().trackAsyncWithParams("click_searchkw_catelist", "searchkw", extra);
    }

    /**
     * index is sent unchanged as sequen and subtype as type, in a fresh JSON object.
     */
    public static void clickRankItem(HotSearchRankVO hotSearchRankVO, int index, int subtype) {
        JSONObject extra = new JSONObject();
        extra.put("key", hotSearchRankVO.getWord());
        extra.put("sequen", index);
        extra.put("url", hotSearchRankVO.getSchemeUrl());
        extra.put("type", subtype);
        extra.put("extra", hotSearchRankVO.getExtra());
        EventTracker.getInstance().trackAsyncWithParams("click_searchkw_rank", "searchkw", extra);
    }

    public static void clickSortLabel(String label) {
        Map<String, Object> event = new HashMap<>();
        event.put("label", label);
        EventTracker.getInstance().trackWithParams("click_searchresult_sort", "searchresult", event);
    }

    /**
     * Sends the coupon id as userCouponId with the given extra.
     */
    public static void reportCouponSuccess(long couponId, JSONObject extra) {
        Map<String, Object> event = new HashMap<>();
        event.put("userCouponId", couponId);
        event.put("extra", extra);
        EventTracker.getInstance().trackWithParams("special_searchresult_oldegg_getcoupon_success", "searchresult", event);
    }

    public static void clickOldegg(JSONObject extra) {
        Map<String, Object> event = new HashMap<>();
        event.put("extra", extra);
        EventTracker.getInstance().trackWithParams("click_searchresult_oldegg", "searchresult", event);
    }


    /**
     * Keeps the caller's map itself, not a copy, for later result and item events.
     */
    public void setSearchParameters(Map<String, Object> searchParameters) {
        this.searchParameters = searchParameters;
    }

    /**
     * Sends only the current keyword.
     */
    public void showResource() {
        Map<String, Object> event = new HashMap<>();
        event.put("key", keyword);
        EventTracker.getInstance().trackWithParams("show_searchresult_resource", "searchresult", event);
    }

    /**
     * Acts only when the event key equals the current keyword; TextUtils.equals also counts two
     * nulls as equal. The result event carries the event's type even for a lucky query, and only
     * item events sent after this use type 14.
     */
    public void onSearchKeyEvent(SearchKeyEvent event, SearchQueryModel queryModel) {
        String key = event.key;
        if (TextUtils.equals(key, keyword)) {
            showSearchResult(keyword, event.type, queryModel);
            if (queryModel.lucky) {
                type = 14;
            } else {
                type = event.type;
            }
        }
    }

    /**
     * Same payload as showCouponRange, but sent as a click.
     */
    public void clickCheckCouponRange() {
        Map<String, Object> event = new HashMap<>();
        event.put("extra", couponExtra);
        EventTracker.getInstance().trackAsyncWithParams("click_searchresult_oldegg_checkcouponrange", "searchresult", event);
    }

    /**
     * Sends the filter id, title and keyword; index does not go into the event.
     */
    public void clickFilterReset(CommonFilterItemVO item, int index) {
        Map<String, Object> event = new HashMap<>();
        event.put("id", item.filterId);
        event.put("label", item.title);
        event.put("key", keyword);
        event.put("categoryId", "");
        EventTracker.getInstance().trackWithParams("click_default_attributefilter_reset", "searchresult", event);
    }

    /**
     * Uses the keyword and type passed in, not the fields, plus the query model's extra and the
     * stored search parameters.
     */
    public final void showSearchResult(String keyword, int type, SearchQueryModel queryModel) {
        Map<String, Object> event = new HashMap<>();
        event.put("key", keyword);
        event.put("type", type);
        event.put("extra", queryModel.extra);
        event.put("searchParameters", searchParameters);
        EventTracker.getInstance().trackWithParams("show_searchresult_result", "searchresult", event);
    }

    /**
     * Same fields as clickFilterReset, under the confirm event name.
     */
    public void clickFilterConfirm(CommonFilterItemVO item, int index) {
        Map<String, Object> event = new HashMap<>();
        event.put("id", item.filterId);
        event.put("label", item.title);
        event.put("key", keyword);
        event.put("categoryId", "");
        EventTracker.getInstance().trackWithParams("click_default_attributefilter_confirm", "searchresult", event);
    }

    /**
     * The string argument is sent as url next to the current keyword.
     */
    public void clickResource(String extra) {
        Map<String, Object> event = new HashMap<>();
        event.put("key", keyword);
        event.put("url", extra);
        EventTracker.getInstance().trackAsyncWithParams("click_searchresult_resource", "searchresult", event);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The url is sent as key, and a null extra is replaced by an empty JSON object.
     */
    public void showStillSearch(String url, JSONObject extra) {
        Map<String, Object> event = new HashMap<>();
        event.put("key", url);
        event.put("extra", null == extra ? new JSONObject() : extra);
        EventTracker.getInstance().trackWithParams("show_searchresult_stillsearch", "searchresult", event);
    }


    /**
     * Positions follow on from any earlier registration unless resetCounters was called in
     * between.
     */
    public void registerDirectCards(List<SearchCardDataVO> cards) {
        registerCards(cards, directCounter);
    }

    public void registerSimilarCards(List<SearchCardDataVO> cards) {
        registerCards(cards, similarCounter);
    }


    /**
     * Card types 1, 2 and 3 are counted under the item id, the topic id and the activity id. A
     * card with any other type, or with a null payload, is skipped and uses no position, so the
     * positions of the cards after it stay contiguous.
     */
    public final void registerCards(List<SearchCardDataVO> cards, SequenceCounter counter) {
        for (SearchCardDataVO card : cards) {
            if (card.getType() == 1 && card.getItemCard() != null) {
                counter.countItem(card.getItemCard().id);
            } else if (card.getType() == 2 && card.getTopicCard() != null) {
                counter.countKeyword(card.getTopicCard().id);
            } else if (card.getType() == 3 && card.getActCard() != null) {
                counter.countCategory(card.getActCard().getActivityId());
            } else if ((card.getType() == 4 || card.getType() == 4)
                    && card.getSuggestTermCard() != null) {
                // Suggest-term cards are keyed by the card object's hashCode in the item map, so
                // only a lookup with that same hash finds their position.
                counter.countItem(card.getSuggestTermCard().hashCode());
            }
        }
    }

    public void showFilterItem(CommonFilterItemVO item, int index) {
        showFilterItemNamed(item, index, "");
    }

    /**
     * index is 0-based and sent plus one, with the same fields as clickFilterItemNamed under the
     * show event name.
     */
    public void showFilterItemNamed(CommonFilterItemVO item, final int index, String name) {
        String key = keyword;
        Map<String, Object> event = new HashMap<>();
        event.put("key", key);
        event.put("label", item.title);
        event.put("id", item.filterId);
        event.put("sequen", index + 1);
        event.put("categoryId", "");
        event.put("name", name);
        event.put("extra", item.extra);
        EventTracker.getInstance().trackWithParams("show_default_attributefilter", "searchresult", event);
    }

    public void setDefaultSearch(boolean defaultSearch) {
        this.defaultSearch = defaultSearch;
    }

    /**
     * A card that was not registered gets position 0, and showItem still sends that position once
     * for its list.
     */
    public void showTopicCard(IndexRcmdTopicCardVO cardVO, boolean direct, SuggestWordVO suggestWordVO) {
        showItem(0, cardVO.id, cardVO.title, cardVO.from, (direct ? directCounter : similarCounter).getKeywordSeq(cardVO.id), direct, 2, cardVO.extra, getShowName(suggestWordVO),"");
    }

    /**
     * Sends the 1-based position and the category's query tag fields, if it has a tag.
     */
    public void clickClassifyFilter(final CategoryL2VO cat, final int position) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("key", keyword);
        event.put("sequen", position + 1);
        addQueryTag(event, cat);
        EventTracker.getInstance().trackWithParams("click_searchresult_classifyfilter", "searchresult", event);
    }

    /**
     * Stores the query's version and extra for the guess-like events.
     */
    public void setQueryModel(SearchQueryModel queryModel) {
        rcmdVer = queryModel.rcmdVer;
        extra = queryModel.extra;
    }

    /**
     * Keyword reports are checked against reportedKeywords, not directPositions. key is the
     * current search term and name is this suggestion's keyword; position is sent unchanged, the
     * type argument goes out as source and the type field as type.
     */
    public void showDirectKeyword(KeywordVO keywordVO, int position, int type) {
        String keyword = keywordVO.getKeyword();
        if (reportedKeywords.contains(keyword)) {
            return;
        }

        Map<String, Object> event = new HashMap<>();
        event.put("key", this.keyword);
        event.put("extra", keywordVO.getExtra());
        event.put("itemId", 0);
        event.put("sequen", position);
        event.put("isDefaultSearch", boolToInt(defaultSearch));
        event.put("type", this.type);
        event.put("searchParameters", searchParameters);
        event.put("topicId", "");
        event.put("label", "");
        event.put("from", "");
        event.put("source", type);
        event.put("name", keyword);
        EventTracker.getInstance().trackWithParams("show_searchresult_direct_item", "searchresult", event);
        // The keyword is recorded only after a send, so a skipped call records nothing.
        reportedKeywords.add(keyword);
    }

    /**
     * Lets showSuggestionWords and showDirectKeyword report keywords they have already sent.
     */
    public void clearReportedKeywords() {
        reportedKeywords.clear();
    }

    /**
     * Repeats are found by position within each list, not by item id, so a second card at the same
     * direct position is not reported. name is sent only for direct items, and rankId only when it
     * is non-empty.
     */
    public final void showItem(long itemId, String topicId, String label, String from, int position, boolean direct, int type, Object extra, String name,String rankId) {
        if ((direct && directPositions.contains(position)) || (!direct && similarPositions.contains(position))) {
            return;
        }

        // The position is recorded before the send, so the first call at each position is the only
        // one that is sent.
        if (direct) {
            directPositions.add(position);
        } else {
            similarPositions.add(position);
        }

        Map<String, Object> event = new HashMap<>();
        event.put("key", keyword);
        event.put("extra", extra);
        event.put("itemId", itemId);
        event.put("sequen", position);
        event.put("isDefaultSearch", boolToInt(defaultSearch));
        event.put("type", this.type);
        event.put("searchParameters", searchParameters);
        event.put("topicId", topicId);
        event.put("label", label);
        event.put("from", from);
        event.put("source", type);
        if (direct) {
            event.put("name", name);
        }
        if (!TextUtils.isEmpty(rankId)){
            event.put("rankId", rankId);
        }
        EventTracker.getInstance().trackWithParams(direct ? "show_searchresult_direct_item"
                : "show_searchresult_similar_item", "searchresult", event);
    }

    /**
     * Positions of 0 or below are dropped, and nothing else stops repeats, so each click at a
     * valid position is sent.
     */
    public final void clickItem(long itemId, String topicId, String label, String from, int seq, boolean direct, int type, Object extra, String name) {
        if (seq <= 0) {
            return;
        }
        Map<String, Object> event = new HashMap<>();
        event.put("itemId", itemId);
        event.put("sequen", seq);
        event.put("key", keyword);
        event.put("isDefaultSearch", boolToInt(defaultSearch));
        event.put("type", this.type);
        event.put("extra", extra);
        event.put("searchParameters", searchParameters);
        event.put("topicId", topicId);
        event.put("label", label);
        event.put("from", from);
        event.put("source", type);
        event.put("name", name);
        EventTracker.getInstance().trackAsyncWithParams(direct ?
                "click_searchresult_direct_item" : "click_searchresult_similar_item", "searchresult", event);
    }

    /**
     * The event name starts with searchkw but is filed under the searchresult page; the list is
     * sent as given.
     */
    public final void showTopics(List<Long> topicIds, String keyword) {
        Map<String, Object> event = new HashMap<>();
        event.put("topicIds", topicIds);
        event.put("key", keyword);
        EventTracker.getInstance().trackWithParams("show_searchkw_topic", "searchresult", event);
    }

    /**
     * Keeps the ids of the topics on the page, which showTopicsOnce sends.
     */
    public void showTopics(List<TopicVO> topics) {
        // The old ids are cleared even for an empty list, unlike setTopics, which keeps them.
        topicIds.clear();
        for (TopicVO topic : topics) {
            topicIds.add(topic.topicId);
        }
    }

    /**
     * Sends the current topicIds, even an empty list, once, and nothing more until
     * resetTopicReport.
     */
    public void showTopicsOnce() {
        if (!topicReported) {
            topicReported = true;
            showTopics(topicIds, keyword);
        }
    }

    public void resetTopicReport() {
        topicReported = false;
    }

    /**
     * A null or empty result keeps the previous ids and reported positions.
     */
    public void setCategories(List<CategoryItemVO> result) {
        if (!CollectionUtils.isEmpty(result)) {
            categoryIds.clear();
            reportedCategoryPositions.clear();
            for (CategoryItemVO itemVO : result) {
                categoryIds.add(itemVO.id);
            }
        }
    }

    /**
     * Positions are the index plus one, so with ids 11, 22 and 33, cateId 33 is sent at position
     * 3, and only once. Ids that are not in the list all map to 0, so only the first of them is
     * sent.
     */
    public void showGuessLike(long cateId) {
        int position = categoryIds.indexOf(cateId) + 1;
        if (reportedCategoryPositions.contains(position)) {
            return;
        }
        reportedCategoryPositions.add(position);
        showGuessLikeItem(cateId, position, this.rcmdVer, keyword, extra);
    }

    /**
     * A null or empty list is ignored and the previous ids are kept.
     */
    public void setTopics(List<TopicVO> topicVOList) {
        if (CollectionUtils.isEmpty(topicVOList)) {
            return;
        }
        topicIds.clear();
        for (TopicVO topicVO : topicVOList) {
            topicIds.add(topicVO.getTopicId());
        }
    }

    /**
     * extra is sent as given, null included, while the click event replaces a null extra with an
     * empty object.
     */
    public final void showGuessLikeItem(long cateId, int position, String version, String key, JSONObject extra) {
        Map<String, Object> event = new HashMap<>();
        event.put("itemId", cateId);
        event.put("sequen", position);
        event.put("key", key);
        event.put("version", version);
        event.put("extra", extra);
        EventTracker.getInstance().trackWithParams("show_searchresult_guesslike_item", "searchresult", event);
    }

    /**
     * Async counterpart of showGuessLikeItem; a null extra is sent as an empty JSON object.
     */
    public final void clickGuessLikeItem(long cateId, int position, String version, String key, JSONObject extra) {
        Map<String, Object> event = new HashMap<>();
        event.put("itemId", cateId);
        event.put("sequen", position);
        event.put("version", version);
        event.put("key", key);
        event.put("extra", null == extra ? new JSONObject() : extra);
        EventTracker.getInstance().trackAsyncWithParams("click_searchresult_guesslike_item", "searchresult", event);
    }

}
