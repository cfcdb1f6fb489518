/*
 * Shows a comment-expired step: its formatted creation time and a description built from the
 * step's text list, whose links open through SchemeRouter when tapped, falling back to the title
 * and hidden when neither has content. The row then switches between two looks from
 * noProgressPage. One look has a time row, one background and separate left and right margins; the
 * other hides the time row, uses another background and puts equal margins on both sides. inflate
 * gathers the views whose margins change, and changeItemMargin applies the chosen pair.
 */
package com.netease.yanxuan.module.refund.progress.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import app.common.text.ComplexTextHelper;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

import text.StringUtils2;

import router.SchemeRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论超时提示的ViewHolder
 */
@ViewHolderParams(params = AfterSaleExpiredCommentViewHolder.Params.class)
public class AfterSaleExpiredCommentViewHolder extends TRecycleViewHolder<RefundStepVO> {

    private TextView mTvTime;

    private View mStepRootView;
    private View mTime;
    private TextView mTextDesc;
    private View mUserComment;

    /**
     * Views whose left and right margins switch between the two looks; filled in inflate.
     */
    private List<View> mChangeMarginViews = new ArrayList<>();

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_refund_progress_expired_comment;
        }
    }

    public AfterSaleExpiredCommentViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    //改变item的margin
    private void changeItemMargin(boolean isRight) {
        if (CollectionUtils.isEmpty(mChangeMarginViews)) {
            return;
        }
        for (int i = 0; i < mChangeMarginViews.size(); i++) {
            View view = mChangeMarginViews.get(i);
            // Each view's parent must be a LinearLayout for this cast; top and bottom margins are
            // kept, and left and right both become yx_margin when isRight is true, otherwise the
            // two distinct dimensions.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            int leftMargin = isRight ? ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin) : ResourceUtil.getDimensionPixelSize2(R.dimen.rpa_item_tv_margin_left);
            int rightMargin = isRight ? ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin) : ResourceUtil.getDimensionPixelSize2(R.dimen.rpa_item_delivery_tv_margin_right);
            layoutParams.setMargins(leftMargin, layoutParams.topMargin, rightMargin, layoutParams.bottomMargin);
            view.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void inflate() {
        // Clearing first keeps the list to this inflation's two views if inflate runs again.
        mChangeMarginViews.clear();
        mTvTime = view.findViewById(R.id.tv_time_refund_progress);
        mStepRootView = view.findViewById(R.id.ll_refund_progress);
        mTime = view.findViewById(R.id.refund_time_ll);
        mTextDesc = view.findViewById(R.id.text_desc);

        mUserComment = view.findViewById(R.id.user_comment);
        mChangeMarginViews.add(mUserComment);
        mChangeMarginViews.add(mTextDesc);
    }

    @Override
    public void refresh(ItemModel<RefundStepVO> model) {

        if (model == null || model.getDataModel() == null) {
            return;
        }

        RefundStepVO vo = model.getDataModel();

        String createTime = StringUtils2.formatTime(ResourceUtil.getString2(R.string.refund_time_format), vo.getCreateTime());

        mTvTime.setText(createTime);

        // Reset to visible because a recycled holder may still have it hidden from an earlier
        // item.
        mTextDesc.setVisibility(View.VISIBLE);
        // Tapping a link in the text opens it through SchemeRouter; empty links do nothing.
        SpannableStringBuilder spannableStringBuilder = ComplexTextHelper.buildTextWithClick(vo.getTextList(), (link1, color) -> {
            if (!TextUtils.isEmpty(link1)) {
                SchemeRouter.open(context, link1);
            }
        });
        // A null result means no rich text was built, so the title is used, and the view is hidden
        // when the title is empty too.
        if (spannableStringBuilder != null) {
            mTextDesc.setText(spannableStringBuilder); //链接形式
        } else {
            if (TextUtils.isEmpty(vo.getTitle())) {
                mTextDesc.setVisibility(View.GONE);
            } else {
                mTextDesc.setText(vo.getTitle());
            }
        }

        //item部分根据是否是进度页与入口页做调整
        if (!vo.noProgressPage) {
            /*
            进度页
             */
            mStepRootView.setBackground(ResourceUtil.getDrawable2(R.drawable.selector_refund_item_bg_progress));
            mTime.setVisibility(View.VISIBLE);
            changeItemMargin(false);
        } else {
            /*
            入口页
             */
            mStepRootView.setBackground(ResourceUtil.getDrawable2(R.drawable.selector_refund_item_bg_progress2));
            mTime.setVisibility(View.GONE);
            changeItemMargin(true);
        }

    }
}
