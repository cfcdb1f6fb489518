/*
 * Shows the brand strip of the goods detail page: brand name, logo, ownership icon, priority-brand
 * description and qualification link, read from the detail model's SimpleBrandInfo and BrandInfo.
 * renderUi and update for action type 2 both call bindBrand. bindBrand toggles each child view and
 * then recomputes the visibility of the two tag containers from their children. A priority-brand
 * click posts action 27 with the scheme URL to the DataModel, while a qualification click routes
 * directly through SchemeRouter.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.BrandInfo;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.PriorityBrandInfo;
import com.netease.talnolor.httptask.goods.SimpleBrandInfo;
import com.netease.yanxuan.module.goods.model.DataModel;

import app.util.ResourceUtil;

import router.SchemeRouter;

import app.tracking2.DetailEventTracker;

/**
 * 标签&品牌信息
 */
class TagsInfoWrapper extends BaseGooDetailModuleViewWrapper<View> {
    public ViewGroup deliveryTagLayout;
    public View subBrandView;
    public SimpleDraweeView subBrandLogoView;
    public TextView subBrandNameView;
    public TextView descView;
    public ImageView brandTypeView;
    public TextView qualificationView;
    public ViewGroup deliveryTagRightLayout;


    public TagsInfoWrapper(View itemView) {
        super(itemView);
        initViews();
    }

    public final void initViews() {
        deliveryTagLayout = findView(R.id.lv_goods_detail_delivery_tag);
        subBrandView = findView(R.id.tv_goods_detail_sub_brand);
        subBrandLogoView = findView(R.id.tv_goods_detail_sub_brand_logo);
        subBrandNameView = findView(R.id.tv_goods_detail_sub_brand_name);
        descView = findView(R.id.tv_desc);
        brandTypeView = findView(R.id.brand_type_iv);
        qualificationView = findView(R.id.tv_qualification);
        deliveryTagRightLayout = findView(R.id.ll_goods_detail_delivery_tag_right);
    }

    /**
     * The container becomes VISIBLE as soon as one child is not GONE, so INVISIBLE children count
     * as shown; with no children, or only GONE ones, the container is GONE.
     */
    public final void updateRightTagsVisibility() {
        for (int i = 0; i < deliveryTagRightLayout.getChildCount(); i++) {
            View child = deliveryTagRightLayout.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                deliveryTagRightLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        deliveryTagRightLayout.setVisibility(View.GONE);
    }

    /**
     * Same rule as the right-hand container, applied to the left tag layout.
     */
    public final void updateLeftTagsVisibility() {
        for (int i = 0; i < deliveryTagLayout.getChildCount(); i++) {
            View child = deliveryTagLayout.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                deliveryTagLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        deliveryTagLayout.setVisibility(View.GONE);
    }

    //绑定品牌信息
    public final void bindBrand(@NonNull DataModel dataModel) {
        //品牌信息
        GoodsDetailModel detailModel = dataModel.getDetailModel();
        // A null detail model returns before the containers are recomputed, so every view keeps
        // its previous state.
        if (detailModel == null) {
            return;
        }
        SimpleBrandInfo brandInfo = detailModel.simpleBrandInfo;
        //没有品牌信息
        if (brandInfo == null || (TextUtils.isEmpty(brandInfo.getTitle()) && TextUtils.isEmpty(
                brandInfo.getLogoUrl()) && brandInfo.getOwnType() == null)) {
            // The brand view is hidden only when the info is null or when title, logo and ownType
            // are all empty or null; any one of them is enough to show it.
            subBrandView.setVisibility(View.GONE);
        } else {
            subBrandView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(brandInfo.getTitle())) {
                subBrandNameView.setVisibility(View.GONE);
            } else {
                subBrandNameView.setVisibility(View.VISIBLE);
                subBrandNameView.setText(brandInfo.getTitle());
            }
            if (TextUtils.isEmpty(brandInfo.getLogoUrl())) {
                subBrandLogoView.setVisibility(View.GONE);
            } else {
                subBrandLogoView.setVisibility(View.VISIBLE);
                subBrandLogoView.setImageURI(brandInfo.getLogoUrl());
            }
            // ownType null hides the icon. 0 hides it and gives the logo a 10dp left margin. 1
            // shows the self-sell icon and sets the name and description to gray_33. Any other
            // value leaves the icon as the previous bind set it.
            if (brandInfo.getOwnType() == null) {
                brandTypeView.setVisibility(View.GONE);
            } else {
                if (brandInfo.getOwnType() == 0) {
                    brandTypeView.setVisibility(View.GONE);
                    // The cast requires the logo's parent to be a LinearLayout, or it throws
                    // ClassCastException.
                    ViewGroup.MarginLayoutParams lp = (LinearLayout.LayoutParams) subBrandLogoView.getLayoutParams();
                    lp.setMargins(ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), 0, 0, 0);
                    subBrandLogoView.setLayoutParams(lp);
                } else if (brandInfo.getOwnType() == 1) {
                    brandTypeView.setVisibility(View.VISIBLE);
                    brandTypeView.setImageResource(R.mipmap.type_self_sell);
                    subBrandNameView.setTextColor(ResourceUtil.getColor(R.color.gray_33));
                    descView.setTextColor(ResourceUtil.getColor(R.color.gray_33));
                }
            }
            PriorityBrandInfo priorityBrand = brandInfo.getPriorityBrandInfo();
            if (priorityBrand != null && !TextUtils.isEmpty(priorityBrand.desc)) {
                descView.setVisibility(View.VISIBLE);
                descView.setText(priorityBrand.desc);
            } else {
                descView.setVisibility(View.GONE);
            }

            // The listener is cleared when there is no scheme URL, so a rebind does not keep an
            // earlier target.
            if (priorityBrand != null && !TextUtils.isEmpty(priorityBrand.schemeUrl)) {
                deliveryTagLayout.setOnClickListener((v) -> {
                    onPriorityBrandClick(dataModel, priorityBrand, detailModel, brandInfo, v);
                });
            } else {
                deliveryTagLayout.setOnClickListener(null);
            }

            // Sent on every bind in which the brand view is shown, including repeated binds from
            // update.
            DetailEventTracker.showBrandStandards(detailModel.id, brandInfo.getOwnType(), brandInfo.getTitle());

            BrandInfo fullBrandInfo = detailModel.brandInfo;
            // The qualification link is shown only when the full BrandInfo has a non-empty
            // qualification target, and a click routes straight to that target.
            if (fullBrandInfo != null && !TextUtils.isEmpty(fullBrandInfo.getQualificationTarget())) {
                qualificationView.setVisibility(View.VISIBLE);
                qualificationView.setOnClickListener((v) -> onQualificationClick(fullBrandInfo, v));

            } else {
                qualificationView.setVisibility(View.GONE);
            }
        }

        // Must run after the children above have been toggled, because both methods read the
        // children's current visibility.
        updateRightTagsVisibility();
        updateLeftTagsVisibility();
    }

    private void onQualificationClick(BrandInfo fullBrandInfo, View v) {
        SchemeRouter.route(getContext(), fullBrandInfo.getQualificationTarget());

    }

    /**
     * Does not route itself; it hands the scheme URL to the DataModel as action 27 and records the
     * brand click.
     */
    public static void onPriorityBrandClick(DataModel dataModel, PriorityBrandInfo priorityBrand,
                                             GoodsDetailModel detailModel, SimpleBrandInfo brandInfo, View v) {
        dataModel.addAction(new DataModel.Action(27, priorityBrand.schemeUrl));
        DetailEventTracker.clickBrandStandards(detailModel.id, brandInfo.getOwnType(), brandInfo.getTitle());
    }

    @Override
    public void renderUi(@NonNull DataModel dataModel) {
        bindBrand(dataModel);
    }

    @Override
    public void update(@NonNull DataModel dataModel, DataModel.Action action) {
        if (action.type == 2) {
            bindBrand(dataModel);
        }
    }
}
