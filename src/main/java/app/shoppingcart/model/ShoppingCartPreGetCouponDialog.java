/*
 * Shows a coupon sheet that slides up from below the screen when created and slides back down
 * before it really closes. The presenter is built in the constructor with this dialog and handles
 * clicks on the remind and close views. bindLeadInfo stores the lead info and asks the presenter
 * to load data for its activation code. The dialog's own dismiss only starts the exit animation,
 * and the animator's end handler does the real close. On detach the presenter is destroyed and the
 * listener is cleared.
 */
package app.shoppingcart.model;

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

import app.dialog.BaseDialog;
import app.util.ResourceUtil;
import util.ScreenUtils2;

/**
 * 提前领券弹窗
 */
public class ShoppingCartPreGetCouponDialog extends BaseDialog {

    public LeadInfoListener listener;
    public PelbeViaLeadInfoVO leadInfo;
    public FrameLayout couponListContainer;
    public ShoppingCartPreGetCouponPresenter presenter;
    public RecyclerView recyclerView;
    public TextView timeRangeView;
    public Animator enterAnimator;
    public Animator exitAnimator;
    public Activity activity;

    public ShoppingCartPreGetCouponDialog(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.presenter = new ShoppingCartPreGetCouponPresenter(this);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Does nothing while either animator is running, so the slide-in and slide-out never drive the
     * same translationY at once.
     */
    public final void startEnterAnimation() {
        if (!exitAnimator.isRunning() && !enterAnimator.isRunning()) {
            enterAnimator.start();
        }
    }

    /**
     * A dismiss that arrives during the entry slide, or a second one during the exit slide, is
     * dropped by this check.
     */
    public final void startExitAnimation() {
        if (!exitAnimator.isRunning() && !enterAnimator.isRunning()) {
            exitAnimator.start();
            exitAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing the listener keeps later exit runs from stacking more closers on
                    // the same animator.
                    animation.removeListener(this);
                    // The base class dismiss is called directly because this class's dismiss would
                    // only start the exit animation again.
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

    @Override
    public void dismiss() {
        // Closing is deferred: the window stays until the exit animation ends.
        startExitAnimation();
    }

    public void bindLeadInfo(PelbeViaLeadInfoVO leadInfo) {
        this.leadInfo = leadInfo;
        // leadInfo and its couponAndOnItem must be non-null here, because both are dereferenced
        // without checks.
        presenter.loadData(leadInfo.couponAndOnItem.activationCode);
    }

    public void notifyListener() {
        // The listener is null before setListener is called and again after detach, and then no
        // callback is made.
        if (this.listener != null) {
            listener.onLeadInfo(leadInfo);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * 动态设置优惠券列表高度
     */
    public void setCouponListHeight(int height) {
        // couponListContainer is assigned in onCreate, so calling this earlier throws
        // NullPointerException.
        ViewGroup.LayoutParams params = couponListContainer.getLayoutParams();
        params.height = height;
        couponListContainer.setLayoutParams(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shoppingcart_pre_get_coupon);
        // Tapping the animated container itself also dismisses, which goes through the exit
        // animation.
        findViewById(R.id.rv_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both animators move rv_container along Y between the screen height and 0. Entry goes
        // from the screen height to 0, from below the screen to rest, and exit goes the other way.
        enterAnimator = ObjectAnimator.ofFloat(findViewById(R.id.rv_container), "translationY", ScreenUtils2.getScreenHeight(), 0);
        exitAnimator = ObjectAnimator.ofFloat(findViewById(R.id.rv_container), "translationY", 0, ScreenUtils2.getScreenHeight());
        findViewById(R.id.tv_remind).setOnClickListener(presenter);
        findViewById(R.id.v_close).setOnClickListener(presenter);
        timeRangeView = findViewById(R.id.tv_time_range);
        couponListContainer = findViewById(R.id.fl_coupon_list);
        recyclerView = findViewById(R.id.rv_coupon_list);
        // Vertical scrolling is turned off, so the list shows only what fits in its container's
        // height.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Transparent 10dp dividers serve only as spacing between coupon rows.
        LinearItemDecoration decoration = new LinearItemDecoration();
        decoration.setDividerSize(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp));
        decoration.setDrawFirst(true);
        decoration.setDrawLast(false);
        decoration.setDividerColor(com.chinaums.pppay.R.color.transparent);
        recyclerView.addItemDecoration(decoration);
        // This must come after both animators are created, because startEnterAnimation reads both
        // of them.
        startEnterAnimation();
        presenter.initRecyclerView(recyclerView);
        // Posting delays renderUI to a later main-thread pass, after onCreate has finished setting
        // up the views and the adapter.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ShoppingCartPreGetCouponDialog.this.presenter.renderUI();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The presenter is released and the listener cleared, so nothing calls back into a closed
        // dialog's owner.
        presenter.onDestroy();
        setListener(null);
    }

    public void setTimeRange(String timeRange) {
        timeRangeView.setText(timeRange);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ShoppingCartPreGetCouponDialog setListener(LeadInfoListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives the stored lead info when notifyListener is called.
     */
    public interface LeadInfoListener {
        public void onLeadInfo(PelbeViaLeadInfoVO leadInfo);
    }
}
