/*
 * Shows the title row of a refund progress item, with a time and a status text, and turns a tap on
 * the whole row into a tracked event for the list's listener. inflate binds the layout and makes
 * this holder the root layout's click listener; refresh stores the model and fills or hides both
 * texts. onClick first hands the click to the shared hook, then, when a listener is attached,
 * records an after-sale progress event using the stored model's isExchange flag and notifies the
 * listener.
 */
package com.netease.yanxuan.module.refund.detail.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemLineRefundDetalTitleBinding;
import com.netease.yanxuan.module.refund.detail.model.RefundProgressTitleModel;

import app.aftersale.AfterSaleTracker;
import app.track.ClickHookAspect;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

@ViewHolderParams(params = RefundDetailTitleViewHolder.Params.class)
public class RefundDetailTitleViewHolder extends TRecycleViewHolder<RefundProgressTitleModel> implements View.OnClickListener {
    // AspectJ join point of onClick, used by the click hook
    private static JoinPoint.StaticPart ajc$tjp_0;
    private ItemLineRefundDetalTitleBinding binding;
    /**
     * Last non-null model from refresh; onClick reads its isExchange flag, so a click is expected
     * only after data has been bound.
     */
    private RefundProgressTitleModel mModel;

    static {
        ajc$preClinit();
    }

    public RefundDetailTitleViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        ItemLineRefundDetalTitleBinding bind = ItemLineRefundDetalTitleBinding.bind(this.view);
        this.binding = bind;
        bind.rootLayout.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickHookAspect.getInstance().onClick(joinPoint);
            // Without a listener, neither the tracking call nor the notification happens.
            if (this.listener != null) {
                AfterSaleTracker.trackAfterSaleProgress(this.mModel.isExchange);
                // Passes the event name "onClick", the clicked view, this row's adapter position
                // and the code 11 to the listener.
                this.listener.onEventNotify("onClick", view, getAdapterPosition(), 11);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void refresh(ItemModel<RefundProgressTitleModel> itemModel) {
        RefundProgressTitleModel dataModel = itemModel.getDataModel();
        // A null model leaves the views and mModel as they were.
        if (dataModel == null) {
            return;
        }
        this.mModel = dataModel;
        // Each text is hidden with GONE (8) when empty or null and shown with VISIBLE (0)
        // otherwise; for example, a null time gives empty text and a hidden view, so no blank
        // space remains.
        this.binding.refundTime.setText(TextUtils.isEmpty(dataModel.time) ? "" : dataModel.time);
        this.binding.refundTime.setVisibility(TextUtils.isEmpty(dataModel.time) ? 8 : 0);
        this.binding.refundStatus.setText(TextUtils.isEmpty(dataModel.statusDesc) ? "" : dataModel.statusDesc);
        this.binding.refundStatus.setVisibility(TextUtils.isEmpty(dataModel.statusDesc) ? 8 : 0);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RefundDetailTitleViewHolder.java", RefundDetailTitleViewHolder.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailTitleViewHolder",
                        "android.view.View", "v", "", "void"), 54);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override // com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder.ResIdProvider
        public int resId() {
            return R.layout.item_line_refund_detal_title;
        }
    }
}
