/*
 * Hand-wired Dagger-style graph for the search screen. ComponentFactory creates a
 * SearchComponentImpl for one SearchActivity, whose initialize step builds the providers its
 * getters use to construct views, the presenter and view-holder factories. getSearchNavigator
 * passes in a ResultComponentFactory, which later receives an EventNotifier and a SearchTracker
 * and creates a ResultComponentImpl child that builds result view-holder factories from them.
 * Values wrapped in DoubleCheck are computed once per SearchComponentImpl and shared by everything
 * it builds.
 */
package app.search.di;

import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.search.activity.SearchActivity;
import com.netease.yanxuan.module.search.presenter.SearchPresenter;
import com.netease.yanxuan.module.search.view.SearchAssociateView;
import com.netease.yanxuan.module.search.viewholder.ActivityCardViewHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.AllWatchingViewHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.AssociateItemViewHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.BlankSuggestItemViewHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.CorrectedWordViewHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.HistoryRecordViewHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.HotCategoriesViewHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.HotKeywordViewHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.RecGoodHeaderViewHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.RecommendWordViewHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.SearchEmptyViewHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.SearchGoodViewHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.SearchTopicFourGoodsHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.SearchTopicOneViewHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.SearchTopicThreeViewHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.SearchTopicTwoGoodsHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.TrySearchGridViewHolder_Factory;
import com.netease.yanxuan.module.search.viewholder.TrySearchListViewHolder_Factory;

import registry.ResultAdapterConfig;
import app.search.track.SearchTracker;
import app.search2.SearchItemFactory.SearchAdapterProvider;
import app.search2.SearchItemFactory.SearchItem;
import app.search2.SearchItemFactoryImpl.SearchViewHolderFactories;
import app.search2.SearchStateHolder;
import app.search2.SearchSuggestPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import events.EventNotifier;

import javax.inject.Provider;

import search.SearchHistory;
import search.SearchHistoryFactory;
import search.SearchInitState;
import search.SearchInitStateFactory;

import search.view.SearchHistoryView;
import search.view.SearchResultView;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchComponents {
  // Returns a new, stateless factory on each call; state lives only in the components it creates.
  public static SearchComponent.SearchComponentFactory createFactory() {
    return new ComponentFactory();
  }

  public static final class ComponentFactory implements SearchComponent.SearchComponentFactory {
    @Override
    public SearchComponent create(SearchActivity activity) {
      // Rejects a null activity up front, before InstanceFactory.create would reject it deeper
      // inside initialize.
      Preconditions.checkNotNull(activity);
      return new SearchComponentImpl(activity);
    }
  }

  public static final class SearchComponentImpl implements SearchComponent {
    public final SearchComponentImpl self = this;

    public Provider<SearchActivity> activityProvider;

    public Provider<Integer> fromProvider;

    public Provider<KeywordVO> defaultKeywordProvider;

    public Provider<SearchInitState> dataSourceProvider;

    public Provider<SearchHistory> repositoryProvider;

    public Provider<CommandExecutor> commandExecutorProvider;

    public SearchComponentImpl(SearchActivity activity) {

      initialize(activity);

    }

    /**
     * Must run before any getter, because every getter reads these fields. DoubleCheck memoizes
     * lazily: activity.getFrom() and the defaultWord parse happen on the first get() and are not
     * read again, so later changes to the activity's intent are not seen. The command executor is
     * left unscoped, so each get() asks the activity again.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SearchActivity activity) {
      this.activityProvider = InstanceFactory.create(activity);
      this.fromProvider = DoubleCheck.provider(SearchFromProvider.create(activityProvider));
      this.defaultKeywordProvider = DoubleCheck.provider(DefaultKeywordProvider.create(activityProvider));
      // Wrapping these in DoubleCheck gives this component a single SearchInitState and a single
      // SearchHistory, shared by the presenter, the state holder and the holder factories.
      this.dataSourceProvider = DoubleCheck.provider(SearchInitStateFactory.getInstance());
      this.repositoryProvider = DoubleCheck.provider(SearchHistoryFactory.getInstance());
      this.commandExecutorProvider = CommandExecutorProvider.create(activityProvider);
    }

    /**
     * Each getter builds a new object per call and shares only the DoubleCheck-scoped values, so
     * calling a getter twice gives two views over the same state objects.
     */
    @Override
    public SearchHistoryView getSearchHelper() {
      return new SearchHistoryView(activityProvider.get(), createSearchFactory(), createSearchMvpModule());
    }

    @Override
    public SearchPresenter getSearchPresenter() {
      return new SearchPresenter(activityProvider.get(), fromProvider.get(), defaultKeywordProvider.get(), dataSourceProvider.get(), repositoryProvider.get());
    }

    @Override
    public SearchAssociateView getSearchAssociateView() {
      return new SearchAssociateView(activityProvider.get(), new SearchSuggestPresenter(), createAssociateViewModule(), fromProvider.get());
    }

    @Override
    public SearchResultView getSearchNavigator() {
      // Passes self to the child factory so that result components can be created later, once the
      // caller has an EventNotifier and a SearchTracker.
      return new SearchResultView(activityProvider.get(), createCommandExecutor(), new ResultComponentFactory(self));
    }

    /**
     * Takes the same inputs as the presenter except the default keyword; the instance goes into
     * SearchHistoryView alongside the item adapter.
     */
    public final SearchStateHolder createSearchFactory() {
      return new SearchStateHolder(activityProvider.get(), fromProvider.get(), dataSourceProvider.get(), repositoryProvider.get());
    }

    /**
     * Gathers the four history-page holder factories; the argument order must match the adapter's
     * constructor.
     */
    public final search.view.DefaultSearchItemFactory.SearchViewHolderAdapter createSearchMvpModule() {
      return new search.view.DefaultSearchItemFactory.SearchViewHolderAdapter(createAllWatchingFactory(), createHistoryRecordFactory(), createHotCategoriesFactory(), createHotKeywordFactory());
    }

    public final com.netease.yanxuan.module.search.view.DefaultAssociateItemFactory.AssociateItemAdapter createAssociateViewModule() {
      return new com.netease.yanxuan.module.search.view.DefaultAssociateItemFactory.AssociateItemAdapter(createAssociateItemFactory());
    }

    /**
     * Calls provideCommandExecutor directly, so the presenter is looked up and null-checked at
     * this moment rather than through commandExecutorProvider.
     */
    public final CommandExecutor createCommandExecutor() {
      return CommandExecutorProvider.provideCommandExecutor(activityProvider.get());
    }

    /**
     * Holder factories receive providers, not values, so the executor and the shared state are
     * resolved when each holder is created. The parameter order differs between factories and
     * follows each one's constructor.
     */
    public final AllWatchingViewHolder_Factory createAllWatchingFactory() {
      return new AllWatchingViewHolder_Factory(repositoryProvider, commandExecutorProvider);
    }

    public final HistoryRecordViewHolder_Factory createHistoryRecordFactory() {
      return new HistoryRecordViewHolder_Factory(fromProvider, commandExecutorProvider, repositoryProvider);
    }

    public final HotCategoriesViewHolder_Factory createHotCategoriesFactory() {
      return new HotCategoriesViewHolder_Factory(repositoryProvider, commandExecutorProvider, fromProvider);
    }

    public final HotKeywordViewHolder_Factory createHotKeywordFactory() {
      return new HotKeywordViewHolder_Factory(fromProvider, commandExecutorProvider, repositoryProvider);
    }

    public final AssociateItemViewHolder_Factory createAssociateItemFactory() {
      return new AssociateItemViewHolder_Factory(fromProvider, commandExecutorProvider, repositoryProvider);
    }
  }

  // Bridges the parent component to result adapters; both arguments are null-checked before the
  // child is built.
  public static final class ResultComponentFactory implements SearchAdapterProvider.Creator {
    public final SearchComponentImpl component;

    public ResultComponentFactory(SearchComponentImpl component) {
      this.component = component;
    }

    @Override
    public SearchAdapterProvider create(EventNotifier host, SearchTracker resultData) {
      Preconditions.checkNotNull(host);
      Preconditions.checkNotNull(resultData);
      return new ResultComponentImpl(component, host, resultData);
    }
  }

  // Child component for one result list: it keeps the EventNotifier and SearchTracker given to the
  // factory and exposes them as providers to the result holder factories.
  public static final class ResultComponentImpl implements SearchAdapterProvider {
    public final SearchComponentImpl parent;

    public final ResultComponentImpl self = this;

    public Provider<SearchTracker> resultDataProvider;

    public Provider<EventNotifier> hostProvider;

    public ResultComponentImpl(SearchComponentImpl parent, EventNotifier host,
        SearchTracker resultData) {
      this.parent = parent;


      initialize(host, resultData);

    }

    /**
     * Result data is needed only by the activity-card and the two try-search factories. Most of
     * the others take just the host, and RecGoodHeader and SearchEmpty take nothing.
     */
    public final ActivityCardViewHolder_Factory createActivityCardFactory() {
      return new ActivityCardViewHolder_Factory(resultDataProvider);
    }

    public final BlankSuggestItemViewHolder_Factory createBlankSuggestFactory() {
      return new BlankSuggestItemViewHolder_Factory(hostProvider);
    }

    public final CorrectedWordViewHolder_Factory createCorrectedWordFactory() {
      return new CorrectedWordViewHolder_Factory(hostProvider);
    }

    public final RecommendWordViewHolder_Factory createRecommendWordFactory() {
      return new RecommendWordViewHolder_Factory(hostProvider);
    }

    public final SearchGoodViewHolder_Factory createSearchGoodFactory() {
      return new SearchGoodViewHolder_Factory(hostProvider);
    }

    public final SearchTopicFourGoodsHolder_Factory createTopicFourGoodsFactory() {
      return new SearchTopicFourGoodsHolder_Factory(hostProvider);
    }

    public final SearchTopicOneViewHolder_Factory createTopicOneFactory() {
      return new SearchTopicOneViewHolder_Factory(hostProvider);
    }

    public final SearchTopicThreeViewHolder_Factory createTopicThreeFactory() {
      return new SearchTopicThreeViewHolder_Factory(hostProvider);
    }

    public final SearchTopicTwoGoodsHolder_Factory createTopicTwoGoodsFactory() {
      return new SearchTopicTwoGoodsHolder_Factory(hostProvider);
    }

    public final TrySearchGridViewHolder_Factory createTrySearchGridFactory() {
      return new TrySearchGridViewHolder_Factory(resultDataProvider, hostProvider);
    }

    public final TrySearchListViewHolder_Factory createTrySearchListFactory() {
      return new TrySearchListViewHolder_Factory(resultDataProvider, hostProvider);
    }

    /**
     * Builds all thirteen holder factories, with RecGoodHeader and SearchEmpty constructed inline
     * because they need no inputs; the argument order must match the SearchViewHolderFactories
     * constructor.
     */
    public final SearchViewHolderFactories createViewHolderFactory() {
      return new SearchViewHolderFactories(createActivityCardFactory(), createBlankSuggestFactory(), createCorrectedWordFactory(), new RecGoodHeaderViewHolder_Factory(), createRecommendWordFactory(), new SearchEmptyViewHolder_Factory(), createSearchGoodFactory(), createTopicFourGoodsFactory(), createTopicOneFactory(), createTopicThreeFactory(), createTopicTwoGoodsFactory(), createTrySearchGridFactory(), createTrySearchListFactory());
    }

    /**
     * InstanceFactory keeps the given references as they are, so every holder built here sees the
     * same host and tracker that were passed to create.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final EventNotifier host, final SearchTracker resultData) {
      this.resultDataProvider = InstanceFactory.create(resultData);
      this.hostProvider = InstanceFactory.create(host);
    }

    /**
     * Creates a fresh set of factories on every call, so callers that want one adapter config
     * should keep the result.
     */
    @Override
    public ResultAdapterConfig<SearchItem> getAdapter() {
      return createViewHolderFactory();
    }
  }
}
