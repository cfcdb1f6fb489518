/*
 * Runs the splash screen's ad: it takes the splash media response, shows either a cached boot
 * video or a boot picture (optionally a birthday variant with the user's avatar), and routes the
 * user to the main page. The HTTP callbacks record response timing and hand the model to
 * handleMediaModel, which sets showType and chooses the video or picture path. The picture path
 * shows a skip button and a countdown timer; the timer, skip clicks, load failures, video errors
 * and the video's fade-out all end in one of the finish methods. Those methods share the
 * presenter's finished flag so that only the first caller opens the main page. Show counts per day
 * and timing figures are kept in preferences and reported.
 */
package app.splash.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.YXApplication;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.httptask.update.BootMedia;
import com.netease.yanxuan.httptask.update.SplashMediaModel;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.yanxuan.module.splash.SplashActivity;
import com.netease.yanxuan.module.splash.SplashMediaRequestHelper;
import com.netease.yanxuan.module.splash.SplashPresenter;
import com.netease.yanxuan.module.video.widget.SplashVideoPlayer;

import app.http.request.ResponseCallback;
import app.splash.guide.LaunchPageStats;
import app.splash.guide.SplashMediaHelper;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.util3.ThreadUtil;
import app.image.fresco.FrescoUtil;
import app.feedback.log.NetFeedbackUploader;
import app.prefs.PreferenceHelper;
import app.prefs.accessors.UserPrefs;
import app.statistics.StatEvents;
import core.image.ImageLoader;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.application.AppContext;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 启动页处理图片或视频，只可拥有其中一种广告形式
 *
 */
public class SplashMediaProcessor extends SplashTask implements ResponseCallback {
    /**
     * Countdown length in seconds; startCountdown multiplies it by 1000, giving a 3000 ms timer
     * that ticks every 200 ms.
     */
    private static final int SPLASH_SHOW_DURATION_MIN = 3;
    private static final int SPLASH_COUNT_DOWN_INTERVAL = 200;
    /**
     * Wall-clock time of the splash media HTTP response, success or error; it stays 0 until one
     * arrives, which finishIfReady checks.
     */
    private long responseTime;
    /**
     * Wall-clock time at which the picture was set on the view, used with responseTime for the
     * reported image load duration.
     */
    private long imageSetTime;
    private boolean hasResponse = false;
    private boolean imageShown = false;
    private boolean picShown = false;
    private long splashStartTime;
    private SplashPresenter presenter;
    /**
     * Only read by isCanSkip; nothing here assigns it, so it stays false.
     */
    private boolean canSkip = false;
    /**
     * Last received video and picture entries; kept for preloading, stats and click reporting
     * after handleMediaModel runs.
     */
    private BootMedia videoMedia;
    private BootMedia picMedia;
    /**
     * When false, finishIfReady closes the splash without starting the main page.
     */
    private boolean jumpEnabled = true;
    private SplashMediaModel splashModel;
    private SplashVideoPlayer videoPlayer;

    /**
     * At most one timer is meant to run; callers cancel the old one before startCountdown replaces
     * the field.
     */
    private SplashCountDownTimer timer;
    private TextView secondsText;     //跳过按钮的文字
    private int showType = 0;   //0-图片 1-视频

    public SplashMediaProcessor(SplashActivity activity) {
        super(activity);
    }

    /**
     * Hides the skip button, starts disk prefetch of all media from the last response, and reports
     * launch timings. If no response came, responseTime is still 0 and the durations are not
     * meaningful; hasResponse and imageShown are sent alongside so they can be told apart.
     */
    public void reportSplashStats() {
        if (activityRef != null && activityRef.get() != null) {
            View jumpView = activityRef.get().findViewById(R.id.splash_pic_jump_container);
            if (jumpView != null) {
                jumpView.setVisibility(View.GONE);
            }
        }
        // 预加载多媒体数据
        preloadMedia();
        long serverResponseConsume = responseTime - splashStartTime;
        long nosImageTime = imageSetTime - responseTime;
        NetFeedbackUploader.getInstance().reportSplashTiming(AppContext.getStartTime(),
                AppContext.getInitTime(), serverResponseConsume, nosImageTime, hasResponse, imageShown, picShown);
    }

    /**
     * 显示跳过按钮，跳完启动页后进入mainPage,准备好资源才会显示这个按钮
     */
    private void showJumpButton() {
        // Cancelling first keeps two timers from both calling finishIfReady; the countdown then
        // restarts from the full 3 seconds.
        if (timer != null) {
            timer.cancel();
        }
        startCountdown();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timer != null) {
                    timer.cancel();
                }
                // A skip from the picture ad is reported with show type 0 before the splash
                // finishes.
                reportAndFinish(0);
            }
        };
        if (activityRef != null && activityRef.get() != null) {
            SplashActivity activity = activityRef.get();
            View btnContainer = activity.findViewById(R.id.splash_pic_jump_container);
            // secondsText is only assigned here, so countdown ticks before the button appears
            // update no text.
            secondsText = (TextView) (activity.findViewById(R.id.splash_pic_seconds));
            btnContainer.setVisibility(View.VISIBLE);
            btnContainer.setOnClickListener(listener);
        }
        // Only picture models carry reported task ids here; a missing bootPic or taskIds skips the
        // report.
        if (splashModel != null && splashModel.bootPic != null && splashModel.bootPic.taskIds != null) {
            // 上报启动图关联的活动任务
            InfoReportManager.getInstance().reportStringEventAlt(splashModel.bootPic.taskIds);
        }
    }

    public void markStartTime() {
        splashStartTime = System.currentTimeMillis();
    }

    /**
     * Warms the video cache and Fresco's disk cache for the main url and every other entry in
     * allMediaUrl, skipping the entry equal to the main url so it is not fetched twice. An empty
     * allMediaUrl skips the whole group, main url included. Pictures are prefetched through
     * buildImageUrl so the cached key matches what showSplashPic later looks up.
     */
    private void preloadMedia() {
        if (videoMedia != null && !TextUtils.isEmpty(videoMedia.url) && !CollectionUtils2.isCollectionEmpty(videoMedia.allMediaUrl)) {
            AppContext.getVideoCache().preload(videoMedia.url, 0, null, 2, true, 1);
            for (String mediaUrl : videoMedia.allMediaUrl) {
                if (videoMedia.url.equals(mediaUrl)) {
                    continue;
                }
                AppContext.getVideoCache().preload(mediaUrl, 0, null, 2, true, 1);
            }
        }
        if (picMedia != null && !TextUtils.isEmpty(picMedia.url) && !CollectionUtils2.isCollectionEmpty(picMedia.allMediaUrl)) {
            FrescoUtil.prefetchToDisk(buildImageUrl(picMedia.url));
            for (String mediaUrl : picMedia.allMediaUrl) {
                if (picMedia.url.equals(mediaUrl)) {
                    continue;
                }
                FrescoUtil.prefetchToDisk(buildImageUrl(mediaUrl));
            }
        }
    }

    /**
     * Falls back to the picture; an .mp4 video is preloaded into the video cache so a later
     * getCachedUri can find it, while other video urls are ignored.
     */
    private void prepareMedia(String videoUrl, BootMedia pic) {
        if (videoUrl.endsWith(".mp4")) {
            AppContext.getVideoCache().preload(videoUrl, 0, null, 2, true, 1);
        }
        showMedia(pic);
    }

    /**
     * Called on resume: clears the daily show sequence if the day changed, then restarts the
     * countdown from 3 seconds.
     */
    public void onResumeCheck() {
        resetSequenceIfNewDay();
        if (timer != null) {
            timer.cancel();
        }
        startCountdown();
    }

    /**
     * Picks video or picture. The video plays only when videoEffect is set, the video cache
     * already holds a uri for the url, and the url ends in .mp4; every other case with a video url
     * shows the picture instead. Without a video url, showMedia handles the picture, which
     * finishes the splash if there is no picture either.
     */
    private void handleMediaModel(SplashMediaModel mediaModel) {
        if (activityRef.get() == null) {
            return;
        }
        if (!TextUtils.isEmpty(mediaModel.firstPublishLogoUrl)) {
            activityRef.get().loadFirstLogo(mediaModel.firstPublishLogoUrl);
        }
        BootMedia videoData = mediaModel.bootVideo;
        BootMedia bootPic = mediaModel.bootPic;
        videoMedia = videoData;
        picMedia = bootPic;

        if (videoData != null && !TextUtils.isEmpty(videoData.url)) {
            String videoUrl = videoData.url;
            if (mediaModel.videoEffect) {
                Uri uri = AppContext.getVideoCache().getCachedUri(videoUrl);
                if (uri != null) {
                    if (videoUrl.endsWith(".mp4")) {
                        // 是视频
                        showType = 1;
                        // Video mode: the image view is hidden, the cached uri plays from position
                        // 0, and the check button and click handler appear only when a scheme or
                        // backup scheme is valid.
                        activityRef.get().getVideo().setVisibility(View.VISIBLE);
                        activityRef.get().getSplashImage().setVisibility(View.GONE);
                        activityRef.get().getVideo().playVideoFrom(activityRef.get(), uri, 0);
                        boolean hasClickBtn = SplashMediaHelper.hasValidUrl(videoData.schemeUrl, videoData.backupScheme);
                        activityRef.get().getVideo().setSplashCheckVisibility(hasClickBtn);
                        if (hasClickBtn) {
                            activityRef.get().getVideo().setOnClickListener(presenter);
                        }
                        // The mask stays over the video for 800 ms after playback is requested
                        // before hideMask removes it.
                        ThreadUtil.postToMainDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideMask();
                            }
                        }, 800);
                    } else {
                        showMedia(bootPic);
                    }
                } else {
                    // 没有缓存，预取视频并展示图片
                    prepareMedia(videoUrl, bootPic);
                }
            } else {
                prepareMedia(videoUrl, bootPic);
            }
        } else {
            showMedia(bootPic);
        }
        // Runs after either branch so it reports whichever showType was finally chosen.
        reportShowMedia();
    }

    public void setPresenter(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    public void setJumpEnabled(boolean jumpEnabled) {
        this.jumpEnabled = jumpEnabled;
    }

    /**
     * Reports one show event for the active media; the index passed is the 1-based position from
     * indexOfMedia.
     */
    private void reportShowMedia() {
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
        }
        if (showType == 0) {
            String url = SplashMediaHelper.firstValidUrl(picMedia.schemeUrl, picMedia.backupScheme);
            LaunchPageStats.reportLaunchPageShow(picMedia.extra, url, picMedia.url, showType, indexOfMedia(picMedia));
        } else if (showType == 1) {
            String url = SplashMediaHelper.firstValidUrl(videoMedia.schemeUrl, videoMedia.backupScheme);
            LaunchPageStats.reportLaunchPageShow(videoMedia.extra, url, videoMedia.url, showType, indexOfMedia(videoMedia));
        }
    }

    /**
     * Shows the picture, or the birthday picture when avatarPicUrl is set. If Fresco's disk cache
     * already has the thumbnail url, the file is decoded on this thread and shown at once; if
     * decoding fails the splash finishes. Otherwise a Fresco controller loads it, and the listener
     * either finishes the splash on failure or shows the skip button, hides the mask and records
     * the show once the final image is set.
     */
    private void showSplashPic(final SimpleDraweeView drawee, final BootMedia bootMedia, String avatarPicUrl) {
        picShown = true;
        final LinearLayout avatarLayout = activityRef.get().getVariableSupportContainer();
        if (activityRef.get() == null) {
            return;
        }
        // The birthday picture url, when present, replaces the boot media url for both the cache
        // check and the load.
        String url = TextUtils.isEmpty(avatarPicUrl) ? bootMedia.url : avatarPicUrl;
        String imgUrl = buildImageUrl(url);
        boolean cached = FrescoUtil.isInCacheUrl(imgUrl, false, false, true, false);
        LogUtils2.info("ALL_TEST_PIC", String.format(Locale.CHINA, "url=%s; hasCache=%s", imgUrl, String.valueOf(cached)));
        if (cached) {
            Bitmap bitmap = loadBitmap(imgUrl);
            if (bitmap != null) {
                drawee.setImageBitmap(bitmap);
                drawee.setOnClickListener(presenter);
                // The avatar container is visible only for the birthday variant.
                if(!TextUtils.isEmpty(avatarPicUrl)){
                    avatarLayout.setVisibility(View.VISIBLE);
                }else {
                    avatarLayout.setVisibility(View.GONE);
                }
                // On the cached path the skip button, timing and show count are recorded right
                // after the bitmap is set.
                showJumpButton();
                imageSetTime = System.currentTimeMillis();
                imageShown = true;
                recordShowTime();
            } else {
                if (timer != null) {
                    timer.cancel();
                }
                finishSplash();
            }
            // The mask is hidden on both cached outcomes, including the one that finishes the
            // splash.
            hideMask();
            long now = SystemClock.elapsedRealtime();
            LogUtils2.info("ALL_TEST_TIME", String.format(Locale.CHINA, "mainPage.onCreate=%d", (now - YXApplication.sStart)));
        } else {
            BaseControllerListener<Object> controllerListener = new BaseControllerListener<Object>() {
                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    if (timer != null) {
                        timer.cancel();
                    }
                    finishSplash();
                }

                @Override
                public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);
                    showJumpButton();

                    //隐藏遮罩
                    hideMask();

                    //有活动
                    if (SplashMediaHelper.hasValidUrl(bootMedia.schemeUrl, bootMedia.backupScheme)) {
                        if(!TextUtils.isEmpty(avatarPicUrl)){
                            avatarLayout.setOnClickListener(presenter);
                        }
                        drawee.setOnClickListener(presenter);
                    }

                    // imageSetTime and imageShown are set here and on the cached-bitmap path.
                    imageSetTime = System.currentTimeMillis();
                    imageShown = true;
                    if(!TextUtils.isEmpty(avatarPicUrl)){
                        avatarLayout.setVisibility(View.VISIBLE);
                    }else {
                        avatarLayout.setVisibility(View.GONE);
                    }

                    long now = SystemClock.elapsedRealtime();
                    LogUtils2.info("ALL_TEST_TIME", String.format(Locale.CHINA, "mainPage.onCreate=%d", (now - YXApplication.sStart)));

                    //记录上次显示时间
                    recordShowTime();

                    //统计
                    StatEvents.reportLaunchPageView(imgUrl);
                }
            };
            // Image-service urls that are not GIFs are loaded with auto-rotation and resized to
            // the screen size; GIFs and other urls go through the plain controller.
            if (url != null && UrlGenerator.isNosImage(url) && !url.toLowerCase().endsWith(".gif")) {
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl));
                builder.setAutoRotateEnabled(true)
                        .setResizeOptions(new ResizeOptions(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight()));
                ImageRequest request = builder.build();

                drawee.setController(
                        Fresco.newDraweeControllerBuilder()
                                .setControllerListener(controllerListener)
                                .setUri(Uri.parse(imgUrl))
                                .setImageRequest(request)
                                .setAutoPlayAnimations(true)
                                .build());
            } else {
                drawee.setController(
                        Fresco.newDraweeControllerBuilder()
                                .setControllerListener(controllerListener)
                                .setUri(Uri.parse(imgUrl))
                                .setAutoPlayAnimations(true)
                                .build());
            }
        }
    }

    /**
     * Returns the decoded bitmap from Fresco's cached file, or null when no file exists or
     * decoding returns null.
     */
    private Bitmap loadBitmap(String url) {
        File file = FrescoUtil.getCachedFile(url);
        if (file != null && file.exists()) {
            String path = file.getAbsolutePath();
            return BitmapFactory.decodeFile(path);
        }
        return null;
    }

    /**
     * Requests a thumbnail as wide as the screen and as tall as the screen minus the splash bottom
     * bar height.
     */
    private String buildImageUrl(String url) {
        return UrlGenerator.thumbnailUrl(
                url,
                ScreenUtil.getScreenWidth(),
                ScreenUtil.getScreenHeight() - ResourceUtil.getDimensionPixelSize2(R.dimen.splash_bottom_height),
                75, true);
    }

    /**
     * 1-based position of the media's url in allMediaUrl, defaulting to 1 when the list is empty,
     * the url is null or absent. For allMediaUrl [a, b, c] and url b, indexOf gives 1 and the
     * method returns 2.
     */
    private int indexOfMedia(BootMedia media) {
        int index = 1;
        if (media != null && !CollectionUtils2.isCollectionEmpty(media.allMediaUrl) && media.url != null) {
            int pos = media.allMediaUrl.indexOf(media.url);
            if (pos >= 0) {
                index = pos + 1;
            }
        }
        return index;
    }

    public int getShowType() {
        return showType;
    }

    /**
     * Switches to picture mode; showType is reset to 0 even if a video was considered. A missing
     * or empty picture url hides the avatar container and ends the splash.
     */
    private void showMedia(BootMedia bootMedia) {
        if (activityRef.get() == null) {
            return;
        }
        String avatarPicUrl = null;

        LinearLayout avatarLayout = activityRef.get().getVariableSupportContainer();
        showType = 0;
        activityRef.get().getSplashImage().setVisibility(View.VISIBLE);
        activityRef.get().getVideo().setVisibility(View.GONE);
        if (bootMedia != null && !TextUtils.isEmpty(bootMedia.url)) {
            //生日版启动图
            if (bootMedia.style==1&&bootMedia.birthDayModel!=null){
                String avatarUrl = UserPrefs.getUserAvatar();
                String nickName = UserPrefs.getUserNickname();
                String sweetMsg = bootMedia.birthDayModel.content;
                SimpleDraweeView avatar = (SimpleDraweeView)avatarLayout.findViewById(R.id.splash_variable_support_avatar);
                TextView nickNameTv = (TextView)avatarLayout.findViewById(R.id.splash_variable_support_nickname);
                TextView sweetMsgTv = (TextView)avatarLayout.findViewById(R.id.splash_variable_support_sweet_msg);
                // The container is set to half the screen width; setLayoutParams is called again
                // so the changed width is applied.
                avatarLayout.getLayoutParams().width=ScreenUtil.getScreenWidth()/2;
                avatarLayout.setLayoutParams(avatarLayout.getLayoutParams());
                nickNameTv.setText(nickName);
                sweetMsgTv.setText(sweetMsg);
                // A stored avatar of "null" or empty falls back to the default avatar resource;
                // the corner radius is half the avatar size, which draws it as a circle.
                ImageLoader.loadWithCornerRadiusResized(avatar, ("null".equals(avatarUrl) || TextUtils.isEmpty(avatarUrl)) ? FrescoUtil.getResourceUri(R.mipmap.all_default_avatar):avatarUrl,
                        ResourceUtil.getDimensionPixelSize2(R.dimen.splash_variable_support_avatar_size),
                        ResourceUtil.getDimensionPixelSize2(R.dimen.splash_variable_support_avatar_size),
                        ResourceUtil.getDimensionPixelSize2(R.dimen.splash_variable_support_avatar_size)*0.5f);
                avatarPicUrl = bootMedia.birthDayModel.picUrl;
            }

            showSplashPic(activityRef.get().getSplashImage(), bootMedia, avatarPicUrl);

        } else {
            avatarLayout.setVisibility(View.GONE);
            if (timer != null) {
                timer.cancel();
            }
            finishSplash();
        }
    }

    /**
     * Plain exit used by skip, timeouts, load failures and video end. The finished check makes
     * repeated calls no-ops, so only the first caller opens the main page. The order of opening
     * the main page and finishing the splash depends on whether a main activity already exists.
     */
    public void finishSplash() {
        if (videoPlayer != null) {
            videoPlayer.cancelCountDown();
        }
        if (presenter.isFinished()) {
            return;
        }
        presenter.setFinished(true);
        if (AppContext.getMainActivity() == null) {
            MainPageActivity.start(activityRef.get(), TabType.Home, true);
            presenter.finishNow();
        } else {
            presenter.finishNow();
            MainPageActivity.start(activityRef.get(), TabType.Home, true);
        }
    }

    /**
     * Exit taken when the ad itself is clicked: it passes splashModel to the main page and reports
     * the click. The finished flag is set only at the end, after the reports, but the early check
     * still stops a second call.
     */
    public void finishAndReport(final int viewId) {
        if (activityRef.get() != null && activityRef.get().getVideo() != null) {
            activityRef.get().getVideo().cancelCountDown();
        }
        if (presenter.isFinished()) {
            return;
        }
        if (activityRef.get() != null) {
            if (AppContext.getMainActivity() == null) {
                MainPageActivity.start(activityRef.get(), TabType.Home, splashModel, true,
                        showType == 0);
                presenter.finishNow();
            } else {
                presenter.finishNow();
                MainPageActivity.start(activityRef.get(), TabType.Home, splashModel, true,
                        showType == 0);
            }
        }
        if (showType == 0) {
            String url = SplashMediaHelper.firstValidUrl(picMedia.schemeUrl, picMedia.backupScheme);
            if (!TextUtils.isEmpty(url)) {
                LaunchPageStats.reportLaunchPageClick(picMedia.url, url, picMedia.extra, showType, indexOfMedia(picMedia));
            }
        } else if (showType == 1) {
            String url = SplashMediaHelper.firstValidUrl(videoMedia.schemeUrl, videoMedia.backupScheme);
            if (!TextUtils.isEmpty(url)) {
                // In video mode, a click on the check button is reported as a detail click rather
                // than a launch page click.
                if (viewId == R.id.splash_video_check) {
                    LaunchPageStats.reportCheckDetailClick(url);
                } else {
                    LaunchPageStats.reportLaunchPageClick(videoMedia.url, url, videoMedia.extra, showType, indexOfMedia(videoMedia));
                }
            }
        }
        presenter.setFinished(true);
    }

    /**
     * Rounds the remaining time up to whole seconds: 2800 ms gives 1 + 2 = 3, 999 ms gives 1, and
     * exactly 0 shows 0.
     */
    private void updateCountdownText(long millisUntilFinished) {
        if (secondsText != null) {
            long seconds = millisUntilFinished != 0 ? 1 + millisUntilFinished / 1000 : 0;
            secondsText.setText(ResourceUtil.getFormattedString(R.string.splash_video_some_seconds, seconds));
        }
    }

    /**
     * Resets the stored show sequence to 0 when the current year, month or day-of-month number is
     * greater than the one recorded by recordShowTime. With no recorded time the current time is
     * used, so nothing is reset.
     */
    private void resetSequenceIfNewDay() {
        long recordTime = PreferenceHelper.getLongInModule(SplashActivity.class.getSimpleName(), "record_time", 0L);
        if (recordTime == 0L) {
            recordTime = System.currentTimeMillis();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(recordTime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);
        int date2 = calendar.get(Calendar.DAY_OF_MONTH);
        if ((year2 - year > 0) || (date2 - date > 0) || (month2 - month > 0)) {
            PreferenceHelper.putLongInModule(SplashActivity.class.getSimpleName(), "sequence", 0L);
        }
    }

    /**
     * Increments the show count and stores the time; both keys live in the preference module named
     * after SplashActivity, shared with resetSequenceIfNewDay.
     */
    private void recordShowTime() {
        long seq = PreferenceHelper.getLongInModule(SplashActivity.class.getSimpleName(), "sequence", 0L);
        seq++;
        PreferenceHelper.putLongInModule(SplashActivity.class.getSimpleName(), "sequence", seq); //增加展示次数
        PreferenceHelper.putLongInModule(SplashActivity.class.getSimpleName(), "record_time", System.currentTimeMillis());  //记录上次显示时间
    }

    private void reportAndFinish(int showType) {
        LaunchPageStats.reportSkipClick(showType);
        finishSplash();
    }

    /**
     * Only responses tagged with the splash media request are handled; an error still counts as a
     * response for the timing report and ends the splash at once.
     */
    @Override
    public void onHttpErrorResponse(int statusCode, String tag, int errCode, String strMsg) {
        if (tag.equals(SplashMediaRequestHelper.class.getName())) {
            responseTime = System.currentTimeMillis();
            hasResponse = true;
            finishSplash();
        }
    }

    @Override
    public void onHttpSuccessResponse(int statusCode, String tag, Object object) {
        // A success whose object is not a SplashMediaModel is ignored, leaving the splash to end
        // through the timer.
        if (tag.equals(SplashMediaRequestHelper.class.getName()) && object instanceof SplashMediaModel) {
            splashModel = (SplashMediaModel)object;
            responseTime = System.currentTimeMillis();
            hasResponse = true;
            handleMediaModel(splashModel);
        }
    }

    /**
     * Called when the 3-second countdown ends. If a response arrived and the video is cached and
     * playing, the splash stays up and the video's completion or error ends it. Otherwise it opens
     * the main page, unless jumpEnabled is false, and closes the splash.
     */
    private void finishIfReady() {
        if (responseTime > 0L && isVideoCached()) {
            //视频已缓存并在播放，不提前结束
            return;
        }
        if (presenter.isFinished()) {
            return;
        }
        presenter.setFinished(true);
        if (jumpEnabled) {
            MainPageActivity.start(activityRef.get(), TabType.Home, true);
        }
        presenter.finishNow();
    }

    public void bindVideoPlayer(SplashVideoPlayer player) {
        videoPlayer = player;
        // Skipping the video reports show type 1 before finishing.
        videoPlayer.setJumpOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportAndFinish(1);
            }
        });
        videoPlayer.setPlayCompleteCallback(new SplashVideoPlayer.PlayCompleteCallback() {
            @Override
            public void onPlayError(int what, int extra, String msg) {
                // On a playback error the message is used as the cache key to remove, so a bad
                // file is not served from the cache again.
                AppContext.getVideoCache().removeCache(msg);
                finishSplash();
            }

            @Override
            public void onComplete() {
                playFadeOut();
            }
        });
    }

    /**
     * Fades the root view from 0.8 to 0 alpha over 1000 ms and finishes the splash when the
     * animation ends.
     */
    private void playFadeOut() {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(activityRef.get().getRootView(),
                "alpha", 0.8f, 0.00f);
        fadeOut.setDuration(1000);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishSplash();
            }
        });
        fadeOut.start();
    }

    /**
     * True only in video mode while the video cache still returns a uri for the video url.
     */
    public boolean isVideoCached() {
        if (showType == 1 &&
                videoMedia != null && !TextUtils.isEmpty(videoMedia.url)) {
            String url = videoMedia.url;
            return !(TextUtils.isEmpty(url) || AppContext.getVideoCache().getCachedUri(url) == null);
        }
        return false;
    }

    public boolean isCanSkip() {
        return canSkip;
    }

    /**
     * Static nested timer that calls back into the processor it holds: each tick updates the skip
     * text, and the end runs finishIfReady and then shows 0 seconds.
     */
    private static class SplashCountDownTimer extends CountDownTimer {

        SplashMediaProcessor processor;

        SplashCountDownTimer(SplashMediaProcessor processor, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.processor = processor;
        }

        @Override
        public void onFinish() {
            processor.finishIfReady();
            processor.updateCountdownText(0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            processor.updateCountdownText(millisUntilFinished);
        }
    }

    /**
     * Always creates a new timer; callers cancel any previous one first.
     */
    private void startCountdown() {
        timer = new SplashCountDownTimer(this, SPLASH_SHOW_DURATION_MIN * 1000, SPLASH_COUNT_DOWN_INTERVAL);
        timer.start();
    }

    /**
     * Removes the overlay mask; nothing happens if the activity is gone.
     */
    private void hideMask() {
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().findViewById(R.id.splash_mask).setVisibility(View.GONE);
        }
    }
}
