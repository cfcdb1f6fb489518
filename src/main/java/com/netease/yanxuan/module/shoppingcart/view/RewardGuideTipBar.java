/*
 * Shows a dismissible guide bar with an icon and tip text that leads to a rebate card page. bind
 * fills the bar from a lead-info object, loads the icon and routes to the object's scheme URL on
 * tap. The close button hides the bar and sets a static flag, which keeps every instance hidden on
 * later binds for as long as the class stays loaded.
 */
package com.netease.yanxuan.module.shoppingcart.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.shoppingcart.RebateCardCartLeadInfoVO;

import app.util.ResourceUtil;

import router.SchemeRouter;

import cart.tracking.CartTracker;

import ui.image.ImageLoadHelper;

public class RewardGuideTipBar extends FrameLayout {

    public TextView tipsView;
    public View closeButton;
    public SimpleDraweeView logoView;
    /**
     * Static, so one dismissal applies to all bars; it lives only in memory and is not kept across
     * process restarts.
     */
    public static boolean guideShown = false;
    public RewardGuideTipBar(@NonNull Context context) {
        this(context, null);
    }

    public RewardGuideTipBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardGuideTipBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.view_shoppingcart_reward_guide_tips, this);
        logoView = findViewById(R.id.sdv_logo);
        tipsView = findViewById(R.id.tv_guide_tips);
        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                guideShown=true;
            }
        });
    }

    public void bind(@Nullable RebateCardCartLeadInfoVO leadInfo) {
        // Once the guide is dismissed, this hides the bar and returns.
        if(guideShown){
            setVisibility(GONE);
            return;
        }
        // A null lead info hides the bar and skips the rest, leaving the click handlers from
        // earlier binds in place.
        setVisibility(leadInfo!=null?VISIBLE:GONE);
        if(leadInfo == null){
            return;
        }
        // The show event is logged on each bind with non-null info while the guide is not
        // dismissed.
        CartTracker.show1111MoneyCard();
        tipsView.setText(leadInfo.text);
        tipsView.setVisibility(TextUtils.isEmpty(leadInfo.text)?GONE:VISIBLE);
        // The icon is requested as a 70dp square. If the final image is animated, it starts
        // playing as soon as it is set.
        int size = ResourceUtil.getDimensionPixelSize2(R.dimen.size_70dp);
        ImageLoadHelper.loadTransparentWithListener(logoView,leadInfo.iconUrl,size,size,new BaseControllerListener() {

            @Override
            public void onFinalImageSet(String id, @javax.annotation.Nullable Object imageInfo, @javax.annotation.Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if(anim!=null){
                    anim.start();
                }
            }
        });
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemeRouter.route(getContext(),leadInfo.schemeUrl);
            }
        });

        // The logo and this click area both route to the same scheme URL, but only this one logs a
        // click event.
        findViewById(R.id.flv_click_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemeRouter.route(getContext(),leadInfo.schemeUrl);
                CartTracker.click1111MoneyCard();
            }
        });
    }
}
