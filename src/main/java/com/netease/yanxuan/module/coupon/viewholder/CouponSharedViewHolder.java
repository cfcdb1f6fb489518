/*
 * Binds one shared-coupon list row from a UserCouponModel wrapper. inflate() looks up the child
 * views once and registers the click handler, then refresh() runs on every bind to fill the value,
 * unit, name, validity text, tags and use-condition line. The value and unit text sizes are chosen
 * by whether a unit exists, then shrunk together until they fit a fixed width. The condition
 * line's expanded or collapsed state lives on the wrapper model rather than the holder, so it
 * survives recycling. Tapping the condition area flips that state and animates the arrow, and
 * tapping the button opens the coupon's scheme URL through Router.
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
import com.netease.hearttouch.router.Router;
import app.util3.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.talnolor.httptask.orderpay.CouponTagVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;
import com.netease.yanxuan.module.coupon.view.CommonCouponTagView;
import com.netease.yanxuan.module.coupon.view.MemberCouponTagView;
import com.netease.yanxuan.statistics.CouponStatistics;
import com.netease.yanxuan.statistics.StatisticsManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@BGALayout(itemLayout = R.layout.item_coupon_shared, swipeLayout = R.layout.item_coupon_entrance_bga)
public class CouponSharedViewHolder extends BGARecycleViewHolder<UserCouponModel> implements View.OnClickListener {

    private static final String TIME_FORMAT = ResourceUtil.getString(R.string.cma_active_code_time_format);

    /**
     * Set by refresh() and read in onClick(); holds the coupon from the last successful bind.
     */
    private UserCouponVO mModel;
    /**
     * Owns the per-item condition expand state that refresh() reads and
     * switchConditionTextStatus() writes.
     */
    private UserCouponModel mWrapperModel;


    private TextView mCouponValue;
    private TextView mCouponUnit;
    private TextView mCouponName;
    private ImageView mShowMoreIV;
    private TextView mCouponCondition;
    private LinearLayout mTagContainer;
    private TextView mCouponDesc;
    private TextView mCouponBtn;
    /**
     * Scratch paint reused by adjustValueTextSize() to measure text at trial sizes without
     * changing the views' own paints.
     */
    private TextPaint mTextPaint = new TextPaint();

    public CouponSharedViewHolder(BGASwipeItemLayout bgaSwipeItemLayout, View view1, View view2, Context context, RecyclerView recyclerView) {
        super(bgaSwipeItemLayout, view1, view2, context, recyclerView);
    }

    @Override
    public void inflate() {
        mCouponValue = (TextView) view.findViewById(R.id.coupon_item_value);
        mCouponUnit = (TextView) view.findViewById(R.id.coupon_item_value_unit);
        mShowMoreIV = (ImageView) view.findViewById(R.id.coupon_item_condition_more_iv);
        mCouponCondition = (TextView) view.findViewById(R.id.coupon_item_condition);
        mTagContainer = (LinearLayout) view.findViewById(R.id.coupon_tag_container);
        mCouponName = (TextView) view.findViewById(R.id.coupon_name);
        mCouponDesc = (TextView) view.findViewById(R.id.coupon_desc);
        mCouponBtn = (TextView) view.findViewById(R.id.btn_get);
        mCouponBtn.setOnClickListener(this);
        // The root view is the swipe item layout, so the condition container is found through it;
        // both it and the button route to onClick().
        BGASwipeItemLayout bgaSwipeItemLayout = (BGASwipeItemLayout) view;
        View view = bgaSwipeItemLayout.findViewById(R.id.coupon_item_condition_container);
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<UserCouponModel> info) {
        mWrapperModel = info.getDataModel();
        // A missing wrapper or coupon leaves the row showing whatever the previous bind set, since
        // the recycled views are not cleared.
        if (mWrapperModel == null || mWrapperModel.getUserCouponVO() == null) {
            return;
        }
        mModel = mWrapperModel.getUserCouponVO();
        updateValueTextSize(mModel.getBriefDesc(), mModel.getUnit());
        mCouponName.setText(TextUtils.isEmpty(mModel.getName()) ? "" : mModel.getName());
        mCouponName.setVisibility(TextUtils.isEmpty(mModel.getName()) ? View.GONE : View.VISIBLE);
        mCouponDesc.setVisibility(TextUtils.isEmpty(mModel.getTimeDesc()) ? View.GONE : View.VISIBLE);
        mCouponDesc.setText(TextUtils.isEmpty(mModel.getTimeDesc()) ? "" : mModel.getTimeDesc());
        mCouponBtn.setText(ResourceUtil.getString(R.string.cla_item_use));
        // The button is shown only when there is a URL to open, which matches the check in
        // onClick().
        mCouponBtn.setVisibility(!TextUtils.isEmpty(mModel.getSchemeUrl()) ? View.VISIBLE : View.GONE);
        updateTag(mModel.getTagList(), mModel.getId());
        mCouponCondition.setText(!TextUtils.isEmpty(mModel.getUseCondition()) ? mModel.getUseCondition() : "");
        // The layout is null until the TextView has been measured, so the overflow check is posted
        // to run after the next layout pass.
        mCouponCondition.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = mCouponCondition.getLayout();
                if (layout != null) {
                    int lineNum = layout.getLineCount();
                    // show the expand arrow only when the condition text does not fit on one line
                    if (lineNum > 1 || layout.getEllipsisCount(lineNum - 1) > 0) {
                        mShowMoreIV.setVisibility(View.VISIBLE);
                    } else {
                        mShowMoreIV.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // Restores this item's saved state on every bind, because a recycled holder would
        // otherwise keep the previous row's single-line setting and arrow rotation; 180 degrees
        // marks the expanded arrow.
        boolean isSingleLine = mWrapperModel.isContiditionSingleLine();
        mCouponCondition.setSingleLine(isSingleLine);
        mShowMoreIV.setRotation(isSingleLine ? 0 : 180);
    }

    /**
     * Static description of onClick's signature, built once by the static initializer below and
     * wrapped on each click into the JoinPoint passed to the click tracker.
     */
    private static JoinPoint.StaticPart joinPointTjp = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("CouponSharedViewHolder.java", CouponSharedViewHolder.class);
        joinPointTjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.coupon.viewholder.CouponSharedViewHolder", "android.view.View", "v", "", "void"), 118);
    }

    static {
        initJoinPoints();
    }

    @SuppressWarnings("unused")
    @Override
    public void onClick(final View v) {
        // Tracking runs before the switch, so every click on either registered view is reported,
        // including clicks that then do nothing.
        final JoinPoint joinPoint = Factory.makeJP(joinPointTjp, this, this, v);
        StatisticsManager.SI().trackClick(joinPoint);
        switch (v.getId()) {
            case R.id.coupon_item_condition_container:
                // The arrow is visible only when the check posted in refresh() found the condition
                // text overflowing, so taps on short conditions are ignored.
                if (mShowMoreIV.getVisibility() == View.VISIBLE) {
                    switchConditionTextStatus();
                }
                break;
            case R.id.btn_get: {
                if (!TextUtils.isEmpty(mModel.getSchemeUrl())) {
                    Router.open(context, mModel.getSchemeUrl());
                    // The URL opens for any coupon, but use is tracked only for ids above zero.
                    if (mModel.getId() > 0) {
                        CouponStatistics.trackCouponUse(mModel.getId(), mModel.getSchemeUrl());
                    }
                }
                break;
            }
        }
    }

    /**
     * Flips the saved state on the wrapper together with the view, so the next refresh() of this
     * item restores it. The arrow turns from 0 to 180 when expanding and from 180 to 360 when
     * collapsing; 360 looks the same as the 0 that refresh() sets.
     */
    private void switchConditionTextStatus() {
        boolean isSingleLine = mWrapperModel.isContiditionSingleLine();
        mCouponCondition.setSingleLine(!isSingleLine);
        mWrapperModel.setConditionSingleLine(!isSingleLine);
        ObjectAnimator.ofFloat(mShowMoreIV, "rotation", isSingleLine ? 0 : 180, isSingleLine ? 180 : 360).setDuration(200).start();
    }

    /**
     * Rebuilds the tag row from scratch: type 0 gets a plain tag on a tinted background with red
     * text, type 1 gets a member tag, and type 2 gets a gradient tag with white text. Tags with an
     * empty name or any other type are skipped.
     */
    private void updateTag(List<CouponTagVO> tagArray, long couponId) {
        if (CollectionUtils.isEmpty(tagArray)) {
            mTagContainer.setVisibility(View.GONE);
        } else {
            mTagContainer.setVisibility(View.VISIBLE);
            mTagContainer.removeAllViews();
            for (CouponTagVO tag : tagArray) {
                String tagName = tag.tagName;
                if (TextUtils.isEmpty(tagName)) {
                    continue;
                }
                if (tag.tagType == 0) {
                    CommonCouponTagView tagView = new CommonCouponTagView(context);
                    tagView.setTagContent(tagName);
                    tagView.setBgColor(ResourceUtil.getColor(R.color.cla_ticket_tag_bg_color));
                    tagView.setTextColor(ResourceUtil.getColor(R.color.yx_red));
                    mTagContainer.addView(tagView);
                    // addView() without params gives the child default LinearLayout params, so the
                    // cast holds and only the right margin needs changing.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tagView.getLayoutParams();
                    lp.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
                    tagView.setLayoutParams(lp);
                } else if (tag.tagType == 1) {
                    MemberCouponTagView tagView = new MemberCouponTagView(context);
                    tagView.setTagContent(tagName);
                    mTagContainer.addView(tagView);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tagView.getLayoutParams();
                    lp.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
                    tagView.setLayoutParams(lp);
                } else if (tag.tagType == 2) {
                    CommonCouponTagView tagView = new CommonCouponTagView(context);
                    tagView.setTagContent(tagName);
                    tagView.setBackground(ResourceUtil.getDrawable(R.drawable.gradient_coupon_share));
                    tagView.setTextColor(ResourceUtil.getColor(R.color.white));
                    mTagContainer.addView(tagView);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tagView.getLayoutParams();
                    lp.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
                    tagView.setLayoutParams(lp);
                }
            }
        }
    }

    /**
     * A null value or unit is treated as empty text. The base sizes are reset on every bind before
     * shrinking, so a size reduced for one coupon does not carry over to the next.
     */
    private void updateValueTextSize(String value, String unit) {
        if (value == null) {
            value = "";
        }
        if (unit == null) {
            unit = "";
        }
        mCouponValue.setText(value);
        mCouponUnit.setText(unit);
        mCouponUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_unit_text_size));
        if (unit.isEmpty()) { // 如果没有单位，则认为全是汉字
            mCouponValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_chinese_text_size));
            mCouponUnit.setVisibility(View.GONE);
        } else {
            mCouponValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_number_text_size));
            mCouponUnit.setVisibility(View.VISIBLE);
        }
        adjustValueTextSize(value, unit);
    }

    /**
     * Shrinks both sizes by one dp in pixels per pass until the value width plus the unit width
     * fits the container width, or either size drops to 21 px or below. Each pass measures first
     * and decrements afterwards, so the final sizes add one step back to reach the last measured
     * size. Example with density 3 and sizes 60 and 36: if the first measurement fits, the loop
     * exits at 57 and 33, and the views get 60 and 36 again.
     */
    private void adjustValueTextSize(String value, String unit) {
        int maxWDP = ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_container_minwidth);
        float valueTextSizePX = mCouponValue.getTextSize();
        float unitTextSizePX = mCouponUnit.getTextSize();
        // Copying the view's density makes each decrement equal one dp on this screen.
        mTextPaint.density = mCouponValue.getPaint().density;

        // The floor is in pixels and is compared against the already decremented sizes, so a unit
        // starting at 24 px with density 3 stops after one pass and keeps 24 px.
        int minPX = 21;
        float finalWidth;
        while (true) {
            mTextPaint.setTextSize(valueTextSizePX);
            float valueWidth = mTextPaint.measureText(value);
            valueTextSizePX -= mTextPaint.density;
            mTextPaint.setTextSize(unitTextSizePX);
            float unitWidth = mTextPaint.measureText(unit);
            unitTextSizePX -= mTextPaint.density;

            finalWidth = valueWidth + unitWidth;

            if (valueTextSizePX <= minPX || unitTextSizePX <= minPX || finalWidth <= maxWDP) {
                break;
            }
        }
        mCouponValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSizePX + mTextPaint.density);
        mCouponUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitTextSizePX + mTextPaint.density);
    }
}
