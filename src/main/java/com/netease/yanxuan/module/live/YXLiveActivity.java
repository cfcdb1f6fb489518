/*
 * Serves as the router entry for a live room, a full-screen page whose data loading and state
 * choice are delegated to LiveActivityPresenter. The presenter calls back into selectFragment or
 * renderNoticeView depending on the live status. The page also coordinates the shared
 * FloatingLiveWindow. The window is marked hidden while this page exists, dismissed on resume,
 * finish and destroy, and given the current live info. A new intent for the same room, when not a
 * replay, only rechecks a share token. Any other new intent replaces the intent and recreates the
 * page.
 */
package com.netease.yanxuan.module.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.databinding.ActivityLiveLayoutBinding;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.live.model.LiveIndexVO;
import com.netease.yanxuan.module.live.model.LiveInfoVO;
import com.netease.yanxuan.module.live.notice.LiveNoticeView;
import com.netease.yanxuan.module.live.player.LiveFragment;

import intent.IntentUtils;

import app.ui.StatusBarUtil;

import live3.FloatingLiveWindow;

import app.state.StateViewProvider;

import app.live.tracking.LiveTracker;

@HTRouter(url = YXLiveActivity.ROUTER_URL)
public class YXLiveActivity extends BaseActionBarActivity<LiveActivityPresenter> implements StateViewProvider {
    /**
     * %d takes the numeric room id.
     */
    public static final String ROUTER_URL_FORMAT = "talnolor://liveroom?roomId=%d";
    public static final String ROUTER_URL = "talnolor://liveroom";
    public static final String ROUTER_VALUE_ROOM_ID = "roomId";
    public static final String ROUTER_VALUE_TOKEN = "token";
    public static final String ROUTER_REPLAY = "replay";
    /**
     * onCreate calls init and loadData on this presenter, so it must already be set by then.
     */
    private LiveActivityPresenter mPresenter;
    private ActivityLiveLayoutBinding mBinding;

    private LiveNoticeView mLiveNoticeView;
    private LiveFragment mLiveFragment;

    private LiveInfoVO mLiveInfoVO;

    @Override
    public void initPresenter() {
        this.mPresenter = new LiveActivityPresenter(this);
    }

    @Override
    public void finish() {
        super.finish();
        FloatingLiveWindow.getInstance().dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLiveLayoutBinding.inflate(getLayoutInflater());
        final View rootView = mBinding.getRoot();
        setRealContentView(rootView);
        // Hides the navigation bar container, removes the content padding and turns off
        // fitsSystemWindows, so the layout can reach the top edge under the transparent status
        // bar.
        getNavigationBarContainer().setVisibility(View.GONE);
        contentView.setPadding(0, 0, 0, 0);
        this.rootView.setFitsSystemWindows(false);
        // Lay out the content behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // init must come first, because loading uses the room id that init reads from the intent.
        mPresenter.init();
        this.loadData();

        FloatingLiveWindow.getInstance().hidden = true;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTransparentStatusBar(getWindow());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();

        FloatingLiveWindow.getInstance().dismiss();
        // Resets the hidden flag that onCreate set, so the floating window can be used again after
        // this page closes.
        FloatingLiveWindow.getInstance().hidden = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isReplay = IntentUtils.getBoolean(intent, ROUTER_REPLAY, false);
        long roomId = IntentUtils.getLong(intent, ROUTER_VALUE_ROOM_ID, 0L);
        long currentRoomID = IntentUtils.getLong(getIntent(), ROUTER_VALUE_ROOM_ID, 0L);
        String token = IntentUtils.getString(intent, ROUTER_VALUE_TOKEN, null);
        // For example, a current room 5 and a new intent for room 5 with no replay only triggers
        // the token check, skipped when the token is empty. A different room, or replay set, swaps
        // the intent and recreates, so onCreate runs again with the new values.
        if (roomId == currentRoomID && !isReplay) {
            if (!TextUtils.isEmpty(token)) {
                mPresenter.checkShareLottery(token);
            }
        } else {
            setIntent(intent);
            recreate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FloatingLiveWindow.getInstance().dismiss();
        // mLiveInfoVO stays null until selectFragment has run.
        FloatingLiveWindow.getInstance().setLiveInfo(mLiveInfoVO);
    }

    public void renderNoticeView(LiveIndexVO indexVO) {
        if (indexVO == null || indexVO.liveDetail == null) {
            mBinding.stubLiveNotice.setVisibility(View.GONE);
        } else {
            try {
                // The stub can be inflated only once, so later calls reuse the same notice view.
                if (mLiveNoticeView == null) {
                    mLiveNoticeView = (LiveNoticeView) mBinding.stubLiveNotice.inflate();
                }
                mLiveNoticeView.setNoticeStateListener(mPresenter);
                mLiveNoticeView.bindIndex(indexVO);
                // The share control is shown only when shareInfo exists and has a non-empty url.
                // INVISIBLE keeps its space in the layout.
                mLiveNoticeView.setShareVisibility(indexVO.liveDetail.shareInfo != null && !TextUtils.isEmpty(indexVO.liveDetail.shareInfo.shareUrl) ? View.VISIBLE : View.INVISIBLE);
            } catch (Exception e) {
                //do nothing
            }
        }
    }

    public void selectFragment(LiveIndexVO liveIndexVO) {
        // Each call builds a new fragment and replaces whatever the container held before.
        mLiveFragment = LiveFragment.newInstance(mPresenter.roomId, liveIndexVO);
        mLiveInfoVO = liveIndexVO.liveDetail;
        getSupportFragmentManager().beginTransaction().replace(mBinding.fragmentContainer.getId(), mLiveFragment).commit();
        if (mLiveNoticeView != null) {
            mLiveNoticeView.setVisibility(View.GONE);
        }
        FloatingLiveWindow.getInstance().setLiveInfo(mLiveInfoVO);
    }

    public LiveFragment getLiveFragment() {
        return mLiveFragment;
    }

    public void loadData() {
        mPresenter.loadData();
    }

    @Override
    public ViewStub getStateViewStub() {
        return mBinding.statusLayout;
    }

    @Override
    public void onPageStatistics() {
        // Records the page view with the room id from the current intent, or 0 if it is absent.
        LiveTracker.viewLive(IntentUtils.getLong(getIntent(), ROUTER_VALUE_ROOM_ID, 0L));
    }
}
