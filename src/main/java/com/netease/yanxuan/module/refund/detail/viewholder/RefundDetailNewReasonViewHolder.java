/*
 * Shows one after-sale item's reason, its description and up to eight photos through a generated
 * view binding. inflate binds the layout and registers this holder as the photo list's click
 * listener; refresh stores the model in mModel, then fills the texts and the photo list.
 * onPhotoClick later reads that stored model to open a multi-image preview, so a tap before any
 * refresh with data does nothing. Clicks reaching onClick go only to the shared click hook.
 */
package com.netease.yanxuan.module.refund.detail.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemRefundDetalNewReasonBinding;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import app.image.ImagePreviewLauncher;
import app.track.ClickHookAspect;

import java.util.ArrayList;
import java.util.List;

import photo.OnPhotoClickListener;
import photo.PhotoItem;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

@ViewHolderParams(params = RefundDetailNewReasonViewHolder.Params.class)
public class RefundDetailNewReasonViewHolder extends TRecycleViewHolder<AfterSaleSkuVO> implements View.OnClickListener, OnPhotoClickListener {
    // AspectJ join point of onClick, used by the click hook
    private static JoinPoint.StaticPart ajc$tjp_0;
    private ItemRefundDetalNewReasonBinding binding;
    /**
     * Model from the last non-null refresh; onPhotoClick reads it so that a tapped position maps
     * onto the same list that was displayed.
     */
    private AfterSaleSkuVO mModel;

    static {
        ajc$preClinit();
    }

    public RefundDetailNewReasonViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    private void refreshReason(AfterSaleSkuVO itemDataModel) {
        this.binding.tvReasonRefundDetail.setText(itemDataModel.reason);
        // An empty or null description falls back to the rda_description_none string instead of
        // leaving the field blank.
        this.binding.tvDescRefundDetail.setText(TextUtils.isEmpty(itemDataModel.reasonDesc) ? ResourceUtil.getString(R.string.rda_description_none) : itemDataModel.reasonDesc);
    }

    private void updatePhotos(AfterSaleSkuVO itemDataModel) {
        if (CollectionUtils.isEmpty(itemDataModel.picList)) {
            // With no photos, both the list and its label are hidden.
            this.binding.rvPhotosRefundDetail.setVisibility(View.GONE);
            this.binding.tvPhotoRefundDetail.setVisibility(View.GONE);
            return;
        }
        this.binding.rvPhotosRefundDetail.setVisibility(View.VISIBLE);
        this.binding.tvPhotoRefundDetail.setVisibility(View.VISIBLE);
        this.binding.rvPhotosRefundDetail.setShowItems(true);
        List<PhotoItem> photoItems = new ArrayList<>();
        // show at most 8 photos
        if (itemDataModel.picList.size() > 8) {
            // Replaces the model's own list with its first eight entries, so onPhotoClick, which
            // reads mModel.picList, sees the same shortened list; for example, 11 URLs become
            // indexes 0 to 7.
            itemDataModel.picList = itemDataModel.picList.subList(0, 8);
        }
        // Each URL passes through RefundDetailContentViewHolder.shownPhotos and becomes a
        // PhotoItem; onPhotoClick applies the same helper, which keeps the indexes aligned.
        for (String photoUrl : RefundDetailContentViewHolder.shownPhotos(itemDataModel.picList)) {
            photoItems.add(new PhotoItem(true, photoUrl, false));
        }
        this.binding.rvPhotosRefundDetail.setItems(photoItems);
    }

    @Override
    public void inflate() {
        ItemRefundDetalNewReasonBinding bind = ItemRefundDetalNewReasonBinding.bind(this.view);
        this.binding = bind;
        // The photo list is display-only; taps come back through onPhotoClick.
        bind.rvPhotosRefundDetail.setEditable(false);
        this.binding.rvPhotosRefundDetail.setOnPhotoClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // Only passes the click to the hook; this holder adds no behaviour of its own.
            ClickHookAspect.getInstance().onClick(joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override // photo.OnPhotoClickListener
    public void onPhotoClick(int position, List<View> list) {
        AfterSaleSkuVO itemDataModel = this.mModel;
        if (itemDataModel == null) {
            return;
        }
        List<String> picList = RefundDetailContentViewHolder.shownPhotos(itemDataModel.picList);
        // Out-of-range positions are ignored. The preview requires the context to be an Activity
        // because of the cast, and it receives a copy of the URL list, this row's adapter position
        // and the tapped index.
        if (position >= 0 && position < picList.size()) {
            ImagePreviewLauncher.startMultiImagePreview((Activity) this.context, list, new ArrayList(picList), getAdapterPosition(), position, false);
        }
    }

    @Override
    public void refresh(ItemModel<AfterSaleSkuVO> itemModel) {
        AfterSaleSkuVO dataModel = itemModel.getDataModel();
        // A null model leaves the previous contents and mModel unchanged.
        if (dataModel == null) {
            return;
        }
        this.mModel = dataModel;
        refreshReason(dataModel);
        updatePhotos(dataModel);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RefundDetailNewReasonViewHolder.java", RefundDetailNewReasonViewHolder.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailNewReasonViewHolder",
                        "android.view.View", "v", "", "void"), 91);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without being declared; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override // com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder.ResIdProvider
        public int resId() {
            return R.layout.item_refund_detal_new_reason;
        }
    }
}
