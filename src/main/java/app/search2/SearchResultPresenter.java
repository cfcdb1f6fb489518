/*
 * Drives the search result page. It turns commands and view events into keyword searches and
 * rebuilds the list that a two-column grid adapter reads directly. A new search runs through
 * saveSearchKey and resetState, then startSearch and requestSearch. The HTTP callback then calls
 * renderResult, which uses loadMode to pick buildNewPage, buildFirstPage or buildNextPage. Callers
 * bump requestSeq before each new search, and completedSeq copies it after a successful response,
 * so the keyword egg appears only once per search. Any selector change calls refreshSearch.
 */
package app.search2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoadingDialogHelper;
import app.home.filter.FilterResultCallback;
import app.home.filter.SelectorSpec;
import app.home.filter.SortOptions;
import kotlin.Unit;
import app.request.search.SearchQueryRequest;
import app.search.di.CommandExecutor;
import app.search.track.SearchTracker;
import app.search2.SearchItemFactory.SearchItem;
import app.task.MainThreadUtils;
import app.track.ClickHookAspect;
import app.track.TrackEvents;
import app.util.JsonParser2;
import app.util.ResourceUtil;
import app.util.ScreenUtils2;
import app.util.ToastUtils;
import app.util3.CollectionUtils;
import app.network.ErrorHandler;
import analytics.EventTracker;
import events.EventNames;
import events.EventNotifier;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import router.SchemeRouter;
import kotlin.collections.CollectionsKt;
import registry.ResultAdapterConfig;
import search.view.SearchBonusView;
import search.view.SearchResultView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.alibaba.fastjson.JSONObject;
import com.github.alveren.registry.RegistryAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.SearchKeyEvent;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO;
import com.netease.talnolor.httptask.search.ActivityCardVO;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.talnolor.httptask.search.QueryTagVO;
import com.netease.talnolor.httptask.search.SearchCardDataVO;
import com.netease.talnolor.httptask.search.SearchNoticeVO;
import com.netease.talnolor.httptask.search.SearchQueryModel;
import com.netease.talnolor.httptask.search.SearchServiceNoticeVO;
import com.netease.talnolor.httptask.search.SuggestWordVO;
import com.netease.talnolor.httptask.synolor.TopicVO;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.activitydlg.others.PanelExtras;
import com.netease.yanxuan.module.search.model.CorrectedWordModel;
import com.netease.yanxuan.module.search.model.SearchEmptyModel;
import com.netease.yanxuan.module.search.model.SearchGoodModel;
import com.netease.yanxuan.module.search.model.SearchTopicModel;
import com.netease.yanxuan.module.search.presenter.SearchResultItemDecoration;
import com.netease.yanxuan.module.search.view.SearchResultGoodType;
import com.netease.yanxuan.module.selector.view.ExposedCategoryFilterView;
import com.netease.talnolor.module.selector.view.FilterOption;
import com.netease.talnolor.module.selector.view.FilterSelection;
import com.netease.talnolor.module.selector.view.FilterState;
import com.netease.talnolor.module.selector.view.FilterUiState;
import com.netease.talnolor.module.selector.view.SelectorItem;
import com.netease.yanxuan.module.selector.view.SelectorsView;
import com.netease.yanxuan.module.selector.view.SelectorsViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchResultPresenter implements CommandExecutor, OnLoadMoreListener, EventNotifier,
        View.OnClickListener, SearchBonusView.DismissListener {
    /**
     * Used as a pixel threshold for the scroll offset. Once the list has scrolled past it, the
     * float button shows and the goods button fades out.
     */
    public final int pageSize = ScreenUtils2.getScreenHeight();

    public final SearchResultView pageView;
    /**
     * Set when the search came from a word tapped in the result list. It is sent as the
     * specify-query flag and in the keyword filter request.
     */
    public boolean fromSuggest;
    /**
     * True only for searches started by command 12. While it is true, successful responses skip
     * the keyword egg.
     */
    public boolean fromRetry = false;
    @Nullable
    public String lastTopicId, itemIdStr = null;
    /**
     * Id of the last goods card added. It is sent as the last item id so the next page continues
     * after it, and it is zeroed for a new search or a refresh.
     */
    public long lastGoodsId;
    /**
     * requestSeq counts new searches, and completedSeq copies it after each successful response.
     * When the two differ, a fresh search is still waiting for its first result.
     */
    public long requestSeq = 0;
    public long completedSeq = 0;
    public SuggestWordVO suggestWord;
    public QueryTagVO queryTag;
    public String keyword;
    public String secondaryKeyword;
    /**
     * Search word source code stored by saveSearchKey; command 12 sets it to 1. It is sent with
     * every query and in the keyword filter request.
     */
    public int pendingState;
    /**
     * Selects the page builder that renderResult runs. It is set to 1, 2 or 3 before a request and
     * reset to 0 after rendering. It is left unchanged on error, so a retry renders in the same
     * mode.
     */
    public int loadMode;
    /**
     * Match type sent with the query. Each successful response replaces it with the model's
     * matchType, and resetState sets it back to 0.
     */
    public int page = 0;
    /**
     * Why the bonus view was dismissed. Values 1 and 2 make scrollToTopIfNeeded fade the view in,
     * and they also decide which close event command 18 tracks.
     */
    public int dismissReason;
    public String buttonUrl, buttonName;
    /**
     * Keyword event waiting to be reported with the next successful result. reportSearchKeyEvent
     * sends it once and clears it.
     */
    public SearchKeyEvent pendingKeyEvent;
    /**
     * Backing list of the adapter created in bindView. Every builder edits it in place, and
     * renderResult then notifies the adapter.
     */
    public List<SearchItem> resultItems;
    /**
     * Recommendation goods kept from the last new search. Refresh and load-more pages reuse them,
     * because only buildNewPage replaces this list.
     */
    public List<CategoryItemVO> rcmdList;
    public int scrollOffset;

    /**
     * Pending HTTP request. It is cleared on success, on error, or when cancelRequest cancels it.
     */
    public Request<?> request;
    public RegistryAdapter<SearchItem> adapter;

    public SelectorsViewModel selectorsViewModel;

    public final CommandExecutor commandListener;
    public final SearchTracker searchTracker = new SearchTracker();
    public final SearchItemFactory cardFactory = new SearchItemFactoryImpl();
    public final SearchQueryRequest.Builder queryBuilder = new SearchQueryRequest.Builder();
    public SelectorsView selectorsView;

    public SearchResultPresenter(SearchResultView view, CommandExecutor commandListener) {
        this.pageView = view;
        this.commandListener = commandListener;
    }

    /**
     * The reason is stored before scrollToTopIfNeeded runs, because that method reads it.
     */
    @Override
    public void onDismiss(int reason) {
        dismissReason = reason;
        scrollToTopIfNeeded();
    }

    /**
     * Must run before any search. It creates resultItems, the adapter, and the selectors view
     * model that resetState, renderResult and requestSearch rely on. The adapter reads resultItems
     * live, so list edits show once notifyDataSetChanged is called.
     */
    public void bindView(final HTRefreshRecyclerView recyclerView, SelectorsView selectorsView,
                         SearchItemFactory.SearchAdapterProvider.Creator providerCreator) {
        resultItems = new ArrayList<>();
        ResultAdapterConfig config = providerCreator.create(this, searchTracker)
                .getAdapter();
        this.adapter = new RegistryAdapter<SearchItem>(config) {
            @Override
            public int getItemCount() {
                return resultItems.size();
            }

            @Override
            public SearchItem getItemAt(int position) {
                return resultItems.get(position);
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.addOnScrollListener(new HTBaseRecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Accumulates vertical scroll and clamps it at 0, so scrolling up past the top
                // cannot make the offset negative. Example: with pageSize 2000, scrolls of 1500
                // and 600 give an offset of 2100, which shows the float button and fades out the
                // goods button.
                scrollOffset += dy;
                scrollOffset = Math.max(0, scrollOffset);
                pageView.setFloatButtonVisible(scrollOffset > pageSize);
                if (scrollOffset > pageSize) {
                    pageView.fadeOutGoodsButton();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        // Two-column grid: goods, topic, activity and card-data items take one column, and every
        // other item spans both.
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RegistryAdapter adapter = (RegistryAdapter) recyclerView.getAdapter();
                // Any position past the end of resultItems gets the full width.
                if (position >= adapter.getItemCount()) {
                    return 2;
                }
                // getItemAt returns resultItems at the position, so this is the data of the rendered card.
                Object item = ((SearchItem) adapter.getItemAt(position)).getData();
                if (item instanceof SearchGoodModel
                        || item instanceof SearchTopicModel
                        || item instanceof ActivityCardVO
                        || item instanceof SearchCardDataVO) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SearchResultItemDecoration(recyclerView.getContext()));

        selectorsView.setCategoryFilterListener(new ExposedCategoryFilterView.CategoryFilterListener() {
            @Override
            public void onCategorySelected(CategoryL2VO category, int pos, boolean dragFromLeft) {
                searchTracker.clickClassifyFilter(category, pos);
                // Searches again through the listener with command 6, the current keyword, source
                // 1 and the tapped category's query tag. That tag was copied from the server's tag
                // filters in requestSearch's success path.
                commandListener.executeCommand(
                        6,
                        getCurrentKeyword(),
                        1,
                        category.queryTagVO
                );
            }

            @Override
            public void onCategoriesLoaded(List<? extends CategoryL2VO> categories) {
                searchTracker.showClassifyFilters(categories);
            }
        });
        // The view must be stored before initSelectors runs, because that method binds the new
        // view model to it.
        this.selectorsView = selectorsView;
        initSelectors();
    }

    /**
     * Factory handed to SelectorsViewModel. Each call makes a keyword provider that reads this
     * presenter's state at request time.
     */
    private FilterResultCallback createSelectorsModel(List keywords) {
        return new SearchKeywordProvider(this, pageView.getActivity(), keywords);
    }

    public int getPendingState() {
        return pendingState;
    }

    /**
     * Called from the success callback after page and itemIdStr are updated. The model's hasMore
     * decides whether the list can load more.
     */
    public final void renderResult(SearchQueryModel result) {
        // 1: new search, 2: refresh, 3: load more
        switch (loadMode) {
            case 3:
                buildNextPage(result);
                break;
            case 2:
                buildFirstPage(result);
                pageView.refreshData();
                break;
            case 1:
                buildNewPage(result);
                pageView.expandSelectors();
                break;
        }
        pageView.setRefreshCompleted(result.hasMore);
        loadMode = 0;
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the first successful response after saveSearchKey reports the event; later pages find
     * it null.
     */
    public final void reportSearchKeyEvent(SearchQueryModel result) {
        SearchKeyEvent keyEvent = this.pendingKeyEvent;
        if (keyEvent == null) {
            return;
        }
        searchTracker.onSearchKeyEvent(keyEvent, result);
        this.pendingKeyEvent = null;
    }

    /**
     * Direct cards are registered for tracking. A spacer is put first when they would otherwise
     * open an empty list.
     */
    public final void addDirectCards(SearchQueryModel result) {
        if (!CollectionUtils.isEmpty(result.directCardList)) {
            searchTracker.registerDirectCards(result.directCardList);
            if (resultItems.size() == 0) {
                resultItems.add(cardFactory.createCategorySpace());
            }
            addCards(result.directCardList, SearchResultGoodType.DIRECT);
        }
    }

    /**
     * Refresh path: rebuilds the list from the first page but keeps rcmdList from the last new
     * search. Unlike buildNewPage, it always adds the empty card when nothing else was added. That
     * card is flagged when there are neither recommendations nor topics.
     */
    public final void buildFirstPage(SearchQueryModel result) {
        resultItems.clear();
        searchTracker.resetCounters();
        searchTracker.clearReportedKeywords();
        // A corrected word card, followed by a spacer, is added only when the server returned
        // non-empty corrected text.
        if (result.correctedWordV2 != null && !TextUtils.isEmpty(result.correctedWordV2.correctedWord)) {
            resultItems.add(cardFactory.createCorrectedWord(new CorrectedWordModel(keyword, result.correctedWordV2.correctedWord, result.correctedWordV2.extra)));
            resultItems.add(cardFactory.createCategorySpace());
        }
        if (!CollectionUtils.isEmpty(result.blankSuggestTermList)) {
            resultItems.add(cardFactory.createSuggestTerms(result.blankSuggestTermList));
        }
        addDirectCards(result);
        if (!CollectionUtils.isEmpty(result.similarCardList)) {
            addSimilarHeader(result);
            addCards(result.similarCardList, SearchResultGoodType.SIMILAR);
            searchTracker.registerSimilarCards(result.similarCardList);
        }
        // Checked before recommendations and topics are appended, so it means the search itself
        // returned nothing.
        boolean noDataInModel = resultItems.isEmpty();
        if (noDataInModel) {
            resultItems.add(cardFactory.createSearchEmpty(new SearchEmptyModel(CollectionUtils.isEmpty(rcmdList) && CollectionUtils.isEmpty(result.topicList))));
        }
        //最后一页数据，添加其他数据
        if (!result.hasMore) {
            addRecommendCards(rcmdList, noDataInModel);
            if (CollectionUtils.isEmpty(result.topicList)) {
                addDivider();
            } else {
                addTopics(result.topicList);
                searchTracker.resetTopicReport();
            }
        }
    }

    /**
     * Load-more path: appends to the existing list without clearing it or resetting the tracker
     * counters.
     */
    public final void buildNextPage(SearchQueryModel result) {
        if (!CollectionUtils.isEmpty(result.directCardList)) {
            if (resultItems.size() == 0) {
                resultItems.add(cardFactory.createCategorySpace());
            }
            addCards(result.directCardList, SearchResultGoodType.DIRECT);
            searchTracker.registerDirectCards(result.directCardList);
        }
        if (!CollectionUtils.isEmpty(result.similarCardList)) {
            // Every similar block on a later page gets a spacer and the header variant used
            // alongside direct results.
            resultItems.add(cardFactory.createGraySpace());
            resultItems.add(cardFactory.createSimilarWithDirectHeader());
            addCards(result.similarCardList, SearchResultGoodType.SIMILAR);
            searchTracker.registerSimilarCards(result.similarCardList);
        }
        //最后一页数据，添加其他数据
        if (!result.hasMore) {
            addRecommendCards(rcmdList, false);
            if (CollectionUtils.isEmpty(result.topicList)) {
                addDivider();
            } else {
                addTopics(result.topicList);
            }
        }
    }

    /**
     * New-search path: resets the list and tracker counters and replaces rcmdList from the result.
     * It then decides the blank view, the notices, and whether selectors and paging stay on.
     */
    public final void buildNewPage(SearchQueryModel result) {
        //新搜索，重置数据
        resultItems.clear();
        searchTracker.resetCounters();
        searchTracker.clearReportedKeywords();
        rcmdList = result.rcmdList;
        if (result.correctedWordV2 != null && !TextUtils.isEmpty(result.correctedWordV2.correctedWord)) {
            resultItems.add(cardFactory.createCorrectedWord(new CorrectedWordModel(keyword, result.correctedWordV2.correctedWord, result.correctedWordV2.extra)));
            resultItems.add(cardFactory.createCategorySpace());
        }
        if (!CollectionUtils.isEmpty(result.blankSuggestTermList)) {
            resultItems.add(cardFactory.createSuggestTerms(result.blankSuggestTermList));
        }
        addDirectCards(result);
        if (!CollectionUtils.isEmpty(result.similarCardList)) {
            addSimilarHeader(result);
            addCards(result.similarCardList, SearchResultGoodType.SIMILAR);
            searchTracker.registerSimilarCards(result.similarCardList);
        }
        // True only when the short empty card is shown, so that addRecommendCards leaves out its
        // leading spacer.
        boolean noDataInModel = false;
        if (resultItems.isEmpty()) {
            if (!CollectionUtils.isEmpty(rcmdList) || !CollectionUtils.isEmpty(result.topicList)) {
                noDataInModel = true;
                resultItems.add(cardFactory.createSearchEmptyShort());
            } else {
                pageView.setBlankVisible(true);
                return;
            }
        } else {
            pageView.setBlankVisible(false);
        }
        //最后一页数据，添加其他数据
        if (!result.hasMore) {
            addRecommendCards(rcmdList, noDataInModel);
            if (CollectionUtils.isEmpty(result.topicList)) {
                addDivider();
            } else {
                addTopics(result.topicList);
            }
        }

        showNotice(result.notice);
        showServiceNotice(result.serviceNotice);
        // Paging and selectors stay on only when there are more than 4 direct cards and the result
        // is not marked lucky. Example: with 5 direct cards and lucky false, setHasMore(true)
        // enables the selectors and sends command 2 with false.
        setHasMore(CollectionUtils.sizeOf(result.directCardList) > 4 && !result.lucky);

    }

    /**
     * Picks the similar header by whether direct cards exist. With direct cards, a gray spacer
     * separates the two blocks.
     */
    public final void addSimilarHeader(SearchQueryModel result) {
        if (CollectionUtils.isEmpty(result.directCardList)) {
            resultItems.add(cardFactory.createSimilarWithoutDirectHeader());
        } else {
            resultItems.add(cardFactory.createGraySpace());
            resultItems.add(cardFactory.createSimilarWithDirectHeader());
        }
    }

    /**
     * Skips the spacer on an empty list, so the list never starts with one.
     */
    public final void addDivider() {
        if (resultItems.size() == 0) {
            return;
        }
        resultItems.add(cardFactory.createGraySpace());
    }

    /**
     * Adds a divider, then one card per topic, then reports the shown topics to the tracker.
     */
    public final void addTopics(List<TopicVO> resultList) {
        if (CollectionUtils.isEmpty(resultList)) {
            return;
        }
        resultItems.add(cardFactory.createTopicDivider());
        for (TopicVO vo : resultList) {
            resultItems.add(cardFactory.createTopicOne(vo));
        }
        searchTracker.showTopics(resultList);
    }

    /**
     * Maps each card to a list item by its type code. Type 1 goods and type 2 topic cards also
     * move the paging cursors lastGoodsId and lastTopicId. A type code outside 1 to 5 adds
     * nothing.
     */
    public final void addCards(List<SearchCardDataVO> resultList, SearchResultGoodType goodType) {
        if (CollectionUtils.isEmpty(resultList)) {
            return;
        }
        for (int i = 0; i < resultList.size(); i++) {
            SearchCardDataVO dataVO = resultList.get(i);
            switch (dataVO.getType()) {
                case 1:
                    CategoryItemVO itemVO = dataVO.getItemCard();
                    if (itemVO != null) {
                        resultItems.add(cardFactory.createSearchGood(new SearchGoodModel(itemVO, goodType)));
                        lastGoodsId = itemVO.id;
                        // A goods card that can be added straight to the cart turns the cart entry
                        // on, and it stays on until resetState.
                        if (itemVO.directAddCart) {
                            pageView.setCartEntryVisible(true);
                        }
                    }
                    break;
                case 2:
                    IndexRcmdTopicCardVO topicCardVO = dataVO.getTopicCard();
                    if (topicCardVO != null) {
                        // A topic card is shown only when its picture count fits its style:
                        // exactly 4 for style 2, exactly 2 for style 3. The topic id still becomes
                        // the cursor even when no card is added.
                        switch (topicCardVO.style) {
                            case 2:
                                if (CollectionUtils.sizeOf(topicCardVO.picList) == 4) {
                                    resultItems.add(cardFactory.createTopicFourGoods(new SearchTopicModel(topicCardVO, goodType)));
                                }
                                break;
                            case 3:
                                if (CollectionUtils.sizeOf(topicCardVO.picList) == 2) {
                                    resultItems.add(cardFactory.createTopicTwoGoods(new SearchTopicModel(topicCardVO, goodType)));
                                }
                                break;
                        }
                        lastTopicId = topicCardVO.id;
                    }
                    break;
                case 3:
                    if (dataVO.getActCard() != null) {
                        // Activity cards receive the current suggest word before the list item is
                        // created.
                        dataVO.getActCard().setSuggestWordVO(suggestWord);
                    }
                    resultItems.add(cardFactory.createActivityCard(dataVO.getActCard()));
                    break;
                case 4:
                    resultItems.add(cardFactory.createTrySearchList(dataVO));
                    break;
                case 5:
                    resultItems.add(cardFactory.createTrySearchGrid(dataVO));
                    break;
            }
        }
    }

    /**
     * Adds a guess-your-like title and one recommend goods card per item. The leading gray spacer
     * is left out when the list holds only the empty card.
     */
    public final void addRecommendCards(List<CategoryItemVO> rcmdList, boolean isDataListEmpty) {
        if (!CollectionUtils.isEmpty(rcmdList)) {
            if (!isDataListEmpty) {
                resultItems.add(cardFactory.createGraySpace());
            }
            resultItems.add(cardFactory.createRecommendWord(ResourceUtil.getString(R.string.recommend_guess_your_like)));
            for (int i = 0; i < rcmdList.size(); i++) {
                CategoryItemVO rmcd = rcmdList.get(i);
                resultItems.add(cardFactory.createSearchGood(new SearchGoodModel(rmcd, SearchResultGoodType.RECOMMEND)));
                if (rmcd.directAddCart) {
                    pageView.setCartEntryVisible(true);
                }
            }
            searchTracker.setCategories(rcmdList);
        }
    }

    /**
     * Does nothing when no request is pending. A live request is cancelled and its reference
     * dropped.
     */
    public final void cancelRequest() {
        if (request == null) {
            return;
        }
        if (!request.isCanceled()) {
            request.cancel();
            request = null;
        }
    }

    /**
     * Clears everything tied to the last search: the list, the selectors view model, the paging
     * cursors, the scroll offset, and the float and cart buttons. Callers run this before
     * startSearch so the first page starts with no cursors.
     */
    public final void resetState() {
        resultItems.clear();
        adapter.notifyDataSetChanged();
        initSelectors();
        lastGoodsId = 0;
        lastTopicId = null;
        itemIdStr = null;
        page = 0;
        pageView.setFloatButtonVisible(false);
        pageView.setCartEntryVisible(false);
        resetScroll();
    }

    /**
     * Commands carry positional arguments. For the search commands, object[0] is the keyword,
     * object[1] an int source code, and object[2] an optional suggest word or query tag.
     */
    @Override
    public void executeCommand(int command, Object... object) {
        switch (command) {
            // Starts a search marked as a retry with source 1. fromRetry then keeps the keyword
            // egg hidden for its responses.
            case 12: {
                fromSuggest = false;
                pendingState = 1;
                String words = (String) object[0];
                requestSeq += 1;
                resetState();
                startSearch(words, null, true, null, null);
                break;
            }
            case 4:
            case 5:
            case 6:
            case 7:
            case 20: {
                fromSuggest = false;
                String keyword = (String) object[0];
                resetState();
                requestSeq += 1L;
                SuggestWordVO suggest = null;
                QueryTagVO tag = null;
                // With two or more arguments the source is saved. A third argument is checked by
                // type, so either a suggest word or a query tag can be passed.
                if (object.length >= 2) {
                    saveSearchKey(keyword, (int) object[1]);
                    if (object.length > 2) {
                        if (object[2] instanceof SuggestWordVO) {
                            suggest = (SuggestWordVO) object[2];
                        } else if (object[2] instanceof QueryTagVO) {
                            tag = (QueryTagVO) object[2];
                        }
                    }
                }
                startSearch(keyword, null, false, suggest, tag);
                break;
            }
            case 15: {
                scrollToTopIfNeeded();
                break;
            }
            case 11: {
                saveSearchKey((String) object[0], (int) object[1]);
                break;
            }
            // Category search: the source is fixed at 14, and object[1] is sent as the secondary
            // keyword, which becomes the query's top item id.
            case 19: {
                fromSuggest = false;
                resetState();
                requestSeq += 1L;
                String keyword = (String) object[0];
                String categoryId = (String) object[1];
                saveSearchKey(keyword, 14);
                startSearch(keyword, categoryId, false, null, null);
                break;
            }
            case 17: {
                pageView.releaseBonus();
                break;
            }
            case 16: {
                dismissReason = (int) object[0];
                break;
            }
            // Always tracks the coupon close. The CRM dialog close is tracked only for dismiss
            // reasons other than 1 and 2.
            case 18: {
                searchTracker.clickCouponClose();
                if (dismissReason != 1
                        && dismissReason != 2) {
                    searchTracker.clickCrmDialogClose();
                }
                break;
            }
        }
    }

    @Override
    public boolean onEventNotify(String e, View target, int pos, Object... objects) {
        if (EventNames.isClickEvent(e)) {
            switch (target.getId()) {
                case R.id.tv_word_search_result:
                    String word = (String) objects[0];
                    String targetTxt = (String) objects[1];
                    JSONObject extra = (JSONObject) objects[2];
                    // Searches for a word tapped in the result list with source 6. fromSuggest is
                    // set so the query is sent as a specified query.
                    if (pageView.getActivity() != null) {
                        fromSuggest = true;
                        requestSeq += 1L;
                        saveSearchKey(word, 6);
                        resetState();
                        startSearch(word, null, false, null, null);
                        TrackEvents.sendSearchKeywordEvent(6, word, "", "",
                                null, pageView.getActivity().getFrom());
                        TrackEvents.clickSearchResultStillSearch(targetTxt, extra);
                    }
                    break;
                case R.id.container_search_result:
                    TopicVO topic = (TopicVO) objects[0];
                    SchemeRouter.open(pageView.getActivity(), topic.getSchemeUrl());
                    TrackEvents.clickSearchKeywordTopicItem(topic.getTopicId(), keyword);
                    pageView.fadeOutGoodsButton();
                    break;
                case R.id.topic:
                    // pos indexes resultItems, so the card's model tells whether the topic came
                    // from the direct block.
                    SearchItem item = resultItems.get(pos);
                    IndexRcmdTopicCardVO cardVO = (IndexRcmdTopicCardVO) objects[0];
                    if (item.getData() instanceof SearchTopicModel) {
                        searchTracker.clickTopicCard(cardVO, ((SearchTopicModel) item.getData()).getType() == SearchResultGoodType.DIRECT,
                                suggestWord);
                    }
                    break;
                case R.id.good:
                    // A goods click needs a Bundle and a position inside the list, otherwise
                    // nothing is tracked. A missing goodsId is reported as -1.
                    if (objects == null || objects.length < 1 || !(objects[0] instanceof Bundle)) {
                        break;
                    }
                    if (pos < 0 || pos >= resultItems.size()) {
                        break;
                    }
                    item = resultItems.get(pos);
                    if (item.getData() instanceof SearchGoodModel) {
                        SearchResultGoodType goodType = ((SearchGoodModel) item.getData()).getType();
                        long goodsId = ((Bundle) objects[0]).getLong("goodsId", -1);
                        // Recommendation goods report as guess-your-like. Other goods report with
                        // their card model and the suggest word.
                        if (goodType == SearchResultGoodType.RECOMMEND) {
                            searchTracker.clickGuessLike(goodsId);
                        } else {
                            searchTracker.clickGoodItem(goodsId, (SearchGoodModel) item.getData(), suggestWord);
                        }
                        pageView.fadeOutGoodsButton();
                    }
                    break;
            }
            // After the id-based handling, a leading Integer selects a keyword action; any other
            // payload stops here.
            if (objects == null || objects.length == 0) {
                return true;
            }
            if (!(objects[0] instanceof Integer)) {
                return true;
            }
            int type = (int) objects[0];
            switch (type) {
                // Type 6 searches objects[1] with source 2, after first telling the listener about
                // the word with command 14.
                case 6:
                    String word = (String) objects[1];
                    fromSuggest = false;
                    saveSearchKey(word, 2);
                    commandListener.executeCommand(14, word);
                    requestSeq += 1;
                    resetState();
                    startSearch(word, null, false, null, null);
                    break;
                case 5:
                    KeywordVO vo = (KeywordVO) objects[1];
                    String schemeUrl = vo.getSchemeUrl();
                    TrackEvents.sendSearchKeywordEvent(2,
                            vo.getKeyword(), !TextUtils.isEmpty(schemeUrl) ? schemeUrl : "", "",
                            vo.getExtra(), pageView.getActivity().getFrom());
                    // A keyword with a scheme URL opens that route instead of searching. Otherwise
                    // it runs a source 2 search like type 6.
                    if (!TextUtils.isEmpty(schemeUrl)) {
                        SchemeRouter.open(pageView.getActivity(), schemeUrl);
                    } else {
                        fromSuggest = false;
                        saveSearchKey(vo.getKeyword(), 2);
                        commandListener.executeCommand(14, vo.getKeyword());
                        lastGoodsId = 0;
                        requestSeq += 1L;
                        resetState();
                        startSearch(vo.getKeyword(), null, false, null, null);
                    }
                    break;
            }
        } else if (TextUtils.equals(e, "event_show_good")) {
            // Goods exposure needs exactly one Long goods id. The card at pos decides between
            // recommend and normal tracking.
            if (objects.length == 1 && objects[0] instanceof Long) {
                SearchItem item = resultItems.get(pos);
                if (item.getData() instanceof SearchGoodModel) {
                    SearchResultGoodType goodType = ((SearchGoodModel) item.getData()).getType();
                    long goodsId = (long) objects[0];
                    if (goodType == SearchResultGoodType.RECOMMEND) {
                        searchTracker.showGuessLike(goodsId);
                    } else {
                        searchTracker.showGoodItem(goodsId, (SearchGoodModel) item.getData(), suggestWord);
                    }
                }
                return true;
            }
        } else if (TextUtils.equals(e, "event_show_good_topic")) {
            SearchItem item = resultItems.get(pos);
            IndexRcmdTopicCardVO cardVO = (IndexRcmdTopicCardVO) objects[0];
            if (item.getData() instanceof SearchTopicModel) {
                searchTracker.showTopicCard(cardVO, ((SearchTopicModel) item.getData()).getType() == SearchResultGoodType.DIRECT,
                        suggestWord);
            }
        } else if (TextUtils.equals(e, "event_show_topic")) {
            searchTracker.showTopicsOnce();
        } else if (TextUtils.equals(e, "event_show_rcmd_keywords")) {
            searchTracker.showSuggestionWords((List) objects[0]);
        } else if (TextUtils.equals(e, "event_show_corrected_word")) {
            if (objects.length > 0 && objects[0] instanceof CorrectedWordModel) {
                CorrectedWordModel model = (CorrectedWordModel) objects[0];
                searchTracker.showStillSearch(model.correctWord, model.extra);
            }
        }
        return true;
    }

    /**
     * Load more reuses the stored search fields. The cursors lastGoodsId, lastTopicId, page and
     * itemIdStr from the last response continue the list.
     */
    @Override
    public void onLoadMore() {
        loadMode = 3;
        requestSearch(keyword, secondaryKeyword, suggestWord, queryTag);
    }

    /**
     * Records the keyword, its source code, and an event to report once the next result arrives.
     */
    public final void saveSearchKey(String keyword, int key) {
        SearchKeyEvent pendingEvent = new SearchKeyEvent(keyword, key);
        this.pendingKeyEvent = pendingEvent;
        this.keyword = keyword;
        pendingState = key;
    }

    @Override
    public void onClick(final View v) {
        // Passes the click to ClickHookAspect through a join point built from the static part
        // below, before handling it.
        JoinPoint joinPoint = Factory.makeJP(JOIN_POINT_FACTORY_PART, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        if (v.getId() == R.id.btn_show_goods) {
            searchTracker.clickCheckCouponRange();
            SchemeRouter.open(pageView.getActivity(), buttonUrl);
            pageView.fadeOutGoodsButton();
        }
    }

    /**
     * Enables or disables the selectors and sends command 2 with the opposite flag, so the
     * listener gets true when there is no more data.
     */
    public final void setHasMore(boolean hasMore) {
        pageView.setSelectorsEnabled(hasMore);
        commandListener.executeCommand(2, !hasMore);
    }

    public void resetScroll() {
        scrollOffset = 0;
    }

    /**
     * Error code 680 turns paging and selectors off and shows the server message as a toast.
     * Returning true keeps the generic error view from being shown.
     */
    public final boolean handleErrorCode(int errorCode, String msg) {
        if (errorCode == 680) {
            setHasMore(false);
            ToastUtils.showToast(msg);
            return true;
        }
        return false;
    }

    /**
     * Shows per-search extras only for the first response of a new search, because callers bump
     * requestSeq and completedSeq catches up only after success. Example: with requestSeq 3 and
     * completedSeq 2 the egg is shown; a later page arrives with both at 3 and returns early.
     */
    public final void showKeywordEgg(SearchQueryModel result, boolean firstTime) {
        if (completedSeq == requestSeq) {
            return;
        }
        // When firstTime is true, keywordEggItem is preferred. A non-CRM egg is shown and its
        // toast URL reported, while a CRM egg is only tracked and leaves the button fields
        // unchanged.
        if (result.keywordEggItem != null && firstTime) {
            if (PanelExtras.isNotCrmType(result.keywordEggItem.extra)) {
                pageView.showKeywordEgg(result.keywordEggItem, keyword);
                InfoReportManager.getInstance().reportEvent(result.keywordEggItem.toastUrl);
            } else {
                PanelExtras.trackDefaultShowCrmDialog(result.keywordEggItem.extra);
                return;
            }
            pageView.setBonusButtonText(result.keywordEggItem.buttonName);
            buttonUrl = result.keywordEggItem.buttonUrl;
            buttonName = result.keywordEggItem.buttonName;
            searchTracker.setCouponExtra(result.keywordEggItem.extra);
        } else {
            // The fallback egg needs a non-empty toast URL. Its button data is stored first, and
            // then a non-CRM egg goes to the listener as command 13 with the keyword.
            if (result.keywordEggV2 == null) return;
            if (TextUtils.isEmpty(result.keywordEggV2.toastUrl)) return;
            pageView.setBonusButtonText(result.keywordEggV2.buttonName);
            buttonName = result.keywordEggV2.buttonName;
            buttonUrl = result.keywordEggV2.buttonUrl;
            searchTracker.setCouponExtra(result.keywordEggV2.extra);
            if (PanelExtras.isNotCrmType(result.keywordEggV2.extra)) {
                commandListener.executeCommand(13, result.keywordEggV2, keyword);
            } else {
                PanelExtras.trackDefaultShowCrmDialog(result.keywordEggV2.extra);
            }
        }
    }

    /**
     * Static join point part for onClick, built once when the class loads and passed to
     * Factory.makeJP on each click.
     */
    public static JoinPoint.StaticPart JOIN_POINT_FACTORY_PART;

    static {
        Factory factory = new Factory("SearchResultPresenter.java", SearchResultPresenter.class);
        JOIN_POINT_FACTORY_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.netease.yanxuan.module.search.presenter.SearchResultPresenter",
                        "android.view.View", "v", "", "void"), 1034);
    }

    public int getScrollY() {
        return scrollOffset;
    }

    public String getCurrentKeyword() {
        return keyword;
    }

    /**
     * Builds one query from the arguments plus the presenter's cursors, sort, filters and source,
     * with size 20. An empty keyword sends nothing. The callback below handles the response and
     * reads loadMode to pick the page builder.
     */
    public final void requestSearch(String keyword, String secondaryKeyword, SuggestWordVO suggestWord, QueryTagVO queryTag) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        SearchQueryRequest task = queryBuilder.withKeyword(keyword)
                .withSort(selectorsViewModel.getCurrentSort())
                .withLastItemId(lastGoodsId)
                .withSize(20)
                .withMatchType(page)
                .withSpecifyQuery(fromSuggest)
                .withFilterList(selectorsViewModel.getFiltersViewModel().getSelectedParams())
                .withSearchWordSource(pendingState)
                .withLastTopicId(lastTopicId)
                .withTopItemId(secondaryKeyword)
                .withSuggestTag(suggestWord)
                .withTagFilter(queryTag)
                .withItemIdStr(itemIdStr)
                .build();
        request = task.query(new com.netease.hearttouch.hthttp.HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int statusCode, String tag, Object result) {
                // Only responses tagged with this request class are handled; anything else is
                // ignored.
                if (TextUtils.equals(tag, SearchQueryRequest.class.getName())) {
                    if (result instanceof SearchQueryModel) {
                        pageView.showErrorView(false);
                        SearchQueryModel model = (SearchQueryModel) result;
                        searchTracker.setQueryModel(model);
                        // Runs before completedSeq is updated below, because showKeywordEgg
                        // compares the two counters.
                        if (!fromRetry && pageView.getActivity() != null) {
                            showKeywordEgg(model, pageView.getActivity().getSaveMoneyResult() != 1);
                        }
                        searchTracker.setDefaultSearch(!selectorsViewModel.hasSortChanged());
                        reportSearchKeyEvent(model);

                        LoadingDialogHelper.dismiss(pageView.getActivity());
                        pageView.hideProgress();

                        // The response's cursors are saved before rendering, so the next load more
                        // continues from them.
                        page = model.matchType;
                        itemIdStr = model.itemIdStr;
                        renderResult(model);
                        // Filters load only while the view model has none, which is the case after
                        // initSelectors makes a new one. Each server tag filter becomes a category
                        // holding its query tag, so a category tap can send that tag back.
                        if (!CollectionUtils.isEmpty(model.filterList) && selectorsViewModel.getFiltersViewModel().getFilters().isEmpty()) {
                            model.categoryL2List = null;
                            if (model.tagFilters != null) {
                                model.categoryL2List = new ArrayList<>(model.tagFilters.size());
                                for (QueryTagVO queryTagVO : model.tagFilters) {
                                    CategoryL2VO category = new CategoryL2VO();
                                    category.name = queryTagVO.showName;
                                    category.prettyBannerUrl = queryTagVO.picUrl;
                                    category.queryTagVO = queryTagVO;
                                    model.categoryL2List.add(category);
                                }
                            }
                            selectorsViewModel.getFiltersViewModel().loadFiltersWithCategories(model.filterList, model.categoryL2List);
                            SearchTracker.showFilterList(SearchResultPresenter.this.keyword, model.filterList);
                        }
                        request = null;
                        // Marks the current search as answered, so later responses for it no
                        // longer show the keyword egg.
                        completedSeq = requestSeq;
                    }
                }
            }

            @Override
            public void onHttpErrorResponse(int statusCode, String tag, int errCode, String msg) {
                if (TextUtils.equals(tag, SearchQueryRequest.class.getName())) {
                    LoadingDialogHelper.dismiss(pageView.getActivity());
                    pageView.hideProgress();

                    // On error the blank view hides and refresh completes with no more data.
                    // loadMode is kept, so a retry renders the same way.
                    pageView.setBlankVisible(false);
                    pageView.setRefreshCompleted(false);
                    request = null;
                    if (handleErrorCode(errCode, msg)) {
                        return;
                    }
                    // The fourth argument is true for every load mode except 3, load more.
                    ErrorHandler.showError(pageView, errCode, msg, loadMode != 3,
                            v -> onRetry(v));
                }
            }

            // Retries with the stored keyword, secondary keyword, suggest word and tag rather than
            // the original arguments.
            private void onRetry(View v) {
                LoadingDialogHelper.show(pageView.getActivity(), true, true);
                requestSearch(SearchResultPresenter.this.keyword, SearchResultPresenter.this.secondaryKeyword,
                        SearchResultPresenter.this.suggestWord, SearchResultPresenter.this.queryTag);
            }
        }, JsonParser2.INSTANCE);
        searchTracker.setSearchParameters(task.toBodyMap());
        pageView.fadeOutGoodsButton();
        // The bonus view is hidden while a new search is still waiting for its first response.
        if (completedSeq != requestSeq) {
            pageView.hideBonus(false);
        }
    }

    /**
     * Starts a new search with loadMode 1 after cancelling any pending request. requestSearch runs
     * before the fields are stored, so this query uses the arguments, and the stored values then
     * feed load more and retries.
     */
    public final void startSearch(String keyword, String secondaryKeyword,
                             boolean isFromRetry, SuggestWordVO suggestWord, QueryTagVO queryTagVO) {
        cancelRequest();
        loadMode = 1;
        LoadingDialogHelper.show(pageView.getActivity(), true, true);
        pageView.showProgress();
        requestSearch(keyword, secondaryKeyword, suggestWord, queryTagVO);

        this.suggestWord = suggestWord;
        this.queryTag = queryTagVO;
        this.keyword = keyword;
        this.secondaryKeyword = secondaryKeyword;
        this.fromRetry = isFromRetry;
        searchTracker.setKeyword(keyword);
    }

    /**
     * Reloads the first page for the current keyword with loadMode 2, clearing the cursors and
     * scroll but keeping the list until the response replaces it. Suggest word and tag are not
     * sent. requestSeq is not bumped, so once the search has completed, no keyword egg is shown
     * again.
     */
    public final void refreshSearch() {
        LoadingDialogHelper.show(pageView.getActivity(), true);
        resetScroll();
        lastGoodsId = 0;
        lastTopicId = null;
        itemIdStr = null;
        cancelRequest();
        loadMode = 2;
        requestSearch(keyword, secondaryKeyword, null, null);
    }

    /**
     * Does not scroll. For dismiss reasons 1 and 2, and only when a bonus button URL or name
     * exists, it fades the view in after 200 ms and tracks the coupon range. It also clears the
     * reason so this runs once per dismissal.
     */
    public final void scrollToTopIfNeeded() {
        if (dismissReason != 1
                && dismissReason != 2) {
            return;
        }
        if (TextUtils.isEmpty(buttonUrl) && TextUtils.isEmpty(buttonName)) {
            return;
        }
        MainThreadUtils.runDelayed(() -> pageView.fadeIn(), 200);
        dismissReason = 0;
        searchTracker.showCouponRange();
    }

    /**
     * A null notice hides the notice view. Otherwise its exposure is tracked and a tap opens its
     * scheme.
     */
    public final void showNotice(SearchNoticeVO notice) {
        if (notice != null) {
            searchTracker.showResource();
            pageView.showNotice(notice, () -> openNoticeScheme(notice));
        } else {
            pageView.hideNotice();
        }
    }

    public final void showServiceNotice(SearchServiceNoticeVO serviceNotice) {
        if (null != serviceNotice) {
            SearchTracker.showMattressSelect();
            pageView.showServiceNotice(serviceNotice, () -> openServiceNoticeScheme(serviceNotice));
        } else {
            pageView.hideServiceNotice();
        }
    }

    private void openNoticeScheme(SearchNoticeVO notice) {
        SchemeRouter.open(pageView.getActivity(), notice.getSchemeUrl());
        searchTracker.clickResource(notice.getSchemeUrl());
    }

    private void openServiceNoticeScheme(SearchServiceNoticeVO serviceNotice) {
        SchemeRouter.open(pageView.getActivity(), serviceNotice.getSchemeUrl());
        SearchTracker.clickMattressSelect();
    }

    /**
     * Creates a fresh selectors view model with five sort options and binds it to selectorsView,
     * so selectorsView must already be set. Any selector change triggers refreshSearch, and UI
     * events and filter exposure go to tracking.
     */
    public final void initSelectors() {
        selectorsViewModel = new SelectorsViewModel(
                CollectionsKt.listOf(
                        SortOptions.DEFAULT,
                        SortOptions.SOLD_COUNT_5,
                        SortOptions.PRICE,
                        SortOptions.NEW,
                        SortOptions.DEFAULT_TYPE
                ),
                keywords -> {
                    return createSelectorsModel(keywords);
                });
        selectorsView.setViewModel(selectorsViewModel, false);
        selectorsViewModel.addObserver(() -> refreshSearch());
        selectorsViewModel.addListener((uiState) -> onFilterChanged(uiState));
        selectorsViewModel.getFiltersViewModel().addExposedAttrObserver((state) -> onFilterSelected(state));
    }

    /**
     * Tracks UI changes. A sort tap sends a fixed label per sort option, and the filter entry
     * sends its own event. Filter selections, clears, applies and option changes report the filter
     * and its index, adding the option name for options.
     */
    private void onFilterChanged(FilterUiState uiState) {
        if (uiState instanceof FilterUiState.SelectorChanged) {
            SelectorSpec spec = ((FilterUiState.SelectorChanged) uiState).getViewModel().getSelector();
            if (spec == SortOptions.DEFAULT) {
                SearchTracker.clickSortLabel("综合");
            } else if (spec == SortOptions.PRICE) {
                SearchTracker.clickSortLabel("价格");
            } else if (spec == SortOptions.SOLD_COUNT_5) {
                SearchTracker.clickSortLabel("销量");
            } else if (spec == SortOptions.NEW) {
                SearchTracker.clickSortLabel("上新");
            } else if (spec == SelectorSpec.SortOptionCategory.FILTER) {
                EventTracker.getInstance().trackSimple(
                        "click_searchresult_filterop",
                        "searchresult"
                );
            }
        } else if (uiState instanceof FilterUiState.SelectionChanged) {
            FilterSelection selection = ((FilterUiState.SelectionChanged) uiState).getViewModel();
            searchTracker.clickFilterItem(selection.getFilter().getVo(), selection.getIndex());
        } else if (uiState instanceof FilterUiState.SelectionCleared) {
            FilterSelection selection = ((FilterUiState.SelectionCleared) uiState).getViewModel();
            searchTracker.clickFilterConfirm(selection.getFilter().getVo(), selection.getIndex());
        } else if (uiState instanceof FilterUiState.FilterApplied) {
            FilterSelection selection = ((FilterUiState.FilterApplied) uiState).getViewModel();
            searchTracker.clickFilterReset(
                    selection.getFilter().getVo(),
                    selection.getIndex()
            );
        } else if (uiState instanceof FilterUiState.OptionChanged) {
            FilterOption option = ((FilterUiState.OptionChanged) uiState).getViewModel();
            searchTracker.clickFilterItemNamed(
                    option.getFilter().getVo(),
                    option.getIndex(),
                    ((SelectorItem) option.getOption().getItem()).getName()
            );
        } else if (uiState instanceof FilterUiState.OptionCleared) {
            FilterOption option = ((FilterUiState.OptionCleared) uiState).getViewModel();
            searchTracker.showFilterItemNamed(option.getFilter().getVo(),
                    option.getIndex(),
                    ((SelectorItem) option.getOption().getItem()).getName()
            );
        }
    }

    /**
     * Reports exposure of every shown option and filter, then returns Unit because the observer
     * expects one.
     */
    private Unit onFilterSelected(FilterState filterState) {
        for (FilterOption option : filterState.getFilterOptions()) {
            searchTracker.showFilterItemNamed(
                    option.getFilter().getVo(),
                    option.getIndex(),
                    ((SelectorItem) option.getOption().getItem()).getName()
            );
        }
        for (FilterSelection selection : filterState.getFilters()) {
            searchTracker.showFilterItem(selection.getFilter().getVo(), selection.getIndex());
        }
        return Unit.INSTANCE;
    }
}
