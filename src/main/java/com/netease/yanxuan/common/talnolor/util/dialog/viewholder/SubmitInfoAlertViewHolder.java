/*
 * Shows one SubmitAlertInfoBean as a row with a tag, content and reason, reading the bean's public
 * fields promType, promTitle and reason directly. inflate caches the three TextViews. refresh
 * treats each field on its own: it shows the view with the text when the field is non-empty and
 * collapses it with GONE otherwise. The row therefore shrinks to only the fields present. A null
 * bean leaves the row untouched.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.SubmitAlertInfoBean;

import app.util.ResourceUtil;

@ViewHolderParams(params = SubmitInfoAlertViewHolder.Params.class)
public class SubmitInfoAlertViewHolder extends TRecycleViewHolder<SubmitAlertInfoBean> {
    private TextView tvAlertInfoTag;
    private TextView tvAlertInfoContent;
    private TextView tvAlertInfoReason;

    @Override
    public void inflate() {
        tvAlertInfoTag = (TextView) view.findViewById(R.id.tv_submit_alert_info_tag);
        tvAlertInfoContent = (TextView) view.findViewById(R.id.tv_submit_alert_info_content);
        tvAlertInfoReason = (TextView) view.findViewById(R.id.tv_submit_alert_info_reason);
    }

    @Override
    public void refresh(ItemModel<SubmitAlertInfoBean> item) {
        SubmitAlertInfoBean alertInfoBean = item.getDataModel();
        if (alertInfoBean == null) {
            return;
        }

        // Only the tag goes through a format string, submit_alert_info_tag, with promType as its
        // argument. The content and reason are set as raw text.
        if (!TextUtils.isEmpty(alertInfoBean.promType)) {
            tvAlertInfoTag.setVisibility(View.VISIBLE);
            tvAlertInfoTag.setText(ResourceUtil.getFormattedString(R.string.submit_alert_info_tag, alertInfoBean.promType));
        } else {
            tvAlertInfoTag.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(alertInfoBean.promTitle)) {
            tvAlertInfoContent.setVisibility(View.VISIBLE);
            tvAlertInfoContent.setText(alertInfoBean.promTitle);
        } else {
            tvAlertInfoContent.setVisibility(View.GONE);
        }

        // If all three fields are null or empty, all three views end up GONE.
        if (!TextUtils.isEmpty(alertInfoBean.reason)) {
            tvAlertInfoReason.setVisibility(View.VISIBLE);
            tvAlertInfoReason.setText(alertInfoBean.reason);
        } else {
            tvAlertInfoReason.setVisibility(View.GONE);
        }
    }

    public SubmitInfoAlertViewHolder(View itemView, Context context, RecyclerView bindingAdapter) {
        super(itemView, context, bindingAdapter);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_submit_alert_info;
        }
    }
}
