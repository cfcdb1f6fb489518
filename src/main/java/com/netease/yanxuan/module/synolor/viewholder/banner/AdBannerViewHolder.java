/*
 * Binds a discovery-feed ad banner, which has a title, a rounded cover image and, when the banner
 * has a video, an inline preview player run by BaseDiscoveryVideoViewHolder. refresh fills the
 * views and picks the image layout or the video layout. startPlay and stopPlay pass the banner to
 * the base class, and the MediaPlayer callbacks switch between showing the cover and showing the
 * video. Each refresh and each routed click is reported to the listener, together with the module
 * sequence taken from AdBannerViewHolderItem.
 */
package com.netease.yanxuan.module.synolor.viewholder.banner;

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

import imageloader.ImageLoadHelper;
import app.util.ResourceUtil;
import app.util3.ScreenUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindBannerVO2;
import com.netease.yanxuan.module.synolor.view.DiscoveryScrollChangedContainer;
import com.netease.yanxuan.module.synolor.viewholder.banner.item.AdBannerViewHolderItem;
import com.netease.yanxuan.module.synolor.viewholder.base.BaseDiscoveryVideoViewHolder;

import router.SchemeRouter;

@ViewHolderParams(params = AdBannerViewHolder.Params.class)
public class AdBannerViewHolder extends BaseDiscoveryVideoViewHolder<FindBannerVO2> implements View.OnClickListener {

    @BindView(id = R.id.ad_banner_title)
    private TextView mTvTitle;

    /**
     * Data of the current binding, kept for the click and playback callbacks that arrive after
     * refresh.
     */
    private FindBannerVO2 bannerVO;
    private int moduleSequence;
    /**
     * Computed once when the class loads: the screen width minus the yx_margin on both sides, e.g.
     * 1080 - 2 × 30 = 1020 px. It sizes both the image request and the video container.
     */
    private static final int PIC_WIDTH = ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin) * 2;
    private static final int HEIGHT_ON_VISION_PAGE = ResourceUtil.getDimensionPixelSize(R.dimen.discovery_normal_pic_height);

    public AdBannerViewHolder(View view, Context context, RecyclerView hostRV) {
        super(view, context, hostRV);
    }

    @Override
    public void inflate() {
        // super.inflate must run first so the base class finds mLoadProgress. The views assigned
        // below are the ones that initVideo, initPic and the play methods in the base class work
        // on.
        super.inflate();
        view.setOnClickListener(this);
        mThumbCover = (SimpleDraweeView) view.findViewById(R.id.discovery_item_pic);
        mVideoContainer = (DiscoveryScrollChangedContainer) view.findViewById(R.id.discovery_item_video_container);
        mVideoContainer.setParentName(getClass().getSimpleName());
        mPlayIcon = (ImageView) view.findViewById(R.id.discovery_item_play_icon);
    }

    @Override
    public void refresh(ItemModel<FindBannerVO2> model) {
        // Stores the model in the base class so the attach, detach and scroll callbacks can update
        // it.
        super.refresh(model);
        if (model.getDataModel() == null) {
            return;
        }
        bannerVO = model.getDataModel();
        String title = bannerVO.title;
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
        String picCover = bannerVO.picUrl;
        ImageLoadHelper.loadWatermarkImageRadius(picCover, mThumbCover, PIC_WIDTH, HEIGHT_ON_VISION_PAGE, ResourceUtil.getDimension(R.dimen.radius_4dp));
        // Image-only banners hide the play icon and the video container, while video banners get a
        // new player sized like the cover.
        if (!bannerVO.hasVideo) {
            initPic();
        } else {
            initVideo(PIC_WIDTH, HEIGHT_ON_VISION_PAGE);
        }
        // The model must be an AdBannerViewHolderItem, because any other ItemModel fails this
        // cast.
        moduleSequence = ((AdBannerViewHolderItem) (model)).getModuleSequence();
        if (listener != null) {
            // Reports the video URL for video banners and the picture URL otherwise.
            listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 1, moduleSequence, bannerVO.title, bannerVO.hasVideo ? bannerVO.videoUrl : bannerVO.picUrl, bannerVO.extra);
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // startPlay sets this flag to true and stopPlay clears it. If playback was stopped before
        // preparation finished, the cover comes back and the player is reset instead of being
        // shown.
        if (bannerVO.canPlayBecauseOtherVideoNeedNotPlay) {
            mThumbCover.setVisibility(View.GONE);
            mPlayIcon.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            mLoadProgress.stopAnimation();
        } else {
            mPlayIcon.setVisibility(View.VISIBLE);
            mThumbCover.setVisibility(View.VISIBLE);
            mVideoContainer.setVisibility(View.GONE);
            mLoadProgress.stopAnimation();
            mVideoPlayer.resetPlayback();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playComplete();
    }

    /**
     * 开始播放视频，成功后显示加载进度
     */
    public void startPlay() {
        // The loading animation starts only when the base startPlay actually began autoplay, and
        // onPrepared or the end of buffering stops it.
        if (startPlay(bannerVO) && mLoadProgress != null) {
            mLoadProgress.startAnimation();
        }
    }

    public void stopPlay() {
        stopPlay(bannerVO);
    }

    @Override
    public void onClick(View v) {
        // Banners without a scheme URL ignore the click and send no event.
        if (!TextUtils.isEmpty(bannerVO.schemeUrl)) {
            SchemeRouter.route(context, bannerVO.schemeUrl);
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 4, moduleSequence, bannerVO.title, bannerVO.hasVideo ? bannerVO.videoUrl : bannerVO.picUrl, bannerVO.extra);
            }
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                mLoadProgress.startAnimation();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                mLoadProgress.stopAnimation();
                break;
        }
        // Returning false leaves the info event marked as not handled.
        return false;
    }

    /**
     * Supplies the layout resource that is inflated for this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_discovery_ad_banner;
        }
    }
}
