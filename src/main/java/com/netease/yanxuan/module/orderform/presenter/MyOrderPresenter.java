/*
 * Runs the order-list pager for an activity, with tab tips handled the same way as in
 * FragmentOrderPresenter. init attaches the pager adapter and listens for page changes. It shows a
 * tip on each tab whose level code CommentEntryManager flags, and can request the unpaid count.
 * Selecting a tipped page hides that tip once and marks it shown. The left navigation button
 * closes the screen, the right one opens order search, and pay-method setup starts in onCreate.
 */
package com.netease.yanxuan.module.orderform.presenter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import events.EventNotifier;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.talnolor.common.talnolor.util.pay.PayMethodHelper;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.orderform.activity.MyOrderFormsActivity;
import com.netease.yanxuan.module.orderform.activity.OrderSearchActivity;
import com.netease.yanxuan.module.orderform.adapter.MyOrderPagerAdapter;
import com.netease.yanxuan.module.userpage.ConstantsUP;
import com.netease.yanxuan.module.userpage.personal.activity.UserPageFragment;

import java.util.Set;
import java.util.TreeSet;

import order.cartpromo.CommentEntryManager;

import app.request.UnpayNumRequest;

/**
 * 订单列表页 presenter
 *
 */
public class MyOrderPresenter extends BaseActivityPresenter<MyOrderFormsActivity> implements EventNotifier, ViewPager.OnPageChangeListener
{

    private MyOrderPagerAdapter mAdapter;
    /**
     * Indices of tabs whose tip is still visible; filled in init and drained in onPageSelected.
     */
    private Set<Integer> mTipPositionRecord;

    public MyOrderPresenter(MyOrderFormsActivity activity)
    {
        super(activity);
        mTipPositionRecord = new TreeSet<>();
    }

    public void init(final ViewPagerForSlider viewPager, boolean refreshUnPayTab)
    {
        mAdapter = new MyOrderPagerAdapter(target.getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(this);

        // Each index is checked inside its own try, so an exception such as a missing level code
        // skips only that tab.
        for (int i = 0; i < MyOrderPagerAdapter.titles.length; i++) {
            try {
                if (CommentEntryManager.getInstance().shouldShowTabTip(ConstantsUP.getLevelCodes().get(i))) {
                    mTipPositionRecord.add(i);
                    target.setTipShow(i, true);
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
        // The callback is null, so nothing here handles the reply; clearing the user-page flag
        // records that the unpaid count has been requested.
        UnpayNumRequest numRequest = new UnpayNumRequest(true);
        numRequest.query(null);
        UserPageFragment.setNeedRefreshUnPay(false);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        PayMethodHelper.fetchLastPayMethod();
        PayMethodHelper.startAndroidPay(target);
    }


    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.nav_left_container) {
            // The left navigation button simply closes the activity.
            target.finish();
        } else if (id == R.id.nav_right_container) {
            // The right navigation button opens order search with no extra data.
            OrderSearchActivity.start(target, null);
        }
    }

    @Override
    public boolean onEventNotify(String action, View view, int what, Object... extra)
    {
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {

        // The tip is cleared only the first time its page is selected, because the index is
        // removed from the set right away.
        if (mTipPositionRecord.contains(position)) {
            mTipPositionRecord.remove(position);
            target.setTipShow(position, false);
            // Marks the tip as shown under the same level-code index that init checked.
            CommentEntryManager.getInstance().markTabTipShown(ConstantsUP.getLevelCodes().get(position));
        }

    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }
}
