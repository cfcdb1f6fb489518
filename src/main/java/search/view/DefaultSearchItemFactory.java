/*
 * Wraps each list of search start-page content in an item tagged with a view type and a binder,
 * and maps those view types to view holder factories for the adapter. The factory hands out view
 * types 0 to 3 in the order history, keyword, category, rank, and SearchViewHolderAdapter
 * registers its factories under the same numbers, so the two orders must stay in step.
 */
package search.view;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.talnolor.httptask.search.CateSimpleVO;
import com.netease.talnolor.httptask.search.HotSearchRankCardVO;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.search.viewholder.AllWatchingViewHolder;
import com.netease.yanxuan.module.search.viewholder.HistoryRecordViewHolder;
import com.netease.yanxuan.module.search.viewholder.HotCategoriesViewHolder;
import com.netease.yanxuan.module.search.viewholder.HotKeywordViewHolder;

import java.util.List;

import registry.ItemBinder;
import registry.ResultAdapterConfig;
import registryimpl.DefaultItemBinder;
import registryimpl.ItemSpec;

public final class DefaultSearchItemFactory implements SearchItemFactory {


    public final ItemSpec historyType;
    public final ItemSpec keywordType;
    public final ItemSpec categoryType;
    public final ItemSpec rankType;

    public DefaultSearchItemFactory() {
        // The counter gives consecutive view types, and every spec shares the single
        // DefaultItemBinder instance.
        int i = 0;
        final ItemBinder h = DefaultItemBinder.INSTANCE;
        historyType = new ItemSpec(i++, h);
        keywordType = new ItemSpec(i++, h);
        categoryType = new ItemSpec(i++, h);
        rankType = new ItemSpec(i++, h);
    }

    @Override
    public SearchItem createHistoryItem(List<String> histories) {
        return new SearchItemImpl(histories, historyType);
    }

    @Override
    public SearchItem createCategoryItem(List<CateSimpleVO> categories) {
        return new SearchItemImpl(categories, categoryType);
    }

    @Override
    public SearchItem createKeywordItem(List<KeywordVO> keywords) {
        return new SearchItemImpl(keywords, keywordType);
    }

    @Override
    public SearchItem createRankItem(List<HotSearchRankCardVO> ranks) {
        return new SearchItemImpl(ranks, rankType);
    }

    /**
     * Pairs a data list, stored by reference, with its spec; view type and binder are read from
     * the spec, so all items of one kind share them.
     */
    public static final class SearchItemImpl implements SearchItem {
        public final Object data;
        public final ItemSpec type;

        public SearchItemImpl(Object data, ItemSpec type) {
            this.data = data;
            this.type = type;
        }

        @Nullable
        @Override
        public ItemBinder getBinder() {
            return type.binder;
        }

        @Override
        public Object getData() {
            return data;
        }

        @Override
        public int getViewType() {
            return type.viewType;
        }
    }


    public static final class SearchViewHolderAdapter extends ResultAdapterConfig<SearchItem> {

        /**
         * Keyed by view type, and createViewHolder reads this map directly.
         */
        public final SparseArray<ViewHolderFactory> factories = new SparseArray<>();

        public SearchViewHolderAdapter(ViewHolderFactory<AllWatchingViewHolder> watchingVHFactory,
                                       ViewHolderFactory<HistoryRecordViewHolder> historyVHFactory,
                                       ViewHolderFactory<HotCategoriesViewHolder> categoriesVHFactory,
                                       ViewHolderFactory<HotKeywordViewHolder> keywordVHFactory) {
            // keys follow the view types handed out by DefaultSearchItemFactory
            int i = 0;
            factories.put(i++, historyVHFactory);
            factories.put(i++, keywordVHFactory);
            factories.put(i++, categoriesVHFactory);
            // Key 3 matches rankType, so rank items are shown with the watching view holder.
            factories.put(i++, watchingVHFactory);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // A view type with no registered factory gets null from the SparseArray, so the create
            // call would throw a NullPointerException.
            return this.factories.get(viewType).create(parent);
        }
    }
}
