/*
 * Binds one user coupon into a list item's views: name, validity text, use condition with an
 * expand arrow, tags, face value and the receive or use button. inflate must run before refresh,
 * since refresh writes straight to the views inflate looks up. The condition view's width is
 * measured once, on the first global layout, into the static sConditionWidth shared by all
 * instances. Until then the arrow is not rendered, and the layout listener renders it for the
 * model that refresh stored last. Tapping the arrow area flips the model's single-line flag, so
 * the expanded state follows the model when the item is rebound.
 */
package com.netease.yanxuan.module.goods.viewholder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import events.EventNotifier;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.talnolor.httptask.orderpay.CouponTagVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;
import com.netease.yanxuan.module.coupon.view.CommonCouponTagView;
import com.netease.yanxuan.module.coupon.view.MemberCouponTagView;
import com.netease.yanxuan.statistics.CouponStatistics;

import java.util.List;

public class GoodsCouponHolderController implements View.OnClickListener {

    private static final String TIME_FORMAT = ResourceUtil.getString(R.string.cma_active_code_time_format);
    private static final String TIME_FORMAT_WITH_MINUTE = ResourceUtil.getString(R.string.cma_active_code_time_format_with_minute);

    private LinearLayout mTagContainer;
    private ImageView mIvGotten;
    private TextView mTvCouponName;
    private TextView mTvCouponInvalidateTime;
    private TextView mTvCouponCondition;
    private ImageView mIvShowMore;
    private TextView mTvMerge;
    private TextView mTvValue;
    private TextView mTvValueUnit;
    private View mViewMore;

    /**
     * Pixel width of the condition text drawn on one line, compared against sConditionWidth to
     * decide whether the arrow is needed.
     */
    private int mContentLen = -1;
    private UserCouponModel mDataModel = null;

    private Context mContext;
    private EventNotifier mListener;
    /**
     * Set by renderShowMoreView; while it is false, onClick ignores taps on the arrow area.
     */
    private boolean canShowMore;
    /**
     * Static, so one measurement serves every item; -1 means the width has not been measured yet.
     */
    private static int sConditionWidth = -1;

    public GoodsCouponHolderController(EventNotifier listener, Context context) {
        mContext = context;
        mListener = listener;
    }

    public void inflate(View itemView) {
        mTagContainer = (LinearLayout) itemView.findViewById(R.id.coupon_tag_container);
        mTvCouponName = (TextView) itemView.findViewById(R.id.coupon_item_name);
        mTvCouponInvalidateTime = (TextView) itemView.findViewById(R.id.coupon_item_valid_time);
        mIvGotten = (ImageView) itemView.findViewById(R.id.iv_coupon_gotten);
        mTvCouponCondition = (TextView) itemView.findViewById(R.id.coupon_item_condition);
        mIvShowMore = (ImageView) itemView.findViewById(R.id.coupon_item_condition_more);
        mViewMore = itemView.findViewById(R.id.view_show_more);
        mViewMore.setOnClickListener(this);
        mTvMerge = (TextView) itemView.findViewById(R.id.coupon_item_use);
        // setUseButtonListener replaces this listener if it is called later; onClick itself acts
        // only on the view_show_more id.
        mTvMerge.setOnClickListener(this);
        mTvValue = (TextView) itemView.findViewById(R.id.coupon_item_value);
        mTvValueUnit = (TextView) itemView.findViewById(R.id.coupon_item_value_unit);
        // Each controller inflated while the width is still -1 registers the one-shot layout
        // listener; controllers inflated after that skip it.
        if (sConditionWidth == -1) {
            initShowMoreIconStatus();
        }
    }

    /**
     * 设置自己的对外部的事件监听
     *
     * @param listener
     */
    public void setItemEventListener(EventNotifier listener) {
        mListener = listener;
    }

    public void refresh(UserCouponModel model) {

        // A null model leaves the views showing the previous binding; a model with a null coupon
        // still replaces mDataModel before returning.
        if (model == null) {
            return;
        }
        mDataModel = model;
        UserCouponVO data = model.getUserCouponVO();
        if (data == null) {
            return;
        }
        mTvCouponName.setVisibility(TextUtils.isEmpty(data.getName()) ? View.INVISIBLE : View.VISIBLE);
        mTvCouponName.setText(data.getName());
        updateTimeText(data);

        // 状态
        updateConditionText(mDataModel);

        // tag
        updateTag(data.getTagList(), data.getId(), mDataModel.getItemId());

        updateValueTextSize(data.getBriefDesc(), data.getUnit());
        updateUseBtn();
    }

    private void updateUseBtn() {
        // 单独处理按钮状态
        mTvMerge.setVisibility((mDataModel.getUserCouponVO().isReceiveFlag() && !mDataModel.getUserCouponVO().isButtonFlag()) ? View.GONE : View.VISIBLE);
        String text;
        // Before receipt the label depends on whether a receive has already succeeded locally.
        // Once receiveFlag is set, the scf_merge_order text replaces it and the button is marked
        // selected.
        if (mDataModel.getUserCouponVO().isLocalReceiveSuccessOnce()) {
            text = ResourceUtil.getString(R.string.gda_continue_get_coupon);
        } else {
            text = ResourceUtil.getString(R.string.gda_get_right_now);
        }
        mTvMerge.setText(mDataModel.getUserCouponVO().isReceiveFlag() ? ResourceUtil.getString(R.string.scf_merge_order) : text);
        mTvMerge.setSelected(mDataModel.getUserCouponVO().isReceiveFlag());
        // The gotten mark shows when either isGotten or receiveFlag is true.
        mIvGotten.setVisibility((mDataModel.getUserCouponVO().isGotten() || mDataModel.getUserCouponVO().isReceiveFlag()) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 更新时间展示
     *
     * @param data
     */
    private void updateTimeText(UserCouponVO data) {
        mTvCouponInvalidateTime.setVisibility(TextUtils.isEmpty(data.getTimeDesc()) ? View.GONE : View.VISIBLE);
        mTvCouponInvalidateTime.setText(TextUtils.isEmpty(data.getTimeDesc()) ? "" : data.getTimeDesc());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_show_more) {
            // There is no toggle and no event when the condition text fits on one line.
            if (!canShowMore) {
                return;
            }
            switchConditionTextStatus();
            if (mListener != null) {
                mListener.onEventNotify("event_click_coupon_check_desc", v, 0, mDataModel.getUserCouponVO().getId());
            }
        }
    }

    public void setUseButtonListener(View.OnClickListener listener) {
        mTvMerge.setOnClickListener(listener);
    }

    /**
     * 配置提示文案的单行多行显示状态
     */
    private void switchConditionTextStatus() {
        boolean isSingle = mDataModel.isContiditionSingleLine();
        mTvCouponCondition.setSingleLine(!isSingle);
        mDataModel.setConditionSingleLine(!isSingle);

        // The rotation matches renderShowMoreView's 0 for single line and 180 for multi-line. A
        // collapsed line turns from 0 to 180 as it expands; an expanded one turns from 180 to 360,
        // which looks the same as 0.
        float startAngle = isSingle ? 0 : 180;
        float targetAngle = startAngle + 180;
        ObjectAnimator.ofFloat(mIvShowMore, "rotation", startAngle, targetAngle)
                .setDuration(200).start();
    }

    /**
     * 更新标签
     *
     * @param tagList 标签数据
     */
    private void updateTag(List<CouponTagVO> tagList, long couponId, long sourceId) {
        if (com.netease.libs.yxcommonbase.collection.CollectionUtils.isEmpty(tagList)) {
            mTagContainer.setVisibility(View.GONE);
            return;
        }

        mTagContainer.setVisibility(View.VISIBLE);
        // Old tags are cleared on each refresh, so recycled items do not keep a previous coupon's
        // tags.
        mTagContainer.removeAllViews();

        for (CouponTagVO tagData : tagList) {
            String text = tagData.tagName;
            if (TextUtils.isEmpty(text)) {
                continue;
            }

            // Type 0 draws a common tag with fixed colours and type 1 draws a member tag; other
            // types and empty names add nothing and are not tracked.
            if (tagData.tagType == 0) {
                CommonCouponTagView tagView = new CommonCouponTagView(mContext);
                tagView.setTagContent(text);
                tagView.setBgColor(ResourceUtil.getColor(R.color.cla_ticket_tag_bg_color));
                tagView.setTextColor(ResourceUtil.getColor(R.color.yx_red));
                mTagContainer.addView(tagView);
                // addView must come first because it gives the tag default LinearLayout params,
                // which are then read and given a 4dp right margin.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagView.getLayoutParams();
                layoutParams.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
                tagView.setLayoutParams(layoutParams);

                CouponStatistics.trackCouponTagShow(sourceId, text, couponId);

            } else if (tagData.tagType == 1) {
                MemberCouponTagView tagView = new MemberCouponTagView(mContext);
                tagView.setTagContent(text);
                mTagContainer.addView(tagView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagView.getLayoutParams();
                layoutParams.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
                tagView.setLayoutParams(layoutParams);
                CouponStatistics.trackCouponTagShow(sourceId, text, couponId);
            }
        }
    }

    /**
     * 更新优惠券面额展示
     *
     * @param value 优惠券面额
     * @param unit  优惠券单位
     */
    private void updateValueTextSize(String value, String unit) {
        mTvValue.setText(value);
        mTvValueUnit.setText(unit);
        // The unit size is reset to 18dp on every bind.
        mTvValueUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        if (!unit.isEmpty()) {
            // 存在单位就显示大号字体
            mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        }
    }

    /**
     * 更新使用条件文案及其单行显示状态
     */
    private void updateConditionText(UserCouponModel data) {
        UserCouponVO userCouponVO = data.getUserCouponVO();
        boolean conditionSingleLine = data.isContiditionSingleLine();
        mTvCouponCondition.setText(userCouponVO.getUseCondition());
        mTvCouponCondition.setSingleLine(conditionSingleLine);
        if (!TextUtils.isEmpty(mTvCouponCondition.getText().toString())) {
            // Measures the whole text as one line in pixels, which is the value renderShowMoreView
            // compares with the view width.
            mContentLen = (int) (mTvCouponCondition.getPaint().measureText(mTvCouponCondition.getText().toString()));
        }
        // Before the width is known, rendering the arrow is left to the layout listener.
        if (sConditionWidth != -1) {
            renderShowMoreView(conditionSingleLine);
        }
    }

    /**
     * 渲染下拉收起view的显示
     *
     * @param conditionSingleLine
     */
    private void renderShowMoreView(boolean conditionSingleLine) {
        // Example: text measuring 420px in a 300px view shows the arrow and allows toggling; text
        // measuring 280px hides it with INVISIBLE, which keeps its space.
        if (mContentLen <= sConditionWidth) {
            mIvShowMore.setVisibility(View.INVISIBLE);
            canShowMore = false;
        } else {
            mIvShowMore.setVisibility(View.VISIBLE);
            canShowMore = true;
        }
        // The arrow's angle follows the state: 0 for single line and 180 when expanded.
        mIvShowMore.setRotation(conditionSingleLine ? 0 : 180);
    }

    private void initShowMoreIconStatus() {
        // view树完成第一次布局时，获取mTvCouponCondition的宽度
        mTvCouponCondition.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The width is read after the first layout pass, when measurement is done, and is
                // then applied to the model that refresh stored last in mDataModel.
                sConditionWidth = mTvCouponCondition.getMeasuredWidth();
                mDataModel.getUserCouponVO();
                renderShowMoreView(mDataModel.isContiditionSingleLine());
                // The listener removes itself so the width is captured only once; API levels below
                // Jelly Bean have only the older name of the removal method.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mTvCouponCondition.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mTvCouponCondition.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }
}
