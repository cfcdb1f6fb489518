/*
 * Merges the search-init model and the search history into one SearchHomeData in hotDataLiveData.
 * The constructor observes both sources with the given owner. A change in either calls publish,
 * which rebuilds the whole value from the current contents of both rather than patching the
 * previous one. Exposure tracking also starts here: hot keywords and categories are tracked on
 * each non-null init model, and history once at construction.
 */
package app.search.presenter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.netease.talnolor.httptask.search.SearchInitModel;

import app.search.data.SearchHistoryManager;
import app.search.data.SearchInitRepository;
import app.search.result.SearchHomeData;
import app.search.track.SearchTracker;

import j.g.q;

import util.collection.CollectionUtils2;

import java.util.Collections;
import java.util.List;

/**
 * DESC：搜索主页有关的数据源的整合
 */

public final class SearchHotDataHelper {

    public final MutableLiveData<SearchHomeData> hotDataLiveData = new MutableLiveData<>();
    public final SearchInitRepository searchInitRepository;
    public final SearchHistoryManager historyManager;

    public LiveData<SearchHomeData> getData() {
        return hotDataLiveData;
    }

    public SearchHotDataHelper(final LifecycleOwner owner , final int searchLocation, SearchInitRepository searchInitRepository, SearchHistoryManager historyManager) {
        this.searchInitRepository = searchInitRepository;
        this.historyManager = historyManager;

        searchInitRepository.getSearchInit().observe(owner, new Observer<SearchInitModel>() {
            @Override
            public void onChanged(SearchInitModel searchInitModel) {
                // publish runs before the null check, so a failed init request still republishes,
                // with empty hot lists.
                publish();
                if( searchInitModel != null) {
                    SearchTracker.trackShowKeywords(searchInitModel.getHotKeywordVOList(), searchLocation);
                    SearchTracker.trackShowCateList(searchInitModel.getCateVOList());
                }
            }
        });

        historyManager.getHistoryLiveData().observe(owner, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                publish();
            }
        });

        // Tracks the history value present at construction; later history changes are not tracked
        // here.
        SearchTracker.trackShowHistoryWords(historyManager.getHistoryValue(), searchLocation);
    }

    public final void publish(){
        SearchInitModel value = searchInitRepository.getSearchInit().getValue();
        // The empty defaults mean SearchHomeData receives empty lists, never null, when the model
        // is missing or its lists are null or empty.
        List hotKeywords = Collections.emptyList();
        List hotCateVOList = Collections.emptyList();
        if( value != null ) {
            if( !CollectionUtils2.isCollectionEmpty(value.getHotKeywordVOList()) ) {
                hotKeywords = value.getHotKeywordVOList();
            }
            if( !CollectionUtils2.isCollectionEmpty(value.getCateVOList()) ) {
                hotCateVOList = value.getCateVOList();
            }
        }
        hotDataLiveData.setValue(new SearchHomeData(q.A(historyManager.getHistoryValue()), hotKeywords,hotCateVOList));
    }

}
