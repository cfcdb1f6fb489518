/*
 * Screen listing goods a user can add to reach a promotion, with a bottom cart bar showing
 * subtotal, promotion tip and selected count. The presenter owns the data and is registered as the
 * list's load-more listener, as a scroll listener, and as the click handler for the navigation bar
 * and float button. onCreate installs the layout, wires the views, then asks the presenter to
 * load. Public methods such as refreshBottomBar and setHasMore let the bar and the load-more state
 * be updated from outside. Scroll-to-top uses the presenter's tracked vertical offset and resets
 * it once the list reaches the top.
 */
package com.netease.yanxuan.module.coupon.mergelist;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.recyclerview.stickyheader.StickyHeadersLinearLayoutManager;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonActionBarActivity;
import com.netease.yanxuan.module.goods.activity.GoodsToShoppingCartActivity;

import app.dialog.DialogUtil;
import app.dialog3.MessageAlertBuilder;
import app.dialog2.DialogUtils;
import app.scroll.ScrollToTopHelper;
import app.track.TrackEvents;

/**
 * 凑单页面
 */
@HTRouter(url = "talnolor://aggregation")
public class AggregationActivity extends BaseFloatButtonActionBarActivity<AggregationPresenter> implements ScrollToTopHelper.OnScrollToTopListener {
    static final String KEY_FOR_TOP_ID = "topItemId";
    /**
     * Matches the host of the router URL declared on this class.
     */
    public final static String ROUTER_HOST = "aggregation";

    private HTRefreshRecyclerView mRecyclerView;
    private TextView mTvSum;
    private TextView mTvCount;
    private TextView mTvDesc;
    private View mBtnGotoShoppingCart;

    @SuppressWarnings("ConstantConditions")
    private void initContentView() {
        // These lookups depend on the layout set by setRealContentView, so onCreate must call this
        // method after it.
        mRecyclerView = ((HTRefreshRecyclerView) contentView.findViewById(R.id.recyclerView));
        StickyHeadersLinearLayoutManager layoutManager = new StickyHeadersLinearLayoutManager<>(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnLoadMoreListener(presenter);
        // The load-more footer starts hidden; setHasMore later ends each load through
        // setRefreshCompleted.
        mRecyclerView.setLoadMoreViewShow(false);
        mRecyclerView.addOnScrollListener(presenter);
        // The presenter builds and attaches the list adapter itself, using both the list and the
        // surrounding content view.
        presenter.initRecyclerViewAdapter(mRecyclerView, contentView);
        navigationBarContainer.setOnClickListener(presenter);
        floatButton.setOnClickListener(presenter);

        mTvSum = findView(R.id.tv_merge_goods_cart_sum);
        mTvDesc = findView(R.id.tv_merge_goods_desp);
        mBtnGotoShoppingCart = findView(R.id.btn_merge_goods_back_cart);
        // Opens the cart and records the same tracking event as the dialog's confirm button.
        mBtnGotoShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsToShoppingCartActivity.start(AggregationActivity.this);
                AggregationTracker.trackGoToCart();
            }
        });
        mTvCount = findViewById(R.id.tv_hasselect_count_gift);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_aggregation);
        initContentView();
        // Runs last, so data only arrives once every view and listener above exists.
        presenter.loadData(true);
    }

    @Override
    public void initPresenter() {
        presenter = new AggregationPresenter(this);
    }

    /**
     * 刷新底部购物车条
     */
    public void refreshBottomBar(CouponMergeVO merge) {
        // A null result leaves the bottom bar exactly as it was.
        if (merge != null) {
            findView(R.id.merge_goods_bottombar).setVisibility(View.VISIBLE);
            mTvSum.setText(merge.subtotalPrice);
            // The description is hidden when there is no promotion tip.
            mTvDesc.setVisibility(TextUtils.isEmpty(merge.promTip) ? View.GONE : View.VISIBLE);
            mTvDesc.setText(merge.promTip);
            ItemPoolPopVO popWindow = merge.popWindow;
            // The conflict dialog appears only when a pop window is present with its flag set;
            // every refresh that meets this shows it again.
            if (popWindow != null && popWindow.popFlag) {
                showProConflictDialog(this, popWindow.text);
            }
            mTvCount.setText(merge.tipText);
            // The count label is hidden when the tip text is empty.
            mTvCount.setVisibility(TextUtils.isEmpty(merge.tipText) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onScrollToTop() {
        // Clears the presenter's tracked offset so the next scroll-to-top starts from zero.
        presenter.resetVerticalScroll();
    }

    public void scrollToTop() {
        // The helper scrolls from the tracked offset and then calls onScrollToTop on this
        // activity.
        ScrollToTopHelper.scrollToTopWithCallback(presenter.getVerticalScroll(), mRecyclerView, this);
    }

    /**
     * 促销冲突提示弹窗
     */
    public void showProConflictDialog(final Activity activity, String message) {
        ((MessageAlertBuilder) DialogUtil.createLeftTitleBuilder(activity).setTitle("").setMessage(message).setGravity(Gravity.LEFT).setCancelTextRes(R.string.continue_add_to_merge))
                .setConfirmTextRes(R.string.scf_merge_good_back_cart)
                .setConfirmListener(new DialogUtils.DialogClickListener() {
                    // The dialog can't be dismissed by touching outside it or by cancelling, so
                    // the user must choose between going to the cart and continuing to add goods.
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int dialogId, int itemId) {
                        GoodsToShoppingCartActivity.start(activity);
                        AggregationTracker.trackGoToCart();
                        return true;
                    }
                })
                .setCanceledOnTouchOutside(false).setCancelable(false).buildAndShow();
    }

    @Override
    public void onPageStatistics() {
        // Reports a page view tagged with the presenter's id.
        TrackEvents.viewAggregation(presenter.getId());
    }

    public void setHasMore(boolean hasMore) {
        mRecyclerView.setRefreshCompleted(hasMore);
    }

    @Override
    public void showFloatButton(boolean show) {
        // Shows or hides the float button with an animation instead of switching it at once.
        floatButton.setVisibleAnimated(show);
    }
}
