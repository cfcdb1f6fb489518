/*
 * Shows one return-delivery step as a list row: its formatted time, a message, an extra line, the
 * return consignee's name, phone and address and, when the model allows, inputs for carrier
 * company, tracking number and cost. inflate looks up the views and adds the text watchers once.
 * refresh then stores the bound model and fills the views. The watchers copy every edit back into
 * that shared model. Taps on the submit button or the company field forward the model's current
 * values to the listener. A long press copies the step as plain text.
 */
package com.netease.yanxuan.module.refund.progress.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ClipboardUtils;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;
import app.common.text.ComplexTextHelper;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.progress.model.RefundProgressDeliveryModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import text.StringUtils2;

import java.util.List;

/**
 * 售后退货单信息填写
 */
@ViewHolderParams(params = AfterSaleDeliveryViewHolder.Params.class)
public class AfterSaleDeliveryViewHolder extends TRecycleViewHolder<RefundProgressDeliveryModel> implements View.OnClickListener, View.OnLongClickListener {

    private TextView mTvTime;
    private TextView mTvMessage;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvAddress;
    private EditText mEtCompany;
    private EditText mEtOrder;
    private View viewInputArea;
    private EditText mEtCost;
    private TextView mTvExtra;

    /**
     * The item from the latest refresh, shared by the watchers and both click handlers; it is null
     * until the first refresh, and while it is the watchers write nothing.
     */
    private RefundProgressDeliveryModel model;

    public AfterSaleDeliveryViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvTime = view.findViewById(R.id.tv_time_refund_progress);
        mTvMessage = view.findViewById(R.id.tv_msg_one_refund_progress);
        mTvName = view.findViewById(R.id.refund_progress_consignee_tv);
        mTvPhone = view.findViewById(R.id.refund_progress_mobile_tv);
        mTvAddress = view.findViewById(R.id.refund_progress_address_tv);
        mEtCompany = view.findViewById(R.id.et_company_refund_progress);
        mEtOrder = view.findViewById(R.id.et_number_refund_progress);
        // The submit button and the company field both use this holder as click listener, so both
        // raise the same onClick event, carrying the tapped view.
        Button mBtnSubmit = view.findViewById(R.id.btn_submit_refund_progress);
        mBtnSubmit.setOnClickListener(this);
        viewInputArea = view.findViewById(R.id.ll_input_refund_progress);
        mEtCompany.setOnClickListener(this);
        // Not focusable, so a tap on the company field reaches onClick instead of opening the
        // keyboard.
        mEtCompany.setFocusable(false);
        View refundProgressLl = view.findViewById(R.id.ll_refund_progress);
        refundProgressLl.setOnLongClickListener(this);
        mEtCost = view.findViewById(R.id.et_money_refund_progress);
        mTvExtra = view.findViewById(R.id.tv_extra_refund_progress);
        initEditTexts();
    }

    /**
     * Each watcher writes the full current text into whichever model is bound at that moment, so
     * typed values stay on the item when the row is recycled and later rebound.
     */
    private void initEditTexts() {
        mEtCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (model != null) {
                    model.setCompany(s.toString());
                }
            }
        });
        mEtOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (model != null) {
                    model.setExpressNum(s.toString());
                }
            }
        });

        mEtCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (model != null) {
                    model.cost = s.toString();
                }
            }
        });
    }

    @Override
    public void refresh(ItemModel<RefundProgressDeliveryModel> item) {
        if (item == null || item.getDataModel() == null) {
            return;
        }
        // The model must be replaced before the setText calls below, since they fire the watchers,
        // which then write the same values into this item and not the previous one; a null stored
        // value comes back as an empty string.
        model = item.getDataModel();
        String date = StringUtils2.formatTime(ResourceUtil.getString2(R.string.refund_time_format), model.getStepVO().getCreateTime());
        mTvTime.setText(date);
        if (CollectionUtils.isEmpty(model.getStepVO().getTextList())) {
            mTvExtra.setVisibility(View.GONE);
            mTvMessage.setText(model.getStepVO().getTitle());
        } else {
            mTvExtra.setVisibility(View.VISIBLE);
            int length = model.getStepVO().getTextList().size();
            // Every entry but the last builds the message and the last builds the extra line; with
            // three entries, items 0 and 1 go to the message and item 2 to the extra line, while
            // one entry leaves the message an empty sublist.
            mTvMessage.setText(ComplexTextHelper.buildTextWithClick(model.getStepVO().getTextList().subList(0, length - 1), null));
            mTvExtra.setText(ComplexTextHelper.buildTextWithClick(model.getStepVO().getTextList()
                    .subList(length - 1, length), null));
        }
        // Hides the message whenever it ended up without text, such as a blank title or an empty
        // split.
        if (TextUtils.isEmpty(mTvMessage.getText())) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setVisibility(View.VISIBLE);
        }
        mTvName.setText(model.getStepVO().getAddress().getName());
        mTvAddress.setText(model.getStepVO().getAddress().getAddress());
        mTvPhone.setText(model.getStepVO().getAddress().getMobile());
        // Inputs are refilled from the model only while the area is shown.
        if (model.isShowInput()) {
            viewInputArea.setVisibility(View.VISIBLE);
            mEtCompany.setText(model.getCompany());
            mEtOrder.setText(model.getExpressNum());
            mEtCost.setText(model.cost);
        } else {
            viewInputArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Passes the event name, view, adapter position and the model's company, tracking
            // number and cost to the listener.
            listener.onEventNotify("onClick", v, getAdapterPosition(), model.getCompany(),
                    model.getExpressNum(), model.cost);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Nothing is bound yet, so the press is left unconsumed.
        if (model == null) {
            return false;
        }
        // For text values A, B and C the copy is "AB", a line break, "C", then the consignee,
        // phone and address lines, each after its prefix string; with no text list the title takes
        // the place of the first part.
        StringBuilder sb = new StringBuilder();
        List<ComplexTextVO> textVOS = model.getStepVO().getTextList();
        if (CollectionUtils.isEmpty(textVOS)) {
            sb.append(model.getStepVO().getTitle());
        } else {
            int length = textVOS.size();
            for (int i = 0; i < length - 1; i++) {
                sb.append(textVOS.get(i).value);
            }
            sb.append("\n");
            sb.append(textVOS.get(length - 1).value);
        }
        sb.append("\n")
                .append(ResourceUtil.getString2(R.string.rpa_prefix_consignee)).append(model.getStepVO().getAddress().getName()).append("\n")
                .append(ResourceUtil.getString2(R.string.rpa_prefix_phone)).append(model.getStepVO().getAddress().getMobile()).append("\n")
                .append(ResourceUtil.getString2(R.string.rpa_prefix_address)).append(model.getStepVO().getAddress().getAddress());
        String content = sb.toString();
        ClipboardUtils.setClipboardText(context, content);
        ToastUtils.show(R.string.text_copied);
        return true;
    }

    /**
     * Gives the layout resource that the class annotation ties to this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_progress_input;
        }
    }
}
