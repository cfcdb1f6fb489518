/*
 * Hosts the gift-card list page and its bind-by-code dialog. A GiftCardFragmentPresenter listens
 * to both add rows and to both dialog buttons. onCreateView builds the layout once and reuses it;
 * initViews wires the rows and the vertical refresh list and hands the list to the presenter's
 * initData. The dialog is created on the first showBindDialog call and kept in bindDialog; each
 * call re-shows it if hidden and resets its input to a locked or editable state.
 */
package com.netease.yanxuan.module.giftcards.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.netease.yanxuan.module.giftcards.presenter.GiftCardFragmentPresenter;

public class GiftCardFragment extends BaseBlankFragment<GiftCardFragmentPresenter> {
    public AlertDialog bindDialog;
    public HTRefreshRecyclerView refreshList;

    @Override
    public void initPresenter() {
        presenter = new GiftCardFragmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once. On later calls the cached contentView is first detached
        // from its old parent, since a view can have only one parent and adding it again would
        // throw.
        if (contentView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.activity_gift_cards);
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
        TrackEvents.viewGiftCard(0);
    }

    public final void initViews(FrameLayout contentView) {
        // Both add rows reuse one common row layout, so each is found by its own id and its text
        // and image children are looked up inside it; both icons are hidden.
        View addNewCard = rootView.findViewById(R.id.gift_cards_add_new_layout);
        addNewCard.setOnClickListener(presenter);
        TextView tvName = addNewCard.findViewById(R.id.common_add_button_tv);
        tvName.setText(R.string.gift_cards_add_new_card);
        ImageView ivAddCard = addNewCard.findViewById(R.id.common_add_button_img);
        ivAddCard.setVisibility(View.GONE);

        View addNewCardBatchBind = rootView.findViewById(R.id.gift_cards_add_new_layout_batch_bind);
        addNewCardBatchBind.setOnClickListener(presenter);
        TextView tvNameX = addNewCardBatchBind.findViewById(R.id.common_add_button_tv);
        tvNameX.setText(R.string.gift_cards_add_new_card_from_bought);
        ImageView ivAddCardX = addNewCardBatchBind.findViewById(R.id.common_add_button_img);
        ivAddCardX.setVisibility(View.GONE);

        refreshList = rootView.findViewById(R.id.gift_cards_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        refreshList.setLayoutManager(linearLayoutManager);
        presenter.initData(refreshList);
    }

    public String getInputText() {
        if (bindDialog != null) {
            // Returns getRealText rather than getText, and null when the dialog was never built or
            // has no input field.
            AutoSegEditText inputEdit = bindDialog.findViewById(R.id.edt_alert_input_key);
            if (inputEdit != null) {
                return inputEdit.getRealText();
            }
        }
        return null;
    }

    public void showBindDialog(boolean lock) {
        // flag is true when the dialog was just created or is not showing, so show() is never
        // called on a visible dialog.
        boolean flag = false;
        if (bindDialog == null) {
            flag = true;
            bindDialog = DialogUtil.showTitledDialog(getActivity(), 19, ResourceUtil.getString2(R.string.gift_cards_add_new_card_title),
                    ResourceUtil.getString2(R.string.gift_cards_add_new_card_hint), ResourceUtil.getString2(R.string.gift_cards_bind_card_to_user),
                    ResourceUtil.getString2(R.string.cancel), presenter, presenter);
        } else if (!bindDialog.isShowing()) {
            flag = true;
        }
        if (flag) {
            bindDialog.show();
        }
        // Runs on every call, so reopening the dialog clears the previous input whenever the
        // dialog has its positive button.
        updateInputState(lock);
    }

    public void dismissBindDialog() {
        if (bindDialog != null) {
            bindDialog.dismiss();
        }
    }

    public void setRefreshFinished(boolean hasMoreData) {
        // refreshList is null until initViews runs, so earlier calls do nothing.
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
            // The field is cleared in both states. Locked, it is disabled, shows the lock hint and
            // hides the keyboard. Unlocked, the focus and keyboard request is posted, so it runs
            // on a later pass of the UI thread's queue rather than during this call.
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

    public static GiftCardFragment newInstance() {
        return new GiftCardFragment();
    }
}
