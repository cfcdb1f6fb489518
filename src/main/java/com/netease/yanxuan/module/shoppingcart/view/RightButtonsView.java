/*
 * Controls the cart's top-right actions: a coupon entry drawn as a normal and a highlighted
 * version, a more menu and a complete button. bind reads the cart from the view model, sets the
 * coupon text, wires the click handlers and picks which buttons show from the edit mode. Which
 * coupon version appears is decided from two preference values, the last-seen time and a clicked
 * flag; the highlight animation clears the flag when it ends. Menu items and the complete button
 * switch the model into or out of edit mode.
 */
package com.netease.yanxuan.module.shoppingcart.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.talnolor.module.shoppingcart.activity.Cart;
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartViewModel;
import com.netease.yanxuan.module.shoppingcart.share.ShareGoodListActivity;

import app.util.DateUtils;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import ui.actionpopup.ActionItem;
import ui.actionpopup.ActionsPopup;

import app.setting.PrefsUtils;

import cart.tracking.CartTracker;

import app.track.TrackEvents;

import app.tabs.TabSkinHelper;

/**
 * 购物车右上操作区域
 */
public class RightButtonsView extends FrameLayout {

    public TextView couponView;
    public TextView highlightCouponView;
    public TextView completeView;
    public View moreView;

    public RightButtonsView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RightButtonsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RightButtonsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public static void enterEditMode(ShoppingCartViewModel model) {
        model.setEditMode(true);
    }

    private void shareGoods() {
        CartTracker.clickShare();
        ShareGoodListActivity.start(getContext());
    }


    private void showMoreMenu(final Cart cart, ShoppingCartViewModel model, View view) {
        List<ActionItem> itemList = new ArrayList<>();

        // Edit is offered only when the cart has goods, while share is always listed, so the popup
        // anchored to moreView never opens empty.
        if (!cart.isEmpty2()) {
            //编辑商品
            itemList.add(new ActionItem(0, ResourceUtil.getString2(R.string.scf_edit), () -> enterEditMode(model)));
        }
        //分享
        itemList.add(new ActionItem(1, ResourceUtil.getString2(R.string.share_screen_shot_btn_text), RightButtonsView.this::shareGoods));
        ActionsPopup.show(moreView, itemList);
    }

    public static void onCompleteClick(ShoppingCartViewModel model, View view) {
        model.setEditMode(false);
        TrackEvents.editCartSku();
    }

    private void onCouponClick(ShoppingCartViewModel model, String couponText, View view) {
        model.openCouponPanel(getContext());
        CartTracker.clickCouponEntrance(couponText);
    }

    /**
     * The highlight click plays the shrink-and-swap animation, whose end stores the clicked flag,
     * and then opens the same coupon panel the normal view opens.
     */
    private void onHighlightCouponClick(ShoppingCartViewModel model, String couponText, View view) {
        playCouponAnimation();
        model.openCouponPanel(getContext());
        CartTracker.clickCouponEntrance(couponText);
    }

    /**
     * Each call reads the clicked flag (default true) and the last stored time (default -1), then
     * writes the current time, so every call also counts as a visit.
     */
    public View getNowCouponFetchView() {
        boolean userNoClick = PrefsUtils.getBooleanRaw("is_need_highlight_sp", "user_no_click_key", true);
        long lastDayTime = PrefsUtils.getLongRaw("is_need_highlight_sp", "is_today_key", -1);
        long nowDayTime = System.currentTimeMillis();
        PrefsUtils.putLongRaw("is_need_highlight_sp", "is_today_key", nowDayTime);
        boolean isToday = DateUtils.isSameDay(lastDayTime, nowDayTime);
        // On the first call of a new day, with a time stored earlier, the flag is reset to true so
        // the highlight comes back. The local value is not reread, but isToday is false here, so
        // this call already picks the highlight.
        if (!isToday && lastDayTime != -1) {
            PrefsUtils.putBooleanRaw("is_need_highlight_sp", "user_no_click_key", true);
        }

        // The plain view is chosen only when the user has clicked and the previous call fell on
        // the same day. Example: the animation runs, and at 15:00 a call follows one from 10:00
        // the same day, so couponView is returned; the next morning isToday is false and
        // highlightCouponView is returned.
        if ((!userNoClick) && isToday) {
            return couponView;
        } else {
            return highlightCouponView;
        }
    }

    public final void initView() {
        inflate(getContext(), R.layout.view_shoppingcart_right_bar, this);

        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        couponView = findViewById(R.id.tv_get_coupon);
        highlightCouponView = findViewById(R.id.tv_get_coupon_highlight);
        completeView = findViewById(R.id.action_complete);
        moreView = findViewById(R.id.action_more);

        if (getContext() instanceof MainPageActivity) {
            TabSkinHelper.setTextColor((Activity) getContext(), completeView, R.color.nav_bar_txt_right);
            TabSkinHelper.setTextColor((Activity) getContext(), couponView, R.color.shopping_cart_coupon_txt_color);
        }
    }

    public final void setCouponText(String coupon) {
        String fetchCoupon = ResourceUtil.getString2(R.string.fetch_coupon);
        String textView = fetchCoupon;
        if (!TextUtils.isEmpty(coupon)) {
            textView = coupon;
        }
        // Only the highlighted view gets this text; the plain view keeps the text its layout gives
        // it.
        highlightCouponView.setText(textView);
    }

    public void setButtonsVisible(boolean show) {
        // Only the view picked by getNowCouponFetchView is shown or hidden, and the other coupon
        // view keeps its current visibility. The more button follows show, and the complete button
        // does the opposite.
        getNowCouponFetchView().setVisibility(show ? VISIBLE : GONE);
        moreView.setVisibility(show ? VISIBLE : GONE);
        completeView.setVisibility(show ? GONE : VISIBLE);
    }

    public void bind(ShoppingCartViewModel model) {
        Cart cart = model.getCart();
        // With no cart, nothing is bound, so handlers and visibility from a previous bind remain.
        if (cart == null) {
            return;
        }
        //领券
        String coupon;
        // An empty coupon text falls back to the fetch-coupon string, and the resolved text is
        // also passed to click tracking.
        if (TextUtils.isEmpty(cart.getCartVo().globalInfoVO.couponText)) {
            coupon = ResourceUtil.getString2(R.string.fetch_coupon);
        } else {
            coupon = cart.getCartVo().globalInfoVO.couponText;
        }
        setCouponText(coupon);

        //更多交互
        moreView.setOnClickListener(view -> showMoreMenu(cart, model, view));

        //完成
        completeView.setOnClickListener(view -> onCompleteClick(model, view));
        couponView.setOnClickListener(view -> onCouponClick(model, coupon, view));
        highlightCouponView.setOnClickListener(view -> onHighlightCouponClick(model, coupon, view));

        // The buttons show while the cart is not in edit mode. In edit mode they hide and only the
        // complete button shows.
        boolean show = !model.getEditMode();
        setButtonsVisible(show);
    }

    public void playCouponAnimation() {
        highlightCouponView.setVisibility(VISIBLE);
        couponView.setVisibility(INVISIBLE);

        // Phase one takes 300ms: the highlight fades to 0.4 alpha and shrinks to 0.4 scale, while
        // the plain view stays invisible but keeps its space. When the phase ends, the plain view
        // becomes visible.
        AnimatorSet showHighLight = new AnimatorSet();

        //显示高亮文案
        ObjectAnimator showHighLightFactorA = ObjectAnimator.ofFloat(highlightCouponView, View.ALPHA, 1f, 0.4f);
        showHighLightFactorA.setDuration(300L);
        ObjectAnimator showHighFactorSX = ObjectAnimator.ofFloat(highlightCouponView, View.SCALE_X, 1f, 0.4f);
        showHighFactorSX.setDuration(300L);
        ObjectAnimator showHighFactorSY = ObjectAnimator.ofFloat(highlightCouponView, View.SCALE_Y, 1f, 0.4f);
        showHighFactorSY.setDuration(300L);

        showHighLight.playTogether(showHighLightFactorA, showHighFactorSX, showHighFactorSY);
        showHighLight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                couponView.setVisibility(VISIBLE);
            }
        });

        // Phase two takes 200ms: the highlight goes from 0.4 to nothing while the plain view fades
        // in from 0 and grows from half size to full.
        AnimatorSet crossFade = new AnimatorSet();
        //取消高亮文案动效
        ObjectAnimator hideHighLightFactorA = ObjectAnimator.ofFloat(highlightCouponView, View.ALPHA, 0.4f, 0f);
        hideHighLightFactorA.setDuration(200L);
        ObjectAnimator hideHighFactorSX = ObjectAnimator.ofFloat(highlightCouponView, View.SCALE_X, 0.4f, 0f);
        hideHighFactorSX.setDuration(200L);
        ObjectAnimator hideHighFactorSY = ObjectAnimator.ofFloat(highlightCouponView, View.SCALE_Y, 0.4f, 0f);
        hideHighFactorSY.setDuration(200L);

        //显示原始领券文案
        ObjectAnimator showNormalLightFactorA = ObjectAnimator.ofFloat(couponView, View.ALPHA, 0f, 1f);
        showNormalLightFactorA.setDuration(200L);
        ObjectAnimator showNormalFactorSX = ObjectAnimator.ofFloat(couponView, View.SCALE_X, 0.5f, 1f);
        showNormalFactorSX.setDuration(200L);
        ObjectAnimator showNormalFactorSY = ObjectAnimator.ofFloat(couponView, View.SCALE_Y, 0.5f, 1f);
        showNormalFactorSY.setDuration(200L);
        crossFade.playTogether(hideHighLightFactorA, hideHighFactorSX, hideHighFactorSY,
                showNormalLightFactorA, showNormalFactorSX, showNormalFactorSY);

        AnimatorSet composite = new AnimatorSet();
        // After both phases, 500ms in all, the highlight stays invisible and the stored clicked
        // flag becomes false, so getNowCouponFetchView returns the plain view for the rest of the
        // day.
        composite.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                highlightCouponView.setVisibility(INVISIBLE);
                couponView.setVisibility(VISIBLE);
                PrefsUtils.putBooleanRaw("is_need_highlight_sp", "user_no_click_key", false);
            }
        });
        // playSequentially starts crossFade only after showHighLight ends.
        composite.playSequentially(showHighLight, crossFade);
        composite.start();
    }
}
