/*
 * Manages the order-tab pager inside a fragment. init attaches the pager adapter and registers
 * this presenter as its page listener. For each tab index, it asks CommentEntryManager whether
 * that tab's level code needs a tip, and records and shows the tip for each index that does.
 * Selecting a recorded page hides its tip, drops it from the record and marks it shown, so each
 * tip is cleared at most once. The presenter can also request the unpaid count, follows tab-switch
 * events on the main thread, and starts pay-method setup when its view is created.
 */
package com.netease.yanxuan.module.orderform.presenter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import events.EventNotifier;

import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.talnolor.common.talnolor.util.pay.PayMethodHelper;
import com.netease.yanxuan.eventbus.SwitchOrderTabEvent;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.orderform.activity.FragmentOrder;
import com.netease.yanxuan.module.orderform.adapter.MyOrderPagerAdapter;
import com.netease.yanxuan.module.userpage.ConstantsUP;
import com.netease.yanxuan.module.userpage.personal.activity.UserPageFragment;

import ht.org.greenrobot.eventbus2.ThreadMode;

import app.metrics.RequestMetrics;

import java.util.Set;
import java.util.TreeSet;

import order.cartpromo.CommentEntryManager;

import app.request.UnpayNumRequest;

import ht.org.greenrobot.eventbus2.Subscribe;

public class FragmentOrderPresenter extends BaseFragmentPresenter<FragmentOrder> implements EventNotifier, ViewPager.OnPageChangeListener
{

    /**
     * Indices of tabs whose tip is currently visible; as a set, adding the same index twice keeps
     * one entry.
     */
    private Set<Integer> tipPositionRecord;

    private MyOrderPagerAdapter adapter;

    public FragmentOrderPresenter(FragmentOrder f)
    {
        super(f);
        tipPositionRecord = new TreeSet<>();
    }

    public void init(final ViewPagerForSlider viewPager, boolean refreshUnPayTab)
    {
        // Uses the host activity's fragment manager rather than this fragment's child fragment
        // manager.
        adapter = new MyOrderPagerAdapter(target.getActivity().getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        for (int i = 0; i < MyOrderPagerAdapter.titles.length; i++) {
            // An exception for one index, such as a get past the end of the level-code list, skips
            // only that tab, and the loop continues.
            try {
                if (CommentEntryManager.getInstance().shouldShowTabTip(ConstantsUP.getLevelCodes().get(i))) {
                    tipPositionRecord.add(i);
                    target.setTabTipVisible(i, true);
                }
            } catch (Exception ignored) {
            }
        }

        if (refreshUnPayTab) {
            getUnPayStatus();
        }
    }

    private void getUnPayStatus()
    {
        // Queried with a null callback, so the result is not handled here; the user-page refresh
        // flag is cleared, and the request time is reported under the order-list label.
        UnpayNumRequest numRequest = new UnpayNumRequest(true);
        numRequest.query(null);
        UserPageFragment.setNeedRefreshUnPay(false);
        RequestMetrics.Companion.reportRequestTime(numRequest.getUrl(), "订单列表");
    }

    @Override
    public void onCreateView()
    {
        super.onCreateView();
        PayMethodHelper.fetchLastPayMethod();
        PayMethodHelper.startAndroidPay(target.getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchOrderTabEvent(SwitchOrderTabEvent event)
    {
        // Runs on the main thread because it changes which order tab is shown.
        target.setCurrentOrderType(event.getOrderTab());
    }

    @Override
    public boolean onEventNotify(String action, View view, int what, Object... extra)
    {
        // Returns false, so no notified event is consumed here.
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {

        // Example: with tips recorded at {1, 3}, selecting page 3 hides its tip and leaves {1};
        // selecting page 3 again does nothing.
        if (tipPositionRecord.contains(position)) {
            tipPositionRecord.remove(position);
            target.setTabTipVisible(position, false);
            // Looks up the level code by the same index that init used to decide whether to show
            // the tip.
            CommentEntryManager.getInstance().markTabTipShown(ConstantsUP.getLevelCodes().get(position));
        }

    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }
}
