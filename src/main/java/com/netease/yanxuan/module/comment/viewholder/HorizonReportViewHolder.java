/*
 * Comment card with an extra report title, built on the brief horizontal card. It keeps the
 * parent's binding and adds only the title. It routes exposure and click tracking by
 * mIsFromDetail: the detail tracker when the flag is true, and the comment-report tracker
 * otherwise.
 */
package com.netease.yanxuan.module.comment.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.ItemCommentVO;

import app.tracking2.DetailEventTracker;

import app.comment.CommentTracker;

@ViewHolderParams(params = HorizonReportViewHolder.Params.class)
public class HorizonReportViewHolder extends HorizonBriefCommentViewHolder {
    private TextView mReportTitle;

    public HorizonReportViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        super.inflate();
        mReportTitle = view.findViewById(R.id.report_title);
    }

    @Override
    public void invokeShow() {
        // mIsFromDetail is set by super.refresh before it calls this override, so the branch
        // follows the current item. The per-model once-only check is the same on both branches.
        if (mIsFromDetail) {
            if (!mModel.shouldIgnoreShow()) {
                DetailEventTracker.showComment(mSeq, mModel.getItemId(), mModel.getType());
                mModel.markShowInvoked();
            }
        } else {
            if (!mModel.shouldIgnoreShow()) {
                CommentTracker.showCommentReport(mSeq, mModel.getItemId());
                mModel.markShowInvoked();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), mModel);
        }
        // The tracking branch is chosen here directly instead of through invokeClick, so the
        // parent's invokeClick is not used by this class.
        if (mIsFromDetail) {
            DetailEventTracker.clickComment(mSeq, mModel.getItemId(), mModel.getType());
        } else {
            CommentTracker.clickCommentReport(mSeq, mModel.getItemId());
        }
    }

    @Override
    public void refresh(ItemModel<ItemCommentVO> model) {
        // super.refresh ends by calling the overridden invokeShow, so exposure tracking runs
        // before the title is set.
        super.refresh(model);
        mReportTitle.setText(model.getDataModel().getTitle());
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_horizon_report;
        }
    }
}
