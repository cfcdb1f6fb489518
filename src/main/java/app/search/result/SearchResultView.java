/*
 * Builds and drives the search results section. The constructor looks up views from the layout,
 * puts a notice banner at the top of the selectors bar, and hands the recycler view and an adapter
 * delegate to a new SearchResultPresenter. It also adds a float button, an error view and a blank
 * view to the result container. The presenter then controls the screen through the public show,
 * hide and set methods, and it receives clicks from the show-goods button and the egg popup. List
 * scroll events are passed on as a scrolling flag to the save-money icon helper and to the
 * activity.
 */
package app.search.result;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.talnolor.httptask.search.KeywordEggItemVO;
import com.netease.talnolor.httptask.search.SearchNoticeVO;
import com.netease.yanxuan.module.base.view.YXBlankView;
import com.netease.yanxuan.module.base.view.YXErrorView;
import com.netease.yanxuan.module.search.activity.SearchActivity;
import com.netease.yanxuan.module.selector.view.SelectorsView;

import app.error.view.ErrorView;
import app.festival.icon.FestivalIconHost;
import app.floaticon.savemoney.SaveMoneyHelper;
import app.scroll.ScrollToTopHelper;
import app.search.CommandReceiver;
import app.search.presenter.SearchAdapterDelegateProvider;
import app.search.presenter.SearchResultPresenter;
import app.search.track.SearchTracker;
import app.share.shot.ShadowDrawable;
import app.util3.ResourceUtil;

public class SearchResultView extends SearchSectionBase<SearchResultPresenter> implements ErrorView {

    public final SearchActivity activity;

    public ViewGroup resultContainer;
    public View progressView;
    public SelectorsView selectorsView;
    public SimpleDraweeView noticeImageView;
    public HTRefreshRecyclerView recyclerView;
    public FloatButton floatButton;
    public YXBlankView blankView;
    public YXErrorView errorView;
    public View showGoodsButton;
    /**
     * Set while a show-goods fade is running. Both fade methods return early while it is true, so
     * two fades never run at once on the button.
     */
    public boolean animating = false;
    public TextView bonusButton;
    /**
     * Stays null until showEggPopup first calls ensureEggPopup, so dismissEggPopup and
     * setEggPopupShowing do nothing before that.
     */
    public BonusPopup eggPopup;

    public SearchResultView(SearchActivity activity, CommandReceiver commandReceiver, SearchAdapterDelegateProvider.Factory provider) {
        super(activity);
        this.activity = activity;
        // Created first because initView, the adapter factory and the show-goods click listener
        // further down all take this presenter.
        this.presenter = new SearchResultPresenter(this, commandReceiver);
        this.resultContainer = (ViewGroup) findView(R.id.search_result_fl);
        this.progressView = findView(R.id.search_result_progress);
        this.selectorsView = (SelectorsView) findView(R.id.search_result_sv);
        // Inflating against selectorsView without attaching gives layout params of that parent's
        // type, which the next line casts to AppBarLayout params.
        View noticeView = LayoutInflater.from(getActivity()).inflate(R.layout.view_search_result_notice, this.selectorsView, false);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) noticeView.getLayoutParams();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and only as tall as its
        // content.
        params.width = -1;
        params.height = -2;
        // SCROLL with SNAP lets the notice scroll away with the list and settle fully shown or
        // fully hidden when a scroll stops.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        // Index 0 puts the notice above every other child of the selectors view.
        this.selectorsView.addView(noticeView, 0, params);
        this.noticeImageView = (SimpleDraweeView) noticeView.findViewById(R.id.notice_image_view);
        this.recyclerView = (HTRefreshRecyclerView) findView(R.id.search_result_rv);
        this.bonusButton = (TextView) findView(R.id.tv_search_bonus_button);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        this.presenter.initView(recyclerView, selectorsView, provider.create(presenter).adapterDelegate());
        floatButton = new FloatButton(activity);
        addViewBeforeFooter(floatButton);
        floatButton.setBottomMargin(ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp));
        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowGoodsClicked();
            }
        });
        blankView = new YXBlankView(activity);
        errorView = new YXErrorView(activity);
        // Both full-size overlays go just before the container's last child. Adding the error view
        // first leaves the blank view after it in child order.
        addViewWithParams(errorView, new ViewGroup.LayoutParams(-1, -1));
        errorView.setVisibility(View.GONE);
        addViewWithParams(blankView, new ViewGroup.LayoutParams(-1, -1));
        blankView.setVisibility(View.GONE);
        // Sets the default empty-result icon and hint now, while the blank view stays hidden until
        // setBlankViewVisible(true).
        showBlankView(R.mipmap.search_empty_result_ic, R.string.sa_empty);
        blankView.setBlankViewMargin(0, 0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.srf_blank_view_margin_bottom));
        showGoodsButton = findView(R.id.btn_show_goods);
        showGoodsButton.setBackground(new ShadowDrawable(Color.WHITE, ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp), true));
        // Clicks on the show-goods button go to the presenter, not to onShowGoodsClicked, which
        // serves the float button.
        showGoodsButton.setOnClickListener(this.presenter);
        showGoodsButton.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Tells the save-money icon and the activity whether the list is currently scrolling
        recyclerView.addOnScrollListener(new HTBaseRecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Reaching idle clears the scrolling flag. The context check also guards the cast
                // to FestivalIconHost.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getContext() instanceof SearchActivity) {
                    SaveMoneyHelper.getInstance().setScrollAnimation((FestivalIconHost) recyclerView.getContext(), false);
                    ((SearchActivity) recyclerView.getContext()).setScrollStateChange(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getContext() instanceof SearchActivity) {
                    // Only vertical movement counts as scrolling. A callback with dy 0, for
                    // example after a layout pass or a purely horizontal move, clears the flag
                    // again.
                    if (dy != 0) {
                        SaveMoneyHelper.getInstance().setScrollAnimation((FestivalIconHost) recyclerView.getContext(), true);
                        ((SearchActivity) recyclerView.getContext()).setScrollStateChange(true);
                    } else {
                        SaveMoneyHelper.getInstance().setScrollAnimation((FestivalIconHost) recyclerView.getContext(), false);
                        ((SearchActivity) recyclerView.getContext()).setScrollStateChange(false);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_result;
    }

    @Override
    public int getMode() {
        return 3;
    }

    @Override
    public void onAttach() {
        // Records a result view for the current keyword and source type each time the section
        // attaches.
        SearchTracker.trackViewResult(presenter.getKeyword(), presenter.getSourceType());
    }

    public final void addViewBeforeFooter(View view) {
        // Inserting at childCount - 1 keeps the current last child at the end. With 3 children the
        // new view goes to index 2 and the old last child moves to index 3.
        resultContainer.addView(view, resultContainer.getChildCount() - 1);
    }

    public final void addViewWithParams(View view, ViewGroup.LayoutParams params) {
        // Uses the same before-last placement as addViewBeforeFooter, but with explicit layout
        // params.
        resultContainer.addView(view, resultContainer.getChildCount() - 1, params);
    }

    /**
     * Only changes the blank view's content; its visibility is handled separately by
     * setBlankViewVisible.
     */
    public final void showBlankView(@DrawableRes int iconResId, @StringRes int blankHint) {
        blankView.setBlankIconDrawable(ResourceUtil.getDrawable2(iconResId));
        blankView.setBlankHint(ResourceUtil.getString3(blankHint));
    }

    @Override
    public void initErrorView(@DrawableRes int hintIconResId, String hintText) {
        errorView.setBlankHint(hintText);
        errorView.setBlankIconDrawable(ResourceUtil.getDrawable2(hintIconResId));
    }

    @Override
    public void setErrorViewMargin(int left, int top, int right, int bottom) {
        errorView.setMargin(left, top, right, bottom);
    }

    @Override
    public void setReloadClickListener(View.OnClickListener reloadClickListener) {
        errorView.setReloadClickListener(reloadClickListener);
    }

    @Override
    public void showErrorView(boolean show) {
        errorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showShowGoods() {
        // A call made during a fade is dropped, not queued.
        if (animating) {
            return;
        }
        animating = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(showGoodsButton, View.ALPHA, 0f, 1f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Alpha is set to zero before the button becomes visible, so it fades in from
                // transparent instead of flashing at its old opacity.
                showGoodsButton.setAlpha(0f);
                showGoodsButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
        // Both fades last 200 ms.
        animator.setDuration(200);
        animator.start();
    }

    public void hideShowGoods() {
        // Unlike showShowGoods, this also skips when the button is already gone. Calling
        // showShowGoods while the button is visible replays the fade from zero.
        if (animating || showGoodsButton.getVisibility() == View.GONE) {
            return;
        }
        animating = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(showGoodsButton, View.ALPHA, 1f, 0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is set to GONE only when the fade ends, so the fade-out stays visible.
                showGoodsButton.setVisibility(View.GONE);
                animating = false;
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    public void onShowGoodsClicked() {
        // Scrolls back using the offset the presenter has tracked, then resets it so later offsets
        // count again from the top.
        ScrollToTopHelper.scrollToTop(presenter.getScrollOffset(), recyclerView);
        presenter.resetScrollOffset();
    }

    public void setSelectorsChecked(boolean checked) {
        if (selectorsView != null) {
            selectorsView.setChecked(checked);
        }
    }

    public void setBonusText(String text) {
        bonusButton.setText(text);
    }

    public void setFloatButtonVisible(boolean visible) {
        floatButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBlankViewVisible(boolean visible) {
        blankView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRefreshCompleted(boolean success) {
        recyclerView.setRefreshCompleted(success);
    }

    public void showEggPopup(KeywordEggItemVO item, String url) {
        // Builds the popup on first use.
        ensureEggPopup();
        eggPopup.bindData(item, url);
        eggPopup.show();
    }

    public void dismissEggPopup() {
        if (eggPopup != null) {
            eggPopup.dismiss();
        }
    }

    public void setEggPopupShowing(boolean showing) {
        if (eggPopup == null) {
            return;
        }
        eggPopup.setShowing(showing);
    }

    public final void ensureEggPopup() {
        if (eggPopup == null) {
            // The popup gets the result container and the activity, and is wired to the same
            // presenter as the rest of the view.
            eggPopup = new BonusPopup(resultContainer, activity);
            eggPopup.setPresenter(presenter);
        }
    }

    public void expandAppBar() {
        // The second argument turns off animation, so the bar expands at once.
        selectorsView.setExpanded(true, false);
    }

    public SearchActivity getActivity() {
        return activity;
    }

    /**
     * Each call replaces the click listener, so only the most recent onNoticeClick runs when the
     * banner is tapped.
     */
    public void showNotice(@NonNull SearchNoticeVO notice, Runnable onNoticeClick) {
        noticeImageView.setVisibility(View.VISIBLE);
        noticeImageView.setImageURI(notice.getPicUrl());
        noticeImageView.setOnClickListener((view -> onNoticeClick.run()));
    }

    public void hideNotice() {
        // GONE also removes the banner's space from the selectors bar.
        noticeImageView.setVisibility(View.GONE);
    }

    public void showProgress() {
        // Only toggles the progress view; showing or hiding it does not change other views.
        progressView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }
}
