/*
 * Shows one promotion's gift list in a dialog and leaves loading, rendering and confirm clicks to
 * a FullGiftListPresenter, which calls back into the dialog's setters to fill the list and the
 * guide text. newInstance builds the dialog first and only then passes the source, listener and
 * promotion id, so no step in the constructor can see the id. loadFullGiftList and openPromotion
 * just forward to the presenter's fetch and render steps.
 */
package app.shoppingcart.model;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ActivityFullGoodListBinding;
import com.netease.yanxuan.module.shoppingcart.presenter.FullGiftListPresenter;

import app.dialog.BaseDialog;

/**
 * The gift list of one promotion: the presenter loads the gifts and the dialog shows once they have
 * arrived; the confirm button saves the chosen gifts, then the listener is told.
 */
public class FullGiftListDialog extends BaseDialog {
    public ActivityFullGoodListBinding binding;
    public FullGiftListPresenter presenter;
    public String source;
    public AddSuccessListener listener;

    public static FullGiftListDialog newInstance(Context context, long promotionId, String source, AddSuccessListener listener) {
        FullGiftListDialog dialog = new FullGiftListDialog(context);
        dialog.source = source;
        dialog.listener = listener;
        dialog.presenter.setPromotionId(promotionId);
        return dialog;
    }

    public FullGiftListDialog(Context context) {
        super(context);
        // The presenter is made before the binding exists, so its constructor must not reach the
        // views.
        presenter = new FullGiftListPresenter(this);
        binding = ActivityFullGoodListBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.rcvFullGiftList.setLayoutManager(new LinearLayoutManager(context));
        // The presenter is the click listener, so what confirm does is decided outside the dialog.
        binding.btnConfirm.setOnClickListener(presenter);
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs last, once the layout and its manager are set, so a call back into setAdapter finds
        // the RecyclerView ready.
        presenter.initAdapter();
    }

    public void loadFullGiftList() {
        presenter.getFullGiftList();
    }

    public void openPromotion() {
        presenter.renderUI();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        binding.rcvFullGiftList.setAdapter(adapter);
    }

    public void setGuideText(String text) {
        binding.tvSelectGuide.setText(text);
    }

    public void setSelectedAmount(int maxAmount, int selectedAmount) {
        // The string gets the selected count first and the maximum second, the reverse of the
        // parameter order; (3, 1) formats 1, then 3.
        binding.tvSelectGuide.setText(getContext().getString(R.string.scf_goods_full_gift_select_amount, selectedAmount, maxAmount));
    }

    public void notifyAddSuccess() {
        // With no listener set, nothing is told.
        if (listener != null) {
            listener.onAddSuccess();
        }
    }

    public String getSource() {
        return source;
    }

    public Activity getActivity() {
        return getHostActivity();
    }
}
