/*
 * Plays one video inside a preview fragment. startPlay sets the path, onPrepared dismisses the
 * progress dialog and may start playback, onCompletion shows the play button again, and a click
 * asks the fragment to play again. mFirstInit lets the first preparation after each view creation
 * start playback even when the page is not visible to the user; later preparations start only when
 * it is. startPlay must run before onPrepared, which uses the view stored there.
 */
package com.netease.yanxuan.module.image.preview.presenter;

import app.ui.dialog2.ProgressDialogUtil;

import android.media.MediaPlayer;
import android.view.View;

import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.image.preview.activity.FragmentItemVideoPreview;
import com.netease.yanxuan.module.video.widget.TextureVideoView;
import com.netease.yanxuan.statistics.StatisticsManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FragmentItemVideoPresenter extends BaseFragmentPresenter<FragmentItemVideoPreview> implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, View.OnClickListener {

    private TextureVideoView mVideoView;
    private boolean mFirstInit;

    public FragmentItemVideoPresenter(FragmentItemVideoPreview target) {
        super(target);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Reset on every view creation, so a recreated page autoplays once more.
        mFirstInit = true;
    }

    public void startPlay(TextureVideoView view, String videoPath, boolean isFromLocal) {
        view.setVideoPath(videoPath);
        mVideoView = view;
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        ProgressDialogUtil.dismissProgressDialog(target.getActivity());
        // Either condition is enough, and the flag is cleared only when playback actually starts
        // here.
        if (target.getUserVisibleHint() || mFirstInit) {
            target.hidePlayButton();
            mVideoView.start();
            mFirstInit = false;
        }
    }

    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
        target.showPlayButton();
    }

    // Static join point used by the click tracking aspect
    private static JoinPoint.StaticPart onClickStaticPart;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("FragmentItemVideoPresenter.java", FragmentItemVideoPresenter.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.image.preview.presenter.FragmentItemVideoPresenter", "android.view.View", "v", "", "void"), 60);
    }

    @Override
    public void onClick(final View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart,this,this,v);
        StatisticsManager.getInstance().track(joinPoint);
        // Playback restarts through the fragment rather than directly on the video view.
        target.startPlay();
    }
}
