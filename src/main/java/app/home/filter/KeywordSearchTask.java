/*
 * Fetches filter items for a query: observeResult stores the callback, then has the subclass build
 * the request and sends it with this object as the HTTP callback. A successful response that
 * carries a non-null filter list goes to the stored callback; any other response and every error
 * deliver nothing.
 */
package app.home.filter;

import android.app.Activity;

import app.request.search.FilterQueryRequest;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.talnolor.httptask.search.FilterQueryModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads the filter items of a query: subclasses build the request, and each observer gets the
 * server's filter list once it arrives.
 */
public abstract class KeywordSearchTask implements FilterResultCallback, HttpCallback {

    protected final Activity activity;
    private Function1<? super List<? extends CommonFilterItemVO>, Unit> callback;

    public KeywordSearchTask(Activity activity) {
        this.activity = activity;
    }

    public abstract FilterQueryRequest buildRequest();

    @Override
    public void observeResult(Function1<? super List<? extends CommonFilterItemVO>, Unit> callback) {
        // Stored before the query is sent so it is in place when the response arrives; a second
        // call replaces it, so only the latest observer is told.
        this.callback = callback;
        buildRequest().query(this);
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
        if (modelObject instanceof FilterQueryModel && ((FilterQueryModel) modelObject).filterItemList != null) {
            callback.invoke(((FilterQueryModel) modelObject).filterItemList);
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
    }
}
