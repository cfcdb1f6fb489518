/*
 * Serves as the shared base for half-width member-welfare cards that bind data straight from the
 * view model and draw it through a MergedCoreGuidViewHolder. inflate sizes the root, wires the
 * click listeners and attaches the view holder; refresh then hands the module to that holder and
 * reports the first two items. A click opens the module's schemeUrl and reports the clicked goods
 * item. Subclasses only choose the layout and cell type.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import com.netease.yanxuan.module.home.statistics.HomeStatistics;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.commonviewholder.MergedCoreGuidViewHolder;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SuperMemWelfareModuleViewModel;
import tangram.util.TangramViewHelper;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public abstract class TangramHomeSuperMem2BaseHolder extends AsyncInflateModelView<SuperMemWelfareModuleViewModel>
        implements View.OnClickListener, ITangramViewLifeCycle {

    /**
     * Resolved once, at class load, from the 10dp dimension resource.
     */
    public static final int PADDING = ResourceUtil.getDimension(R.dimen.size_10dp);
    /**
     * bindView in inflate must run before bindData in refresh.
     */
    protected MergedCoreGuidViewHolder viewHolder = new MergedCoreGuidViewHolder();
    protected TangramSuperMemWelfareModuleVO mModel;
    protected View mRoot;

    // Two cells per row with a horizontal padding on each side
    public static final int VIEW_WIDTH = (ScreenUtil.getScreenWidth() - PADDING * 2 - 1) / 2 + 1;
    /**
     * VIEW_WIDTH is the ceiling of half the padded width: for a 1080 px screen with PADDING 30,
     * (1080−60−1)/2+1 = 510, and the height is then 510/1.10625 ≈ 461.02, truncated to 461. Both
     * are fixed at class load.
     */
    public static final int VIEW_HEIGHT = (int) ((float) VIEW_WIDTH / 1.10625f);

    public TangramHomeSuperMem2BaseHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(@NonNull View view) {
        mRoot = view;
        inflate();
    }

    @Override
    protected void onBindModelData(@Nullable SuperMemWelfareModuleViewModel model) {
        // A null view model or null data keeps the previous module and skips refresh.
        if (model != null && model.getYxData() != null) {
            mModel = model.getYxData();
            refresh();
        }
    }

    public void inflate() {
        mRoot.getLayoutParams().width = VIEW_WIDTH;
        // Fixed size, the same height getMinHeightPx reports.
        mRoot.getLayoutParams().height = VIEW_HEIGHT;
        mRoot.setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
        viewHolder.bindView(mRoot);
    }

    public void refresh() {
        // mRoot is null if data arrives before the async view is created; mModel is kept, but
        // inflate does not call refresh, so the data stays undrawn until the next bind.
        if (mModel == null || mRoot == null) {
            return;
        }
        if (null != mModel.getRoundCorners()) {
            mRoot.setBackground(TangramViewHelper.buildTagDrawable(mModel.getRoundCorners(), Color.WHITE));
        } else {
            mRoot.setBackgroundColor(Color.WHITE);
        }

        viewHolder.bindData(mModel);
        invokeShow();
    }

    protected void invokeShow() {
        if (mModel == null) {
            return;
        }
        int goodsNum = CollectionUtils2.size(mModel.items);

        // Capped at the two goods views: with 4 items indices 0 and 1 are reported.
        for (int i = 0; i < goodsNum && i < 2; i++) {
            HomeStatistics.track(mModel.items.get(i).nesScmExtra, true);
        }
    }

    @Override
    public void onClick(View v) {
        if (null == mModel) {
            return;
        }
        if (TextUtils.isEmpty(mModel.schemeUrl)) {
            return;
        }
        // Navigation comes before tracking, whichever view was clicked.
        com.netease.hearttouch.router.d.x(getContext(), mModel.schemeUrl);
        invokeClick(v.getId());
    }

    protected void invokeClick(int id) {
        // mModel is non-null here because onClick returned otherwise; a missing payload skips
        // tracking after navigation.
        if (mModel.getPayload() == null) {
            return;
        }
        int goodsNum = CollectionUtils2.size(mModel.items);

        // A root click matches neither case, so it navigates but reports nothing.
        switch (id) {
            case R.id.suggest_sale_goods1:
                if (goodsNum > 0) {
                    HomeStatistics.track(mModel.items.get(0).nesScmExtra, false);
                }
                break;
            case R.id.suggest_sale_goods2:
                if (goodsNum > 1) {
                    HomeStatistics.track(mModel.items.get(1).nesScmExtra, false);
                }
                break;
        }
    }

    @Override
    public int getMinHeightPx() {
        return VIEW_HEIGHT;
    }
}
