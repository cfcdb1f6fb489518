/*
 * Shows a full-screen dialog of pre-claimable coupons that slides up from the bottom on create and
 * slides down before it really closes. A presenter created in the constructor receives this dialog
 * and handles the remind and close clicks. It also sets up and renders the coupon RecyclerView and
 * loads data by activation code. The dialog in turn exposes setters for the time range and list
 * height, and forwards success to OnPreCouponSuccessListener. loadData stores the leadInfo that
 * notifyCouponSuccess later passes on.
 */
package app.shoppingcart.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.PelbeViaLeadInfoVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.LinearItemDecoration;
import com.netease.yanxuan.module.shoppingcart.presenter.ShoppingCartPreGetCouponPresenter;

import app.ui.dialog2.FullScreenDialog;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

/**
 * 购物车预领券弹框
 */
public class ShoppingCartPreGetCouponDialog extends FullScreenDialog {

    public Activity activity;
    public ShoppingCartPreGetCouponPresenter preCouponPresenter;
    public TextView timeRangeText;
    public FrameLayout couponListContainer;
    public RecyclerView couponRecyclerView;
    public PelbeViaLeadInfoVO leadInfo;

    public OnPreCouponSuccessListener listener;

    // 进入退出动画集合
    public Animator showAnimator;
    public Animator hideAnimator;

    public ShoppingCartPreGetCouponDialog(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        // The presenter holds this dialog before onCreate, so the dialog's views exist only after
        // onCreate has run.
        this.preCouponPresenter = new ShoppingCartPreGetCouponPresenter(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shoppingcart_pre_get_coupon);
        // Tapping the container goes through the overridden dismiss, so it animates out instead of
        // closing at once.
        findViewById(R.id.rv_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Both animators move the same container by translationY, between the full screen height
        // and 0.
        showAnimator = ObjectAnimator.ofFloat(findViewById(R.id.rv_container), "translationY", ScreenUtil.getScreenHeight(), 0);
        hideAnimator = ObjectAnimator.ofFloat(findViewById(R.id.rv_container), "translationY", 0, ScreenUtil.getScreenHeight());
        findViewById(R.id.tv_remind).setOnClickListener(preCouponPresenter);
        findViewById(R.id.v_close).setOnClickListener(preCouponPresenter);
        this.timeRangeText = (TextView) findViewById(R.id.tv_time_range);
        this.couponListContainer = (FrameLayout) findViewById(R.id.fl_coupon_list);
        this.couponRecyclerView = (RecyclerView) findViewById(R.id.rv_coupon_list);
        // Vertical scrolling is turned off, so the list's visible size comes from the container
        // height given to setListHeight.
        this.couponRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        //分割线
        LinearItemDecoration dividerDecoration = new LinearItemDecoration();
        dividerDecoration.setSpacing(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp));
        dividerDecoration.setAddStartOffset(true);
        dividerDecoration.setShowLastDivider(false);
        // A transparent divider with 10dp spacing, a leading offset and no trailing divider leaves
        // only gaps between coupons.
        dividerDecoration.setDividerColor(com.allevex.faceid5sdk.R.color.transparent);
        couponRecyclerView.addItemDecoration(dividerDecoration);
        // This must come after the animators are created above, because playShowAnimation reads
        // them.
        playShowAnimation();
        preCouponPresenter.initRecyclerView(couponRecyclerView);
        // Posted so rendering runs after onCreate returns, once the RecyclerView has been set up.
        couponRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                preCouponPresenter.renderUI();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the presenter and listener when the window goes away; release does the same for
        // callers who need it earlier.
        preCouponPresenter.onDestroy();
        setListener(null);
    }

    public void release() {
        preCouponPresenter.onDestroy();
        setListener(null);
    }

    /**
     * show 弹框动画
     */
    public final void playShowAnimation() {
        // Neither animation starts while either one is running.
        if (!hideAnimator.isRunning() && !showAnimator.isRunning()) {
            showAnimator.start();
        }
    }

    /**
     * dismiss 弹框动画
     */
    @Override
    public void dismiss() {
        // Nothing closes here directly; the real dismiss happens when the hide animation ends, and
        // the call is ignored while an animation is running.
        playHideAnimation();
    }

    /**
     * @return 获取当前的Activity上下文
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * 数据加载
     */
    public void loadData(PelbeViaLeadInfoVO leadInfo) {
        this.leadInfo = leadInfo;
        // leadInfo.couponAndOnItem must be non-null.
        this.preCouponPresenter.loadData(leadInfo.couponAndOnItem.activationCode);
    }

    /**
     * dismiss 弹框动画
     */
    public final void playHideAnimation() {
        if (!hideAnimator.isRunning() && !showAnimator.isRunning()) {
            hideAnimator.start();
            // The listener removes itself on end, so repeated hides do not pile up listeners. A
            // cancelled animation never dismisses.
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animation.removeListener(this);
                    // Calls the parent dismiss, bypassing the override, which would otherwise
                    // restart the hide animation.
                    ShoppingCartPreGetCouponDialog.super.dismiss();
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

    public void notifyCouponSuccess() {
        if (listener != null) {
            // Passes whatever loadData last stored, or null if it was never called.
            this.listener.onGetPreCouponSuccess(this.leadInfo);
        }
    }

    // 设置高度
    public void setListHeight(int height) {
        // Needs onCreate to have run, because couponListContainer is assigned there.
        ViewGroup.LayoutParams layoutParams = this.couponListContainer.getLayoutParams();
        layoutParams.height = height;
        this.couponListContainer.setLayoutParams(layoutParams);
    }

    // 设置领券成功回调
    public ShoppingCartPreGetCouponDialog setListener(OnPreCouponSuccessListener listener) {
        this.listener = listener;
        // Returns this so calls can be chained.
        return this;
    }

    // 设置时间范围文案
    public void setTimeRange(String timeRange) {
        this.timeRangeText.setText(timeRange);
    }

    public interface OnPreCouponSuccessListener {
        void onGetPreCouponSuccess(PelbeViaLeadInfoVO data);
    }
}
