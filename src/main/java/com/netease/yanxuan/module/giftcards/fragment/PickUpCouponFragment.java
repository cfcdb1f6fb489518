/*
 * Hosts the pick-up coupon list page and a bind-by-code dialog. A PickUpCouponFragmentPresenter
 * listens to the single add row and to both dialog buttons. The layout is inflated once in
 * onCreateView and reused; initViews labels the add row, sets up the vertical refresh list and
 * passes it to the presenter's initData. The dialog is built on the first showBindDialog call and
 * kept in bindDialog, and each call resets its input to locked or editable. The flow matches
 * GiftCardFragment except for the layout, the row count, the dialog title and the tracking value
 * 1.
 */
package com.netease.yanxuan.module.giftcards.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogUtil;
import app.track.TrackEvents;
import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.AutoSegEditText;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.giftcards.presenter.PickUpCouponFragmentPresenter;

public class PickUpCouponFragment extends BaseBlankFragment<PickUpCouponFragmentPresenter> {
    public AlertDialog bindDialog;
    public HTRefreshRecyclerView refreshList;

    @Override
    public void initPresenter() {
        presenter = new PickUpCouponFragmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeated call the cached view is removed from its old parent first, because a view
        // that is attached to a parent cannot be added to another one.
        if (contentView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.activity_pickup_coupon);
            initViews(contentView);
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    @Override
    public void onPageStatistics() {
        super.onPageStatistics();
        // Passes 1 where GiftCardFragment passes 0.
        TrackEvents.viewGiftCard(1);
    }

    public final void initViews(FrameLayout contentView) {
        // Only one add row exists here, and its icon is left visible.
        View addNewCard = rootView.findViewById(R.id.pickup_coupon_add_new_layout_batch_bind);
        addNewCard.setOnClickListener(presenter);
        TextView tvName = addNewCard.findViewById(R.id.common_add_button_tv);
        tvName.setText(R.string.add_pick_up_coupon);

        refreshList = rootView.findViewById(R.id.pick_up_coupon_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        refreshList.setLayoutManager(linearLayoutManager);
        presenter.initData(refreshList);
    }

    public String getInputText() {
        if (bindDialog != null) {
            AutoSegEditText inputEdit = bindDialog.findViewById(R.id.edt_alert_input_key);
            if (inputEdit != null) {
                return inputEdit.getRealText();
            }
        }
        // null when no dialog exists yet or it lacks the input field.
        return null;
    }

    public void showBindDialog(boolean lock) {
        // Shows the dialog only if it was just created or is hidden. The input is then reset on
        // every call that finds a positive button.
        boolean flag = false;
        if (bindDialog == null) {
            flag = true;
            bindDialog = DialogUtil.showTitledDialog(getActivity(), 19, ResourceUtil.getString2(R.string.pick_up_coupon_add_new_card_title),
                    ResourceUtil.getString2(R.string.gift_cards_add_new_card_hint), ResourceUtil.getString2(R.string.gift_cards_bind_card_to_user),
                    ResourceUtil.getString2(R.string.cancel), presenter, presenter);
        } else if (!bindDialog.isShowing()) {
            flag = true;
        }
        if (flag) {
            bindDialog.show();
        }
        updateInputState(lock);
    }

    public void dismissBindDialog() {
        if (bindDialog != null) {
            bindDialog.dismiss();
        }
    }

    public void setRefreshFinished(boolean hasMoreData) {
        // Ignored until initViews has assigned refreshList.
        if (refreshList != null) {
            refreshList.setRefreshCompleted(hasMoreData);
        }
    }

    public void updateInputState(final boolean lock) {
        if (bindDialog == null) {
            return;
        }
        final AutoSegEditText inputEdit = bindDialog.findViewById(R.id.edt_alert_input_key);
        Button positiveButton = bindDialog.findViewById(R.id.btn_alert_positive);
        if (positiveButton == null) {
            return;
        }
        if (inputEdit != null) {
            // The text is cleared either way. Unlocking posts the focus request to the view's
            // queue so it runs after this call returns, while locking disables input and hides the
            // keyboard.
            inputEdit.setText("");
            if (lock) {
                inputEdit.setEnabled(false);
                inputEdit.setHint(R.string.gift_cards_add_new_card_lock_hint);
                KeyboardUtil.hideKeyboardForView(inputEdit);
            } else {
                inputEdit.setEnabled(true);
                inputEdit.setHint(R.string.gift_cards_add_new_card_hint);
                inputEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtil.focusView(inputEdit, true);
                    }
                });
            }
        }
    }

    public static PickUpCouponFragment newInstance() {
        return new PickUpCouponFragment();
    }
}
