/*
 * Binds a fixed-width, two-item super-member flash sale card. refresh hands the welfare module to
 * SuggestMemberView, draws the flash countdown from the model's remaining times, and registers
 * this holder with the model's CountdownManager. It also reports exposure for the first items once
 * per model. Taps on the card or either goods view pass the module's scheme URL to d.u and report
 * a click whose position depends on the tapped view.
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
import com.netease.yanxuan.common.util.CountdownManager;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareItemVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.talnolor.module.home.newrecommend.model.HomeSuperMemSubModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.view.BaseSuggestSaleView;
import com.netease.yanxuan.module.home.view.SuggestMemberView;

@ViewHolderLayout(resId = R.layout.item_suggest_super_flash_sale)
public class HomeSuperFlashSaleHolder extends BaseAsyncViewHolder<HomeSuperMemSubModel> implements View.OnClickListener,
        CountdownManager.TickListener {

    private SuggestMemberView mMemberView;

    private HomeSuperMemSubModel mModel;

    public HomeSuperFlashSaleHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public HomeSuperFlashSaleHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mMemberView = view.findViewById(R.id.suggest_member_view);
        // Each goods tag shows the item's bottomDesc. The cast requires the tag view to be a
        // TextView.
        mMemberView.setSuggestTag(new BaseSuggestSaleView.SuggestTagBinder<SuperMemWelfareItemVO>() {
            @Override
            public void bindTag(View view, SuperMemWelfareItemVO itemModel) {
                ((TextView) view).setText(itemModel.bottomDesc);
            }
        });
        view.setOnClickListener(this);
        view.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        view.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<HomeSuperMemSubModel> itemData) {
        // For the same model instance, the content is kept but the countdown is still redrawn.
        // Rebinding therefore refreshes the remaining time without re-registering the listener or
        // re-reporting exposure.
        if (mModel == itemData.getDataModel()) {
            onIntercept(0);
            return;
        }

        mModel = itemData.getDataModel();
        mMemberView.bindWelfareModule(mModel.getModel());
        onIntercept(0);

        // Registration happens only when a new model is bound, and only if it carries a manager.
        // Without one, the countdown shown is what the onIntercept(0) calls in refresh drew.
        if (mModel.getManager() != null) {
            mModel.getManager().addTickListener(this);
        }

        invokeShow();
    }

    private void invokeShow() {
        if ((mModel == null) || mModel.shouldIgnoreShow()) {
            return;
        }
        // The model is marked before reporting so that a later check through shouldIgnoreShow can
        // skip repeat exposure. Positions are 1-based: with three items, items 0 and 1 are
        // reported as positions 1 and 2.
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
        // Width is forced to HomeSuperMemberHolder.ITEM_WIDTH, matching getHolderMinWidth, and
        // height fills the parent row.
        layoutParams.width = HomeSuperMemberHolder.ITEM_WIDTH;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        return layoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams getItemParams() {
        return super.getItemParams();
    }

    @Override
    public void onIntercept(long currentTimeMill) {
        // The tick time argument is not read. Each call recomputes the countdown from the model's
        // startRemainTime and endRemainTime, and does nothing before both the view and a model
        // exist.
        if (mMemberView != null && mModel != null) {
            mMemberView.updateFlashCountDown(mModel.getModel().startRemainTime, mModel.getModel().endRemainTime);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click target opens the same module-level scheme URL; only the reported position
        // differs.
        if (mModel != null && !TextUtils.isEmpty(mModel.getModel().schemeUrl)) {
            d.u(context, mModel.getModel().schemeUrl);
            invokeClick(v.getId());
        }
    }

    private void invokeClick(int id) {
        // suggest_sale_goods1 reports position 1 with items[0].itemId, and suggest_sale_goods2
        // reports position 2 with items[1].itemId. Each falls back to 0 when the list is too
        // short. The card root matches no case, so it reports position 0 with item 0.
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
