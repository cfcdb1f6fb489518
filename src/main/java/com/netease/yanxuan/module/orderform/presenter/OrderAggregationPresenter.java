/*
 * Drives an order screen whose pager mixes order tabs with web pages and cannot be swiped by the
 * user. initAdapter reads three intent extras and fetches tab data asynchronously. Once the tabs
 * arrive, it builds the adapter, renders the title and quietly fetches the help-center URL model.
 * A checked tab updates currentPage and moves the pager straight away once a URL model exists;
 * otherwise it fetches the model with a loading dialog and moves the pager in the callback. Back
 * finishes on page 0; on pages 1 and 2 it finishes only when the current fragment is not a
 * WebViewFragment with its web view attached.
 */
package com.netease.yanxuan.module.orderform.presenter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.home.webtab.WebViewFragment;
import com.netease.yanxuan.module.orderform.activity.OrderAggregationActivity;
import com.netease.yanxuan.module.orderform.activity.OrderSearchActivity;
import com.netease.yanxuan.module.orderform.adapter.OrderAggregationAdapter;
import com.netease.yanxuan.module.orderform.util.OrderTabsModelHelper;
import com.netease.yanxuan.module.orderform.view.OrderTypeView;

import intent.IntentUtils;

import app.track.order.OrderListTracker;

import app.helpcenter.HelpCenterRequest;

public class OrderAggregationPresenter extends BasePresenter<OrderAggregationActivity> implements OrderTypeView.OnTypeCheckedListener
{
    /**
     * Stays null until the first response of either kind; after an error it becomes an empty
     * model, so later tab checks go straight to setCurrentItem.
     */
    private HelpCenterModel webViewUrlModel;

    private OrderAggregationAdapter adapter;

    /**
     * Index of the last checked tab, starting at 0.
     */
    private int currentPage;

    public OrderAggregationPresenter(OrderAggregationActivity activity)
    {
        super(activity);
    }

    public void initAdapter()
    {
        Intent intent = target.getIntent();
        int orderType = IntentUtils.getIntExtra(intent, "ordertype", 0);
        // The unpaid-status refresh defaults to true when the extra is missing.
        boolean shouldRefreshUnPayStatus = IntentUtils.getBooleanExtra(intent, "queryUnPay", Boolean.TRUE);
        int orderAggregationType = IntentUtils.getIntExtra(intent, "order_aggregation_type", 0);
        // The adapter, the pager setup and the title are created only inside this callback, after
        // the tab data arrives.
        OrderTabsModelHelper.Companion.getTabs(target, (tabBean) -> {
            adapter = new OrderAggregationAdapter(target, orderType, tabBean, shouldRefreshUnPayStatus, orderAggregationType);
            // With swiping off, the page changes only through onTypeChecked.
            target.binding.orderAggregationPager.setUserInputEnabled(false);
            target.binding.orderAggregationPager.setAdapter(adapter);
            // Passing false means no dialog is shown and the pager is not moved when this request
            // returns.
            getWebViewUrls(false);
            target.renderTitleView(tabBean);
        });
    }

    private void getWebViewUrls(boolean isFirstRequest)
    {
        if (isFirstRequest) {
            LoadingDialogHelper.show(target, true);
        }
        HelpCenterRequest.createCrowdfundingAndGroupBuying().query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int reqType, String url, Object jsonData)
            {
                LoadingDialogHelper.hide(target);
                if (jsonData instanceof HelpCenterModel) {
                    webViewUrlModel = (HelpCenterModel) jsonData;
                    adapter.setHelpCenterModel(webViewUrlModel);
                    // Only a request sent from onTypeChecked moves the pager, and it moves to
                    // currentPage as read when the response arrives, which is the latest checked
                    // tab.
                    if (isFirstRequest) {
                        target.binding.orderAggregationPager.setCurrentItem(currentPage);
                    }
                }
            }

            @Override
            public void onHttpErrorResponse(int reqType, String url, int code, String msg)
            {
                LoadingDialogHelper.hide(target);
                // Keeps an earlier successful model if there is one; otherwise uses an empty one,
                // so the adapter always gets a model that is not null.
                if (webViewUrlModel == null) {
                    webViewUrlModel = new HelpCenterModel();
                }
                adapter.setHelpCenterModel(webViewUrlModel);
                if (isFirstRequest) {
                    target.binding.orderAggregationPager.setCurrentItem(currentPage);
                }
            }
        });
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.nav_left_container) {
            // Page 0 closes the screen directly.
            if (currentPage == 0) {
                target.finish();
            } else {
                // When the current fragment is a WebViewFragment with its web view attached, this
                // click does not finish the activity.
                if (!canWebViewGOBack()) {
                    target.finish();
                }
            }
        } else if (id == R.id.nav_right_container) {
            OrderSearchActivity.start(target, null);
        }
    }

    @Override
    public void onTypeChecked(int index)
    {
        // The tracker takes a 1-based tab number, so index 0 is reported as 1; checking the tab
        // that is already current is not tracked.
        if (currentPage != index) {
            OrderListTracker.clickTab(index + 1);
        }
        // The right search button is shown only on the first tab.
        if (index == 0) {
            target.renderRightBtn(true);
        } else {
            target.renderRightBtn(false);
        }
        currentPage = index;

        // While no model exists, the pager is moved by the request callback instead of here.
        if (webViewUrlModel == null) {
            getWebViewUrls(true);
        } else {
            target.binding.orderAggregationPager.setCurrentItem(index);
        }
    }

    public boolean canWebViewGOBack()
    {
        // Only pages 1 and 2 can hold a web view; any other page, or a fragment that is not a
        // WebViewFragment, gives false.
        if (currentPage == 2 || currentPage == 1) {
            Fragment fragment = adapter.getFragment(currentPage);
            if (fragment instanceof WebViewFragment) {
                return ((WebViewFragment) fragment).isWebViewAttached();
            }
        }
        return false;
    }
}
