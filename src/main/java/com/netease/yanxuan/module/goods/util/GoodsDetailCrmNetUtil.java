/*
 * Loads the bottom CRM panel on the goods detail page and publishes the result through a view
 * model scoped to the activity. The object listens to detail page data: renderUi keeps the latest
 * DataModel, and update waits for a type 13 action whose data is the localized "detail" string. On
 * the first such action it sends a BottomSyreNexRequest with the item id. The HTTP callbacks then
 * set the panel LiveData to the response model, or to null on failure. The lifecycle methods do
 * nothing.
 */
package com.netease.yanxuan.module.goods.util;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;
import com.netease.talnolor.module.goods.model.ObserverUtils;
import com.netease.yanxuan.module.goods.view.crm.GoodsDetailCrmViewModel;

import app.home.request.BottomSyreNexRequest;
import app.util.ResourceUtil;

public class GoodsDetailCrmNetUtil implements DataObserver, HttpCallback {
    public GoodsDetailActivity activity;
    public GoodsDetailCrmViewModel viewModel;
    /**
     * Cleared on the first matching action, so only one request is sent per instance.
     */
    public boolean crmQueryPending = true;
    public DataModel dataModel = null;

    public GoodsDetailCrmNetUtil(GoodsDetailActivity activity) {
        this.activity = activity;
        // ViewModelProvider ties the view model to the activity, so other users of
        // GoodsDetailCrmViewModel in the same activity see the same panel data.
        viewModel = new ViewModelProvider(activity).get(GoodsDetailCrmViewModel.class);
    }

    public final void queryCrm() {
        // No request can be built before renderUi has supplied a model, because the item id comes
        // from it.
        if (dataModel == null) {
            return;
        }
        // The first argument, 2, is passed to the request unchanged.
        BottomSyreNexRequest request = new BottomSyreNexRequest(2, dataModel.getItemId());
        request.query(this);
    }

    @Override
    public void onHttpSuccessResponse(int code, String url, Object result) {
        // Responses are matched by the request class name passed as the url; results for any other
        // request are ignored.
        if (TextUtils.equals(url, BottomSyreNexRequest.class.getName())) {
            if (result instanceof BottomSyreNexModel) {
                // Example: a BottomSyreNexModel result is posted as is, while any other result
                // type, including null, clears the panel.
                viewModel.getBottomPanelData().setValue(((BottomSyreNexModel) result));
            } else {
                viewModel.getBottomPanelData().setValue(null);
            }
        }
    }

    @Override
    public void update(DataModel model, DataModel.Action action) {
        GoodsDetailModel detailModel = model.getDetailModel();
        if (detailModel == null) {
            return;
        }
        // Only action type 13 is handled; every other action leaves the state unchanged.
        switch (action.type) {
            case 13:
                // query only once, the first time the detail string arrives
                final String tab = (String) action.data;
                if (ResourceUtil.getString(R.string.detail).equals(tab) && crmQueryPending) {
                    // The flag is cleared before queryCrm checks dataModel, so renderUi must run
                    // before the first matching action or no request is ever sent.
                    crmQueryPending = false;
                    queryCrm();
                }
                break;
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onHttpErrorResponse(int mode, String url, int code, String msg) {
        // Any HTTP error clears the panel, whichever request failed.
        viewModel.getBottomPanelData().setValue(null);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void renderUi(DataModel model) {
        // Keeps only the most recent model; queryCrm reads it later for the item id.
        dataModel = model;
    }

    @Override
    public void showError(int errorType, String msg) {
        ObserverUtils.bindObserver(this, errorType, msg);
    }
}
