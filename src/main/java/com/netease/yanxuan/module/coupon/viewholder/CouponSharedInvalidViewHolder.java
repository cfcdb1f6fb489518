/*
 * Binds one unusable coupon row from a UserCouponModel wrapper. The wrapper holds the UserCouponVO
 * plus a flag saying whether the usage-condition text is collapsed to one line. refresh fills the
 * amount, name, time text and type-2 tags, applies the saved collapse state, and posts a check
 * that shows the expand arrow only when the condition is wrapped or cut. Clicking the condition
 * area while the arrow is shown flips the view and the wrapper flag, and animates the arrow. The
 * flag is kept in the wrapper so a recycled row is rebound in the same state.
 */
package com.netease.yanxuan.module.coupon.viewholder;

import common.adapter.ItemModel;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.bga.BGALayout;
import com.netease.hearttouch.htrecycleview.bga.BGARecycleViewHolder;
import com.netease.hearttouch.htrecycleview.bga.BGASwipeItemLayout;
import app.util3.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.talnolor.httptask.orderpay.CouponTagVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;
import com.netease.yanxuan.module.coupon.view.CommonCouponTagView;

import java.util.List;

/**
 * 不可用优惠券
 */
@BGALayout(itemLayout = R.layout.item_coupon_shared_invalid, swipeLayout = R.layout.item_coupon_entrance_bga)
public class CouponSharedInvalidViewHolder extends BGARecycleViewHolder<UserCouponModel> implements View.OnClickListener {
    private TextView mCouponValue;
    private TextView mCouponUnit;
    private TextView mCouponName;
    private TextView mCouponDesc;
    private TextView mCouponCondition;
    private LinearLayout mTagContainer;
    private ImageView mShowMoreIV;

    /**
     * Coupon taken from mWrapperModel; the wrapper, not this holder, owns the collapse flag.
     */
    private UserCouponVO mModel;
    private UserCouponModel mWrapperModel;
    private TextPaint mTextPaint = new TextPaint();

    /**
     * Date pattern read from resources once, when the class loads.
     */
    private static final String TIME_FORMAT = ResourceUtil.getString(R.string.cma_active_code_time_format);

    public CouponSharedInvalidViewHolder(BGASwipeItemLayout swipeItemLayout, View itemView, View deleteView, Context context, RecyclerView recyclerView) {
        super(swipeItemLayout, itemView, deleteView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mCouponValue = view.findViewById(R.id.coupon_item_value);
        mCouponUnit = view.findViewById(R.id.coupon_item_value_unit);
        mShowMoreIV = view.findViewById(R.id.coupon_item_condition_more_iv);
        mCouponCondition = view.findViewById(R.id.coupon_item_condition);
        mTagContainer = view.findViewById(R.id.coupon_tag_container);
        mCouponName = view.findViewById(R.id.coupon_name);
        mCouponDesc = view.findViewById(R.id.coupon_desc);

        ((BGASwipeItemLayout) view).findViewById(R.id.coupon_item_condition_container).setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<UserCouponModel> argument) {
        mWrapperModel = argument.getDataModel();
        // A missing wrapper or inner coupon returns before any view is touched.
        if (mWrapperModel == null || mWrapperModel.getUserCouponVO() == null) {
            return;
        }
        mModel = mWrapperModel.getUserCouponVO();
        updateValueTextSize(mModel.getBriefDesc(), mModel.getUnit());
        mCouponName.setText(TextUtils.isEmpty(mModel.getName()) ? "" : mModel.getName());
        mCouponName.setVisibility(TextUtils.isEmpty(mModel.getName()) ? View.GONE : View.VISIBLE);
        // The time line uses timeDesc as given, not dates formatted here, and is hidden when
        // timeDesc is empty.
        mCouponDesc.setVisibility(TextUtils.isEmpty(mModel.getTimeDesc()) ? View.GONE : View.VISIBLE);
        mCouponDesc.setText(TextUtils.isEmpty(mModel.getTimeDesc()) ? "" : mModel.getTimeDesc());

        updateTag(mModel.getTagList(), mModel.getId());

        mCouponCondition.setText(TextUtils.isEmpty(mModel.getUseCondition()) ? "" : mModel.getUseCondition());
        // Queued rather than run now, so the layout is read only after refresh returns, when the
        // single-line setting below has already been applied; a null layout leaves the arrow
        // unchanged.
        mCouponCondition.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = mCouponCondition.getLayout();
                if (layout != null) {
                    int line = layout.getLineCount();
                    // More than one line means the text is expanded and wraps. One line with
                    // hidden characters means it is collapsed and cut. In either case the arrow is
                    // shown; otherwise it turns INVISIBLE, keeping its space, and clicks are
                    // ignored.
                    if (line > 1 || layout.getEllipsisCount(line - 1) > 0) {
                        mShowMoreIV.setVisibility(View.VISIBLE);
                    } else {
                        mShowMoreIV.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // Restores the saved collapse state and sets the arrow to match: 0 degrees when collapsed,
        // 180 when expanded.
        boolean isSingleLine = mWrapperModel.isContiditionSingleLine();

        mCouponCondition.setSingleLine(isSingleLine);
        mShowMoreIV.setRotation(isSingleLine ? 0 : 180);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.coupon_item_condition_container) {
            if (mShowMoreIV.getVisibility() == View.VISIBLE) {
                switchConditionTextStatus();
            }
        }
    }

    /**
     * Flips the single-line state on the view and in the wrapper together, so rebinding keeps the
     * user's choice. The arrow turns half a turn over 200 ms: 0 to 180 when expanding, 180 to 360
     * when collapsing. 360 looks the same as the 0 that refresh sets.
     */
    private void switchConditionTextStatus() {
        boolean singleLine = mWrapperModel.isContiditionSingleLine();
        mCouponCondition.setSingleLine(!singleLine);
        mWrapperModel.setConditionSingleLine(!singleLine);

        float startF = singleLine ? 0 : 180;
        float endF = startF + 180;
        ObjectAnimator.ofFloat(mShowMoreIV, "rotation", startF, endF).setDuration(200).start();
    }

    /**
     * Only type 2 tags with a non-empty name are drawn, with a gradient background, white text and
     * a 4dp right margin; all other tags are dropped.
     */
    private void updateTag(List<CouponTagVO> tagList, long couponId) {
        if (CollectionUtils.isEmpty(tagList)) {
            mTagContainer.setVisibility(View.GONE);
            return;
        }
        mTagContainer.setVisibility(View.VISIBLE);
        // Clears tags left from a previous bind of this recycled holder; if no tag qualifies, the
        // container stays visible with no children.
        mTagContainer.removeAllViews();
        for (CouponTagVO model : tagList) {
            String tagName = model.tagName;
            if (TextUtils.isEmpty(tagName)) {
                continue;
            }
            if (model.tagType == 2) {
                CommonCouponTagView tv = new CommonCouponTagView(context);
                tv.setTagContent(tagName);
                tv.setBackground(ResourceUtil.getDrawable(R.drawable.gradient_coupon_share));
                tv.setTextColor(ResourceUtil.getColor(R.color.white));
                mTagContainer.addView(tv);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
                params.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
                tv.setLayoutParams(params);
            }
        }
    }

    /**
     * Null texts become empty, and sizes are reset before shrinking so a reused holder does not
     * start from an earlier bind's reduced sizes. Without a unit, the amount takes the
     * cla_item_value_chinese_text_size dimension and the unit view is removed from layout.
     */
    private void updateValueTextSize(String valueTxt, String value) {
        if (valueTxt == null) {
            valueTxt = "";
        }
        if (value == null) {
            value = "";
        }
        mCouponValue.setText(valueTxt);
        mCouponUnit.setText(value);
        mCouponUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_unit_text_size));
        if (value.isEmpty()) {
            mCouponValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_chinese_text_size));
            mCouponUnit.setVisibility(View.GONE);
        } else {
            mCouponValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_number_text_size));
            mCouponUnit.setVisibility(View.VISIBLE);
        }
        adjustValueTextSize(valueTxt, value);
    }

    /**
     * The step is the amount paint's density. Each pass measures both texts at the current sizes,
     * then lowers both sizes by one step, and the final sizes add the step back. Example with
     * density 2, amount 40 and unit 30: if nothing fits, the unit is measured at 30, 28, 26, 24
     * and 22, then drops to 20, ending the loop. The views get 32 and 22.
     */
    private void adjustValueTextSize(String value, String unit) {
        int maxW = ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_container_minwidth);
        float txtSize = mCouponValue.getTextSize();
        float unitSize = mCouponUnit.getTextSize();
        mTextPaint.density = mCouponValue.getPaint().density;
        // shrink both texts step by step until they fit or reach the minimum size
        while (true) {
            mTextPaint.setTextSize(txtSize);
            float txtWidth = mTextPaint.measureText(value);
            txtSize = txtSize - mTextPaint.density;
            mTextPaint.setTextSize(unitSize);
            float unitWidth = mTextPaint.measureText(unit);
            unitSize = unitSize - mTextPaint.density;
            // Reaching 21 px or less on either size ends shrinking even when the texts still
            // exceed maxW.
            if (txtSize <= 21 || unitSize <= 21 || txtWidth + unitWidth <= maxW) {
                break;
            }
        }
        mCouponValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize + mTextPaint.density);
        mCouponUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSize + mTextPaint.density);
    }
}
