/*
 * Binds the trailing more cell of a promotion list; on tap it opens the list's link and reports
 * the click. refresh only keeps the model. The cell is as wide as a goods cell and fills the
 * list's height.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.RouterHelper;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryPromModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;

@ViewHolderLayout(resId = R.layout.item_new_home_category_prom_more)
public class HomeCategoryPromMoreHolder extends BaseAsyncViewHolder<HomeCategoryPromModel> implements View.OnClickListener {
    private HomeCategoryPromModel mModel;

    public HomeCategoryPromMoreHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public HomeCategoryPromMoreHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void inflate() {
        view.setOnClickListener(this);
        // The cell is as wide as a goods cell, GOODS_SIZE plus 5dp on each side.
        view.getLayoutParams().width = getHolderMinWidth();
    }

    @Override
    public void refresh(ItemModel<HomeCategoryPromModel> data) {
        mModel = data.getDataModel();
    }

    @Override
    public void onClick(View v) {
        // Without a model or a link there is nothing to open, and no tracking is sent.
        if (mModel == null || TextUtils.isEmpty(mModel.getModel().titleSchemeUrl)) {
            return;
        }

        RouterHelper.open(context, mModel.getModel().titleSchemeUrl);

        // Tracker data on the list model takes precedence. Otherwise the listener gets the click,
        // and unlike the goods cell no model argument is passed.
        if (mModel.getModel().getNesScmExtra() != null) {
            HomeExposureTracker.track(mModel.getModel().getNesScmExtra(), false);
        } else if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), 15, mModel.getIndex());
        }
    }

    @Override
    protected ViewGroup.LayoutParams getHolderGroupParams() {
        // MATCH_PARENT height lets the cell stretch to the height HomeCategoryPromListHolder gives
        // its list.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams getItemParams() {
        return getHolderGroupParams();
    }

    @Override
    protected int getHolderMinWidth() {
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp) * 2 + HomeCategoryPromGoodsHolder.GOODS_SIZE;
    }
}
