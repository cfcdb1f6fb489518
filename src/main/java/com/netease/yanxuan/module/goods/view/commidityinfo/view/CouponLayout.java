/*
 * Lays out a single row of promotion tags, one TextView per AvailablePromotionVO, each with its
 * text and a look chosen by its style code. The children go into the ClipSingleLineLayout base,
 * with 8dp passed to its setMargin.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clipsinglelinelayout.ClipSingleLineLayout;
import com.netease.talnolor.httptask.goods.AvailablePromotionVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 补贴，优惠券区域
 */
public class CouponLayout extends ClipSingleLineLayout {

    public CouponLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMargin(getResources().getDimensionPixelSize(R.dimen.size_8dp));
        // In the layout editor preview only, four sample promotions fill the row, one for each
        // handled style.
        if (isInEditMode()) {
            List<AvailablePromotionVO> data = new ArrayList<>();
            AvailablePromotionVO vo = new AvailablePromotionVO();
            vo.desc = "每满300减70元";
            vo.style = 2;
            data.add(vo);

            vo = new AvailablePromotionVO();
            vo.desc = "每满300减70元";
            vo.style = 1;
            data.add(vo);

            vo = new AvailablePromotionVO();
            vo.desc = "每满300减30元";
            vo.style = 0;
            data.add(vo);

            vo = new AvailablePromotionVO();
            vo.desc = "满100减20元";
            vo.style = 3;
            data.add(vo);

            setPromotions(data);
        }
    }

    public void setPromotions(List<AvailablePromotionVO> coupons) {
        // Both the views and the base layout's hidden-children state are cleared, so each call
        // replaces the row instead of adding to it.
        removeAllViews();
        clearHiddenChildren();
        // coupons must not be null; an empty list leaves the row empty.
        for (AvailablePromotionVO coupon : coupons) {
            TextView couponView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_detail_coupon_info, this, false);
            couponView.setText(coupon.desc);
            addView(couponView);
            // Style 0 uses red text and a red-tinted coupon background, and 1 uses the common text
            // colour on the ordinary background. Styles 2 and 3 use red text on their own
            // drawables. Any other code keeps the inflated layout's defaults.
            switch (coupon.style) {
                case 0:
                    couponView.setTextColor(0xFFFA1E32);
                    couponView.setBackgroundResource(R.drawable.goods_coupon_ic);
                    couponView.setBackgroundTintList(ColorStateList.valueOf(0xFFFA1E32));
                    break;
                case 1:
                    couponView.setTextColor(ContextCompat.getColor(getContext(), R.color.yx_text_common));
                    couponView.setBackgroundResource(R.drawable.coupon_pro_ordinary);
                    break;
                case 2://优惠券
                    couponView.setTextColor(0xFFFA1E32);
                    couponView.setBackgroundResource(R.drawable.detail_coupon_new);
                    break;
                case 3://随机红包
                    couponView.setTextColor(0xFFFA1E32);
                    couponView.setBackgroundResource(R.drawable.detail_packet_new);
                    break;
                default:
                    break;
            }
            // Setting a background resource can replace the view's padding with the drawable's
            // padding, so vertical padding is zeroed afterwards; the horizontal padding is kept as
            // it now stands.
            couponView.setPadding(couponView.getPaddingLeft(), 0, couponView.getPaddingRight(), 0);
        }
    }

}
