/*
 * Renders one service icon with its title and opens its scheme URL when tapped. refresh copies the
 * sequence, id and URL into fields, so onClick works from the last bound model. A null model
 * leaves the previous values and views in place. Every click is tracked with the displayed title
 * and the sequence.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.module.userpage.personal.model.UserPageIconModel;

import router.SchemeRouter;

import app.userutil.NetworkErrorToast;
import app.track.TrackEvents;

@ViewHolderParams(params = UserPageIconViewHolder.Params.class)
public class UserPageIconViewHolder extends TRecycleViewHolder<UserPageIconModel> implements View.OnClickListener {
    private ImageView mIvIcon;
    private TextView mTvTitle;

    private int mSequen;
    private int mId;
    private String mSchemeUrl;

    public UserPageIconViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mIvIcon = view.findViewById(R.id.item_userpage_icon);
        mTvTitle = view.findViewById(R.id.item_userpgae_title);
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<UserPageIconModel> data) {
        UserPageIconModel model = data.getDataModel();
        if (model == null) {
            return;
        }
        mSequen = model.sequen;
        mId = model.id;
        mSchemeUrl = model.schemeUrl;
        // A failure while setting the icon is reported and swallowed, so one bad icon id does not
        // break the bind; the previous image stays.
        try {
            mIvIcon.setImageResource(model.resIconId);
        } catch (Exception e) {
            LogUtil.reportException(new Exception("UserPage icon resource not found", e));
        }
        if (TextUtils.isEmpty(model.title)) {
            // INVISIBLE, unlike GONE, keeps the title's space in the layout when the title is
            // empty.
            mTvTitle.setVisibility(View.INVISIBLE);
            mTvTitle.setText(model.title);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(model.title);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a URL, a network error toast is shown instead of navigating. The tracking below
        // runs either way.
        if (!TextUtils.isEmpty(mSchemeUrl)) {
            SchemeRouter.open(context, mSchemeUrl);
        } else {
            NetworkErrorToast.showNetworkError();
        }
        TrackEvents.clickMypageMyService(mTvTitle.getText().toString(), mSequen);
        // An icon with id 3 also fires the after-sale click event, on top of the general service
        // click.
        if (mId == 3) {
            TrackEvents.clickMypageAfterSale();
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_icon_list;
        }
    }

}
