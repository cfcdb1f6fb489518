/*
 * Abstract RecyclerView holder for one payment-method row. inflate finds the child views, makes
 * the checkbox non-clickable so the row itself handles taps, and creates the installment renderer;
 * it must run before refresh. refresh copies a PayMethodSimpleVO into the icon, name, disabled
 * look, union-pay badge, more marker, top-right label and installment plan. onClick handles taps
 * three ways: the more views open a detail dialog, a period view selects that installment in the
 * model, and any other tap notifies the listener that this method was chosen. Subclasses only
 * supply setDescLeftMargin.
 */
package com.netease.yanxuan.module.pay.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.pay.AndroidPayHelper;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.orderpay.PayMethodSimpleVO;
import com.netease.yanxuan.module.goods.view.specpanel.hb.task.HbFqPeriodDetailInfo;
import com.netease.yanxuan.module.pay.view.HbPeriodView;

import app.util.ResourceUtil;

import app.imagepipeline.ImageLoader2;

import common.adapter.ItemModel;

import app.dialog.DialogUtil;
import app.util3.CollectionUtils;
import color.ColorResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式单元
 */
public abstract class BasePayMethodItemViewHolder extends TRecycleViewHolder<PayMethodSimpleVO> implements View.OnClickListener {
    protected SimpleDraweeView mIvIcon;
    protected TextView mTvName;
    protected View mVMoreContainer;
    protected View mVMore;
    protected CheckBox mCbChosen;
    protected View mUnionPay;
    protected PayMethodSimpleVO mModel;
    /**
     * Width handed to the installment renderer for its items. It starts at 0 unless a subclass
     * assigns it.
     */
    protected int mFqItemWidth;
    protected InstallmentRender mInstallmentRender;
    /**
     * Period views that showDisable walks through to disable. The list is created empty in
     * inflate.
     */
    protected List<HbPeriodView> mCachedItems;
    protected TextView mTvHbActivityDesc;
    protected FrameLayout mInstallmentContainer;

    public BasePayMethodItemViewHolder(View view, Context context, RecyclerView parentView) {
        super(view, context, parentView);
    }

    /**
     * Fixes the icon at a 27dp square before loading, so the resize and crop sizes match the view.
     * An empty URL shows the local resource directly. Otherwise the image is loaded from a cropped
     * URL, with the same local resource as placeholder.
     */
    public void applyIcon(PayMethodSimpleVO model) {
        String iconUrl = model.getIconUrl();
        Drawable emptySd = ResourceUtil.getDrawable2(model.getIconResId());

        int size = ResourceUtil.getDimensionPixelSize2(R.dimen.size_27dp);
        ViewGroup.LayoutParams params = mIvIcon.getLayoutParams();
        params.width = size;
        params.height = size;
        mIvIcon.setLayoutParams(params);
        if (TextUtils.isEmpty(iconUrl)) {
            mIvIcon.setImageResource(model.getIconResId());
        } else {
            ImageLoader2.with(context)
                    .resize(size, size)
                    .placeholder(emptySd)
                    .load(UrlGenerator.cropUrl(iconUrl, size, size, 75))
                    .into(mIvIcon);
        }
    }

    @Override
    public void inflate() {
        mIvIcon = (SimpleDraweeView) view.findViewById(R.id.pm_icon);
        mTvName = (TextView) view.findViewById(R.id.pm_name);
        mVMoreContainer = view.findViewById(R.id.pm_more);
        mVMore = view.findViewById(R.id.pm_more1);
        mCbChosen = (CheckBox) view.findViewById(R.id.pm_chosen);
        mUnionPay = view.findViewById(R.id.pm_union_pay);
        // Taps reach the row listener instead of the checkbox, so the checked state only changes
        // when refresh copies it from the model.
        mCbChosen.setClickable(false);
        view.setOnClickListener(this);
        mVMoreContainer.setOnClickListener(this);
        mInstallmentRender = new InstallmentRender(context);
        mTvHbActivityDesc = (TextView) view.findViewById(R.id.pm_hb_activity_desc);
        mInstallmentContainer = (FrameLayout) view.findViewById(R.id.installment_container);
        mCachedItems = new ArrayList<>();
        setDescLeftMargin();
    }

    /**
     * 设置分期icon与desc左边距
     */
    public abstract void setDescLeftMargin();

    @Override
    public void refresh(ItemModel<PayMethodSimpleVO> model) {
        // A null model returns early, so the row keeps showing the previous item's data.
        mModel = model.getDataModel();
        if (mModel == null) {
            return;
        }

        applyIcon(mModel);

        mTvName.setText(mModel.getTitle());
        // The colour and enabled state are reset first because showDisable only changes them for
        // disabled items. Without this reset, a recycled row would stay grey.
        mTvName.setTextColor(ResourceUtil.getColor2(R.color.yx_text_common));
        mTvHbActivityDesc.setEnabled(true);
        boolean isCode18 = PayUtil.isCode18(mModel.getPayMethod());
        // The name gets a 2dp bottom padding only for code 18 when the pay helper reports it is
        // available; every other case resets the padding to 0.
        if (isCode18 && AndroidPayHelper.getInstance().isAvailable()) {
            mTvName.setPadding(0, 0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp));
        } else {
            mTvName.setPadding(0, 0, 0, 0);
        }
        mCbChosen.setChecked(mModel.isChosen());
        showDisable();
        // The badge shows only for codes 18 and 20, each with its own selector drawable; every
        // other code hides it.
        final boolean isVisible = isCode18 || (PayUtil.isCode20(mModel.getPayMethod()));
        mUnionPay.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isCode18) {
            mUnionPay.setBackground(null);
            mUnionPay.setBackground(ResourceUtil.getDrawable2(R.drawable.selector_scf_pay_method_order_commodity_union_icon_bank));
        } else if (PayUtil.isCode20(mModel.getPayMethod())) {
            mUnionPay.setBackground(null);
            mUnionPay.setBackground(ResourceUtil.getDrawable2(R.drawable.selector_scf_pay_method_order_commodity_union_icon));
        }

        // Uses INVISIBLE rather than GONE, so rows with and without detail text keep the same
        // layout width.
        mVMore.setVisibility(TextUtils.isEmpty(mModel.getActivityDescDetail()) ? View.INVISIBLE : View.VISIBLE);

        // 选中框右上角的标签的渲染
        if (TextUtils.isEmpty(mModel.getTopRightActivityDesc())) {
            mTvHbActivityDesc.setVisibility(View.GONE);
        } else {
            mTvHbActivityDesc.setVisibility(View.VISIBLE);
            mTvHbActivityDesc.setText(mModel.getTopRightActivityDesc());
        }

        // 分期计划
        mInstallmentRender.render(mModel, mInstallmentContainer, mFqItemWidth, this, listener);
    }

    /**
     * Only greys the row out and never reverts anything; reverting is left to the resets in
     * refresh. The icon is replaced only when a disabled resource id (non-zero) is given.
     */
    public void showDisable() {
        if (mModel == null) {
            return;
        }
        if (mModel.isDisable()) {
            if (mModel.getIconResIdDisabled() != 0) {
                mIvIcon.setImageResource(mModel.getIconResIdDisabled());
            }
            mTvName.setTextColor(ColorResources.gray99);
            mTvHbActivityDesc.setEnabled(false);
            if (!CollectionUtils.isEmpty(mCachedItems)) {
                for (int index = 0; index < mCachedItems.size(); index++) {
                    mCachedItems.get(index).setPartsEnabled(false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if ((v.getId() == R.id.pm_more) || (v.getId() == R.id.pm_more1)) {
            // 弹窗提示活动详情
            if (mModel != null && !TextUtils.isEmpty(mModel.getActivityDescDetail())) {
                DialogUtil.showConfirmDialog(context, mModel.getActivityDescDetailTitle(), mModel.getActivityDescDetail());
            }
        } else if (v instanceof HbPeriodView) {
            // 分期清单里的item view
            // 已经禁用，不允许点击
            if (mModel != null && mModel.isDisable()) {
                return;
            }

            // 选择分期时,更新分期期数和利息率
            final int childCount = mInstallmentRender.getFqContainer().getChildCount();
            for (int index = 0; index < childCount; index++) {
                HbPeriodView child = (HbPeriodView) mInstallmentRender.getFqContainer().getChildAt(index);
                HbFqPeriodDetailInfo info = (HbFqPeriodDetailInfo) child.getTag();
                if (child == v) {
                    child.setPartsSelected(true);
                    // 选中分期数
                    mModel.setSelectedFqNum(info.number);
                    mModel.setSelectedMerRate(info.merRate);
                    info.checked = true;
                    if (listener != null) {
                        // Passes the holder's root view and adapter position, not the tapped
                        // period view.
                        listener.onEventNotify("onClick", view, getBindingAdapterPosition(), mModel);
                    }
                } else {
                    child.setPartsSelected(false);
                    info.checked = false;
                }
            }
        } else {
            // 已经禁用，不允许点击
            if (mModel != null && mModel.isDisable()) {
                return;
            }
            // 选中当前选项
            if (listener != null) {
                listener.onEventNotify("onClick", view, getBindingAdapterPosition(), mModel);
            }
        }
    }
}
