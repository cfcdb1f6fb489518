/*
 * Builds search result rows and maps their view types to view holder factories. Data-carrying rows
 * get a new SearchItemImpl per call, paired with a shared ItemSpec that holds the view type and
 * DefaultItemBinder. Fixed-layout rows are single prebuilt instances returned on every call.
 * SearchViewHolderFactories keys a SparseArray by the same view type numbers, so createViewHolder
 * resolves a holder for any item produced here. The numbers on both sides must be kept in step
 * when a type is added or renumbered.
 */
package app.search2;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import registry.ResultAdapterConfig;
import registry.ItemBinder;
import registryimpl.DefaultItemBinder;
import registryimpl.LayoutViewHolderFactory;
import registryimpl.ItemSpec;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.search.ActivityCardVO;
import com.netease.talnolor.httptask.search.SearchCardDataVO;
import com.netease.talnolor.httptask.search.SuggestTermVO;
import com.netease.talnolor.httptask.synolor.TopicVO;
import com.netease.yanxuan.module.search.model.CorrectedWordModel;
import com.netease.yanxuan.module.search.model.SearchEmptyModel;
import com.netease.yanxuan.module.search.model.SearchGoodModel;
import com.netease.yanxuan.module.search.model.SearchTopicModel;
import com.netease.yanxuan.module.search.viewholder.ActivityCardViewHolder;
import com.netease.yanxuan.module.search.viewholder.BlankSuggestItemViewHolder;
import com.netease.yanxuan.module.search.viewholder.CorrectedWordViewHolder;
import com.netease.yanxuan.module.search.viewholder.RecGoodHeaderViewHolder;
import com.netease.yanxuan.module.search.viewholder.RecommendWordViewHolder;
import com.netease.yanxuan.module.search.viewholder.SearchEmptyViewHolder;
import com.netease.yanxuan.module.search.viewholder.SearchGoodViewHolder;
import com.netease.yanxuan.module.search.viewholder.SearchTopicFourGoodsHolder;
import com.netease.yanxuan.module.search.viewholder.SearchTopicOneViewHolder;
import com.netease.yanxuan.module.search.viewholder.SearchTopicThreeViewHolder;
import com.netease.yanxuan.module.search.viewholder.SearchTopicTwoGoodsHolder;
import com.netease.yanxuan.module.search.viewholder.TrySearchGridViewHolder;
import com.netease.yanxuan.module.search.viewholder.TrySearchListViewHolder;

import java.util.List;

public final class SearchItemFactoryImpl implements SearchItemFactory {
    /**
     * Types 0 to 12 carry model data and use DefaultItemBinder. Each create call wraps its
     * argument in a new item.
     */
    public final ItemSpec searchGoodType = new ItemSpec(0, DefaultItemBinder.INSTANCE);
    public final ItemSpec topicOneType = new ItemSpec(1, DefaultItemBinder.INSTANCE);
    public final ItemSpec topicThreeType = new ItemSpec(2, DefaultItemBinder.INSTANCE);
    public final ItemSpec activityCardType = new ItemSpec(3, DefaultItemBinder.INSTANCE);
    public final ItemSpec searchEmptyType = new ItemSpec(4, DefaultItemBinder.INSTANCE);
    /**
     * Also used by createRecommendWord, so recommend-word titles carry view type 5 and are built
     * by the factory at key 5.
     */
    public final ItemSpec recGoodHeaderType = new ItemSpec(5, DefaultItemBinder.INSTANCE);
    public final ItemSpec blankSuggestType = new ItemSpec(6, DefaultItemBinder.INSTANCE);
    /**
     * Declared out of numeric order: recommendWord is 8 and correctedWord is 7, the same pairs the
     * factory map below registers.
     */
    public final ItemSpec recommendWordType = new ItemSpec(8, DefaultItemBinder.INSTANCE);
    public final ItemSpec correctedWordType = new ItemSpec(7, DefaultItemBinder.INSTANCE);
    public final ItemSpec topicFourGoodsType = new ItemSpec(9, DefaultItemBinder.INSTANCE);
    public final ItemSpec topicTwoGoodsType = new ItemSpec(10, DefaultItemBinder.INSTANCE);
    public final ItemSpec trySearchGridType = new ItemSpec(11, DefaultItemBinder.INSTANCE);
    public final ItemSpec trySearchListType = new ItemSpec(12, DefaultItemBinder.INSTANCE);


    /**
     * Types 13 to 18 are fixed layouts with a null binder, so getBinder returns null for
     * them. The layout id is stored as the item's data, and one instance per layout is shared.
     */
    public final SearchItem categorySpaceItem = new SearchItemImpl(R.layout.item_category_space, new ItemSpec(13, null));
    /**
     * SearchItemImpl does not override equals, so every gray space row is the same object and
     * compares equal by identity to the others.
     */
    public final SearchItem graySpaceItem = new SearchItemImpl(R.layout.item_gray_space_10dp, new ItemSpec(14, null));
    public final SearchItem topicDividerItem = new SearchItemImpl(R.layout.item_search_topic_divider, new ItemSpec(15, null));
    public final SearchItem searchEmptyShortItem = new SearchItemImpl(R.layout.item_search_empty_short, new ItemSpec(16, null));
    public final SearchItem similarWithoutDirectHeaderItem = new SearchItemImpl(R.layout.item_similar_goods_without_direct_goods_header, new ItemSpec(17, null));
    public final SearchItem similarWithDirectHeaderItem = new SearchItemImpl(R.layout.item_similar_goods_with_direct_goods_header, new ItemSpec(18, null));


    @Override
    public SearchItem createGraySpace() {
        // Returns the shared instance, so callers get the same object for every position that uses
        // it.
        return graySpaceItem;
    }

    @Override
    public SearchItem createCategorySpace() {
        return categorySpaceItem;
    }

    @Override
    public SearchItem createSuggestTerms(List<? extends SuggestTermVO> terms) {
        // One row of view type 6 holds the entire list, not one row per term.
        return new SearchItemImpl(terms, blankSuggestType);
    }

    @Override
    public SearchItem createActivityCard(ActivityCardVO activityCard) {
        return new SearchItemImpl(activityCard, activityCardType);
    }

    @Override
    public SearchItem createTrySearchGrid(SearchCardDataVO data) {
        // Takes the same data type as createTrySearchList; only the view type, 11 here against 12
        // there, picks grid or list layout.
        return new SearchItemImpl(data, trySearchGridType);
    }

    @Override
    public SearchItem createCorrectedWord(CorrectedWordModel model) {
        return new SearchItemImpl(model, correctedWordType);
    }

    @Override
    public SearchItem createTopicTwoGoods(SearchTopicModel model) {
        return new SearchItemImpl(model, topicTwoGoodsType);
    }

    @Override
    public SearchItem createTrySearchList(SearchCardDataVO data) {
        return new SearchItemImpl(data, trySearchListType);
    }

    @Override
    public SearchItem createSearchGood(SearchGoodModel goodsModel) {
        return new SearchItemImpl(goodsModel, searchGoodType);
    }

    @Override
    public SearchItem createSimilarWithDirectHeader() {
        return similarWithDirectHeaderItem;
    }

    @Override
    public SearchItem createSimilarWithoutDirectHeader() {
        return similarWithoutDirectHeaderItem;
    }

    @Override
    public SearchItem createSearchEmptyShort() {
        return searchEmptyShortItem;
    }

    @Override
    public SearchItem createRecommendWord(String title) {
        // The title is wrapped with recGoodHeaderType, view type 5, so createViewHolder builds it
        // with the recGoodHeader factory registered at key 5.
        return new SearchItemImpl(title, recGoodHeaderType);
    }

    @Override
    public SearchItem createSearchEmpty(SearchEmptyModel model) {
        return new SearchItemImpl(model, searchEmptyType);
    }

    @Override
    public SearchItem createTopicOne(TopicVO topicVO) {
        return new SearchItemImpl(topicVO, topicOneType);
    }

    @Override
    public SearchItem createTopicDivider() {
        return topicDividerItem;
    }

    @Override
    public SearchItem createTopicFourGoods(SearchTopicModel topicModel) {
        return new SearchItemImpl(topicModel, topicFourGoodsType);
    }

    /**
     * Immutable pairing of row data with its view type. getViewType and getBinder both read from
     * itemType.
     */
    public static final class SearchItemImpl implements SearchItem {
        public final Object data;
        public final ItemSpec itemType;

        /**
         * itemType must be non-null, since getBinder and getViewType both dereference it; data may
         * be null.
         */
        public SearchItemImpl(Object data, ItemSpec itemType) {
            this.data = data;
            this.itemType = itemType;
        }

        @Nullable
        @Override
        public ItemBinder getBinder() {
            return itemType.binder;
        }

        @Override
        public Object getData() {
            return data;
        }

        @Override
        public int getViewType() {
            return itemType.viewType;
        }
    }

    public static final class SearchViewHolderFactories extends ResultAdapterConfig<SearchItem> {
        /**
         * Keyed by view type; values are raw ViewHolderFactory because each key holds a different
         * holder type.
         */
        public final SparseArray<ViewHolderFactory> factories = new SparseArray<>();

        public SearchViewHolderFactories(ViewHolderFactory<ActivityCardViewHolder> activityCard,
                                         ViewHolderFactory<BlankSuggestItemViewHolder> blankSuggest,
                                         ViewHolderFactory<CorrectedWordViewHolder> correctedWord,
                                         ViewHolderFactory<RecGoodHeaderViewHolder> recGoodHeader,
                                         ViewHolderFactory<RecommendWordViewHolder> recommendWord,
                                         ViewHolderFactory<SearchEmptyViewHolder> searchEmpty,
                                         ViewHolderFactory<SearchGoodViewHolder> searchGood,
                                         ViewHolderFactory<SearchTopicFourGoodsHolder> topicFourGoods,
                                         ViewHolderFactory<SearchTopicOneViewHolder> topicOne,
                                         ViewHolderFactory<SearchTopicThreeViewHolder> topicThree,
                                         ViewHolderFactory<SearchTopicTwoGoodsHolder> topicTwo,
                                         ViewHolderFactory<TrySearchGridViewHolder> trySearchGrid,
                                         ViewHolderFactory<TrySearchListViewHolder> trySearchList) {
            // Keys mirror the view type numbers declared on the ItemSpec fields above.
            factories.put(0, searchGood);
            factories.put(1, topicOne);
            factories.put(2, topicThree);
            factories.put(3, activityCard);
            factories.put(4, searchEmpty);
            factories.put(5, recGoodHeader);
            factories.put(6, blankSuggest);
            factories.put(7, correctedWord);
            factories.put(8, recommendWord);
            factories.put(9, topicFourGoods);
            factories.put(10, topicTwo);
            factories.put(11, trySearchGrid);
            factories.put(12, trySearchList);


            // Fixed layouts get a LayoutViewHolderFactory built from the same layout id that their
            // shared item stores as data.
            factories.put(13, new LayoutViewHolderFactory(R.layout.item_category_space));
            factories.put(14, new LayoutViewHolderFactory(R.layout.item_gray_space_10dp));

            factories.put(15, new LayoutViewHolderFactory(R.layout.item_search_topic_divider));
            factories.put(16, new LayoutViewHolderFactory(R.layout.item_search_empty_short));
            factories.put(17, new LayoutViewHolderFactory(R.layout.item_similar_goods_without_direct_goods_header));
            factories.put(18, new LayoutViewHolderFactory(R.layout.item_similar_goods_with_direct_goods_header));
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // An unregistered view type makes get return null and create then throws
            // NullPointerException; keys 0 through 18 are all registered, covering every ItemSpec
            // number above.
            return factories.get(viewType).create(parent);
        }

    }
}
