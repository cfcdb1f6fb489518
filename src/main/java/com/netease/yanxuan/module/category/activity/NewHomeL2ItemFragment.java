/*
 * Shows the goods list of one second-level category. When hosted by CategoryL2Activity, it reports
 * scroll state to the activity and follows the activity's auto-hide tab bar. The view tree is
 * inflated once and cached in rootView, and later onCreateView calls detach and reuse it.
 * initViews wires the sticky header, the list, the presenter and the scroll-to-top float button,
 * then registers for translation callbacks that move that button. A goods spec popup is created
 * lazily on first use, driven through a DataModel, and asked to close in onStop. The
 * initialL2Pending flag lets shouldConsumeScroll give one answer about the activity's initial
 * second-level id, after which it always returns false.
 */
package com.netease.yanxuan.module.category.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderView;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonBlankFragment;
import com.netease.yanxuan.module.category.presenter.NewHomeL2ItemPresenter;
import com.netease.yanxuan.module.category.view.AutoHideLayout;
import com.netease.yanxuan.module.category.view.CategoryVirtualGroupPanel;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.ShoppingCartView;
import com.netease.yanxuan.module.goods.view.specpanel.GoodDetailSpecPopWindow;
import com.netease.yanxuan.module.goods.view.specpanel.GoodsSpecChooseView;

import app.util.ResourceUtil;

import app.scroll.ScrollToTopHelper;

/**
 * 二级class
 */
public class NewHomeL2ItemFragment extends BaseFloatButtonBlankFragment<NewHomeL2ItemPresenter> implements AutoHideLayout.HideListener {
    public HTRefreshRecyclerView categoryDetailRecycler;
    public StickyHeaderView stickyHeaderView;
    public CategoryVirtualGroupPanel virtualGroupPanel;
    public GoodDetailSpecPopWindow specPopWindow;
    public DataModel dataModel;
    /**
     * Starts true and is cleared by the first shouldConsumeScroll call that finds a non-null
     * presenter.
     */
    public boolean initialL2Pending = true;

    @Override
    public void initPresenter() {
        presenter = new NewHomeL2ItemPresenter(this);
    }

    @Override
    public void setStatusBar() {
        // do nothing
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached rootView is reused instead of being inflated again, which keeps the list and
        // presenter state across view recreation.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_item_category);
            initViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // An Android View can have only one parent, so the old parent must let go before the
            // new container adds the returned view.
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing the spec panel on stop keeps it from remaining open when the fragment returns.
        dismissSpecPanel();
    }

    public final void initViews(View view) {
        categoryDetailRecycler = view.findViewById(R.id.srv_category_detail);
        stickyHeaderView = view.findViewById(R.id.sticky_header_view);
        virtualGroupPanel = view.findViewById(R.id.virtual_group_panel);
        stickyHeaderView.setStickyEnable(true);
        categoryDetailRecycler.addOnScrollListener(new HTBaseRecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scroll state is reported only when the context is a CategoryL2Activity. Any
                // other host gets no callbacks.
                if (getContext() instanceof CategoryL2Activity) {
                    if (dy != 0) {
                        ((CategoryL2Activity) getContext()).setScrollStateChange(true);
                    } else {
                        ((CategoryL2Activity) getContext()).setScrollStateChange(false);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A state of 0 is RecyclerView's idle state, so the activity is told scrolling has
                // ended once the list settles.
                if (newState == 0 && getContext() instanceof CategoryL2Activity) {
                    ((CategoryL2Activity) getContext()).setScrollStateChange(false);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        categoryDetailRecycler.setLayoutManager(linearLayoutManager);
        // The presenter receives the list only after the vertical layout manager is attached.
        presenter.initData(categoryDetailRecycler);

        floatButton.setBottomMargin(ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp));

        floatButton.setOnClickListener(new FloatButtonClickListener());
        setEmptyView(R.mipmap.refund_empty_goods_ic, R.string.rga_selector_result_none_hint);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) blankView.getLayoutParams();

        // This needs getActivity() to be non-null, so initViews must run while the fragment is
        // attached.
        registerAutoHide();
    }

    public final void registerAutoHide() {
        if(getActivity() instanceof CategoryL2Activity) {
            CategoryL2Activity activity = (CategoryL2Activity) getActivity();
            activity.getAutoHideLayout().addListener(this);
        }
    }

    public void setRefreshComplete(boolean success) {
        categoryDetailRecycler.setRefreshCompleted(success);
    }

    /**
     * Returns -1 when the host is not a CategoryL2Activity, which makes shouldConsumeScroll's
     * positive-id check fail.
     */
    public long getInitialL2Id() {
        if (getActivity() instanceof CategoryL2Activity) {
            return ((CategoryL2Activity) getActivity()).getInitL2Id();
        }
        return -1L;
    }

    /**
     * Returns true for a null presenter without touching the flag. Otherwise every path clears
     * initialL2Pending. Example: the activity starts on L2 id 12. A fragment for category 7 gets
     * true on its first call, and the fragment for 12 gets false. Every later call returns false.
     */
    public boolean shouldConsumeScroll() {
        if (presenter == null) {
            return true;
        }
        long initial = getInitialL2Id();
        if (initial > 0 && initialL2Pending) {
            if (presenter.getCategoryId() != initial) {
                initialL2Pending = false;
                return true;
            } else {
                initialL2Pending = false;
                return false;
            }
        } else {
            initialL2Pending = false;
            return false;
        }
    }

    public void restoreScrollPosition() {
        // Scrolls back using the vertical offset the presenter has recorded, then resets that
        // offset so the next jump starts from zero.
        ScrollToTopHelper.scrollToTop(presenter.getVerticalScroll(), categoryDetailRecycler);
        presenter.resetVerticalScroll();
    }

    public void showSpecPanel(GoodsDetailModel detailModel) {
        // The popup is built once, anchored to spec_window_anchor and set to the category scene.
        // Later calls reuse it.
        if (specPopWindow == null) {
            specPopWindow = new GoodDetailSpecPopWindow(getActivity(), rootView.findViewById(R.id.spec_window_anchor), true);
            specPopWindow.setScene(GoodsSpecChooseView.Scene.CATEGORY);
        }
        if (specPopWindow == null) {
            return;
        }
        // A fresh DataModel, tied to the activity lifecycle, is made on every call. The popup and
        // bottom bar are registered and rendered before action 5 is posted.
        dataModel = new DataModel(getActivity().getLifecycle(), detailModel);
        ShoppingCartView bottomBar = specPopWindow.getBottomBar();
        bottomBar.setImmediateToast(true);
        dataModel.register(specPopWindow);
        dataModel.register(bottomBar);
        bottomBar.renderUi(dataModel);
        specPopWindow.renderUi(dataModel);
        bottomBar.setStatistics(presenter);
        dataModel.addAction(new DataModel.Action(5));
    }

    public void dismissSpecPanel() {
        // Does nothing if the panel was never opened. Action 6 is posted only while the model
        // reports the panel as showing.
        if (specPopWindow == null || dataModel == null) {
            return;
        }
        if (dataModel.isSpecPanelShowing()) {
            dataModel.addAction(new DataModel.Action(6));
        }
    }

    /**
     * 监听tab的显示与否
     */
    @Override
    public void onTranslationChanged(boolean show, int translation) {
        // Positions the float button from the host's view height H. When shown, the offset is H +
        // translation. When hidden, it is |H - |translation||. Example: H = 100 and translation =
        // -30 while shown gives 70, so the button moves to -70.
        int tran = Math.abs(translation);
        if (getActivity() instanceof CategoryL2Activity) {
            CategoryL2Activity activity = (CategoryL2Activity) getActivity();
            float tranValue = show ? (activity.getViewHeight() + translation) : Math.abs(activity.getViewHeight() - tran);
            float newTran = -tranValue;
            floatButton.setTranslationY(newTran);
        }
    }

    private class FloatButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            restoreScrollPosition();
        }
    }

    /**
     * A negative position shows nothing. If the item's holder is off screen, its location stays
     * {0,0}, and the panel height becomes the anchor's window y, capped by the list height.
     */
    public void showVirtualGroupPanel(int position) {
        if (position > -1) {
            RecyclerView.ViewHolder viewHolder = categoryDetailRecycler.getRecyclerView().findViewHolderForAdapterPosition(position);
            int[] location = new int[2];
            if (viewHolder != null) {
                viewHolder.itemView.getLocationInWindow(location);
            }

            int[] loc = new int[2];
            rootView.findViewById(R.id.spec_window_anchor).getLocationInWindow(loc);

            ViewGroup.LayoutParams layoutParams = virtualGroupPanel.getLayoutParams();
            FrameLayout.LayoutParams childLayoutParams = (FrameLayout.LayoutParams) layoutParams;
            // Height spans from the item's top to the anchor's top, capped by the list height.
            // Example: item at y 300, anchor at y 1200 and list 800 tall give min(900, 800) = 800.
            // The cast requires the panel's parent to be a FrameLayout.
            childLayoutParams.height = Math.min(loc[1] - location[1], categoryDetailRecycler.getMeasuredHeight());
            virtualGroupPanel.setLayoutParams(childLayoutParams);

            presenter.initVirtualGroupPanel(virtualGroupPanel);
            virtualGroupPanel.setVisibility(View.VISIBLE);
            // Tapping the panel itself hides it, the same as hideVirtualGroupPanel.
            virtualGroupPanel.setOnClickListener(view -> onVirtualGroupPanelClick(view));
        }
    }

    private void onVirtualGroupPanelClick(View view) {
        virtualGroupPanel.setVisibility(View.GONE);
    }

    public void hideVirtualGroupPanel() {
        virtualGroupPanel.setVisibility(View.GONE);
    }

    public boolean hasStickyHeader() {
        // An index of -1 means no header is stuck at the moment.
        return stickyHeaderView != null && stickyHeaderView.getCurrentStickyHeaderIndex() != -1;
    }
}
