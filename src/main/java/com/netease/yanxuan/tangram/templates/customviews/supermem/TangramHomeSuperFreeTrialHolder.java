/*
 * Renders a full-width card with two goods slots through a SuggestMemberView, sized to the height
 * that TangramHomeSuperMemberTitleHolder computes. onAsyncViewCreated stores the async-inflated
 * root and runs inflate once, which finds the member view, styles the two tags and attaches click
 * listeners. onBindModelData stores the model's data and calls refresh, which paints the
 * background, binds the welfare module and reports exposure for up to two items. A click on either
 * goods slot or on the root opens the model's schemeUrl, then reports a click for the matching
 * item or, for the root, for the whole module. refresh relies on inflate having set mRoot and
 * mMemberView first.
 */
package com.netease.yanxuan.tangram.templates.customviews.supermem;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.hearttouch.router.Router;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareItemVO;
import com.netease.yanxuan.module.home.tracking.HomeExposureTracker;
import com.netease.yanxuan.module.home.view.BaseSuggestSaleView;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.module.home.view.SuggestMemberView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SuperMemWelfareModuleViewModel;
import tangram.util.TangramViewHelper;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

@TangramCellParam(value = "FreeTrial", layoutId = R.layout.item_suggest_super_free_trial)
public class TangramHomeSuperFreeTrialHolder extends AsyncInflateModelView<SuperMemWelfareModuleViewModel> implements View.OnClickListener, ITangramViewLifeCycle {
    private View mRoot;
    private SuggestMemberView mMemberView;
    private TangramSuperMemWelfareModuleVO mModel;

    public TangramHomeSuperFreeTrialHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View convertView) {
        mRoot = convertView;
        inflate();
    }

    @Override
    protected void onBindModelData(SuperMemWelfareModuleViewModel model) {
        // A null model leaves mModel holding the previously bound data, and refresh still runs and
        // redraws that data.
        if (model != null) {
            mModel = model.getYxData();
        }
        refresh();
    }

    public void inflate() {
        mRoot.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mRoot.getLayoutParams().height = TangramHomeSuperMemberTitleHolder.VIEW_HEIGHT;
        mMemberView = mRoot.findViewById(R.id.suggest_member_view);
        // The binder casts each bound object to SuperMemWelfareItemVO and writes its bottomDesc
        // into the tag view, so every tag view must be a TextView.
        mMemberView.setSuggestTag(new BaseSuggestSaleView.SuggestTagBinder() {
            @Override
            public void bindTag(View view, Object obj) {
                setItemText(view, (SuperMemWelfareItemVO) obj);
            }

            public void setItemText(View view, SuperMemWelfareItemVO goodsVO) {
                ((TextView) (view)).setText(goodsVO.bottomDesc);
            }
        });
        mMemberView.setWidthDeltaPx(Style.dp2px(4));
        // Both tags use the same radius for all four corners and the same background color, but
        // each one gets its own drawable instance.
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_super_member_get_right_now_radius);
        mRoot.findViewById(R.id.suggest_sale_tag1).setBackground(new RoundRectDrawable(radius, radius, radius, radius, ResourceUtil.getColor(R.color.suggest_super_member_get_bg_color)));
        mRoot.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_tag2).setBackground(new RoundRectDrawable(radius, radius, radius, radius, ResourceUtil.getColor(R.color.suggest_super_member_get_bg_color)));
        mRoot.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
        mRoot.setOnClickListener(this);
    }

    public void refresh() {
        if (mModel == null) {
            return;
        }
        // When the model gives corner data, the card gets a white drawable built from it;
        // otherwise it gets a plain white background.
        if (mModel.getRoundCorners() != null) {
            mRoot.setBackground(TangramViewHelper.buildTagDrawable(mModel.getRoundCorners(), Color.WHITE));
        } else {
            mRoot.setBackgroundColor(Color.WHITE);
        }
        mMemberView.bindWelfareModule(mModel.toSuperMemWelfareModule());
        invokeShow();
    }

    // Reports exposure of the first two items.
    private void invokeShow() {
        if (mModel == null) {
            return;
        }
        // Only the first two items are reported. With three items, only items 0 and 1 are tracked;
        // with one item, only item 0 is tracked.
        for (int i = 0; i < CollectionUtils2.size(mModel.items) && i < 2; i++) {
            HomeExposureTracker.track(mModel.items.get(i).nesScmExtra, true);
        }
    }

    @Override
    public void onClick(View v) {
        // With an empty schemeUrl nothing happens, not even click tracking, because tracking only
        // runs after navigation.
        if (mModel != null && !TextUtils.isEmpty(mModel.schemeUrl)) {
            Router.open(getContext(), mModel.schemeUrl);
            invokeClick(v.getId());
        }
    }

    private void invokeClick(int viewId) {
        // Navigation has already happened by this point, so a missing payload only skips the click
        // report.
        if (mModel == null || mModel.getPayload() == null) {
            return;
        }
        int size = CollectionUtils2.size(mModel.items);
        // goods1 reports item 0 when at least one item exists, and goods2 reports item 1 when at
        // least two exist. Any other id, which here is the root, reports the module-level extra.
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
            default:
                HomeExposureTracker.track(mModel.getNesScmExtra(), false);
                break;
        }
    }

    /**
     * This matches the height that inflate forces on the root.
     */
    @Override
    public int getMinHeightPx() {
        return TangramHomeSuperMemberTitleHolder.VIEW_HEIGHT;
    }
}
