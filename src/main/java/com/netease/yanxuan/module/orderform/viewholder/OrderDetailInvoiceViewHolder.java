/*
 * Shows the invoice row of an order detail list and reports taps to the adapter's listener.
 * refresh picks one of three displays from the order's InvoiceVO. A warning dialog with non-empty
 * content gives a "not supported" title with a help icon. A filled name and title give the invoice
 * name plus a "content; title" line. Any other case gives a prompt to supply an invoice. refresh
 * stores the invoice, its warning and a support flag in fields, and onClick reads them later, so a
 * tap acts on whatever was last bound.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import app.dialog.DialogFactory;
import app.util.ResourceUtil;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.InvoiceVO;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;
import com.netease.talnolor.httptask.refund.prompt.ItemServiceWarnToastVO;

import text.StringUtils2;

@ViewHolderParams(params = OrderDetailInvoiceViewHolder.Params.class)
public class OrderDetailInvoiceViewHolder extends TRecycleViewHolder<OrderDetailInfoVO> implements View.OnClickListener {

    /**
     * Joins invoice content and title; content "Daily goods" and title "Personal" give "Daily
     * goods; Personal".
     */
    private static final String CONTENT_PATTERN = "%s; %s";
    private TextView mTvTypeTitle;
    private ImageView mIvHelp;
    private TextView mTvDetail;
    private ImageView mIvArrow;
    private View mInvoiceSpaceView;
    private ItemServiceWarnToastVO mVo;

    /**
     * Set by refresh and checked by onClick, so a row whose invoice is not supported ignores row
     * taps.
     */
    private boolean isSupport;
    /**
     * The invoice from the last refresh, sent along with the row-tap event.
     */
    private InvoiceVO model;


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_detail_invoice_holder;
        }
    }

    @Override
    public void inflate() {
        mTvTypeTitle = (TextView) view.findViewById(R.id.tv_invoice_type_title);
        mTvDetail = (TextView) view.findViewById(R.id.tv_invoice_detail);
        mInvoiceSpaceView = view.findViewById(R.id.view_invoice_space);
        mIvHelp = (ImageView) view.findViewById(R.id.iv_oder_detail_invoice_help);
        mIvArrow = (ImageView) view.findViewById(R.id.iv_order_detail_arrow);
        // The help icon and the whole row both report to onClick, which tells them apart by view
        // id.
        mIvHelp.setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A row tap is forwarded with event code 210 and the current invoice only while the
        // invoice is supported.
        if (id == R.id.invoice_item_rl) {
            if (isSupport) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 210, model);
            }
        } else if (id == R.id.iv_oder_detail_invoice_help) {
            // The help icon is visible only in the unsupported state, which is also where mVo gets
            // its warning.
            showNotSupportDialog(mVo);
        }
    }

    @Override
    public void refresh(ItemModel<OrderDetailInfoVO> itemModel) {
        // Hidden rather than left as is, so a recycled holder does not keep showing an earlier
        // order's invoice.
        if (itemModel.getDataModel() == null || itemModel.getDataModel().getInvoice() == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);

            model = itemModel.getDataModel().getInvoice();

            // A warning counts only with at least one content entry; an empty list falls through
            // to the supported display.
            if (model.getWarnDlg() != null && model.getWarnDlg().content != null && model.getWarnDlg().content.size() > 0) {
                mVo = model.getWarnDlg();
                isSupport = false;
                mTvTypeTitle.setText(ResourceUtil.getString2(R.string.oda_invoice_not_support));
                mIvHelp.setVisibility(View.VISIBLE);
                mTvDetail.setVisibility(View.GONE);
                mIvArrow.setVisibility(View.GONE);
            } else {
                isSupport = true;
                mIvHelp.setVisibility(View.GONE);
                mIvArrow.setVisibility(View.VISIBLE);
                // Both name and title must be non-empty; if only one is filled, the supply prompt
                // is shown instead.
                if (!TextUtils.isEmpty(model.getName()) && !TextUtils.isEmpty(model.getTitle())) {
                    mTvTypeTitle.setText(model.getName());
                    mInvoiceSpaceView.setVisibility(View.GONE);
                    mTvDetail.setVisibility(View.VISIBLE);
                    mTvDetail.setText(StringUtils2.format(CONTENT_PATTERN, model.getContent(), model.getTitle()));
                } else {
                    mInvoiceSpaceView.setVisibility(View.VISIBLE);
                    mTvTypeTitle.setText(R.string.oda_invoice_supply);
                    mTvDetail.setVisibility(View.GONE);
                }
            }
        }
    }

    public OrderDetailInvoiceViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    private void showNotSupportDialog(ItemServiceWarnToastVO vo) {
        // Builds the item-service warning dialog from the warning stored by refresh.
        DialogFactory.buildItemServiceWarnDialog(context, vo, 0);
    }
}
