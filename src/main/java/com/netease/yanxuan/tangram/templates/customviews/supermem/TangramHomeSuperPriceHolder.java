/*
 * Shows a home-feed row of super-member price goods. Once the view is inflated, inflate() sizes
 * the root, sets how each goods tag shows its price and attaches one click listener to the root
 * and both goods slots; it needs mRoot, so it must run before any bind. Each bind stores the
 * module data in mModel and calls refresh(), which draws the background, passes the data to the
 * member view and reports exposure for up to two items. Clicks open the module's scheme URL and
 * report a click for the goods slot that was tapped.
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
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareItemVO;
import com.netease.yanxuan.module.home.track.HomeExposureTracker;
import com.netease.yanxuan.module.home.view.BaseSuggestSaleView;
import com.netease.yanxuan.module.home.view.SuggestMemberView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SuperMemWelfareModuleViewModel;
import tangram.util.TangramViewHelper;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 首页超级会员价商品模块
 */
@TangramCellParam(value = "SuperPrice", layoutId = R.layout.item_suggest_super_member_price)
public class TangramHomeSuperPriceHolder extends AsyncInflateModelView<SuperMemWelfareModuleViewModel> implements View.OnClickListener, ITangramViewLifeCycle {

    private SuggestMemberView mMemberView;
    private View mRoot;
    /**
     * Holds the last non-null module data and lasts across binds, so a bind with a null model or
     * null data redraws the previous module instead of clearing the row.
     */
    private TangramSuperMemWelfareModuleVO mModel;

    public TangramHomeSuperPriceHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        // The root is stored before inflate(), which reads it; refresh() also uses mRoot and
        // mMemberView, so it cannot work before this callback has run.
        mRoot = view;
        inflate();
    }

    @Override
    protected void onBindModelData(SuperMemWelfareModuleViewModel model) {
        if (model != null && model.getYxData() != null) {
            mModel = model.getYxData();
        }
        refresh();
    }

    public void inflate() {
        // The row is fixed to full width and to the same height getMinHeightPx() reports, so the
        // reserved height and the actual height match.
        mRoot.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mRoot.getLayoutParams().height = TangramHomeSuperMemberTitleHolder.VIEW_HEIGHT;
        mMemberView = mRoot.findViewById(R.id.suggest_member_view);
        mMemberView.setSuggestTag(new BaseSuggestSaleView.SuggestTagBinder<SuperMemWelfareItemVO>() {
            @Override
            public void bindSuggestPrice(View bindTagView, SuperMemWelfareItemVO data) {
                // Each goods tag shows only the member price: the origin price view is hidden and
                // the actual price view gets showRetailPrice.
                TextView tvActualPrice = bindTagView.findViewById(R.id.tv_actual_price);
                TextView tvOriginPrice = bindTagView.findViewById(R.id.tv_origin_price);
                tvOriginPrice.setVisibility(View.GONE);
                tvActualPrice.setText(data.showRetailPrice);
            }
        });
        mMemberView.setWidthDeltaPx(Style.dp2px(4));

        // The root and both goods slots share this listener; onClick opens the same route for all
        // three and uses the view id only to choose which item to track.
        mRoot.setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
    }

    public void refresh() {
        if (mModel == null) {
            return;
        }

        // With round-corner data the white background becomes a drawable built from it; otherwise
        // the background is plain white.
        if (mModel.getRoundCorners() != null) {
            mRoot.setBackground(TangramViewHelper.buildTagDrawable(mModel.getRoundCorners(), Color.WHITE));
        } else {
            mRoot.setBackgroundColor(Color.WHITE);
        }

        mMemberView.bindWelfareModule(mModel.toSuperMemWelfareModule());

        invokeShow();
    }

    private void invokeShow() {
        if (mModel == null) {
            return;
        }

        // Exposure is reported for at most the first two items, one for each goods slot: with
        // three items only indexes 0 and 1 are sent, and with one item only index 0.
        for (int i = 0; i < CollectionUtils2.size(mModel.items) && i < 2; i++) {
            HomeExposureTracker.trackEvent(mModel.items.get(i).nesScmExtra, true);
        }
    }

    @Override
    public void onClick(View v) {
        // When there is no model or the scheme URL is empty, nothing happens and no click is
        // tracked.
        if (mModel != null && !TextUtils.isEmpty(mModel.schemeUrl)) {
            Router.open(getContext(), mModel.schemeUrl);

            invokeClick(v.getId());
        }
    }

    private void invokeClick(int id) {
        // No click event is sent when the payload is null, even though the tracking data comes
        // from the items.
        if (mModel.getPayload() == null) {
            return;
        }

        int size = CollectionUtils2.size(mModel.items);
        // A tap on the root falls to the default branch, so only the two goods slots are tracked;
        // the size checks stop a slot that has no item from reading past the list.
        switch (id) {
            case R.id.suggest_sale_goods1:
                if (size > 0) {
                    HomeExposureTracker.trackEvent(mModel.items.get(0).nesScmExtra, false);
                }
                break;

            case R.id.suggest_sale_goods2:
                if (size > 1) {
                    HomeExposureTracker.trackEvent(mModel.items.get(1).nesScmExtra, false);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public int getMinHeightPx() {
        return TangramHomeSuperMemberTitleHolder.VIEW_HEIGHT;
    }
}
