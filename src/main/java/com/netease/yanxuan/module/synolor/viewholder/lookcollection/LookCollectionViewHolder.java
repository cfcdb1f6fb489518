/*
 * Shows one topic of looks: its title, its read count and a LookCollectionView refreshed with the
 * whole topic, whose scrolling startAutoScroll and stopAutoScroll start and stop. onClick and
 * onEventNotify read the topic stored by refresh, so refresh must run first. A click on the card
 * opens the video and image gallery, while item clicks raised by the inner view return through
 * onEventNotify and go on to the listener with the module sequence, topic id, extra data and the
 * clicked look's media URL.
 */
package com.netease.yanxuan.module.synolor.viewholder.lookcollection;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.module.synolor.videoimggallery.VideoImgGalleryActivity;
import com.netease.yanxuan.module.synolor.viewholder.base.BaseDiscoveryVideoViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.lookcollection.item.LookCollectionViewHolderItem;
import com.netease.yanxuan.module.synolor.viewholder.lookcollection.view.LookCollectionView;

import events.EventNames;
import events.EventNotifier;

/**
 * 看点帖子ViewHolder
 */
@ViewHolderParams(params = LookCollectionViewHolder.Params.class)
public class LookCollectionViewHolder extends BaseDiscoveryVideoViewHolder<TopicVO2> implements View.OnClickListener, EventNotifier {

    @BindView(id = R.id.look_collection_content, click = false)
    private LookCollectionView mRvLookContent;

    @BindView(id = R.id.look_collection_check_times, click = false)
    private TextView mTvCount;

    @BindView(id = R.id.look_collection_title, click = false)
    private TextView mTvTitle;
    private TopicVO2 mTopicVO;
    private int mModuleSequence;

    public LookCollectionViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        view.setOnClickListener(this);
        // The video container is a field of the base class; its parent name is set to this
        // holder's simple class name and clipping is turned off.
        mVideoContainer = view.findViewById(R.id.discovery_item_video_container1);
        mVideoContainer.setParentName(getClass().getSimpleName());
        mVideoContainer.setClipEnabled(false);
    }

    @Override
    public void onClick(View view) {
        // The context must be an Activity for this cast; the gallery opens on the current topic
        // starting at index 0.
        VideoImgGalleryActivity.start((Activity) context, mTopicVO, 0);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning false leaves media info events unhandled, per the MediaPlayer.OnInfoListener
        // contract.
        return false;
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int pos, Object... args) {
        // Only click events whose first argument is an Integer are considered; the second argument
        // is read as the index of the clicked look.
        if (EventNames.isClickEvent(eventName) && args != null && (args[0] instanceof Integer)) {
            int clickEventType = (int) args[0];
            int index = (int) args[1];
            if (clickEventType == 8 && listener != null) {
                // An index in range picks that look's videoUrl when hasVideo is set, else its
                // picUrl; an index out of range gives an empty string, e.g. index 3 with three
                // looks.
                String url = index >= 0 && index < CollectionUtils.sizeOf(mTopicVO.lookList) ? (mTopicVO.lookList.get(index).hasVideo ? mTopicVO.lookList.get(index).videoUrl : mTopicVO.lookList.get(index).picUrl) : "";
                listener.onEventNotify(eventName, view, getAdapterPosition(), clickEventType, mModuleSequence, index, url, mTopicVO.topicId, mTopicVO.extra);
            }
        }
        return false;
    }

    @Override
    public void refresh(ItemModel<TopicVO2> itemModel) {
        if (itemModel.getDataModel() == null) {
            return;
        }
        mTopicVO = itemModel.getDataModel();
        mTvTitle.setText(mTopicVO.title);
        mRvLookContent.refresh(mTopicVO);
        // Registering this holder routes clicks from the inner view back into onEventNotify.
        mRvLookContent.setItemEventListener(this);
        mTvCount.setText(mTopicVO.readCount);
        // Requires a LookCollectionViewHolderItem; its sequence is then passed with every click
        // forwarded from onEventNotify.
        mModuleSequence = ((LookCollectionViewHolderItem) itemModel).getModuleSequence();
        if (listener != null) {
            listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 3, mModuleSequence, mTopicVO.title, mTopicVO.style, mTopicVO.topicId, "", mTopicVO.extra);
        }
    }

    /**
     * 开始自动滚动
     */
    public void startAutoScroll() {
        mRvLookContent.startScroll();
    }

    /**
     * 停止自动滚动
     */
    public void stopAutoScroll() {
        mRvLookContent.stopScroll();
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_discovery_look_collection;
        }

    }

    /**
     * Key 65317 equals the view type of LookCollectionItemViewHolderItem, tying those items to
     * LCItemViewHolder.
     */
    protected static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(65317, LCItemViewHolder.class);
        }
    };
}
