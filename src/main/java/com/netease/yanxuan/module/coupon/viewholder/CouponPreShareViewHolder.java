/*
 * Binds one shareable coupon row in a RecyclerView list. inflate looks up the child views once and
 * makes the action button the click target. refresh stores the UserCouponVO in mModel, sizes the
 * amount and unit texts through updateValueTextSize and adjustValueTextSize, fills the name and
 * validity dates, and rebuilds the tag row. A click opens the scheme URL of the coupon that the
 * last refresh stored.
 */
package com.netease.yanxuan.module.coupon.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.bga.BGALayout;
import com.netease.hearttouch.htrecycleview.bga.BGARecycleViewHolder;
import com.netease.hearttouch.htrecycleview.bga.BGASwipeItemLayout;
import com.netease.hearttouch.router.Router;
import app.util3.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import app.util3.DateUtils;
import com.netease.talnolor.httptask.orderpay.CouponTagVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.coupon.view.CommonCouponTagView;
import com.netease.yanxuan.module.coupon.view.MemberCouponTagView;
import com.netease.yanxuan.statistics.CouponStatistics;

import java.util.List;

/**
 * 可赠送优惠券
 */
@BGALayout(itemLayout = R.layout.item_coupon_pre_share, swipeLayout = R.layout.item_coupon_entrance_bga)
public class CouponPreShareViewHolder extends BGARecycleViewHolder<UserCouponVO> implements View.OnClickListener {
    private TextView mCouponValue;
    private TextView mCouponUnit;
    private TextView mCouponName;
    private TextView mCouponDesc;
    private LinearLayout mTagContainer;
    private TextView mCouponBtn;

    /**
     * Coupon from the last successful refresh; onClick reads its scheme URL from here.
     */
    private UserCouponVO mModel;
    /**
     * Scratch paint reused by adjustValueTextSize for width measurement, so each bind does not
     * allocate one.
     */
    private TextPaint mTextPaint = new TextPaint();

    /**
     * Date pattern read from resources once, when the class loads, and shared by every instance.
     */
    private static final String TIME_FORMAT = ResourceUtil.getString(R.string.cma_active_code_time_format);

    public CouponPreShareViewHolder(BGASwipeItemLayout swipeItemLayout, View itemView, View deleteView, Context context, RecyclerView recyclerView) {
        super(swipeItemLayout, itemView, deleteView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mCouponValue = view.findViewById(R.id.coupon_item_value);
        mCouponUnit = view.findViewById(R.id.coupon_item_value_unit);
        mTagContainer = view.findViewById(R.id.coupon_tag_container);
        mCouponName = view.findViewById(R.id.coupon_name);
        mCouponDesc = view.findViewById(R.id.coupon_desc);
        mCouponBtn = view.findViewById(R.id.btn_get);
        mCouponBtn.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<UserCouponVO> argument) {
        // With no data model nothing is rebound, so the views keep what the previous bind put
        // there.
        if (argument.getDataModel() == null) {
            return;
        }
        mModel = argument.getDataModel();
        updateValueTextSize(mModel.getBriefDesc(), mModel.getUnit());
        mCouponName.setText(TextUtils.isEmpty(mModel.getName()) ? "" : mModel.getName());
        mCouponName.setVisibility(TextUtils.isEmpty(mModel.getName()) ? View.GONE : View.VISIBLE);
        // Formats the start and end times with TIME_FORMAT, joins them with a dash and inserts the
        // result into the cla_valid_time_format string.
        mCouponDesc.setText(ResourceUtil.getFormattedString(R.string.cla_valid_time_format, DateUtils.formatDate(TIME_FORMAT, mModel.getValidStartTime()) + "-" + DateUtils.formatDate(TIME_FORMAT, mModel.getValidEndTime())));
        mCouponBtn.setText(ResourceUtil.getString(R.string.gda_get_right_now));
        updateTag(mModel.getTagList(), mModel.getId());
    }

    /**
     * Type 0 becomes a CommonCouponTagView with a fixed background colour and red text. Type 1
     * becomes a MemberCouponTagView in its own style. Type 2 becomes a CommonCouponTagView with a
     * gradient background and white text. Other types and tags with an empty name are skipped.
     */
    private void updateTag(List<CouponTagVO> tagList, long couponId) {
        if (CollectionUtils.isEmpty(tagList)) {
            mTagContainer.setVisibility(View.GONE);
            return;
        }
        mTagContainer.setVisibility(View.VISIBLE);
        // Recycled holders reuse this container, so tags from an earlier bind are cleared first;
        // if every tag is skipped, the container stays visible but empty.
        mTagContainer.removeAllViews();
        for (CouponTagVO model : tagList) {
            String tagName = model.tagName;
            if (TextUtils.isEmpty(tagName)) {
                continue;
            }
            if (model.tagType == 0) {
                CommonCouponTagView tv = new CommonCouponTagView(context);
                tv.setTagContent(tagName);
                tv.setBgColor(ResourceUtil.getColor(R.color.cla_ticket_tag_bg_color));
                tv.setTextColor(ResourceUtil.getColor(R.color.yx_red));
                mTagContainer.addView(tv);
                // Params are read after addView because adding a child without params gives it the
                // LinearLayout's default params, which makes this cast valid; each tag gets a 4dp
                // right margin.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
                params.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
                tv.setLayoutParams(params);
            } else if (model.tagType == 1) {
                MemberCouponTagView tv = new MemberCouponTagView(context);
                tv.setTagContent(tagName);
                mTagContainer.addView(tv);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
                params.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
                tv.setLayoutParams(params);
            } else if (model.tagType == 2) {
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

    @Override
    public void onClick(View v) {
        // An empty or null scheme URL makes the click do nothing; otherwise the page opens first
        // and the click is tracked after.
        if (!TextUtils.isEmpty(mModel.getSchemeUrl())) {
            Router.open(context, mModel.getSchemeUrl());
            CouponStatistics.trackSchemeClick(mModel.getSchemeUrl());
        }
    }

    /**
     * Null texts become empty, and both sizes are reset to their base dimensions. The reset is
     * needed because adjustValueTextSize shrinks from the views' current sizes, and a recycled
     * holder would otherwise start from the last bind's shrunken size.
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
     * Each pass measures both texts at the current sizes, then lowers both sizes by one density
     * step. The loop stops once the measured widths fit maxW or either lowered size is 21 px or
     * less, and the step is added back so the views get the last measured sizes. Example with
     * density 3, amount 60 and unit 36: if they fit at once, they stay 60 and 36. If they never
     * fit, the unit is measured at 36, 33, 30, 27 and 24, then drops to 21, and the views get 48
     * and 24 even though the text is still too wide.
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
            // An empty unit measures 0 wide, so only the amount counts against maxW.
            float unitWidth = mTextPaint.measureText(unit);
            unitSize = unitSize - mTextPaint.density;
            if (txtSize <= 21 || unitSize <= 21 || txtWidth + unitWidth <= maxW) {
                break;
            }
        }
        mCouponValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize + mTextPaint.density);
        mCouponUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSize + mTextPaint.density);
    }
}
