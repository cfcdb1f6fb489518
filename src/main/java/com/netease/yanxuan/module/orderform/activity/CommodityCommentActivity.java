/*
 * Screen where the user writes reviews for the items of one package, opened through the router by
 * host name with a packageid parameter. The activity owns the list view, the quit dialog and an
 * exposure observer, while the presenter supplies the data, the adapter and whether unsent
 * comments exist. initViews calls into the presenter, so it relies on initPresenter having created
 * it first. Both the back key and the navigation button go through showQuitConfirmDialog, which
 * asks for confirmation only while the presenter reports unsent comments.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.DialogUtils;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.talnolor.util.dialog.DialogBuilder;
import com.netease.yanxuan.http.ImageUrlBuilder;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.orderform.presenter.CommodityCommentPresenter;
import com.netease.yanxuan.module.orderform.util.ViewExposureObserver;
import com.netease.yanxuan.statistics.PageStatistics;

import java.util.HashMap;

/**
 * 该页面主要进行商品评价列表的展示
 */
@HTRouter(url = "talnolor://" + CommodityCommentActivity.ROUTER_HOST)
public class CommodityCommentActivity extends BaseActionBarActivity<CommodityCommentPresenter> {

    public final static String ROUTER_HOST = "yxcommodityordercomment";

    /**
     * Built on the first quit attempt that needs it, then reused.
     */
    private AlertDialog mQuitTipDialog;

    private HTRefreshRecyclerView recyclerView;
    /**
     * Created in onCreate after initViews, so setView only works once onCreate has finished.
     */
    private ViewExposureObserver mObserver;

    /**
     * Delegates using the fragment's host activity.
     */
    public static void start(Fragment fragment, long packageId) {
        start(fragment.getActivity(), packageId);
    }

    public static void start(Activity activity, final long packageId) {
        // The package id is sent as a decimal string under "packageid", so 123 becomes "123".
        Router.open(activity, ImageUrlBuilder.buildUrl(ROUTER_HOST, new HashMap<String, String>() {
            {
                put("packageid", Long.toString(packageId));
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_order_commodity_comment);
        initViews();
        // Starts after initViews so that recyclerView already exists when it is observed.
        mObserver = new ViewExposureObserver();
        mObserver.observe(recyclerView);
    }

    @Override
    protected void initPresenter() {
        presenter = new CommodityCommentPresenter(this);
    }

    /**
     * Called by the presenter once it has built its adapter.
     */
    public void setRecyclerViewAdapter(TRecycleViewAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * 进行各个控件的实例化
     */
    public void initViews() {

        setTitle(R.string.cca_commodity_review_title);

        recyclerView = (HTRefreshRecyclerView) findViewById(R.id.hrv_review_commodity);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The layout manager is set before the presenter loads data, so the list can lay out
        // whatever the presenter puts into it.
        presenter.initData();

        // The navigation button goes through the same check as the back key, so unsent comments
        // trigger the confirmation either way.
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuitConfirmDialog();
            }
        });
        recyclerView.b(presenter);
    }

    public void showQuitConfirmDialog() {
        // With no presenter there is nothing to check, so the page closes at once.
        if (presenter == null) {
            finishSelf();
            return;
        }
        if (presenter.hasUnUploadComment()) {
            // The dialog is built only once, and later quit attempts show the same instance.
            if (mQuitTipDialog == null) {
                mQuitTipDialog = DialogBuilder.create(this)
                        .setMessage(ResourceUtil.getString(R.string.cca_commodity_un_upload_quit_tip))
                        .setNegativeText(ResourceUtil.getString(R.string.cancel))
                        .setPositiveText(ResourceUtil.getString(R.string.cca_commodity_continue_quit))
                        .setPositiveListener(new DialogUtils.ClickDialog.ButtonClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int whichButton, int buttonTag) {
                                // Confirming closes the page without uploading the pending
                                // comments.
                                CommodityCommentActivity.this.finishSelf();
                                return true;
                            }
                        })
                        .build();
            }
            DialogUtils.ClickDialog.show(mQuitTipDialog);
        } else {
            finishSelf();//如果评论都没有输入 那么退出当前的界面
        }
    }

    public void finishSelf() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the presenter, which decides what each request code means.
        presenter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // The default back behaviour is not used, so the page closes only through finishSelf.
        showQuitConfirmDialog();
    }

    public void setView(View view) {
        mObserver.setView(view);
    }

    @Override
    public void onPageStatistics() {
        // The page view is recorded against the package id held by the presenter.
        PageStatistics.recordPage(presenter.getPackageId());
    }
}
