/*
 * Shows a progress dialog, runs the subclass's filter query and passes the returned filter items
 * to the caller's callback. The dialog closes on an error and on a success that carries a
 * FilterQueryModel.
 */
package list.filter;

import android.app.Activity;

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.talnolor.httptask.search.FilterQueryModel;

import app.http.request.ResponseCallback;
import app.net.http.NetworkErrorHandler;
import app.search.SearchFilterQueryRequest;
import app.ui.dialog2.ProgressDialogUtil;
import j.f_2;
import j.i.b.b_2;

import java.util.List;

public abstract class BaseFilterLoader implements FilterLoader {
    public final Activity activity;

    /**
     * Each loadFilters call builds a fresh request from here, so the subclass decides what is
     * queried.
     */
    public abstract SearchFilterQueryRequest createRequest();

    public BaseFilterLoader(Activity activity) {
        this.activity = activity;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public void loadFilters(b_2<? super List<? extends CommonFilterItemVO>, f_2> callback) {
        ProgressDialogUtil.showProgressDialog(this.activity, false);
        createRequest().query(new ResponseCallback() {
            @Override
            public void onHttpSuccessResponse(int i, String str, Object obj) {
                // A success whose payload is not a FilterQueryModel neither closes the dialog nor
                // calls the callback.
                if (obj instanceof FilterQueryModel) {
                    ProgressDialogUtil.dismissProgressDialog(BaseFilterLoader.this.getActivity());
                    b_2 filterCallback = callback;
                    List<CommonFilterItemVO> filterItemList = ((FilterQueryModel) obj).filterItemList;
                    // The model's filterItemList is passed on as it is, with no filtering.
                    filterCallback.invoke(filterItemList);
                }
            }

            @Override
            public void onHttpErrorResponse(int i, String str, int i2, String str2) {
                ProgressDialogUtil.dismissProgressDialog(BaseFilterLoader.this.getActivity());
                // The error code and message go to the shared network error handler; the callback
                // is not called on failure.
                NetworkErrorHandler.handleError(i2, str2);
            }
        });
    }
}
