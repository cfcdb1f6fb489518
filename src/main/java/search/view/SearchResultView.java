/*
 * Search result section: a pull-to-refresh list under a collapsible header that holds the filters,
 * an image notice and a service notice, plus overlays such as the cart entry, a scroll-to-top
 * button, blank and error views, a goods button and a reward sheet created on first use. The
 * constructor creates SearchResultPresenter as data and hands it the list, the header and the
 * adapter creator; the presenter also handles goods button clicks and reward sheet dismissals.
 */
package search.view;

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
import androidx.core.view.ViewKt;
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
import com.netease.talnolor.httptask.search.SearchServiceNoticeVO;
import com.netease.yanxuan.module.base.view.YXBlankView;
import com.netease.yanxuan.module.base.view.YXErrorView;
import com.netease.yanxuan.module.floaticon.fund.FundBannerManager;
import com.netease.yanxuan.module.goods.activity.GoodsToShoppingCartActivity;
import com.netease.yanxuan.module.search.activity.SearchActivity;
import com.netease.yanxuan.module.search.view.ServiceNoticeView;
import com.netease.yanxuan.module.selector.view.SelectorsView;

import app.search.di.CommandExecutor;
import app.search.track.SearchTracker;
import app.search2.SearchItemFactory;
import app.search2.SearchResultPresenter;
import app.ui.shadow.RoundRectShadowDrawable;
import app.util.ResourceUtil;
import app.scroll.ScrollToTopHelper;
import ui.callback2.ErrorViewHost;

public class SearchResultView extends BaseSearchView<SearchResultPresenter> implements ErrorViewHost {
    public TextView bonusButton;
    public View progressView;
    public HTRefreshRecyclerView recyclerView;
    public SelectorsView selectorsView;
    public SimpleDraweeView noticeImage;
    public ServiceNoticeView serviceNoticeView;
    public View showGoodsButton;
    public final SearchActivity activity;
    /**
     * Shared by fadeIn and fadeOutGoodsButton so only one fade of the goods button runs at a time;
     * while it is set, further calls return without effect.
     */
    public boolean animating = false;

    public final int scrollThreshold = 200;

    public ViewGroup container;
    public View cartEntry;
    public YXBlankView blankView;
    public YXErrorView errorView;
    public SearchBonusView bonusView;
    public FloatButton floatButton;

    public SearchResultView(SearchActivity activity, CommandExecutor commandExecutor, SearchItemFactory.SearchAdapterProvider.Creator creator) {
        super(activity);
        this.activity = activity;
        data = new SearchResultPresenter(this, commandExecutor);
        container = findView(R.id.search_result_fl);
        progressView = findView(R.id.search_result_progress);
        selectorsView = findView(R.id.search_result_sv);
        // The image notice is inflated against selectorsView and inserted at index 0; its params
        // are cast to AppBarLayout.LayoutParams, so the inflated params must be of that type, and
        // the scroll and snap flags let it scroll away with the list and settle fully shown or
        // fully hidden.
        View topView = LayoutInflater.from(getActivity()).inflate(R.layout.view_search_result_notice, selectorsView, false);
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) topView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        selectorsView.addView(topView, 0, lp);
        selectorsView.setBackgroundResource(R.drawable.gradient_fa_ff);
        noticeImage = topView.findViewById(R.id.notice_image_view);

        serviceNoticeView = (ServiceNoticeView) LayoutInflater.from(getActivity()).inflate(R.layout.view_search_result_service_notice, selectorsView, false);
        AppBarLayout.LayoutParams lp2 = (AppBarLayout.LayoutParams) serviceNoticeView.getLayoutParams();
        lp2.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        // The service notice is appended after all existing header children.
        selectorsView.addView(serviceNoticeView, selectorsView.getChildCount(), lp2);

        recyclerView = findView(R.id.search_result_rv);

        bonusButton = findView(R.id.tv_search_bonus_button);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The layout manager is set before the presenter binds the list, header and adapter
        // creator.
        data.bindView(recyclerView, selectorsView, creator);
        floatButton = new FloatButton(activity);
        // Each overlay goes in just under the container's current last child, so later overlays
        // sit above earlier ones but below that child.
        addContentView(floatButton);
        floatButton.setBottomMargin(ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_20dp));
        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the float button scrolls the list back to the top.
                refreshData();
            }
        });
        blankView = new YXBlankView(activity);
        errorView = new YXErrorView(activity);
        addContentViewWithParams(errorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        errorView.setVisibility(View.GONE);
        addContentViewWithParams(blankView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        blankView.setVisibility(View.GONE);
        // Empty-result icon and text are set here, and setBlankView can replace them later.
        setBlankView(R.mipmap.search_empty_result_ic, R.string.sa_empty);
        blankView.setBlankViewMargin(0, 0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.srf_blank_view_margin_bottom));
        showGoodsButton = findView(R.id.btn_show_goods);
        showGoodsButton.setBackground(new RoundRectShadowDrawable(Color.WHITE, ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_4dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp), true));
        // The presenter handles goods button clicks.
        showGoodsButton.setOnClickListener(data);
        showGoodsButton.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        recyclerView.addOnScrollListener(new HTBaseRecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only reacts when hosted in SearchActivity: any nonzero vertical movement dims
                // the cart entry to 10% opacity and marks the activity as scrolling, while a dy of
                // 0 restores full opacity.
                if (recyclerView.getContext() instanceof SearchActivity) {
                    FundBannerManager.onOffsetChanged(dy);

                    if (dy != 0) {
                        cartEntry.setAlpha(0.1f);
                        ((SearchActivity) recyclerView.getContext()).setScrollStateChange(true);
                    } else {
                        cartEntry.setAlpha(1.0f);
                        ((SearchActivity) recyclerView.getContext()).setScrollStateChange(false);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                FundBannerManager.setState(newState);
                // Settling to idle also restores the cart entry, because the last onScrolled may
                // have had a nonzero dy.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getContext() instanceof SearchActivity) {
                    cartEntry.setAlpha(1.0f);
                    ((SearchActivity) recyclerView.getContext()).setScrollStateChange(false);
                }

            }
        });
        // Assigned after the scroll listener is registered; the listener reads it only when scroll
        // events arrive, which needs this line to have run.
        cartEntry = findView(R.id.cart_entry);
        cartEntry.setOnClickListener(this::onCartClicked);
    }

    private void onCartClicked(View v) {
        SearchTracker.clickShoppingCart();
        GoodsToShoppingCartActivity.start(cartEntry.getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_result;
    }

    @Override
    public int getSectionType() {
        return 3;
    }

    @Override
    public void trackExposure() {
        // Exposure carries the presenter's current keyword and pending state along with the
        // activity's source.
        SearchTracker.viewResult(data.getCurrentKeyword(), data.getPendingState(), activity.getSource());
    }

    public final void addContentView(View cartEntry) {
        // Inserts before the last child so that child stays topmost, e.g. with three children
        // index 2 makes the new view third of four; with an empty container the index is -1, which
        // appends.
        container.addView(cartEntry, container.getChildCount() - 1);

    }

    public final void addContentViewWithParams(View cartEntry, ViewGroup.LayoutParams layoutParams) {
        container.addView(cartEntry, container.getChildCount() - 1, layoutParams);
    }

    public void expandSelectors() {
        selectorsView.setExpanded(true, false);
    }

    public SearchActivity getActivity() {
        return activity;
    }

    @Override
    public void setErrorViewMargin(int left, int top, int right, int bottom) {
        errorView.setMargin(left, top, right, bottom);
    }

    @Override
    public void setReloadClickListener(View.OnClickListener onClickListener) {
        errorView.setReloadClickListener(onClickListener);
    }

    @Override
    public void showErrorView(boolean show) {
        errorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void refreshData() {
        // Scrolls to the top from the offset the presenter recorded, then resets that offset.
        ScrollToTopHelper.scrollToTop(data.getScrollY(), recyclerView);
        data.resetScroll();
    }

    public void setRefreshCompleted(boolean completed) {
        recyclerView.setRefreshCompleted(completed);
    }

    public void setBlankVisible(boolean show) {
        blankView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showKeywordEgg(KeywordEggItemVO eggVO, String pageFrom) {
        // The sheet is created once and reused; it is bound before show so it appears with fresh
        // content, and show does nothing if it is already attached.
        ensureBonusView();
        bonusView.bind(eggVO, pageFrom);
        bonusView.show();
    }

    public void setCartEntryVisible(boolean visible) {
        // The cart exposure is tracked only on a change from gone to visible, since isGone is
        // checked before the visibility is set.
        if (visible && ViewKt.isGone(cartEntry)) {
            SearchTracker.showShoppingCart();
        }
        ViewKt.setVisible(cartEntry, visible);
    }

    public void setFloatButtonVisible(boolean visible) {
        floatButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void fadeIn() {
        if (animating) {
            return;
        }
        animating = true;
        // Fades from 0 to 1 over 200 ms; visibility is turned on at animation start with alpha
        // already 0, so the button never shows at full opacity first.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(showGoodsButton, View.ALPHA, 0.0f, 1.0f);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                showGoodsButton.setAlpha(0.0f);
                showGoodsButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
        alpha.setDuration(200);
        alpha.start();
    }

    /**
     * Shows the notice image from its URL; the click handler ignores the view and only runs the
     * given Runnable.
     */
    public void showNotice(@NonNull SearchNoticeVO noticeVO, Runnable onClickRunnable) {
        noticeImage.setVisibility(View.VISIBLE);
        noticeImage.setImageURI(noticeVO.getPicUrl());
        noticeImage.setOnClickListener(view -> runOnNoticeClick(onClickRunnable, view));
    }

    public void setSelectorsEnabled(boolean enabled) {
        if (selectorsView != null) {
            selectorsView.setContentVisible(enabled);
        }
    }

    public static void runOnNoticeClick(Runnable onClickRunnable, View view) {
        onClickRunnable.run();
    }

    public static void runOnServiceNoticeClick(Runnable onClickRunnable, View view) {
        onClickRunnable.run();
    }

    public void hideNotice() {
        noticeImage.setVisibility(View.GONE);
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * The service notice binds its data and forwards clicks to the Runnable in the same way.
     */
    public void showServiceNotice(@NonNull SearchServiceNoticeVO searchServiceNotice, Runnable onClickRunnable) {
        serviceNoticeView.setVisibility(View.VISIBLE);
        serviceNoticeView.bindNotice(searchServiceNotice);
        serviceNoticeView.setOnClickListener(view -> runOnServiceNoticeClick(onClickRunnable, view));

    }

    public void hideServiceNotice() {
        serviceNoticeView.setVisibility(View.GONE);
    }

    @Override
    public void initErrorView(@DrawableRes final int stateResId, final String errMsg) {
        errorView.setBlankHint(errMsg);
        errorView.setBlankIconDrawable(ResourceUtil.getDrawable2(stateResId));
    }

    public final void ensureBonusView() {
        // The sheet is attached to the container, and the presenter receives its dismissals with
        // their error code.
        if (null == bonusView) {
            bonusView = new SearchBonusView(container, activity);
            bonusView.setDismissListener(data);
        }
    }

    public void hideBonus(boolean needAnimation) {
        // There is nothing to hide before the sheet is first created.
        if (bonusView == null) {
            return;
        }
        bonusView.hide(needAnimation);
    }

    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    public void fadeOutGoodsButton() {
        // Skips when a fade is running or the button is already gone; the button becomes GONE only
        // when the fade ends, so it keeps its space until then.
        if (animating || showGoodsButton.getVisibility() == View.GONE) {
            return;
        }
        animating = true;
        ObjectAnimator alpha = ObjectAnimator.ofFloat(showGoodsButton, View.ALPHA, 1.0f, 0.0f);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showGoodsButton.setVisibility(View.GONE);
                animating = false;
            }
        });
        alpha.setDuration(200);
        alpha.start();
    }

    public final void setBlankView(@DrawableRes int icon, @StringRes int hint) {
        blankView.setBlankIconDrawable(ResourceUtil.getDrawable2(icon));
        blankView.setBlankHint(ResourceUtil.getString2(hint));
    }

    public void setBonusButtonText(String bonusText) {
        bonusButton.setText(bonusText);
    }

    /**
     * Only releases an existing sheet, which stays cached for later use.
     */
    public void releaseBonus() {
        if (bonusView != null) {
            bonusView.release();
        }
    }
}
