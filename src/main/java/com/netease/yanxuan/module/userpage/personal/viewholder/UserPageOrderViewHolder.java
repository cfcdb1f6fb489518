/*
 * Binds the "my orders" card on the user page. The card has four order-status entries with count
 * badges, an all-orders entry and an optional guide banner. inflate must run first because it
 * looks up every view field; refresh then stores the OrderModel, passes the status counts to
 * CommentEntryManager and reads badge text back for each status. refresh also styles the banner by
 * its guide type and, while the guide has time left, registers the holder with the item's
 * sub-timer host so onIntercept can redraw the countdown. Clicks open the order aggregation screen
 * with a status code, or the guide's scheme URL, and then send a tracking event.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.userpage.order.OrderModel;
import com.netease.talnolor.httptask.userpage.order.OrderStatusModel;
import com.netease.talnolor.httptask.userpage.order.UserCenterGuideAreaVO;
import com.netease.yanxuan.module.curtain.Curtain;
import com.netease.yanxuan.module.orderform.activity.OrderAggregationActivity;
import com.netease.yanxuan.module.userpage.ConstantsUP;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageOrderViewHolderItem;

import app.util.ResourceUtil;
import app.util.TimerInterceptorHub;
import app.util.CountDownManager;

import shape.AdaptiveOvalDrawer;

import order.cartpromo.CommentEntryManager;

import router.SchemeRouter;
import ui.image.ImageLoadHelper;
import app.track.TrackEvents;

@ViewHolderParams(params = UserPageOrderViewHolder.Params.class)
public class UserPageOrderViewHolder extends TRecycleViewHolder<OrderModel> implements View.OnClickListener, CountDownManager.CountDownListener {
    /**
     * Used only to split a remaining time in seconds into hours, minutes and seconds.
     */
    private static final int SECONDS_IN_HOUR = 60 * 60;
    private static final int SECONDS_IN_MINUTE = 60;
    /**
     * The four guide types setOrderGuide can show; any other type hides the banner.
     */
    private static final int USER_PAGE_GUIDE_TYPE_DELIVERY = 1;
    private static final int USER_PAGE_GUIDE_TYPE_EVALUATE = 2;
    public static final int USER_PAGE_GUIDE_TYPE_PINTUAN = 3;
    public static final int USER_PAGE_GUIDE_TYPE_TOBEPAID = 4;

    /**
     * Resolved once when the class loads and used as both width and height of the guide image
     * request.
     */
    private static final int USER_PAGE_GUIDE_PIC_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.userpage_guide_pic_w_h);

    /**
     * View fields stay null until initOrderUI runs from inflate, so refresh and the setters depend
     * on inflate having run first.
     */
    private ViewGroup mGuideLL;
    private SimpleDraweeView mGuidePic;
    private TextView mGuideDesc;
    private TextView mDeliveryTime;
    private TextView mEvaluateBtn;
    private TextView mGuideTitle;
    private View mGuideView;

    /**
     * Last bound model; onClick and onIntercept read its guideVO, so both depend on refresh having
     * run.
     */
    private OrderModel mModel;

    public UserPageOrderViewHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
    }

    /**
     * Supplies the item layout that the adapter inflates for this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_my_order;
        }
    }

    /**
     * Builds the curtain that highlights the all-orders entry, or returns null if that view was
     * not found. The cast fixes the holder's context to a FragmentActivity.
     */
    private Curtain getStepTwoGuide() {
        if (mGuideView == null) {
            return null;
        }
        int marginStart = ResourceUtil.getDimensionPixelSize(R.dimen.userpage_order_item_height);
        // Guide layout corner radius: the highlight radius plus a further 6dp dimension.
        int roundL = ResourceUtil.getDimensionPixelSize(R.dimen.userpage_new_guide_diff_radius) + ResourceUtil.getDimensionPixelSize(R.dimen.size_6dp);
        return new Curtain((FragmentActivity) context).addHighlight(mGuideView, new AdaptiveOvalDrawer(ResourceUtil.getDimensionPixelSize(R.dimen.userpage_new_guide_diff_radius)))
                .setGuideLayout(R.layout.view_user_page_guide_2, 1, roundL, marginStart);
    }

    /**
     * Order matters: setOrderGuide and setSubTimer read mModel, so it is assigned first. A null
     * orderStatusModel leaves the badges as they were.
     */
    @Override
    public void refresh(ItemModel<OrderModel> dataModel) {
        mModel = dataModel.getDataModel();
        setOrderNum(mModel.orderStatusModel);
        setOrderGuide(mModel.guideVO);
        setSubTimer(dataModel);
    }

    /**
     * Runs once per created view, before any refresh.
     */
    @Override
    public void inflate() {
        initOrderUI();
        // Called after initOrderUI so mGuideView is already set; the curtain may still be null if
        // the all-orders view is missing.
        listener.onEventNotify("onEventName", null, getAdapterPosition(), 2, getStepTwoGuide());
    }

    private void initOrderUI() {
        mGuideLL = view.findViewById(R.id.guide_ll);
        mGuideLL.setOnClickListener(this);
        mGuidePic = view.findViewById(R.id.guide_pic);
        mGuideDesc = view.findViewById(R.id.guide_desc);
        mDeliveryTime = view.findViewById(R.id.delivery_time);
        mEvaluateBtn = view.findViewById(R.id.to_evaluate);
        mGuideTitle = view.findViewById(R.id.guide_title);
        mGuideView = view.findViewById(R.id.show_all_order_textView);

        // Each entry is a copy of the same sub-layout, so one helper sets its icon, label and
        // click listener.
        View orderLayout = view.findViewById(R.id.item_order);
        // 待支付
        initOrderItem(orderLayout, R.id.userpage_order_wait_pay_layout, R.mipmap.profile_payment_ic,
                R.string.userpage_wait_pay);
        // 待发货
        initOrderItem(orderLayout, R.id.userpage_order_wait_deliver_layout, R.mipmap.profile_package_ic,
                R.string.userpage_wait_deliver);
        // 配送中
        initOrderItem(orderLayout, R.id.userpage_order_delivered_layout, R.mipmap.profile_delivering_ic,
                R.string.userpage_delivered);
        // 待评价
        initOrderItem(orderLayout, R.id.userpage_order_wait_comment_layout, R.mipmap.profile_evaluation_ic,
                R.string.userpage_wait_comment);

        // The all-orders entry is also mGuideView, the view that getStepTwoGuide highlights.
        initOrderItem(orderLayout, R.id.show_all_order_textView, R.mipmap.profile_order_all_ic,
                R.string.userpage_lookfor_all_order);
    }

    /**
     * Looks up the order_icon and order_tag children inside the given entry and registers this
     * holder as its click listener.
     */
    private void initOrderItem(View parent, @IdRes int userpage_order_layout, @DrawableRes int drawableId,
                               @StringRes int textId) {
        View waitPayLayout = parent.findViewById(userpage_order_layout);
        waitPayLayout.setOnClickListener(this);
        ImageView waitPayIcon = waitPayLayout.findViewById(R.id.order_icon);
        waitPayIcon.setImageResource(drawableId);
        TextView waitPayText = waitPayLayout.findViewById(R.id.order_tag);
        waitPayText.setText(textId);
    }

    /**
     * Stores the counts in the shared CommentEntryManager first, because setOrderView reads the
     * badge text back from it.
     */
    public void setOrderNum(OrderStatusModel orderStatusModel) {
        if (orderStatusModel == null) {
            return;
        }
        CommentEntryManager.getInstance().updateStatusNums(orderStatusModel.orderStatusNumVOList);
        setOrderView(false);
    }

    /**
     * With isEditMode true, every badge is hidden without reading counts. Otherwise each badge
     * shows the manager's bubble text, or is hidden when that text is empty.
     */
    public void setOrderView(boolean isEditMode) {
        if (view == null) {
            return;
        }
        // Walks positions 1 to 4 of the level-code list; each code picks one of the four status
        // entries.
        for (int i = 0; i < 4; i++) {
            // Codes 1, 3, 4 and 10 match the same entries that onClick opens with those codes; any
            // other code finds no layout and is skipped.
            int type = ConstantsUP.getLevelCodes().get(i + 1);

            View layout = null;
            switch (type) {
                case 1:
                    layout = view.findViewById(R.id.userpage_order_wait_pay_layout);
                    break;
                case 3:
                    layout = view.findViewById(R.id.userpage_order_wait_deliver_layout);
                    break;
                case 4:
                    layout = view.findViewById(R.id.userpage_order_delivered_layout);
                    break;
                case 10:
                    layout = view.findViewById(R.id.userpage_order_wait_comment_layout);
                    break;
            }
            // An unknown code or a missing badge view skips only that entry, not the whole loop.
            if (layout == null) {
                continue;
            }

            TextView tvNum = layout.findViewById(R.id.order_number);
            if (tvNum == null) {
                continue;
            }

            if (isEditMode) {
                tvNum.setVisibility(View.INVISIBLE);
            } else {
                String num = CommentEntryManager.getInstance().getBubbleText(type);
                tvNum.setText(num);
                // An empty badge text hides the badge.
                tvNum.setVisibility(TextUtils.isEmpty(num) ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing when the context is not an Activity, but onClick still sends its tracking
     * event.
     */
    private void jumpToOrder(int type) {
        if (context instanceof Activity) {
            OrderAggregationActivity.start((Activity) context, type);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The code passed to jumpToOrder (1, 3, 4, 10, or 0 for all orders) differs from the
        // tracked index (1 to 4).
        if (viewId == R.id.userpage_order_wait_pay_layout) {//待付款
            jumpToOrder(1);
            TrackEvents.clickMypageOrderStatus(1, "待付款");
        } else if (viewId == R.id.userpage_order_wait_deliver_layout) { //待发货
            jumpToOrder(3);
            TrackEvents.clickMypageOrderStatus(2, "待发货");
        } else if (viewId == R.id.userpage_order_delivered_layout) { //已发货/配送中
            jumpToOrder(4);
            TrackEvents.clickMypageOrderStatus(3, "已发货");
        } else if (viewId == R.id.userpage_order_wait_comment_layout) {//待评论
            jumpToOrder(10);
            TrackEvents.clickMypageOrderStatus(4, "待评价");
        } else if (viewId == R.id.show_all_order_textView) { //全部订单
            jumpToOrder(0);
            TrackEvents.clickMypageOrderTab();
        } else if (viewId == R.id.guide_ll) {
            // The banner click does nothing, and sends no event, unless a guide with a non-empty
            // scheme URL is bound.
            if (mModel.guideVO != null && !TextUtils.isEmpty(mModel.guideVO.schemeUrl)) {
                SchemeRouter.start(context, mModel.guideVO.schemeUrl);
                TrackEvents.clickMypageLogistics(mModel.guideVO.type);
            }
        }
    }

    private void setOrderGuide(UserCenterGuideAreaVO guideAreaVO) {
        // Hides the banner for a null guide, an unsupported type, or an empty picture or scheme
        // URL. This is the same condition under which onClick would ignore a banner tap.
        if (guideAreaVO == null || !(guideAreaVO.type == USER_PAGE_GUIDE_TYPE_DELIVERY || guideAreaVO.type == USER_PAGE_GUIDE_TYPE_EVALUATE
                || guideAreaVO.type == USER_PAGE_GUIDE_TYPE_PINTUAN || guideAreaVO.type == USER_PAGE_GUIDE_TYPE_TOBEPAID)
                || TextUtils.isEmpty(guideAreaVO.picUrl)
                || TextUtils.isEmpty(guideAreaVO.schemeUrl)) {
            mGuideLL.setVisibility(View.GONE);
            return;
        }
        mGuideLL.setVisibility(View.VISIBLE);
        // The default background is set on every bind because the to-be-paid branch swaps it, and
        // a recycled holder would otherwise keep the stroked version.
        mGuideLL.setBackground(ResourceUtil.getDrawable(R.drawable.shape_f9_8dp));
        float r = ConstantsUP.size2Float;
        ImageLoadHelper.loadRoundedWithDrawables(mGuidePic, guideAreaVO.picUrl,
                USER_PAGE_GUIDE_PIC_SIZE, USER_PAGE_GUIDE_PIC_SIZE,
                r, r, r, r,
                null, null, null);
        // Each branch resets the visibility and style of the title, description, time and button,
        // since a reused holder may still carry another type's settings.
        if (guideAreaVO.type == USER_PAGE_GUIDE_TYPE_DELIVERY) {
            mGuideTitle.setVisibility(View.VISIBLE);
            mGuideTitle.setText(ResourceUtil.getString(R.string.userpage_delivery_title));
            mGuideTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.f);
            mGuideTitle.setTypeface(null, Typeface.NORMAL);

            mGuideDesc.setText(guideAreaVO.desc);
            mGuideDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            mGuideDesc.setTextColor(ResourceUtil.getColor(R.color.gray_7f));
            mGuideDesc.setTypeface(null, Typeface.NORMAL);

            mDeliveryTime.setVisibility(View.VISIBLE);
            // A null or empty time shows as blank text rather than the literal "null".
            mDeliveryTime.setText(TextUtils.isEmpty(guideAreaVO.time) ? "" : guideAreaVO.time);
            mEvaluateBtn.setVisibility(View.GONE);
        } else if (guideAreaVO.type == USER_PAGE_GUIDE_TYPE_EVALUATE) {
            if (TextUtils.isEmpty(guideAreaVO.itemName)) {
                mGuideTitle.setVisibility(View.GONE);
            } else {
                mGuideTitle.setVisibility(View.VISIBLE);
                mGuideTitle.setText(guideAreaVO.itemName);
                mGuideTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.f);
                mGuideTitle.setTextColor(ResourceUtil.getColor(R.color.gray_33));
            }
            mGuideDesc.setText(guideAreaVO.desc);
            mGuideDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            mGuideDesc.setTextColor(ResourceUtil.getColor(R.color.yx_red));
            mGuideDesc.setTypeface(null, Typeface.NORMAL);

            mDeliveryTime.setVisibility(View.GONE);
            mEvaluateBtn.setVisibility(View.VISIBLE);
            mEvaluateBtn.setText(ResourceUtil.getString(R.string.userpage_to_evaluate));
        } else if (guideAreaVO.type == USER_PAGE_GUIDE_TYPE_PINTUAN) {
            if (TextUtils.isEmpty(guideAreaVO.itemName)) {
                mGuideTitle.setVisibility(View.GONE);
            } else {
                mGuideTitle.setVisibility(View.VISIBLE);
                mGuideTitle.setText(guideAreaVO.itemName);
                mGuideTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.f);
                mGuideTitle.setTextColor(ResourceUtil.getColor(R.color.guess_u_like_title_selected));
                mGuideTitle.setTypeface(null, Typeface.BOLD);
            }
            setOrderGuideDescText(guideAreaVO);
            mGuideDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            mGuideDesc.setTextColor(ResourceUtil.getColor(R.color.userpage_banner_countdown_red));
            mGuideDesc.setTypeface(null, Typeface.BOLD);

            mDeliveryTime.setVisibility(View.GONE);
            mEvaluateBtn.setVisibility(View.VISIBLE);
            mEvaluateBtn.setText(ResourceUtil.getString(R.string.userpage_banner_invite_friend));
        } else if (guideAreaVO.type == USER_PAGE_GUIDE_TYPE_TOBEPAID) {
            // Only to-be-paid guides use the stroked background.
            mGuideLL.setBackground(ResourceUtil.getDrawable(R.drawable.shape_f9_8dp_stroke_ee));
            if (TextUtils.isEmpty(guideAreaVO.itemName)) {
                mGuideTitle.setVisibility(View.GONE);
            } else {
                mGuideTitle.setVisibility(View.VISIBLE);
                mGuideTitle.setText(guideAreaVO.itemName);
                mGuideTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.f);
                mGuideTitle.setTextColor(ResourceUtil.getColor(R.color.gray_33));
                mGuideTitle.setTypeface(null, Typeface.NORMAL);
            }
            setOrderGuideDescText(guideAreaVO);
            mGuideDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            mGuideDesc.setTextColor(ResourceUtil.getColor(R.color.userpage_banner_countdown_red));
            mGuideDesc.setTypeface(null, Typeface.NORMAL);

            mDeliveryTime.setVisibility(View.GONE);
            mEvaluateBtn.setVisibility(View.VISIBLE);
            mEvaluateBtn.setText(ResourceUtil.getString(R.string.userpage_banner_go_to_pay));
        }
        // The show event fires only when the banner is actually displayed, not when it is hidden
        // above.
        TrackEvents.showMypageLogistics(guideAreaVO);
    }

    /**
     * Sets the description text for countdown types only. It is called on bind and on every timer
     * tick, and other types keep the text set in setOrderGuide.
     */
    private void setOrderGuideDescText(UserCenterGuideAreaVO guideAreaVO) {
        if (guideAreaVO == null) {
            return;
        }
        // remainTime is treated as milliseconds. For example, 3,723,000 ms becomes 3723 s, which
        // gives 1 hour, 2 minutes and 3 seconds for the format string.
        if (guideAreaVO.type == USER_PAGE_GUIDE_TYPE_PINTUAN) {
            // 拼团中
            // 剩余时间 秒 * 1000 = 毫秒
            long remainSeconds = guideAreaVO.remainTime / 1000;

            // Hours are not capped at 24, so 90,000 s shows as 25 hours.
            long hour = remainSeconds / SECONDS_IN_HOUR;
            long minute = remainSeconds % SECONDS_IN_HOUR / SECONDS_IN_MINUTE;
            long seconds = remainSeconds % SECONDS_IN_MINUTE;
            mGuideDesc.setText(ResourceUtil.getFormattedString(R.string.userpage_banner_pintuan_countdown, hour, minute, seconds));
        } else if (guideAreaVO.type == USER_PAGE_GUIDE_TYPE_TOBEPAID) {
            // 待支付
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // For timeType 0 the description is gray prefix, server time text in red, then gray
            // suffix. For timeType 1 it is a gray prefix followed by a red countdown. Any other
            // timeType leaves the builder empty and clears the description.
            if (guideAreaVO.timeType == 0) {
                // 超过1天
                SpannableString ss1 = new SpannableString(ResourceUtil.getString(R.string.userpage_banner_tobepaid_more_than_one_day_prefix));
                ss1.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.gray_7f)), 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(ss1);
                SpannableString ss2 = new SpannableString(guideAreaVO.time);
                ss2.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_new_red)), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(ss2);
                SpannableString ss3 = new SpannableString(ResourceUtil.getString(R.string.userpage_banner_tobepaid_more_than_one_day_suffix));
                ss3.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.gray_7f)), 0, ss3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(ss3);
            } else if (guideAreaVO.timeType == 1) {
                // 未到一天
                // 剩余时间 秒 * 1000 = 毫秒
                long remainSeconds = guideAreaVO.remainTime / 1000;
                // Same split as the group-buy case: 59,000 ms becomes 59 s, which gives 0 hours, 0
                // minutes and 59 seconds.
                long hour = remainSeconds / SECONDS_IN_HOUR;
                long minute = remainSeconds % SECONDS_IN_HOUR / SECONDS_IN_MINUTE;
                long seconds = remainSeconds % SECONDS_IN_MINUTE;

                SpannableString ss1 = new SpannableString(ResourceUtil.getString(R.string.userpage_banner_tobepaid_less_than_one_day_prefix));
                ss1.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.gray_7f)), 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(ss1);

                SpannableString ss2 = new SpannableString(ResourceUtil.getFormattedString(R.string.userpage_banner_tobepaid_less_than_one_day, hour, minute, seconds));
                ss2.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_new_red)), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(ss2);


            }
            // Replaces the whole description on each call, so a tick never appends to the previous
            // text.
            mGuideDesc.setText(sb);
        }
    }

    /**
     * Acts only when the item's extra is a SubTimerHost. The holder registers while the guide has
     * remainTime above zero, and otherwise unregisters so a recycled holder stops getting ticks
     * meant for an earlier model.
     */
    private void setSubTimer(ItemModel<OrderModel> dataModel) {
        if (dataModel instanceof UserPageOrderViewHolderItem && (((UserPageOrderViewHolderItem) dataModel).getExtra()) instanceof TimerInterceptorHub.SubTimerHost) {
            if (mModel.guideVO != null && mModel.guideVO.remainTime > 0) {
                ((TimerInterceptorHub.SubTimerHost) ((UserPageOrderViewHolderItem) dataModel).getExtra()).registerSubTimer(this);
                return;
            }
            ((TimerInterceptorHub.SubTimerHost) ((UserPageOrderViewHolderItem) dataModel).getExtra()).unregisterSubTimer(this);
        }
    }

    /**
     * Timer tick callback. nowServerTime is not used; the text is rebuilt from the bound guide's
     * current remainTime.
     */
    @Override
    public void onIntercept(long nowServerTime) {
        if (mModel.guideVO == null) {
            return;
        }
        // Only the description is redrawn here; the title, button and background set in
        // setOrderGuide are left as they are.
        setOrderGuideDescText(mModel.guideVO);
    }
}
