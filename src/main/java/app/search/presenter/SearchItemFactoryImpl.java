/*
 * Implements SearchItemFactory by wrapping each model in a SearchItemImpl together with a cached
 * b_2 value. SearchItemImpl reports that value's field a as its view type and field b as its
 * binder. SearchAdapterDelegate maps view type numbers to ViewHolderFactory instances, and
 * onCreateViewHolder creates a row's holder by that number, so every number an item carries must
 * be registered there. Numbers 0 to 8 belong to model rows whose factories are passed into the
 * delegate's constructor; 9 to 13 belong to fixed rows built only from a layout.
 */
package app.search.presenter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.talnolor.httptask.synolor.TopicVO;
import com.netease.yanxuan.module.search.model.CorrectedWordModel;
import com.netease.yanxuan.module.search.model.SearchEmptyModel;
import com.netease.yanxuan.module.search.model.SearchGoodModel;
import com.netease.yanxuan.module.search.model.SearchTopicModel;
import com.netease.yanxuan.module.search.viewholder.CorrectedWordViewHolder;
import com.netease.yanxuan.module.search.viewholder.RecGoodHeaderViewHolder;
import com.netease.yanxuan.module.search.viewholder.RecommendWordViewHolder;
import com.netease.yanxuan.module.search.viewholder.SearchEmptyViewHolder;
import com.netease.yanxuan.module.search.viewholder.SearchGoodViewHolder;
import com.netease.yanxuan.module.search.viewholder.SearchTopicFourGoodsHolder;
import com.netease.yanxuan.module.search.viewholder.SearchTopicOneViewHolder;
import com.netease.yanxuan.module.search.viewholder.SearchTopicThreeViewHolder;
import com.netease.yanxuan.module.search.viewholder.SearchTopicTwoGoodsHolder;

import e.a.a.a.a_2;
import e.a.a.a.d.b_2;
import e.a.a.a.d.c_2;

import java.util.List;

public final class SearchItemFactoryImpl implements SearchItemFactory {

    // viewType 与 SearchAdapterDelegate 中注册的 ViewHolder 工厂对应
    public final b_2 goodType = new b_2(0, e.a.a.a.d.a_2.a);
    /**
     * goodType above uses 0 and topicOneType uses 1, the keys under which SearchAdapterDelegate
     * registers searchGoodViewHolderFactory and searchTopicOneViewHolderFactory.
     */
    public final b_2 topicOneType = new b_2(1, e.a.a.a.d.a_2.a);
    public final b_2 emptyType;
    public final b_2 recommendWordType;
    public final b_2 correctedWordType;
    public final b_2 keywordsType;
    public final b_2 topicFourGoodsType;
    public final b_2 topicTwoGoodsType;

    /**
     * Fixed rows are single shared instances: every call to the matching method returns the same
     * object, and its number comes from SearchViewHolderType.
     */
    public final SearchItem categorySpaceItem;
    public final SearchItem spaceItem;
    public final SearchItem otherGoodsItem;
    public final SearchItem topicDividerItem;
    public final SearchItem shortEmptyItem;

    /**
     * The numbers 3 to 8 given to the model types below correspond to keys 3 to 8 in
     * SearchAdapterDelegate.
     */
    public SearchItemFactoryImpl() {
        // 缓存对应的基本 type 类，这样可以避免重复的对象创建
        emptyType = new b_2(3, e.a.a.a.d.a_2.a);
        recommendWordType = new b_2(4, e.a.a.a.d.a_2.a);
        correctedWordType = new b_2(5, e.a.a.a.d.a_2.a);
        keywordsType = new b_2(6, e.a.a.a.d.a_2.a);
        topicFourGoodsType = new b_2(7, e.a.a.a.d.a_2.a);
        topicTwoGoodsType = new b_2(8, e.a.a.a.d.a_2.a);

        // 固定的占位 item，数据为布局 id，不带 binder
        categorySpaceItem = new SearchItemImpl(R.layout.item_category_space, new b_2(SearchViewHolderType.categorySpaceItem, null));
        spaceItem = new SearchItemImpl(R.layout.item_gray_space_10dp, new b_2(SearchViewHolderType.graySpaceItem, null));
        otherGoodsItem = new SearchItemImpl(R.layout.item_search_result_other_goods, new b_2(SearchViewHolderType.otherGoodsItem, null));
        topicDividerItem = new SearchItemImpl(R.layout.item_search_topic_divider, new b_2(SearchViewHolderType.topicDividerItem, null));
        shortEmptyItem = new SearchItemImpl(R.layout.item_search_empty_short, new b_2(SearchViewHolderType.shortEmptyItem, null));
    }

    @Override
    public SearchItem goodItem(SearchGoodModel model) {
        // Model rows get a new SearchItemImpl per call because each holds its own model; only the
        // type object is shared.
        return new SearchItemImpl(model, goodType);
    }

    @Override
    public SearchItem spaceItem() {
        return spaceItem;
    }

    @Override
    public SearchItem correctedWordItem(CorrectedWordModel correctedWordModel) {
        return new SearchItemImpl(correctedWordModel, correctedWordType);
    }

    @Override
    public SearchItem otherGoodsItem() {
        return otherGoodsItem;
    }

    @Override
    public SearchItem shortEmptyItem() {
        return shortEmptyItem;
    }

    @Override
    public SearchItem recommendWordItem(String description) {
        return new SearchItemImpl(description, recommendWordType);
    }

    @Override
    public SearchItem emptyItem(SearchEmptyModel searchEmptyModel) {
        return new SearchItemImpl(searchEmptyModel, emptyType);
    }

    @Override
    public SearchItem categorySpaceItem() {
        return categorySpaceItem;
    }

    @Override
    public SearchItem keywordsItem(List<KeywordVO> associateKeywords) {
        return new SearchItemImpl(associateKeywords, keywordsType);
    }

    @Override
    public SearchItem topicOneItem(TopicVO topic) {
        return new SearchItemImpl(topic, topicOneType);
    }

    @Override
    public SearchItem topicDividerItem() {
        return topicDividerItem;
    }

    @Override
    public SearchItem topicFourGoodsItem(SearchTopicModel searchTopicModel) {
        return new SearchItemImpl(searchTopicModel, topicFourGoodsType);
    }

    @Override
    public SearchItem topicTwoGoodsItem(SearchTopicModel searchTopicModel) {
        return new SearchItemImpl(searchTopicModel, topicTwoGoodsType);
    }

    public final static class SearchItemImpl implements SearchItem {
        /**
         * The object a view holder binds; for fixed rows it is the layout resource id.
         */
        public final Object data;
        public final b_2 type;

        public SearchItemImpl(Object data, b_2 type) {
            this.data = data;
            this.type = type;
        }

        @Nullable
        @Override
        public e.a.a.a.b_2 getBinder() {
            // Declared nullable, so callers must handle rows that carry no binder.
            return type.b;
        }

        @Override
        public int getViewType() {
            return type.a;
        }

        @Override
        public Object getData() {
            return data;
        }
    }

    public final static class SearchAdapterDelegate extends a_2<SearchItem> {
        // 按 viewType 存放对应的 ViewHolder 工厂
        public final SparseArray<ViewHolderFactory> viewHolderFactories = new SparseArray<>();

        public SearchAdapterDelegate(ViewHolderFactory<CorrectedWordViewHolder> correctedWordViewHolderFactory,
                              ViewHolderFactory<RecGoodHeaderViewHolder> recGoodHeaderViewHolderViewHolderFactory,
                              ViewHolderFactory<RecommendWordViewHolder> recommendWordViewHolderFactory,
                              ViewHolderFactory<SearchEmptyViewHolder> searchEmptyViewHolderFactory,
                              ViewHolderFactory<SearchGoodViewHolder> searchGoodViewHolderFactory,
                              ViewHolderFactory<SearchTopicFourGoodsHolder> searchTopicFourGoodsHolderFactory,
                              ViewHolderFactory<SearchTopicOneViewHolder> searchTopicOneViewHolderFactory,
                              ViewHolderFactory<SearchTopicThreeViewHolder> searchTopicThreeViewHolderFactory,
                              ViewHolderFactory<SearchTopicTwoGoodsHolder> searchTopicTwoGoodsHolderFactory) {
            // Keys 0 to 8 must match the numbers the outer factory gives its model rows. A row
            // whose number has no entry here makes onCreateViewHolder fail.
            viewHolderFactories.put(0, searchGoodViewHolderFactory);
            viewHolderFactories.put(1, searchTopicOneViewHolderFactory);
            viewHolderFactories.put(2, searchTopicThreeViewHolderFactory);
            viewHolderFactories.put(3, searchEmptyViewHolderFactory);
            viewHolderFactories.put(4, recGoodHeaderViewHolderViewHolderFactory);
            viewHolderFactories.put(5, correctedWordViewHolderFactory);
            viewHolderFactories.put(6, recommendWordViewHolderFactory);
            viewHolderFactories.put(7, searchTopicFourGoodsHolderFactory);
            viewHolderFactories.put(8, searchTopicTwoGoodsHolderFactory);
            // 仅由布局构成的 item

            viewHolderFactories.put(SearchViewHolderType.categorySpaceItem, new c_2(R.layout.item_category_space));
            // Each layout registered here is the same resource that the matching fixed row, built
            // in the outer constructor, carries as its data.
            viewHolderFactories.put(SearchViewHolderType.graySpaceItem, new c_2(R.layout.item_gray_space_10dp));
            viewHolderFactories.put(SearchViewHolderType.otherGoodsItem, new c_2(R.layout.item_search_result_other_goods));
            viewHolderFactories.put(SearchViewHolderType.topicDividerItem, new c_2(R.layout.item_search_topic_divider));
            viewHolderFactories.put(SearchViewHolderType.shortEmptyItem, new c_2(R.layout.item_search_empty_short));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // SparseArray.get returns null for an unregistered viewType, so an unknown type throws
            // NullPointerException here.
            return viewHolderFactories.get(viewType).create(parent);
        }
    }

    /**
     * Layout-only row numbers start at 9, just above the highest model type 8, so the two groups
     * of keys do not collide. A new model type must avoid 9 to 13.
     */
    private static class SearchViewHolderType {
        static final int categorySpaceItem = 9;
        static final int graySpaceItem = 10;
        static final int otherGoodsItem = 11;
        static final int topicDividerItem = 12;
        static final int shortEmptyItem = 13;
    }
}
