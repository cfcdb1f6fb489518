/*
 * Shows an order confirmation where the ordering account and the paying account can differ:
 * merchant, amount, goods, both masked accounts and a switch-account note. onCreate takes orderDto
 * from PayContext.orderInfo, and onCreateView finds the views and fills them through setupContent,
 * so PayContext must be filled before this fragment is created. Each action casts the host to
 * ChangeAccountPayActivity and hands off to it: close calls onUserAbort, the change-account text
 * calls showAccountChooser for gate orders only, and confirm calls checkPayAccount.
 */
package com.netease.epay.sdk.pay.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.epay.sdk.base.ui.SdkFragment;
import com.netease.epay.sdk.base.view.FragmentTitleBar;
import com.netease.epay.sdk.pay.PayContext;
import com.netease.epay.sdk.pay.R;
import com.netease.epay.sdk.pay.model.SwitchAccountOrderDetail;

public class OrderConfirmFragment extends SdkFragment {
    /**
     * Set once in onCreate from PayContext.orderInfo.
     */
    public SwitchAccountOrderDetail.OrderDto orderDto;
    public FragmentTitleBar titleBar;
    public TextView merchantView;
    public TextView amountView;
    public TextView goodsView;
    public TextView orderAccountView;
    public TextView payAccountView;
    public TextView changeAccountView;
    public Button confirmButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        orderDto = PayContext.orderInfo.orderDto;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the container for layout params but not attached, since the fragment
        // machinery attaches the view.
        View view = inflater.inflate(R.layout.epaysdk_frag_order_confirm, container, false);

        titleBar = (FragmentTitleBar)view.findViewById(R.id.ftb);
        merchantView = (TextView)view.findViewById(R.id.tvMerchant);
        amountView = (TextView)view.findViewById(R.id.tvMoney);
        goodsView = (TextView)view.findViewById(R.id.tvGoodsName);
        orderAccountView = (TextView)view.findViewById(R.id.tvOrderedAccount);
        payAccountView = (TextView)view.findViewById(R.id.tvPayAccount);
        changeAccountView = (TextView)view.findViewById(R.id.tvChangeAccount);
        confirmButton = (Button)view.findViewById(R.id.btnConfirm);

        // Runs after every view field is assigned, because it writes to all of them.
        setupContent();
        return view;
    }

    private void setupContent() {
        titleBar.getRightText().hide();
        titleBar.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChangeAccountPayActivity) getActivity()).onUserAbort();
            }
        });

        // payeeNameNote must be non-null, since its length is read.
        String merchantName = orderDto.payeeNameNote;
        // Names longer than 11 characters keep their first 11 plus an ellipsis; for example, a
        // 14-character name is shown as 11 characters followed by "…".
        if (merchantName.length() > 11) {
            merchantName = String.format("%s…", merchantName.substring(0, 11));
        }
        merchantView.setText(getString(R.string.epaysdk_pay_merchant_format, merchantName));
        // The amount is shown with a ¥ prefix and no formatting of its own.
        amountView.setText(String.format("¥%s", orderDto.orderAmount));
        goodsView.setText(orderDto.goodsName);

        orderAccountView.setText(PayContext.orderInfo.maskedOrderAccountId);
        payAccountView.setText(PayContext.payInfo.maskedPayAccountId);

        // Gate orders get larger blue clickable text; other orders get smaller grey text, and
        // their listener is cleared.
        if (PayContext.orderInfo.orderDto.isGateOrder) {
            changeAccountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            changeAccountView.setTextColor(Color.parseColor("#006cff"));
            changeAccountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChangeAccountPayActivity) getActivity()).showAccountChooser(OrderConfirmFragment.this);
                }
            });
        } else {
            changeAccountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            changeAccountView.setTextColor(Color.parseColor("#999999"));
            changeAccountView.setOnClickListener(null);
        }
        // Set the same way whichever branch ran above.
        changeAccountView.setText(PayContext.orderInfo.switchPayNote);

        // Passes this fragment so the activity knows which screen asked for the account check.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChangeAccountPayActivity) getActivity()).checkPayAccount(OrderConfirmFragment.this);
            }
        });
    }
}
