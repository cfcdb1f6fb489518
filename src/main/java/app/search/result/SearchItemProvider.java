/*
 * Builds search-home row items and the adapter that creates their view holders. Each create method
 * wraps a whole list as one item, paired with a descriptor made from TYPE_HISTORY, TYPE_KEYWORD or
 * TYPE_CATFAD. All items from one provider share these three descriptors. SearchItemAdapter maps
 * the same three constants to history, keyword and category holder factories and creates holders
 * by view type.
 */
package app.search.result;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.talnolor.httptask.search.CateSimpleVO;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.search.viewholder.HistoryRecordViewHolder;
import com.netease.yanxuan.module.search.viewholder.HotCategoriesViewHolder;
import com.netease.yanxuan.module.search.viewholder.HotKeywordViewHolder;

import java.util.List;

import e.a.a.a.a_2;
import e.a.a.a.b_2;

public final class SearchItemProvider implements SearchItemFactory {
    /**
     * Used both as descriptor arguments and as adapter keys, so changing a value here changes both
     * sides together.
     */
    private static final int TYPE_HISTORY = 0;
    private static final int TYPE_KEYWORD = 1;
    private static final int TYPE_CATFAD = 2;

    public final e.a.a.a.d.b_2 historyFactory = new e.a.a.a.d.b_2(TYPE_HISTORY, e.a.a.a.d.a_2.a);
    public final e.a.a.a.d.b_2 keywordFactory = new e.a.a.a.d.b_2(TYPE_KEYWORD, e.a.a.a.d.a_2.a);
    public final e.a.a.a.d.b_2 categoryFactory = new e.a.a.a.d.b_2(TYPE_CATFAD, e.a.a.a.d.a_2.a);

    @Override
    public SearchItem createHistory(List<String> histories) {
        // The entire list becomes the data of a single item, not one item per entry.
        return new SearchItemImpl(histories, historyFactory);
    }

    @Override
    public SearchItem createKeywords(List<KeywordVO> keywords) {
        return new SearchItemImpl(keywords, keywordFactory);
    }

    @Override
    public SearchItem createCategories(List<CateSimpleVO> categories) {
        return new SearchItemImpl(categories, categoryFactory);
    }

    public static final class SearchItemAdapter extends a_2<SearchItem> {
        public final SparseArray<ViewHolderFactory> factories = new SparseArray<>();

        /**
         * The parameter order is history, category, keyword, which differs from the constant
         * order; each factory is still stored under its own type key.
         */
        public SearchItemAdapter(ViewHolderFactory<HistoryRecordViewHolder> historyFactory, ViewHolderFactory<HotCategoriesViewHolder> categoryFactory, ViewHolderFactory<HotKeywordViewHolder> keywordFactory) {
            factories.put(TYPE_HISTORY, historyFactory);
            factories.put(TYPE_KEYWORD, keywordFactory);
            factories.put(TYPE_CATFAD, categoryFactory);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An unregistered viewType makes get return null, and the create call then throws a
            // NullPointerException.
            return factories.get(viewType).create(parent);
        }
    }

    public static final class SearchItemImpl implements SearchItem {
        public final Object data;
        public final e.a.a.a.d.b_2 factory;

        public SearchItemImpl(Object data, e.a.a.a.d.b_2 factory) {
            this.data = data;
            this.factory = factory;
        }

        @Nullable
        @Override
        public b_2 getBinder() {
            // Reads the shared descriptor, so all items from the same create method return the
            // same binder.
            return factory.b;
        }

        @Override
        public Object getData() {
            return data;
        }

        @Override
        public int getViewType() {
            // Must match a key registered in SearchItemAdapter, or holder creation fails.
            return factory.a;
        }
    }
}
