/*
 * Fills the parts of a record card shared across layouts: the created time, the apply number, up
 * to three product images, the status text with its color, and the type tag. The constructor looks
 * up the views once from the given root. refresh then binds one AfterSaleSimpleVO, and the two
 * setters attach listeners to that root.
 */
package com.netease.yanxuan.module.refund.record.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.refund.record.AfterSaleSimpleVO;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import text.StringUtils2;

import ui.image.ImageLoadHelper;

import java.util.List;

import app.util3.CollectionUtils;

/**
 * <p>공통 View Holder</p>
 */
public class RefundRecordHolder {
    private static final int SDV_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.rla_sku_image_size);

    private View mRootView;
    private TextView mTvStatus;
    private SimpleDraweeView mSdv1;
    private SimpleDraweeView mSdv2;
    private SimpleDraweeView mSdv3;
    private TextView mTvApplyId;
    private TextView mTvTime;
    private TextView mTvType;

    public RefundRecordHolder(View rootView) {
        mRootView = rootView;
        mTvStatus = mRootView.findViewById(R.id.tv_status_refund_record);

        mSdv1 = mRootView.findViewById(R.id.sdv_sku1_refund_record);
        mSdv2 = mRootView.findViewById(R.id.sdv_sku2_refund_record);
        mSdv3 = mRootView.findViewById(R.id.sdv_sku3_refund_record);

        mTvApplyId = mRootView.findViewById(R.id.tv_apply_id_refund_record);

        mTvTime = mRootView.findViewById(R.id.tv_time_refund_record);
        mTvType = mRootView.findViewById(R.id.tv_type_refund_record);

    }


    /**
     * Replaces the status color already set in refresh with the one from RefundStatusTextUtil, and
     * hides the type label when no tag is returned.
     */
    private void updateApplyType(int applyType, int status) {
        mTvStatus.setTextColor(RefundStatusTextUtil.getStatusColor(applyType, status));
        String typeTag = RefundStatusTextUtil.getTypeTag(applyType, status);
        if (!TextUtils.isEmpty(typeTag)) {
            mTvType.setText(typeTag);
            mTvType.setVisibility(View.VISIBLE);
        } else {
            mTvType.setVisibility(View.GONE);
        }
    }


    private void updateImages(List<String> imageUrls) {
        // All three views are hidden first, so a recycled card with fewer images shows no stale
        // pictures.
        SimpleDraweeView[] views = new SimpleDraweeView[]{mSdv1, mSdv2, mSdv3};
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.GONE);
        }
        if (CollectionUtils.isEmpty(imageUrls)) {
            return;
        }
        // Example: on a small screen with five URLs, showCount is min(2, 5) = 2, so only the first
        // two views load and the third stays hidden.
        int maxCount = ScreenUtils2.isSmallScreen() ? 2 : 3;
        int showCount = Math.min(maxCount, imageUrls.size());
        for (int i = 0; i < showCount; i++) {
            String imgUrl = imageUrls.get(i);

            views[i].setVisibility(View.VISIBLE);

            // Each image is requested as a thumbnail of SDV_SIZE by SDV_SIZE, with the literal 75
            // passed to the URL builder, then loaded rounded at the same size.
            String url = UrlGenerator.legacyThumbnailUrl(imgUrl, SDV_SIZE, SDV_SIZE, 75);
            ImageLoadHelper.loadRounded(views[i], url, SDV_SIZE, SDV_SIZE);
        }
    }


    public void refresh(AfterSaleSimpleVO simpleVO) {
        if (simpleVO == null) {
            return;
        }
        String time;
        // If createTime fails to parse as a number, the error is reported and the time is shown
        // empty instead of ending the bind.
        try {
            time = StringUtils2.formatTime(ResourceUtil.getString2(R.string.refund_time_format), simpleVO.createTime);
        } catch (NumberFormatException e) {
            LogUtil.reportException(e);
            time = "";
        }
        mTvTime.setText(time);

        mTvApplyId.setText(ResourceUtil.getFormattedString(R.string.refund_apply_format, simpleVO.applyId));

        updateImages(simpleVO.picUrlList);
        mTvStatus.setText(simpleVO.statusDesc);
        // This color does not last, because updateApplyType, called next, sets the final status
        // color.
        mTvStatus.setTextColor(ResourceUtil.getColor2(simpleVO.status == 4 ? R.color.yx_green : R.color.yx_red));
        updateApplyType(simpleVO.applyType, simpleVO.status);
    }

    public void setOnClickListener(View.OnClickListener l) {
        mRootView.setOnClickListener(l);
    }

    public void setOnLongClickListener(View.OnLongClickListener l) {
        mRootView.setOnLongClickListener(l);
    }

}
