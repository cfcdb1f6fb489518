/*
 * Merges search history and the initial search model (hot keywords, categories, hot search
 * ranking) into one SearchInitData snapshot published through state. The constructor subscribes to
 * both LiveData sources with the given owner. A change from either source rebuilds the whole
 * snapshot in publishState, which reads the repositories' current values rather than the emitted
 * ones. History exposure is tracked once at construction, and keyword and category exposure is
 * tracked on each non-null init model emission.
 */
package app.search2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.search.track.SearchTracker;
import app.util3.CollectionUtils;
import com.netease.talnolor.httptask.search.SearchInitModel;
import search.SearchHistory;
import search.SearchInitState;
import search.view.SearchInitData;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchStateHolder {

    public final MutableLiveData<SearchInitData> state = new MutableLiveData<>();
    public final SearchInitState initRepo;
    public final SearchHistory historyRepo;

    public SearchStateHolder(LifecycleOwner owner, int source, SearchInitState repository, SearchHistory history) {
        this.initRepo = repository;
        this.historyRepo = history;
        LiveData<SearchInitModel> liveModel = initRepo.getInitModel();
        liveModel.observe(owner, searchInitModel -> applyInitModel(source, searchInitModel));
        historyRepo.getHistoryLiveData().observe(owner, this::onHistoryChanged);
        SearchTracker.showStringKeywords(history.getHistory(), source);
    }

    private void applyInitModel(int source, SearchInitModel model) {
        // Publishes even for a null model, so history still appears with empty hot, category and
        // rank lists.
        publishState();
        if (model != null) {
            SearchTracker.showTypedKeywords(model.getHotKeywordVOList(), source);
            SearchTracker.showCateList(model.getCateVOList(), source);
        }
    }

    public final void publishState() {
        SearchInitModel model = initRepo.getInitModel().getValue();
        // Each of the three lists falls back to an empty list when the model is null or the list
        // is empty.
        List hot = Collections.emptyList();
        if (model != null && !CollectionUtils.isEmpty(model.getHotKeywordVOList())) {
            hot = model.getHotKeywordVOList();
        }

        List categories = Collections.emptyList();
        if (model != null && !CollectionUtils.isEmpty(model.getCateVOList())) {
            categories = model.getCateVOList();
        }

        List dynamicHot = Collections.emptyList();
        if (model != null && !CollectionUtils.isEmpty(model.getHotSearchRankList())) {
            dynamicHot = model.getHotSearchRankList();
        }
        // toList copies the history, so later changes to the repository's list do not alter this
        // snapshot.
        SearchInitData data = new SearchInitData(CollectionsKt.toList(historyRepo.getHistory()), hot, categories, dynamicHot);
        // LiveData.setValue must run on the main thread, so publishState has to be called there.
        state.setValue(data);
    }

    /**
     * The emitted list is ignored because publishState reads history from the repository itself.
     */
    private void onHistoryChanged(List history) {
        publishState();
    }

    public LiveData<SearchInitData> getState() {
        return state;
    }
}
