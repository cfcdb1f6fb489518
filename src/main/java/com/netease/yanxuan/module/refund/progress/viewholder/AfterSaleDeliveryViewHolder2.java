/*
 * Renders a return-delivery step row with a message, an extra line, the return consignee's name,
 * phone and address, and an optional block of inputs for carrier company, tracking number and
 * cost. Views are found and text watchers attached in inflate. Each refresh then binds a model
 * that the watchers update as the user types. The submit button and the tappable company field
 * report through onClick, sending the model's current input values to the listener. A long press
 * on the step area copies its text to the clipboard and shows a toast.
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

import java.util.List;

/**
 * 售后退货单信息填写V2版
 */
@ViewHolderParams(params = AfterSaleDeliveryViewHolder2.Params.class)
public class AfterSaleDeliveryViewHolder2 extends TRecycleViewHolder<RefundProgressDeliveryModel> implements View.OnClickListener, View.OnLongClickListener {

    private TextView mTvMessage;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvAddress;
    private EditText mEtCompany;
    private EditText mEtOrder;
    /**
     * Holds the three inputs; refresh shows or hides it as a whole from isShowInput.
     */
    private View viewInputArea;
    private EditText mEtCost;
    private TextView mTvExtra;

    /**
     * Set by refresh and read or written by the watchers and handlers; until then it is null and
     * edits are not stored.
     */
    private RefundProgressDeliveryModel model;

    public AfterSaleDeliveryViewHolder2(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvMessage = view.findViewById(R.id.tv_msg_one_refund_progress);
        mTvName = view.findViewById(R.id.refund_progress_consignee_tv);
        mTvPhone = view.findViewById(R.id.refund_progress_mobile_tv);
        mTvAddress = view.findViewById(R.id.refund_progress_address_tv);
        mEtCompany = view.findViewById(R.id.et_company_refund_progress);
        mEtOrder = view.findViewById(R.id.et_number_refund_progress);
        Button mBtnSubmit = view.findViewById(R.id.btn_submit_refund_progress);
        // This holder also listens to the company field below, so either view ends in onClick with
        // itself as the argument.
        mBtnSubmit.setOnClickListener(this);
        viewInputArea = view.findViewById(R.id.ll_input_refund_progress);
        mEtCompany.setOnClickListener(this);
        // Without focus the company field cannot be typed into; a tap goes to onClick.
        mEtCompany.setFocusable(false);
        View refundProgressLl = view.findViewById(R.id.ll_refund_progress);
        refundProgressLl.setOnLongClickListener(this);
        mEtCost = view.findViewById(R.id.et_money_refund_progress);
        mTvExtra = view.findViewById(R.id.tv_extra_refund_progress);
        initEditTexts();
    }

    /**
     * The watchers live as long as the holder and always write into the model bound at the time of
     * the edit, which keeps input on the item across recycling.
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
        // Assigned before the EditTexts are filled, because setText triggers the watchers, and
        // they must write into this item, not the one shown before; null stored text returns as an
        // empty string.
        model = item.getDataModel();
        if (CollectionUtils.isEmpty(model.getStepVO().getTextList())) {
            mTvExtra.setVisibility(View.GONE);
            mTvMessage.setText(model.getStepVO().getTitle());
        } else {
            mTvExtra.setVisibility(View.VISIBLE);
            int length = model.getStepVO().getTextList().size();
            // The last entry of the text list goes to the extra line and all earlier ones to the
            // message; given four entries, items 0 to 2 form the message and item 3 the extra
            // text.
            mTvMessage.setText(ComplexTextHelper.buildTextWithClick(model.getStepVO().getTextList().subList(0, length - 1), null));
            mTvExtra.setText(ComplexTextHelper.buildTextWithClick(model.getStepVO().getTextList()
                    .subList(length - 1, length), null));
        }
        // An empty message, from a blank title or from a list with only one entry, is hidden.
        if (TextUtils.isEmpty(mTvMessage.getText())) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setVisibility(View.VISIBLE);
        }
        mTvName.setText(model.getStepVO().getAddress().getName());
        mTvAddress.setText(model.getStepVO().getAddress().getAddress());
        mTvPhone.setText(model.getStepVO().getAddress().getMobile());
        // When the inputs are hidden their text is left as it was.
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
            // Sends the current company, tracking number and cost held on the model, together with
            // the view and adapter position.
            listener.onEventNotify("onClick", v, getAdapterPosition(), model.getCompany(),
                    model.getExpressNum(), model.cost);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Not consumed while no item is bound.
        if (model == null) {
            return false;
        }
        // Text entries before the last are joined with no separator, then come a line break, the
        // last entry and the consignee, phone and address lines, each behind its prefix string;
        // for entries A and B the start is "A", a break, then "B".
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
        // True consumes the long press.
        return true;
    }

    /**
     * Supplies the layout resource for this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_progress_input2;
        }
    }
}
