/*
 * Binds a welfare title header. refresh shows the title, shows the subtitle only when it is
 * non-empty, and sets the link text. Tapping the link text opens the model's schemeUrl through
 * Router and records a title click. The bound model is cached, so rebinding the same object does
 * nothing and the click handler can reach it.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareVO;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.view.RoundRectLayout;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;

@ViewHolderLayout(resId = R.layout.item_suggest_super_member_title)
public class HomeSuperMemberTitleHolder extends BaseAsyncViewHolder<SuperMemWelfareVO> implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvDesc;
    private TextView mTvMore;

    private SuperMemWelfareVO mModel;

    public HomeSuperMemberTitleHolder(Context context, RecyclerView parent) {
        super(context, parent);
    }

    public HomeSuperMemberTitleHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvDesc = view.findViewById(R.id.tv_desc);
        mTvMore = view.findViewById(R.id.tv_more);
        mTvMore.setOnClickListener(this);
        RoundRectLayout rrLayout = view.findViewById(R.id.rr_layout);
        // Passes the 8dp radius for the first two corners and 0 for the last two.
        rrLayout.setRadius(ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp), ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp), 0, 0);
    }

    @Override
    public void refresh(ItemModel<SuperMemWelfareVO> data) {
        // This is an identity check: the same model object skips resetting the texts.
        if (mModel == data.getDataModel()) {
            return;
        }
        this.mModel = data.getDataModel();
        mTvTitle.setText(mModel.title);
        // A null or empty subtitle hides the description view, so it takes no space in the layout.
        mTvDesc.setVisibility(TextUtils.isEmpty(mModel.subtitle) ? View.GONE : View.VISIBLE);
        mTvDesc.setText(mModel.subtitle);
        mTvMore.setText(mModel.linkDesc);
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless a model is bound and its schemeUrl is non-empty, and the click is
        // recorded only after navigation has been started.
        if (mModel != null) {
            if (!TextUtils.isEmpty(mModel.schemeUrl)) {
                Router.open(context, mModel.schemeUrl);
                HomeExposureTracker.trackSuperMemberTitleClick();
            }
        }
    }

    @Override
    protected int getHolderMinHeight() {
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_50dp);
    }

}
