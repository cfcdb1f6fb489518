/*
 * Shows a timed sale card with a title, subtitle, goods list and countdown in a SuggestSaleView.
 * refresh binds the model's data, draws the current remaining time, and registers the holder as a
 * tick listener on the model's CountdownManager when one is present. It then reports exposure for
 * every item unless the model says to skip it. Each tick calls onIntercept, which redraws the
 * remaining time from the model. onClick opens the sale page through SubjectActivity and reports a
 * click for the tapped goods card, and the card width comes from HomeSaleModuleHolder.ITEM_WIDTH.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.libs.yxcommonbase.util.CollectionUtils;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.CountdownManager;
import app.util.ResourceUtil;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.talnolor.module.home.newrecommend.model.HomeTimePurchaseModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.view.BaseSuggestSaleView;
import com.netease.yanxuan.module.home.view.SuggestSaleView;
import com.netease.yanxuan.module.subject.SubjectActivity;

@ViewHolderLayout(resId = R.layout.item_new_home_time_purchase)
public class HomeTimePurchaseHolder extends BaseAsyncViewHolder<HomeTimePurchaseModel> implements View.OnClickListener, CountdownManager.TickListener {

    private HomeTimePurchaseModel mModel;
    private SuggestSaleView mSaleView;

    public HomeTimePurchaseHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    public HomeTimePurchaseHolder(Context context, RecyclerView parent) {
        super(context, parent);
    }

    @Override
    public void inflate() {
        mSaleView = view.findViewById(R.id.view_suggest_time);
        mSaleView.setSuggestTag(new BaseSuggestSaleView.SuggestTagBinder() {
            @Override
            public void bind(View itemView, Object itemData) {
                bindItem(itemView, (SimpleItemVO) itemData);
            }

            void bindItem(View itemView, SimpleItemVO item) {
                TextView tvActualPrice = itemView.findViewById(R.id.tv_actual_price);
                tvActualPrice.setText(item.activityPrice);
                TextView tvOriginPrice = itemView.findViewById(R.id.tv_origin_price);
                // The strike-through flag is OR-ed into the existing paint flags, so any other
                // flags already set stay on.
                tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // A null or empty original price hides the view instead of showing empty
                // struck-out text.
                if (TextUtils.isEmpty(item.originPrice)) {
                    tvOriginPrice.setVisibility(View.GONE);
                } else {
                    tvOriginPrice.setVisibility(View.VISIBLE);
                    tvOriginPrice.setText(item.originPrice);
                }
            }
        });

        view.setOnClickListener(this);
        view.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        view.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.suggest_sale_tag1).findViewById(R.id.tv_origin_price)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp));
        ((TextView) view.findViewById(R.id.suggest_sale_tag2).findViewById(R.id.tv_origin_price)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp));
    }

    @Override
    public void refresh(ItemModel<HomeTimePurchaseModel> data) {
        // Rebinding the same model skips the data bind but still redraws the countdown, so the
        // time shown follows the model's current remainTime.
        if (mModel == data.getDataModel()) {
            onIntercept(0);
            return;
        }
        this.mModel = data.getDataModel();

        mSaleView.bindSaleData(mModel.getModel().title, mModel.getModel().subTitle, mModel.getModel().itemList);

        onIntercept(0);

        // Without a manager, the time is drawn once here and is not updated by ticks.
        if (mModel.getManager() != null) {
            mModel.getManager().addTickListener(this);
        }

        if (mModel.shouldIgnoreShow()) {
            return;
        }
        invokeShow();
    }

    private void invokeShow() {
        mModel.markShowInvoked();
        int count = CollectionUtils.size(mModel.getModel().itemList);

        // Every item in itemList is reported, not just the first two. The tracked sequence is the
        // model's sequence plus one, so a sequence of 0 is reported as 1.
        for (int i = 0; i < count; i++) {
            SimpleItemVO item = mModel.getModel().itemList.get(i);
            HomeExposureTracker.trackExposure(mModel.getModel().title, item.extra, mModel.getModel().flashSaleScreenId, mModel.getSequence() + 1, item.id);
        }
    }

    @Override
    public void onClick(View v) {
        if (mModel != null && !TextUtils.isEmpty(mModel.getModel().actUrl)) {
            SubjectActivity.start(v.getContext(), mModel.getModel().actUrl);
            JSONObject extra = null;
            int total = CollectionUtils.size(mModel.getModel().itemList);
            long goodsId = 0;
            // A tap on the root view matches neither case, so the click is tracked with goods id 0
            // and a null extra. A tap on the second card with a one-item list also gives 0 and
            // null.
            switch (v.getId()) {
                case R.id.suggest_sale_goods1:
                    goodsId = total > 0 ? mModel.getModel().itemList.get(0).id : 0;
                    extra = total > 0 ? mModel.getModel().itemList.get(0).extra : null;
                    break;
                case R.id.suggest_sale_goods2:
                    goodsId = total > 1 ? mModel.getModel().itemList.get(1).id : 0;
                    extra = total > 1 ? mModel.getModel().itemList.get(1).extra : null;
                    break;
            }
            HomeExposureTracker.trackClick(mModel.getModel().title, extra, mModel.getModel().flashSaleScreenId, mModel.getSequence() + 1, goodsId);
        }
    }

    @Override
    public void onIntercept(long tick) {
        // The tick argument is not used; the time shown comes only from the model's remainTime.
        // Any value of 0 or below, for example -5, is drawn as 0.
        if (mSaleView != null && mModel != null) {
            if (mModel.getModel().remainTime > 0) {
                mSaleView.updateTime(mModel.getModel().remainTime);
            } else {
                mSaleView.updateTime(0);
            }
        }
    }

    @Override
    protected int getHolderMinWidth() {
        return HomeSaleModuleHolder.ITEM_WIDTH;
    }

    @Override
    protected ViewGroup.LayoutParams getHolderGroupParams() {
        ViewGroup.LayoutParams params = super.getHolderGroupParams();
        // Uses the same width as getHolderMinWidth, with a MATCH_PARENT height so the card fills
        // its row.
        params.width = HomeSaleModuleHolder.ITEM_WIDTH;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        return params;
    }
}
