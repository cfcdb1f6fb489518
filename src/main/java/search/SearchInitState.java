/*
 * Holds the search start-up model in LiveData and sends SearchInitRequest once from the
 * constructor. A SearchInitModel result is published, while an HTTP error publishes null, so
 * observers also see null after a failure.
 */
package search;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.request.search.SearchInitRequest;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.httptask.search.SearchInitModel;

@StabilityInferred(parameters = 0)
public final class SearchInitState {

  public final MutableLiveData<SearchInitModel> initModel = new MutableLiveData<>();

  public SearchInitState() {
    SearchInitRequest.ofDefault().query(new HttpCallback() {
      @Override
      public void onHttpSuccessResponse(int tid, String className, Object result) {
        // A successful result of any other type leaves the value unchanged.
        if (result instanceof SearchInitModel) {
          initModel.setValue((SearchInitModel) result);
        }
      }

      @Override
      public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        initModel.setValue(null);
      }
    });
  }

  public final LiveData<SearchInitModel> getInitModel() {
    return initModel;
  }
}
