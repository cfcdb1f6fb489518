/*
 * Builds a hidden floating entry button anchored to the bottom-right corner, holding one image
 * view whose background comes from a selector drawable. The view registers itself as its own click
 * listener. Its onClick hands each click to ClickHookAspect as a join point, built from a static
 * description of onClick that the static initializer prepares once when the class loads.
 */
package com.netease.yanxuan.module.activitydlg.newgift;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.activitydlg.BaseEntranceButton;

import app.track.ClickHookAspect;
import app.util.ResourceUtil;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

/**
 * 新人礼包按钮
 */
public class NewUserGiftButton<T> extends BaseEntranceButton<T> {
    /**
     * Filled by initStaticParts from the static block, so it is set before any instance can
     * receive a click.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public SimpleDraweeView giftIcon;

    static {
        initStaticParts();
    }

    public NewUserGiftButton(Context context) {
        super(context);
        // Square button of floatbtn_size on each side, pinned bottom-right with right and bottom
        // margins from resources; it starts GONE, so making it visible is up to the caller.
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams((int) ResourceUtil.getDimension2(R.dimen.floatbtn_size), (int) ResourceUtil.getDimension2(R.dimen.floatbtn_size), Gravity.BOTTOM | Gravity.RIGHT);
        layoutParams.setMargins(0, 0, (int) ResourceUtil.getDimension2(R.dimen.floatbtn_margin_right), (int) ResourceUtil.getDimension2(R.dimen.nug_button_margin_bottom));
        setLayoutParams(layoutParams);
        setClickable(true);
        setFocusable(true);
        setVisibility(GONE);
        setOnClickListener(this);
        giftIcon = new SimpleDraweeView(context);
        // The icon has the same size as the button, so it fills it.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams((int) ResourceUtil.getDimension2(R.dimen.floatbtn_size), (int) ResourceUtil.getDimension2(R.dimen.floatbtn_size));
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        giftIcon.setLayoutParams(layoutParams1);
        addView(giftIcon);
        giftIcon.setBackgroundResource(R.drawable.selector_btn_newer_gift_bg);
    }

    public static void initStaticParts() {
        Factory factory = new Factory("NewUserGiftButton.java", NewUserGiftButton.class);
        // Describes onClick as a method execution taking one View named v and returning void,
        // matching the override below.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.activitydlg.newgift.NewUserGiftButton", "android.view.View", "v", "", "void"), 51);
    }

    // 点击交由切面统一处理
    @Override
    public void onClick(View view) {
        // The join point carries this as both the this and target objects, with the clicked view
        // as its argument.
        ClickHookAspect.getInstance().onClick(Factory.makeJP(onClickStaticPart, this, this, view));
    }
}
