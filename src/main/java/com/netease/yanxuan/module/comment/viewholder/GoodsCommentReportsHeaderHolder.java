/*
 * Shows a reports header by inserting a count string, taken as given, into a formatted resource
 * string.
 */
package com.netease.yanxuan.module.comment.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;

@ViewHolderParams(params = GoodsCommentReportsHeaderHolder.Params.class)
public class GoodsCommentReportsHeaderHolder extends TRecycleViewHolder<String> {
    private TextView mReportsAmount;
    public GoodsCommentReportsHeaderHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mReportsAmount = view.findViewById(R.id.tv_report_count);
    }

    @Override
    public void refresh(ItemModel<String> model) {
        // The count arrives as a String, so it is inserted without any numeric formatting.
        String reportCount = model.getDataModel();
        mReportsAmount.setText		(ResourceUtil.getFormattedString(R.string.user_report_count_string, reportCount));
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        public int resId() {
            return R.layout.item_goods_comment_reports_title_holder;
        }
    }
}
