/*
 * Base for half-width cards with two goods slots, which a MergedCoreGuidViewHolder draws. The
 * card's width and height are fixed once from the screen width when the class loads.
 * onAsyncViewCreated stores the root and runs inflate, which sizes it, attaches click listeners
 * and binds the view holder. onBindModelData accepts only non-null data and then refreshes, which
 * paints the background, fills the view holder and reports exposure for up to two items. A click
 * opens the model's schemeUrl and tracks the matching goods item. invokeShow and invokeClick are
 * protected, so subclasses can change tracking.
 */
package com.netease.yanxuan.tangram.templates.customviews.supermem;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.netease.hearttouch.router.Router;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.module.home.tracking.HomeExposureTracker;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.commonviewholder.MergedCoreGuidViewHolder;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SuperMemWelfareModuleViewModel;
import tangram.util.TangramViewHelper;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public abstract class TangramHomeSuperMem2BaseHolder extends AsyncInflateModelView<SuperMemWelfareModuleViewModel> implements View.OnClickListener, ITangramViewLifeCycle {
    /**
     * PADDING also sizes VIEW_WIDTH. With a 1080px screen and 30px padding, VIEW_WIDTH is (1080 -
     * 60 - 1) / 2 + 1 = 510, and VIEW_HEIGHT is (int)(510 / 1.10625) = 461.
     */
    public static final int PADDING = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
    // Half of the screen width minus the side paddings, rounded up
    public static final int VIEW_WIDTH = (ScreenUtils2.getScreenWidth() - PADDING * 2 - 1) / 2 + 1;
    // Fixed width-to-height ratio of the card
    public static final int VIEW_HEIGHT = (int) (VIEW_WIDTH / 1.10625f);
    /**
     * Each holder instance creates its own view holder. inflate attaches it to the root, and
     * refresh feeds it the model.
     */
    protected MergedCoreGuidViewHolder viewHolder = new MergedCoreGuidViewHolder();
    protected View mRoot;
    protected TangramSuperMemWelfareModuleVO mModel;

    public TangramHomeSuperMem2BaseHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View convertView) {
        mRoot = convertView;
        inflate();
    }

    @Override
    protected void onBindModelData(SuperMemWelfareModuleViewModel model) {
        // A null model or null data skips the refresh completely, so the card keeps showing
        // whatever it last showed.
        if (model != null && model.getYxData() != null) {
            mModel = model.getYxData();
            refresh();
        }
    }

    public void inflate() {
        mRoot.getLayoutParams().width = VIEW_WIDTH;
        mRoot.getLayoutParams().height = VIEW_HEIGHT;
        mRoot.setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
        viewHolder.bindView(mRoot);
    }

    public void refresh() {
        // The mRoot check stops a bind that arrives before async inflation has set the root.
        if (mModel == null || mRoot == null) {
            return;
        }
        if (mModel.getRoundCorners() != null) {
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
        int size = CollectionUtils2.size(mModel.items);
        for (int i = 0; i < size && i < 2; i++) {
            HomeExposureTracker.track(mModel.items.get(i).nesScmExtra, true);
        }
    }

    @Override
    public void onClick(View v) {
        if (mModel != null && !TextUtils.isEmpty(mModel.schemeUrl)) {
            Router.open(getContext(), mModel.schemeUrl);
            invokeClick(v.getId());
        }
    }

    protected void invokeClick(int viewId) {
        // mModel is not null-checked here because onClick only calls this after checking mModel.
        if (mModel.getPayload() == null) {
            return;
        }
        int size = CollectionUtils2.size(mModel.items);
        // There is no default branch, so a click on the root navigates but is never tracked.
        switch (viewId) {
            case R.id.suggest_sale_goods1:
                if (size > 0) {
                    HomeExposureTracker.track(mModel.items.get(0).nesScmExtra, false);
                }
                break;
            case R.id.suggest_sale_goods2:
                if (size > 1) {
                    HomeExposureTracker.track(mModel.items.get(1).nesScmExtra, false);
                }
                break;
        }
    }

    @Override
    public int getMinHeightPx() {
        return VIEW_HEIGHT;
    }
}
