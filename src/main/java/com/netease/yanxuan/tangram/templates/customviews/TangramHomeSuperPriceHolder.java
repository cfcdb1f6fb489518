/*
 * Shows a member-price module of two goods inside a SuggestMemberView, sized to the title holder's
 * VIEW_HEIGHT. onBindModelData keeps the model from the view model. refresh then applies the
 * background, binds the module and reports exposure for the first two items. The root and both
 * goods views share one click handler, which opens the module's scheme URL and then reports a
 * click for whichever goods view was tapped.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareItemVO;
import com.netease.yanxuan.module.home.statistics.HomeScmStatistics;
import com.netease.yanxuan.module.home.view.BaseSuggestSaleView;
import com.netease.yanxuan.module.home.view.SuggestMemberView;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SuperMemWelfareModuleViewModel;
import tangram.util.TangramViewHelper;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 会员专享价
 */
@TangramCellParam(value = "SuperPrice", layoutId = R.layout.item_suggest_super_member_price)
public class TangramHomeSuperPriceHolder
        extends AsyncInflateModelView<SuperMemWelfareModuleViewModel>
        implements View.OnClickListener, ITangramViewLifeCycle {

    private View mRoot;
    private SuggestMemberView mMemberView;
    private TangramSuperMemWelfareModuleVO mModel;

    public TangramHomeSuperPriceHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view;
        inflate();
    }

    @Override
    protected void onBindModelData(@Nullable SuperMemWelfareModuleViewModel data) {
        // Null data keeps the previous model, so refresh redraws the last bound module instead of
        // clearing it.
        if (null != data && data.getYxData() != null) {
            mModel = data.getYxData();
        }
        refresh();
    }

    public void inflate() {
        mRoot.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // This is the same height that getMinHeightPx returns.
        mRoot.getLayoutParams().height = TangramHomeSuperMemberTitleHolder.VIEW_HEIGHT;
        mMemberView = mRoot.findViewById(R.id.suggest_member_view);
        mMemberView.setSuggestTag(new BaseSuggestSaleView.SuggestTagListener() {
            @Override
            public void onBindTag(View v, Object data) {
                // The tag data must be a SuperMemWelfareItemVO, or this cast throws.
                bindTag(v, (SuperMemWelfareItemVO) data);
            }

            public void bindTag(View v, SuperMemWelfareItemVO item) {
                TextView tvActualPrice = v.findViewById(R.id.tv_actual_price);
                TextView tvOriginalPrice = v.findViewById(R.id.tv_origin_price);
                // Only the member retail price is shown; this listener always hides the original
                // price view.
                tvOriginalPrice.setVisibility(View.GONE);
                tvActualPrice.setText(item.showRetailPrice);
            }
        });
        mMemberView.setWidthDeltaPx(Style.dp2px(4));  // 宽度补偿 4dp
        // All three views share this listener, so onClick tells them apart by view id.
        mRoot.setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
    }

    public void refresh() {
        if (mModel == null) {
            return;
        }
        if (mModel.getRoundCorners() != null) {
            // The background is white with rounded corners when corner data is present, and plain
            // white otherwise.
            mRoot.setBackground(TangramViewHelper.buildTagDrawable(mModel.getRoundCorners(), 0xFFFFFFFF));
        } else {
            mRoot.setBackgroundColor(0xFFFFFFFF);
        }
        mMemberView.bindModule(mModel.toSuperMemWelfareModule());
        invokeShow();
    }

    private void invokeShow() {
        if (mModel == null) {
            return;
        }
        // The loop is bounded by both the list size and two: three items report indices 0 and 1,
        // and one item reports only index 0.
        for (int i = 0; i < com.netease.libs.yxcommonbase.collection.CollectionUtil.size(mModel.items) && i < 2; i++) {
            HomeScmStatistics.reportScm(mModel.items.get(i).nesScmExtra, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Every tapped view opens the same module URL; the view id only decides which item click
        // gets reported.
        if (null != mModel && !TextUtils.isEmpty(mModel.schemeUrl)) {
            Router.open(getContext(), mModel.schemeUrl);
            invokeClick(v.getId());
        }
    }

    private void invokeClick(int id) {
        // mModel is non-null here because onClick checks it first; without a payload, no click is
        // reported.
        if (mModel.getPayload() == null) {
            return;
        }
        int size = com.netease.libs.yxcommonbase.collection.CollectionUtil.size(mModel.items);
        switch (id) {
            case R.id.suggest_sale_goods1:
                if (size > 0) {
                    HomeScmStatistics.reportScm(mModel.items.get(0).nesScmExtra, false);
                }
                break;
            case R.id.suggest_sale_goods2:
                if (size > 1) {
                    HomeScmStatistics.reportScm(mModel.items.get(1).nesScmExtra, false);
                }
                break;
            // A tap on the root outside both goods views reports nothing.
            default:
                break;
        }
    }

    @Override
    public int getMinHeightPx() {
        return TangramHomeSuperMemberTitleHolder.VIEW_HEIGHT;
    }
}
