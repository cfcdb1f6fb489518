/*
 * Shows a bar pinned to the bottom of its parent for the latest home activity and slides it in and
 * out by animating its bottom margin. loadLatest sends a HomeLatestRequest with this object as the
 * callback. A successful response fills the title and description, stores the activity id in
 * GlobalInfo so a later response with the same id is skipped, and calls animateShow while
 * autoExpand is still set. Every margin change goes through setBottomMargin, which turns the
 * margin into an upward offset and passes that same offset to the entrance host, the recommend
 * fragment and the translation view model so they move together. hasContent gates both animations.
 */
package app.home.recommend.latest;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.home.newrecommend.HomeLatestModule;
import com.netease.yanxuan.module.festival.icon.RITranslationVM;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;

import activitydialog.EntranceHost;
import app.http.request.ResponseCallback;
import app.home.floater.HomeFloaterTracker;
import app.push.guide.callback.GuideActionListener;
import app.request.home.latest.HomeLatestRequest;
import app.util3.ResourceUtil;

/**
 * 首页“最新活动”模块
 */
public class LatestEntranceView implements View.OnClickListener, ResponseCallback, LatestContentListener {
    public View entranceView;
    public TextView titleView;
    public TextView dateView;
    public LatestContentPresenter contentListener;
    /**
     * This is the negative bar height. With this bottom margin the bar sits fully below its
     * parent's bottom edge, and a margin of 0 is the fully shown position.
     */
    public final int hiddenMargin = -ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_latest_entrance_height);
    public HomeLatestModule latestModule;
    public RecommendFragment recommendFragment;
    public EntranceHost entranceHost;
    public boolean hasContent = false;
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;
    public RITranslationVM translationVm;
    /**
     * animateShow sets this and animateHide clears it, so a response that arrives after an
     * animateHide call leaves the bar collapsed.
     */
    public boolean autoExpand = true;

    public LatestEntranceView(ViewGroup parentView, LatestContentPresenter listener, RITranslationVM vm, EntranceHost entranceHost) {
        // The view is inflated with a null root, so its layout params are built and attached
        // explicitly when it is added to the parent.
        entranceView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.view_home_latest_entrance, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_latest_entrance_height));
        params.gravity = Gravity.BOTTOM;
        parentView.addView(entranceView, params);
        entranceView.setVisibility(View.GONE);
        // This runs before entranceHost, translationVm and recommendFragment are assigned, so only
        // the margin changes here. The host's translation is reset to 0 directly a few steps
        // below.
        setBottomMargin(hiddenMargin);

        titleView = entranceView.findViewById(R.id.tv_title);
        dateView = entranceView.findViewById(R.id.tv_date);
        contentListener = listener;
        entranceView.setOnClickListener(this);
        entranceView.findViewById(R.id.iv_close).setOnClickListener(this);
        this.entranceHost = entranceHost;
        if (entranceHost != null && entranceHost.getEntrance() != null) {
            this.entranceHost.getEntrance().setTranslationY(0);
        }
        this.translationVm = vm;
    }

    @Override
    public void onShow() {
        if (entranceView == null) {
            return;
        }
        entranceView.setVisibility(View.GONE);
    }

    @Override
    public void onHide() {
        if (entranceView == null) {
            return;
        }
        entranceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void close() {
        // Drops the content flag and snaps to the hidden margin with no animation. Visibility and
        // any running animator are left as they are.
        hasContent = false;
        setBottomMargin(hiddenMargin);
    }

    public final void notifyParentFragment() {
        if (recommendFragment == null) {
            return;
        }
        if (recommendFragment.getParentFragment() instanceof GuideActionListener) {
            ((GuideActionListener) recommendFragment.getParentFragment()).onConfirm();
        }
    }

    /**
     * Holds the query in flight; both response callbacks clear it.
     */
    public Request pendingRequest;

    public void loadLatest() {
        // Cancels any earlier query before starting a new one, so at most one request is tracked
        // at a time.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        pendingRequest = new HomeLatestRequest().query(this);
        requestFailed = false;
    }

    public final int getBottomMargin() {
        // Assumes MarginLayoutParams, which holds once the constructor has added the view with
        // FrameLayout.LayoutParams.
        return ((ViewGroup.MarginLayoutParams) entranceView.getLayoutParams()).bottomMargin;
    }

    public void animateHide() {
        autoExpand = false;
        // autoExpand is cleared before this check, so a later response will not expand the bar
        // even when there is nothing to hide now.
        if (hasContent == false) {
            return;
        }
        // Stops a running show so the two animators do not both write the margin. The hide then
        // starts from wherever the show stopped.
        if (showAnimator != null && showAnimator.isRunning()) {
            showAnimator.cancel();
        }
        // A hide that is already running is left alone rather than restarted.
        if (hideAnimator != null && hideAnimator.isRunning()) {
            return;
        }
        // Example: with a 150 px bar shown at margin 0, this animates 0 to -150 over 200 ms, and
        // each frame goes through setBottomMargin.
        hideAnimator = ValueAnimator.ofInt(getBottomMargin(), hiddenMargin);
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setBottomMargin((Integer) animation.getAnimatedValue());
            }
        });
        hideAnimator.setDuration(200);
        hideAnimator.start();

    }


    public boolean isShowing() {
        // Reports the content flag, not the view's visibility; isVisible checks the visibility.
        return hasContent;
    }

    public boolean isVisible() {
        return entranceView != null && entranceView.getVisibility() == View.VISIBLE;
    }

    public boolean requestFailed = false;

    public boolean isRequestFailed() {
        return requestFailed;
    }

    public void setEntranceHost(EntranceHost entranceHost) {
        // A null argument is ignored, so the current host is kept.
        if (entranceHost != null) {
            this.entranceHost = entranceHost;
        }
    }

    public final void setBottomMargin(int bottomMargin) {
        if (entranceView == null) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) entranceView.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        entranceView.setLayoutParams(layoutParams);
        // 相对完全收起位置的上移距离
        int translationY = -(bottomMargin - hiddenMargin);
        // Example: with a 150 px bar, margin -150 gives 0 and margin 0 gives -150, so the
        // listeners move up by exactly the visible part of the bar.
        applyHostTranslation(translationY);
        if (recommendFragment != null) {
            recommendFragment.setEntranceTranslationY(translationY);
        }
        if (translationVm != null) {
            translationVm.getTranslationState().setValue(translationY);
        }
    }

    public void setRecommendFragment(RecommendFragment fragment) {
        recommendFragment = fragment;
    }

    public void animateShow() {
        autoExpand = true;
        if (hasContent == false) {
            return;
        }
        // Mirrors animateHide: a running hide is cancelled so the show takes over from the current
        // margin.
        if (hideAnimator != null && hideAnimator.isRunning()) {
            hideAnimator.cancel();
        }
        if (showAnimator != null && showAnimator.isRunning()) {
            return;
        }
        if (entranceView == null) {
            return;
        }
        showAnimator = ValueAnimator.ofInt(getBottomMargin(), 0);
        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setBottomMargin((Integer) animation.getAnimatedValue());
            }
        });
        showAnimator.setDuration(200);
        showAnimator.start();
        // Called each time a show animation starts. The fragment's parent is told through
        // onConfirm only when it implements GuideActionListener.
        notifyParentFragment();
    }

    @Override
    public void onClick(View v) {
        // animateHide runs while hasContent is still true so the slide-out happens. The flag is
        // cleared afterwards, so animateShow does nothing until a new response arrives. The
        // tracked id is 0 when no module has loaded.
        if (v.getId() == R.id.iv_close) {
            animateHide();
            hasContent = false;
            long activityId = latestModule == null ? 0 : latestModule.id;
            HomeFloaterTracker.trackFloaterCloseAuto(activityId);
        } else {
            // A tap anywhere else passes the module, with this view as listener, to the presenter.
            // Without a loaded module the tap does nothing.
            if (contentListener != null && latestModule != null) {
                contentListener.showLatestContent(latestModule, this);
                HomeFloaterTracker.trackFloaterClick(latestModule.id);
            }
        }
    }

    public final void applyHostTranslation(int translationY) {
        if (entranceHost != null && entranceHost.getEntrance() != null) {
            entranceHost.getEntrance().setTranslationY(translationY);
        }
    }

    @Override
    public void onHttpErrorResponse(int tag, String url, int statusCode, String errorMsg) {
        pendingRequest = null;
        requestFailed = true;
    }

    @Override
    public void onHttpSuccessResponse(int tag, String url, Object response) {
        pendingRequest = null;
        requestFailed = false;
        // Responses of any other type are ignored, but the request state above has already been
        // reset.
        if (response instanceof HomeLatestModule) {
            latestModule = (HomeLatestModule) response;
            // latestModule is replaced before this check, so click and close still see it. If the
            // id matches the stored one, the method returns before the text, hasContent or
            // visibility change.
            if (TextUtils.equals(String.valueOf(latestModule.id), GlobalInfo.getHomeLatestActivityId())) {
                return;
            }
            titleView.setText(latestModule.title);
            dateView.setText(latestModule.desc);
            hasContent = true;
            // onHide makes the view VISIBLE; the constructor created it GONE. The margin animation
            // then slides it up.
            onHide();
            if (autoExpand) {
                animateShow();
            }
            // The id is stored only after the bar has been filled, so the next response carrying
            // the same id takes the early return above.
            GlobalInfo.setHomeLatestActivityId(String.valueOf(latestModule.id));
            HomeFloaterTracker.trackFloaterShow(latestModule.id);
        }
    }
}
