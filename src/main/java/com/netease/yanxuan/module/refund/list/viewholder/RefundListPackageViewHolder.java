/*
 * Shows the package block of a refund list entry: a sequence label, a status text coloured by
 * status code, up to three goods thumbnails and, for single-picture packages, the goods name and
 * specs. refresh stores the entry, then calls setupStatus, updateImages and updatePackageInfo in
 * turn using the package's fields. updateImages and updatePackageInfo both read the same picture
 * list. A tap on the goods area goes to the list listener with event code 2 and the stored model,
 * but only after refresh has bound one.
 */
package com.netease.yanxuan.module.refund.list.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.module.refund.list.model.RefundListContentModel;

import common.adapter.ItemModel;

import app.util.ScreenUtils2;
import app.util.ResourceUtil;

import app.util3.CollectionUtils;

import ui.image.ImageLoadHelper;

import java.util.List;

/**
 * 申请退款列表的包裹信息的viewholder
 */
@ViewHolderParams(params = RefundListPackageViewHolder.Params.class)
public class RefundListPackageViewHolder extends TRecycleViewHolder<RefundListContentModel> implements View.OnClickListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_list_info;
        }
    }

    /**
     * Square edge in pixels, used both to request thumbnails and to size the loaded images; it is
     * read once, when the class loads.
     */
    private static final int SDV_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.rla_sku_image_size);

    /**
     * Group around the goods name and spec views; hidden when the package has more than one
     * picture.
     */
    private Group mLLPackageInfo;
    private TextView mTvSequence;
    private TextView mTvStatus;
    private TextView mTvName;
    private TextView mTvSpec;

    private SimpleDraweeView mSdv1;
    private SimpleDraweeView mSdv2;
    private SimpleDraweeView mSdv3;
    private RefundListContentModel mModel;

    public RefundListPackageViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    /**
     * Maps status codes 1 to 7 to a label and colour; 5 and 6 share a label and are the only codes
     * shown in green. Any other code leaves the text and colour from the previous bind untouched.
     */
    private void setupStatus(TextView tvStatus, int status) {
        switch (status) {
            case 1:
                tvStatus.setText(R.string.mofa_wait_pay);
                tvStatus.setTextColor(ResourceUtil.getColor(R.color.package_status_text_color));
                break;
            case 2:
                tvStatus.setText(ResourceUtil.getString(R.string.mofa_canceled));
                tvStatus.setTextColor(ResourceUtil.getColor(R.color.package_status_text_color));
                break;
            case 3:
                tvStatus.setText(ResourceUtil.getString(R.string.mofa_wait_deliver));
                tvStatus.setTextColor(ResourceUtil.getColor(R.color.package_status_text_color));
                break;
            case 4:
                tvStatus.setText(ResourceUtil.getString(R.string.mofa_deliver_completed));
                tvStatus.setTextColor(ResourceUtil.getColor(R.color.package_status_text_color));
                break;
            case 5:
            case 6:
                tvStatus.setText(ResourceUtil.getString(R.string.mofa_transaction_completed));
                tvStatus.setTextColor(ResourceUtil.getColor(R.color.yx_green));
                break;
            case 7:
                tvStatus.setText(ResourceUtil.getString(R.string.mofa_under_process));
                tvStatus.setTextColor(ResourceUtil.getColor(R.color.package_status_text_color));
                break;
            default:
                break;
        }
    }


    private void updateImages(List<String> picUrlList) {
        // The three views are kept in a fixed order, so picture i of the list lands in slot i.
        SimpleDraweeView[] draweeViews = new SimpleDraweeView[3];
        draweeViews[0] = mSdv1;
        draweeViews[1] = mSdv2;
        draweeViews[2] = mSdv3;
        // Every slot is hidden first, because a recycled holder may still show images from a
        // package with more pictures.
        for (SimpleDraweeView sdv : draweeViews) {
            sdv.setVisibility(View.GONE);
        }
        if (CollectionUtils.isEmpty(picUrlList)) {
            return;
        }
        // Pads show at most two images and phones three; with five urls a phone fills slots 0 to
        // 2, while a pad leaves the third slot hidden.
        int num = ScreenUtils2.isPad() ? 2 : 3;
        for (int i = 0, size = Math.min(num, picUrlList.size()); i < size; i++) {
            String picURL = picUrlList.get(i);
            draweeViews[i].setVisibility(View.VISIBLE);
            // The thumbnail is requested at SDV_SIZE by SDV_SIZE, the same size passed to the
            // rounded loader.
            String imageUrl = UrlGenerator.legacyThumbnailUrl(picURL, SDV_SIZE, SDV_SIZE, 75);
            ImageLoadHelper.loadRounded(draweeViews[i], imageUrl, SDV_SIZE, SDV_SIZE);
        }
    }

    private void updatePackageInfo(List<String> picUrls, String packageName, List<String> specValues) {
        // A null list returns before touching the name, spec or group, so those keep their last
        // values.
        if (picUrls == null) {
            return;
        }
        // Making the group INVISIBLE rather than GONE keeps its space reserved in the layout.
        if (picUrls.size() > 1) {
            mTvName.setText("");
            mTvSpec.setText("");
            mLLPackageInfo.setVisibility(View.INVISIBLE);
        } else {
            mLLPackageInfo.setVisibility(View.VISIBLE);
            mTvName.setText(packageName);
            StringBuilder sb = new StringBuilder();
            // Values are joined with " ;" between them and nothing after the last one; for
            // example, Red and XL give "Red ;XL".
            for (int i = 0; i < specValues.size(); i++) {
                sb.append(specValues.get(i));
                if (i != specValues.size() - 1) {
                    sb.append(" ");
                    sb.append(";");
                }
            }
            mTvSpec.setText(sb);
        }
    }

    @Override
    public void inflate() {
        mTvSequence = view.findViewById(R.id.tv_package_name);
        mTvStatus = view.findViewById(R.id.tv_package_status);
        mSdv1 = view.findViewById(R.id.sdv_sku1_refund_list);
        mSdv2 = view.findViewById(R.id.sdv_sku2_refund_list);
        mSdv3 = view.findViewById(R.id.sdv_sku3_refund_list);
        // Only the goods area is made clickable, not the whole item view.
        view.findViewById(R.id.ll_goods_refund_list).setOnClickListener(this);
        mLLPackageInfo = view.findViewById(R.id.group_commodity);
        mTvName = view.findViewById(R.id.tv_commodity_name);
        mTvSpec = view.findViewById(R.id.tv_commodity_amount);
    }

    @Override
    public void onClick(View v) {
        if (mModel != null && this.listener != null) {
            this.listener.onEventNotify("onClick", v, getAdapterPosition(), 2, mModel);
        }
    }

    @Override
    public void refresh(ItemModel<RefundListContentModel> model) {
        // Null input returns early, leaving the previous bind on screen.
        if (model == null || model.getDataModel() == null) {
            return;
        }

        mModel = model.getDataModel();
        mTvSequence.setText(ResourceUtil.getFormattedString(R.string.oda_package_name_formatter, mModel.getPackageVO().getSequence()));

        setupStatus(mTvStatus, mModel.getPackageVO().getStatus());

        // One list feeds both updateImages and updatePackageInfo, so the picture count decides how
        // many thumbnails appear and whether the name and spec are shown.
        List<String> picList = mModel.getPackageVO().getPicUrlList();
        updateImages(picList);
        updatePackageInfo(picList, mModel.getPackageVO().getName(), mModel.getPackageVO().getSpecValueList());
    }


}
