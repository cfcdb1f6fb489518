/*
 * Fetches bottom panel data for the shown goods item once, the first time the detail tab is
 * selected, and publishes it through a ViewModel scoped to the activity. renderUi stores the model
 * that querySyreNex needs, update watches tab actions and starts the request, and the two HTTP
 * callbacks write the result into the ViewModel's bottom panel data. Any failure writes null.
 */
package app.goods.popup;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import app.util3.ResourceUtil;
import goods.detail.callback.DetailCallback;
import app.request.home.BottomSyreNexRequest;
import app.http.request.ResponseCallback;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.crm.GoodsDetailCrmViewModel;

public class GoodsDetailCrmPresenter implements DetailCallback<DataModel>, ResponseCallback {

    public GoodsDetailActivity activity;
    public GoodsDetailCrmViewModel viewModel;
    /**
     * Cleared before the first query so later switches to the same tab send no further requests.
     * Nothing shown here sets it back, so a failed request is not repeated.
     */
    public boolean needQuery = true;
    public DataModel model = null;

    public GoodsDetailCrmPresenter(GoodsDetailActivity activity) {
        this.activity = activity;
        viewModel = new ViewModelProvider(activity).get(GoodsDetailCrmViewModel.class);
    }

    public final void querySyreNex() {
        // Without a model from an earlier renderUi there is no item id, so no request is made and
        // the flag stays cleared.
        if (model == null) return;
        new BottomSyreNexRequest(2, model.getItemId()).query(this);
    }

    @Override
    public void renderUi(DataModel model) {
        this.model = model;
    }

    @Override
    public void update(DataModel model, DataModel.Action action) {
        if (model.getDetailModel() == null) return;
        switch (action.type) {
            case 13: // the action's data holds a tab title
                String text = (String) action.data;
                // The title is matched against the localized detail string resource, not a fixed
                // literal.
                if (ResourceUtil.getString(R.string.detail).equals(text) && needQuery) {
                    needQuery = false;
                    querySyreNex();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(int errorCode, String errorDesc) {

    }

    @Override
    public void onDestroy(DataModel model) {

    }

    @Override
    public void onResume(DataModel model) {

    }

    @Override
    public void onHttpErrorResponse(int cls, String dataKey, int statusCode, String msg) {
        viewModel.getBottomPanelData().setValue(null);
    }

    @Override
    public void onHttpSuccessResponse(int cls, String dataKey, Object dataObj) {
        // Responses keyed by any other request class are ignored and leave the panel data as it
        // is. A matching response whose payload has an unexpected type clears it.
        if (TextUtils.equals(dataKey, BottomSyreNexRequest.class.getName())) {
            if (dataObj instanceof BottomSyreNexModel) {
                viewModel.getBottomPanelData().setValue((BottomSyreNexModel) dataObj);
            } else {
                viewModel.getBottomPanelData().setValue(null);
            }
        }
    }
}
