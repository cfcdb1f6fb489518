/*
 * Shows a sale-point badge made of a title, a content line and a separate view, all inflated from
 * one layout, and animates them in. When no sale point is given, showSalePoint hides the whole
 * view. Otherwise it fills the two texts and builds a two-stage animation. The animation starts
 * 200 ms later on a newly created handler.
 */
package com.netease.yanxuan.module.goods.view.banner;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.AnimatorListenerAdapter;
import app.util3.ResourceUtil;
import app.util3.ThreadUtil;
import app.util3.ViewMeasureUtil;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.ItemSalePointVO;

public class BannerBaoVIew extends FrameLayout {
    public TextView contentText;
    public View baoView;
    public TextView titleText;


    public BannerBaoVIew(@NonNull Context context) {
        this(context, null);
    }

    public BannerBaoVIew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerBaoVIew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Must run before showSalePoint, because the three public fields stay null until the layout is
     * inflated into this frame.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.view_goods_detail_bao, this);
        contentText = findViewById(R.id.tv_content);
        baoView = findViewById(R.id.fv_bao);
        titleText = findViewById(R.id.tv_title);
    }


    public void showSalePoint(ItemSalePointVO itemSalePointVO) {
        if (itemSalePointVO == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        contentText.setText(itemSalePointVO.content);
        titleText.setText(itemSalePointVO.title);

        // Only the horizontal scale changes, from 0 to 1, despite the variable name, so the
        // content container grows sideways from its pivot.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(findViewById(R.id.lv_content), "scaleX", 0, 1f);
        // With a contentText width of 300 px and size_22dp at 66 px (density 3), the title starts
        // shifted 234 px and slides back to 0.
        ObjectAnimator translation = ObjectAnimator.ofFloat(titleText, "translationX", ViewMeasureUtil.measureWidth(contentText, 0) - ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp), 0);
        ObjectAnimator title = ObjectAnimator.ofFloat(contentText, "alpha", 0, 1);
        final AnimatorSet set1 = new AnimatorSet();
        set1.playTogether(alphaAnimator, translation);
        final AnimatorSet set = new AnimatorSet();
        // The content fade runs only after both the scale and the title slide have finished.
        set.playSequentially(set1, title);

        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                baoView.setVisibility(View.VISIBLE);
            }
        });
        // Placing the pivot at the contentText width makes the scale grow from that edge, which
        // matches the title's starting offset.
        findViewById(R.id.lv_content).setPivotX(ViewMeasureUtil.measureWidth(contentText, 0));
        ThreadUtil.postDelayedOnNewHandler(new Runnable() {
            @Override
            public void run() {
                set.start();
            }
        }, 200);

    }
}
