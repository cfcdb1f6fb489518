/*
 * Start-page section listing search history, hot keywords, hot categories and hot rankings. It
 * inflates its layout through the base class, fills a RecyclerView through a registry adapter
 * built from the supplied config, and rebuilds the adapter's items each time the state holder's
 * observable state emits, with the activity as lifecycle owner.
 */
package search.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.SimpleRegistryAdapter;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import app.search2.SearchStateHolder;
import app.track.TrackEvents;
import app.util.KeyboardUtil;
import registry.ResultAdapterConfig;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryView extends BaseSearchView<SearchStateHolder> {

    public SearchHistoryView(SearchActivity activity, SearchStateHolder stateHolder, ResultAdapterConfig<SearchItemFactory.SearchItem> config) {
        super(activity);
        data = stateHolder;
        RecyclerView recyclerView = findView(R.id.search_history_rv);
        SimpleRegistryAdapter adapter = new SimpleRegistryAdapter(config);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Starting a drag on the list hides the soft keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtil.hideKeyboard(activity);
                }
            }
        });
        // Items get the view types of DefaultSearchItemFactory whatever config was passed in.
        SearchItemFactory f = new DefaultSearchItemFactory();
        stateHolder.getState().observe(activity, initData -> updateAdapter(f, adapter, initData));
    }

    public static void updateAdapter(SearchItemFactory f, SimpleRegistryAdapter adapter, SearchInitData initData) {
        // A null emission leaves the current list as it is.
        if (null != initData) {
            List<SearchItemFactory.SearchItem> list = new ArrayList<>();
            // Sections keep a fixed order and an empty source list drops its section, e.g. no
            // histories and only hot keywords gives a one-item list holding the keyword section.
            if (!initData.getHistories().isEmpty()) {
                list.add(f.createHistoryItem(initData.getHistories()));
            }
            if (!initData.getHotKeywords().isEmpty()) {
                list.add(f.createKeywordItem(initData.getHotKeywords()));
            }
            if (!initData.getHotCategories().isEmpty()) {
                list.add(f.createCategoryItem(initData.getHotCategories()));
            }
            if (!initData.getHotSearchLists().isEmpty()) {
                list.add(f.createRankItem(initData.getHotSearchLists()));
            }
            adapter.setItems(list);
            // The whole list is replaced and redrawn on each emission.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_history;
    }

    @Override
    public int getSectionType() {
        return 1;
    }

    @Override
    public void trackExposure() {
        TrackEvents.viewSearchKeyword(0);
    }
}
