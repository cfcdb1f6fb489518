/*
 * Booking-time picker that pairs a calendar with an optional second step listing hour ranges.
 * renderUI binds the book info and shows the step bar only when hour ranges are supported. With
 * the step bar visible, clicking a selectable date sends an hour-range request for the SKU. The
 * success callback lays out two ranges per row, swaps the calendar for the list, updates the top
 * text and then forwards the date. Hour clicks reset the other rows and forward the range, while
 * the left step returns to the calendar and clears the choice.
 */
package com.netease.yanxuan.module.pay.viewholder.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.dialog.LoadingDialogHelper;
import app.network.ErrorHandler;
import app.util.ResourceUtil;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.calendar.Calendar;
import com.netease.yanxuan.common.view.calendar.CalendarView;
import com.netease.yanxuan.common.view.stepbar.DeliveryStepBar;
import com.netease.talnolor.httptask.orderpay.BookTimeHourRangeModel;
import com.netease.talnolor.httptask.orderpay.BookTimeHourRangeRequest;
import com.netease.yanxuan.module.pay.viewholder.listener.HourRangeClickListener;
import com.netease.yanxuan.module.pay.viewholder.listener.OnHourRangeItemClickListener;
import com.netease.talnolor.neimodel.BookTimeHourRangeVO;
import com.netease.talnolor.neimodel.ItemBookInfoVO;

import java.util.Date;
import java.util.List;

import app.ui.calendar.CalendarAttrs;
import date.DateFormatter;

public class DeliveryMethodChooseView extends FrameLayout implements CalendarView.OnDateSelectedListener,
        HttpCallback, OnHourRangeItemClickListener, View.OnClickListener {
    private CalendarView mCalendarView;
    private DeliveryStepBar mStepBar;
    private TextView mTvTopDesc;
    private LinearLayout mHourRangeContainer;
    private TextView mBottomDesc;
    private View mTopMargin;
    private CalendarView.OnDateSelectedListener mDateSelectedListener;
    private HourRangeClickListener mHourRangeClickListener;
    /**
     * Used only to show and dismiss the loading dialog around the hour-range request.
     */
    private Activity target;
    private long mSkuId;
    /**
     * Row views keyed by row index and reused across requests, so reloading a date does not
     * inflate new rows.
     */
    private SparseArray<DeliveryChooseHourRangeItem> mCachedItems;
    /**
     * The clicked date and its flags are saved before the request and replayed to the outer
     * listener on success.
     */
    private Calendar mSelectedCalendar;
    private boolean mIsClick;
    private CalendarAttrs mDelegate;

    public DeliveryMethodChooseView(@NonNull Context context) {
        this(context, null);
    }

    public DeliveryMethodChooseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addView(LayoutInflater.from(context).inflate(R.layout.view_delivery_method_choose_book_time, null, false));
        initViews();
    }

    /**
     * The picker's month is 1-based and java.util.Calendar's is 0-based, hence the minus one, so
     * month 3 becomes index 2. The result is "" when no date has been chosen.
     */
    private String getDateString() {
        java.util.Calendar ca = java.util.Calendar.getInstance();
        if (mSelectedCalendar == null) {
            return "";
        }
        ca.set(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth() - 1, mSelectedCalendar.getDay());
        return DateFormatter.formatDate("yyyy-MM-dd", new Date(ca.getTimeInMillis()));
    }

    private void initViews() {
        mTopMargin = findViewById(R.id.book_time_margin_top_7dp);
        mTvTopDesc = findViewById(R.id.date_choose_desc);
        mStepBar = findViewById(R.id.delivery_step_bar);
        // Step bar clicks come back to onClick, which tells the left and right steps apart by id.
        mStepBar.setStepOneClickListener(this);
        mCalendarView = findViewById(R.id.calendar_view);
        mHourRangeContainer = findViewById(R.id.delivery_hour_range);
        mBottomDesc = findViewById(R.id.unfold_desc_subtitle);
    }

    @Override
    public void onClick(View v) {
        // The left step goes back to the calendar, resets every hour row, trims the top text to
        // the date alone and reports null as the hour range.
        if (v.getId() == R.id.left_step) {
            mCalendarView.setVisibility(VISIBLE);
            mHourRangeContainer.setVisibility(GONE);
            //重置时段
            int childCount = mHourRangeContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (mHourRangeContainer.getChildAt(i) instanceof DeliveryChooseHourRangeItem) {
                    ((DeliveryChooseHourRangeItem) mHourRangeContainer.getChildAt(i)).reset();
                }
            }
            setTopDesc(null);
            //事件回调
            if (mHourRangeClickListener != null) {
                mHourRangeClickListener.onHourRangeClickListener(null);
            }
        } else if (v.getId() == R.id.right_step) {
            // The hour step cannot open until a date has been stored.
            if (mSelectedCalendar == null) {
                return;
            }
            mStepBar.setLeftStepSelected(false);
            mStepBar.setRightStepSelected(true);
            mStepBar.resetArrow();
            mCalendarView.setVisibility(GONE);
            mHourRangeContainer.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick, CalendarAttrs delegate) {
        // Only clicks on selectable dates count. With the step bar hidden there is no hour step,
        // so the date is forwarded at once; otherwise forwarding waits for the hour ranges.
        if (isClick && DateFormatter.isSelectable(calendar, delegate)) {
            if (mStepBar.getVisibility() == VISIBLE) {
                LoadingDialogHelper.show(target, true);
                mSelectedCalendar = calendar;
                mIsClick = isClick;
                mDelegate = delegate;
                // The state is saved before the query because the success callback reads it.
                new BookTimeHourRangeRequest(mSkuId, calendar.getTimeInMillis()).query(this);
            } else if (mDateSelectedListener != null) {
                mDateSelectedListener.onDateSelected(calendar, isClick, delegate);
            }
        }
    }

    @Override
    public void onHourRangeClick(View view, int rangeItemIndex, BookTimeHourRangeVO bookTimeHourVO) {
        //取消其他所有 DeliveryChooseHourRangeItem
        int id = view.getId();
        if (id == R.id.hour_range_left || id == R.id.hour_range_right) {
            int childCount = mHourRangeContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // rangeItemIndex is 1-based and child indexes are 0-based, hence the minus one; a
                // click in row 2 skips child 1. The clicked row is left alone because it has
                // already restyled itself.
                if (i != rangeItemIndex - 1 && mHourRangeContainer.getChildAt(i) instanceof DeliveryChooseHourRangeItem) {
                    ((DeliveryChooseHourRangeItem) mHourRangeContainer.getChildAt(i)).reset();
                }
            }
            if (view instanceof TextView) {
                // The button text is the formatted range, so the top line reads "chosen" label,
                // date, a space, then for example "09:00-11:30".
                setTopDesc((TextView) view);
            }
            //事件回调
            if (mHourRangeClickListener != null) {
                mHourRangeClickListener.onHourRangeClickListener(bookTimeHourVO);
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int requestId, String url, int errCode, String message) {
        LoadingDialogHelper.dismiss(target);
        ErrorHandler.showErrorCode(errCode, message);
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String url, Object model) {
        LoadingDialogHelper.dismiss(target);
        // The dialog is dismissed first, so an unexpected model type still closes it.
        if (!(model instanceof BookTimeHourRangeModel)) {
            return;
        }
        // Marks the hour step as reachable now that ranges exist.
        mStepBar.setRightStepActive();
        List<BookTimeHourRangeVO> bookHourRanges = ((BookTimeHourRangeModel) model).bookHourRanges;
        if (mCachedItems == null) {
            mCachedItems = new SparseArray<>();
        }
        // Old rows are detached and cached rows re-added below, so a view is never added twice.
        mHourRangeContainer.removeAllViews();
        // i advances twice per pass, once inside get(i++) and once after, and i/2 is the row
        // index. Five ranges give rows 0, 1 and 2, with range 4 paired with null.
        for (int i = 0; i < bookHourRanges.size(); ) {
            DeliveryChooseHourRangeItem item;
            // Rows are put under keys 0, 1, 2 and so on, so size greater than i/2 means this row's
            // key exists.
            if (mCachedItems.size() > i / 2 && mCachedItems.get(i / 2) != null) {
                item = mCachedItems.get(i / 2);
            } else {
                item = new DeliveryChooseHourRangeItem(getContext());
                mCachedItems.put(i / 2, item);
            }
            // Java evaluates arguments left to right, so the right-hand expression already sees
            // the incremented i.
            item.renderView(bookHourRanges.get(i++), (i < bookHourRanges.size() ? bookHourRanges.get(i) : null));
            i++;
            mHourRangeContainer.addView(item);
            // Child count right after addView gives a 1-based position, which onHourRangeClick
            // undoes with its minus one.
            item.setPosition(mHourRangeContainer.getChildCount());
            item.setHourRangeItemClickListener(this);
        }

        mCalendarView.setVisibility(GONE);
        mHourRangeContainer.setVisibility(VISIBLE);
        // No hour is chosen yet, so the top text shows the date alone.
        if (mIsClick && DateFormatter.isSelectable(mSelectedCalendar, mDelegate)) {
            mTvTopDesc.setText(ResourceUtil.getString2(R.string.delivery_chosen) + getDateString());
        }
        if (mDateSelectedListener != null) {
            // The outer listener learns of the date only once the hour list is showing.
            mDateSelectedListener.onDateSelected(mSelectedCalendar, mIsClick, mDelegate);
        }
    }

    public void renderUI(ItemBookInfoVO model) {
        mCalendarView.setBookInfo(model);
        mCalendarView.setOnDateSelectedListener(this);
        // The step bar's visibility is what onDateSelected checks to choose between requesting
        // hours and forwarding the date directly.
        if (!model.supportHourRange) {
            mStepBar.setVisibility(GONE);
        } else {
            mStepBar.setVisibility(VISIBLE);
        }
        if (model.onlyBook) {
            mTopMargin.setVisibility(VISIBLE);
        } else {
            mTopMargin.setVisibility(GONE);
        }
        mBottomDesc.setText(model.desc);
        mTvTopDesc.setText(model.bookTimeTips);
        // A start time on or after the end time leaves no bookable window, so the tip is shown in
        // red.
        if (model.startBookTime >= model.endBookTime) {
            mTvTopDesc.setTextColor(ResourceUtil.getColor2(R.color.yx_red));
        }
    }

    /**
     * Builds the "chosen" label, the yyyy-MM-dd date, a space and the button's range text; with a
     * null view the text ends in that space.
     */
    public void setTopDesc(TextView tv) {
        String hourRange = getDateString();
        String selectedRange = "";
        if (tv != null) {
            selectedRange = tv.getText().toString().trim();
        }
        StringBuilder builder = new StringBuilder();
        builder.append(ResourceUtil.getString2(R.string.delivery_chosen)).append(hourRange).append(" ").append(selectedRange);
        mTvTopDesc.setText(builder);
    }

    public void setCalendarDateSelectedListener(CalendarView.OnDateSelectedListener listener) {
        mDateSelectedListener = listener;
    }

    public void setHourRangeClickListener(HourRangeClickListener listener) {
        mHourRangeClickListener = listener;
    }

    public void setHttpQuerySkuId(long skuId) {
        mSkuId = skuId;
    }

    public void setTarget(FragmentActivity activity) {
        target = activity;
    }
}
