/*
 * Creates a SolneLorView over the asynchronously inflated layout, then forwards each bound model's
 * IndexSuperMemZeroReceiveVO to it. Rebinds that carry the very same object are skipped.
 */
package com.netease.yanxuan.tangram.templates.customviews.solnelor;

import android.content.Context;
import android.view.View;

import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.solnelor.vo.IndexSuperMemZeroReceiveVO;
import com.netease.yanxuan.tangram.templates.customviews.solnelor.vo.TangramSolneLorModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

/**
 * Pro-welfare cell that hands its VO to SolneLorView once the layout is inflated.
 */
@TangramCellParam(value = "ProWelfareCell2", layoutId = R.layout.item_tangram_pro_welfare)
public class TangramSolneLor2Holder extends AsyncInflateModelView {
    /**
     * The last VO handed to the view, compared by reference, so an equal but new object still
     * rebinds.
     */
    private IndexSuperMemZeroReceiveVO welfareData;
    private SolneLorView welfareView;

    public TangramSolneLor2Holder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        // Must run before bindWelfare, which dereferences welfareView.
        welfareView = new SolneLorView(getContext(), view);
    }

    @Override
    protected void onBindModelData(YxTangramBaseViewModel data) {
        bindWelfare((TangramSolneLorModel) data);
    }

    protected void bindWelfare(TangramSolneLorModel model) {
        // A null model or VO leaves the previous content on screen.
        if (model == null || model.getYxData() == null || model.getYxData() == welfareData) {
            return;
        }
        welfareData = model.getYxData();
        welfareView.bindData(welfareData);
    }

    @Override
    public int getMinHeightPx() {
        // Zero reserves no height before data arrives.
        return 0;
    }
}
