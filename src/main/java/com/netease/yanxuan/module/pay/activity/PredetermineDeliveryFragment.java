/*
 * Shows a full-screen dialog for picking a delivery type: 1 for the soon option, 2 for a booked
 * date with an optional hour range. The book info arrives as JSON in the arguments and is parsed
 * in onCreate. onViewCreated wires the views and builds a PredetermineDeliveryAnimator that the
 * clicks, the back key and the calendar then drive. The confirm button is enabled only when the
 * current choice is complete, and confirming sends the type, the date, its display text and the
 * hour range to the DateSelectListener before dismissing.
 */
package com.netease.yanxuan.module.pay.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.calendar.Calendar;
import com.netease.yanxuan.common.view.calendar.CalendarView;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment;
import com.netease.yanxuan.module.pay.viewholder.listener.HourRangeClickListener;
import com.netease.yanxuan.module.pay.viewholder.view.DeliveryChooseHourRangeItem;
import com.netease.yanxuan.module.pay.viewholder.view.DeliveryMethodChooseView;
import com.netease.talnolor.neimodel.BookTimeHourRangeVO;
import com.netease.talnolor.neimodel.ItemBookInfoVO;

import app.util.ResourceUtil;

import app.ui.StatusBarUtil;

import app.pay.delivery.PredetermineDeliveryAnimator;

import app.ui.calendar.CalendarAttrs;
import date.DateFormatter;

import java.util.Date;

public class PredetermineDeliveryFragment extends FullScreenSubDialogFragment implements
        View.OnClickListener, DialogInterface.OnKeyListener, CalendarView.OnDateSelectedListener, HourRangeClickListener {

    public interface DateSelectListener {
        void onDateSelectResult(int deliveryType, @Nullable Calendar date, String dateText, BookTimeHourRangeVO hourRangeVO);
    }

    public ItemBookInfoVO bookInfo;
    public String dateText;
    public Calendar selectedDate;

    public View flContainer;
    public View realContainer;
    public LinearLayout layoutChoosers;
    public View closeView;
    public CheckBox soonCheckBox;
    public CheckBox bookCheckBox;
    public TextView confirmButton;

    public PredetermineDeliveryAnimator presenter;
    public DateSelectListener dateSelectListener;
    public int deliveryType;
    public long skuId;
    public BookTimeHourRangeVO hourRange;
    public DeliveryMethodChooseView deliveryMethodChooseView;

    @Nullable
    public static PredetermineDeliveryFragment create(ItemBookInfoVO bookInfo, int deliveryType, long skuId) {
        if (bookInfo != null && bookInfo.endBookTime != 0 && bookInfo.startBookTime != 0) {
            PredetermineDeliveryFragment fragment = new PredetermineDeliveryFragment();
            Bundle bundle = new Bundle();
            String data = JSON.toJSONString(bookInfo);
            if (!TextUtils.isEmpty(data)) {
                bundle.putString("data", data);
                bundle.putInt("type", deliveryType);
                bundle.putLong("skuId", skuId);
            }
            fragment.setArguments(bundle);
            return fragment;
        } else {
            return null;
        }
    }

    public final void updateUI() {
        // With onlyBook the soon/book chooser is hidden, and only the date picker is shown.
        if (bookInfo.onlyBook) {
            layoutChoosers.setVisibility(View.GONE);
        } else {
            layoutChoosers.setVisibility(View.VISIBLE);
        }

        deliveryMethodChooseView.renderUI(bookInfo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
            case R.id.fake_view:
                presenter.dismiss();
                break;
            case R.id.soon:
                // The soon option needs no date, so confirm is enabled at once.
                confirmButton.setEnabled(true);
                deliveryType = 1;
                presenter.showSoonState(1);
                dateText = ResourceUtil.getString2(R.string.predetermine_delivery_date);
                break;
            case R.id.book:
                deliveryType = 2;
                presenter.showBookState(2);
                break;
            case R.id.confirm_btn:
                // Choosing soon drops any picked date, so the listener gets a null date and the
                // fixed text.
                if (deliveryType == 1) {
                    dateText = ResourceUtil.getString2(R.string.predetermine_delivery_date);
                    selectedDate = null;
                } else {
                    // A booked choice formats the picked date, and a picked hour range is added
                    // after a space.
                    dateText = DateFormatter.formatBookTime(selectedDate.getTimeInMillis());
                    if (null != hourRange) {
                        String hourRangeText = DeliveryChooseHourRangeItem.getHourRange(hourRange);
                        dateText = dateText + " " + hourRangeText;
                    }
                }
                if (null != dateSelectListener) {
                    dateSelectListener.onDateSelectResult(deliveryType, selectedDate, dateText, hourRange);
                }
                presenter.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTransparentStatusBar(getDialog().getWindow());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_predetermine_delivery, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, which reads bookInfo.supportHourRange. The starting date and
        // text come from bookInfo.bookTime, and a missing type defaults to 1.
        bookInfo = JSON.parseObject(getArguments().getString("data"), ItemBookInfoVO.class);
        selectedDate = DateFormatter.parseBookTime(bookInfo.bookTime);
        dateText = DateFormatter.formatBookTime(bookInfo.bookTime);
        deliveryType = getArguments().getInt("type", 1);
        skuId = getArguments().getLong("skuId", -1);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(this);
        return dialog;
    }

    @Override
    public void onDateSelected(Calendar date, boolean selected, CalendarAttrs calendarDay) {
        // With hour ranges supported, a new date disables confirm until onHourRangeClickListener
        // gets a non-null range.
        if (selected && DateFormatter.isSelectable(date, calendarDay)) {
            if (bookInfo.supportHourRange) {
                confirmButton.setEnabled(false);
            } else {
                confirmButton.setEnabled(true);
            }
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            // The picker's month is one-based while java.util.Calendar is zero-based, so month 3
            // becomes index 2, which is March.
            calendar.set(date.getYear(), date.getMonth() - 1, date.getDay());
            dateText = DateFormatter.formatDate("yyyy-MM-dd", new Date(calendar.getTimeInMillis()));
            selectedDate = date;
            presenter.setCalendar(date);
        } else if (date == null) {
            // Confirm is disabled only for a null date; a date that is not selectable leaves the
            // button as it was.
            confirmButton.setEnabled(false);
        }
    }

    @Override
    public void onHourRangeClickListener(BookTimeHourRangeVO hourRangeVO) {
        if (hourRangeVO != null) {
            confirmButton.setEnabled(true);
            presenter.setInRange(true);
        } else {
            confirmButton.setEnabled(false);
            presenter.setInRange(false);
        }
        hourRange = hourRangeVO;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key release is handled, so a single press dismisses once; every other key
        // returns false and is left unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            presenter.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        flContainer = view.findViewById(R.id.fl_container);
        realContainer = view.findViewById(R.id.real_container);
        closeView = view.findViewById(R.id.close);
        closeView.setOnClickListener(this);

        view.findViewById(R.id.fake_view).setOnClickListener(this);

        layoutChoosers = view.findViewById(R.id.layout_choosers);

        soonCheckBox = view.findViewById(R.id.soon);
        soonCheckBox.setOnClickListener(this);

        bookCheckBox = view.findViewById(R.id.book);
        bookCheckBox.setOnClickListener(this);

        deliveryMethodChooseView = view.findViewById(R.id.delivery_method_choose_view);
        // The SKU id, which is -1 when the argument was missing, goes to the chooser view for its
        // own query.
        deliveryMethodChooseView.setHttpQuerySkuId(skuId);
        deliveryMethodChooseView.setCalendarDateSelectedListener(this);
        deliveryMethodChooseView.setHourRangeClickListener(this);
        deliveryMethodChooseView.setTarget(getActivity());

        confirmButton = view.findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);
        // Booked delivery with hour ranges needs a range picked before confirming
        if (bookInfo.supportHourRange && deliveryType == 2) {
            confirmButton.setEnabled(false);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) realContainer.getLayoutParams();
        // The content starts at zero height before the animator, which is given this container,
        // moves to the state for the current delivery type.
        layoutParams.height = 0;
        realContainer.setLayoutParams(layoutParams);

        // Must be built after every view lookup, because onClick, onKey and the date callbacks all
        // call it.
        presenter = new PredetermineDeliveryAnimator(this, realContainer, flContainer, selectedDate, bookInfo, deliveryType);

        presenter.animateToState(deliveryType);
        updateUI();
    }

    public void setDateSelectListener(DateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }
}
