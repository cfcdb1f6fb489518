/*
 * Drives a search results screen. It builds keyword queries from the current keyword, sort,
 * filters and paging cursors, sends them, and turns each response into a flat list of typed items
 * shown in a two-column grid. Host commands, item events, filter changes, pull-to-load-more and
 * error retry all end in doSearch, and most of them set loadMode first. The success callback then
 * uses loadMode to decide whether the list is rebuilt or appended to. lastGoodsId and lastTopicId
 * work as the paging cursor: they advance while cards are added and are cleared by new searches
 * and refreshes. requestCounter is bumped for each new keyword search and copied to
 * lastRequestCounter when a response succeeds, so keyword egg prompts run only on the first
 * successful response after a bump.
 */
package app.search.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.github.alveren.registry.RegistryAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.SearchKeyEvent;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO;
import com.netease.talnolor.httptask.search.KeywordSearchVO;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.talnolor.httptask.search.SearchCardDataVO;
import com.netease.talnolor.httptask.search.SearchNoticeVO;
import com.netease.talnolor.httptask.search.SearchQueryModel;
import com.netease.talnolor.httptask.synolor.TopicVO;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.search.model.CorrectedWordModel;
import com.netease.yanxuan.module.search.model.SearchEmptyModel;
import com.netease.yanxuan.module.search.model.SearchGoodModel;
import com.netease.yanxuan.module.search.model.SearchTopicModel;
import com.netease.yanxuan.module.search.presenter.SearchResultItemDecoration;
import com.netease.yanxuan.module.search.view.SearchResultGoodType;
import com.netease.yanxuan.module.selector.view.ExposedCategoryFilterView;
import com.netease.yanxuan.module.selector.view.SelectorsView;
import com.netease.yanxuan.module.selector.view.SelectorsViewModel;

import app.adapter.registry.item.RegistryItem;
import app.adapter.registry.item.RegistryItemFactory;
import app.core.framework.event.item.EventNameUtils;
import app.core.framework.event.item.ItemEventListener;
import app.http.request.ResponseCallback;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import router.SchemeRouter;
import util.collection.CollectionUtils2;
import app.core.kit.util.thread.ThreadUtil;
import app.util3.GsonJsonParser;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.util3.ToastUtil2;
import app.ui.dialog2.ProgressDialogUtil;
import app.search.SearchFilterQueryRequest;
import app.search.SearchQueryRequest;
import list.filter.BaseFilterLoader;
import list.filter.FilterLoader;
import list.filter.FilterLoaderFactory;
import list.filter.FilterOption;
import list.filter.FilterOptions;
import app.selector.range.AttrFilterGroup;
import app.selector.range.MultiFilterModel;
import app.selector.range.SelectorEvent;
import app.core.shop.module.search.CommandReceiver;
import app.search.presenter.SearchItemFactory.SearchItem;
import app.search.track.SearchTracker;
import app.search.result.BonusPopup;
import app.search.result.SearchResultView;
import app.search.selection.SelectionState;
import app.net.http.NetworkErrorHandler;
import app.statistics.StatEvents;

import java.util.ArrayList;
import java.util.List;

public class SearchResultPresenter
        implements View.OnClickListener, CommandReceiver, OnRefreshListener,
                   ItemEventListener, BonusPopup.BonusListener {
    /**
     * Kind of query in flight. applySearchResult uses it to pick rebuild or append, then sets it
     * back to LOAD_MODE_NONE.
     */
    private static final int LOAD_MODE_NONE = 0;
    private static final int LOAD_MODE_SEARCH = 1;
    private static final int LOAD_MODE_REFRESH = 2;
    private static final int LOAD_MODE_LOAD_MORE = 3;

    public final SearchResultView view;
    /**
     * Outgoing channel to the host: setNoMoreEnabled sends code 2 with the inverse flag,
     * showKeywordEgg sends 13 with the egg and keyword, and a suggestion-word click sends 14 with
     * the keyword.
     */
    public final CommandReceiver commandHandler;
    public RegistryAdapter adapter;
    public SelectorsView filterView;
    public SelectorsViewModel filterViewModel;
    /**
     * Current keyword, set by updateKeywordEvent and searchKeyword. It is read by retry, refresh,
     * load more, the filter loader and tracking.
     */
    public String keyword;
    /**
     * Passed as the top item id on retry, refresh and load more, so the id given to searchKeyword
     * is sent again with every later page of that search.
     */
    public String secondPageKeyword;
    /**
     * Sent as the specify-query flag. Only the corrected-word "still search" click sets it to
     * true; every other new search sets it to false.
     */
    public boolean manualSearch;
    public boolean directMode = false;
    /**
     * Sent as the match type. Each successful response replaces it with result.matchType, and new
     * searches reset it to 0.
     */
    public int pageIndex = 0;
    public int loadMode;
    /**
     * Sum of vertical scroll deltas, clamped at 0, compared with the screen height to toggle the
     * float button.
     */
    public int scrollOffset;
    /**
     * Set by updateKeywordEvent and reported once, then cleared, by the next successful response.
     */
    public SearchKeyEvent pendingKeyEvent;
    /**
     * Last state from onAction or command 16. Values 1 and 2 let tryShowBackToTop run, and it
     * resets the state to 0 afterwards.
     */
    public int loadMoreState;
    public List<SearchItem> searchItems;
    public int sourceType;
    /**
     * Request currently in flight. It is null when nothing is pending, and cancelQuery or a
     * response handler clears it.
     */
    public Request queryRequest;
    /**
     * Set by showKeywordEgg. When both buttonUrl and buttonName are empty, tryShowBackToTop shows
     * nothing.
     */
    public String buttonUrl;
    public String buttonName;
    /**
     * Id of the last goods card added, sent as the last-item cursor. It is 0 at the start of a
     * search or refresh.
     */
    public long lastGoodsId;
    /**
     * Id of the last topic card seen by addCardItems, even one that was not added. It is null at
     * the start of a search or refresh.
     */
    @Nullable
    public String lastTopicId;
    /**
     * Taken only from a full search response. Refresh and load more builds reuse it for their
     * recommendation section.
     */
    public List<CategoryItemVO> recommendList;
    public final int screenHeight = ScreenUtil.getScreenHeight();

    public SearchTracker tracker = new SearchTracker();

    public final SearchSuggestionInserter keywordEggHelper;
    public final SearchItemFactory itemFactory = new SearchItemFactoryImpl();
    /**
     * Reused for every query. doSearch overwrites the fields it sets before each build.
     */
    public SearchQueryRequest.SearchQueryBuilder queryBuilder = new SearchQueryRequest.SearchQueryBuilder();

    //当query结束时，requestCounter等于lastRequestCounter
    public long requestCounter = 0;
    /**
     * When it differs from requestCounter, a new keyword search is still waiting for its first
     * successful response.
     */
    public long lastRequestCounter = 0;

    public SearchResultPresenter(SearchResultView view, CommandReceiver receiver) {
        this.view = view;
        commandHandler = receiver;
        // The view must already have an activity here, because the suggestion inserter takes it at
        // construction.
        keywordEggHelper = new SearchSuggestionInserter(view.getActivity(), itemFactory);
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Must run before any search. It creates searchItems and the adapter, and initFilters creates
     * the filterViewModel that doSearch reads.
     */
    public void initView(
            HTRefreshRecyclerView recyclerView,
            SelectorsView filterView,
            RegistryItemFactory<SearchItem> factory) {
        searchItems = new ArrayList<>();
        // The adapter reads searchItems directly. Any change to that list is shown only after
        // notifyDataSetChanged, which applySearchResult and resetSearchState call.
        adapter = new RegistryAdapter<SearchItem>(factory) {
            @Override
            public SearchItem d(int i) {
                return searchItems.get(i);
            }

            @Override
            public int getItemCount() {
                return searchItems.size();
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.addOnScrollListener(new HTBaseRecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // For example, on a 2000 px screen, scrolling down 2500 px shows the float button
                // and hides the show-goods button. Scrolling back up 3000 px clamps the offset to
                // 0 and hides the float button.
                scrollOffset += dy;
                scrollOffset = Math.max(0, scrollOffset);
                view.setFloatButtonVisible(scrollOffset > screenHeight);
                if (scrollOffset > screenHeight) {
                    view.hideShowGoods();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        // Goods and topic cards take one of the two spans, so they sit two per row. Every other
        // item takes the full width.
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RegistryAdapter adapter = (RegistryAdapter) recyclerView.getAdapter();
                // Positions past the end of searchItems have no item to inspect, so they get the
                // full width of 2.
                if (position >= adapter.getItemCount())
                    return 2;
                RegistryItem item = adapter.d(position);
                Object data = item.getData();
                return data instanceof SearchGoodModel || data instanceof SearchTopicModel ? 1 : 2;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.e(new SearchResultItemDecoration(recyclerView.getContext()));

        // Category filter callbacks only feed the tracker. Filter changes that trigger a search
        // arrive through the view model observer set up in initFilters.
        filterView.setCategoryFilterListener(new ExposedCategoryFilterView.CategoryFilterListener() {
            @Override
            public void onCategoryListShown(List<? extends CategoryL2VO> categories) {
                tracker.trackShowClassifyFilter(categories);
            }

            @Override
            public void onCategoryClicked(CategoryL2VO c, int position, boolean selected) {
                tracker.trackClickClassifyFilter(c, position);
            }
        });
        // Must be assigned before initFilters, which calls filterView.setViewModel.
        this.filterView = filterView;
        initFilters();
    }

    /**
     * Returns true only for error code 680. In that case it disables the no-more state, shows the
     * message as a toast, and the caller skips the generic error handling.
     */
    public final boolean handleErrorCode(int code, String errMsg) {
        if (code == 680) {
            setNoMoreEnabled(false);
            ToastUtil2.showShort(errMsg);
            return true;
        }
        return false;
    }

    /**
     * An empty or null keyword sends nothing, so queryRequest and loadMode stay as they were.
     */
    public final void doSearch(String keyword, String topId) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // 点击搜索或者换页，需要带上当前选择的排序方式
        queryBuilder.setKeyword(keyword);
        queryBuilder.setSort(filterViewModel.getSelectedSort());
        queryBuilder.setLastItemId(lastGoodsId);
        // Each page asks for 20 cards. The next page continues from lastGoodsId and lastTopicId as
        // updated by addCardItems.
        queryBuilder.setSize(20);
        queryBuilder.setMatchType(pageIndex);
        queryBuilder.setSpecifyQuery(manualSearch);
        queryBuilder.setFilterList(filterViewModel.getFilters().getFilterParams());
        queryBuilder.setSearchWordSource(sourceType);
        queryBuilder.setLastTopicId(lastTopicId);
        queryBuilder.setTopItemId(topId);

        SearchQueryRequest request = queryBuilder.build();
        // Stored so that cancelQuery can abort it when a newer search or refresh starts.
        queryRequest = request.query(new ResponseCallback() {
            @Override
            public void onHttpErrorResponse(int method, String taskName, int errCode, String errMsg) {
                // The task name check limits the handling to callbacks from this query request.
                if (TextUtils.equals(taskName, SearchQueryRequest.class.getName())) {
                    ProgressDialogUtil.dismissProgressDialog(view.getActivity());
                    view.hideProgress();
                    view.setBlankViewVisible(false);
                    view.setRefreshCompleted(false);
                    queryRequest = null;

                    if (handleErrorCode(errCode, errMsg))
                        return;

                    // The fourth argument is true for search and refresh, and false for load more.
                    // loadMode is not reset on failure, so a retry sends the same kind of query
                    // and its response is applied the same way.
                    NetworkErrorHandler.handleErrorWithView(
                            view, errCode, errMsg, loadMode != LOAD_MODE_LOAD_MORE, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ProgressDialogUtil.showProgressDialogWithFlag(
                                            view.getActivity(), true, true);
                                    doSearch(SearchResultPresenter.this.keyword, secondPageKeyword);
                                }
                            });
                }
            }

            @Override
            public void onHttpSuccessResponse(int method, String taskName, Object model) {
                if (TextUtils.equals(taskName, SearchQueryRequest.class.getName())
                        && model instanceof SearchQueryModel) {
                    view.showErrorView(false);
                    SearchQueryModel result = (SearchQueryModel) model;
                    tracker.trackShowResult(result);
                    // Egg prompts are skipped in direct mode. When the activity's save-money
                    // result is 1, the first egg form is not offered and only the second form can
                    // apply.
                    if (!directMode && view.getActivity() != null) {
                        boolean showKeywordEvent = view.getActivity().getSaveMoneyResult() != 1;
                        showKeywordEgg(result, showKeywordEvent);
                    }

                    tracker.setNoMoreEnabled(!filterViewModel.isSortChanged());

                    // Reported before the list is rebuilt, so the pending keyword event is tied to
                    // this result.
                    applyPendingKeyEvent(result);

                    ProgressDialogUtil.dismissProgressDialog(view.getActivity());
                    view.hideProgress();
                    // Stored before the items are applied, so the filter loader and the next page
                    // both send the match type from this response.
                    pageIndex = result.matchType;

                    applySearchResult(result);

                    // Filters are updated only when the response carries filter groups and the
                    // current filter set is not empty.
                    if (!CollectionUtils2.isCollectionEmpty(result.filterList) && !filterViewModel.getFilters().isEmpty()) {
                        filterViewModel.getFilters().updateFilters(
                                result.filterList, result.categoryL2List);
                        SearchTracker.trackShowFilterList(SearchResultPresenter.this.keyword, result.filterList);
                    }

                    queryRequest = null;
                    // Marks the current search as answered. Load more and refresh keep the
                    // counters equal, so showKeywordEgg returns early for them.
                    lastRequestCounter = requestCounter;
                }
            }
        }, GsonJsonParser.INSTANCE);

        // Search parameters are recorded when the query is sent, not when its response arrives.
        tracker.setSearchParameters(request.toMap());

        view.hideShowGoods();

        // Only a new keyword search leaves the counters unequal. For such a search the egg popup
        // flag is cleared, while load more and refresh leave it as it is.
        if (lastRequestCounter != requestCounter) {
            view.setEggPopupShowing(false);
        }
    }

    /**
     * A search rebuilds the list and expands the app bar, load more appends to it, and a refresh
     * rebuilds it and calls onShowGoodsClicked. The refresh-complete state and the notify run even
     * when buildLoadedItems returns early.
     */
    public final void applySearchResult(SearchQueryModel result) {
        switch (loadMode) {
            case LOAD_MODE_SEARCH:
                buildLoadedItems(result);
                view.expandAppBar();
                break;
            case LOAD_MODE_LOAD_MORE:
                appendSearchItems(result);
                break;
            case LOAD_MODE_REFRESH:
                buildSearchItems(result);
                view.onShowGoodsClicked();
                break;
            default:
                break;
        }

        view.setRefreshCompleted(result.hasMore);
        // Set back to none, so a response that is applied without a new mode only updates refresh
        // state and notifies.
        loadMode = LOAD_MODE_NONE;

        adapter.notifyDataSetChanged();
    }

    public final void setNoMoreEnabled(boolean noMore) {
        view.setNoMoreEnabled(noMore);
        commandHandler.executeCommand(2, !noMore);
    }

    /**
     * A category spacer leads the list only when direct cards are its first items. Pending
     * suggestions are inserted only while the sort is unchanged.
     */
    public final void addDirectItems(SearchQueryModel result) {
        if (!CollectionUtils2.isCollectionEmpty(result.directCardList)) {
            tracker.countDirectCards(result.directCardList);
            if (searchItems.size() == 0)
                searchItems.add(itemFactory.categorySpaceItem());
            addCardItems(result.directCardList, SearchResultGoodType.DIRECT);
        }
        if (!filterViewModel.isSortChanged()) {
            keywordEggHelper.insertPendingSuggestions(searchItems, result);
        }
    }

    public final void addSpacer() {
        // An empty list gets no spacer, so a section never starts with a gap.
        if (searchItems.size() == 0) {
            return;
        }
        searchItems.add(itemFactory.spaceItem());
    }

    /**
     * Builds in this order: corrected-word row, direct cards, the similar-goods section, empty
     * handling, then recommendations and topics once there are no more pages. For example, with no
     * cards, no recommendations and no topics, only the blank view shows, and the notice and
     * no-more steps are skipped.
     */
    public final void buildLoadedItems(SearchQueryModel result) {
        searchItems.clear();
        tracker.resetCounters();
        tracker.clearSuggestedKeywords();
        recommendList = result.rcmdList;

        if (result.correctedWordV2 != null && !TextUtils.isEmpty(result.correctedWordV2.correctedWord)) {
            searchItems.add(
                    itemFactory.correctedWordItem(new CorrectedWordModel(keyword, result.correctedWordV2.correctedWord, result.correctedWordV2.extra)));
            searchItems.add(itemFactory.categorySpaceItem());
        }

        addDirectItems(result);

        if (!CollectionUtils2.isCollectionEmpty(result.similarCardList)) {
            addSpacer();
            searchItems.add(itemFactory.otherGoodsItem());
            addCardItems(result.similarCardList, SearchResultGoodType.SIMILAR);
            tracker.countSimilarCards(result.similarCardList);
        }

        // Counts every row added so far, so a corrected-word row alone counts as a result.
        boolean noResult = searchItems.isEmpty();
        if (noResult) {
            if (CollectionUtils2.isCollectionEmpty(recommendList)
                    && CollectionUtils2.isCollectionEmpty(result.topicList)) {
                view.setBlankViewVisible(true);
                return;
            } else {
                // With no cards but some recommendations or topics, a short empty row heads the
                // list and the recommendations follow it with no spacer.
                searchItems.add(itemFactory.shortEmptyItem());
            }
        } else {
            view.setBlankViewVisible(false);
        }

        // Recommendations and topics belong after the last page. When hasMore is true they are
        // added later by appendSearchItems.
        if (!result.hasMore) {
            addRecommendItems(recommendList, noResult);
            if (CollectionUtils2.isCollectionEmpty(result.topicList)) {
                addSpacer();
            } else {
                addTopicItems(result.topicList);
            }
        }

        showNotice(result.notice);
        // For example, 5 direct cards with lucky false enable the no-more state, while 4 cards, or
        // lucky true, disable it.
        setNoMoreEnabled(CollectionUtils2.size(result.directCardList) > 4 && !result.lucky);
    }

    /**
     * A null notice hides the notice bar. Otherwise the notice is shown, and a click routes to its
     * scheme URL and tracks that URL.
     */
    public final void showNotice(SearchNoticeVO notice) {
        if (notice != null) {
            tracker.trackShowResource();
            view.showNotice(notice, () -> {
                SchemeRouter.route(view.getActivity(), notice.getSchemeUrl());
                tracker.trackClickResource(notice.getSchemeUrl());
            });
        } else {
            view.hideNotice();
        }
    }

    /**
     * Refresh version of buildLoadedItems. It keeps recommendList from the last full search and
     * never touches the blank view, notice or no-more state. It marks an empty result with an item
     * that says whether recommendations or topics follow, and it resets the topics-sent tracking.
     */
    public final void buildSearchItems(SearchQueryModel result) {
        searchItems.clear();
        tracker.resetCounters();
        tracker.clearSuggestedKeywords();

        if (result.correctedWordV2 != null && !TextUtils.isEmpty(result.correctedWordV2.correctedWord)) {
            searchItems.add(
                    itemFactory.correctedWordItem(new CorrectedWordModel(keyword, result.correctedWordV2.correctedWord, result.correctedWordV2.extra)));
            searchItems.add(itemFactory.categorySpaceItem());
        }

        addDirectItems(result);

        if (!CollectionUtils2.isCollectionEmpty(result.similarCardList)) {
            addSpacer();
            searchItems.add(itemFactory.otherGoodsItem());
            addCardItems(result.similarCardList, SearchResultGoodType.SIMILAR);
            tracker.countSimilarCards(result.similarCardList);
        }

        boolean noResult = searchItems.isEmpty();
        if (noResult) {
            searchItems.add(itemFactory.emptyItem(new SearchEmptyModel(CollectionUtils2.isCollectionEmpty(recommendList)
                    && CollectionUtils2.isCollectionEmpty(result.topicList))));
        }

        if (!result.hasMore) {
            addRecommendItems(recommendList, noResult);
            if (CollectionUtils2.isCollectionEmpty(result.topicList)) {
                addSpacer();
            } else {
                addTopicItems(result.topicList);
                tracker.resetTopicsSent();
            }
        }
    }

    /**
     * Adds a divider followed by one row per topic, then gives the topic list to the tracker. An
     * empty list adds nothing.
     */
    public final void addTopicItems(List<TopicVO> topicList) {
        if (CollectionUtils2.isCollectionEmpty(topicList)) {
            return;
        }
        searchItems.add(itemFactory.topicDividerItem());
        for (TopicVO topic : topicList) {
            searchItems.add(itemFactory.topicOneItem(topic));
        }
        tracker.setTopicIds(topicList);
    }

    /**
     * The leading spacer is skipped when there are no search results, because the empty row
     * already separates the section.
     */
    public final void addRecommendItems(List<CategoryItemVO> recommendList, boolean noSearchResult) {
        if (CollectionUtils2.isCollectionEmpty(recommendList)) {
            return;
        }
        if (!noSearchResult) {
            searchItems.add(itemFactory.spaceItem());
        }
        searchItems.add(itemFactory.recommendWordItem(ResourceUtil.getString3(R.string.recommend_guess_your_like)));
        for (int i = 0; i < recommendList.size(); i++) {
            CategoryItemVO item = recommendList.get(i);
            searchItems.add(itemFactory.goodItem(new SearchGoodModel(item, SearchResultGoodType.RECOMMEND)));
        }
        tracker.setCategoryItems(recommendList);
    }

    /**
     * Appends one page after the existing rows. Suggestions are inserted here whatever the sort,
     * unlike in addDirectItems.
     */
    public final void appendSearchItems(SearchQueryModel result) {
        if (!CollectionUtils2.isCollectionEmpty(result.directCardList)) {
            if (searchItems.size() == 0)
                searchItems.add(itemFactory.categorySpaceItem());
            addCardItems(result.directCardList, SearchResultGoodType.DIRECT);
            tracker.countDirectCards(result.directCardList);
        }
        keywordEggHelper.insertSuggestions(searchItems, result);
        if (!CollectionUtils2.isCollectionEmpty(result.similarCardList)) {
            addSpacer();
            searchItems.add(itemFactory.otherGoodsItem());
            addCardItems(result.similarCardList, SearchResultGoodType.SIMILAR);
            tracker.countSimilarCards(result.similarCardList);
        }

        if (!result.hasMore) {
            // Passes false so a spacer always separates the recommendations from the cards loaded
            // earlier.
            addRecommendItems(recommendList, false);
            if (CollectionUtils2.isCollectionEmpty(result.topicList)) {
                addSpacer();
            } else {
                addTopicItems(result.topicList);
            }
        }
    }

    /**
     * 按筛选、排序条件重刷
     */
    public final void refreshSearch() {
        // Keeps keyword, pageIndex, secondPageKeyword and filters, and clears the cursors so the
        // query starts again from the first page under the new sort or filters.
        ProgressDialogUtil.showProgressDialogCancelable(view.getActivity(), true);
        resetScrollOffset();
        lastGoodsId = 0;
        lastTopicId = null;
        // The in-flight query is cancelled before loadMode changes, so its response is not applied
        // in refresh mode.
        cancelQuery();
        loadMode = LOAD_MODE_REFRESH;
        doSearch(keyword, secondPageKeyword);
    }

    public void resetScrollOffset() {
        this.scrollOffset = 0;
    }

    /**
     * Creates a new view model on every call. Since resetSearchState calls it, each new keyword
     * search starts with the default sort and no filters.
     */
    public final void initFilters() {
        filterViewModel = new SelectorsViewModel(
                j.g.i_2.d(new FilterOption[]{FilterOptions.DEFAULT_SORT,
                        FilterOptions.SOLD_COUNT_SORT, FilterOptions.PRICE_SORT,
                        FilterOptions.NEW_SORT, FilterOptions.ALL_FILTER}), new FilterLoaderFactory() {
            @Override
            public FilterLoader createLoader(List<? extends CommonFilterParamVO> params) {
                return new BaseFilterLoader(view.getActivity()) {
                    @Override
                    public SearchFilterQueryRequest createRequest() {
                        // Built when the loader asks for it, so it reads pageIndex, keyword,
                        // manualSearch and sourceType as they are at that moment.
                        return SearchFilterQueryRequest.ofKeyword(
                                params,
                                new KeywordSearchVO(pageIndex, keyword, manualSearch, String.valueOf(sourceType)));
                    }
                };
            }
        });
        filterView.setViewModel(filterViewModel);
        // 筛选条件变化后重新搜索
        filterViewModel.addObserver(new SelectorsViewModel.ChangeObserver() {
            @Override
            public void onChanged() {
                refreshSearch();
            }
        });

        // These events only feed tracking. Sort clicks are reported by label, and attribute filter
        // selection events are reported with the item and its index.
        filterViewModel.addListener(new SelectorsViewModel.EventListener() {
            @Override
            public void onEvent(SelectorEvent event) {
                if (event instanceof SelectorEvent.ViewModelEvent) {
                    FilterOption option = ((SelectorEvent.ViewModelEvent) event).getViewModel().getData();
                    if (option == FilterOptions.DEFAULT_SORT) {
                        SearchTracker.trackClickSort("综合");
                    } else if (option == FilterOptions.PRICE_SORT) {
                        SearchTracker.trackClickSort("价格");
                    } else if (option == FilterOptions.SOLD_COUNT_SORT) {
                        SearchTracker.trackClickSort("销量");
                    } else if (option == FilterOptions.NEW_SORT) {
                        SearchTracker.trackClickSort("上新");
                    }
                } else if (event instanceof SelectorEvent.ItemSelectEvent) {
                    SelectionState<MultiFilterModel> state = ((SelectorEvent.ItemSelectEvent) event).getViewModel();
                    tracker.trackClickAttributeFilter(state.getData().getFilterItem(), state.getIndex());
                } else if (event instanceof SelectorEvent.ItemResetEvent) {
                    SelectionState<MultiFilterModel> state = ((SelectorEvent.ItemResetEvent) event).getViewModel();
                    tracker.trackClickAttributeFilterConfirm(state.getData().getFilterItem(), state.getIndex());
                } else if (event instanceof SelectorEvent.ItemChangeEvent) {
                    SelectionState<MultiFilterModel> state = ((SelectorEvent.ItemChangeEvent) event).getViewModel();
                    tracker.trackClickAttributeFilterReset(state.getData().getFilterItem(), state.getIndex());
                }
            }
        });
        // For every group delivered to this observer, each selection state is reported as shown,
        // together with its index.
        filterViewModel.getFilters().observeItems(new j.i.b.b_2<AttrFilterGroup, j.f_2>() {
            @Override
            public j.f_2 invoke(AttrFilterGroup group) {
                for (SelectionState<MultiFilterModel> state : group.getAll()) {
                    tracker.trackShowAttributeFilter(state.getData().getFilterItem(), state.getIndex());
                }
                return j.f_2.a;
            }
        });
    }

    @Override
    public void onAction(int state) {
        this.loadMoreState = state;
        tryShowBackToTop();
    }

    /**
     * Acts only for states 1 and 2, and only after an egg has set a button URL or name. The
     * show-goods button appears after a 200 ms delay, and the state is reset to 0 so it appears
     * once per state change.
     */
    public final void tryShowBackToTop() {
        if (loadMoreState == 1 || loadMoreState == 2) {
            if (TextUtils.isEmpty(buttonUrl) && TextUtils.isEmpty(buttonName)) {
                return;
            }
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.showShowGoods();
                }
            }, 200);
            loadMoreState = 0;
            tracker.trackShowCheckCouponRange();
        }
    }

    @Override
    public void executeCommand(int cmd, Object... args) {
        switch (cmd) {
            case 4:
            case 5:
            case 6:
            case 7:
                manualSearch = false;
                String keyword = (String) args[0];
                resetSearchState();
                requestCounter++;
                // With only one argument, sourceType keeps its previous value and no pending
                // keyword event is created.
                if (args.length == 2) {
                    updateKeywordEvent(keyword, (Integer) args[1]);
                }
                searchKeyword(keyword, null, false);
                break;
            case 11:
                updateKeywordEvent((String) args[0], (Integer) args[1]);
                break;
            case 12:
                manualSearch = false;
                requestCounter++;
                // This assigns the local keyword declared in the branch above, not the field.
                // searchKeyword sets the field.
                keyword = (String) args[0];
                // sourceType is set directly, so this path creates no pending keyword event.
                sourceType = 1;
                resetSearchState();
                searchKeyword(keyword, null, true);
                break;
            case 15:
                tryShowBackToTop();
                break;
            case 16:
                loadMoreState = (int) args[0];
                break;
            case 17:
                view.dismissEggPopup();
                break;
            case 18:
                tracker.trackClickCrmDialogClose();
                // The default-egg click is tracked only when the load-more state is neither 1 nor
                // 2.
                if (loadMoreState != 1 && loadMoreState != 2) {
                    tracker.trackClickOldEggDefault();
                }
                break;
            case 19: {
                manualSearch = false;
                resetSearchState();
                requestCounter++;
                String searchWord = (String) args[0];
                String topId = (String) args[1];
                updateKeywordEvent(searchWord, 14);
                searchKeyword(searchWord, topId, false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The source type set here is sent as the search word source on every later query until it is
     * replaced.
     */
    public final void updateKeywordEvent(String keyword, int sourceType) {
        pendingKeyEvent = new SearchKeyEvent(keyword, sourceType);
        this.keyword = keyword;
        this.sourceType = sourceType;
    }

    /**
     * Clears and notifies right away, so old results disappear before the new query answers. It
     * also resets the filters, cursors, match type, float button and scroll offset.
     */
    public final void resetSearchState() {
        searchItems.clear();
        adapter.notifyDataSetChanged();
        initFilters();
        lastGoodsId = 0;
        lastTopicId = null;
        pageIndex = 0;
        view.setFloatButtonVisible(false);
        resetScrollOffset();
    }

    /**
     * Every caller resets state first, so the query goes out with default filters and empty
     * cursors. doSearch takes the keyword and top id from its arguments, so updating the fields
     * after it does not change the query.
     */
    public final void searchKeyword(String keyword, String secondPageKeyword, boolean directMode) {
        cancelQuery();
        loadMode = LOAD_MODE_SEARCH;
        ProgressDialogUtil.showProgressDialogWithFlag(view.getActivity(), true, true);
        view.showProgress();
        doSearch(keyword, secondPageKeyword);
        this.keyword = keyword;
        this.secondPageKeyword = secondPageKeyword;
        this.directMode = directMode;
        tracker.setKeyword(keyword);
    }

    /**
     * Does nothing when no request is pending or the request is already cancelled.
     */
    public final void cancelQuery() {
        if (queryRequest == null) {
            return;
        }
        if (queryRequest.isCanceled()) {
            return;
        }
        queryRequest.cancel();
        queryRequest = null;
    }

    /**
     * Type 1 cards add a goods row and move lastGoodsId forward. Type 2 topic cards are added only
     * as style 2 with exactly 4 pictures or style 3 with exactly 2. For example, a goods card with
     * id 7 followed by a style 2 card with 3 pictures and id "t1" adds one row, sets lastGoodsId
     * to 7 and sets lastTopicId to "t1".
     */
    public final void addCardItems(List<SearchCardDataVO> cardList, SearchResultGoodType type) {
        if (CollectionUtils2.isCollectionEmpty(cardList)) {
            return;
        }
        for (int i = 0; i < cardList.size(); i++) {
            SearchCardDataVO cardData = cardList.get(i);
            switch (cardData.getType()) {
                case 1:
                    CategoryItemVO categoryItem = cardData.getItemCard();
                    if (categoryItem != null) {
                        searchItems.add(itemFactory.goodItem(new SearchGoodModel(categoryItem, type)));
                        lastGoodsId = categoryItem.id;
                    }
                    break;
                case 2:
                    IndexRcmdTopicCardVO topicCardVO = cardData.getTopicCard();
                    if (topicCardVO != null) {
                        switch (topicCardVO.style) {
                            case 2:
                                if (CollectionUtils2.size(topicCardVO.picList) == 4)
                                    searchItems.add(itemFactory.topicFourGoodsItem(new SearchTopicModel(topicCardVO, type)));
                                break;
                            case 3:
                                if (CollectionUtils2.size(topicCardVO.picList) == 2)
                                    searchItems.add(itemFactory.topicTwoGoodsItem(new SearchTopicModel(topicCardVO, type)));
                                break;
                            default:
                                break;
                        }
                        // Updated for every non-null topic card, including ones skipped for style
                        // or picture count.
                        lastTopicId = topicCardVO.id;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the show-goods button is handled. It tracks the click, opens the egg's button URL
        // and hides the button.
        if (v.getId() == R.id.btn_show_goods) {
            tracker.trackClickCouponRange();
            SchemeRouter.route(view.getActivity(), buttonUrl);
            view.hideShowGoods();
        }
    }

    public final void applyPendingKeyEvent(SearchQueryModel result) {
        if (pendingKeyEvent == null) {
            return;
        }
        tracker.onSearchKeyEvent(pendingKeyEvent, result);
        pendingKeyEvent = null;
    }

    @Override
    public boolean onEventNotify(String action, View v, int position, Object... args) {
        if (EventNameUtils.isEventName(action)) {
            switch (v.getId()) {
                case R.id.container_search_result: {
                    TopicVO topicVO = (TopicVO) args[0];
                    SchemeRouter.route(view.getActivity(), topicVO.getSchemeUrl());
                    StatEvents.reportSearchResultTopicItemClick(topicVO.getTopicId(), keyword);
                    view.hideShowGoods();
                    break;
                }
                case R.id.good:
                    // Ignores the click unless args[0] is a Bundle and the position is inside
                    // searchItems.
                    if (args == null || args.length < 1 || !(args[0] instanceof Bundle)
                            || position < 0 || position >= searchItems.size()) {
                        break;
                    }
                    RegistryItem item = searchItems.get(position);
                    if (item.getData() instanceof SearchGoodModel) {
                        SearchResultGoodType type = ((SearchGoodModel) item.getData()).getType();
                        // The goods id is read from the bundle and is -1 when absent. Recommended
                        // goods are tracked as guess-you-like clicks.
                        long goodsId = ((Bundle) args[0]).getLong("goodsId", -1);
                        if (type == SearchResultGoodType.RECOMMEND) {
                            tracker.trackClickGuessLikeItem(goodsId);
                        } else {
                            tracker.trackClickGood(goodsId, (SearchGoodModel) item.getData());
                        }
                        view.hideShowGoods();
                    }
                    break;
                case R.id.topic: {
                    RegistryItem item1 = searchItems.get(position);
                    IndexRcmdTopicCardVO topicCardVO = (IndexRcmdTopicCardVO) args[0];
                    if (item1.getData() instanceof SearchTopicModel) {
                        tracker.trackClickTopicCard(topicCardVO, ((SearchTopicModel) item1.getData()).getType() == SearchResultGoodType.DIRECT);
                    }
                    break;
                }
                case R.id.tv_word_search_result: {
                    String searchWord = (String) args[0];
                    String topicId = (String) args[1];
                    JSONObject extra = (JSONObject) args[2];
                    // Without an activity the click is consumed and nothing is searched.
                    if (view.getActivity() == null) return true;
                    // Only this path sets manualSearch to true, so the new query is sent with the
                    // specify-query flag.
                    manualSearch = true;
                    requestCounter++;
                    updateKeywordEvent(searchWord, 6);
                    resetSearchState();
                    searchKeyword(searchWord, null, false);
                    StatEvents.reportSearchTrack(6, searchWord, "", "",
                            null, view.getActivity().getFrom());
                    StatEvents.reportSearchResultStillSearchClick(topicId, extra);
                    break;
                }
                default:
                    break;
            }

            // Suggestion-word clicks are recognised by args[0] being 5, with the keyword in
            // args[1] and a position in args[2], whatever view was clicked. A scheme URL takes
            // priority over searching.
            if (args != null && args.length > 0 && args[0] instanceof Integer && (int) args[0] == 5) {
                KeywordVO model = (KeywordVO) args[1];
                String schemeUrl = model.getSchemeUrl();
                StatEvents.reportSearchTrack(2, model.getKeyword(),
                        TextUtils.isEmpty(schemeUrl) ? "" : schemeUrl, "", model.getExtra(),
                        view.getActivity().getFrom());
                SearchTracker.trackClickSuggestionWord((Integer) args[2], model.getKeyword(), model.getRcmdVer(), model.getExtra());
                if (!TextUtils.isEmpty(schemeUrl)) {
                    SchemeRouter.route(view.getActivity(), schemeUrl);
                    return true;
                }
                // Otherwise a new search runs with source type 2, and the host receives code 14
                // with the keyword.
                manualSearch = false;
                updateKeywordEvent(model.getKeyword(), 2);
                commandHandler.executeCommand(14, model.getKeyword());
                lastGoodsId = 0;
                requestCounter++;
                resetSearchState();
                searchKeyword(model.getKeyword(), null, false);
            }
        } else if (TextUtils.equals(action, "event_show_good")) {
            // Exposure of a goods row. Recommended goods are tracked separately from search
            // results.
            if (args.length == 1 && args[0] instanceof Long) {
                RegistryItem item = searchItems.get(position);
                if (item.getData() instanceof SearchGoodModel) {
                    SearchResultGoodType type = ((SearchGoodModel) item.getData()).getType();
                    long goodsId = (long) args[0];
                    if (type == SearchResultGoodType.RECOMMEND) {
                        tracker.trackShowGuessLikeItem(goodsId);
                    } else {
                        tracker.trackShowGood(goodsId, (SearchGoodModel) item.getData());
                    }
                }
            }
        } else if (TextUtils.equals(action, "event_show_good_topic")) {
            RegistryItem item = searchItems.get(position);
            IndexRcmdTopicCardVO topicCardVO = (IndexRcmdTopicCardVO) args[0];
            if (item.getData() instanceof SearchTopicModel) {
                tracker.trackShowTopicCard(topicCardVO, ((SearchTopicModel) item.getData()).getType() == SearchResultGoodType.DIRECT);
            }
        } else if (TextUtils.equals(action, "event_show_topic")) {
            // Reported through trackShowTopicsOnce whenever a topic exposure event arrives.
            tracker.trackShowTopicsOnce();
        } else if (TextUtils.equals(action, "event_show_rcmd_keywords")) {
            List<KeywordVO> keywords = (List<KeywordVO>) args[0];
            tracker.trackShowSuggestionWords(keywords);
        } else if (TextUtils.equals(action, "event_show_corrected_word")) {
            if (args.length > 0 && args[0] instanceof CorrectedWordModel) {
                CorrectedWordModel model = (CorrectedWordModel) args[0];
                tracker.trackShowStillSearch(model.correctWord, model.extra);
            }
        }
        return true;
    }

    @Override
    public void onLoadMore() {
        loadMode = LOAD_MODE_LOAD_MORE;
        doSearch(keyword, secondPageKeyword);
    }

    /**
     * Returns early once the current search has been answered. The first egg form is used when
     * eggFirst is true; otherwise, or when it is absent, the second form is used only if its toast
     * URL is not empty, and that egg is handed to the host.
     */
    public final void showKeywordEgg(SearchQueryModel result, boolean eggFirst) {
        if (requestCounter == lastRequestCounter)
            return;
        if (result.keywordEggItem != null && eggFirst) {
            view.showEggPopup(result.keywordEggItem, keyword);
            // The first egg form is shown and reported here, and it also sets the button text and
            // the URL used by tryShowBackToTop.
            InfoReportManager.getInstance().reportStringEvent(result.keywordEggItem.toastUrl);
            view.setBonusText(result.keywordEggItem.buttonName);
            buttonUrl = result.keywordEggItem.buttonUrl;
            buttonName = result.keywordEggItem.buttonName;
            tracker.setCouponExtra(result.keywordEggItem.extra);
        } else if (result.keywordEggV2 != null) {
            if (TextUtils.isEmpty(result.keywordEggV2.toastUrl)) {
                return;
            }
            view.setBonusText(result.keywordEggV2.buttonName);
            buttonName = result.keywordEggV2.buttonName;
            buttonUrl = result.keywordEggV2.buttonUrl;
            tracker.setCouponExtra(result.keywordEggV2.extra);
            commandHandler.executeCommand(13, result.keywordEggV2, keyword);
        }
    }
}
