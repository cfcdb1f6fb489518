/*
 * Runs the splash screen's boot media. Given a model with a boot picture and/or boot video, it
 * inflates the splash layout into the activity and picks what to show. Video is shown only when
 * the model asks for the video effect and the video file is already in the big-file cache;
 * otherwise the picture is shown. Control passes to the activity's main page on a skip, a click,
 * the end of the countdown, a load or playback failure, or the end of the video. Fields such as
 * mediaType, bootPic, bootVideo, binding and countDownTimer are written while showing and read
 * later by click handlers, the timer and onDestroy. A per-day show sequence is kept in preferences
 * and reset when the day changes.
 */
package com.netease.yanxuan.module.splash.processor;

import android.graphics.drawable.Animatable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.account.UserPrefs;
import app.account.UserSession;
import app.gallery.ImageHelper;
import app.imagepipeline.ImageLoadListener;
import app.imagepipeline.ImageLoader2;
import app.imagepipeline.ImageSize;
import player.PlayerFactory;
import app.valdeno.RomPermissionManager;
import app.setting.PrefsUtils;
import app.storage.BigFileCacheManager;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import app.util.ScreenUtils2;
import app.util3.CollectionUtils;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewSplashMediaBinding;
import com.netease.yanxuan.databinding.ViewSplashSpcialBinding;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.httptask.update.BootMedia;
import com.netease.yanxuan.httptask.update.SplashMediaModel;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.splash.SplashActivity;
import com.netease.yanxuan.module.splash.SplashUrlUtil;
import com.netease.yanxuan.module.splash.SplashStatistics;
import com.netease.yanxuan.module.video.core.PlayerListener;
import com.netease.yanxuan.module.video.core.VideoPlayer;
import com.netease.yanxuan.module.video.core.YXVideoView;
import com.netease.yanxuan.module.video.widget.SplashController;

import java.util.Calendar;

public class MediaProcessor implements View.OnClickListener, LifecycleObserver {

    /**
     * Pixel size of the 22dp dimension, resolved once when the class loads.
     */
    public static final int SIZE_22DP = ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp);

    public long showStartTime;
    /**
     * Set both when media arrives in show and when loading fails in onSplashFailed.
     */
    public long resultTime;
    /**
     * True only after show received a model carrying at least one boot media; onSplashFailed sets
     * it back to false.
     */
    public boolean mediaLoaded = false;
    public long imageShowTime;
    public boolean imageShown = false;
    /**
     * Set once a result has arrived, whether media or failure. onDestroy and the pause paths act
     * only when it is set, but binding can still be null here because onSplashFailed never
     * inflates the view.
     */
    public boolean processed = false;
    public boolean showingImage = false;
    public boolean splashEnabled = true;
    /**
     * Starts at 0. Only the cached-video branch of showMedia sets it to 1, and showImage always
     * resets it to 0. handleJump and reportMedia use it to pick bootPic or bootVideo.
     */
    public int mediaType = 0;// 0 - picture, 1 - video
    public String videoUrl;
    public BootMedia bootVideo;
    public BootMedia bootPic;
    public JumpCountDownTimer countDownTimer;
    public SplashMediaModel mediaModel;
    public ViewSplashMediaBinding binding;
    public SplashController controller;
    public SplashActivity activity;
    /**
     * Receives the delayed message 1, posted when an image load or video playback starts and
     * removed once it is ready or fails.
     */
    public Handler handler;

    /**
     * Only stores references; no view is touched until show runs.
     */
    public MediaProcessor(SplashActivity activity, SplashActivity.SplashHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void setSplashEnabled(boolean enabled) {
        splashEnabled = enabled;
    }

    public void recordTime() {
        showStartTime = System.currentTimeMillis();
    }

    public void show(SplashMediaModel splashMediaModel) {
        processed = true;
        if (splashMediaModel.bootPic == null && splashMediaModel.bootVideo == null) {
            activity.requestStartMainPage();
            return;
        }
        // The view must be inflated before showMedia, because showMedia and showImage dereference
        // binding and controller.
        initSplashView();
        // Runs before any recordSequence call, so a new day's counter starts from 0 before it is
        // incremented.
        resetDailySequence();
        this.mediaModel = splashMediaModel;
        resultTime = System.currentTimeMillis();
        mediaLoaded = true;
        showMedia(mediaModel);
    }

    public void onSplashFailed() {
        processed = true;
        resultTime = System.currentTimeMillis();
        mediaLoaded = false;
        activity.requestStartMainPage();
    }

    /**
     * Rounds up to whole seconds and shows 0 only at the finish. For example, 2400 ms left gives 1
     * + 2 = 3, and 400 ms gives 1 + 0 = 1.
     */
    public final void updateCountdown(long millisUntilFinished) {
        long second = millisUntilFinished != 0 ? 1 + millisUntilFinished / 1000 : 0;
        binding.splashPicSeconds.setText(ResourceUtil.getFormattedString(R.string.splash_video_some_seconds, second));
    }

    /**
     * Called once per successful picture display. It increments the stored counter and stamps
     * record_time, which resetDailySequence later compares with the current date.
     */
    public final void recordSequence() {
        PrefsUtils.putModuleLong("SplashActivity", "sequence",
                PrefsUtils.getModuleLong("SplashActivity", "sequence", 0L) + 1L);
        PrefsUtils.putModuleLong("SplashActivity", "record_time", System.currentTimeMillis());
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view's id; handleJump tracks a click only for a positive id.
        handleJump(v.getId());
    }

    /**
     * Inner class, so each tick and the finish update this processor's binding and call its
     * activity.
     */
    public class JumpCountDownTimer extends CountDownTimer {

        public JumpCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateCountdown(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // Pauses any video before leaving, so playback does not continue behind the main page.
            updateCountdown(0);
            if (processed && binding != null) {
                VideoPlayer player = binding.videoView.getPlayer();
                if (player != null) {
                    player.pause();
                }
            }
            activity.requestStartMainPage();
        }
    }

    /**
     * Called through the lifecycle observer annotation when the observed owner is destroyed.
     * Nothing happens if no result has arrived yet.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (processed) {
            // release engine
            if (binding != null) {
                VideoPlayer player = binding.videoView.getPlayer();
                if (player != null) {
                    player.releasePlayer();
                }
            }

            // cancel timer
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Runs after the player is released and uses bootPic and bootVideo from the last
            // showMedia, so the listed media are cached for a later launch.
            preloadMedia();
        }
    }

    /**
     * 跳转点击
     *
     * @param id 根据id处理点击逻辑
     */
    public void handleJump(int id) {
        // Passes the model and whether a picture (mediaType 0) is on screen, before any other
        // work.
        activity.requestStartMainPage(mediaModel, mediaType == 0);

        if (countDownTimer != null) {
            // Cancelling stops the timer's onFinish from requesting the main page a second time.
            countDownTimer.cancel();
        }

        BootMedia media = mediaType == 0 ? bootPic : (mediaType == 1 ? bootVideo : null);
        // Internal calls pass 0, so the skip paths in showMedia record no click; only views with a
        // positive id are tracked.
        if (media != null && id > 0) {
            String supportableUrl = SplashUrlUtil.firstValidUrl(media.schemeUrl, media.backupScheme);
            if (!TextUtils.isEmpty(supportableUrl)) {
                SplashStatistics.trackLaunchPageClick(media.url, supportableUrl, media.extra, mediaType, media.getMediaSequenceInList());
            }
        }
    }

    /**
     * Reads the time of the last recorded show. With none stored it uses the current time, so the
     * first run never resets.
     */
    public final void resetDailySequence() {
        long recordTime = PrefsUtils.getModuleLong("SplashActivity", "record_time", 0L);
        if (recordTime == 0) {
            recordTime = System.currentTimeMillis();
        }
        Calendar recordCalendar = Calendar.getInstance();
        recordCalendar.setTimeInMillis(recordTime);
        int recordYear = recordCalendar.get(Calendar.YEAR);
        int recordMonth = recordCalendar.get(Calendar.MONTH);// 记录的月份
        int recordDay = recordCalendar.get(Calendar.DAY_OF_MONTH);// 记录的日期
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(System.currentTimeMillis());
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH);
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        // Compares year, month and day separately. A show recorded on the 31st of one month and
        // checked on the 1st of the next has a negative day difference but a positive month
        // difference, so the counter resets. If the clock moves backwards, no reset happens.
        boolean crossDay = currentYear - recordYear > 0 || currentDay - recordDay > 0 || currentMonth - recordMonth > 0;// 根据日期之差计算是否跨天
        if (crossDay) {
            PrefsUtils.putModuleLong("SplashActivity", "sequence", 0L);
        }
    }

    /**
     * Each block needs a non-empty primary url and a non-empty allMediaUrl list. The primary url
     * is loaded first, then every list entry that differs from it.
     */
    public final void preloadMedia() {
        if (bootVideo != null && !TextUtils.isEmpty(bootVideo.url) && !CollectionUtils.isEmpty(bootVideo.allMediaUrl)) {
            BigFileCacheManager.getInstance().load(bootVideo.url, 0, null, 2, true, 1);
            for (String urlInList : bootVideo.allMediaUrl) {
                if (!((TextUtils.equals(bootVideo.url, urlInList)))) {
                    BigFileCacheManager.getInstance().load(urlInList, 0, null, 2, true, 1);
                }
            }
        }

        if (bootPic != null && !TextUtils.isEmpty(bootPic.url) && !CollectionUtils.isEmpty(bootPic.allMediaUrl)) {
            // Pictures are prefetched through buildImageUrl, so the cached URL matches the one
            // showImage requests on the same screen.
            ImageHelper.prefetchToDiskCache(buildImageUrl(bootPic.url));
            for (String urlInList : bootPic.allMediaUrl) {
                if (!((TextUtils.equals(bootPic.url, urlInList)))) {
                    ImageHelper.prefetchToDiskCache(buildImageUrl(urlInList));
                }
            }
        }
    }

    public final void cacheVideo(String url) {
        // Only URLs ending in .mp4 are queued here, with a different final argument from the one
        // preloadMedia uses.
        if (url.endsWith(".mp4")) {
            BigFileCacheManager.getInstance().load(url, 0, null, 2, true, 10);
        }
    }

    /**
     * 有可用路由时展示视频或图片，否则直接跳过开屏
     */
    public final void showMedia(SplashMediaModel splashMediaModel) {
        // Stored so that handleJump, reportMedia and preloadMedia can use them after this call.
        bootVideo = splashMediaModel.bootVideo;
        bootPic = splashMediaModel.bootPic;
        // Because && binds tighter than ||, the skip happens when bootPic is null or both of its
        // scheme URLs are empty. Skipping goes through handleJump(0) and returns before
        // reportMedia.
        if ((!splashMediaModel.videoEffect) && (bootPic == null || TextUtils.isEmpty(bootPic.schemeUrl) && TextUtils.isEmpty(bootPic.backupScheme))) {
            handleJump(0);
            return;
        }
        // The same rule for the video when the model asks for the video effect.
        if (splashMediaModel.videoEffect && (bootVideo == null || TextUtils.isEmpty(bootVideo.schemeUrl) && TextUtils.isEmpty(bootVideo.backupScheme))) {
            handleJump(0);
            return;
        }
        if (bootVideo != null && !TextUtils.isEmpty(bootVideo.url)) {
            videoUrl = bootVideo.url;
            // The video is not cached yet. Caching starts for a later launch, and the picture is
            // shown now with mediaType left at 0.
            if (BigFileCacheManager.getInstance().getUri(videoUrl) == null) {
                cacheVideo(videoUrl);
                showImage(bootPic);
            } else {
                if (splashMediaModel.videoEffect) {
                    mediaType = 1; // video
                    binding.videoView.setVisibility(View.VISIBLE);
                    controller.setJumpContent(View.VISIBLE, bootVideo.buttonText);
                    // The picture's jump button is hidden; the controller's jump content replaces
                    // it while the video plays.
                    binding.jumpContentContainer.setVisibility(View.GONE);
                    VideoPlayer videoPlayer = createVideoPlayer(binding.videoView);
                    videoPlayer.setVideoPath(videoUrl, true);
                    // Posted before start; onPrepared or onError in the player listener removes
                    // it.
                    handler.sendEmptyMessageDelayed(1, 3000);
                    videoPlayer.start();

                    if (mediaModel != null && mediaModel.bootVideo != null && mediaModel.bootVideo.taskIds != null) {
                        InfoReportManager.getInstance().reportFeedback(mediaModel.bootVideo.taskIds);
                    }
                    // The video becomes clickable, through the activity's presenter, only when one
                    // of its scheme URLs is usable.
                    if (SplashUrlUtil.hasValidUrl(bootVideo.schemeUrl, bootVideo.backupScheme)) {
                        binding.videoView.setOnClickListener(activity.getPresenter());
                    }
                } else {
                    showImage(bootPic);
                }
            }
        } else {
            showImage(bootPic);
        }
        // Reached for both the picture and the video branch, and reads mediaType as set above.
        reportMedia();
    }

    public final void showImage(@Nullable final BootMedia bootMedia) {
        // Set before the null check, so later handleJump and reportMedia calls treat the screen as
        // a picture.
        mediaType = 0;
        showingImage = true;
        binding.splashMainImage.setVisibility(View.VISIBLE);
        binding.videoView.setVisibility(View.GONE);

        if (bootMedia == null || TextUtils.isEmpty(bootMedia.url)) {
            activity.requestStartMainPage();
            return;
        }
        // The member layout is used only for style 1 with a birthday model. Its picture URL
        // replaces bootMedia.url only when it is not empty.
        final ViewSplashSpcialBinding viewSplashSpcialBinding = bootMedia.style == 1 && bootMedia.birthDayModel != null ? bindMemberView(bootMedia) : null;
        String picUrl = viewSplashSpcialBinding == null ? null : bootMedia.birthDayModel.picUrl;
        String imageUrl = buildImageUrl(TextUtils.isEmpty(picUrl) ? bootMedia.url : picUrl);
        ImageLoader2.with(activity).url(imageUrl).listener(new ImageLoadListener() {

            @Override
            public void onStart(long imageLoadBeginTime) {
                // The delayed message is posted when loading begins and removed on success or
                // failure.
                handler.sendEmptyMessageDelayed(1, 3000);
            }

            @Override
            public void onSuccess(long imageLoadBeginTime, ImageSize imageSize, Animatable animatable) {
                // The member layout uses its own jump button; otherwise the standard jump
                // container shows the button text, or the default text when none is given.
                if (viewSplashSpcialBinding != null) {
                    binding.jumpContentContainer.setVisibility(View.GONE);
                    viewSplashSpcialBinding.getRoot().setVisibility(View.VISIBLE);
                    viewSplashSpcialBinding.jumpLayout.setOnClickListener(MediaProcessor.this);
                } else {
                    binding.jumpContentContainer.setVisibility(View.VISIBLE);
                    binding.jumpContentContainer.setOnClickListener(MediaProcessor.this);
                    binding.jumpContent.setText(!TextUtils.isEmpty(bootMedia.buttonText) ? bootMedia.buttonText : ResourceUtil.getString2(R.string.splash_jump_default_content));
                }
                // Hides the video controller's jump content, which applies only to video.
                controller.setJumpContent(View.GONE, "");
                handler.removeMessages(1);
                // The countdown starts only after the picture is actually displayed, so slow loads
                // do not eat into the 3 seconds.
                startJumpTimer();
                imageShowTime = System.currentTimeMillis();
                imageShown = true;
                // The sequence counter counts only successful picture displays.
                recordSequence();
                TrackEvents.viewLaunchPage(imageUrl);
                binding.splashBottomLogo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(long imageLoadBeginTime, Throwable throwable) {
                handler.removeMessages(1);
                // Cancels any countdown still running and leaves for the main page.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                activity.requestStartMainPage();
            }
        }).into(binding.splashMainImage);
    }

    public final void initSplashView() {
        ViewGroup root = activity.findViewById(R.id.splash_root);
        // Inflated and attached to splash_root. It must run before any other method that touches
        // binding or controller.
        binding = ViewSplashMediaBinding.inflate(LayoutInflater.from(activity), root, true);
        controller = new SplashController(activity);
        binding.videoView.setController(controller);
        // The controller's skip button pauses the video; its jump content container goes through
        // onClick with its own id.
        controller.findViewById(R.id.splash_video_jump).setOnClickListener(v -> onSkipVideoClick(v));
        controller.findViewById(R.id.jump_content_container).setOnClickListener(this);
    }

    public final void startJumpTimer() {
        // Cancelling any previous timer keeps a single countdown of 3000 ms, ticking every 1000
        // ms.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new JumpCountDownTimer(3000L, 1000L);
        countDownTimer.start();

        View jumpContainer = activity.findViewById(R.id.splash_pic_jump_container);
        // When the ROM check applies, the status bar height is added to the existing top padding.
        if (RomPermissionManager.getInstance().shouldHandle(activity)) {
            jumpContainer.setPadding(jumpContainer.getPaddingLeft(), jumpContainer.getPaddingTop() + ScreenUtils2.getStatusBarHeight(),
                    jumpContainer.getPaddingRight(), jumpContainer.getPaddingBottom());
        }
        jumpContainer.setVisibility(View.VISIBLE);
        jumpContainer.setOnClickListener(this::onJumpClick);

        // Reports the picture's task ids once the countdown starts.
        if (mediaModel != null && mediaModel.bootPic != null && mediaModel.bootPic.taskIds != null) {
            InfoReportManager.getInstance().reportFeedback(mediaModel.bootPic.taskIds);
        }
    }

    /**
     * Skip on the picture screen, tracked with 0.
     */
    private void onJumpClick(View view) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        SplashStatistics.trackSkipClick(0);
        activity.requestStartMainPage();
    }

    /**
     * Skip on the video screen, tracked with 1. The same processed and binding guard as the
     * timer's finish applies before pausing.
     */
    private void onSkipVideoClick(View view) {
        if (processed && binding != null) {
            VideoPlayer player = binding.videoView.getPlayer();
            if (player != null) {
                player.pause();
            }
        }
        SplashStatistics.trackSkipClick(1);
        activity.requestStartMainPage();
    }

    public final ViewSplashSpcialBinding bindMemberView(@NonNull BootMedia bootMedia) {
        // Attached to splashMainContainer. The caller has already checked that birthDayModel is
        // not null.
        ViewSplashSpcialBinding viewSplashSpcialBinding = ViewSplashSpcialBinding.inflate(LayoutInflater.from(activity), binding.splashMainContainer, true);
        String avatar = UserPrefs.getUserAvatar();
        String nickName = UserPrefs.getUserNickname();
        String content = bootMedia.birthDayModel.content;

        //pro会员相关信息赋值
        int proLevel = UserSession.getProLevel();
        // The title appears only for members. The description defaults to one string, switches for
        // level 1, and for level 2 switches only if the member is also paid.
        String proTitle = UserPrefs.isMember() ? ResourceUtil.getString2(R.string.splash_pro) : "";
        String proDesc = ResourceUtil.getString2(R.string.talnolor_member);
        if (proLevel == 1) {
            proDesc = ResourceUtil.getString2(R.string.pro_member);
        } else if (proLevel == 2 && UserPrefs.isPaidMember()) {
            proDesc = ResourceUtil.getString2(R.string.high_pro_member);
        }

        viewSplashSpcialBinding.levelTv.setText(proTitle);
        viewSplashSpcialBinding.memberDesc.setText(proDesc);
        viewSplashSpcialBinding.nicknameTv.setText(TextUtils.isEmpty(nickName) ? "" : nickName);
        if (TextUtils.isEmpty(content)) {
            viewSplashSpcialBinding.giftText.setVisibility(View.GONE);
        } else {
            viewSplashSpcialBinding.giftText.setVisibility(View.VISIBLE);
            viewSplashSpcialBinding.giftText.setText(content);
        }
        if (TextUtils.isEmpty(bootMedia.buttonText)) {
            // INVISIBLE rather than GONE, so the button's space stays in the layout.
            viewSplashSpcialBinding.jumpLayout.setVisibility(View.INVISIBLE);
        } else {
            viewSplashSpcialBinding.jumpLayout.setVisibility(View.VISIBLE);
            viewSplashSpcialBinding.btnToGet.setText(bootMedia.buttonText);
        }
        // Half the avatar size as the corner radius gives a round avatar.
        float radius = ResourceUtil.getDimensionPixelSize2(R.dimen.splash_variable_support_avatar_size) * 0.5f;
        int avatarSize = ResourceUtil.getDimensionPixelSize2(R.dimen.splash_variable_support_avatar_size);
        // The literal string "null" is treated the same as a missing avatar, and the default image
        // is used.
        if ("null".equals(avatar) || TextUtils.isEmpty(avatar)) {
            ImageLoader2.with(activity).size(avatarSize, avatarSize).radius(radius)
                    .resource(R.mipmap.all_default_avatar).into(viewSplashSpcialBinding.avatar);
        } else {
            ImageLoader2.with(activity).size(avatarSize, avatarSize).radius(radius)
                    .url(avatar).into(viewSplashSpcialBinding.avatar);
        }
        return viewSplashSpcialBinding;
    }

    /**
     * Requests a thumbnail as wide as the screen and as tall as the screen minus the splash bottom
     * bar. For example, a 1080×2340 screen with a 300 px bar gives 1080×2040.
     */
    public final String buildImageUrl(String originalUrl) {
        int deviceWidth = ScreenUtils2.getScreenWidth();
        int picHeight = ScreenUtils2.getScreenHeight() - ResourceUtil.getDimensionPixelSize2(R.dimen.splash_bottom_height);
        return UrlGenerator.thumbnailUrl(originalUrl, deviceWidth, picHeight, 75, true);
    }

    public final VideoPlayer createVideoPlayer(YXVideoView videoView) {
        // The play mode is set and the player initialised before it is attached to the view and
        // given its listener.
        VideoPlayer player = PlayerFactory.create();
        player.setPlayMode(1);
        player.init();
        videoView.setPlayer(player);
        player.setPlayerListener(new PlayerListener() {
            @Override
            public void onPrepared() {
                // Preparation clears the pending delayed message and shows the bottom logo.
                handler.removeMessages(1);
                binding.splashBottomLogo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlaying(boolean first) {
                if (first) {
                    // The picture is hidden only on the first playing callback, so it covers the
                    // view until the first frame.
                    binding.splashMainImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, VideoPlayer.PlaybackState errorState) {
                handler.removeMessages(1);
                // Removes the cached video, so a later launch downloads it again instead of
                // retrying the failing file.
                BigFileCacheManager.getInstance().remove2(videoUrl);
                activity.requestStartMainPage();
            }

            @Override
            public void onIdle(boolean end) {
                // Only the idle state at the end of playback leaves the splash.
                if (end) {
                    activity.requestStartMainPage();
                }
            }
        });
        return player;
    }


    public final void reportMedia() {
        // Nothing is reported once the activity is finishing, for example after a skip has already
        // started the main page.
        if (activity.isFinishing()) {
            return;
        }
        // Reports whichever media mediaType says is showing; a missing media reports nothing.
        BootMedia report = mediaType == 0 ? bootPic : bootVideo;
        if (report == null) {
            return;
        }
        String supportableUrl = SplashUrlUtil.firstValidUrl(report.schemeUrl, report.backupScheme);
        String url = report.url;
        SplashStatistics.trackLaunchPageShow(report.extra, supportableUrl, url, mediaType, report.getMediaSequenceInList());
    }

}
