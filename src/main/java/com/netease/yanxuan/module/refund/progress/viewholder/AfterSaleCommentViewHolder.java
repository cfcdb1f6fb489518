/*
 * Binds an after-sale step that can offer a rating button. refresh shows the formatted creation
 * time and the title, then shows, enables and labels the button from the step's evaluation object.
 * It also switches between the progress-page and standalone looks through the background, the time
 * row's visibility and the horizontal margins. Tapping the button notifies the adapter listener
 * with the row position and the bound step, and a long press copies the step's text to the
 * clipboard. inflate must run before refresh, because it finds the views and fills the list of
 * views whose margins change.
 */
package com.netease.yanxuan.module.refund.progress.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.progress.RefundStepVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import app.util.ToastUtils;
import app.util.ClipboardUtils;
import app.util.ResourceUtil;

import app.common.text.ComplexTextHelper;

import app.util3.CollectionUtils;

import text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

@ViewHolderParams(
        params = AfterSaleCommentViewHolder.Params.class
)
public class AfterSaleCommentViewHolder extends TRecycleViewHolder<RefundStepVO> implements View.OnLongClickListener, View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvTime;
    private Button mBtnComment;
    private RefundStepVO mModel;
    private View mContainerButtons;
    private View mStepRootView;
    private View mTime;

    /**
     * The title and the button container, which inflate adds so their horizontal margins follow
     * the page look.
     */
    private List<View> mChangeMarginViews = new ArrayList<>();

    /**
     * noProgress true puts yx_margin on both sides. Otherwise the progress-page left margin and
     * the delivery right margin apply, and top and bottom margins are kept.
     */
    private void changeItemMargin(boolean noProgress) {
        if (CollectionUtils.isEmpty(mChangeMarginViews)) {
            return;
        }
        for (int i = 0; i < mChangeMarginViews.size(); i++) {
            View childView = mChangeMarginViews.get(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childView.getLayoutParams();
            int marginStart = noProgress ? ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin) : ResourceUtil.getDimensionPixelSize(R.dimen.rpa_item_tv_margin_left);
            int marginEnd = noProgress ? ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin) : ResourceUtil.getDimensionPixelSize(R.dimen.rpa_item_delivery_tv_margin_right);
            layoutParams.setMargins(marginStart, layoutParams.topMargin, marginEnd, layoutParams.bottomMargin);
            childView.setLayoutParams(layoutParams);
        }
    }

    public AfterSaleCommentViewHolder(View itemView, Context context, RecyclerView viewGroup) {
        super(itemView, context, viewGroup);
    }

    @Override
    public void inflate() {
        // Clearing first keeps a repeated inflate from adding duplicate entries.
        mChangeMarginViews.clear();
        mStepRootView = view.findViewById(R.id.ll_refund_progress);
        mTime = view.findViewById(R.id.refund_time_ll);
        mTvTime = view.findViewById(R.id.tv_time_refund_progress);
        mTvTitle = view.findViewById(R.id.tv_comment_desc);
        mBtnComment = view.findViewById(R.id.btn_comment);
        mBtnComment.setOnClickListener(this);
        // Long press is attached to the whole item view.
        view.setOnLongClickListener(this);
        mContainerButtons = view.findViewById(R.id.ll_buttons_refund_progress);
        mChangeMarginViews.add(mTvTitle);
        mChangeMarginViews.add(mContainerButtons);
    }

    @Override
    public void onClick(View v) {
        // Only the comment button registers this class as its click listener, so each call here is
        // a button tap. The bound step is passed along, so the receiver gets it without looking it
        // up by position.
        listener.onEventNotify("onClick", v, getAdapterPosition(), mModel);
    }

    @Override
    public boolean onLongClick(View v) {
        if (mModel == null) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        // The copied text is the concatenated values of the rich-text pieces, or the title when
        // the list is null or empty. No trailing newline is added.
        if (CollectionUtils.isEmpty(mModel.getTextList())) {
            sb.append(mModel.getTitle());
        } else {
            for (ComplexTextVO vo : mModel.getTextList()) {
                sb.append(vo.value);
            }
        }
        ClipboardUtils.setClipboardText(context, sb.toString());
        ToastUtils.showToast(com.netease.yanxuan.R.string.text_copied);
        return true;
    }

    @Override
    public void refresh(ItemModel<RefundStepVO> iItemModel) {
        // A null item or data model leaves the previous binding on screen.
        if (iItemModel == null || iItemModel.getDataModel() == null) {
            return;
        }
        RefundStepVO itemData = iItemModel.getDataModel();
        mModel = itemData;
        String timeFormat = ResourceUtil.getString(R.string.refund_time_format);
        String formattedTime = StringUtils2.formatString(timeFormat, itemData.getCreateTime());
        mTvTime.setText(formattedTime);
        // When no spannable is built from the text list, the plain title is shown.
        SpannableStringBuilder sb = ComplexTextHelper.buildTextWithClick(itemData.getTextList(), null);
        if (sb != null) {
            mTvTitle.setText(sb);
        } else {
            mTvTitle.setText(itemData.getTitle());
        }
        // Without an evaluation object the button is hidden. Otherwise its buttonEnable flag sets
        // the enabled state and buttonName sets the label.
        if (mModel.getAftersaleEvaluateVO() == null) {
            mBtnComment.setVisibility(View.GONE);
        } else {
            mBtnComment.setVisibility(View.VISIBLE);
            mBtnComment.setEnabled(mModel.getAftersaleEvaluateVO().buttonEnable);
            mBtnComment.setText(mModel.getAftersaleEvaluateVO().buttonName);
        }
        // The progress look shows the time row with indented margins. The standalone look hides it
        // and uses yx_margin on both sides.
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

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_refund_progress_comment;
        }
    }
}
