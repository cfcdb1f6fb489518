/*
 * Binds the lower area of an order item card: an editable remark line, a pickup-date row, a
 * warning tip and an extra-service view. inflate(View) must run first to look up the child views.
 * refresh then stores the listener, model and adapter position and runs the remark, date and
 * warning steps, each writing its own slot in mShowFlag. The whole container is hidden only when
 * all four slots are false. Clicks and the date picker result report back through the
 * EventNotifier with the stored adapter position, and the picker result writes the chosen time
 * into the model's book info.
 */
package com.netease.yanxuan.module.pay.viewholder.viewhelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import events.EventNotifier;

import app.dialog.DialogFactory;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.calendar.Calendar;
import com.netease.talnolor.httptask.orderpay.OrderCartItemVO;
import com.netease.talnolor.httptask.refund.prompt.ItemServiceWarnToastVO;
import com.netease.yanxuan.module.pay.viewholder.extraservice.ExtraServiceView;
import com.netease.yanxuan.module.pay.viewholder.listener.DeliveryMessageTextChangedListener;
import com.netease.yanxuan.module.pay.viewholder.view.DeliveryChooseHourRangeItem;
import com.netease.talnolor.neimodel.BookTimeHourRangeVO;
import com.netease.talnolor.neimodel.ItemBookInfoVO;
import com.netease.talnolor.neimodel.SkuOrderRemarkInfo;

import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import app.util3.CollectionUtils;

import app.util.DateUtils;

public class OrderItemGiftBottomInfoHelper implements View.OnClickListener {

    /**
     * Adapter position stored by the latest refresh and sent with every event this helper raises.
     */
    private int mAdapterPos;
    /**
     * May be null; every notify call checks it first.
     */
    private EventNotifier mListener;

    private View mWholeContainer;

    private View mLLLeaveMessage;

    private View mLLLeaveMessageRight;

    private View mWarnTipContainer;

    private View mLLDeliveryContainer;

    private View mLLDeliveryRight;

    private TextView mTvLeftMessageDesc;

    private EditText mTvRightMessageContent;

    private ImageView mLeftWarnIcon;

    private ImageView mImgRightMessageIcon;

    private TextView mRightWarnContent;

    /**
     * Cached from the model on each refresh. The focus listener reads this field when it fires, so
     * it sees the latest bind, not the value present at registration.
     */
    private SkuOrderRemarkInfo mRemarkInfo;

    /**
     * onDateSelectResult writes into this object, so an earlier refresh must have set it to
     * non-null book info.
     */
    private ItemBookInfoVO mBookInfo;

    private ExtraServiceView mServiceView;

    private OrderCartItemVO mModel;
    //0 leavemessage 1 delivery 2 警告提示 3 增值服务
    private boolean[] mShowFlag = new boolean[4];

    /**
     * Must run before refresh, because the later steps use these views without null checks. The
     * edit icon starts visible, and both right-hand rows route clicks to this helper's onClick.
     */
    public void inflate(View root) {
        mWholeContainer = root.findViewById(R.id.warn_info_container);
        mLLLeaveMessage = root.findViewById(R.id.predetermine_leave_message);
        mLLLeaveMessageRight = root.findViewById(R.id.predetermine_leave_message_right);
        mTvLeftMessageDesc = (TextView) root.findViewById(R.id.tv_delivery_leave_message_type_desc);
        mTvRightMessageContent = (EditText) root.findViewById(R.id.tv_delivery_leave_message_content);
        mImgRightMessageIcon = (ImageView) root.findViewById(R.id.iv_delivery_leave_message_edit);
        mImgRightMessageIcon.setVisibility(View.VISIBLE);
        mLLLeaveMessageRight.setOnClickListener(this);

        mLLDeliveryContainer = root.findViewById(R.id.predetermine_delivery);
        mLLDeliveryRight = root.findViewById(R.id.predetermine_delivery_right);
        mLLDeliveryRight.setOnClickListener(this);

        mWarnTipContainer = root.findViewById(R.id.warn_icon_tip_container);
        mLeftWarnIcon = (ImageView) root.findViewById(R.id.img_commodity_warn);
        mRightWarnContent = (TextView) root.findViewById(R.id.tv_commodity_warn);

        mServiceView = (ExtraServiceView) root.findViewById(R.id.v_extra_service);
    }

    /**
     * The fields are replaced before the null check. A null model therefore leaves the views as
     * the previous bind left them, while later click events carry the new null model.
     */
    public void refresh(EventNotifier listener, OrderCartItemVO model, int adapterPos) {
        mAdapterPos = adapterPos;
        mModel = model;
        mListener = listener;
        if (mModel == null) {
            return;
        }
        leaveMessageProcessLogic();

        deliveryProcessLogic();

        warnTipProcessLogic();

        // Slot 3 only records whether service info exists; the service view is refreshed either
        // way and receives null when the info is absent.
        if (mModel.getServiceInfo() != null) {
            mShowFlag[3] = true;
        } else {
            mShowFlag[3] = false;
        }

        mServiceView.refresh(mModel.getServiceInfo());

        // Example: no remark, no book info, empty warning text, a non-presell item and no service
        // info give four false slots, so the container is GONE. Any single true slot shows it.
        if (!mShowFlag[0] && !mShowFlag[1] && !mShowFlag[2] && !mShowFlag[3]) {
            mWholeContainer.setVisibility(View.GONE);
        } else {
            mWholeContainer.setVisibility(View.VISIBLE);
        }
    }

    /*编辑留言 */
    private void leaveMessageProcessLogic() {
        mRemarkInfo = mModel.getRemarkInfo();
        // Both conditions are needed: a remark object with canRemark false hides the row just like
        // a missing one.
        if (mRemarkInfo != null && mRemarkInfo.canRemark) {
            mShowFlag[0] = true;
            mLLLeaveMessage.setVisibility(View.VISIBLE);
            mTvLeftMessageDesc.setText(ResourceUtil.getFormattedString(R.string.oca_delivery_colon, mRemarkInfo.title));
            // An empty hint keeps whatever hint the EditText already has, such as one set by an
            // earlier bind.
            if(!TextUtils.isEmpty(mRemarkInfo.hint)) {
                mTvRightMessageContent.setHint(mRemarkInfo.hint);
            }
            // The text is set before the background check because leaveMsgBgControl reads the
            // EditText's current text.
            mTvRightMessageContent.setText(mRemarkInfo.content);
            leaveMsgBgControl(mRemarkInfo);
            // setOnFocusChangeListener replaces any earlier listener, so one stays active across
            // rebinds. Gaining focus hides the edit icon. Losing focus restores the icon, puts the
            // hint back when the text is blank, and rechecks the outline.
            mTvRightMessageContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mImgRightMessageIcon.setVisibility(View.GONE);
                    } else {
                        mImgRightMessageIcon.setVisibility(View.VISIBLE);
                        if(TextUtils.isEmpty(mTvRightMessageContent.getText().toString().trim())){
                            mTvRightMessageContent.setHint(mRemarkInfo.hint);
                        }
                        leaveMsgBgControl(mRemarkInfo);
                    }
                }
            });
            mTvRightMessageContent.addTextChangedListener(new DeliveryMessageTextChangedListener(mLLLeaveMessageRight, mTvRightMessageContent, mImgRightMessageIcon, mModel, mListener));
        } else {
            mShowFlag[0] = false;
            mLLLeaveMessage.setVisibility(View.GONE);
        }
    }

    /*编辑留言背景控制*/
    private void leaveMsgBgControl(SkuOrderRemarkInfo remarkInfo) {
        // Emptiness is judged on trimmed text, so "  " counts as empty. required true with blank
        // text gives the red outline; any non-blank text, or required false, gives the gray one.
        if (TextUtils.isEmpty(mTvRightMessageContent.getText().toString().trim())&&remarkInfo.required){
            mLLLeaveMessageRight.setBackgroundResource(R.drawable.shape_leave_message_stroke_red_line_2radius_bg);
        }else {
            mLLLeaveMessageRight.setBackgroundResource(R.drawable.shape_stroke_d9_line_2radius_white_bg);
        }
    }

    /*点击编辑留言*/
    public void leaveMessageClickToWrite() {
        // Focusability is enabled before requestFocus so that the request can succeed. The
        // resulting focus change hides the edit icon through the listener set in
        // leaveMessageProcessLogic.
        mTvRightMessageContent.setFocusable(true);
        mTvRightMessageContent.setFocusableInTouchMode(true);
        mTvRightMessageContent.requestFocus();
        KeyboardUtil.showKeyboard(mTvRightMessageContent, false, 30);
    }

    /*提货日期*/
    private void deliveryProcessLogic() {
        mBookInfo = mModel.getBookInfo();
        // Only editable book info shows the row, and one of the three states below is then chosen.
        if (mBookInfo != null && mBookInfo.canEdit) {
            mShowFlag[1] = true;
            mLLDeliveryContainer.setVisibility(View.VISIBLE);
            TextView deliveryTitle = (TextView) mLLDeliveryContainer.findViewById(R.id.delivery_date_desc);
            TextView deliveryDate = (TextView) mLLDeliveryContainer.findViewById(R.id.delivery_date);
            deliveryTitle.setText(ResourceUtil.getFormattedString(R.string.oca_delivery_colon, mBookInfo.bookTitle));
            ImageView editImgView = (ImageView) mLLDeliveryContainer.findViewById(R.id.iv_delivery_date_edit);
            editImgView.setVisibility(View.VISIBLE);
            editImgView.setBackgroundResource(R.mipmap.orderform_order_ic_shipments_arrows);
            TextView tvEnhanceTip = (TextView) mLLDeliveryContainer.findViewById(R.id.enhance_tip);
            tvEnhanceTip.setText(mBookInfo.canBookTip);
            // A positive bookTime shows the formatted date, adds the hour range text when one is
            // set, hides the tip and uses the gray outline. A bookTime of 0 or -1 with onlyBook
            // true shows the choose prompt with a red outline. Any other case shows the default
            // date text with the tip visible.
            if (mBookInfo.bookTime > 0) {
                StringBuilder date = new StringBuilder();
                date.append(DateUtils.formatDate(mBookInfo.bookTime));
                if (mBookInfo.bookHourRange != null) {
                    date.append(" ").append(DeliveryChooseHourRangeItem.getHourRange(mBookInfo.bookHourRange));
                }
                deliveryDate.setText(date.toString());
                tvEnhanceTip.setVisibility(View.GONE);
                deliveryBgControl(false);
            } else if (mBookInfo.onlyBook) {
                deliveryDate.setText(ResourceUtil.getString2(R.string.predetermine_choose_delivery_type));
                tvEnhanceTip.setVisibility(View.GONE);
                deliveryBgControl(true);
            } else {
                deliveryDate.setText(ResourceUtil.getString2(R.string.predetermine_delivery_date));
                tvEnhanceTip.setVisibility(View.VISIBLE);
                deliveryBgControl(false);
            }
        } else {
            mShowFlag[1] = false;
            mLLDeliveryContainer.setVisibility(View.GONE);
        }
    }

    /**
     * true selects the red outline also used for a required, blank remark; false selects the gray
     * one.
     */
    private void deliveryBgControl(boolean isNeed) {
        if (isNeed){
            mLLDeliveryRight.setBackgroundResource(R.drawable.shape_leave_message_stroke_red_line_2radius_bg);
        }else {
            mLLDeliveryRight.setBackgroundResource(R.drawable.shape_stroke_d9_line_2radius_white_bg);
        }
    }

    private void warnTipProcessLogic() {
        // Slot 2 is true for warning text or presell, but only the warning views are filled here.
        // With presell alone, the tip container shows while both warning views stay GONE.
        boolean isHaveWarnDesc = !TextUtils.isEmpty(mModel.getWarnDesc());
        boolean isHavePresell = isShowPresell();
        mShowFlag[2] = isHaveWarnDesc || isHavePresell;
        mWarnTipContainer.setVisibility(mShowFlag[2] ? View.VISIBLE : View.GONE);
        if (isHaveWarnDesc) {
            mRightWarnContent.setVisibility(View.VISIBLE);
            mRightWarnContent.setText(mModel.getWarnDesc());
            final ItemServiceWarnToastVO warnDlg = mModel.getWarnDlg();
            // The icon and its dialog appear only when a dialog object with non-empty content
            // exists. The click listener captures that object from this refresh.
            if (warnDlg != null && !CollectionUtils.isEmpty(warnDlg.content)) {
                mLeftWarnIcon.setVisibility(View.VISIBLE);
                mLeftWarnIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogFactory.buildItemServiceWarnDialog(mLeftWarnIcon.getContext(), warnDlg, 0);
                    }
                });
            } else {
                mLeftWarnIcon.setVisibility(View.GONE);
            }
        } else {
            mLeftWarnIcon.setVisibility(View.GONE);
            mRightWarnContent.setVisibility(View.GONE);
        }
    }

    /**
     * A null calendar clears the choice: bookTime becomes -1 and the tip shows unless onlyBook is
     * set. The outline is always reset to gray here, so an onlyBook item cleared this way turns
     * red again only on the next refresh. Writing bookTime and bookHourRange back lets a later
     * refresh of the same model take the positive-bookTime branch.
     */
    public void onDateSelectResult(int adapterPos, Calendar calendar, String formattedDate, BookTimeHourRangeVO hourRange) {
        final TextView date = (TextView) mLLDeliveryContainer.findViewById(R.id.delivery_date);
        date.setText(formattedDate);
        deliveryBgControl(false);
        final TextView tvDeliveryTip = (TextView) mLLDeliveryContainer.findViewById(R.id.enhance_tip);
        tvDeliveryTip.setVisibility(calendar == null && !mBookInfo.onlyBook ? View.VISIBLE : View.GONE);
        mBookInfo.bookTime = calendar != null ? calendar.getTimeInMillis() : -1;
        mBookInfo.bookHourRange = hourRange;
        //通知日期已选择
        if (mListener != null) {
            // The payload is a fresh Object, not the model; the event name and the stored position
            // identify the change.
            mListener.onEventNotify("date_selected", null, mAdapterPos, new Object());
        }
    }

    /**
     * A non-null but empty presell description still counts as presell here.
     */
    public boolean isShowPresell() {
        return mModel != null && mModel.isPresell() && mModel.getPresellDesc() != null;
    }

    @Override
    public void onClick(View v) {
        // Taps on the delivery row are forwarded to the listener with the model; taps on the
        // remark row open the editor locally.
        switch (v.getId()) {
            case R.id.predetermine_delivery_right:
                if (mListener != null) {
                    mListener.onEventNotify("delivery_method_click", v, mAdapterPos, mModel);
                }
                break;
            case R.id.predetermine_leave_message_right:
                leaveMessageClickToWrite();
                break;
        }
    }
}
