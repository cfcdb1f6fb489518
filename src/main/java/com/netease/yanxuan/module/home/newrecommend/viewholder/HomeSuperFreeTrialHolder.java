/*
 * Binds a fixed-width, two-item super-member free trial card shown in a horizontal row. inflate
 * sets each goods tag to the item's bottomDesc and gives both tags a rounded, colored background.
 * refresh passes a newly bound model's welfare module to SuggestMemberView and reports exposure
 * for the first items once per model; there is no countdown. Taps on the card or either goods view
 * pass the module's scheme URL to d.u and report a click positioned by which view was tapped.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.netease.hearttouch.router.d;
import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareItemVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.talnolor.module.home.newrecommend.model.HomeSuperMemSubModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.view.BaseSuggestSaleView;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.module.home.view.SuggestMemberView;

@ViewHolderLayout(resId = R.layout.item_suggest_super_free_trial)
public class HomeSuperFreeTrialHolder extends BaseAsyncViewHolder<HomeSuperMemSubModel> implements View.OnClickListener {

    /**
     * Assigned in inflate, so refresh relies on inflate having run first.
     */
    private SuggestMemberView mMemberView;

    private HomeSuperMemSubModel mModel;

    public HomeSuperFreeTrialHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public HomeSuperFreeTrialHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mMemberView = view.findViewById(R.id.suggest_member_view);
        // The cast requires each tag view to be a TextView, and the tag text comes from the item's
        // bottomDesc.
        mMemberView.setSuggestTag(new BaseSuggestSaleView.SuggestTagBinder<SuperMemWelfareItemVO>() {
            @Override
            public void bindTag(View view, SuperMemWelfareItemVO itemModel) {
                ((TextView) view).setText(itemModel.bottomDesc);
            }
        });
        // One radius from suggest_super_member_get_right_now_radius fills all four radius
        // arguments. Both tags share one color resource but get separate drawable instances.
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_super_member_get_right_now_radius);
        view.findViewById(R.id.suggest_sale_tag1)
                .setBackground(new RoundRectDrawable(radius, radius, radius, radius,
                        ResourceUtil.getColor(R.color.suggest_super_member_get_bg_color)));
        view.findViewById(R.id.suggest_sale_tag2)
                .setBackground(new RoundRectDrawable(radius, radius, radius, radius,
                        ResourceUtil.getColor(R.color.suggest_super_member_get_bg_color)));

        // The card root and the two goods views are registered as click targets in this holder.
        view.setOnClickListener(this);
        view.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        view.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<HomeSuperMemSubModel> itemData) {
        // A repeated model instance returns with no redraw at all, since this card has no
        // countdown to update.
        if (mModel == itemData.getDataModel()) {
            return;
        }
        mModel = itemData.getDataModel();
        // The whole welfare module is handed to SuggestMemberView, which lays out both goods from
        // it.
        mMemberView.bindWelfareModule(mModel.getModel());

        invokeShow();
    }


    private void invokeShow() {
        if ((mModel == null) || mModel.shouldIgnoreShow()) {
            return;
        }
        // The model is marked before reporting, so a later check through shouldIgnoreShow can skip
        // repeat exposure. With one item, only position 1 is reported; with two or more, positions
        // 1 and 2 are reported.
        mModel.markShowInvoked();
        int size = CollectionUtils.size(mModel.getModel().items);
        // Report exposure for at most the first two items
        for (int index = 0; (index < size) && (index < 2); index++) {
            SuperMemWelfareItemVO data = mModel.getModel().items.get(index);
            HomeExposureTracker.trackWelfareExposure(mModel.getSequence(), mModel.getModel().title,
                    index + 1, data.itemId);
        }
    }

    @Override
    protected int getHolderMinWidth() {
        return HomeSuperMemberHolder.ITEM_WIDTH;
    }

    @Override
    protected ViewGroup.LayoutParams getHolderGroupParams() {
        ViewGroup.LayoutParams layoutParams = super.getHolderGroupParams();
        // Width is forced to HomeSuperMemberHolder.ITEM_WIDTH, the same value getHolderMinWidth
        // returns, and height fills the parent row.
        layoutParams.width = HomeSuperMemberHolder.ITEM_WIDTH;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        return layoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams getItemParams() {
        return super.getItemParams();
    }

    @Override
    public void onClick(View v) {
        // All three targets open the same module-level scheme URL. With no bound model or an empty
        // URL, neither d.u nor the click report runs.
        if (mModel != null && !TextUtils.isEmpty(mModel.getModel().schemeUrl)) {
            d.u(context, mModel.getModel().schemeUrl);
            invokeClick(v.getId());
        }
    }

    private void invokeClick(int id) {
        // suggest_sale_goods2 reports position 2 with items[1].itemId, or 0 if the list has fewer
        // than two items. A tap on the card root matches no case and reports position 0 with item
        // 0.
        int index = 0;
        long itemId = 0;
        int size = CollectionUtils.size(mModel.getModel().items);
        switch (id) {
            case R.id.suggest_sale_goods1:
                index = 1;
                itemId = (size > 0) ? mModel.getModel().items.get(0).itemId : 0;
                break;

            case R.id.suggest_sale_goods2:
                index = 2;
                itemId = (size > 1) ? mModel.getModel().items.get(1).itemId : 0;
                break;
        }

        HomeExposureTracker.trackWelfareClick(mModel.getSequence(), mModel.getModel().title, index, itemId);
    }
}
