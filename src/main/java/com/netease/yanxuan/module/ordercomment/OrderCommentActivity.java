/*
 * Hosts the order review screen, opened by a deep link that carries a package id. onCreate sets
 * the layout, and initViews wires a vertical list to OrderCommentPresenter, which loads data,
 * listens to scrolling and receives activity results. The navigation icon and the back key both go
 * through showQuitConfirmDialog. It asks the presenter whether unsent reviews exist and, if so,
 * shows a retention dialog before finishing. A ScrollAdjuster is attached to the list after
 * initViews, and setView tells it which view to track.
 */
package com.netease.yanxuan.module.ordercomment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogUtil;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;

import app.util.ResourceUtil;

import java.util.HashMap;

import app.order.ScrollAdjuster;

import app.network.DeepLinks;

import app.dialog2.DialogUtils;

import analytics.EventTracker;

import app.track.TrackEvents;

import router.SchemeRouter;

/**
 * Registers the screen under the app scheme with ROUTER_HOST as the host; the start methods build
 * links with the same host.
 */
@HTRouter(url = "talnolor://" + OrderCommentActivity.ROUTER_HOST)
public class OrderCommentActivity extends BaseActionBarActivity<OrderCommentPresenter> {
    public static final String ROUTER_HOST = "yxcommodityordercomment";
    private HTRefreshRecyclerView recyclerView;
    private ScrollAdjuster mObserver;
    private AlertDialog mQuitTipDialog;

    /**
     * Delegates to the Context overload with the fragment's host activity, so the fragment must be
     * attached when this is called.
     */
    public static void start(@NonNull final Fragment fragment, final long packageid) {
        start(fragment.getActivity(), packageid);
    }

    /**
     * Opens the screen through the deep-link router, not an explicit Intent; for example, package
     * id 123 becomes the query pair packageid=123.
     */
    public static void start(final Context activity, final long packageid) {
        SchemeRouter.start(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {{
            put("packageid", Long.toString(packageid));
        }}));
    }

    /**
     * The presenter is registered as a scroll listener, so it receives the list's scroll events;
     * initData runs after the layout manager is set.
     */
    public void initViews() {
        setTitle(R.string.cca_commodity_review_title);
        recyclerView = findViewById(R.id.hrv_review_commodity);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        presenter.initData();
        setNavigationOnClickListener((v) -> this.showQuitConfirmDialog());
        recyclerView.addOnScrollListener(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_order_commodity_comment);
        initViews();
        // The adjuster is created and attached after initViews has assigned recyclerView, which
        // attachTo needs.
        mObserver = new ScrollAdjuster();
        mObserver.attachTo(recyclerView);
    }

    /**
     * Finishes at once when there is no presenter or no unsent review; otherwise it shows the
     * retention dialog and leaves the choice to the user.
     */
    public void showQuitConfirmDialog() {
        if (presenter == null) {
            finishSelf();
            return;
        }
        if (presenter.hasUnUploadComment()) {
            // The dialog is built on the first call and reused on later back presses.
            if (mQuitTipDialog == null) {
                // The message has two styled parts. The first line is 11 characters and spans
                // indexes 0 to 11; the second part, with its leading newline, is 14 characters and
                // spans 11 to 25. Changing either text means changing these offsets.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append("确定要放弃评价奖励吗？");
                ssb.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(R.color.gray_33)), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(ResourceUtil.getDimensionPixelSize2(R.dimen.size_16dp)), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append("\n红包、礼品卡可直接购物抵现");
                ssb.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(R.color.gray_99)), 11, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(ResourceUtil.getDimensionPixelSize2(R.dimen.size_14dp)), 11, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mQuitTipDialog = DialogUtil.createBuilder(this)
                        .setMessage(ssb)
                        .setNegativeText("残忍离开")
                        .setPositiveText("继续评价")
                        .setPositiveButtonListener((dialog, which, index) -> {
                            clickOrdercommentRetentionpopup(1);
                            return true;
                        })
                        .setNegativeListener((dialog, which, index) -> {
                            presenter.stashCommentInfo();
                            finishSelf();
                            clickOrdercommentRetentionpopup(0);
                            return true;
                        }).createDialog();
            }
            // The show event is logged every time the dialog is shown, not only when it is built.
            EventTracker.getInstance().logEvent("show_ordercomment_retentionpopup", "ordercomment");
            DialogUtils.showDialogSafely(mQuitTipDialog);
        } else {
            finishSelf();
        }
    }

    public void finishSelf() {
        this.finish();
    }

    /**
     * Logs the user's choice in the retention dialog: 0 for leaving, 1 for staying.
     */
    public static void clickOrdercommentRetentionpopup(long type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        EventTracker.getInstance().logEventWithParams("click_ordercomment_retentionpopup", "ordercomment", map);
    }

    @Override
    public void initPresenter() {
        this.presenter = new OrderCommentPresenter(this);
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same confirmation as the navigation icon.
        showQuitConfirmDialog();
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewOrderComment(presenter.getPackageId());
    }

    public void setRecyclerViewAdapter(TRecycleViewAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setView(View view) {
        mObserver.setTargetView(view);
    }
}
