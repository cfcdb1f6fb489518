/*
 * Renders the product-detail row that shows the delivery address and estimated arrival time;
 * tapping it loads the user's addresses and opens AddressPickerDialogFragment. bindArrivalTime
 * feeds data in and stores the address id, then shows or hides the row by status. A click sends
 * tracking, then calls requestAddresses, which either fires an HTTP request or opens the dialog at
 * once. Both HTTP callbacks dismiss the loading dialog and then open the address dialog. The
 * context is cast to Activity and must be a FragmentActivity for the dialog to appear.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.address.ShipAddressVO;

import app.util.ResourceUtil;

import java.util.List;

import app.account.UserSession;

import app.tracking2.DetailEventTracker;

import app.util3.CollectionUtils;

import app.http.address.AddressListRequest;

/**
 * 详情页地址选择
 */
public class ArrivalLayout extends FrameLayout implements View.OnClickListener, HttpCallback {
    public TextView addressText;
    public TextView timeText;

    public ArrivalTimeVO arrivalTime;
    /**
     * Stays -1 until setmDefaultId or bindArrivalTime sets it.
     */
    public long defaultAddressId = -1;
    /**
     * Zero unless set; passed to tracking and to the dialog.
     */
    public long itemId;

    public ArrivalLayout(@NonNull Context context) {
        this(context, null);
    }

    public ArrivalLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrivalLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    /**
     * Runs from the constructor; final so a subclass cannot override it before its own fields
     * exist.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_goods_detail_arrival_time, this);
        addressText = findViewById(R.id.tv_address);
        this.setOnClickListener(this);
        timeText = findViewById(R.id.tv_time);
    }

    public final void requestAddresses() {
        if (UserSession.isLogin()) {
            LoadingDialogHelper.show((Activity) getContext(), true);
            // This layout is the callback, so the result arrives in onHttpSuccessResponse or
            // onHttpErrorResponse.
            new AddressListRequest(1).queryArray(this);
        } else {
            // Logged-out users get the dialog with no list, which makes it show the region picker.
            showAddressDialog(defaultAddressId, null);
        }
    }

    public final void showAddressDialog(long defaultAddressId, List<ShipAddressVO> addressItems) {
        // Prevents stacking a second dialog while one is showing.
        if (addressDialog != null && addressDialog.getDialog() != null && addressDialog.getDialog().isShowing()) {
            return;
        }
        addressDialog = AddressPickerDialogFragment.newInstanceAllowingOther(defaultAddressId, itemId, addressItems);
        // If the context is not a FragmentActivity, nothing is shown, but addressDialog has
        // already been replaced.
        if (getContext() instanceof FragmentActivity) {
            // Any exception from show is swallowed, so a failed show simply leaves no dialog.
            try {
                addressDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
            } catch (Exception ignore) {
            }
        }
    }

    public void setmDefaultId(long mDefaultId) {
        this.defaultAddressId = mDefaultId;
    }

    public void setAddressText(String addressText) {
        // Example: an empty string shows the select_diliver_area placeholder in gray_99; a real
        // address shows in gray_33.
        this.addressText.setText(TextUtils.isEmpty(addressText) ? ResourceUtil.getString2(R.string.select_diliver_area) : addressText);
        this.addressText.setTextColor(ResourceUtil.getColor2(TextUtils.isEmpty(addressText) ? R.color.gray_99 : R.color.gray_33));
    }

    public void setTimeText(ArrivalTimeVO arrivalTime) {
        if (arrivalTime == null) {
            timeText.setVisibility(GONE);
            return;
        }
        // Text turns red when deliveryStatus is 1, otherwise gray; the view is hidden when
        // deliveryTime is empty.
        timeText.setText(arrivalTime.deliveryTime);
        timeText.setTextColor(ResourceUtil.getColor2(arrivalTime.deliveryStatus == 1 ? R.color.yx_new_red : R.color.gray_7f));
        timeText.setVisibility(TextUtils.isEmpty(arrivalTime.deliveryTime) ? GONE : VISIBLE);
    }

    public void bindArrivalTime(@NonNull ArrivalTimeVO arrivalTime, long defaultAddressId) {
        // True only on the first bind, so showDelivery is tracked once per layout instance.
        boolean first = false;
        if (this.arrivalTime == null) {
            first = true;
        }
        this.arrivalTime = arrivalTime;
        // A positive server address id wins: parameter 10 with addressId 25 stores 25; addressId 0
        // keeps 10.
        if (arrivalTime.addressId > 0) {
            defaultAddressId = arrivalTime.addressId;
        }
        this.defaultAddressId = defaultAddressId;
        // 只有状态 1、2 时展示
        switch (arrivalTime.status) {
            // Statuses 0 and any other value besides 1 or 2 hide the row without updating its
            // texts.
            case 0:
                this.setVisibility(GONE);
                break;
            case 1:
            case 2:
                setTimeText(arrivalTime);
                setAddressText(arrivalTime.addressName);
                setVisibility(VISIBLE);
                break;
            default:
                this.setVisibility(GONE);
                break;
        }
        if (first) {
            // Uses whatever text the views hold after binding, which on a hidden first bind is the
            // layout's initial text.
            DetailEventTracker.showDelivery(itemId, addressText.getText().toString() + timeText.getText().toString());
        }
    }

    public AddressPickerDialogFragment addressDialog;

    @Override
    public void onClick(View v) {
        // Tracking uses the currently shown texts before the address request starts.
        DetailEventTracker.clickDelivery(itemId, addressText.getText().toString() + timeText.getText().toString());
        requestAddresses();
    }

    @Override
    public void onHttpErrorResponse(int errorCode, String errorMsg, int index, String url) {
        // On error the dialog still opens, with no list, so only the picker is offered.
        LoadingDialogHelper.dismiss((Activity) getContext());
        showAddressDialog(defaultAddressId, null);
    }

    @Override
    public void onHttpSuccessResponse(int resultCode, String resultMsg, Object resultObject) {
        LoadingDialogHelper.dismiss((Activity) getContext());
        if (resultObject != null) {
            // Unchecked cast; the request is expected to return a list of ShipAddressVO.
            List<ShipAddressVO> addressVOList = (List<ShipAddressVO>) resultObject;
            if (CollectionUtils.isEmpty(addressVOList)) {
                showAddressDialog(defaultAddressId, null);
            } else {
                showAddressDialog(defaultAddressId, addressVOList);
            }
        } else {
            showAddressDialog(defaultAddressId, null);
        }
    }
}
