/*
 * Section title row. refresh copies the model's scheme URL and optional ext model into fields,
 * then sets the title text, an optional color and pixel size, the container height and the
 * underline. onClick reads those fields. Tapping the title tracks and routes only when a URL is
 * set, and tapping the description opens a simple message dialog with the ext model's title and
 * desc. The arrow and description are shown only when their action is available.
 */
package com.netease.yanxuan.module.coupon.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogUtil;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.coupon.model.CouponSaleTitleExtModel;
import com.netease.yanxuan.module.coupon.model.CouponSaleTitleModel;

import app.util.ResourceUtil;

import app.tracking.coupon.CouponTracker;

import common.adapter.ItemModel;

import router.SchemeRouter;

/**
 * 优惠券 - 标题
 */
@ViewHolderParams(params = CouponSaleTitleViewHolder.Params.class)
public class CouponSaleTitleViewHolder extends TRecycleViewHolder<CouponSaleTitleModel> implements View.OnClickListener {

    private RelativeLayout mTitleContainer;
    private TextView mTvTitle;
    private TextView mTvActivityDesc;
    private ImageView mTvTitleArrow;
    private View mDividerView;

    /**
     * Both are shared between refresh and onClick; a null model in refresh leaves the previous
     * values in place.
     */
    private CouponSaleTitleExtModel mExtModel = null;
    private String mSchemeUrl;

    public CouponSaleTitleViewHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
    }

    @Override
    public void inflate() {
        mTitleContainer = (RelativeLayout) view.findViewById(R.id.title_container);
        mTvTitle = (TextView) view.findViewById(R.id.tv_header_coupon_sale);
        mTvTitleArrow = (ImageView) view.findViewById(R.id.tv_header_coupon_sale_arrow);
        mTvActivityDesc = (TextView) view.findViewById(R.id.tv_sales_activity_desc);
        mDividerView = view.findViewById(R.id.divider_half);
        mTvTitle.setOnClickListener(this);
        mTvActivityDesc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_header_coupon_sale:
                // Without a URL the tap does nothing; tracking fires before routing.
                if(!TextUtils.isEmpty(mSchemeUrl)) {
                    CouponTracker.trackClickExpiryMore();
                    SchemeRouter.route(context, mSchemeUrl);
                }
                break;
            case R.id.tv_sales_activity_desc:
                if (mExtModel != null) {
                    DialogUtil.showSimpleMessage(context, mExtModel.title, mExtModel.desc);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh(ItemModel<CouponSaleTitleModel> item) {
        CouponSaleTitleModel model = item.getDataModel();
        if (model == null) {
            return;
        }

        CouponSaleTitleExtModel extModel = model.extModel;
        mExtModel = extModel;
        mSchemeUrl = model.schemeUrl;

        // Visibility follows the same null and empty checks that onClick uses, so a visible
        // element always has an action.
        mTvActivityDesc.setVisibility(extModel == null ? View.GONE : View.VISIBLE);
        mTvTitleArrow.setVisibility(TextUtils.isEmpty(mSchemeUrl) ? View.GONE : View.VISIBLE);

        mTvTitle.setText(model.title);

        int colorId = model.colorId;
        // Zero leaves the title's current color; any other value is resolved as a color resource
        // id.
        if(colorId != 0) {
            mTvTitle.setTextColor(ResourceUtil.getColor2(colorId));
        }

        int textSizePixels = model.textSize;
        // Zero leaves the size unchanged; e.g. 42 sets a 42 px font regardless of screen density.
        if(textSizePixels != 0) {
            //注意： 这里设置的是像素点，原始值即可
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels);
        }

        ViewGroup.LayoutParams layoutParams = mTitleContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        int height = model.height;
        // A height of zero or more is used as pixels, so 0 collapses the row. Any negative value,
        // including -1, falls back to the 55dp dimension instead of being treated as MATCH_PARENT.
        if(height >= 0) {
            layoutParams.height = height;
        }
        else {
            layoutParams.height = ResourceUtil.getDimensionPixelSize2(R.dimen.size_55dp);
        }

        mTitleContainer.setLayoutParams(layoutParams);


        mDividerView.setVisibility(model.isShowUnderline ? View.VISIBLE : View.GONE);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_coupon_sale_title;
        }
    }
}
