/*
 * A BaseDialog for one promotion's add-buy list; the AddBuyListPresenter created with the dialog
 * does its work. newInstance builds the views first, then sets the source, listener and promotion
 * id. loadFullGiftList and openPromotion pass straight to the presenter. markSuccessPending arms a
 * single onAddSuccess call, which the next dismiss makes.
 */
package app.shoppingcart.model;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.yanxuan.databinding.DialogRedemptionItemLayoutBinding;
import com.netease.yanxuan.module.shoppingcart.presenter.AddBuyListPresenter;

import app.dialog.BaseDialog;

/**
 * The add-buy list of one promotion: the presenter loads its steps and the dialog shows once they
 * have arrived, one page of goods per step. Closing it after goods were added tells the listener.
 */
public class AddBuyListDialog extends BaseDialog {
    public DialogRedemptionItemLayoutBinding binding;
    public AddBuyListPresenter presenter;
    public String source;
    public AddSuccessListener listener;
    public boolean successPending;

    public static AddBuyListDialog newInstance(Context context, long promotionId, String source, AddSuccessListener listener) {
        AddBuyListDialog dialog = new AddBuyListDialog(context);
        dialog.source = source;
        dialog.listener = listener;
        // Set after the constructor has run, so the presenter has no promotion id yet while
        // initAdapter runs.
        dialog.presenter.setPromotionId(promotionId);
        return dialog;
    }

    public AddBuyListDialog(Context context) {
        super(context);
        // Created before the binding because the merge button's click listener is the presenter
        // itself, and it must not be null when set.
        presenter = new AddBuyListPresenter(this);
        binding = DialogRedemptionItemLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.btGoToMerge.setOnClickListener(presenter);
        // The close button goes through the overridden dismiss, so a pending success is still
        // reported.
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        presenter.initAdapter();
    }

    public void loadFullGiftList() {
        presenter.getFullGiftList();
    }

    public void openPromotion() {
        presenter.renderUI();
    }

    public void markSuccessPending() {
        successPending = true;
    }

    public void hideTabLayout() {
        binding.tabLayout.setVisibility(View.GONE);
    }

    public String getSource() {
        return source;
    }

    public Activity getActivity() {
        return getHostActivity();
    }

    @Override
    public void dismiss() {
        // The listener hears of a success only after the dialog is gone. Clearing the flag before
        // the call means a second dismiss does not report it again.
        super.dismiss();
        if (successPending && listener != null) {
            successPending = false;
            listener.onAddSuccess();
        }
    }
}
