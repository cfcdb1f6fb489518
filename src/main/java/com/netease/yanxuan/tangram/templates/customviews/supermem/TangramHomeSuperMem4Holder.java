/*
 * Cell view for the Tangram type registered as "SuperMember4". The parent class inflates
 * item_tangram_pro_welfare asynchronously, and onAsyncViewCreated wraps the inflated view in a
 * ProModuleViewHolder. onBindModelData then pushes the model's SuperMemWelfareVO into that holder.
 * Binding uses welfareView without a null check, so onAsyncViewCreated has to run before any bind
 * that carries data.
 */
package com.netease.yanxuan.tangram.templates.customviews.supermem;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareVO;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.supermem.vo.TangramSuperMemWelfareViewModel;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

import app.solnelor.ProModuleViewHolder;

@TangramCellParam("SuperMember4")
public class TangramHomeSuperMem4Holder extends AsyncInflateModelView<TangramSuperMemWelfareViewModel> {

    public SuperMemWelfareVO welfareVO;

    public ProModuleViewHolder welfareView;

    public TangramHomeSuperMem4Holder(Context context) {
        super(context);
    }

    @Override
    public int getMinHeightPx() {
        return Style.dp2px(99);
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_pro_welfare;
    }

    @Override
    public void onAsyncViewCreated(View view) {
        welfareView = new ProModuleViewHolder(getContext(), view);
    }

    @Override
    public void onBindModelData(@Nullable TangramSuperMemWelfareViewModel superMemWelfareModel) {
        // Rebinds only when the model carries data that is a different object (by reference) from
        // the last one bound, so repeated binds of the same VO skip the holder's work. A null
        // model or null data leaves the current content as it is.
        if (superMemWelfareModel != null && superMemWelfareModel.getYxData() != null && superMemWelfareModel.getYxData() != welfareVO) {
            welfareVO = superMemWelfareModel.getYxData();
            welfareView.bind(welfareVO);
        }
    }
}
