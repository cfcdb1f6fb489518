/*
 * Shows a cart coupon list in a dialog whose container slides up from the bottom of the screen
 * when the dialog is created and slides back down before the dialog closes. dismiss only starts
 * the hide animation; the real dismiss runs when that animation ends. onCreate builds both
 * animators, sets up the list with a slower smooth scroller, and lets the presenter render after a
 * post. The presenter is created in the constructor and destroyed when the window detaches.
 */
package com.netease.yanxuan.module.shoppingcart.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.BaseDialog;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.LinearItemDecoration;
import com.netease.yanxuan.module.shoppingcart.presenter.ShoppingCartCouponPresenter;

public class ShoppingCartCouponDialog extends BaseDialog {

    /**
     * The presenter receives this dialog when it is created and is destroyed in
     * onDetachedFromWindow.
     */
    public ShoppingCartCouponPresenter presenter;
    public Activity hostActivity;
    public RecyclerView couponList;
    public Animator showAnimator;
    public Animator hideAnimator;

    public ShoppingCartCouponDialog(@NonNull Context context) {
        super(context);
        // The cast requires the context to be an Activity; any other context throws
        // ClassCastException.
        this.hostActivity = (Activity) context;
        this.presenter = new ShoppingCartCouponPresenter(this);
    }

    /**
     * Both animators are built in onCreate, so this method and playHideAnimation only work after
     * it. The show animation does not start while either animation is running.
     */
    public final void playShowAnimation() {
        if (!hideAnimator.isRunning() && !showAnimator.isRunning()) {
            showAnimator.start();
        }

    }

    /**
     * A dismiss that arrives during the show animation is dropped. Each call adds one
     * listener, which removes itself when the animation ends.
     */
    public final void playHideAnimation() {
        if (!hideAnimator.isRunning() && !showAnimator.isRunning()) {
            hideAnimator.start();
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animation.removeListener(this);
                    // 收起动画结束后才真正关闭弹窗
                    if (isShowing()) {
                        try {
                            // This calls BaseDialog's dismiss directly, because the overridden
                            // dismiss would only play the animation again. Any exception it throws
                            // is swallowed.
                            ShoppingCartCouponDialog.super.dismiss();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

    }

    @Override
    public void dismiss() {
        // A dialog that is not showing has nothing to animate, which also covers calls made before
        // onCreate.
        if (!isShowing())
            return;
        playHideAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shoppingcart_coupon_list);
        // A tap on the container itself dismisses the dialog through the animated path.
        findViewById(R.id.rv_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Example: on a screen 2000 px tall, the container starts 2000 px below its resting place
        // and slides up to 0. The hide animation runs the same path in reverse.
        showAnimator = ObjectAnimator.ofFloat(findViewById(R.id.rv_container), "translationY", ScreenUtils2.getScreenHeight(), 0);
        hideAnimator = ObjectAnimator.ofFloat(findViewById(R.id.rv_container), "translationY", 0, ScreenUtils2.getScreenHeight());
        couponList = findViewById(R.id.rcv_shoppingcart_list);
        // The inner layout manager slows down smooth scrolls to a position.
        couponList.setLayoutManager(new ScrollSpeedLinearLayoutManager(getHostActivity()));

        LinearItemDecoration decoration = new LinearItemDecoration();
        decoration.setDividerSize(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp));
        decoration.setDrawFirst(true);
        decoration.setDrawLast(true);

        // The divider is given a transparent color resource, so the 10dp dividers show only as
        // spacing.
        decoration.setDividerColor(R.color.transparent);
        couponList.addItemDecoration(decoration);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The show animation starts before the list is set up. renderUI is posted to the list's
        // queue, so it runs after onCreate returns.
        playShowAnimation();
        presenter.initRecyclerView(couponList);
        couponList.post(new Runnable() {
            @Override
            public void run() {
                presenter.renderUI();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The presenter is torn down together with the dialog's window.
        presenter.onDestroy();
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    /**
     * Reloading is left entirely to the presenter.
     */
    public void refreshData() {
        presenter.loadData();
    }

    public class ScrollSpeedLinearLayoutManager extends LinearLayoutManager {
        public Context context;
        /**
         * The value is milliseconds per pixel before dividing by density. At density 3 it gives
         * about 0.167 ms per pixel, so 1000 px takes about 167 ms; a larger factor scrolls more
         * slowly.
         */
        public float speedFactor = 0.5f; // 调整这个值来控制滚动速度的倍数

        public ScrollSpeedLinearLayoutManager(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return speedFactor / displayMetrics.density;
                }

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // The layout manager itself supplies the scroll direction for the target.
                    return ScrollSpeedLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }
            };

            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }
}
