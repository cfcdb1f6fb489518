/*
 * Fixed member badge that inflates member_coupon_tag_view into itself and holds no text or state.
 * create returns a newly inflated instance on each call, and CommonCouponTitleView adds one for
 * each tag of type 1.
 */
package com.netease.yanxuan.module.coupon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

/**
 * 会员标签
 */
public class MemberCouponTagView extends FrameLayout {

    public MemberCouponTagView(Context context) {
        this(context, null);
    }

    public MemberCouponTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberCouponTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.member_coupon_tag_view, this);
    }

    public static MemberCouponTagView create(Context context) {
        MemberCouponTagView memberCouponTagView = new MemberCouponTagView(context);
        return memberCouponTagView;
    }

}
