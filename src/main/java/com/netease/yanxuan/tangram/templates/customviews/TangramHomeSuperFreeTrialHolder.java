/*
 * Renders a full-width member free-trial card straight from the bound view model, with no cache
 * and no timer. inflate sizes the root, installs a tag binder that shows each item's bottomDesc,
 * gives both sale tags rounded backgrounds and wires the click listeners. Each bind calls refresh,
 * which draws the card and reports the first two items. A click opens the module's schemeUrl and
 * then reports either the clicked goods item or, for any other view, the module itself.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareItemVO;
import com.netease.yanxuan.module.home.statistics.HomeStatistics;
import com.netease.yanxuan.module.home.view.BaseSuggestSaleView;
import com.netease.yanxuan.module.home.view.SuggestMemberView;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SuperMemWelfareModuleViewModel;
import tangram.util.TangramViewHelper;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * <p>
 * 超级会员 免费试用模块
 */
@TangramCellParam(layoutId = R.layout.item_suggest_super_free_trial, value = "FreeTrial")
public class TangramHomeSuperFreeTrialHolder
        extends AsyncInflateModelView<SuperMemWelfareModuleViewModel>
        implements View.OnClickListener, ITangramViewLifeCycle {
    /**
     * Taken straight from the bound view model; it becomes null only when a bound model has no
     * data.
     */
    private TangramSuperMemWelfareModuleVO mModel;
    private SuggestMemberView mMemberView;
    private View mRoot;

    public TangramHomeSuperFreeTrialHolder(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onAsyncViewCreated(@NonNull View view) {
        mRoot = view;
        inflate();
    }

    @Override
    protected void onBindModelData(@Nullable SuperMemWelfareModuleViewModel model) {
        if (model != null) {
            // A null view model keeps the previous module, which refresh draws again. A model with
            // null data clears mModel, so refresh returns and the old content stays on screen.
            mModel = model.getYxData();
        }
        refresh();
    }

    public void inflate() {
        mRoot.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mRoot.getLayoutParams().height = TangramHomeSuperMemberTitleHolder.VIEW_HEIGHT;
        // Full width and a fixed height, the same value getMinHeightPx reports.
        mMemberView = mRoot.findViewById(R.id.suggest_member_view);
        mMemberView.setSuggestTag(new BaseSuggestSaleView.SuggestTagBinder<SuperMemWelfareItemVO>() {
            @Override
            public void bindTag(@NonNull View view, @Nullable SuperMemWelfareItemVO data) {
                bindBottomDesc(view, data);
            }

            public void bindBottomDesc(@NonNull View targetView, @Nullable SuperMemWelfareItemVO data) {
                TextView view = (TextView) targetView;
                // The tag view must be a TextView; each item's bottomDesc becomes its text.
                view.setText(data.bottomDesc);
            }
        });
        mMemberView.setWidthDeltaPx(Style.dp2px(4));

        // One radius serves all four corners of both tags.
        float radius = ResourceUtil.getDimension(R.dimen.suggest_super_member_get_right_now_radius);
        // Each tag view gets its own drawable instance, so the two views never share drawable
        // state or bounds.
        RoundRectDrawable tag1 = new RoundRectDrawable(
                radius,
                radius,
                radius,
                radius,
                ResourceUtil.getColor(R.color.suggest_super_member_get_bg_color));
        mRoot.findViewById(R.id.suggest_sale_tag1).setBackground(tag1);
        mRoot.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);

        RoundRectDrawable tag2 = new RoundRectDrawable(
                radius,
                radius,
                radius,
                radius,
                ResourceUtil.getColor(R.color.suggest_super_member_get_bg_color));
        mRoot.findViewById(R.id.suggest_sale_tag2).setBackground(tag2);
        mRoot.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);

        // The root also routes to onClick; its id reaches the default branch of invokeClick.
        mRoot.setOnClickListener(this);
    }

    public void refresh() {
        if (mModel == null) {
            return;
        }
        // With corner data the background is a white drawable shaped by those corners; without it,
        // a plain white fill.
        if (null != mModel.getRoundCorners()) {
            mRoot.setBackground(TangramViewHelper.buildTagDrawable(mModel.getRoundCorners(), Color.WHITE));
        } else {
            mRoot.setBackgroundColor(Color.WHITE);
        }

        mMemberView.setData(mModel.toSuperMemWelfareModule());
        // refresh runs on every bind, so the first two items are reported again each time data is
        // bound.
        invokeShow();
    }

    private void invokeShow() {
        if (mModel == null) {
            return;
        }
        int goodsNum = CollectionUtils2.size(mModel.items);

        // Capped at the two goods views: with 3 items indices 0 and 1 are reported, with none
        // nothing is.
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
        // Navigation comes before tracking, and only when schemeUrl is non-empty.
        com.netease.hearttouch.router.d.x(getContext(), mModel.schemeUrl);
        invokeClick(v.getId());
    }

    private void invokeClick(int id) {
        // A missing payload skips all tracking, although navigation has already happened.
        if (null == mModel || mModel.getPayload() == null) {
            return;
        }
        int goodsNum = CollectionUtils2.size(mModel.items);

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
            default:
                // A root click, or any other id, reports the module-level value instead of an
                // item.
                HomeStatistics.track(mModel.getNesScmExtra(), false);
        }
    }

    @Override
    public int getMinHeightPx() {
        return TangramHomeSuperMemberTitleHolder.VIEW_HEIGHT;
    }
}
