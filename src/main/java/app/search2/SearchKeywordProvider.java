/*
 * Supplies the keyword filter request for the search selectors. It is a KeywordSearchTask whose
 * request pairs the given keyword list with the presenter's current paging and search-source
 * state.
 */
package app.search2;

import android.app.Activity;

import app.home.filter.KeywordSearchTask;
import app.request.search.FilterQueryRequest;
import com.netease.talnolor.httptask.search.KeywordSearchVO;

import java.util.List;

public class SearchKeywordProvider extends KeywordSearchTask {

    private final SearchResultPresenter presenter;
    private final List keywords;

    public SearchKeywordProvider(SearchResultPresenter presenter, Activity activity, List keywords) {
        super(activity);
        this.presenter = presenter;
        this.keywords = keywords;
    }

    @Override
    public FilterQueryRequest buildRequest() {
        // Presenter fields are read when the request is built, so the request reflects the search
        // state at that moment. pendingState is sent as text.
        return FilterQueryRequest.ofKeyword(
                keywords,
                new KeywordSearchVO(
                        presenter.page,
                        presenter.keyword,
                        presenter.fromSuggest,
                        String.valueOf(presenter.pendingState)
                )
        );
    }
}
