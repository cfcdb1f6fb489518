/*
 * Shows one welfare module card with up to two goods inside a SuggestMemberView, where each goods
 * tag shows only the retail price. refresh binds a new module and then reports exposure for the
 * first two items. onClick opens the module's schemeUrl and reports a click whose position and
 * goods id depend on which registered view was tapped. Width and layout params come from
 * HomeSuperMemberHolder.ITEM_WIDTH, so each card matches the row it sits in.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.Router;
import com.netease.libs.yxcommonbase.util.CollectionUtils;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareItemVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.talnolor.module.home.newrecommend.model.HomeSuperMemSubModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.view.BaseSuggestSaleView;
import com.netease.yanxuan.module.home.view.SuggestMemberView;

@ViewHolderLayout(resId = R.layout.item_suggest_super_member_price)
public class HomeSuperPriceHolder extends BaseAsyncViewHolder<HomeSuperMemSubModel> implements View.OnClickListener {

    private HomeSuperMemSubModel mModel;
    private SuggestMemberView mMemberView;

    public HomeSuperPriceHolder(Context context, RecyclerView parent) {
        super(context, parent);
    }

    public HomeSuperPriceHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        mMemberView = view.findViewById(R.id.suggest_member_view);
        mMemberView.setSuggestTag(new BaseSuggestSaleView.SuggestTagBinder() {
            @Override
            public void bind(View itemView, Object itemData) {
                // The view hands each tag's data over as an Object and it is cast here, so the
                // bound items must be SuperMemWelfareItemVO.
                bindPrice(itemView, (SuperMemWelfareItemVO) itemData);
            }

            void bindPrice(View itemView, SuperMemWelfareItemVO item) {
                TextView tvActualPrice = itemView.findViewById(R.id.tv_actual_price);
                TextView tvOriginPrice = itemView.findViewById(R.id.tv_origin_price);
                // The original-price view is always hidden on these cards, and only
                // showRetailPrice is displayed.
                tvOriginPrice.setVisibility(View.GONE);
                tvActualPrice.setText(item.showRetailPrice);
            }
        });

        // The root and both goods cards are registered, so invokeClick receives the tapped view's id.
        view.setOnClickListener(this);
        view.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        view.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<HomeSuperMemSubModel> data) {
        if (mModel == data.getDataModel()) {
            return;
        }
        this.mModel = data.getDataModel();

        mMemberView.bindWelfareModule(mModel.getModel());

        invokeShow();

    }

    private void invokeShow() {
        // Skipped when the model reports shouldIgnoreShow. Otherwise the model is marked before
        // the exposure events go out.
        if (mModel != null && !mModel.shouldIgnoreShow()) {
            mModel.markShowInvoked();
            int count = CollectionUtils.size(mModel.getModel().items);

            for (int i = 0; i < count; i++) {
                // Only the first two items get exposure events, at positions 1 and 2. With five
                // items, items 3 to 5 are not reported.
                if (i >= 2) {
                    break;
                }
                SuperMemWelfareItemVO item = mModel.getModel().items.get(i);
                // Tags each event with the sequence assigned in HomeSuperMemberHolder (1 for the
                // first module) and with the module title.
                HomeExposureTracker.trackExposure(mModel.getSequence(), mModel.getModel().title, i + 1, item.itemId);
            }
        }
    }

    @Override
    protected int getHolderMinWidth() {
        return HomeSuperMemberHolder.ITEM_WIDTH;
    }

    @Override
    protected ViewGroup.LayoutParams getHolderGroupParams() {
        ViewGroup.LayoutParams params = super.getHolderGroupParams();
        params.width = HomeSuperMemberHolder.ITEM_WIDTH;
        // MATCH_PARENT lets the card fill the row height that HomeSuperMemberHolder fixes to
        // VIEW_HEIGHT.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        return params;
    }

    @Override
    protected ViewGroup.LayoutParams getItemParams() {
        return super.getItemParams();
    }

    @Override
    public void onClick(View v) {
        // Every registered view, including the card root, opens the same module-level schemeUrl;
        // only the tracked position and goods id differ.
        if (mModel != null && !TextUtils.isEmpty(mModel.getModel().schemeUrl)) {
            Router.open(context, mModel.getModel().schemeUrl);
            invokeClick(v.getId());
        }
    }

    private void invokeClick(int id) {
        int total = CollectionUtils.size(mModel.getModel().items);
        int position = 0;
        long goodsId = 0;
        // A tap on the root matches no case, so it is tracked with position 0 and goods id 0. A
        // tap on the second goods card when only one item exists gives position 2 and goods id 0.
        switch (id) {
            case R.id.suggest_sale_goods1:
                position = 1;
                goodsId = total > 0 ? mModel.getModel().items.get(0).itemId : 0;
                break;
            case R.id.suggest_sale_goods2:
                position = 2;
                goodsId = total > 1 ? mModel.getModel().items.get(1).itemId : 0;
                break;
        }
        HomeExposureTracker.trackClick(mModel.getSequence(), mModel.getModel().title, position, goodsId);
    }

}
