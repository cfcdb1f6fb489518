/*
 * Full-screen checkout sheet that shows the order amount and one chosen wallet. It is created
 * through newInstance so that both values travel in the argument bundle. onAttach takes the host
 * as CheckoutCounterAction when it implements the interface. onCreateView then reads the arguments
 * and, when they hold a wallet, fills the views and wires the close, pay and switch-wallet clicks
 * to that host. Every action goes out through the interface only, and each call is skipped when
 * there is no such host.
 */
package com.netease.epay.sdk.dcep.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.epay.sdk.base.ui.IFullScreenDialogFragment;
import com.netease.epay.sdk.base.ui.MockDialogFragmentLayout;
import com.netease.epay.sdk.base.ui.SdkFragment;
import com.netease.epay.sdk.base.view.FragmentTitleBar;
import com.netease.epay.sdk.base.view.NetLoadImageView;
import com.netease.epay.sdk.dcep.R;
import com.netease.epay.sdk.dcep.model.DcepWalletInfo;

public class DcepCheckoutCounterFragment extends SdkFragment implements IFullScreenDialogFragment {

    private static final String KEY_ARGS_AMOUNT = "amount";
    private static final String KEY_ARGS_WALLET = "dcepWallet";

    private String amount;
    private DcepWalletInfo walletInfo;
    private CheckoutCounterAction checkoutCounterAction;

    /**
     * Returns false and reports onDataError when the arguments or the wallet are missing; a null
     * amount does not fail the check and only shows empty text.
     */
    private boolean initData(){
        Bundle bundle = getArguments();
        if(bundle == null){
            if(checkoutCounterAction != null){
                checkoutCounterAction.onDataError();
            }
            return false;
        }
        amount = bundle.getString(KEY_ARGS_AMOUNT);

        // The cast also accepts a DcepWalletOpenAppInfo, since it extends DcepWalletInfo.
        walletInfo = (DcepWalletInfo) bundle.getSerializable(KEY_ARGS_WALLET);

        if(walletInfo == null){
            if(checkoutCounterAction != null){
                checkoutCounterAction.onDataError();
            }
            return false;
        }

        return true;
    }

    /**
     * Arguments survive fragment re-creation, so initData reads the state back from them instead
     * of relying on fields set here.
     */
    public static DcepCheckoutCounterFragment newInstance(String amount, DcepWalletInfo walletInfo) {
        DcepCheckoutCounterFragment fragment = new DcepCheckoutCounterFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ARGS_AMOUNT, amount);
        args.putSerializable(KEY_ARGS_WALLET, walletInfo);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews(View rootView) {
        FragmentTitleBar ftb = rootView.findViewById(R.id.ftb);
        ftb.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkoutCounterAction != null) {
                    checkoutCounterAction.onCheckoutCounterClose();
                }
            }
        });

        TextView tv_amount = rootView.findViewById(R.id.tv_deposit_withdraw_amount);
        TextView tv_pay_method = rootView.findViewById(R.id.tv_paymethod);
        TextView tv_pay_method_coupon = rootView.findViewById(R.id.tv_coupon_info);

        tv_amount.setText(amount);

        NetLoadImageView iconIv = rootView.findViewById(R.id.ivIcon);
        // The URL passes through getIconUrl, so a protocol-relative address gains an https prefix.
        iconIv.defaultRes(R.drawable.epaysdk_icon_bankdefault).setImageUrl(walletInfo.getIconUrl());
        tv_pay_method.setText(walletInfo.getWalletShowName());

        // A null or empty coupon hides the row with GONE so it takes no space.
        if (TextUtils.isEmpty(walletInfo.couponInfo)) {
            tv_pay_method_coupon.setVisibility(View.GONE);
        }else {
            tv_pay_method_coupon.setVisibility(View.VISIBLE);
            tv_pay_method_coupon.setText(walletInfo.couponInfo);
        }

        View btn_pay = rootView.findViewById(R.id.btn_done);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击收银台支付按钮
                if (checkoutCounterAction != null) {
                    // Passes the same wallet that is shown on screen, as read from the arguments.
                    checkoutCounterAction.onPayClicked(walletInfo);
                }
            }
        });
        rootView.findViewById(R.id.ll_paymethod).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击切换支付方式
                if (checkoutCounterAction != null) {
                    checkoutCounterAction.onWalletSelectionClicked();
                }
            }
        });

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves the field null, so every action
        // becomes a no-op.
        if (context instanceof CheckoutCounterAction) {
            checkoutCounterAction = (CheckoutCounterAction) context;
        }
    }

    @Override
    @Nullable
    public MockDialogFragmentLayout onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.epaysdk_dcep_checkout_counter, container, false);

        // On bad data the layout is returned without filled views or listeners, and any reaction
        // is left to onDataError.
        if (!initData()) {
            return new MockDialogFragmentLayout(getActivity(), rootView);
        }

        setupViews(rootView);
        return new MockDialogFragmentLayout(getActivity(), rootView);
    }

    /**
     * Callbacks to the host: close, switching wallet and pay come from clicks, and onDataError
     * comes from missing arguments.
     */
    public interface CheckoutCounterAction {

        void onCheckoutCounterClose();

        void onDataError();

        void onWalletSelectionClicked();

        void onPayClicked(DcepWalletInfo dcepWalletInfo);
    }
}
