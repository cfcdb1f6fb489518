/*
 * Shows a recommended hot-item block whose layout is inflated lazily from one of two view stubs,
 * chosen by whether the detail recommendation experiment is enabled. renderUi does nothing;
 * content arrives only through an action of type 19 that carries a RecItemDetailVO. Each stub is
 * inflated at most once and its layout is cached, and the layout not chosen this time is hidden,
 * so at most one is visible.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.abtest2.tester.DetailRecExperiment;
import com.netease.talnolor.httptask.goods.RecItemDetailVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.RecHotLayout;

class RecHotInfoWrapper extends BaseGooDetailModuleViewWrapper<View> {
    public final ViewStub expStub;
    public final ViewStub defaultStub;

    public RecHotLayout expHotLayout = null;
    public RecHotLayout defaultHotLayout = null;

    public RecHotInfoWrapper(View base) {
        super(base);
        expStub = (ViewStub) base.findViewById(R.id.rec_hot_container_stub_a);
        defaultStub = (ViewStub) base.findViewById(R.id.rec_hot_container_stub_b);
    }

    @Override
    public void renderUi(@NonNull DataModel model) {
    }

    @Override
    public void update(@NonNull DataModel model, DataModel.Action action) {
        if (action.type == 19) {
            RecItemDetailVO itemDetailVO = (RecItemDetailVO) action.data;
            // Null data leaves both layouts exactly as they were.
            if (itemDetailVO == null) {
                return;
            }
            if (DetailRecExperiment.getInstance().isEnable()) {
                // A ViewStub can be inflated only once, so the inflated layout is kept and reused
                // on later actions.
                if (expHotLayout == null) {
                    expHotLayout = (RecHotLayout) expStub.inflate();
                }
                expHotLayout.setVisibility(View.VISIBLE);
                expHotLayout.bindData(itemDetailVO);
                // The experiment state is read on every action, so an earlier layout from the
                // other branch may exist and must be hidden.
                if (defaultHotLayout != null) {
                    defaultHotLayout.setVisibility(View.GONE);
                }
            } else {
                if (defaultHotLayout == null) {
                    defaultHotLayout = (RecHotLayout) defaultStub.inflate();
                }
                defaultHotLayout.setVisibility(View.VISIBLE);
                defaultHotLayout.bindData(itemDetailVO);
                if (expHotLayout != null) {
                    expHotLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
