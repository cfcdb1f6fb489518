/*
 * Binds a refund-progress step that carries a pickup appointment: step time, a title built from
 * rich text or plain text, and the appointment time, contact name, mobile number and address.
 * refresh keeps the bound step in mModel so that a long press on the row can rebuild the same
 * details as plain text, copy it to the clipboard and show a copied toast.
 */
package com.netease.yanxuan.module.refund.progress.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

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
import app.util.ResourceUtil;

import app.util.ClipboardUtils;

import text.StringUtils2;

import app.common.text.ComplexTextHelper;

import app.util3.CollectionUtils;

/**
 * @descr 显示退货地址的viewholder
 */
@ViewHolderParams(params = AfterSaleAppointmentViewHolder.Params.class)
public class AfterSaleAppointmentViewHolder extends TRecycleViewHolder<RefundStepVO>
        implements View.OnLongClickListener {

    private TextView mTvTime;
    private TextView mTvTitle;
    private TextView mTvAppointTime;
    private TextView mTvName;
    private TextView mTvMobile;
    private TextView mTvAddress;
    /**
     * Set on each refresh and read by onLongClick, so the copied text always matches the step last
     * bound.
     */
    private RefundStepVO mModel;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_progress_appointment;
        }
    }

    public AfterSaleAppointmentViewHolder(View itemView, Context context, RecyclerView adapter) {
        super(itemView, context, adapter);
    }


    @Override
    public void inflate() {
        mTvTime = view.findViewById(R.id.tv_time_refund_progress);
        mTvTitle = view.findViewById(R.id.tv_msg_one_refund_progress);
        mTvAppointTime = view.findViewById(R.id.tv_appoint_time_refund_progress);
        mTvName = view.findViewById(R.id.tv_name_refund_progress);
        mTvMobile = view.findViewById(R.id.tv_mobile_refund_progress);
        mTvAddress = view.findViewById(R.id.tv_address_refund_progress);
        // The long-press listener sits on the row root, so a press anywhere on the row copies the
        // details.
        view.findViewById(R.id.ll_refund_progress).setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false before any bind leaves the long press unconsumed.
        if (mModel == null) {
            return false;
        }
        StringBuilder builder = new StringBuilder();

        // The header is the values of all rich-text segments joined together, or the plain title
        // when there are none. Four lines follow, each a string prefix plus the value, for example
        // header, then the time prefix and time, name, mobile and address.
        if (CollectionUtils.isEmpty(mModel.getTextList())) {
            builder.append(mModel.getTitle());
        } else {
            for (ComplexTextVO vo : mModel.getTextList()) {
                builder.append(vo.value);
            }
        }
        // The address must be non-null here, and in refresh, since it is used without a check.
        ReturnStepAddressVO address = mModel.getAddress();
        builder.append("\n")
                .append(ResourceUtil.getString2(R.string.rpa_prefix_appoint_time_colon))
                .append(address.getTime())
                .append("\n")
                .append(ResourceUtil.getString2(R.string.rpa_prefix_appoint_name))
                .append(address.getName())
                .append("\n")
                .append(ResourceUtil.getString2(R.string.rpa_prefix_appoint_mobile))
                .append(address.getMobile())
                .append("\n")
                .append(ResourceUtil.getString2(R.string.rpa_prefix_appoint_address))
                .append(address.getAddress());
        ClipboardUtils.setClipboardText(context, builder.toString());
        ToastUtils.show(R.string.text_copied);
        // Returning true consumes the long press.
        return true;
    }

    @Override
    public void refresh(ItemModel<RefundStepVO> model) {
        // Unlike the rated-step holder, there is no null guard, so the item and its step must be
        // present.
        RefundStepVO viewModel = model.getDataModel();
        mModel = viewModel;
        String content = ResourceUtil.getString2(R.string.refund_time_format);
        String timeContent = StringUtils2.format(content, viewModel.getCreateTime());
        mTvTime.setText(timeContent);

        // With a null click listener the rich text is only styled and has no click action. The
        // title is used when no rich text can be built.
        SpannableStringBuilder time = ComplexTextHelper.buildTextWithClick(viewModel.getTextList(), null);
        if (time != null) {
            mTvTitle.setText(time);
        } else {
            mTvTitle.setText(viewModel.getTitle());
        }
        ReturnStepAddressVO address = viewModel.getAddress();
        mTvAppointTime.setText(address.getTime());
        mTvName.setText(address.getName());
        mTvMobile.setText(address.getMobile());
        mTvAddress.setText(address.getAddress());
    }
}
