/*
 * Header view for the splash guide: it inflates its layout into itself, keeps the jump button,
 * title, subtitle and gift icon as public fields for callers to fill, and routes jump-button
 * clicks to itself. onClick only builds a join point from the static part and passes it to
 * ClickHookAspect. The static block fills onClickStaticPart when the class loads, before any click
 * can arrive.
 */
package com.netease.yanxuan.module.splash.guidewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.track.ClickHookAspect;

public class SplashGuideHeader extends FrameLayout implements View.OnClickListener {
    // 点击埋点切面所用的 onClick 静态连接点
    public static JoinPoint.StaticPart onClickStaticPart;

    public View jumpButton;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView giftIcon;

    static {
        initStaticParts();
    }

    public SplashGuideHeader(@NonNull Context context) {
        this(context, null);
    }

    public SplashGuideHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Both shorter constructors end in the three-argument one, so initViews runs once
        // whichever constructor the caller uses.
        this(context, attrs, 0);
    }

    public SplashGuideHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // attachToRoot true adds the inflated views as children of this FrameLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_splash_guide_header, this, true);
        jumpButton = findViewById(R.id.splash_guide_jump);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        giftIcon = findViewById(R.id.gift_icon);
        // Clicks on the jump button arrive at onClick below.
        jumpButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            // 交给点击埋点切面处理
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickHookAspect.getInstance().onClick(joinPoint);
        } catch (Throwable thrown) {
            // Rethrows whatever the aspect throws without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public static void initStaticParts() {
        Factory factory = new Factory("SplashGuideHeader.java", SplashGuideHeader.class);
        // Describes onClick(View) of this class as a method-execution join point.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.splash.guidewidget.SplashGuideHeader",
                        "android.view.View", "v", "", "void"), 66);
    }

    // 原样抛出异常，无需声明受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the return type only lets the caller write throw.
        throw (T) thrown;
    }
}
