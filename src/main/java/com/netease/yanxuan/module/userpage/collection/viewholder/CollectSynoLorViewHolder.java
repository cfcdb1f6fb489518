/*
 * Shows one collected topic in the collection list. refresh fills the image, title, subtitle,
 * group avatar and nickname from the TopicVO held in a CollectionStatisticsModel, and greys the
 * row with an offline tag when the topic is not online. inflate must run before refresh, because
 * refresh and setTextColor use the views it looks up. Taps and long presses go to the adapter
 * listener as "onClick" and "onLongClick" events, and taps are sent only for topics with a scheme
 * URL that were online at the last refresh. Exposure tracking fires once per model: directly when
 * the collection page's fragment at index 1 is shown, otherwise through addTopicEvent.
 */
package com.netease.yanxuan.module.userpage.collection.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.synolor.TopicVO;
import com.netease.yanxuan.module.userpage.collection.activity.CollectActivity;
import com.netease.yanxuan.module.userpage.collection.statistics.CollectionStatisticsModel;

import app.util.ResourceUtil;

import tracking.collection.CollectionTracker;

import ui.image.ImageLoadHelper;

/**
 * 收藏的专题
 */
@ViewHolderParams(params = CollectSynoLorViewHolder.Params.class)
public class CollectSynoLorViewHolder extends TRecycleViewHolder<CollectionStatisticsModel<TopicVO>> implements
        View.OnLongClickListener,
        View.OnClickListener {

    /**
     * Requested size of the topic image, and also the thumbnail size genNosUrl asks for on both
     * images.
     */
    private static final int IMAGE_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.collection_commodity_item_snapshot_size);
    private static final int AVATAR_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.collection_special_avatar_size);
    private SimpleDraweeView mSynoLorImage;
    private TextView mTvSynoLorTitle;
    private TextView mTvSynoLorSubTitle;
    private TextView mTvGroupNickName;
    private TextView mTvSynoLorTag;
    private SimpleDraweeView mSDGroup;
    /**
     * Online flag copied at the last refresh; onClick reads it so rows for offline topics do not
     * navigate.
     */
    private boolean mIsSpecialOnline;
    private TopicVO mTopicVO;

    public CollectSynoLorViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    /**
     * Each branch sets all three colors, so a recycled holder never keeps the other state's
     * colors: offline uses gray_cc everywhere, online uses gray_33 for the title and gray_7f for
     * subtitle and nickname.
     */
    private void setTextColor(boolean isOnline) {
        if (!isOnline) {
            mTvSynoLorTitle.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
            mTvSynoLorSubTitle.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
            mTvGroupNickName.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
        } else {
            mTvSynoLorTitle.setTextColor(ResourceUtil.getColor(R.color.gray_33));
            mTvSynoLorSubTitle.setTextColor(ResourceUtil.getColor(R.color.gray_7f));
            mTvGroupNickName.setTextColor(ResourceUtil.getColor(R.color.gray_7f));
        }
    }

    @Override
    public void inflate() {
        mSynoLorImage = view.findViewById(R.id.collect_synolor_img);
        mTvSynoLorTitle = view.findViewById(R.id.favourite_synolor_name);
        mTvSynoLorSubTitle = view.findViewById(R.id.favourite_synolor_description);
        mTvSynoLorTag = view.findViewById(R.id.favourite_synolor_tag_tv);
        mSDGroup = view.findViewById(R.id.collect_synolor_group_avatar);
        mTvGroupNickName = view.findViewById(R.id.collect_synolor_group_name);
        // Listeners are registered once per holder here rather than on every refresh.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Needs both a non-empty scheme URL and the online flag; the URL and topic id go to the
        // listener as extra args.
        if (!TextUtils.isEmpty(mTopicVO.getSchemeUrl()) && mIsSpecialOnline) {
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), mTopicVO.getSchemeUrl(), mTopicVO.getTopicId());
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onLongClick", v, getAdapterPosition());
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @Override
    public void refresh(ItemModel<CollectionStatisticsModel<TopicVO>> data) {
        if (data == null) {
            return;
        }
        CollectionStatisticsModel<TopicVO> model = data.getDataModel();
        // Kept in a field so the click handler and showOrHideDividerLine read the item bound last.
        mTopicVO = model.getModel();
        if (mTopicVO == null) {
            // A model without a topic hides the row and returns early, leaving the views with
            // their previous contents.
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        ImageLoadHelper.loadRoundedUniform(mSynoLorImage, genNosUrl(mTopicVO.getScenePicUrl()),
                IMAGE_SIZE, IMAGE_SIZE,
                ResourceUtil.getDimensionPixelSize(R.dimen.size_2dp));
        mTvSynoLorTitle.setText(mTopicVO.getTitle());
        mTvSynoLorSubTitle.setText(mTopicVO.getSubtitle());
        // A radius of half the avatar size makes the avatar round; for example, a 40px avatar gets
        // a 20px radius.
        ImageLoadHelper.loadRoundedUniform(mSDGroup, genNosUrl(mTopicVO.getAvatar()), AVATAR_SIZE, AVATAR_SIZE, AVATAR_SIZE * 0.5f);
        mTvGroupNickName.setText(mTopicVO.getNickname());
        setTextColor(mTopicVO.isOnline);
        mIsSpecialOnline = mTopicVO.isOnline;
        if (!mIsSpecialOnline) {
            mTvSynoLorTag.setVisibility(View.VISIBLE);
            mTvSynoLorTag.setText(R.string.userpage_collect_special_topic_offline);
            mTvSynoLorTag.setBackgroundResource(R.drawable.shape_tag_bg_style_gray);
            //下线则降低图片透明度
            mSynoLorImage.setAlpha(0.2F);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so online and offline rows lay out
            // alike.
            mTvSynoLorTag.setVisibility(View.INVISIBLE);
            mSynoLorImage.setAlpha(1F);
        }
        showOrHideDividerLine();
        // shouldIgnoreShow together with markShowInvoked limits the exposure event to once per
        // model, even when the holder is rebound while scrolling.
        if (!model.shouldIgnoreShow()) {
            if (isShown()) {
                CollectionTracker.showTopicItem(model.getSeq(), mTopicVO.getTopicId());
            } else {
                CollectionTracker.addTopicEvent(model.getSeq(), mTopicVO.getTopicId(), 1);
            }
            model.markShowInvoked();
        }
    }

    private String genNosUrl(String url) {
        return UrlGenerator.thumbnailUrlX(url, IMAGE_SIZE, IMAGE_SIZE, 75);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_collect_synolor;
        }
    }

    private boolean isShown() {
        Context context = getRecycleView().getContext();
        // The cast requires the RecyclerView's context to be a CollectActivity; any other context
        // throws ClassCastException.
        CollectActivity activity = (CollectActivity) context;
        return activity.getPresenter().isFragmentShown(1);
    }

    private void showOrHideDividerLine() {
        View viewById = itemView.findViewById(R.id.divider_half);
        // Divider visibility comes from the item, so the data decides which rows show a divider.
        viewById.setVisibility(mTopicVO.isShowDivider() ? View.VISIBLE : View.GONE);
    }

}
