/*
 * Plays one look entry's video on a pager page, with a cover image and play control view over it
 * and a bottom bar bound to the same entry. The visibility hint drives playback: the first visible
 * hint sets the URL and starts it when NetworkUtil reports type code 1, a hidden hint pauses and
 * may mark the video for resuming, and a later visible hint resumes it on the same network type.
 * onCreateView keeps rootView for reuse, onPause pauses, and an activity lifecycle observer
 * releases the player. The control view's callbacks send tracking events, and flags limit each
 * event to once per fragment instance.
 */
package com.netease.yanxuan.module.synolor.videoimggallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindLookVO;
import com.netease.yanxuan.module.base.activity.BaseFragment;
import app.scroll.ScrollListener;
import com.netease.yanxuan.module.goods.view.deprecatedvideo.AutoSizeVideoView;
import com.netease.yanxuan.module.goods.view.deprecatedvideo.BaseVideoPlayControlView;
import com.netease.yanxuan.module.synolor.view.autoscalegallery.LookBottomBar;
import com.netease.yanxuan.module.synolor.view.autoscalegallery.LookVideoPlayControlView;

import app.autoplay.LookCollectionTracker;

import util.ScreenUtils2;

public class FragmentLookVideo extends BaseFragment implements ScrollListener, BaseVideoPlayControlView.OuterActionListener {

    public static String ARG_VO_KEY = "key_for_vo";
    public AutoSizeVideoView videoView;
    public LookVideoPlayControlView playControlView;
    public View rootView;

    public FindLookVO findVO;
    public LookBottomBar bottomBar;

    /**
     * Stays true until the first visible hint. If that hint arrives before onCreateView, videoView
     * is still null and cannot start, so onCreateView sees false here and starts playback itself.
     */
    public boolean firstVisible = true;
    /**
     * Set by a hidden hint that finds the video playing or about to play; a later visible hint
     * reads it to decide whether to resume.
     */
    public boolean needRestorePlay;

    /**
     * Each flag lets one tracker call fire at most once per instance: onStarted checks
     * hasReportedPause, onPaused checks hasReportedPlay and onTwoThirdsPlayed checks
     * hasReportedFinish.
     */
    public boolean hasReportedPlay;
    public boolean hasReportedFinish;
    public boolean hasReportedPause;

    public static FragmentLookVideo newInstance(FindLookVO vo) {
        FragmentLookVideo fragment = new FragmentLookVideo();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_VO_KEY, vo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            findVO = (FindLookVO) getArguments().getSerializable(ARG_VO_KEY);
            rootView = inflater.inflate(R.layout.fragment_look_video, container, false);
            videoView = rootView.findViewById(R.id.video);
            playControlView = new LookVideoPlayControlView(getContext());
            // The cover image is sized to the same fitted size that createVideoLayoutParams
            // computes for the video; the method is called once for the width and once for the
            // height.
            playControlView.setCoverImgUrl(findVO.picUrl, createVideoLayoutParams(findVO).width, createVideoLayoutParams(findVO).height);
            playControlView.set4GDurationTips(findVO.duration);
            videoView.setControlView(playControlView);
            playControlView.setOnOuterActionListener(this);
            bottomBar = rootView.findViewById(R.id.look_bar);
            bottomBar.bindData(findVO);
            bottomBar.onScrollChanged(this);
            // There are three cases. If the visible hint already came and the network type is 1,
            // set the URL and start. On any other network type, only set the URL, so nothing plays
            // until the user starts it. If this is still before the first visible hint on type 1,
            // leave the URL unset, because setUserVisibleHint sets it and starts playback.
            if (!firstVisible && 1 == NetworkUtil.getNetworkTypeCode()) {
                videoView.setUrl(findVO.videoUrl, String.valueOf(findVO.size));
                videoView.start();
            } else if (1 != NetworkUtil.getNetworkTypeCode()) {
                videoView.setUrl(findVO.videoUrl, String.valueOf(findVO.size));
            }
            // Releases the player when the host activity is destroyed; the pager's cache reuses this
            // instance after destroying its page. One observer is added per fragment instance.
            getActivity().getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    if (videoView != null) {
                        videoView.release();
                    }

                }
            });
        } else {
            // The pager may ask this cached instance for its view again, and the old container may
            // still hold it, so it is detached before being returned.
            if (rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The check is needed because onPause can run on an instance whose view was never created.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void setStatusBar() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (videoView != null) {
                // The restore mark is set both here and in the control view, and only when the
                // current state or the target state matches the checked values. Pausing happens in
                // every case.
                if (videoView.getCurrentState() == 5
                        || videoView.getCurrentState() == 3
                        || videoView.getTargetState() == 3) {
                    needRestorePlay = true;
                    playControlView.setNeedRestorePlay(true);
                }
                videoView.pause();
            }
        } else {
            // 第一次出现, 自动播放
            if (firstVisible) {
                firstVisible = false;
                // If the view is not built yet, nothing starts here; firstVisible is already
                // false, so onCreateView starts playback instead.
                if (videoView != null && 1 == NetworkUtil.getNetworkTypeCode()) {
                    videoView.setUrl(findVO.videoUrl, String.valueOf(findVO.size));
                    videoView.start();
                }
            }// 非第一次出现, 之前在播放状态,恢复播放
            else if (needRestorePlay) {
                // The mark is cleared only when playback actually restarts. On another network
                // type it stays set, so a later visible hint can still resume.
                if (videoView != null && 1 == NetworkUtil.getNetworkTypeCode()) {
                    videoView.start();
                    needRestorePlay = false;
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(View view, int newState) {

    }

    @Override
    public void onScrollChanged(View view, int l, int t, int oldl, int oldt) {

    }

    public void onScrollIdle() {

    }

    @Override
    public void onStarted() {
        // Reports the play event with the entry's 1-based localIndex the first time playback
        // starts.
        if (!hasReportedPause) {
            hasReportedPause = true;
            LookCollectionTracker.trackPlayVideo(findVO.localIndex, findVO.videoUrl, findVO.topicId);
        }
    }

    @Override
    public void onTwoThirdsPlayed() {
        // Reports completion once, when the control view signals that two thirds of the video has
        // played.
        if (!hasReportedFinish) {
            hasReportedFinish = true;
            LookCollectionTracker.trackFinishVideo(findVO.localIndex, findVO.videoUrl, findVO.topicId);
        }
    }

    @Override
    public void onPaused() {
        // Reports the stop event once, on the first pause.
        if (!hasReportedPlay) {
            hasReportedPlay = true;
            LookCollectionTracker.trackStopVideo(findVO.localIndex, findVO.videoUrl, findVO.topicId);
        }
    }

    @Override
    public void onControlShown(int mode) {

    }

    @Override
    public void onControlHidden(int mode) {

    }

    // Fits the video into the screen area below the status bar, keeping its aspect ratio
    public final ViewGroup.LayoutParams createVideoLayoutParams(FindLookVO vo) {
        float viewWidth = ScreenUtils2.getScreenWidth();
        float viewHeight = ScreenUtils2.getScreenHeight() - ScreenUtils2.getStatusBarHeight();
        float parentRatio = viewHeight / viewWidth;
        // If either dimension is zero, the full area below the status bar is used. Example: a 1000
        // x 1800 area has parentRatio 1.8; a 1000x1000 video (ratio 1.0) gets its height cut to
        // 1000, while a 1000x2000 video (ratio 2.0) keeps a height of 1800 and gets width 1800 /
        // 2.0 = 900.
        if (vo.imgHeight != 0 && vo.imgWidth != 0) {
            float videoRatio = vo.imgHeight * 1.0f / vo.imgWidth;//长/宽 代表高
            if (parentRatio > videoRatio) {
                viewHeight = (int) (videoRatio * viewWidth);
            } else {
                viewWidth = (int) (viewHeight / videoRatio);
            }
        }
        return new ViewGroup.LayoutParams((int) viewWidth, (int) viewHeight);
    }
}
