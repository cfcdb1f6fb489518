/*
 * Renders a recommendation video card as a player view with nickname, like count, title and
 * avatar, and auto-plays the video in a loop when the network type code is 1. onAsyncViewCreated
 * binds the views, attaches a new player and registers the lifecycle observer. onBindModelData
 * stores cardData and registers with NetworkMonitor. A change to network type 1 posts a non-forced
 * reload. Detaching stops playback and sets pendingRebind so that the next attach rebinds.
 * Unbinding or ON_DESTROY stops and releases the player and unregisters the listener. Click, show
 * reporting and reload all read the shared cardData.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemTangramGuesslikeVideoViewBinding;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.yanxuan.module.video.core.VideoPlayer;
import com.netease.yanxuan.module.video.core.YXVideoView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.video.IndexRcmdVideoCardVO;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.video.ShortVideoVO;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.imagepipeline.ImageLoader2;
import app.imagepipeline.ImageResizeOptions;

import app.option.NetworkChangeListener;

import app.playback.NetworkMonitor;

import router.SchemeRouter;

import app.scm.ScmTracker;

import app.util.ResourceUtil;

import player.PlayerFactory;

@TangramCellParam("CardVideoCell")
public class TangramGuessLikeVideoItemHolder extends TangramGuessLikeBaseHolder<TangrameHomeIndexRecCardHolderVO> implements View.OnClickListener, NetworkChangeListener, LifecycleObserver {

    /**
     * Null until onAsyncViewCreated runs; release and loadVideo check it, but bindVideoCard
     * assumes it is set.
     */
    public ItemTangramGuesslikeVideoViewBinding binding;
    //头像的大小
    public static final int avatarSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_28dp);
    //卡片数据
    public IndexRcmdCardDataVO cardData;

    public TangramGuessLikeVideoItemHolder(Context context) {
        super(context);
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_guesslike_video_view;
    }

    @Override
    public void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        binding = ItemTangramGuesslikeVideoViewBinding.bind(view);
        // The player is attached once per created view, before any model is bound, so loadVideo
        // can always ask the view for its player.
        initPlayer();
        view.setOnClickListener(this);
        addLifecycleObserver(this);
    }

    public final void initPlayer() {
        YXVideoView playerView = binding.viewVideo;
        playerView.setCoverScaleType(1);
        playerView.setPlayer(PlayerFactory.create());
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void release() {
        // Runs from both postUnBindView and the ON_DESTROY event, so it can run more than once for
        // the same holder.
        if(binding!=null&& binding.viewVideo!=null){

            VideoPlayer player = binding.viewVideo.getPlayer();
            player.stop();
            player.releasePlayer();

        }
        // Runs even when binding is null, undoing the addListener that each successful bind
        // performs.
        NetworkMonitor.getInstance().removeListener(this);
    }

    @Override
    public void onClick(View v) {

        // A click before any model with a video card has been bound does nothing.
        if (cardData != null && cardData.videoCard != null) {
            SchemeRouter.route(getContext(), cardData.videoCard.schemeUrl);
            ScmTracker.trackScmEvent(cardData.nesScmExtra, false);
        }
    }


    @Override
    public void onInvokeShow() {
        this.invoke(cardData);
    }

    @Override
    public int getMinHeightPx() {
        return 0;
    }

    @Override
    public void onBindModelData(@Nullable TangrameHomeIndexRecCardHolderVO model) {
        // A model without yxData or videoCard is ignored, so the previous cardData and views stay
        // as they were.
        if (model != null && model.getYxData() != null && model.getYxData().videoCard != null) {
            this.cardData = model.getYxData();
            bindVideoCard(cardData.videoCard);
            NetworkMonitor.getInstance().addListener(this);
        }
    }


    @Override
    public void postUnBindView(BaseCell cell) {
        // Stops the player and drops the network listener before the base class finishes unbinding
        // the cell.
        release();
        super.postUnBindView(cell);
    }

    /**
     * Requires binding to be set. With a null video nothing changes, not even the text fields.
     */
    public final void bindVideoCard(IndexRcmdVideoCardVO videoCard) {
        ShortVideoVO video = videoCard.video;
        if (video != null) {
            // Keeps the source aspect ratio at cell width, using integer division. For example, a
            // 720x1280 video with cellWidth 330 gives 330*1280/720 = 586. Zero or negative sizes
            // skip resizing, which also avoids a division by zero.
            if (video.width > 0 && video.height > 0) {
                int videoWidth = GuessLikeDimens.cellWidth;
                binding.viewVideo.getLayoutParams().width = videoWidth;
                binding.viewVideo.getLayoutParams().height = videoWidth * video.height / video.width;
                binding.viewVideo.requestLayout();
            }
            // 昵称
            binding.tvVideoNickname.setText(videoCard.nickName);
            // like
            binding.tvLikeCount.setText(videoCard.likeCount > 0 ? String.valueOf(videoCard.likeCount) : "");
            // 标题
            binding.tvVideoTitle.setText(videoCard.title);
            //头像
            ImageLoader2.with(getContext()).load(videoCard.avatar)
                    .resize(ImageResizeOptions.of(avatarSize, avatarSize)).setCircle(true)
                    .placeholder(R.mipmap.live_defaultavatar_ic).into(binding.sdvVideoAvatar);
            //视频
            loadVideo(true);
        }
    }

    /**
     * 主动刷新视频，如WIFI网络切换等
     */
    private void refreshVideo() {
        // Non-forced, so a video that is already playing keeps running; onNetworkChanged calls
        // this.
        loadVideo(false);
    }

    /**
     * 加载视频
     *
     * @param force 是否强制重新加载；为 false 且正在播放时不做处理
     */
    public final void loadVideo(boolean force) {
        // Returns early, without touching the cover, when there is no video or the views are not
        // bound yet.
        if (cardData == null || cardData.videoCard == null || cardData.videoCard.video == null) {
            return;
        }

        ItemTangramGuesslikeVideoViewBinding topBinding = this.binding;
        if (topBinding == null) {
            return;
        }

        VideoPlayer player = topBinding.viewVideo.getPlayer();
        // bindVideoCard passes force=true, which always restarts playback; the network path passes
        // false and leaves a playing video alone.
        if (!force && player.isPlaying()) {
            return;
        }

        // Stops any current playback before the cover and path are replaced.
        player.stop();

        String picUrl = cardData.videoCard.video.picUrl;
        if (!TextUtils.isEmpty(picUrl)) {
            // gif 封面直接使用原地址
            if (!picUrl.endsWith(".gif")) {
                // A non-gif cover is re-requested through UrlGenerator at cell width, with 0 as
                // the height argument.
                int videoWidth = GuessLikeDimens.cellWidth;
                picUrl = UrlGenerator.defaultQualityUrl(picUrl, videoWidth, 0);
            }
            // Each branch sets its own scale type because the view is reused across cards. An
            // empty picUrl falls back to a bundled drawable.
            binding.viewVideo.setCoverScaleType(1);
            binding.viewVideo.setCover(picUrl);
        } else {
            binding.viewVideo.setCoverScaleType(2);
            binding.viewVideo.setCover(R.mipmap.all_water_mark_transparent_ic);
        }

        // On any other network code only the cover shows; playback waits until onNetworkChanged
        // reports type 1 and calls refreshVideo.
        if (isWifi()) {
            player.setVideoPath(cardData.videoCard.video.videoUrl, true);
            player.setLooping(true);
            player.prepare();
            player.start();
        }
    }

    /**
     * 判断是否是WIFI
     *
     * @return 是否是WIFI的布尔值
     */
    public final boolean isWifi() {
        // Uses the same code, 1, that onNetworkChanged compares netType with.
        return 1 == NetworkUtil.getNetworkTypeCode();
    }

    @Override
    public void onNetworkChanged(boolean netStatus, int netType) {
        // Only a connected change to type 1 reloads; other changes do not stop playback here. post
        // queues the reload instead of running it inside the listener callback.
        if (netStatus && netType == 1) {
            post(this::refreshVideo);
        }
    }

    // 离开窗口时停止了播放，重新显示时需要重新绑定
    public boolean pendingRebind = false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A forced rebind restarts a card whose player was stopped on detach. If cardData is still
        // null the flag stays set until a later attach.
        if (pendingRebind && cardData != null) {
            bindVideoCard(cardData.videoCard);
            pendingRebind = false;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (binding != null && binding.viewVideo != null) {
            // Stopping here keeps cards that leave the window from playing; the flag tells the
            // next attach to reload.
            VideoPlayer player = binding.viewVideo.getPlayer();
            player.stop();
            pendingRebind = true;
        }
        super.onDetachedFromWindow();
    }
}
