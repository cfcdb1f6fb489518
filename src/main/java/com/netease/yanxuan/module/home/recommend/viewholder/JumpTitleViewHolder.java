/*
 * Shows a section title row that can open a scheme link. inflate finds the name and icon views,
 * sets mLastHeight to the default title height and makes the whole row clickable. refresh copies
 * the JumpTitleModel into the views and resizes the row only when the model asks for a different
 * positive height. onClick navigates only when the icon is shown and a scheme is set, then records
 * a tracking event chosen by the model's type. getHolderMinHeight and getItemParams report the
 * default size through the base class overrides.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.recommend.model.JumpTitleModel;

import app.account.UserSession;
import router.SchemeRouter;
import app.scm.ExhibitTracker;
import app.track.TrackEvents;
import app.util.ResourceUtil;

/**
 * <p/>
 * 带跳转标题类型
 *
 */
@ViewHolderParams(params = JumpTitleViewHolder.Params.class)
public class JumpTitleViewHolder extends BaseAsyncViewHolder<JumpTitleModel> implements View.OnClickListener {

    private TextView mTvName;
    private ImageView mIvIcon;
    private JumpTitleModel mModel;

    /**
     * The height in pixels currently applied to the row; refresh compares against it to skip
     * unneeded relayouts.
     */
    private int mLastHeight;

    public JumpTitleViewHolder(View view, Context context, RecyclerView parentView) {
        super(view, context, parentView);
    }

    /**
     * A variant that takes no ready view and passes only the context and the parent to
     * BaseAsyncViewHolder.
     */
    public JumpTitleViewHolder(Context context, RecyclerView parentView) {
        super(context, parentView);
    }

    @Override
    public void inflate() {
        mTvName = view.findViewById(R.id.tv_image_title_name);

        mIvIcon = view.findViewById(R.id.iv_image_title_icon);

        mLastHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.recommend_title_height);
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(final ItemModel<JumpTitleModel> data) {
        if (data == null || data.getDataModel() == null) {
            return;
        }
        // Stored for onClick, which reads the scheme, the icon flag and the type of the last bound
        // model.
        mModel = data.getDataModel();

        mTvName.setText(TextUtils.isEmpty(mModel.name) ? "" : mModel.name);

        // bgColor is used as a resource id; on Android, a value of 0 removes the background.
        view.setBackgroundResource(mModel.bgColor);

        mIvIcon.setVisibility(mModel.isShowIcon ? View.VISIBLE : View.GONE);

        // Zero or negative heights keep the current size. For example, with a default of 44px, a
        // model height of 60 resizes the row once, and a later refresh with 60 is skipped.
        if (mModel.titleHeight > 0 && mModel.titleHeight != mLastHeight) {
            mLastHeight = mModel.titleHeight;
            itemView.getLayoutParams().height = mLastHeight;
            itemView.requestLayout();
        }
    }

    @Override
    public int getHolderMinHeight() {
        return ResourceUtil.getDimensionPixelSize2(R.dimen.recommend_title_height);
    }

    @Override
    public ViewGroup.LayoutParams getItemParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHolderMinHeight());
    }

    @Override
    public void onClick(View v) {
        if (v == null || mModel == null || TextUtils.isEmpty(mModel.scheme)) {
            return;
        }
        // Without the icon, the row does not act as a link, even when a scheme is set.
        if (mModel.isShowIcon) {
            SchemeRouter.route(context, mModel.scheme);
            // Type values 1 to 6 each select one tracking call; any other type navigates without
            // tracking.
            switch (mModel.type) {
                case 1: {
                    TrackEvents.clickIndexManuMore(UserSession.isFlag());
                }
                break;
                case 2: {
                    TrackEvents.clickIndexTopicMore();
                }
                break;
                case 3: {
                    TrackEvents.clickIndexNewItemMore(UserSession.isFlag());
                }
                break;
                case 4: {
                    TrackEvents.clickIndexPopularMore(UserSession.isFlag());
                }
                break;
                case 5: {
                    ExhibitTracker.clickExhibitMore();
                }
                break;
                case 6: {
                    ExhibitTracker.clickCrowdfundingMore();
                }
                break;
            }
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_rec_jump_title;
        }
    }
}
