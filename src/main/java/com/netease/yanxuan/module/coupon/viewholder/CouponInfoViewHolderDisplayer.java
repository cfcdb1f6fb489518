/*
 * Binds one coupon record to a coupon card view. inflate looks up the child views and wires click
 * handling; refresh is then called for each item to apply colours by coupon type, name, time,
 * condition text and tags, and a value text shrunk to fit. inflate must run before refresh or any
 * setter, because every view field is null until then. Whether the expand arrow shows depends on
 * the condition view's width, which is measured once and kept in a static field shared by all
 * instances. Clicks on the condition area toggle it between one line and full text and store that
 * state back in the model, so a rebound item keeps it.
 */
package com.netease.yanxuan.module.coupon.viewholder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.hearttouch.htrecycleview.event.ItemEventListener;
import com.netease.hearttouch.router.RouterHelper;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.talnolor.httptask.orderpay.CouponTagVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;
import com.netease.yanxuan.module.coupon.view.CommonCouponTagView;
import com.netease.yanxuan.module.coupon.view.MemberCouponTagView;
import com.netease.yanxuan.statistics.CouponStatistics;
import com.netease.yanxuan.statistics.StatisticsManager;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CouponInfoViewHolderDisplayer implements View.OnClickListener {

    //点击统计用的切点
    private static final JoinPoint.StaticPart ON_CLICK_JOIN_POINT;

    static {
        // The method-execution static part for onClick(View) is built once per class, so each
        // click only has to create a JoinPoint carrying the clicked view.
        Factory factory = new Factory("CouponInfoViewHolderDisplayer.java", CouponInfoViewHolderDisplayer.class);
        ON_CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.coupon.viewholder.CouponInfoViewHolderDisplayer",
                        "android.view.View", "v", "", "void"), 167);
    }

    /**
     * Both formats are resolved when the class is initialised, so resource lookup must already
     * work by the time this class is first touched.
     */
    private static final String TIME_FORMAT = ResourceUtil.getString(R.string.cma_active_code_time_format);
    private static final String TIME_FORMAT_WITH_MINUTE = ResourceUtil.getString(R.string.cma_active_code_time_format_with_minute);
    /**
     * Pixel width of the condition text view, or -1 until a layout pass has measured it; being
     * static, one measurement serves every displayer.
     */
    private static int sConditionWidth = -1;
    private TextView mTvCouponName;
    private TextView mTvCouponInvalidateTime;
    private View mContainer;
    private View mNameDateContainer;
    private View mSawtooth;
    private View mSawtoothBg;
    private TextView mTvCouponUnuseReason;//不可用的原因
    private TextView mTvCouponCondition;//使用条件
    private TextView mTvCouponCheckDesc;//查看详情
    private TextView mTvValue;
    private TextView mTvValueUnit;
    private TextView mVUse;
    private ItemEventListener mListener;
    /**
     * One of the FROM_* values; in this class only FROM_ORDER_INIT changes behaviour, for the
     * condition text, the toggle and the check-detail label.
     */
    private int mFrom = FROM_DEFAULT;

    private String mSchemeUrl;
    /**
     * Stays -1 until refresh binds a coupon; click tracking only runs for ids above 0.
     */
    private long mCouponId = -1;
    private View mVSelectedBg;
    private View mShowMoreContainer;
    private ImageView mIvShowMore;
    private Context mContext;

    /**
     * Width in pixels of the current condition text drawn on one line, compared with
     * sConditionWidth to decide whether the arrow is needed.
     */
    private int mContentLen = -1;//内容宽度
    /**
     * Set only by renderShowMoreView; while false, clicks on the condition area are ignored, which
     * includes any click before the arrow has been rendered.
     */
    private boolean canShowMore;
    /**
     * True only for an unusable coupon in the order-init flow that has both an unusable reason and
     * a use condition; it forces the arrow even when the text fits.
     */
    boolean isShowCheckDesc;//是否显示查看详情
    private LinearLayout mTagContainer;
    /**
     * The last model passed to refresh, read later by the layout listener and the click handlers,
     * so they act on the most recently bound coupon.
     */
    private UserCouponModel mDataModel = null;
    /**
     * Scratch paint for measuring in adjustValueTextSize, so trial sizes never touch the views'
     * own paints.
     */
    private TextPaint mTextPaint = new TextPaint();

    /**
     * The two shorter constructors pass 0, which is this value.
     */
    public static final int FROM_DEFAULT = 0;
    public static final int FROM_ORDER_INIT = 1;
    public static final int FROM_COUPON_MANAGER = 2;
    public static final int FROM_GOODS_DETAIL = 3;

    public CouponInfoViewHolderDisplayer(Context context) {
        this(context, null);
    }

    public CouponInfoViewHolderDisplayer(Context context, ItemEventListener listener) {
        this(context, listener, 0);
    }

    /**
     * Only stores its arguments; no view exists until inflate is called.
     */
    public CouponInfoViewHolderDisplayer(Context context, ItemEventListener listener, int from) {
        mContext = context;
        mFrom = from;
        mListener = listener;
    }

    /**
     * Must be called once with the card's root view before refresh or any setter.
     */
    public void inflate(View view) {
        mTagContainer = (LinearLayout)view.findViewById(R.id.coupon_tag_container);
        mContainer = view.findViewById(R.id.all_container);
        mSawtoothBg = view.findViewById(R.id.sawtooth_bg);
        mNameDateContainer = view.findViewById(R.id.coupon_item_name_date_use_container);
        mVSelectedBg = view.findViewById(R.id.coupon_item_selected);
        mTvCouponName = (TextView) view.findViewById(R.id.coupon_item_name);
        mTvCouponInvalidateTime = (TextView) view.findViewById(R.id.coupon_item_valid_time);
        mSawtooth = view.findViewById(R.id.sawtooth);
        mShowMoreContainer = view.findViewById(R.id.coupon_item_condition_container);
        mTvCouponCondition = (TextView) view.findViewById(R.id.coupon_item_condition);
        mTvCouponUnuseReason = (TextView) view.findViewById(R.id.coupon_item_unuse_reason);
        mTvCouponCheckDesc = (TextView) view.findViewById(R.id.coupon_item_check_desc);
        mIvShowMore = (ImageView) view.findViewById(R.id.coupon_item_condition_more);

        // The container and the arrow both land in the same onClick case, so tapping either one
        // toggles the condition text.
        mShowMoreContainer.setOnClickListener(this);
        mIvShowMore.setOnClickListener(this);

        mVUse = (TextView) view.findViewById(R.id.coupon_item_use);
        mVUse.setOnClickListener(this);
        mTvValue = (TextView) view.findViewById(R.id.coupon_item_value);
        mTvValueUnit = (TextView) view.findViewById(R.id.coupon_item_value_unit);

        // Only the first displayer to inflate before a width is known registers the measuring
        // listener; later ones reuse the static width.
        if (sConditionWidth == -1) {
            initShowMoreIconStatus();
        }

        // Small screens get a smaller minimum width for the value area.
        if (ScreenUtils2.isSmallScreen()) {
            LinearLayout mValueContainer = (LinearLayout) view.findViewById(R.id.coupon_item_value_container);
            mValueContainer.setMinimumWidth(ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_container_minwidth_small));
            mValueContainer.postInvalidate();
        }
    }

    /**
     * 初始化可显示更多icon的状态
     */
    private void initShowMoreIconStatus() {
        // On the first layout pass the listener records the measured width, renders the arrow for
        // whatever model is bound by then, and removes itself so it runs only once.
        mTvCouponCondition.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sConditionWidth = mTvCouponCondition.getMeasuredWidth();
                UserCouponVO userCouponVO = mDataModel.getUserCouponVO();
                if (userCouponVO != null) {
                    renderShowMoreView(mDataModel.isContiditionSingleLine(), userCouponVO.isUsable());
                }
                // Before API 16 only the older removeGlobalOnLayoutListener name exists.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mTvCouponCondition.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mTvCouponCondition.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    public void setItemEventListener(ItemEventListener listener) {
        mListener = listener;
    }

    /**
     * A null model, or one without a coupon record, returns early and leaves the views showing the
     * previous bind. The model is stored before the record check, so later clicks see it even when
     * nothing was redrawn.
     */
    public void refresh(final UserCouponModel info, boolean isValid) {
        if (info == null) {
            return;
        }
        mDataModel = info;
        final UserCouponVO userCouponVO = info.getUserCouponVO();
        if (userCouponVO == null) {
            return;
        }

        mCouponId = userCouponVO.getId();
        mSchemeUrl = userCouponVO.getSchemeUrl();

        // The style goes first because it resets all text colours and the use button; the steps
        // after it only set text, size and visibility.
        updateStyleByType(isValid, userCouponVO.getType(), userCouponVO.getSchemeUrl(), userCouponVO.getTagType());

        mTvCouponName.setVisibility(TextUtils.isEmpty(userCouponVO.getName()) ? View.GONE : View.VISIBLE);
        mTvCouponName.setText(userCouponVO.getName());
        updateTimeText(userCouponVO);
        // This must run before the arrow can render, because it sets mContentLen and
        // isShowCheckDesc, which renderShowMoreView reads.
        updateConditionText(mDataModel);

        setItemSelect(mDataModel.isSelected());

        updateTag(userCouponVO.getTagList());
        updateValueTextSize(userCouponVO.getBriefDesc(), userCouponVO.getUnit());
    }

    private void updateTimeText(UserCouponVO data) {
        // A null or empty time hides the line and clears the text left by a recycled view.
        mTvCouponInvalidateTime.setVisibility(TextUtils.isEmpty(data.getTimeDesc()) ? View.GONE : View.VISIBLE);
        mTvCouponInvalidateTime.setText(TextUtils.isEmpty(data.getTimeDesc()) ? "" : data.getTimeDesc());
    }


    @Override
    public void onClick(View v) {
        // Every click is recorded for statistics before the switch, whichever view was tapped.
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_JOIN_POINT, this, this, v);
        StatisticsManager.getInstance().recordClick(joinPoint);
        switch (v.getId()) {
            case R.id.coupon_item_use:
                // With no url the tap does nothing else; the coupon is tracked only when an id
                // above 0 has been bound.
                if (!TextUtils.isEmpty(mSchemeUrl)) {
                    RouterHelper.openUrl(mContext, mSchemeUrl);
                    if (mCouponId > 0) {
                        CouponStatistics.trackCouponUseClick(mCouponId, mSchemeUrl);
                    }
                }
                break;
            case R.id.coupon_item_condition_container:
            case R.id.coupon_item_condition_more:
                // The event carries the bound coupon's id as its last argument.
                if (canShowMore) {
                    switchConditionTextStatus();
                    if (mListener != null) {
                        mListener.onEventNotify("event_click_coupon_check_desc", v, 0, mDataModel.getUserCouponVO().getId());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * refresh resets visibility, background and colour of the use button through
     * updateStyleByType, so these setters have to be applied again after each refresh.
     */
    public void showUseBtn(boolean show) {
        mVUse.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setItemSelect(boolean select) {
        mVSelectedBg.setVisibility(select ? View.VISIBLE : View.GONE);
    }


    public void setUseBtnText(String text) {
        mVUse.setText(text);
    }

    public void setUseBtnBackground(int resId) {
        mVUse.setBackgroundResource(resId);
    }

    public void setUseBtnTextColor(int color) {
        mVUse.setTextColor(color);
    }

    /**
     * Disabling also greys the text; enabling again leaves that grey until setUseBtnTextColor or a
     * refresh sets another colour.
     */
    public void setUseBtnEnabled(boolean enable) {
        mVUse.setEnabled(enable);
        if (!enable) {
            mVUse.setTextColor(ResourceUtil.getColor(R.color.yx_text_disabled));
        }
    }

    /**
     * This replaces the displayer as the button's listener, so the url opening, tracking and click
     * recording in onClick no longer run for it.
     */
    public void setUseBtnClickListener(View.OnClickListener listener) {
        mVUse.setOnClickListener(listener);
    }


    /**
     * Flips the stored single-line state and rotates the arrow to match.
     */
    private void switchConditionTextStatus() {
        boolean singleLine = mDataModel.isContiditionSingleLine();

        // This mirrors the order-init branch of updateConditionText: the main line stays single,
        // and expanding shows the second line instead. For example, with singleLine true the
        // second line becomes visible.
        if (mFrom == FROM_ORDER_INIT && !mDataModel.getUserCouponVO().isUsable()) {
            mTvCouponCondition.setSingleLine(true);
            mTvCouponUnuseReason.setVisibility(singleLine ? View.VISIBLE : View.GONE);
        } else {
            mTvCouponCondition.setSingleLine(!singleLine);
        }

        mDataModel.setConditionSingleLine(!singleLine);

        // Collapsed to expanded animates from 0 to 180 degrees; expanded to collapsed animates
        // from 180 to 360, which looks the same as the 0 that renderShowMoreView sets.
        float start = singleLine ? 0 : 180;
        float end = 180 + start;
        ObjectAnimator animator = ObjectAnimator.ofFloat(mIvShowMore, "rotation", start, end);
        animator.setDuration(200);
        animator.start();

    }


    /**
     * Type 3 and any unknown type share the default branch. A valid coupon shows the use button
     * only when it has a scheme url. An invalid one always gets the unused background and no
     * button, and its text colours stay at the white defaults.
     */
    private void updateStyleByType(boolean isValid, int subType, String schemeUrl, int tagType) {
        // Cards are reused across coupons, so the look that case 10 changes has to be put back
        // before any branch runs.
        initCouponDefault();
        if (isValid) {
            switch (subType) {
                case 1://代金券
                    mContainer.setBackgroundResource(R.drawable.shape_coupon_ticket_bg_cash);
                    mVUse.setBackgroundResource(R.drawable.selector_coupon_use_btn_bg);
                    mVUse.setTextColor(ResourceUtil.getColor(R.color.cla_ticket_use_text_cash_color));
                    break;
                case 2://满减
                    mContainer.setBackgroundResource(R.drawable.shape_coupon_ticket_bg_reduce);
                    mVUse.setBackgroundResource(R.drawable.selector_coupon_use_btn_bg);
                    mVUse.setTextColor(ResourceUtil.getColor(R.color.cla_ticket_use_text_reduce_color));
                    break;
                case 10://超级会员
                    mContainer.setBackgroundResource(R.drawable.shape_coupon_ticket_bg_vip);
                    mVUse.setBackgroundResource(R.drawable.selector_coupon_use_btn_vip_bg);
                    mVUse.setTextColor(ResourceUtil.getColor(R.color.userpage_banner_text_color));
                    mShowMoreContainer.setBackgroundResource(R.drawable.shape_coupon_ticket_condition_vip_bg);
                    mSawtooth.setBackgroundResource(R.drawable.bmp_coupon_ticket_condition_sawtooth_vip);
                    mSawtoothBg.setVisibility(View.VISIBLE);

                    mTvValue.setTextColor(ResourceUtil.getColor(R.color.super_member_icon_text_color));
                    mTvValueUnit.setTextColor(ResourceUtil.getColor(R.color.super_member_icon_text_color));
                    mTvCouponName.setTextColor(ResourceUtil.getColor(R.color.super_member_icon_text_color));
                    mTvCouponInvalidateTime.setTextColor(ResourceUtil.getColor(R.color.super_member_icon_text_color));
                    mTvCouponCondition.setTextColor(ResourceUtil.getColor(R.color.super_member_icon_text_color));
                    mTvCouponUnuseReason.setTextColor(ResourceUtil.getColor(R.color.super_member_icon_text_color));


                    break;
                case 3:
                default:
                    mContainer.setBackgroundResource(R.drawable.shape_coupon_ticket_bg_function);
                    mVUse.setBackgroundResource(R.drawable.selector_coupon_use_btn_bg);
                    mVUse.setTextColor(ResourceUtil.getColor(R.color.cla_ticket_use_text_function_color));
                    break;
            }

            showUseBtn(!TextUtils.isEmpty(schemeUrl));

        } else {
            mContainer.setBackgroundResource(R.drawable.shape_coupon_ticket_bg_unused);
            showUseBtn(false);
        }
    }

    /**
     * This restores every view that case 10 alters, apart from the container and the button, which
     * each branch sets itself.
     */
    private void initCouponDefault() {
        mShowMoreContainer.setBackgroundResource(R.drawable.shape_coupon_ticket_condition_bg);
        mSawtooth.setBackgroundResource(R.drawable.bmp_coupon_ticket_condition_sawtooth);
        mSawtoothBg.setVisibility(View.GONE);

        mTvValue.setTextColor(ResourceUtil.getColor(R.color.white));
        mTvValueUnit.setTextColor(ResourceUtil.getColor(R.color.white));
        mTvCouponName.setTextColor(ResourceUtil.getColor(R.color.white));
        mTvCouponInvalidateTime.setTextColor(ResourceUtil.getColor(R.color.white));
        mTvCouponCondition.setTextColor(ResourceUtil.getColor(R.color.white));
        mTvCouponUnuseReason.setTextColor(ResourceUtil.getColor(R.color.white));
    }

    /**
     * 更新标签
     *
     * @param tagVOList
     */
    private void updateTag(List<CouponTagVO> tagVOList) {
        // The total of top and bottom margin is kept constant and only the split changes. For
        // example, margins of 10 and 20 with a tag top of 6 give a bottom of 24.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mNameDateContainer.getLayoutParams();
        if (params != null) {
            int allMargin = params.topMargin + params.bottomMargin;
            if (!com.netease.libs.yxcommonbase.util.CollectionUtils.isEmpty(tagVOList)) {
                params.topMargin = ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_name_date_container_t_margin_with_tag);
            } else {
                params.topMargin = ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_name_date_container_t_margin_no_tag);
            }
            params.bottomMargin = allMargin - params.topMargin;
            mNameDateContainer.setLayoutParams(params);
        }
        refreshTag(tagVOList);
    }

    private void refreshTag(List<CouponTagVO> tagList) {
        // A null or empty list hides the container and keeps any old tag views.
        if (com.netease.libs.yxcommonbase.util.CollectionUtils.isEmpty(tagList)) {
            mTagContainer.setVisibility(View.GONE);
            return;
        }
        mTagContainer.setVisibility(View.VISIBLE);
        // Tags from the previous bind are cleared before the new ones are added.
        mTagContainer.removeAllViews();
        for (CouponTagVO tagVO : tagList) {
            String tagName = tagVO.tagName;
            // Tags without a name are skipped unless they are type 1. Types other than 0 and 1 are
            // dropped silently.
            if (TextUtils.isEmpty(tagName) && tagVO.tagType != 1) {
                continue;
            }
            if (tagVO.tagType == 0) {
                CommonCouponTagView commonCouponTagView = new CommonCouponTagView(mContext);
                commonCouponTagView.setTagContent(tagName);
                commonCouponTagView.setBgColor(ResourceUtil.getColor(R.color.black_alpha10));
                commonCouponTagView.setTextColor(ResourceUtil.getColor(R.color.white));
                mTagContainer.addView(commonCouponTagView);
                //设置tag间隔
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) commonCouponTagView.getLayoutParams();
                lp.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
                commonCouponTagView.setLayoutParams(lp);
            } else if (tagVO.tagType == 1) {
                MemberCouponTagView memberCouponTagView = new MemberCouponTagView(mContext);
                memberCouponTagView.setTagContent(tagName);
                mTagContainer.addView(memberCouponTagView);
                //设置tag间隔
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) memberCouponTagView.getLayoutParams();
                lp.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
                memberCouponTagView.setLayoutParams(lp);
            }
        }
    }

    /**
     * 设置金额字体大小
     *
     * @param value
     * @param unit
     */
    private void updateValueTextSize(String value, String unit) {
        // Nulls become empty strings, so the text, the isEmpty check and measuring all work.
        if (value == null) {
            value = "";
        }
        if (unit == null) {
            unit = "";
        }
        mTvValue.setText(value);
        mTvValueUnit.setText(unit);
        // The unit size is reset on each bind, because adjustValueTextSize shrinks it.
        mTvValueUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_unit_text_size));
        // When there is no unit, the value is shown alone and the empty unit measures as zero
        // width while fitting.
        if (unit.isEmpty()) {
            mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_chinese_text_size));
            mTvValueUnit.setVisibility(View.GONE);
        } else {
            mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_number_text_size));
            mTvValueUnit.setVisibility(View.VISIBLE);
        }
        adjustValueTextSize(value, unit);
    }

    /**
     * Both sizes shrink by one density step at a time until the combined width fits the minimum
     * container width, or until either decremented size is 21 px or less. The loop measures first
     * and then decrements, so one step is added back afterwards. With density 2, value 40 and unit
     * 24: the pass measuring 38 and 22 leaves the unit at 20, the loop exits, and 38 and 22 are
     * applied even if they are still too wide.
     */
    private void adjustValueTextSize(String value, String unit) {
        int minWidth = ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_container_minwidth);
        float valueTS = mTvValue.getTextSize();
        float unitTS = mTvValueUnit.getTextSize();
        // Copying the view's density makes each step one dp in pixels.
        mTextPaint.density = mTvValue.getPaint().density;
        float valueWidth;
        float unitWidth;
        do {
            mTextPaint.setTextSize(valueTS);
            valueWidth = mTextPaint.measureText(value);
            valueTS = valueTS - mTextPaint.density;
            mTextPaint.setTextSize(unitTS);
            unitWidth = mTextPaint.measureText(unit);
            unitTS = unitTS - mTextPaint.density;
        } while (valueTS > 21 && unitTS > 21 && valueWidth + unitWidth > minWidth);
        valueTS = valueTS + mTextPaint.density;
        unitTS = unitTS + mTextPaint.density;
        mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTS);
        mTvValueUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitTS);
    }

    /**
     * In the order-init flow an unusable coupon keeps the condition on one line and puts the
     * unusable reason there first. The second line shows only when expanded, and the arrow is
     * forced on when a use condition also exists. Everywhere else the condition text's own
     * single-line state follows the stored flag.
     */
    private void updateConditionText(UserCouponModel data) {
        UserCouponVO userCouponVO = data.getUserCouponVO();
        boolean singleLine = data.isContiditionSingleLine();
        if (mFrom == FROM_ORDER_INIT && !userCouponVO.isUsable()) {
            if (!TextUtils.isEmpty(userCouponVO.getUnusableReason()) && TextUtils.isEmpty(userCouponVO.getUseCondition())) {
                mTvCouponCondition.setText(userCouponVO.getUnusableReason());
                mTvCouponUnuseReason.setVisibility(singleLine ? View.GONE : View.VISIBLE);
                isShowCheckDesc = false;
            } else if (!TextUtils.isEmpty(userCouponVO.getUnusableReason()) && !TextUtils.isEmpty(userCouponVO.getUseCondition())) {
                mTvCouponCondition.setText(userCouponVO.getUnusableReason());
                mTvCouponUnuseReason.setText(userCouponVO.getUseCondition());
                mTvCouponUnuseReason.setVisibility(singleLine ? View.GONE : View.VISIBLE);
                isShowCheckDesc = true;
            } else {
                mTvCouponCondition.setText(userCouponVO.getUseCondition());
                isShowCheckDesc = false;
            }
            mTvCouponCondition.setSingleLine(true);
        } else {
            mTvCouponCondition.setText(userCouponVO.getUseCondition());
            mTvCouponUnuseReason.setVisibility(View.GONE);
            mTvCouponCondition.setSingleLine(singleLine);
            isShowCheckDesc = false;
        }

        //计算文字宽度
        if (!TextUtils.isEmpty(mTvCouponCondition.getText().toString())) {
            mContentLen = (int) mTvCouponCondition.getPaint().measureText(mTvCouponCondition.getText().toString());
        } else {
            mContentLen = 0;
        }

        // Until the width is known the arrow is left alone; the layout listener renders it later.
        if (sConditionWidth != -1) {
            renderShowMoreView(singleLine, userCouponVO.isUsable());
        }
    }

    /**
     * 渲染icon显示状态
     *
     * @param singleLine
     * @param isUseCoupon
     */
    private void renderShowMoreView(boolean singleLine, boolean isUseCoupon) {
        //内容宽度不超过容器且不显示查看详情时，不显示更多
        if (mContentLen <= sConditionWidth && !isShowCheckDesc) {
            // INVISIBLE keeps the arrow's space so the layout does not shift. For example, text
            // 250 px wide in a 300 px view with no check detail hides the arrow and ignores
            // clicks.
            mIvShowMore.setVisibility(View.INVISIBLE);
            mTvCouponCheckDesc.setVisibility(View.GONE);
            canShowMore = false;
        } else {
            mIvShowMore.setVisibility(View.VISIBLE);
            // The check-detail label appears only for unusable coupons in the order-init flow.
            mTvCouponCheckDesc.setVisibility(mFrom == FROM_ORDER_INIT && !isUseCoupon ? View.VISIBLE : View.GONE);
            canShowMore = true;
        }
        // The rotation is set directly with no animation: 0 when collapsed, 180 when expanded.
        mIvShowMore.setRotation(singleLine ? 0 : 180);
    }
}
