/*
 * Binds a return-shipment progress step that may carry an appointment. refresh shows the formatted
 * creation time and the title, toggles the reappoint and send-by-self buttons from flags on the
 * send-back step, and switches between a progress-page look and a standalone look
 * (noProgressPage). The switch swaps the background, shows or hides the time row and changes the
 * horizontal margins. Two appointment-check views exist, one per look, and either opens a dialog
 * with the appointment details. inflate must run first, because it attaches listeners, sizes the
 * buttons and fills the list used by changeItemMargin.
 */
package com.netease.yanxuan.module.refund.progress.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.progress.AppointmentVO;
import com.netease.talnolor.httptask.refund.progress.RefundStepVO;
import com.netease.talnolor.httptask.refund.progress.SendBackStepVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import util.ScreenUtils2;
import app.util.ToastUtils;
import app.util.ClipboardUtils;
import app.util.ResourceUtil;

import app.dialog.DialogUtil;

import app.common.text.ComplexTextHelper;

import app.util3.CollectionUtils;

import text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

@ViewHolderParams(
        params = AfterSaleCheckAppointViewHolder.Params.class
)
public class AfterSaleCheckAppointViewHolder extends TRecycleViewHolder<RefundStepVO> implements View.OnLongClickListener, View.OnClickListener {
    private TextView mTvTitle;
    private TextView mTvTime;
    private View mViewCheckAppoint;
    private View mViewCheckAppoint2;
    /**
     * Appointment taken from the send-back step in refresh. onClick reads it to fill the detail
     * dialog.
     */
    private AppointmentVO mAppointment;
    private View mContainerButtons;
    private View mStepRootView;
    private Button mBtnReappoint;
    private Button mBtnBySelf;
    private RefundStepVO mModel;
    private View mTime;

    /**
     * Views whose horizontal margins follow the page look. inflate fills this list with the title
     * and the button container.
     */
    private List<View> mChangeMarginViews = new ArrayList<>();

    public AfterSaleCheckAppointViewHolder(View itemView, Context context, RecyclerView viewGroup) {
        super(itemView, context, viewGroup);
    }

    /**
     * When noProgress is true, both sides get yx_margin. When it is false, the progress-page left
     * margin and the delivery right margin are used. Top and bottom margins are kept, and the cast
     * requires each view to sit in a LinearLayout.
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

    /**
     * Subtracts the left text margin, twice the horizontal button gap and the bubble's right
     * margin from the screen width, then halves the result. For example, a 1080 px screen minus
     * 100, 2×20 and 40 leaves 900, so each button is 450 px. Integer division drops an odd pixel.
     */
    private int getButtonWidth() {
        int width = ScreenUtils2.getScreenWidth()
                - ResourceUtil.getDimensionPixelSize(R.dimen.rpa_item_tv_margin_left)
                - ResourceUtil.getDimensionPixelSize(R.dimen.rpa_btn_appoint_horizontal_space) * 2
                - ResourceUtil.getDimensionPixelSize(R.dimen.rpa_white_bubble_margin_right);
        return width / 2;
    }

    private void setButtonWidth(Button button) {
        ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
        layoutParams.width = getButtonWidth();
        button.setLayoutParams(layoutParams);
    }

    private void updateButtons(RefundStepVO itemData) {
        // Both buttons stay hidden when the step has no send-back step.
        boolean reappoint = false, bySelf = false;
        SendBackStepVO sendBackStep = itemData.sendBackStep;
        if (sendBackStep != null) {
            reappoint = sendBackStep.rebookDoorPickOptional;
            bySelf = sendBackStep.rebookOneselfBackOptional;
        }
        mBtnReappoint.setVisibility(reappoint ? View.VISIBLE : View.GONE);
        // reappoint can only be true when sendBackStep is non-null, so this dereference follows
        // from the visibility check. Custom text replaces the layout's label only when it is
        // non-empty.
        if (mBtnReappoint.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(itemData.sendBackStep.doorPickOptionText)) {
            mBtnReappoint.setText(itemData.sendBackStep.doorPickOptionText);
        }
        mBtnBySelf.setVisibility(bySelf ? View.VISIBLE : View.GONE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBtnBySelf.getLayoutParams();
        // The gap before the by-self button applies only when the reappoint button is shown beside
        // it, so a lone by-self button starts with no left margin.
        layoutParams.leftMargin = reappoint ? ResourceUtil.getDimensionPixelSize(R.dimen.rpa_btn_appoint_horizontal_space) : 0;
        // The margin was changed in place on the existing params, so the parent is asked to lay
        // out again.
        mBtnBySelf.getParent().requestLayout();
        // The whole container is GONE when neither option applies, so it takes no space in the
        // row.
        mContainerButtons.setVisibility(reappoint || bySelf ? View.VISIBLE : View.GONE);
    }

    @Override
    public void inflate() {
        // Clearing first keeps a repeated inflate from adding the same views twice.
        mChangeMarginViews.clear();
        mStepRootView = view.findViewById(R.id.ll_refund_progress);
        mTime = view.findViewById(R.id.refund_time_ll);
        mTvTime = view.findViewById(R.id.tv_time_refund_progress);
        mTvTitle = view.findViewById(R.id.tv_msg_one_refund_progress);
        // Long press is attached to the whole item view.
        view.setOnLongClickListener(this);
        mViewCheckAppoint = view.findViewById(R.id.view_check_refund_progress);
        mViewCheckAppoint2 = view.findViewById(R.id.view_check_refund_progress2);
        mViewCheckAppoint2.setOnClickListener(this);
        mViewCheckAppoint.setOnClickListener(this);
        ((TextView) (mViewCheckAppoint.findViewById(R.id.tv_refund_hint))).setText(R.string.rpa_check_appointment);
        ((TextView) (mViewCheckAppoint2.findViewById(R.id.tv_refund_hint))).setText(R.string.rpa_check_appointment);

        mBtnReappoint = view.findViewById(R.id.btn_appoint_refund_progress);
        mBtnReappoint.setOnClickListener(this);
        mBtnBySelf = view.findViewById(R.id.btn_send_refund_progress);
        mBtnBySelf.setOnClickListener(this);
        mContainerButtons = view.findViewById(R.id.ll_buttons_refund_progress);
        // Widths are computed once here from the screen width, not on each refresh.
        setButtonWidth(mBtnReappoint);
        setButtonWidth(mBtnBySelf);
        mChangeMarginViews.add(mTvTitle);
        mChangeMarginViews.add(mContainerButtons);
    }

    @Override
    public void onClick(View v) {
        // Both buttons are reported the same way. The receiver tells them apart by the view passed
        // along with the position.
        switch (v.getId()) {
            case R.id.btn_appoint_refund_progress:
            case R.id.btn_send_refund_progress:
                if (listener != null) {
                    listener.onEventNotify("onClick", v, getAdapterPosition());
                }
                break;
            case R.id.view_check_refund_progress:
            case R.id.view_check_refund_progress2:
                // mAppointment stays null until a step carrying one is bound, and then no dialog
                // opens.
                if (mAppointment != null) {
                    DialogUtil.showAppointmentCheckDialog(context,
                            mAppointment.time, mAppointment.name, mAppointment.mobile,
                            mAppointment.address);
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mModel == null) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        if (CollectionUtils.isEmpty(mModel.getTextList())) {
            sb.append(mModel.getTitle());
        } else {
            for (ComplexTextVO vo : mModel.getTextList()) {
                sb.append(vo.value);
            }
        }
        ClipboardUtils.setClipboardText(context, sb.toString());
        ToastUtils.showToast(R.string.text_copied);
        return true;
    }

    @Override
    public void refresh(ItemModel<RefundStepVO> iItemModel) {
        // A null item or data model leaves every view and field as it was.
        if (iItemModel == null || iItemModel.getDataModel() == null) {
            return;
        }
        RefundStepVO itemData = iItemModel.getDataModel();
        mModel = itemData;
        SendBackStepVO sendBackStepVO = mModel.sendBackStep;
        if (sendBackStepVO != null) {
            mAppointment = sendBackStepVO.appointment;
        }

        boolean hasCheckAppoint = sendBackStepVO != null && mAppointment != null;//是否是查看预约节点
        String timeFormat = ResourceUtil.getString(R.string.refund_time_format);
        // The creation time is inserted into the refund time format resource.
        String formattedTime = StringUtils2.formatString(timeFormat, itemData.getCreateTime());
        mTvTime.setText(formattedTime);
        SpannableStringBuilder sb = ComplexTextHelper.buildTextWithClick(itemData.getTextList(), null);
        if (sb != null) {
            mTvTitle.setText(sb);
        } else {
            mTvTitle.setText(itemData.getTitle());
        }
        // Button visibility is settled before the look switch below re-margins their container.
        updateButtons(itemData);
        // The progress look shows the time row and the indented margins. The standalone look hides
        // the time and uses yx_margin on both sides.
        if (!mModel.noProgressPage) {
            mStepRootView.setBackground(ResourceUtil.getDrawable(R.drawable.selector_refund_item_bg_progress));
            mTime.setVisibility(View.VISIBLE);
            changeItemMargin(false);
        } else {
            mStepRootView.setBackground(ResourceUtil.getDrawable(R.drawable.selector_refund_item_bg_progress2));
            mTime.setVisibility(View.GONE);
            changeItemMargin(true);
        }
        // At most one check view shows: the first on the progress page, the second in the
        // standalone look, and neither when there is no appointment.
        mViewCheckAppoint.setVisibility(hasCheckAppoint && !mModel.noProgressPage ? View.VISIBLE : View.GONE);
        mViewCheckAppoint2.setVisibility(hasCheckAppoint && mModel.noProgressPage ? View.VISIBLE : View.GONE);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_refund_progress_check_appointment;
        }
    }
}
