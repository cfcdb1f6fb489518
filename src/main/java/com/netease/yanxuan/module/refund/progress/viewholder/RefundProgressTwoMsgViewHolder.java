/*
 * Shows a refund step that carries return-shipping details: time, message, express company,
 * tracking number, an optional shipping fee and a tracking button. refresh fills these from the
 * step and its express data and sets the background, time visibility and side margins from
 * noProgressPage. onLongClick copies a text summary of the details, and the tracking button sends
 * the express data to the listener. inflate must run before refresh because refresh writes to the
 * views it looks up.
 */
package com.netease.yanxuan.module.refund.progress.viewholder;

import common.adapter.ViewHolderParams;
import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.CollectionUtils;
import text.StringUtils2;
import app.util.ClipboardUtils;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 退换货列表，退换货件状态显示的时间、文字描述、退货物流公司、退货物流单号、运费、查看物流Button
 */

@SuppressWarnings({"rawtypes", "unchecked"})
@ViewHolderParams(params = RefundProgressTwoMsgViewHolder.Params.class)
public class RefundProgressTwoMsgViewHolder extends TRecycleViewHolder<RefundStepVO>
        implements View.OnLongClickListener, View.OnClickListener {
    // The step last bound by refresh. onLongClick and onClick both read it and do nothing useful
    // while it is null.
    private RefundStepVO mModel;

    private TextView mTvTime;
    private TextView mTvMessage;
    private TextView mTvCompany;
    private View mDeliveryLL;
    private TextView mTvOrder;
    private TextView mTvMoney;
    // Message, company, delivery row and fee views; their left and right margins switch with the
    // page style in changeItemMargin.
    private List<View> mChangeMarginViews = new ArrayList<>();
    private View     mStepRootView;

    public RefundProgressTwoMsgViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        // Cleared first so that a second inflate does not add the same views again.
        mChangeMarginViews.clear();
        mTvTime = view.findViewById(R.id.tv_time_refund_progress);
        mTvMessage = view.findViewById(R.id.tv_message_refund_progress);
        mTvCompany = view.findViewById(R.id.tv_company_refund_progress);
        mDeliveryLL = view.findViewById(R.id.delivery_ll);
        mTvOrder = view.findViewById(R.id.tv_order_refund_progress);
        mTvMoney = view.findViewById(R.id.tv_money_refund_progress);
        // The button is needed only to attach the click listener, so it is not kept in a field.
        View mBtnTracking = view.findViewById(R.id.btn_track_refund_progress);
        mBtnTracking.setOnClickListener(this);
        mStepRootView = view.findViewById(R.id.ll_refund_progress);
        mStepRootView.setOnLongClickListener(this);
        mChangeMarginViews.add(mTvMessage);
        mChangeMarginViews.add(mTvCompany);
        mChangeMarginViews.add(mDeliveryLL);
        mChangeMarginViews.add(mTvMoney);
    }

    @Override
    public boolean onLongClick(View v) {
        if (mModel == null) return false;
        StringBuilder sb = new StringBuilder();
        // The copy is built as the title and the delivery header, then the company prefix and
        // company, then the order prefix and tracking number, each on its own line. The fee line
        // is added only when the fee view has text.
        sb.append(mModel.getTitle());
        sb.append(ResourceUtil.getString(R.string.rpa_delivery_header));
        sb.append("\n");
        sb.append(ResourceUtil.getString(R.string.rpa_prefix_company));
        sb.append(mModel.getExpress().getCompany());
        sb.append("\n");
        sb.append(ResourceUtil.getString(R.string.rpa_prefix_order));
        sb.append(mModel.getExpress().getNumber());
        // Reads the fee from the view rather than the model, so this depends on refresh having
        // cleared the text for steps without a price.
        if (!TextUtils.isEmpty(mTvMoney.getText().toString())) {
            sb.append("\n");
            sb.append(mTvMoney.getText());
        }
        ClipboardUtils.setClipboardText(context, sb.toString());
        ToastUtils.showToast(R.string.text_copied);
        return true;
    }

    @Override
    public void refresh(ItemModel<RefundStepVO> arg) {
        if (null != arg && null != arg.getDataModel()) {
            mModel = arg.getDataModel();
            String text = StringUtils2.formatTime(ResourceUtil.getString(R.string.refund_time_format),
                    mModel.getCreateTime());
            mTvTime.setText(text);
            mTvMessage.setText(mModel.getTitle());
            mTvCompany.setText(StringUtils2.format(ResourceUtil.getString(R.string.rpa_company_formatter),
                    mModel.getExpress().getCompany()));
            mTvOrder.setText(mModel.getExpress().getNumber());
            // The text is cleared as well as hidden, so that a fee left over from an earlier step
            // in a recycled row cannot appear in the long-press copy.
            if (TextUtils.isEmpty(mModel.getExpress().expressPrice)) {
                mTvMoney.setVisibility(View.GONE);
                mTvMoney.setText("");
            } else {
                mTvMoney.setVisibility(View.VISIBLE);
                mTvMoney.setText(StringUtils2.format(ResourceUtil.getString(R.string.rpa_money_formatter),
                        mModel.getExpress().expressPrice));
            }
            // false uses the progress background, a visible time and rpa margins; true uses the
            // second background, a hidden time and yx_margin on both sides.
            if(!mModel.noProgressPage){
                mStepRootView.setBackground(ResourceUtil.getDrawable(R.drawable.selector_refund_item_bg_progress));
                mTvTime.setVisibility(View.VISIBLE);
                changeItemMargin(false);
            }else {
                mStepRootView.setBackground(ResourceUtil.getDrawable(R.drawable.selector_refund_item_bg_progress2));
                mTvTime.setVisibility(View.GONE);
                changeItemMargin(true);
            }
            // Checked after setText, so a null or empty title hides the message line instead of
            // leaving a blank gap.
            if(TextUtils.isEmpty(mTvMessage.getText())){
                mTvMessage.setVisibility(View.GONE);
            } else {
                mTvMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tracking button sends the step's express data, not the step itself, with the button
        // view and adapter position.
        if (listener != null && mModel != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), mModel.getExpress());
        }
    }

    // Only the left and right margins change; top and bottom are kept. true gives yx_margin on
    // both sides, false gives rpa_item_tv_margin_left and rpa_item_delivery_tv_margin_right. Each
    // listed view must sit in a LinearLayout, or the cast throws.
    private void changeItemMargin(boolean isNoProgressPage) {
        if (CollectionUtils.isEmpty(mChangeMarginViews)) {
            return;
        }
        for (int i = 0; i < mChangeMarginViews.size(); i++) {
            View view = mChangeMarginViews.get(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(isNoProgressPage ? ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin) : ResourceUtil.getDimensionPixelSize(R.dimen.rpa_item_tv_margin_left), layoutParams.topMargin, ResourceUtil.getDimensionPixelSize(isNoProgressPage ? R.dimen.yx_margin : R.dimen.rpa_item_delivery_tv_margin_right), layoutParams.bottomMargin);
            view.setLayoutParams(layoutParams);
        }
    }

    // Named by the class's ViewHolderParams annotation; supplies the layout whose ids inflate
    // looks up.
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_progress_two_msg;
        }
    }
}
