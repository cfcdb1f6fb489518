/*
 * Shows the order-confirmation agreement line: a check box for consent and a text naming the
 * agreement, optionally followed by a second agreement link and a description. refresh keeps the
 * bound ProtocolModel in a field that both handlers read later. onCheckedChanged writes the
 * consent flag into that model, and onClick reports the protocol type. Each user action is
 * forwarded to the adapter's listener as an event name plus the view, the adapter position and a
 * payload. When the protocol has no name, a fixed default text without links is shown.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.ProtocolModel;
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity;

import app.util.ResourceUtil;

import color.ColorResources;

/**
 * 确认下单页-协议
 */
@ViewHolderParams(params = OrderCommoditiesContactViewHolder.Params.class)
public class OrderCommoditiesContactViewHolder extends TRecycleViewHolder<ProtocolModel> implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "OrderCommoditiesContactViewHolder";
    private TextView tvContact;
    private CheckBox cbAgree;
    /**
     * Last bound model. It is null before the first refresh, which is why both handlers check it.
     */
    private ProtocolModel model;

    public OrderCommoditiesContactViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        tvContact = view.findViewById(R.id.contact_tv);
        tvContact.setOnClickListener(this);
        cbAgree = view.findViewById(R.id.agree_talnolor_contact_cb);
        cbAgree.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The consent flag is stored on the bound model, not only in the check box. The listener
        // is told in either case, with the new checked value as payload.
        if (buttonView.getId() == R.id.agree_talnolor_contact_cb) {
            if (model != null) {
                model.setIsAgree(isChecked);
            }
        }

        if (listener != null) {
            listener.onEventNotify("onCheckedChanged", buttonView, getAdapterPosition(), isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.contact_tv) {
        }
        // The payload is the protocol type, or null when no model or protocol is bound.
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(),
                    model != null && model.getProtocolVO() != null ? model.getProtocolVO().type : null);
        }
    }

    @Override
    public void refresh(ItemModel<ProtocolModel> itemModel) {
        model = itemModel.getDataModel();
        // Falls back to the default contract name when the model, its protocol or the protocol
        // name is missing. That text gets colors only and no ClickableSpan, so taps on it reach
        // only onClick.
        if (model == null || model.getProtocolVO() == null || TextUtils.isEmpty(model.getProtocolVO().name)) {
            String agreeStr = ResourceUtil.getString(R.string.oca_agree_text);
            String agreeContactStr = ResourceUtil.getFormattedString(R.string.oca_talnolor_contact_format_text,
                    ResourceUtil.getString(R.string.oca_talnolor_contact_text));
            String text = agreeStr + agreeContactStr;
            SpannableString contactSpan = new SpannableString(text);
            // Two color spans split the text at agreeStr.length(): the lead-in uses the
            // description color and the rest uses the link color. Example: a 4-char lead-in and an
            // 8-char name are colored over 0..4 and 4..12.
            contactSpan.setSpan(new ForegroundColorSpan(ColorResources.textDesc), 0, agreeStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contactSpan.setSpan(new ForegroundColorSpan(ColorResources.textWeakLink), agreeStr.length(),
                    contactSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContact.setText(contactSpan);
        } else {
            String agreeStr = ResourceUtil.getString(R.string.oca_agree_text);
            String agreeContactStr = ResourceUtil.getFormattedString(R.string.oca_talnolor_contact_format_text,
                    model.getProtocolVO().name);
            SpannableStringBuilder contactBuilder = new SpannableStringBuilder(agreeStr + agreeContactStr);
            // The whole contract part, from the end of the lead-in to the current end, opens the
            // agreement page for the protocol's type. Overriding updateDrawState keeps the default
            // link paint but removes the underline.
            contactBuilder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    TargetUrlActivity.startAgreement(context, model.getProtocolVO().type);
                }
            }, agreeStr.length(), contactBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            contactBuilder.setSpan(new ForegroundColorSpan(ColorResources.textDesc), 0, agreeStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contactBuilder.setSpan(new ForegroundColorSpan(ColorResources.textWeakLink), agreeStr.length(),
                    contactBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The spans above were set before any append. With SPAN_EXCLUSIVE_EXCLUSIVE they do
            // not grow over text appended at the end, so the optional parts get their own spans.
            // start is taken before the append, so, continuing the example, a 6-char spmc text
            // spans 12..18.
            if (!TextUtils.isEmpty(model.getProtocolVO().spmcName)) {
                int start = contactBuilder.length();
                String spmcBtnTxt = ResourceUtil.getFormattedString(R.string.oca_talnolor_spmc_contact_format_text, model
                        .getProtocolVO().spmcName);
                contactBuilder.append(spmcBtnTxt);
                contactBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        TargetUrlActivity.startSpmcAgreement(context);
                    }
                }, start, start + spmcBtnTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                contactBuilder.setSpan(new ForegroundColorSpan(ColorResources.textWeakLink), start, start + spmcBtnTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The description is appended last, with the description color and no click handling.
            if (!TextUtils.isEmpty(model.getProtocolVO().spmcDesc)) {
                String spmcDesc = model.getProtocolVO().spmcDesc;
                int start = contactBuilder.length();
                contactBuilder.append(spmcDesc);
                contactBuilder.setSpan(new ForegroundColorSpan(ColorResources.textDesc), start, start + spmcDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvContact.setText(contactBuilder);
            // LinkMovementMethod is what lets the ClickableSpan ranges receive taps; without it
            // the spans would only be colored.
            tvContact.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_commodity_contact;
        }
    }
}
