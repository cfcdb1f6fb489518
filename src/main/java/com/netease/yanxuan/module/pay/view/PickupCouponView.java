/*
 * A card for one pickup coupon showing balance, serial number, expiry date, and optional usable
 * and not-usable scope texts. It is styled as active or inactive from coupon.useful. initViews
 * caches the child views and the container's original bottom padding. bindCoupon can be called
 * again for another coupon, and it resets every visibility, padding and text style on each call,
 * so nothing from a previous coupon remains.
 */
package com.netease.yanxuan.module.pay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.TicketDetailVO;

import app.util.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PickupCouponView extends FrameLayout {

    public TextView balanceView;
    public TextView cardNumView;
    public TextView endTimeView;
    public TextView usefulScopeView;
    public TextView uselessScopeView;
    public View allContainer;
    public View separatorLine;
    /**
     * Captured at inflation so that the compact padding set for couponless-scope cards can be
     * undone on a later bind.
     */
    private int defaultBottomPadding;

    /**
     * Formats validEndTime as year-month-day. DateFormat.format(Object) accepts a Date or a
     * Number.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public PickupCouponView(@NonNull Context context) {
        this(context, null);
    }

    public PickupCouponView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickupCouponView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_pickup_coupon_list, this, true);
        allContainer = itemView.findViewById(R.id.all_container);
        // Read before any bind changes the padding, so it holds the layout's own value.
        defaultBottomPadding = allContainer.getPaddingBottom();
        balanceView = itemView.findViewById(R.id.pickup_coupon_balance);
        cardNumView = itemView.findViewById(R.id.pickup_coupon_card_num);
        endTimeView = itemView.findViewById(R.id.pickup_coupon_end_time);
        separatorLine = itemView.findViewById(R.id.separator_line);
        usefulScopeView = itemView.findViewById(R.id.pickup_coupon_useful_scope);
        uselessScopeView = itemView.findViewById(R.id.pickup_coupon_useless_scope);
    }

    public void bindCoupon(TicketDetailVO coupon) {
        balanceView.setText(ResourceUtil.getFormattedString(R.string.pickup_coupon_balance_format, coupon.balance));
        // The label string and the serial number are joined with no separator.
        cardNumView.setText(String.format("%s%s", ResourceUtil.getString2(R.string.oca_pick_up_coupon_card_type), coupon.serialNumber));
        endTimeView.setText(String.format("%s%s", ResourceUtil.getString2(R.string.oca_pick_up_coupon_valid_time), dateFormat.format(coupon.validEndTime)));
        // Each scope line is hidden when its text is empty and shown with its text otherwise.
        if (TextUtils.isEmpty(coupon.usefulScope)) {
            usefulScopeView.setVisibility(GONE);
        } else {
            usefulScopeView.setVisibility(VISIBLE);
            usefulScopeView.setText(String.format("%s%s", ResourceUtil.getString2(R.string.oca_pick_up_coupon_usefull_scrop), coupon.usefulScope));
        }

        if (TextUtils.isEmpty(coupon.notSuitableItems)) {
            uselessScopeView.setVisibility(GONE);
        } else {
            uselessScopeView.setVisibility(VISIBLE);
            uselessScopeView.setText(coupon.notSuitableItems);
        }

        // When both scope texts are empty, the separator is hidden and the bottom padding becomes
        // 17dp. Otherwise the original padding and separator are restored, which is needed because
        // a reused card may have been compacted before.
        if (TextUtils.isEmpty(coupon.usefulScope) && TextUtils.isEmpty(coupon.notSuitableItems)) {
            allContainer.setPadding(allContainer.getPaddingLeft(), allContainer.getPaddingTop(), allContainer.getPaddingRight(), ResourceUtil.getDimensionPixelSize2(R.dimen.size_17dp));
            separatorLine.setVisibility(GONE);

        } else {
            allContainer.setPadding(allContainer.getPaddingLeft(), allContainer.getPaddingTop(), allContainer.getPaddingRight(), defaultBottomPadding);
            separatorLine.setVisibility(VISIBLE);
        }

        //设置背景色和字体颜色
        balanceView.setTextAppearance(coupon.useful ? R.style.pick_up_coupon_active_txt_big_bg : R.style.pick_up_coupon_inactive_txt_big_bg);
        cardNumView.setTextAppearance(coupon.useful ? R.style.pick_up_coupon_active_txt_small_bg : R.style.pick_up_coupon_inactive_txt_small_bg);
        endTimeView.setTextAppearance(coupon.useful ? R.style.pick_up_coupon_active_txt_small_bg : R.style.pick_up_coupon_inactive_txt_small_bg);
        // The separator is grey on usable coupons and white on unusable ones.
        separatorLine.setBackground(ResourceUtil.getDrawable2(coupon.useful ? R.color.gray_d8 : R.color.white));
        usefulScopeView.setTextAppearance(coupon.useful ? R.style.pick_up_coupon_active_txt_small_bg : R.style.pick_up_coupon_inactive_txt_small_bg);
        uselessScopeView.setTextAppearance(coupon.useful ? R.style.pick_up_coupon_active_txt_small_bg : R.style.pick_up_coupon_inactive_txt_small_bg);
        // The container's enabled state follows useful, so state-based backgrounds can mark
        // unusable coupons.
        allContainer.setEnabled(coupon.useful);
    }
}
