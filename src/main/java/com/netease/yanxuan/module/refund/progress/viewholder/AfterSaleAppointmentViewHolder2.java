/*
 * Binds one after-sale progress step that shows a booked appointment to a list row. refresh fills
 * a title plus time, name, mobile and address views from the step's address object, and keeps the
 * step so that a long press on the step container can copy the same content as plain text. inflate
 * must run before refresh or onLongClick, because both rely on the views it looks up and the
 * listener it attaches. The row layout comes from the nested Params class.
 */
package com.netease.yanxuan.module.refund.progress.viewholder;

import common.adapter.ViewHolderParams;
import common.adapter.ItemModel;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.progress.RefundStepVO;
import com.netease.talnolor.httptask.refund.progress.ReturnStepAddressVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import app.util.ToastUtils;
import app.util.ClipboardUtils;
import app.util.ResourceUtil;

import app.common.text.ComplexTextHelper;

import app.util3.CollectionUtils;

/**
 * The annotation points the adapter framework at Params, whose resId supplies the layout this
 * holder inflates.
 */
@ViewHolderParams(
        params = AfterSaleAppointmentViewHolder2.Params.class
)
public class AfterSaleAppointmentViewHolder2 extends TRecycleViewHolder<RefundStepVO> implements View.OnLongClickListener {

    private TextView mTvTitle;
    private TextView mTvAppointTime;
    private TextView mTvName;
    private TextView mTvMobile;
    private TextView mTvAddress;
    /**
     * Step bound by the latest refresh. It is null until the first bind, and in that case a long
     * press is not consumed.
     */
    private RefundStepVO mModel;

    public AfterSaleAppointmentViewHolder2(View itemView, Context context, RecyclerView viewGroup) {
        super(itemView, context, viewGroup);
    }

    @Override
    public void inflate() {
        mTvTitle = view.findViewById(R.id.tv_msg_one_refund_progress);
        mTvAppointTime = view.findViewById(R.id.tv_appoint_time_refund_progress);
        mTvName = view.findViewById(R.id.tv_name_refund_progress);
        mTvMobile = view.findViewById(R.id.tv_mobile_refund_progress);
        mTvAddress = view.findViewById(R.id.tv_address_refund_progress);
        // Only the step container reacts to a long press, not the whole item view.
        view.findViewById(R.id.ll_refund_progress).setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false reports the press as unhandled, so no copy happens before any data is
        // bound.
        if (mModel == null) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        // The header line is the concatenated plain values of the rich-text pieces, or the title
        // when that list is null or empty.
        if (CollectionUtils.isEmpty(mModel.getTextList())) {
            sb.append(mModel.getTitle());
        } else {
            for (ComplexTextVO vo : mModel.getTextList()) {
                sb.append(vo.value);
            }
        }
        sb.append("\n");
        ReturnStepAddressVO appointment = mModel.getAddress();
        // Appends four labelled lines whose labels come from string resources: time, name and
        // mobile each end with a newline, and the address line has none. An example result is
        // "title\nlabel+time\nlabel+name\nlabel+mobile\nlabel+address".
        StringBuilder finalSb = sb.append(ResourceUtil.getString(R.string.rpa_prefix_appoint_time_colon)).append(appointment.getTime()).append("\n").
                append(ResourceUtil.getString(R.string.rpa_prefix_appoint_name)).append(appointment.getName()).append("\n")
                .append(ResourceUtil.getString(R.string.rpa_prefix_appoint_mobile)).append(appointment.getMobile()).append("\n")
                .append(ResourceUtil.getString(R.string.rpa_prefix_appoint_address)).append(appointment.getAddress());
        ClipboardUtils.setClipboardText(context, finalSb.toString());
        ToastUtils.showToast(R.string.text_copied);
        return true;
    }

    @Override
    public void refresh(ItemModel<RefundStepVO> iItemModel) {
        RefundStepVO item = iItemModel.getDataModel();
        mModel = item;
        // When the helper yields no spannable, the plain title is shown instead. No click handler
        // is passed to the helper.
        SpannableStringBuilder sb = ComplexTextHelper.buildTextWithClick(item.getTextList(), null);
        if (sb != null) {
            mTvTitle.setText(sb);
        } else {
            mTvTitle.setText(item.getTitle());
        }
        // All four detail views are overwritten on every bind, so a recycled row never shows a
        // previous step's values.
        ReturnStepAddressVO returnAppointment = item.getAddress();
        mTvAppointTime.setText(returnAppointment.getTime());
        mTvName.setText(returnAppointment.getName());
        mTvMobile.setText(returnAppointment.getMobile());
        mTvAddress.setText(returnAppointment.getAddress());
    }


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_refund_progress_appointment2;
        }
    }
}
