/*
 * Binds one package's delivery record to the tracking header row. It shows the carrier, tracking
 * number, carrier phone, an optional tips line and a clickable notice about merged packages, then
 * places the button row according to whether the tips line shows. inflate looks up the views and
 * makes this holder the click listener for the copy button, the complaint link and the phone
 * number. refresh stores the record in mDeliveryVO, which onClick reads later, so clicks depend on
 * a prior refresh. refresh hides the button row while it rewrites its constraints and shows it
 * again once they are applied.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import app.common.text.ComplexTextHelper;
import app.track.TrackEvents;
import app.track.order.DeliveryTracker;
import app.track.order.OrderListTracker;
import app.util.ClipboardUtils;
import app.util.DialUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.DeliveryVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import router.SchemeRouter;

import java.util.List;

/**
 * 包裹信息界面
 */
@ViewHolderParams(params = OrderFormTrackCompanyViewHolder.Params.class)
public class OrderFormTrackCompanyViewHolder extends TRecycleViewHolder<DeliveryVO> implements View.OnClickListener {
    //配送公司电话
    private TextView tvDeliveryCompanyPhone;
    //运单信息
    private TextView tvDeliveryTips;
    //快递公司
    private TextView tvDeliveryCompany;
    //快递单号
    private TextView tvDeliveryNumber;
    //复制快递单号
    private Button mBtnCopyDeliveryNum;
    //投诉
    private TextView mComplainView;
    //包裹ModelVO
    private DeliveryVO mDeliveryVO;

    /**
     * Row holding the action buttons; its constraints are rewritten on every refresh.
     */
    private View btnContainer;

    private ConstraintLayout constraintLayout;
    private ViewGroup mMergeOrderView;
    private TextView mMergeOrderTips;

    @Override
    public void inflate() {
        mMergeOrderView = view.findViewById(R.id.merge_order_tips_layout);
        mMergeOrderTips = view.findViewById(R.id.merge_order_tips);
        constraintLayout = view.findViewById(R.id.constrain_layout);
        tvDeliveryTips = view.findViewById(R.id.tv_odft_tips_key);
        tvDeliveryCompany = view.findViewById(R.id.tv_commodity_deliver_company);
        tvDeliveryCompanyPhone = view.findViewById(R.id.tv_commodity_deliver_company_phone);
        tvDeliveryNumber = view.findViewById(R.id.tv_commodity_deliver_number);
        // Lets the number be selected by hand as well as copied with the button.
        tvDeliveryNumber.setTextIsSelectable(true);

        //复制运单号
        btnContainer = view.findViewById(R.id.ll_order_form_track_btn);
        mBtnCopyDeliveryNum = view.findViewById(R.id.btn_odft_copy_address_num);
        // One listener serves all three clickable views; onClick tells them apart by view id.
        mBtnCopyDeliveryNum.setOnClickListener(this);

        //投诉
        mComplainView = view.findViewById(R.id.tv_odft_complain);
        mComplainView.setOnClickListener(this);
        tvDeliveryCompanyPhone.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_odft_copy_address_num) {
            // Copies the text currently shown. This button is hidden whenever the number is empty
            // or one of the placeholder strings.
            ClipboardUtils.setClipboardText(context, tvDeliveryNumber.getText().toString());
            ToastUtils.show(ResourceUtil.getString2(R.string.ofta_copy_address_number));
            DeliveryTracker.clickCopy();
        } else if (id == R.id.tv_odft_complain) {
            // The complaint view is visible only when complainTargetUrl is non-empty, so a tap
            // always has a URL here.
            SchemeRouter.open(context, mDeliveryVO.complainTargetUrl);
            TrackEvents.clickDeliveryComplaint();
        } else if (id == R.id.tv_commodity_deliver_company_phone) {
            // The phone view is hidden when the phone number is empty, so a tap only happens when
            // there is a number.
            DialUtil.dialNumber(context, mDeliveryVO.getTel());
        }
    }

    /**
     * Hides the merge block for a null or empty list. Otherwise it builds clickable text in which
     * a segment with a non-empty URL opens that URL and logs the click, and a segment without a
     * URL does nothing.
     */
    private void setHasMergeOrderUI(final List<ComplexTextVO> combineDeliveryPkgList) {
        boolean isNeedShowMergeTips = !CollectionUtils.isEmpty(combineDeliveryPkgList);
        mMergeOrderView.setVisibility(isNeedShowMergeTips ? View.VISIBLE : View.GONE);
        // Starts as empty text so that a recycled row with no merge list does not keep the
        // previous package's notice.
        CharSequence tips = "";
        if (isNeedShowMergeTips) {
            tips = ComplexTextHelper.buildTextWithClick(combineDeliveryPkgList, new ComplexTextHelper.OnTextClickListener() {
                @Override
                public void onTextClick(String url, String text) {
                    if (!TextUtils.isEmpty(url)) {
                        SchemeRouter.open(context, url);
                        OrderListTracker.clickHedanOrder();
                    }
                }
            });
        }
        mMergeOrderTips.setText(tips);
        if (isNeedShowMergeTips) {
            // Clickable spans only receive taps once a LinkMovementMethod is set on the view.
            mMergeOrderTips.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void refresh(ItemModel<DeliveryVO> data) {
        if (data != null && data.getDataModel() != null) {
            // Hidden during the rebuild and shown again after the constraint set has been applied.
            btnContainer.setVisibility(View.GONE);
            mDeliveryVO = data.getDataModel();
            // The copy button is hidden when the number is empty or equals either the "null" or
            // the "empty" placeholder resource string.
            if (TextUtils.isEmpty(mDeliveryVO.getNumber()) ||
                    TextUtils.equals(ResourceUtil.getString2(R.string.ofta_commodity_delivery_header_null), mDeliveryVO.getNumber()) ||
                    TextUtils.equals(ResourceUtil.getString2(R.string.ofta_commodity_delivery_header_empty), mDeliveryVO.getNumber())) {
                mBtnCopyDeliveryNum.setVisibility(View.GONE);
            } else {
                mBtnCopyDeliveryNum.setVisibility(View.VISIBLE);
            }

            mComplainView.setVisibility(TextUtils.isEmpty(mDeliveryVO.complainTargetUrl) ? View.GONE : View.VISIBLE);
            tvDeliveryCompanyPhone.setVisibility(TextUtils.isEmpty(mDeliveryVO.getTel()) ? View.GONE : View.VISIBLE);
            tvDeliveryCompanyPhone.setText(mDeliveryVO.getTel());

            // When the carrier and the number are both empty, the shared DeliveryVO itself is
            // overwritten with the "null" placeholder. A later refresh of the same item then sees
            // the placeholder as the number, and the copy button stays hidden.
            if (TextUtils.isEmpty(mDeliveryVO.getCompany()) && TextUtils.isEmpty(mDeliveryVO.getNumber())) {
                mDeliveryVO.setCompany(ResourceUtil.getString2(R.string.ofta_commodity_delivery_header_null));
                mDeliveryVO.setNumber(ResourceUtil.getString2(R.string.ofta_commodity_delivery_header_null));
                tvDeliveryNumber.setText(mDeliveryVO.getNumber());
                tvDeliveryCompany.setText(mDeliveryVO.getCompany());
            } else {
                tvDeliveryNumber.setText(mDeliveryVO.getNumber());
                tvDeliveryCompany.setText(mDeliveryVO.getCompany());
            }

            //运单信息
            if (!TextUtils.isEmpty(mDeliveryVO.getTips())) {
                tvDeliveryTips.setVisibility(View.VISIBLE);
                tvDeliveryTips.setText(mDeliveryVO.getTips());
            } else {
                tvDeliveryTips.setVisibility(View.GONE);
            }

            //动态约束布局
            ConstraintSet mSet = new ConstraintSet();
            ConstraintSet set = mSet;
            set.clone(constraintLayout);
            // With tips shown, the button row is tied to the parent's top and right and to the
            // bottom of ll_odt_value. A bias of 1 pushes it to the bottom of that span.
            if (tvDeliveryTips.getVisibility() == View.VISIBLE) {
                set.connect(btnContainer.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                set.connect(btnContainer.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(btnContainer.getId(), ConstraintSet.BOTTOM, R.id.ll_odt_value, ConstraintSet.BOTTOM);
                set.setVerticalBias(btnContainer.getId(), 1f);
            } else if (tvDeliveryTips.getVisibility() == View.GONE) {
                set.connect(btnContainer.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(btnContainer.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }

            set.applyTo(constraintLayout);
            btnContainer.setVisibility(View.VISIBLE);
            setHasMergeOrderUI(mDeliveryVO.getCombineDeliveryPkgList());
        }
    }


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_order_form_track_header;
        }
    }

    public OrderFormTrackCompanyViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

}
