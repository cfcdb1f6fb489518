/*
 * Fragment that draws the shopping cart screen, while a presenter holds the cart logic. The
 * fragment finds and keeps its views, sends most clicks and the refresh and load-more events to
 * the presenter, and offers setters the presenter calls to update the banner, prices, postage tip,
 * selection and edit mode. The view tree is built on the first onCreateView and kept in
 * rootLayout. Later calls detach it from its old parent, return it again and set viewRecreated, so
 * onResume leaves edit mode. The event bus is registered in onResume and unregistered in onPause,
 * and the coupon highlight state lives in preferences shared by getActiveCouponView and
 * playCouponAnimation.
 */
package com.netease.yanxuan.module.shoppingcart.activity;


import com.netease.hearttouch.hteventbus.EventBusManager;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.YxPolicyDescView;
import com.netease.yanxuan.common.talnolor.view.recyclerview.stickyheader.StickyHeadersLinearLayoutManager;
import com.netease.yanxuan.httptask.shoppingcart.AppPelbeViaVO;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.yanxuan.httptask.shoppingcart.PriceDetailBannerVO;
import com.netease.yanxuan.httptask.shoppingcart.PelbeViaLeadInfoVO;
import com.netease.talnolor.httptask.shoppingcart.RebateCardCartLeadInfoVO;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.shoppingcart.presenter.ShoppingCartPresenter;
import com.netease.yanxuan.module.shoppingcart.view.DiscountDetailView;
import com.netease.yanxuan.module.shoppingcart.view.RewardGuideTipBar;
import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartItemViewHolder;
import com.netease.yanxuan.module.skin.activity.SkinActionBarFragment;

import guide.PopupTipManager;

import guidestate.GuideStateManager;

import cart.ShoppingCartDividerDecoration;
import cart.PostageFreeDialog;

import popmenu.PopMenuHelper;
import popmenu.PopMenuItem;

import theme.SkinHelper;

import imageloader.ImageLoader;

import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util3.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import storage.SharedPrefUtils;

import abtest.AbTestUtils;

import richtext.HtmlTextUtils;

import event.EventSubscriber;

public class ShoppingCartFragment extends SkinActionBarFragment<ShoppingCartPresenter> implements EventSubscriber {

    /**
     * Pixel size of the normal banner picture, read once when the class loads and used for both
     * the image request and the layout width and height in showBannerPic.
     */
    public static final int bannerPicSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_12dp);

    /**
     * Set from the "show_back_icon" argument in onCreate; it decides whether the left back button
     * is shown and finishes the activity, and which page URL the getters return.
     */
    public boolean showBackIcon = false;

    /**
     * AppBarLayout holding the free-shipping tip; updatePostageTip expands it again after changing
     * the tip's scroll flags.
     */
    public AppBarLayout tipContainer;

    // 购物车新人登录页面
    public View loginBanner;

    /**
     * Becomes true only when onCreateView returns a view tree built earlier; onResume then calls
     * presenter.completeEditMode so a reused screen does not stay in edit mode.
     */
    public boolean viewRecreated = false;

    /**
     * The yellow banner and its parts; showSelectableYellowBanner and setBannerStyle move the
     * click target between the whole banner and the arrow.
     */
    public ViewGroup yellowBanner;
    public ImageView bannerArrow;
    public TextView bannerDescText;
    public TextView bannerButtonDescText;
    public SimpleDraweeView bannerPic;

    /**
     * Shows the activity price line; updatePriceInfo hides this text's parent when that line is
     * empty.
     */
    public TextView secondLineText;
    public LinearLayout totalPriceLayout;

    // 导航头部相关View
    public TextView couponButton;
    /**
     * Highlighted form of the coupon button; getActiveCouponView picks between this and
     * couponButton from stored preferences, and setCouponText writes only to this one.
     */
    public TextView couponHighlightButton;
    public View moreButton;
    public TextView completeButton;
    public View leftBackButton;
    public TextView leftBackText;

    // 免费试用商品的RecyclerView
    public RecyclerView freeTryRecyclerView;

    public View vipIconTips;
    public YxPolicyDescView policyDescView;
    public View initOrderView;

    public DiscountDetailView discountDetailView;

    public TextView sumPriceText;

    public RewardGuideTipBar rewardGuideTipBar;

    public HTRefreshRecyclerView refreshRecyclerView;

    public TextView allAmountText;
    public CheckBox allSelectedCheckBox;
    public TextView preBonusText;
    public ViewGroup allSelectedLayout;
    public View purchaseButton;
    public TextView purchaseText;

    /**
     * Created lazily by showGuideTip; it stays null while guide 7 is already done or rootLayout is
     * null, and all users check for null.
     */
    public PopupTipManager guideTipManager;

    // 修改数量弹出框
    public AmountEditDialog amountEditor;
    public ShoppingCartShipFreeTip shipFreeTip;

    /*
     * 获取对应样式的优惠券图标
     */
    public View getActiveCouponView() {
        // Read before the reset below, so on a new day this value is still false; the !isToday
        // part of the return covers that case.
        boolean userNoClick = SharedPrefUtils.getBoolean("is_need_highlight_sp", "user_no_click_key", true);
        // -1 means no day was ever stored; the reset below is skipped then, and the default true
        // of userNoClick already selects the highlight.
        long isTodayMillis = SharedPrefUtils.getLong("is_need_highlight_sp", "is_today_key", -1);
        long todayMillis = System.currentTimeMillis();
        //检查今天有无记录
        SharedPrefUtils.putLong("is_need_highlight_sp", "is_today_key", todayMillis);
        boolean isToday = DateUtils.isSameDay(isTodayMillis, todayMillis);
        if (!isToday && isTodayMillis != -1) {
            // 新的一天，恢复高亮
            SharedPrefUtils.putBoolean("is_need_highlight_sp", "user_no_click_key", true);
        }
        return (userNoClick || !isToday) ? couponHighlightButton : couponButton;
    }

    public void dismissDiscountDetail() {
        if (discountDetailView != null) {
            discountDetailView.dismiss();
        }
    }

    /**
     * Called once from onCreateView when the view tree is first built. It finds the content views,
     * builds custom left and right navigation bar views, and sends clicks to the presenter, which
     * must exist by now because initPresenter runs before this.
     */
    public final void bindViews(View v) {
        bannerDescText = v.findViewById(R.id.shopping_banner_desc);
        bannerButtonDescText = v.findViewById(R.id.shopping_banner_button_desc);
        bannerArrow = v.findViewById(R.id.shopping_banner_button_arrow);
        bannerPic = v.findViewById(R.id.shopping_banner_pic);
        yellowBanner = v.findViewById(R.id.ll_yellow_banner);
        purchaseButton = v.findViewById(R.id.commodities_purchase_btn);
        purchaseText = v.findViewById(R.id.commodities_purchase_text);
        allAmountText = v.findViewById(R.id.commodities_all_amount);
        preBonusText = v.findViewById(R.id.commodities_pre_bonus);
        allSelectedCheckBox = v.findViewById(R.id.commodities_all_selected_rb);
        allSelectedLayout = v.findViewById(R.id.fl_all_selected);
        refreshRecyclerView = v.findViewById(R.id.commodities_lsv);
        refreshRecyclerView.d(new ShoppingCartDividerDecoration(refreshRecyclerView.getContext()));
        // The presenter acts as load-more listener and, below, as click listener for the total
        // price area.
        refreshRecyclerView.setLoadMoreViewShow(true);
        refreshRecyclerView.setOnLoadMoreListener(presenter);

        freeTryRecyclerView = v.findViewById(R.id.rvFreeTry);

        sumPriceText = v.findViewById(R.id.commodities_sum_price_tv);

        totalPriceLayout = v.findViewById(R.id.shoppingcart_total_price);
        totalPriceLayout.setOnClickListener(presenter);

        // The navigation bar starts fully transparent with no separator; onResume keeps the status
        // bar at alpha 0 as well.
        setNavigationBarAlpha(0.0f);
        setSepLineVisible(false);

        // 自定义右侧的actionBar
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_shoppingcart_right_bar, null);
        couponButton = view.findViewById(R.id.tv_get_coupon);
        couponButton.setOnClickListener(presenter);
        couponHighlightButton = view.findViewById(R.id.tv_get_coupon_highlight);
        couponHighlightButton.setOnClickListener(presenter);

        // 完成按钮
        completeButton = view.findViewById(R.id.action_complete);
        // The complete button only leaves edit mode; switchMode decides when it is visible.
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.completeEditMode();
            }
        });

        // "更多"按钮
        moreButton = view.findViewById(R.id.action_more);
        // Builds the pop menu on each click, so the edit entry appears only while the presenter
        // reports a non-empty cart, and the share entry is always added.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PopMenuItem> greyListItem = new ArrayList<>();
                if (!presenter.isEmpty()) {
                    greyListItem.add(new PopMenuItem(0,
                            getString(R.string.scf_edit),
                            new Runnable() {
                                @Override
                                public void run() {
                                    presenter.startEditMode();
                                }
                            }));
                }
                greyListItem.add(new PopMenuItem(1,
                        getString(R.string.share_screen_shot_btn_text),
                        new Runnable() {
                            @Override
                            public void run() {
                                presenter.share();
                            }
                        }));
                PopMenuHelper.show(moreButton, greyListItem);
            }
        });
        setNavigationRightView(view);

        // 重写返回按钮
        View leftBackView = LayoutInflater.from(getContext()).inflate(R.layout.view_shoppingcart_left_back, null);
        leftBackButton = leftBackView.findViewById(R.id.btn_nav_left_shoppingcart);
        leftBackText = leftBackView.findViewById(R.id.tv_shoppingcart_left);

        setNavigationLeftView(leftBackView);

        yellowBanner.setOnClickListener(presenter);

        // The skin colors for the right-side texts and the back title are set only when the host
        // is the main page activity.
        if (getActivity() instanceof MainPageActivity) {
            {
                SkinHelper.setTextColor(getActivity(), completeButton, R.color.nav_bar_txt_right);
                SkinHelper.setTextColor(getActivity(), couponButton, R.color.shopping_cart_coupon_txt_color);
                SkinHelper.setTextColor(getActivity(), leftBackText, R.color.nav_bar_txt_title);
            }
        }

        initOrderView = v.findViewById(R.id.lv_init_order);

        amountEditor = new AmountEditDialog(getActivity());
        policyDescView = v.findViewById(R.id.v_commodity_policy_desc);

        tipContainer = v.findViewById(R.id.tip_container);
        shipFreeTip = v.findViewById(R.id.lv_ship_free_banner);

        loginBanner = v.findViewById(R.id.lv_login_banner);
        loginBanner.setOnClickListener(presenter);

        secondLineText = v.findViewById(R.id.tv_seconde_line);

        vipIconTips = v.findViewById(R.id.btn_vip_icon_tips);
        vipIconTips.setOnClickListener(presenter);

        // Enlarges the touch area of the small VIP tips icon by these pixel amounts so it is
        // easier to tap.
        ShoppingCartItemViewHolder.expandViewTouchDelegate(vipIconTips, ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp),
                ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp), ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin), 0);

        rewardGuideTipBar = v.findViewById(R.id.lv_reward_guide_tips);

        // The fragment declares a translucent status bar with no placeholder, so the bar is pushed
        // down by the status bar height here and the content is padded by action bar height plus
        // status bar height.
        ViewGroup.MarginLayoutParams tbLayoutParams = ((ViewGroup.MarginLayoutParams) navigationBar.getLayoutParams());
        tbLayoutParams.topMargin = ScreenUtils2.getStatusBarHeight();
        navigationBar.setLayoutParams(tbLayoutParams);
        contentView.setPadding(0, ResourceUtil.getDimensionPixelSize(R.dimen.action_bar_height) + ScreenUtils2.getStatusBarHeight(), 0, 0);
    }

    /**
     * Adds the discount detail view to rootLayout only once; with a reused view tree it is not
     * created again, and show and dismiss do nothing while it is null.
     */
    public void initDiscountDetailView() {
        if (discountDetailView == null) {
            discountDetailView = new DiscountDetailView(getContext());
            rootLayout.addView(discountDetailView);
        }
    }

    /**
     * Needs the views found in bindViews, so it runs after it in onCreateView; it wires the buy
     * button, select-all area, pull to refresh and retry to the presenter.
     */
    public final void bindListeners() {
        purchaseButton.setOnClickListener(presenter);
        allSelectedLayout.setOnClickListener(presenter);
        refreshRecyclerView.setOnRefreshListener(presenter);
        setOnRetryClickListener(presenter);
        // Tells the guide tip manager whether the list is moving, so the tip can react to
        // scrolling.
        refreshRecyclerView.addOnScrollListener(new HTBaseRecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (guideTipManager != null) {
                    guideTipManager.setScrolling(newState != RecyclerView.SCROLL_STATE_IDLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (guideTipManager != null) {
                    // Only vertical movement counts here; a horizontal-only scroll with dy 0
                    // reports not scrolling.
                    guideTipManager.setScrolling(dy != 0);
                }
            }
        });
    }

    /**
     * Shows guide 7 when it is not done and ready, hides it when not done but not ready, and does
     * nothing once it is done or before rootLayout exists.
     */
    public void showGuideTip() {
        if (!GuideStateManager.getInstance().isGuideDone(7) && rootLayout != null) {
            if (guideTipManager == null) {
                guideTipManager = new PopupTipManager(getActivity(), rootLayout);
            }
            if (GuideStateManager.getInstance().isGuideReady(7)) {
                guideTipManager.showTip(7);
            } else {
                guideTipManager.hide();
            }
        }
    }

    public boolean isAllSelected() {
        return allSelectedCheckBox.isChecked();
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return false;
    }

    /**
     * Shows the free-postage dialog at most once, because the flag in preferences is set right
     * after the first show and is never cleared here; a detached fragment shows nothing.
     */
    public void showPostageFreeDialog() {
        if (!isDetached() && !SharedPrefUtils.getBoolean("shopping_cart", "spmc_postagefree_dialog_shown", false)) {
            PostageFreeDialog postageFreeDialog = new PostageFreeDialog(getContext());
            postageFreeDialog.show();
            SharedPrefUtils.putBoolean("shopping_cart", "spmc_postagefree_dialog_shown", true);
        }
    }

    public boolean isShowBackIcon() {
        return showBackIcon;
    }

    /**
     * 隐藏右上角区域内的完成/优惠券/更多按钮
     */
    public void hideCartActions() {
        completeButton.setVisibility(View.INVISIBLE);
        getActiveCouponView().setVisibility(View.INVISIBLE);
        moreButton.setVisibility(View.GONE);
    }

    /**
     * isEditMode 表示是否是编辑模式，在这个模式下结算按钮显示为删除
     *
     * @param isEditMode 是否是编辑模式
     */
    public void updateCompleteButtonText(boolean isEditMode) {
        // The buy label asks for coupon collection only when a cart model exists and allows it.
        // The pre-bonus text is shown again only if it still has text, so an empty pre-bonus from
        // updatePriceInfo stays hidden when leaving edit mode.
        if (!isEditMode) {
            purchaseText.setText(getString(presenter.mCurrentCartModel != null && presenter.mCurrentCartModel.canGetCoupon ? R.string.scf_get_coupon_and_purchase : R.string.scf_purchase));
            if (!TextUtils.isEmpty(preBonusText.getText())) {
                preBonusText.setVisibility(View.VISIBLE);
            }
        } else {
            purchaseText.setText(getString(R.string.patch_delete));
            preBonusText.setVisibility(View.GONE);
        }
    }

    public void showRebateCard(RebateCardCartLeadInfoVO rebateCardCartLeadInfoVO) {
        rewardGuideTipBar.bindData(rebateCardCartLeadInfoVO);
    }

    public void setActionsVisible(boolean visible) {
        getActiveCouponView().setVisibility(visible ? View.VISIBLE : View.GONE);
        moreButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the price block from the cart data; a null argument throws. An empty activity price
     * hides the whole second line, and an empty pre-bonus hides its text.
     */
    public void updatePriceInfo(AppPelbeViaVO pelbeViaVO) {
        sumPriceText.setText(pelbeViaVO.showActualPrice);

        secondLineText.setText(pelbeViaVO.showActivityPrice);
        ViewGroup viewGroup = (ViewGroup) secondLineText.getParent();
        viewGroup.setVisibility(TextUtils.isEmpty(pelbeViaVO.showActivityPrice) ? View.GONE : View.VISIBLE);

        preBonusText.setText(pelbeViaVO.showPreBonusPrice);
        preBonusText.setVisibility(TextUtils.isEmpty(pelbeViaVO.showPreBonusPrice) ? View.GONE : View.VISIBLE);
    }

    /**
     * The tip is shown only for a logged-in user whose cart data has a non-empty postage tip list.
     * When shown, a tap goes to the presenter and the arrow appears only if skipOption is set, and
     * in that case the presenter also records the display. The policy view is updated in both
     * branches.
     */
    public void updatePostageTip(@NonNull AppPelbeViaVO cartVO) {
        AppBarLayout.LayoutParams shipTipParams = (AppBarLayout.LayoutParams) shipFreeTip.getLayoutParams();
        if (AbTestUtils.isLoggedIn() && cartVO.postage != null && !CollectionUtils.isEmpty(cartVO.postage.postageTipV2)) {
            shipFreeTip.setVisibility(View.VISIBLE);
            shipFreeTip.setOnClickListener(cartVO.postage.skipOption ? presenter : null);
            shipFreeTip.setTip(HtmlTextUtils.buildSpannable(cartVO.postage.postageTipV2, null));
            shipFreeTip.setArrowVisibility(cartVO.postage.skipOption ? View.VISIBLE : View.GONE);
            if (cartVO.postage.skipOption) {
                presenter.recordShowFreeShippingMerge();
            }
            // With ceilingFlag the tip scrolls away with the list, returns on any downward scroll
            // and snaps to fully shown or hidden; with flags 0 it stays fixed.
            shipTipParams.setScrollFlags(cartVO.ceilingFlag ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP : 0);
            // Expands the container, animated only with ceilingFlag, so a tip scrolled away
            // earlier is visible again.
            tipContainer.setExpanded(true, cartVO.ceilingFlag);
        } else {
            shipFreeTip.setVisibility(View.GONE);
            shipTipParams.setScrollFlags(0);
            // Without a tip the container is expanded at once, with no animation, so no hidden
            // offset is left after the flags are cleared.
            tipContainer.setExpanded(true, false);
        }

        // 售后服务
        policyDescView.setPolicy(cartVO.policy);
    }

    public void scrollToPosition2(int position) {
        refreshRecyclerView.getRecyclerView().scrollToPosition(position);
    }

    public void setBannerButtonText(String text) {
        bannerButtonDescText.setText(text);
    }

    public void setBannerButtonMargin(int rightMargin) {
        ViewGroup.MarginLayoutParams bannerLayoutParams = (ViewGroup.MarginLayoutParams) bannerButtonDescText.getLayoutParams();
        bannerLayoutParams.rightMargin = rightMargin;
        bannerButtonDescText.setLayoutParams(bannerLayoutParams);
    }

    /**
     * Empty content hides the banner. Non-empty content only sets the text and does not make the
     * banner visible again, so setBannerVisible(true) or showSelectableYellowBanner is needed for
     * that.
     */
    public void setBannerText(SpannableStringBuilder content) {
        if (TextUtils.isEmpty(content)) {
            setBannerVisible(false);
        } else {
            bannerDescText.setText(content);
        }
    }

    /**
     * Large picture form: both sides use bannerPicSize with a 15dp left margin. showSmallBannerPic
     * overwrites the same layout params, so the last call decides the look.
     */
    public void showBannerPic(String imgUrl) {
        ImageLoader.loadImage(bannerPic, imgUrl, bannerPicSize, bannerPicSize);
        ViewGroup.MarginLayoutParams bannerParams = (ViewGroup.MarginLayoutParams) bannerPic.getLayoutParams();
        bannerParams.leftMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp);
        bannerParams.rightMargin = 0;
        bannerParams.width = bannerPicSize;
        bannerParams.height = bannerPicSize;
        bannerPic.setLayoutParams(bannerParams);
    }

    /**
     * Uses a 40dp picture with no margins; the 0.0f radius and null extras are passed unchanged to
     * the image loader.
     */
    public void showSmallBannerPic(String imgUrl) {
        int size = ResourceUtil.getDimensionPixelSize(R.dimen.size_40dp);
        ImageLoader.loadRoundImage(bannerPic, imgUrl, size, size, 0.0f, null, null);
        ViewGroup.MarginLayoutParams bannerParams = (ViewGroup.MarginLayoutParams) bannerPic.getLayoutParams();
        bannerParams.leftMargin = 0;
        bannerParams.rightMargin = 0;
        bannerParams.width = size;
        bannerParams.height = size;
        bannerPic.setLayoutParams(bannerParams);
    }

    /**
     * In this mode only the arrow takes clicks, with a choose-or-cancel selector drawable; the
     * banner's own click listener is removed and the button text is hidden.
     */
    public void showSelectableYellowBanner() {
        yellowBanner.setVisibility(View.VISIBLE);
        bannerButtonDescText.setVisibility(View.GONE);
        yellowBanner.setBackgroundResource(R.color.color_FFE0BD);
        bannerArrow.setVisibility(View.VISIBLE);
        bannerArrow.setImageResource(R.drawable.selector_commodity_choose_cancel);
        bannerArrow.setOnClickListener(presenter);
        yellowBanner.setOnClickListener(null);
    }

    /**
     * Opposite of showSelectableYellowBanner: the whole banner goes to the presenter again, the
     * arrow stops taking clicks, and the button text is shown in the given color and background.
     */
    public void setBannerStyle(@ColorRes int textColor, @DrawableRes int textBackground,
                               @DrawableRes int bannerBackground, boolean bannerArrowVisible,
                               @DrawableRes int bannerArrowDrawable) {
        yellowBanner.setOnClickListener(presenter);
        bannerArrow.setOnClickListener(null);
        bannerButtonDescText.setVisibility(View.VISIBLE);
        bannerButtonDescText.setTextColor(getResources().getColor(textColor));
        bannerButtonDescText.setBackgroundResource(textBackground);
        yellowBanner.setBackgroundResource(bannerBackground);
        bannerArrow.setVisibility(bannerArrowVisible ? View.VISIBLE : View.GONE);
        bannerArrow.setImageResource(bannerArrowDrawable);
    }

    /**
     * The VIP tip icon is shown only when both the lead info and its spmcTip are present.
     */
    public void setVipTipVisible(PelbeViaLeadInfoVO pelbeViaLeadInfoVO) {
        if (pelbeViaLeadInfoVO == null || pelbeViaLeadInfoVO.spmcTip == null) {
            vipIconTips.setVisibility(View.GONE);
        } else {
            vipIconTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reward tip bar moves from a 50dp to a 100dp bottom margin while the init order view is
     * shown, so the bar sits above it.
     */
    public void setInitOrderVisible(boolean visible) {
        initOrderView.setVisibility(visible ? View.VISIBLE : View.GONE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rewardGuideTipBar.getLayoutParams();
        params.bottomMargin = ResourceUtil.getDimensionPixelSize(visible ? R.dimen.size_100dp : R.dimen.size_50dp);
        rewardGuideTipBar.setLayoutParams(params);
    }

    /**
     * Opens the amount editor for one item. On confirm an amount of 0 becomes 1, and the presenter
     * is called only if the amount changed. Example: origin 3, entered 0, becomes 1 and is sent;
     * origin 1, entered 0, becomes 1 and nothing is sent.
     */
    public void onCartItemEdited(@NonNull final CartItemVO cartItem) {
        amountEditor.show(cartItem, new AmountEditDialog.OnAmountConfirmListener() {
            @Override
            public void onConfirm() {
                if (cartItem.getCurrentEditAmount() == 0) {
                    cartItem.setCurrentEditAmount(1);
                }
                if (cartItem.getCurrentEditAmount() != cartItem.getOriginAmount()) {
                    presenter.updateSKUAmount(cartItem);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // Runs before onCreateView, because bindViews passes this presenter to listeners.
        presenter = new ShoppingCartPresenter(this);
    }

    public void showDiscountDetail(PriceDetailBannerVO priceDetailBannerVO) {
        if (discountDetailView != null) {
            discountDetailView.show(priceDetailBannerVO);
        }
    }

    /**
     * Same flow as onCartItemEdited but on the group's suit: 0 becomes 1, and updateSuitAmount is
     * called only when the suit amount differs from its origin.
     */
    public void onCartGroupEdited(@NonNull final CartGroupVO cartGroup) {
        amountEditor.show(cartGroup.cartGroupSuit, new AmountEditDialog.OnAmountConfirmListener() {
            @Override
            public void onConfirm() {
                if (cartGroup.cartGroupSuit.getCurrentEditAmount() == 0) {
                    cartGroup.cartGroupSuit.setCurrentEditAmount(1);
                }
                if (cartGroup.cartGroupSuit.getCurrentEditAmount() != cartGroup.cartGroupSuit.getOriginAmount()) {
                    presenter.updateSuitAmount(cartGroup);
                }
            }
        });
    }

    /**
     * 切换普通模式(0)与编辑模式
     */
    public void switchMode(int mode) {
        // Mode 0 is normal and any other value is edit. Edit mode hides the total price and more,
        // shows complete, switches the buy label to delete, and removes the refresh listener so
        // pull to refresh no longer reaches the presenter.
        if (mode == 0) {
            completeButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.VISIBLE);
            updateCompleteButtonText(false);
            setTotalPriceVisible(true);
            refreshRecyclerView.setOnRefreshListener(presenter);
        } else {
            completeButton.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.GONE);
            updateCompleteButtonText(true);
            setTotalPriceVisible(false);
            refreshRecyclerView.setOnRefreshListener(null);
        }
        // Called twice when no cart model exists; each call also stores the current day in
        // preferences.
        getActiveCouponView().setVisibility(mode != 0 ? View.GONE : View.VISIBLE);
        if (presenter.mCurrentCartModel == null) {
            getActiveCouponView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            showBackIcon = arguments.getBoolean("show_back_icon");
        }
    }

    /**
     * The first call builds and wires the views; later calls reuse rootLayout, so bindViews and
     * the adapter setup run only once per fragment instance. rootLayout is removed from its old
     * parent first because a view cannot be added to two parents.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = rootLayout;
        if (root == null) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            setRealContentView(R.layout.fragment_shoppingcart);
            bindViews(view);
            presenter.initRecyclerViewAdapter();
            bindListeners();
            initDiscountDetailView();
        } else {
            // 复用已创建的视图
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                parent.removeView(rootLayout);
            }
            viewRecreated = true;
        }
        // Runs on every onCreateView, including reuse; the back button finishes the whole host
        // activity.
        if (showBackIcon) {
            ((ViewGroup.MarginLayoutParams) leftBackText.getLayoutParams()).leftMargin = 0;
            leftBackButton.setVisibility(View.VISIBLE);
            leftBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        return rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (guideTipManager != null) {
            guideTipManager.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusManager.getInstance().unregister(this);
        dismissDiscountDetail();
    }

    @Override
    public void onResume() {
        // The login banner is checked again on each resume, so logging in or out elsewhere is
        // reflected. An existing guide manager is resumed instead of running the guide check
        // again.
        super.onResume();
        if (viewRecreated) {
            presenter.completeEditMode();
        }
        setLoginBannerVisible(!AbTestUtils.isLoggedIn());
        EventBusManager.getInstance().register(this);
        statusBarHelper.setAlpha(0.0f);
        if (guideTipManager == null) {
            showGuideTip();
        } else {
            guideTipManager.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Called with the cart adapter; the sticky-header layout manager lets group headers stay
     * pinned while scrolling. Blocking descendant focus keeps item children from taking focus.
     */
    public void setupCartRecyclerView(ShoppingCartAdapter adapter) {
        refreshRecyclerView.setHasFixedSize(true);
        StickyHeadersLinearLayoutManager layoutManager = new StickyHeadersLinearLayoutManager<>(getContext());
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.getRecyclerView().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Adds a 10dp divider between free-try items in horizontal orientation; requireNonNull throws
     * if the drawable cannot be loaded.
     */
    public void setupFreeTryRecyclerView(TRecycleViewAdapter adapter) {
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.divider_10dp);
        decoration.setDrawable(Objects.requireNonNull(drawable));
        freeTryRecyclerView.addItemDecoration(decoration);
        freeTryRecyclerView.setHasFixedSize(true);
        freeTryRecyclerView.setAdapter(adapter);
    }

    public void setPurchaseEnabled(boolean enabled) {
        purchaseButton.setEnabled(enabled);
        purchaseButton.setClickable(enabled);
    }

    public HTRefreshRecyclerView getRefreshRecyclerView() {
        return refreshRecyclerView;
    }

    /**
     * Returns the text of whichever coupon view is active, falling back to the default coupon
     * string when that view is not visible or empty. Because it goes through getActiveCouponView,
     * it also stores the current day.
     */
    public String getCouponText() {
        TextView couponView = (TextView) getActiveCouponView();
        if (couponView.getVisibility() == View.VISIBLE) {
            CharSequence text = couponView.getText();
            return TextUtils.isEmpty(text) ? ResourceUtil.getString(R.string.fetch_coupon) : text.toString();
        }
        return ResourceUtil.getString(R.string.fetch_coupon);
    }

    public void setAllSelected(boolean allSelected) {
        allSelectedCheckBox.setChecked(allSelected);
    }

    public void setAllSelectEnabled(boolean enabled) {
        allSelectedLayout.setEnabled(enabled);
        allSelectedCheckBox.setEnabled(enabled);
    }

    public void setCouponText(String text) {
        // Only the highlighted button gets the text; empty or null text falls back to the default
        // coupon string.
        couponHighlightButton.setText(TextUtils.isEmpty(text) ? ResourceUtil.getString(R.string.fetch_coupon) : text);
    }

    public void setLoginBannerVisible(boolean isVisible) {
        loginBanner.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setFreeTryVisible(boolean isVisible) {
        freeTryRecyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setTotalPriceVisible(boolean isVisible) {
        // INVISIBLE rather than GONE, so the bottom bar layout keeps its width when edit mode
        // hides the total.
        totalPriceLayout.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Zero or negative amounts hide the count; positive amounts are formatted into the string
     * resource.
     */
    public void setAllAmountText(int goodsAmount) {
        if (goodsAmount > 0) {
            allAmountText.setVisibility(View.VISIBLE);
            allAmountText.setText(ResourceUtil.getFormattedString(R.string.scf_sell_goods_amount, goodsAmount));
        } else {
            allAmountText.setVisibility(View.GONE);
        }
    }

    public void setBannerVisible(boolean isVisible) {
        yellowBanner.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getFestivalPageUrl() {
        // An empty URL is returned when the back icon is shown; otherwise the same route as
        // getPageUrl in normal mode.
        return showBackIcon ? "" : "talnolor://shoppingcart";
    }

    @Override
    public ViewGroup getIconContainer() {
        return rootLayout;
    }

    @Override
    public String getPageUrl() {
        return showBackIcon ? "talnolor://shoppingcart_page" : "talnolor://shoppingcart";
    }

    /**
     * Runs a two-step animation of about 500 ms. First the highlighted button fades and shrinks
     * from 1 to 0.4 over 300 ms, and at its end the plain button becomes visible. Then over 200 ms
     * the highlight shrinks to 0 while the plain button grows from 0.5 to 1 and fades in.
     */
    public void playCouponAnimation() {
        couponHighlightButton.setVisibility(View.VISIBLE);
        couponButton.setVisibility(View.INVISIBLE);

        AnimatorSet coupleScale = new AnimatorSet();
        ObjectAnimator alphaAnimator1 = ObjectAnimator.ofFloat(couponHighlightButton, View.ALPHA, 1f, 0.4f);
        alphaAnimator1.setDuration(300);
        ObjectAnimator scaleXAnimator1 = ObjectAnimator.ofFloat(couponHighlightButton, View.SCALE_X, 1f, 0.4f);
        scaleXAnimator1.setDuration(300);
        ObjectAnimator scaleYAnimator1 = ObjectAnimator.ofFloat(couponHighlightButton, View.SCALE_Y, 1f, 0.4f);
        scaleYAnimator1.setDuration(300);
        coupleScale.playTogether(alphaAnimator1, scaleXAnimator1, scaleYAnimator1);
        coupleScale.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                couponButton.setVisibility(View.VISIBLE);
            }
        });

        AnimatorSet couple = new AnimatorSet();
        ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(couponHighlightButton, View.ALPHA, 0.4f, 0f);
        alphaAnimator2.setDuration(200);
        ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(couponHighlightButton, View.SCALE_X, 0.4f, 0f);
        scaleXAnimator2.setDuration(200);
        ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(couponHighlightButton, View.SCALE_Y, 0.4f, 0f);
        scaleYAnimator2.setDuration(200);
        ObjectAnimator alphaAnimator3 = ObjectAnimator.ofFloat(couponButton, View.ALPHA, 0f, 1f);
        alphaAnimator3.setDuration(200);
        ObjectAnimator scaleXAnimator3 = ObjectAnimator.ofFloat(couponButton, View.SCALE_X, 0.5f, 1f);
        scaleXAnimator3.setDuration(200);
        ObjectAnimator scaleYAnimator3 = ObjectAnimator.ofFloat(couponButton, View.SCALE_Y, 0.5f, 1f);
        scaleYAnimator3.setDuration(200);
        couple.playTogether(alphaAnimator2, scaleXAnimator2, scaleYAnimator2, alphaAnimator3, scaleXAnimator3, scaleYAnimator3);

        AnimatorSet set = new AnimatorSet();
        // When the whole sequence ends, the highlight is hidden and the no-click flag is set to
        // false, so getActiveCouponView returns the plain button until the next day resets the
        // flag.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                couponHighlightButton.setVisibility(View.INVISIBLE);
                couponButton.setVisibility(View.VISIBLE);
                SharedPrefUtils.putBoolean("is_need_highlight_sp", "user_no_click_key", false);
            }
        });
        set.playSequentially(coupleScale, couple);
        set.start();
    }
}
