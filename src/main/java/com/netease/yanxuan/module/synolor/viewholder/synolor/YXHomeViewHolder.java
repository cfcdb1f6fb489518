/*
 * Binds a topic card with a title, read count and cover image, and can play the topic's video
 * inline through the video base class. refresh loads the cover, sets up picture or video mode from
 * hasVideo, stores the module sequence from the YXHomeViewHolderItem, and reports an "itemRefresh"
 * event. startPlay and stopPlay pass the current topic to the base class. The MediaPlayer
 * callbacks drive the loading animation and, once the player is prepared, either show the video or
 * go back to the cover. refresh must run before playback, the callbacks or a click, because they
 * all read mTopicVO.
 */
package com.netease.yanxuan.module.synolor.viewholder.synolor;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.module.synolor.view.DiscoveryScrollChangedContainer;
import com.netease.yanxuan.module.synolor.viewholder.base.BaseDiscoveryVideoViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.synolor.item.YXHomeViewHolderItem;

import app.util.ResourceUtil;
import app.util.ScreenUtils2;

import imageloader.ImageLoadHelper;

import router.SchemeRouter;

/**
 * 研选视频
 */
@ViewHolderParams(params = YXHomeViewHolder.Params.class)
public class YXHomeViewHolder extends BaseDiscoveryVideoViewHolder<TopicVO2> implements View.OnClickListener {

    /**
     * Supplies the layout that this holder inflates.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_discovery_yx_home;
        }
    }

    @BindView(id = R.id.read_times_count)
    private TextView mTvReadCount;

    @BindView(id = R.id.yx_home_text_content)
    private TextView mTvTitle;

    private int mModuleSequence;                          // 本模块位于第几个模块，是1，2，3的顺序

    private String mSchemeUrl;
    private TopicVO2 mTopicVO;
    /**
     * Cover width is the screen width minus the yx_margin on both sides.
     */
    private static final int PIC_WIDTH = ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
    private static final int PIC_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.discovery_normal_pic_height);

    public YXHomeViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        // The base inflate runs first. After it, the base class's cover, video container and play
        // icon fields are assigned from this layout.
        super.inflate();
        view.setOnClickListener(this);
        mThumbCover = (SimpleDraweeView) view.findViewById(R.id.discovery_item_pic);
        mVideoContainer = (DiscoveryScrollChangedContainer) view.findViewById(R.id.discovery_item_video_container);
        // Gives the scroll container this holder's simple class name as its parent name.
        mVideoContainer.setParentName(getClass().getSimpleName());
        mPlayIcon = (ImageView) view.findViewById(R.id.discovery_item_play_icon);
    }

    @Override
    public void refresh(ItemModel<TopicVO2> itemModel) {
        // A null model returns before super.refresh, so the base class never sees it and the
        // previous binding stays.
        if (itemModel.getDataModel() == null) {
            return;
        }
        super.refresh(itemModel);
        mTopicVO = itemModel.getDataModel();
        mTvTitle.setText(mTopicVO.title);
        mTvReadCount.setText(mTopicVO.readCount);
        mSchemeUrl = mTopicVO.schemeUrl;
        String urlWaterMark = mTopicVO.picUrl;

        // The cover is loaded in both modes. It is the only image for picture topics and the
        // thumbnail shown before a video plays.
        ImageLoadHelper.loadWatermarkImageRadius(urlWaterMark, mThumbCover, PIC_WIDTH, PIC_HEIGHT, ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp));
        if (!mTopicVO.hasVideo) {
            initPic();
        } else {
            initVideo(PIC_WIDTH, PIC_HEIGHT);
        }
        // The item model must be a YXHomeViewHolderItem, otherwise this cast throws
        // ClassCastException.
        mModuleSequence = ((YXHomeViewHolderItem) itemModel).getModuleSequence();
        if (listener != null) {
            // Reports the bind with code 3, where a click reports 6. The remaining arguments are
            // the same in both events.
            listener.onEventNotify("itemRefresh",
                    view,
                    getAdapterPosition(),
                    3,
                    mModuleSequence,
                    mTopicVO.title, mTopicVO.style,
                    mTopicVO.topicId,
                    "",
                    mTopicVO.extra
            );
        }
    }

    public void startPlay() {
        // The loading animation starts only when the base startPlay returns true and a progress
        // view exists.
        if (startPlay(mTopicVO)) {
            if (mLoadProgress != null) {
                mLoadProgress.startAnimation();
            }
        }
    }

    public void stopPlay() {
        stopPlay(mTopicVO);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering start and end toggle the loading animation. Returning false reports the info
        // event as not handled.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                mLoadProgress.startAnimation();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                mLoadProgress.stopAnimation();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Playback ends without repeating, because onPrepared turns looping off.
        playComplete();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            mp.setLooping(false);//设置不循环播放
        }

        // When the flag is false, the card falls back to the cover and play icon, hides the video
        // and pauses the player it just prepared.
        if (!mTopicVO.canPlayBecauseOtherVideoNeedNotPlay) {//加一层过滤 当有其它优先级高的目标时 不能放
            mPlayIcon.setVisibility(View.VISIBLE);
            mThumbCover.setVisibility(View.VISIBLE);
            mVideoContainer.setVisibility(View.GONE);
            mLoadProgress.stopAnimation();
            mVideoPlayer.pause();
        } else {//准备成功后，可以在这里进行播放
            mThumbCover.setVisibility(View.GONE);
            mPlayIcon.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            mLoadProgress.stopAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        // With an empty scheme URL, a click neither routes nor reports an event.
        if (!TextUtils.isEmpty(mSchemeUrl)) {
            SchemeRouter.route(context, mSchemeUrl);

            //trace
            if (listener != null) {
                listener.onEventNotify("onClick",
                        view,
                        getAdapterPosition(),
                        6,
                        mModuleSequence,
                        mTopicVO.title, mTopicVO.style,
                        mTopicVO.topicId,
                        "",
                        mTopicVO.extra
                );
            }
        }
    }

}
