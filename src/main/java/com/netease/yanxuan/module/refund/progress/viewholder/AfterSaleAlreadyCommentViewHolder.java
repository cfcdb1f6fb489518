/*
 * Binds a refund-progress step that already has an after-sale rating. It shows the step time, the
 * step description as clickable rich text or a plain title, the chosen one of three rating faces,
 * the user's feedback and the selected reason tags as a flow of red labels. inflate collects the
 * description, rating row, comment and tag container into mChangeMarginViews. refresh then widens
 * or narrows their side margins depending on whether the step belongs to a page without a progress
 * timeline, in which case the time row is also hidden.
 */
package com.netease.yanxuan.module.refund.progress.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.netease.talnolor.httptask.refund.progress.AftersaleEvaluateInfoVO;
import com.netease.talnolor.httptask.refund.progress.RefundStepVO;

import app.util.ResourceUtil;

import text.StringUtils2;

import router.SchemeRouter;

import app.common.text.ComplexTextHelper;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后已评价ViewHolder
 */
@ViewHolderParams(params = AfterSaleAlreadyCommentViewHolder.Params.class)
public class AfterSaleAlreadyCommentViewHolder extends TRecycleViewHolder<RefundStepVO> {

    /**
     * Time row container, shown or hidden as a whole by noProgressPage.
     */
    private View mTime;
    private TextView mTextDesc;
    private View mStartToComment;
    private View mStepRootView;
    private TextView mTvTime;
    private TextView mTvComment;
    private FlowLayout mFlowLayout;
    private TextView noGoodTV;
    private ImageView noGoodImg;
    private TextView justSoSoTV;
    private ImageView justSoSoImg;
    private TextView goodTV;
    private ImageView goodImg;
    // 售后时间时间进度未传，动态布局
    private List<View> mChangeMarginViews = new ArrayList<>();
    /**
     * Both sizes are resolved once at class load and shared by every tag label this holder
     * creates.
     */
    private static final int ITEM_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.size_16dp);
    private static final int ITEM_PADDING = ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp);

    /**
     * 改变动态布局间的间距
     */
    private void changeItemMargin(boolean isLongMargin) {
        // With isLongMargin true, both sides get yx_margin. Otherwise the left and right sides get
        // their own rpa_ dimensions, and top and bottom margins are kept as they are.
        if (CollectionUtils.isEmpty(mChangeMarginViews)) {
            return;
        }
        for (int i = 0; i < mChangeMarginViews.size(); i++) {
            View view = mChangeMarginViews.get(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            int start = isLongMargin ? ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin) : ResourceUtil.getDimensionPixelSize2(R.dimen.rpa_item_tv_margin_left);
            int end = isLongMargin ? ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin) : ResourceUtil.getDimensionPixelSize2(R.dimen.rpa_item_delivery_tv_margin_right);
            // 不改变的是topMargin和bottomMargin
            params.setMargins(start, params.topMargin, end, params.bottomMargin);
            view.setLayoutParams(params);
        }
    }

    public AfterSaleAlreadyCommentViewHolder(View itemView, Context context, RecyclerView adapter) {
        super(itemView, context, adapter);
    }


    @Override
    public void inflate() {
        // Clearing first keeps the list at exactly four views if inflate runs again on the same
        // holder.
        mChangeMarginViews.clear();
        mTime = view.findViewById(R.id.refund_time_ll);
        mTextDesc = view.findViewById(R.id.text_desc);
        mStartToComment = view.findViewById(R.id.star_to_comment);
        mStepRootView = view.findViewById(R.id.ll_refund_progress);
        mTvTime = view.findViewById(R.id.tv_time_refund_progress);
        mTvComment = view.findViewById(R.id.user_comment);
        mFlowLayout = view.findViewById(R.id.reason_container);

        // 未满意
        noGoodTV = view.findViewById(R.id.no_good_tv);
        noGoodImg = view.findViewById(R.id.no_good_img);
        // 一般
        justSoSoTV = view.findViewById(R.id.just_so_so_tv);
        justSoSoImg = view.findViewById(R.id.just_so_so_img);
        // 满意
        goodTV = view.findViewById(R.id.good_tv);
        goodImg = view.findViewById(R.id.good_img);

        mChangeMarginViews.add(mTextDesc);
        mChangeMarginViews.add(mStartToComment);
        mChangeMarginViews.add(mTvComment);
        mChangeMarginViews.add(mFlowLayout);
    }

    @Override
    public void refresh(ItemModel<RefundStepVO> model) {
        // A missing item or step leaves the views as they were.
        if(model == null || model.getDataModel()== null){
            return;
        }
        RefundStepVO viewModel = model.getDataModel();
        String content = ResourceUtil.getString2(R.string.refund_time_format);
        // The create time is inserted into the refund_time_format pattern.
        String timeContent = StringUtils2.format(content, viewModel.getCreateTime());
        mTvTime.setText(timeContent);

        // 设置评价的内容
        AftersaleEvaluateInfoVO info = viewModel.aftersaleEvaluateInfo;
        // Rating, feedback and tags are updated only when the step carries evaluateDetail.
        if (info != null && info.evaluateDetail != null) {
            int level = info.evaluateDetail.star;
            updateRating(level);

            String evaluateContent = info.evaluateDetail.feedback;
            // Empty feedback collapses the comment view instead of leaving a blank gap.
            mTvComment.setVisibility(TextUtils.isEmpty(evaluateContent) ? View.GONE : View.VISIBLE);
            mTvComment.setText(evaluateContent);

            // 设置已选标签
            setReasonLabel(context, mFlowLayout, info.evaluateDetail.userPoints);
        }

        // Visibility is reset first because an earlier bind of this recycled view may have hidden
        // the description.
        mTextDesc.setVisibility(View.VISIBLE);
        // Links inside the rich text open through SchemeRouter, and segments with an empty
        // actionLink do nothing when tapped.
        SpannableStringBuilder time = ComplexTextHelper.buildTextWithClick(viewModel.getTextList(), (actionLink, type) -> {
            if (!TextUtils.isEmpty(actionLink)) {
                SchemeRouter.start(context, actionLink);
            }
        });
        // Fallback order: rich text if it can be built, otherwise the plain title, and the view is
        // hidden when the title is empty too.
        if (time != null) {
            mTextDesc.setText(time);
        } else if (TextUtils.isEmpty(viewModel.getTitle())) {
            mTextDesc.setVisibility(View.GONE);
        } else {
            mTextDesc.setText(viewModel.getTitle());
        }
        // Steps with a progress timeline keep the time row, the timeline background and the narrow
        // margins. Steps without one drop the time row and use the second background with the wide
        // yx_margin on both sides.
        if (!viewModel.noProgressPage) {
            mStepRootView.setBackground(ResourceUtil.getDrawable2(R.drawable.selector_refund_item_bg_progress));
            mTime.setVisibility(View.VISIBLE);
            changeItemMargin(false);
        } else {
            mStepRootView.setBackground(ResourceUtil.getDrawable2(R.drawable.selector_refund_item_bg_progress2));
            mTime.setVisibility(View.GONE);
            changeItemMargin(true);
        }
    }

    /**
     * A null container does nothing, and a null or empty list hides it. Otherwise the labels are
     * rebuilt from scratch, one per non-empty reason, in list order.
     */
    private static void setReasonLabel(Context context, FlowLayout reasonContainer, List<String> whyArr) {
        if (reasonContainer == null) {
            return;
        }
        if (CollectionUtils.isEmpty(whyArr)) {
            reasonContainer.setVisibility(View.GONE);
        } else {
            reasonContainer.setVisibility(View.VISIBLE);
            // Old labels are removed because the container is reused across binds.
            reasonContainer.removeAllViews();
            for (String why : whyArr) {
                if (TextUtils.isEmpty(why)) {
                    continue;
                }
                TextView item = new TextView(context);
                // Each label has a fixed ITEM_HEIGHT and grows in width with its text, with
                // ITEM_PADDING on both sides.
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ITEM_HEIGHT));
                item.setGravity(Gravity.CENTER);
                item.setPadding(ITEM_PADDING, 0, ITEM_PADDING, 0);
                item.setTextColor(ResourceUtil.getColor2(R.color.yx_red));
                // The unit is pixels because the dimension is already converted to pixels.
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.size_11dp));
                item.setSingleLine(true);
                item.setEllipsize(TextUtils.TruncateAt.END);
                item.setBackgroundResource(R.drawable.shape_red_corner8dp);
                // 设置标签内容：某种理由
                item.setText(why);
                reasonContainer.addView(item);
            }
        }
    }


    /**
     * Only star values 1, 3 and 5 are recognised. The matching face gets the dark gray_33 text and
     * its selected image, while the other two get gray_7f and unselected images. Any other value
     * leaves the faces exactly as an earlier bind set them.
     */
    private void updateRating(int rating) {
        switch (rating) {
            case 1: {
                noGoodTV.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
                justSoSoTV.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
                goodTV.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));

                noGoodImg.setImageResource(R.mipmap.refund_comment_dissatisfied_selected);
                justSoSoImg.setImageResource(R.mipmap.refund_comment_justsoso_unselected);
                goodImg.setImageResource(R.mipmap.refund_comment_satisfied_unselected);
                break;
            }
            case 3: {
                noGoodTV.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
                justSoSoTV.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
                goodTV.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));

                noGoodImg.setImageResource(R.mipmap.refund_comment_dissatisfied_unselected);
                justSoSoImg.setImageResource(R.mipmap.refund_comment_justsoso_selected);
                goodImg.setImageResource(R.mipmap.refund_comment_satisfied_unselected);
                break;
            }
            case 5: {
                noGoodTV.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
                justSoSoTV.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
                goodTV.setTextColor(ResourceUtil.getColor2(R.color.gray_33));

                noGoodImg.setImageResource(R.mipmap.refund_comment_dissatisfied_unselected);
                justSoSoImg.setImageResource(R.mipmap.refund_comment_justsoso_unselected);
                goodImg.setImageResource(R.mipmap.refund_comment_satisfied_selected);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Supplies the layout the adapter inflates for this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_progress_already_comment;
        }
    }
}
