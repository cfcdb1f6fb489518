/*
 * Shows a gift card return form laid out in a scroll view: a reason row that opens a bottom
 * picker, a description box with a count label, and name and mobile fields. The presenter handles
 * submit, reason and rules taps, description text changes and scroll changes, pushes values in
 * through setName, setMobile, setReason and setCount, and reads the entered text back through the
 * getters. The scroll view stays invisible until onDataLoaded. startForResult opens it with the
 * card list and reasons as JSON query parameters.
 */
package com.netease.yanxuan.module.refund.info.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;
import com.netease.talnolor.httptask.refund.select.ReturnGiftCardVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.talnolor.module.refund.info.model.ReasonItem;
import com.netease.yanxuan.module.refund.info.presenter.RefundGiftCardInfoPresenter;
import com.netease.yanxuan.module.refund.info.view.ObservableScrollView;

import app.util.KeyboardUtil;

import text.StringUtils2;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import refund.picker.RefundPickerItem;
import refund.picker.RefundPickerView;

import app.network.DeepLinks;

import app.filter4.InputFilterUtil;

import app.util3.CollectionUtils;

@HTRouter(url = RefundGiftCardInfoActivity.ROUTER_URL)
public class RefundGiftCardInfoActivity extends BaseActionBarActivity<RefundGiftCardInfoPresenter> {
    public static final String ROUTER_URL = "talnolor://fillreturncardsinfo";
    public static final String ROUTER_HOST = "fillreturncardsinfo";

    private TextView mSubmitTV;
    private TextView mTvRules;
    private TextView mTvReason;
    private EditText mEtDesc;
    private TextView mTvCount;
    private EditText mEtName;
    private EditText mEtMobile;
    private RefundPickerView mReasonPicker;
    private ObservableScrollView mSvContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_refund_info_gift_card);
        setTitle(R.string.ria_gift_card_title);
        initContentView();
    }

    /**
     * presenter must already exist here; its listeners and description watcher are attached below.
     */
    private void initContentView() {
        mTvReason = (TextView) findView(R.id.tv_reason_refund_info);
        mEtDesc = (EditText) findView(R.id.et_description_refund_info);
        mTvCount = (TextView) findView(R.id.tv_count_refund_info);
        mEtName = (EditText) findView(R.id.et_name_refund_info);
        mEtMobile = (EditText) findView(R.id.et_phone_refund_info);
        mTvRules = (TextView) findView(R.id.tv_check_rules_refund_info);
        mSvContainer = (ObservableScrollView) findView(R.id.sv_refund_info);
        mSubmitTV = (TextView) findView(R.id.refund_submit);
        mSubmitTV.setOnClickListener(presenter);
        mTvReason.setOnClickListener(presenter);
        mEtDesc.addTextChangedListener(presenter.getDescWatcher());
        mTvRules.setOnClickListener(presenter);
        // setFlags replaces every paint flag with the underline flag alone, which clears
        // anti-aliasing, so the next line turns it back on.
        mTvRules.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvRules.getPaint().setAntiAlias(true);//抗锯齿

        mSvContainer.setOnScrollChangedListener(presenter);
        // Hidden until onDataLoaded; INVISIBLE keeps the views laid out meanwhile.
        mSvContainer.setVisibility(View.INVISIBLE);

        mEtDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the text layout is no taller than the box, the scroll view may intercept as
                // usual. When the text overflows, the scroll view is told not to intercept so a
                // drag scrolls the description itself, and that request is lifted on ACTION_UP.
                if (mEtDesc.getLayout().getHeight() <= mEtDesc.getMeasuredHeight()) {
                    mSvContainer.requestDisallowInterceptTouchEvent(false);
                } else {
                    mSvContainer.requestDisallowInterceptTouchEvent(true);
                    // ACTION_MASK strips the pointer index bits so the comparison also holds for
                    // multi-touch events.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        mSvContainer.requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false lets the EditText still handle the touch, for cursor placement
                // and focus.
                return false;
            }
        });
        mEtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String phone = mEtMobile.getText().toString();
                // When the field gains focus holding a masked number, it is cleared so the user
                // types a full number instead of editing the masked one.
                if (hasFocus && StringUtils2.isMasked(phone)) {
                    mEtMobile.setText("");
                }
            }
        });
        InputFilterUtil.applyMaxLength(mEtMobile, 20);
    }

    @Override
    public void initPresenter() {
        presenter = new RefundGiftCardInfoPresenter(this);
    }

    public void setMobile(String mobile) {
        mEtMobile.setText(mobile);
    }

    public void onDataLoaded() {
        mSvContainer.setVisibility(View.VISIBLE);
    }

    public void setName(String name) {
        mEtName.setText(name);
    }

    public void setReason(String selectedStr) {
        mTvReason.setText(selectedStr);
    }

    public void setCount(String count) {
        mTvCount.setText(count);
    }

    public String getDesc() {
        return mEtDesc.getText().toString();
    }

    public String getMobile() {
        return mEtMobile.getText().toString();
    }

    public String getName() {
        return mEtName.getText().toString();
    }

    public void showReasonWindow(List<RefundPickerItem> pickerList, ReasonItem selectedItem) {
        if (CollectionUtils.isEmpty(pickerList)) {
            return;
        }
        // Built and filled only on the first call; later calls reuse those items and ignore a new
        // pickerList.
        if (mReasonPicker == null) {
            mReasonPicker = new RefundPickerView(this, Gravity.BOTTOM);
            mReasonPicker.showPicker(pickerList, presenter);
        }
        // The keyboard is closed first, then the picker opens from the bottom and marks the
        // currently selected reason.
        KeyboardUtil.hideKeyboard(this);
        mReasonPicker.showAtLocationFull(contentView, Gravity.BOTTOM, 0, 0, true, true);
        mReasonPicker.setSelectedItem(selectedItem);
    }

    /**
     * Valid only after showReasonWindow has built the picker; before that mReasonPicker is null.
     */
    public RefundPickerItem getSelectedReason() {
        return mReasonPicker.getSelectedItem();
    }

    /**
     * No-op when the picker was never built or is already hidden.
     */
    public void dismissPicker() {
        if (mReasonPicker != null && mReasonPicker.isShowing()) {
            mReasonPicker.dismissPopup();
        }
    }

    @Override
    public Set<String> provideFilterKeys() {
        // A fresh set on each call naming the two JSON list keys that startForResult writes.
        return new HashSet<String>() {{
                add("gc_list");
                add("refund_reason");
            }};
    }

    /**
     * Note the argument order: packageId comes before orderId. Only context is checked for null;
     * the card and reason lists are written as JSON, the ids and policy URL as raw strings.
     */
    public static void startForResult(Activity context, List<ReturnGiftCardVO> param, String packageId, String orderId, String policyUrl, List<AfterSaleReasonVO> afterSaleReasonVOList, int requestCode) {
        if (context == null) {
            return;
        }
        HashMap<String, String> deepLinksMap = new HashMap<>();
        deepLinksMap.put("gc_list", JSON.toJSONString(param));
        deepLinksMap.put("orderid", orderId);
        deepLinksMap.put("packageid", packageId);
        deepLinksMap.put("policy_url", policyUrl);
        deepLinksMap.put("refund_reason", JSON.toJSONString(afterSaleReasonVOList));
        SchemeRouter.routeForResult(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, deepLinksMap), requestCode);
    }
}
