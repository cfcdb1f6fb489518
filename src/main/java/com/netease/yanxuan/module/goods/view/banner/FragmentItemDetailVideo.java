/*
 * Shows one video page of the goods detail banner and reports its playback for a goods item.
 * onCreateView builds the player once. It wires a VideoPlayControlView whose callbacks return to
 * this fragment as OuterActionListener, and sets the cover, looping and URL from
 * getCurrentBannerItem(). It may also start playback at once. Start, pause, resume and end go to
 * GoodsVideoPresenter with mItemId, and mask-1 control visibility changes go to an optional
 * VisibilityListener. Playback pauses when the page becomes invisible or pause() is called, and
 * the player is released in onDestroy.
 */
package com.netease.yanxuan.module.goods.view.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.goods.LocalBannerItemVO;
import com.netease.yanxuan.module.goods.activity.AbstractFullScreenActivity;
import com.netease.yanxuan.module.goods.presenter.GoodsVideoPresenter;
import com.netease.yanxuan.module.goods.view.video.view.AutoSizeVideoView;
import com.netease.yanxuan.module.goods.view.video.view.BaseVideoPlayControlView;
import com.netease.yanxuan.module.goods.view.video.view.VideoPlayControlView;
import com.netease.yanxuan.module.live.LiveWindowManager;
import live3.LivePlayerManager;

@SuppressWarnings("FieldCanBeLocal")
public class FragmentItemDetailVideo extends BaseDetailBannerFragment implements BaseVideoPlayControlView.OuterActionListener {

    /**
     * Created in onCreateView; stays null when there is no banner item, so each method using it
     * null-checks first.
     */
    private AutoSizeVideoView mAutoSizeVideoView;
    private VideoPlayControlView mPlayControlView;
    private GoodsVideoPresenter mVideoPresenter;
    /**
     * Read from the arguments in onCreateView; 0 when the key is absent.
     */
    private long mItemId;
    private View mRootView;

    /**
     * Logo overlay, hidden once playback starts.
     */
    private SimpleDraweeView mSdvLogo;

    /**
     * Lets a host react when the playback controls hide or show.
     */
    public interface VisibilityListener {
        void onHide();

        void onShow();
    }

    private VisibilityListener mVisibilityListener;

    /**
     * Stores the page position and the goods item id that playback reports carry.
     */
    public static Fragment newInstance(int position, long itemId) {
        final FragmentItemDetailVideo fragment = new FragmentItemDetailVideo();
        Bundle args = new Bundle();
        args.putInt("key_for_position", position);
        args.putLong("key_item_id", itemId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter is made here so it exists before any playback callback can arrive.
     */
    public FragmentItemDetailVideo() {
        mVideoPresenter = new GoodsVideoPresenter();
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    protected void initPresenter() {

    }

    /*for optimize*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No banner item means no view at all; the pager then gets a null view for this page.
        if (null == getCurrentBannerItem()) {
            return null;
        }
        if (null == mRootView) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_detail_video);
            mAutoSizeVideoView = (AutoSizeVideoView) contentView.findViewById(R.id.video_detail);
            // The cast requires the host activity to be an AbstractFullScreenActivity; any other
            // host throws ClassCastException.
            mAutoSizeVideoView.bindActivity((AbstractFullScreenActivity) getActivity());
            mPlayControlView = new VideoPlayControlView(getContext());
            // This fragment receives the control view's start, pause, resume, end and visibility
            // callbacks.
            mPlayControlView.setOnOuterActionListener(this);
            mAutoSizeVideoView.setVideoPlayControlView(mPlayControlView);
            if (null != getCurrentBannerItem()) {
                mAutoSizeVideoView.setCoverImgUrl(getCurrentBannerItem().imgUrl);
                mAutoSizeVideoView.setLooping(true);
                mAutoSizeVideoView.setUrl(getCurrentBannerItem().videoUrl, getCurrentBannerItem().size);
                mItemId = getArguments().getLong("key_item_id", 0);
                // Autoplays only when NetworkUtil reports network type 1 and the live player is
                // not playing, so it doesn't start while live playback runs.
                if (1 == NetworkUtil.getNetworkType() && !LivePlayerManager.getInstance().isPlaying()) {
                    startPlay();
                }

                mSdvLogo = (SimpleDraweeView) contentView.findViewById(R.id.sdv_logo);
                mSdvLogo.setVisibility(getCurrentBannerItem().logoUrlVO == null ? View.GONE : View.VISIBLE);
                if (getCurrentBannerItem().logoUrlVO != null) {
                    ViewGroup.LayoutParams layoutParams = mSdvLogo.getLayoutParams();

                    // A non-positive logo width falls back to the size_33dp pixel value, written
                    // back into the item.
                    getCurrentBannerItem().logoUrlVO.width = getCurrentBannerItem().logoUrlVO.width > 0 ? getCurrentBannerItem().logoUrlVO.width : ResourceUtil.getDimenPx(R.dimen.size_33dp);
                    // Height is fixed at size_33dp and width keeps the aspect ratio: with 99 px
                    // and a 300x150 logo, width is 99*300/150 = 198.
                    layoutParams.width = ResourceUtil.getDimenPx(R.dimen.size_33dp) * getCurrentBannerItem().logoUrlVO.width / getCurrentBannerItem().logoUrlVO.height;
                    layoutParams.height = ResourceUtil.getDimenPx(R.dimen.size_33dp);
                    ImageLoader.loadImage(mSdvLogo, getCurrentBannerItem().logoUrlVO.logoUrl, null);
                }
            }
        } else {
            if (null != mRootView.getParent()) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        // The same root is returned on every later call, detached from any old parent first.
        mRootView = contentView;
        return mRootView;
    }

    /**
     * There is nothing to rebind on selection; playback follows visibility hints instead.
     */
    @Override
    public void onBannerItemSelected(LocalBannerItemVO item) {
    }

    private void startPlay() {
        if (mAutoSizeVideoView != null) {
            mAutoSizeVideoView.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAutoSizeVideoView != null) {
            mAutoSizeVideoView.release();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Swiping the page away pauses the video; becoming visible again does not resume it.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (mAutoSizeVideoView != null) {
                mAutoSizeVideoView.pause();
            }
        }
    }

    public void pause() {
        if (mAutoSizeVideoView != null) {
            mAutoSizeVideoView.pause();
        }
    }

    @Override
    public void onVideoStart() {
        // Each start reports to the presenter, hides the logo and hides the live window.
        mVideoPresenter.reportStart(mItemId);
        mSdvLogo.setVisibility(View.GONE);
        LiveWindowManager.getInstance().hide();
    }

    @Override
    public void onPauseRequested() {
        mVideoPresenter.reportPause(mItemId);
    }

    @Override
    public void onVideoResume() {
        mVideoPresenter.reportResume(mItemId);
    }

    @Override
    public void onVideoEnd() {
        mVideoPresenter.reportEnd(mItemId);
    }

    @Override
    public void onControlHidden(final int mask) {
        // Only mask 1 reaches the listener; other masks are ignored.
        if (mask == 1 &&
                null != mVisibilityListener) {
            mVisibilityListener.onHide();
        }
    }

    @Override
    public void onControlShown(final int mask) {
        if (mask == 1 &&
                null != mVisibilityListener) {
            mVisibilityListener.onShow();
        }
    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        mVisibilityListener = visibilityListener;
    }

    public boolean isControlShowing() {
        // False until the player exists.
        return null != mAutoSizeVideoView && mAutoSizeVideoView.getVideoPlayControlView().isControlsVisible();
    }
}
