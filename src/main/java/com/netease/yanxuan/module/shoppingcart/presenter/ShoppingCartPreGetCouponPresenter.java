/*
 * Activates a coupon code ahead of checkout, and when the result carries a calendar reminder,
 * shows a dialog listing up to two coupons with a button to add that reminder to the calendar.
 * loadData stores the code and activates it; onActiveRedo repeats that with the stored code.
 * onActiveSuccess calls the dialog's listener whenever coupons come back, but keeps the result and
 * shows the dialog only if a reminder is present. renderUI and the remind click both read that
 * stored result, and initRecyclerView must run before renderUI.
 */
package com.netease.yanxuan.module.shoppingcart.presenter;

import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import calendar.CalendarHelper;
import app.permission.CalendarPermission;
import app.util3.CollectionUtils;
import coupon.ActiveCouponCallback;
import coupon.ActiveCouponPresenter;
import coupon.CouponCodeCallback;
import events.EventNotifier;
import text.StringUtils2;
import permission.EmptyPermissionCallback;
import app.shoppingcart.model.ShoppingCartPreGetCouponDialog;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartPreGetCouponViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartPreGetCouponItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 购物车预领取优惠券
 */
public class ShoppingCartPreGetCouponPresenter extends BasePresenter<ShoppingCartPreGetCouponDialog> implements EventNotifier, ActiveCouponCallback, CouponCodeCallback {

    /**
     * Read once, when the class initializes, and used for both ends of the validity range.
     */
    private static final String TIME_FORMAT = ResourceUtil.getString2(R.string.cma_active_code_simple_date_format);

    private List<ItemModel> mTAdapterItems = new ArrayList<ItemModel>();
    private TRecycleViewAdapter mTRecycleViewAdapter;

    private ActiveCouponPresenter mActiveCouponCodeHttpListener;

    /**
     * Set only when the activation result has coupons and a reminder, so renderUI and the remind
     * flow see nothing otherwise.
     */
    private ActiveCouponResultModel mActiveCouponResultModel;

    private String mActivationCode;

    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends
            TRecycleViewHolder>>() {
        {
            // The adapter picks the holder class for a row by its view type key, so rows must use
            // key 10.
            put(10, ShoppingCartPreGetCouponViewHolder.class);
        }
    };

    public ShoppingCartPreGetCouponPresenter(ShoppingCartPreGetCouponDialog target) {
        super(target);
        mActiveCouponCodeHttpListener = new ActiveCouponPresenter(target.getActivity(), this);
        mActiveCouponCodeHttpListener.setCouponCallback(this);
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        mTRecycleViewAdapter = new TRecycleViewAdapter(target.getActivity(), sViewHolders, mTAdapterItems);
        mTRecycleViewAdapter.setEventListener(this);
        recyclerView.setAdapter(mTRecycleViewAdapter);
    }

    public void loadData(String activationCode) {
        mActivationCode = activationCode;
        mActiveCouponCodeHttpListener.activeCouponWithParams(mActivationCode, 1, 104);
    }

    @Override
    public void onActiveFailed(int errorCode) {
    }

    @Override
    public void onActiveRedo() {
        mActiveCouponCodeHttpListener.activeCouponWithParams(mActivationCode, 1, 104);
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel resultModel) {
        // With no result or no coupons, the listener is not told and the dialog stays hidden.
        if (resultModel == null || CollectionUtils.isEmpty(resultModel.getCouponList())) {
            return;
        }
        target.notifyListener();
        // Coupons without a reminder still notify the listener, but no dialog is shown.
        if (resultModel.calendarRemindVO == null) {
            return;
        }
        mActiveCouponResultModel = resultModel;
        target.show();
    }

    @Override
    public void onCouponCodeReturned(int result) {
    }

    @Override
    public boolean onEventNotify(String event, View view, int position, Object... params) {
        // No row events are handled; taps are dealt with in onClick.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActiveCouponCodeHttpListener.release();
    }

    /**
     * Turns absolute reminder times into offsets from the start time. An empty or null list gives
     * an empty list.
     */
    private List<Integer> calRemindTimeList(List<Long> localReminderTimeList, long startTime) {
        List<Integer> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(localReminderTimeList)) {
            return list;
        }

        // minutes between each reminder time and the start time
        for (Long time : localReminderTimeList) {
            // Times are in milliseconds, and the division truncates toward zero. For example, a
            // start time 1,800,000 ms after a reminder gives 30; a reminder after the start gives
            // a negative value.
            list.add((int) ((startTime - time) / 1000L / 60));
        }

        return list;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The close view simply dismisses the dialog.
        if(v.getId() == R.id.v_close) {
            target.dismiss();
        } else if(v.getId() == R.id.tv_remind) {
            // Every permission outcome ends by dismissing the dialog. Denied, go-to-settings and
            // never-ask all show the same failure toast.
            CalendarPermission.getInstance().requestPermission((FragmentActivity) (target.getActivity()), new EmptyPermissionCallback() {
                @Override
                public void onDenied(int requestCode, Map<String, Integer> permissions) {
                    ToastUtils.showToastByResId(R.string.home_calender_reminder_add_failed);
                    target.dismiss();
                }

                @Override
                public void onGotoSetting() {
                    ToastUtils.showToastByResId(R.string.home_calender_reminder_add_failed);
                    target.dismiss();
                }

                @Override
                public void onGranted(int requestCode, String[] permissions) {
                     // The event description is the reminder content, a space, then the pull URL.
                     // Its reminder offsets come from calRemindTimeList, and the toast shows
                     // whether the add succeeded.
                     if(CalendarHelper.addEvent(target.getContext(), mActiveCouponResultModel.calendarRemindVO.title,
                        mActiveCouponResultModel.calendarRemindVO.content + " " + mActiveCouponResultModel.calendarRemindVO.pullAppUrl,
                        mActiveCouponResultModel.calendarRemindVO.startTime, mActiveCouponResultModel.calendarRemindVO.endTime,
                        calRemindTimeList(mActiveCouponResultModel.calendarRemindVO.notifyTime, mActiveCouponResultModel.calendarRemindVO.startTime))) {
                         ToastUtils.showToastByResId(R.string.home_calendar_reminder_add_success);
                     } else {
                         ToastUtils.showToastByResId(R.string.add_remind_failed);
                     }
                    target.dismiss();
                }

                @Override
                public void onNeverAsk(int requestCode, Map<String, Integer> permissions) {
                    ToastUtils.showToastByResId(R.string.home_calender_reminder_add_failed);
                    target.dismiss();
                }
            });
        }
    }

    public void renderUI() {
        mTAdapterItems.clear();
        // Without a stored result or coupons, the list is left empty.
        if (mActiveCouponResultModel == null || CollectionUtils.isEmpty(mActiveCouponResultModel.getCouponList())) {
        } else {
            // At most the first two coupons are shown, even if more came back.
            for (int i = 0; i < 2 && i < mActiveCouponResultModel.getCouponList().size(); i++) {
                ShoppingCartPreGetCouponItem item = new ShoppingCartPreGetCouponItem(
                        mActiveCouponResultModel.getCouponList().get(i));
                mTAdapterItems.add(item);
            }
            // One row uses the 1x height resource; two rows use the 2x one.
            target.setCouponListHeight(mTAdapterItems.size() == 1 ? ResourceUtil.getDimensionPixelSize2(R.dimen
                    .scf_pre_get_coupon_height_1x) : ResourceUtil.getDimensionPixelSize2(R.dimen
                    .scf_pre_get_coupon_height_2x));
            // The range comes from the first coupon only: its start, a dash, its end, then the
            // suffix string.
            target.setTimeRange(StringUtils2.formatDate(TIME_FORMAT, mActiveCouponResultModel.getCouponList().get(0)
                    .getValidStartTime()) + "-" + StringUtils2.formatDate(TIME_FORMAT, mActiveCouponResultModel
                    .getCouponList().get(0).getValidEndTime()) + ResourceUtil.getString2(R.string
                    .scf_pre_get_validate_date_suffix));
        }
        mTRecycleViewAdapter.notifyDataSetChanged();
    }
}
