/*
 * Presents the coupon-claiming panel as an overlay: the container slides up from the bottom while
 * the root fades in, and the presenter handles the list and the clicks. start packs the item id,
 * sku id and purchase type as string parameters into a deep link for this screen's host and opens
 * it through SchemeRouter. The enter animation is posted to run after layout. finish is overridden
 * so that closing first plays the exit animation and only then calls the real finish. The
 * mExitPlayed flag keeps the exit from running more than once. The blank and error views are both
 * added to the same frame, fl_container_get_coupon.
 */
package com.netease.yanxuan.module.goods.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.base.view.YXBlankView;
import com.netease.yanxuan.module.base.view.YXErrorView;
import com.netease.yanxuan.module.goods.presenter.GetCouponPresenter;

import app.util.ResourceUtil;

import app.network.DeepLinks;

import router.SchemeRouter;

import java.util.HashMap;

/**
 * 领取优惠券
 */
@HTRouter(url = "talnolor://getgoodscoupon")
public class GetCouponActivity extends BaseBlankActivity<GetCouponPresenter> {
    /**
     * Length in milliseconds of both the enter and exit animations.
     */
    private static final int DURATION = 250;

    public static final String ROUTER_HOST = "getgoodscoupon";
    public static final String ROUTER_URL = "talnolor://getgoodscoupon";
    public static final String KEY_ITEM_ID = "item_id";
    public static final String KEY_SKU_ID = "sku_id";
    public static final String KEY_PURCHASE_TYPE = "purchase_type";

    private RecyclerView mRecyclerView;
    private View mContainer;
    private View mRoot;
    private AnimatorSet mCurrentAnim;
    /**
     * Set once the exit begins; every later finish call is ignored, so the exit animation and the
     * real finish happen only once.
     */
    private boolean mExitPlayed = false;

    private void initViews() {
        mRecyclerView = (RecyclerView) findView(R.id.rv_get_coupon);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A change duration of zero lets updated items redraw at once, without the item animator's
        // change animation.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mContainer = findView(R.id.ll_get_coupon);
        mRoot = findView(R.id.ll_root_get_coupon);

        // Posting waits until the views are laid out, so onAnimateEnter reads the container's real
        // measured height rather than 0.
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                onAnimateEnter();
            }
        });

        findView(R.id.view_outer_get_coupon).setOnClickListener(presenter);
        initBlankView(R.mipmap.goods_empty_icon_time, R.string.gda_coupon_is_due);
        findView(R.id.iv_close).setOnClickListener(presenter);
    }

    private void onAnimateEnter() {
        // For example, with a 600 px container the panel moves from translationY 600 to 0 while
        // the root's alpha goes from 0 to 1, both linear over 250 ms.
        final int containerHgt = mContainer.getMeasuredHeight();

        mCurrentAnim = new AnimatorSet();
        ObjectAnimator transY = ObjectAnimator.ofFloat(mContainer,
            View.TRANSLATION_Y.getName(), containerHgt, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mRoot,
            View.ALPHA.getName(), 0, 1);
        mCurrentAnim.playTogether(transY, alpha);
        mCurrentAnim.setDuration(DURATION);
        mCurrentAnim.setInterpolator(new LinearInterpolator());
        mCurrentAnim.start();

        mContainer.setVisibility(View.VISIBLE);
    }

    private void onAnimateExit() {
        mExitPlayed = true;

        // Cancels an enter animation that is still running, so two sets never drive the same
        // properties. The exit always starts from fixed values (offset 0, alpha 1), wherever the
        // enter stopped.
        if (mCurrentAnim != null && mCurrentAnim.isRunning()) {
            mCurrentAnim.cancel();
        }

        final int containerHgt = mContainer.getMeasuredHeight();

        mCurrentAnim = new AnimatorSet();
        ObjectAnimator transY = ObjectAnimator.ofFloat(mContainer,
            View.TRANSLATION_Y.getName(), 0, containerHgt);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mRoot,
            View.ALPHA.getName(), 1, 0);
        mCurrentAnim.playTogether(transY, alpha);
        mCurrentAnim.setDuration(DURATION);
        mCurrentAnim.setInterpolator(new LinearInterpolator());
        mCurrentAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                // Calls the base class finish directly; the override would return now because
                // mExitPlayed is already true.
                GetCouponActivity.super.finish();
            }
        });
        mCurrentAnim.start();
    }

    /**
     * Ids and type go in as decimal strings: itemId 12, skuId 34 and purchaseType 1 become "12",
     * "34" and "1" under the three KEY_ constants.
     */
    public static void start(final Context context, final long itemId, final long skuId, final int purchaseType) {
        HashMap<String, String> param = new HashMap<>();
        param.put(KEY_ITEM_ID, Long.toString(itemId));
        param.put(KEY_SKU_ID, Long.toString(skuId));
        param.put(KEY_PURCHASE_TYPE, String.valueOf(purchaseType));

        String routerUrl = DeepLinks.Companion.buildUrl(ROUTER_HOST, param);
        SchemeRouter.open(context, routerUrl);
    }

    @Override
    public void finish() {
        // Closing is deferred: the first call starts the exit animation, and the activity ends
        // only when that animation finishes.
        if (mExitPlayed) {
            return;
        }
        mExitPlayed = true;
        onAnimateExit();
    }

    @Override
    public void initBlankView(@DrawableRes int imageId, @StringRes int hintId) {
        // Same lazy pattern as the error view: one instance, hidden at creation, placed in the
        // coupon frame; later calls only update the hint and icon.
        if (yxBlankView == null) {
            yxBlankView = YXBlankView.create(this);
            yxBlankView.setVisibility(View.GONE);
            ViewGroup parent = findViewById(R.id.fl_container_get_coupon);
            parent.addView(yxBlankView);
        }
        yxBlankView.setBlankHint(ResourceUtil.getString2(hintId));
        yxBlankView.setBlankIconDrawable(ResourceUtil.getDrawable2(imageId));
    }

    @Override
    public void initErrorView(@DrawableRes int imageId, String errorString) {
        if (yxErrorView == null) {
            yxErrorView = YXErrorView.create(this);
            yxErrorView.setVisibility(View.GONE);
            ViewGroup parent = findViewById(R.id.fl_container_get_coupon);
            parent.addView(yxErrorView);
        }
        yxErrorView.setBlankHint(errorString);
        yxErrorView.setBlankIconDrawable(ResourceUtil.getDrawable2(imageId));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trySetVerticalOrientation();
        setRealContentView(R.layout.activity_get_coupon);
        initViews();
    }

    @Override
    public void setStatusBar() {
        // Does nothing when no status bar controller exists. Otherwise it applies a transparent
        // bar color, with light icons because isIconColorBlack returns false.
        if (mStatusBarController != null) {
            mStatusBarController.apply(getActivity(), rootView,
                    null,
                    ResourceUtil.getColor2(R.color.transparent),
                    isIconColorBlack(),0);
        }
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    @Override
    public void initPresenter() {
        presenter = new GetCouponPresenter(this);
    }

    @Override
    public boolean isIconColorBlack() {
        return false;
    }


    public void setAdapter(final RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

}
