/*
 * Renders a refund-progress step that invites a pre-review, showing a time line and a description
 * that can hold tappable links. inflate looks up the views and wires the click listeners, and it
 * must run before refresh because refresh writes to those views. refresh stores the step, fills
 * the time and description, then picks a background, time visibility and side margins from the
 * step's noProgressPage flag. Taps on the row or on the comment area go through onClick to the
 * shared listener, carrying the stored step.
 */
package com.netease.yanxuan.module.refund.progress.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.CollectionUtils;
import app.common.text.ComplexTextHelper;
import router.SchemeRouter;
import text.StringUtils2;
import app.util.ResourceUtil;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 退换货进度列表中的预评价item
 */

@SuppressWarnings({"rawtypes", "unchecked"})
@ViewHolderParams(params = AfterSalePreCommentViewHolder.Params.class)
public class AfterSalePreCommentViewHolder extends TRecycleViewHolder<RefundStepVO> implements View.OnClickListener {
    // The step last bound by refresh. onClick passes it to the listener, so it is still null if a
    // click comes before the first refresh.
    private RefundStepVO mModel;

    private TextView mTvTime;
    private TextView mTextDesc;
    private View mCommentLL;
    // Views whose left and right margins change with the page style. inflate fills it with the
    // comment area and the description, and changeItemMargin walks it.
    private List<View> mChangeMarginViews = new ArrayList<>();
    private View     mStepRootView;
    private View     mTime;

    public AfterSalePreCommentViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        // Cleared first so that a second inflate does not add the same views again and then adjust
        // their margins twice.
        mChangeMarginViews.clear();
        mTime = view.findViewById(R.id.refund_time_ll);
        mTextDesc = view.findViewById(R.id.text_desc);
        mCommentLL = view.findViewById(R.id.pre_comment_ll);
        mTvTime = view.findViewById(R.id.tv_time_refund_progress);
        mStepRootView = view.findViewById(R.id.ll_refund_progress_pre_comment);
        // The row and the comment area share one handler; onClick passes along the view that was
        // tapped, so the receiver can tell the two apart.
        mStepRootView.setOnClickListener(this);
        mCommentLL.setOnClickListener(this);
        mChangeMarginViews.add(mCommentLL);
        mChangeMarginViews.add(mTextDesc);
    }

    @Override
    public void refresh(ItemModel<RefundStepVO> arg) {
        if (null != arg && null != arg.getDataModel()) {
            mModel = arg.getDataModel();
            String text = StringUtils2.format(ResourceUtil.getString(R.string.refund_time_format),
                    mModel.getCreateTime());
            mTvTime.setText(text);
            // Made visible before anything else because a recycled row may have hidden it for an
            // earlier step that had no text.
            mTextDesc.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder = ComplexTextHelper.buildTextWithClick(mModel.getTextList(), new ComplexTextHelper.OnTextClickListener() {
                @Override
                public void onTextClick(String schemeUrl, String text) {
                    // Link segments without a scheme are ignored, so tapping them does nothing.
                    if (!TextUtils.isEmpty(schemeUrl)) {
                        SchemeRouter.open(context, schemeUrl);
                    }

                }
            });

            // Rich text from the text list comes first. Without it the plain title is used, and an
            // empty or null title hides the description line.
            if (spannableStringBuilder != null) {
                mTextDesc.setText(spannableStringBuilder);
            } else if (TextUtils.isEmpty(mModel.getTitle())) {
                mTextDesc.setVisibility(View.GONE);
            } else {
                mTextDesc.setText(mModel.getTitle());
            }

            // When noProgressPage is false, the row gets the progress background, a visible time
            // and the progress margins. When it is true, the row gets the second background, the
            // time is hidden and yx_margin is used on both sides.
            if (!mModel.noProgressPage) {
                mStepRootView.setBackground(ResourceUtil.getDrawable(R.drawable.selector_refund_item_bg_progress));
                mTime.setVisibility(View.VISIBLE);
                changeItemMargin(false);
            } else {
                mStepRootView.setBackground(ResourceUtil.getDrawable(R.drawable.selector_refund_item_bg_progress2));
                mTime.setVisibility(View.GONE);
                changeItemMargin(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        listener.onEventNotify("onClick", v, getAdapterPosition(), mModel);
    }

    // Only the left and right margins change; top and bottom are kept. true gives yx_margin on
    // both sides, false gives rpa_item_tv_margin_left and rpa_item_delivery_tv_margin_right. Each
    // view must sit in a LinearLayout, or the cast throws.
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
            return R.layout.item_refund_progress_pre_comment;
        }
    }
}
