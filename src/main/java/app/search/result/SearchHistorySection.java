/*
 * Search-home section that shows history, hot keywords and hot categories as rows of one
 * RecyclerView. The constructor inflates its layout through the base class and wraps the given
 * item adapter in a SimpleRegistryAdapter. It observes the holder's data for the activity's
 * lifecycle and rebuilds the row list on each emission. Starting to drag the list closes the soft
 * keyboard.
 */
package app.search.result;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.SimpleRegistryAdapter;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import app.search.presenter.SearchHotDataHelper;
import app.search.result.SearchItemFactory.SearchItem;
import app.prefs.PreferenceHelper;
import app.statistics.StatEvents;
import app.util3.KeyboardUtil;

import e.a.a.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class SearchHistorySection extends SearchSectionBase<SearchHotDataHelper> {
    public SearchHistorySection(SearchActivity activity, SearchHotDataHelper holder, a_2<SearchItem> adapter) {
        super(activity);
        // Assigned after super returns, so the base constructor never sees it; getHolder below
        // depends on this assignment.
        this.holder = holder;
        RecyclerView rv = findView(R.id.search_history_rv);
        SimpleRegistryAdapter cellAdapter = new SimpleRegistryAdapter(adapter);
        rv.setAdapter(cellAdapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the start of a user drag hides the keyboard; settling and idle states do
                // not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtil.hideActivityKeyboard(activity);
                }
            }
        });
        SearchItemFactory factory = new SearchItemProvider();
        //关注已存在的数据
        getHolder().getData().observe(activity, searchData -> {
                    // A null emission is ignored and the previous rows stay shown. Otherwise at
                    // most three rows are built, always in the order history, keywords,
                    // categories, and any empty list is skipped. For example, no history with five
                    // hot keywords and two categories gives two rows.
                    if (searchData != null) {
                        List<SearchItem> items = new ArrayList<>();
                        if (!searchData.getHistories().isEmpty()) {
                            items.add(factory.createHistory(searchData.getHistories()));
                        }
                        if (!searchData.getHotKeywords().isEmpty()) {
                            items.add(factory.createKeywords(searchData.getHotKeywords()));
                        }
                        if (!searchData.getHotCategories().isEmpty()) {
                            items.add(factory.createCategories(searchData.getHotCategories()));
                        }
                        // The row list is replaced and fully redrawn, not diffed.
                        cellAdapter.setItems(items);
                        cellAdapter.notifyDataSetChanged();
                    }
                }
        );
    }

    @Override
    public void onAttach() {
        // Reports the keyword-view event with 0 unless search_mark is true, then always clears the
        // flag. A true flag therefore suppresses exactly one report.
        if (!PreferenceHelper.getDefaultBoolean("search_mark", false)) {
            StatEvents.reportSearchKeywordView(0);
        }
        PreferenceHelper.putDefaultBoolean("search_mark", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_history;
    }

    @Override
    public int getMode() {
        // Overrides the base default of 0.
        return 1;
    }
}
