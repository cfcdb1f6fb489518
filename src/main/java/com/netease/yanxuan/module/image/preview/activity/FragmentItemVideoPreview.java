/*
 * Shows one video page in the preview pager, built by newInstance with a URL and a local-source
 * flag. The presenter owns playback: it is the prepared, completion and play-button listener, and
 * startPlay hands it the video. Playback follows page visibility. setUserVisibleHint records
 * visibility and either starts playback or stops it and restores the screen. onCreateView
 * autoplays only if the page was already visible, and otherwise shows the play button.
 */
package com.netease.yanxuan.module.image.preview.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.DialogUtils;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.image.preview.presenter.FragmentItemVideoPresenter;
import com.netease.yanxuan.module.video.widget.TextureVideoView;

public class FragmentItemVideoPreview extends BaseBlankFragment<FragmentItemVideoPresenter> {

    private View mRootView;
    private TextureVideoView videoView;
    private ImageView playCtrl;
    private String mVideoUrl;
    private boolean isFromLocal;
    /**
     * Holds the last value passed to setUserVisibleHint. That call may arrive before onCreateView,
     * which reads this field to decide whether to autoplay.
     */
    private boolean visibleToUser;

    @Override
    public void initPresenter() {
        presenter = new FragmentItemVideoPresenter(this);
    }

    public static Fragment newInstance(String url, boolean isFromLocal) {
        Fragment fragment = new FragmentItemVideoPreview();
        Bundle args = new Bundle();
        args.putString("video_url", url);
        args.putBoolean("is_from_local", isFromLocal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same one-time build, then detach from the old parent, as the image page.
        if (mRootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_comment_edit_preview_video);
            videoView = contentView.findViewById(R.id.video_detail);
            playCtrl = contentView.findViewById(R.id.video_play_ctrl);
            mVideoUrl = this.getArguments().getString("video_url");
            isFromLocal = this.getArguments().getBoolean("is_from_local");
            videoView.setOnPreparedListener(presenter);
            videoView.setOnCompletionListener(presenter);
            playCtrl.setOnClickListener(presenter);
            // network type 1: autoplay only on this connection when the page is visible
            if (1 == NetworkUtil.getNetworkType() && visibleToUser) {
                startPlay();
            } else {
                playCtrl.setVisibility(View.VISIBLE);
            }
        } else {
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        mRootView = contentView;
        return mRootView;
    }

    @Override
    public void setStatusBar() {
    }

    /**
     * Switches the host activity to full screen only while attached, hides the play button and
     * leaves playback to the presenter.
     */
    public void startPlay() {
        if (null != getActivity()) {
            DialogUtils.setFullScreen(((Activity) getContext()), true);
        }
        playCtrl.setVisibility(View.GONE);
        presenter.startPlay(videoView, mVideoUrl, isFromLocal);
    }

    public void showPlayButton() {
        playCtrl.setVisibility(View.VISIBLE);
    }

    public void hidePlayButton() {
        playCtrl.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Leaving the page restores the normal screen, stops playback and shows the play button.
        // Otherwise, once the view exists, becoming visible on network type 1 starts playback.
        // Calls made before onCreateView only update visibleToUser.
        if (!isVisibleToUser && videoView != null) {
            DialogUtils.restoreScreen(getActivity());
            videoView.stopPlayback();
            playCtrl.setVisibility(View.VISIBLE);
        } else {
            if (videoView != null && 1 == NetworkUtil.getNetworkType()) {
                startPlay();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a video that is playing gets paused, and the play button is shown again so a tap
        // can restart it.
        if (videoView != null && videoView.isPlaying()) {
            playCtrl.setVisibility(View.VISIBLE);
            videoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback when the fragment is destroyed.
        videoView.stopPlayback();
    }
}
