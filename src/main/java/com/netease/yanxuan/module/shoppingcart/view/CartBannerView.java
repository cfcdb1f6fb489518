/*
 * Fills a cart banner from the lead info on the cart's bottom banner, trying three layouts in
 * turn: a quick-merge coupon banner (type 4) with a horizontal goods list, a pre-coupon banner
 * (type 3), and a general banner for types 0, 1, 2, 5 and 6; other types hide it. bindLeadInfo is
 * the entry point and stops at the first layout that binds. Click handlers read the leadInfo and
 * quickMergeInfo fields left by the latest bind. The goods-list adapter is created on first use
 * and shares the quickMergeItems list. Shows and clicks are also reported to CartTracker.
 */
package com.netease.yanxuan.module.shoppingcart.view;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import events.EventNames;

import app.dialog.DialogFactory;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.ButtonVO;
import com.netease.yanxuan.httptask.shoppingcart.CartCategoryItemVO;
import com.netease.yanxuan.httptask.shoppingcart.CouponAndOnItemVO;
import com.netease.yanxuan.httptask.shoppingcart.PelbeViaLeadInfoVO;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartViewModel;
import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartQuickMergeChangeGoodsViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartQuickMergeGoodsViewHolder;
import com.netease.talnolor.module.shoppingcart.viewholder.item.ShoppingCartQuickMergeChangeGoodsItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartQuickMergeGoodsItem;

import app.util.ResourceUtil;

import app.imagepipeline.ImageLoader2;

import ui.image.ImageLoadHelper;

import router.SchemeRouter;

import app.common.text.ComplexTextHelper;

import app.account.UserSession;

import app.userutil.NetworkErrorToast;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.shoppingcart.model.ShoppingCartPreGetCouponDialog;

import cart.tracking.CartTracker;

public class CartBannerView extends LinearLayout {

    public SimpleDraweeView bannerPic;
    public TextView contentText;
    public TextView buttonText;
    public ImageView buttonArrow;
    public View yellowBanner;
    public SimpleDraweeView bannerBackgroundPic;
    public View vipIconTips;

    /**
     * Lead info from the latest bindLeadInfo call, possibly null; the banner and tip-icon click
     * handlers read this field at click time, so they act on the current data rather than on what
     * was bound when the listener was set.
     */
    public PelbeViaLeadInfoVO leadInfo = null;

    /**
     * Icon edge in pixels for the general banner, resolved once when the class loads and used for
     * both the image request and the layout size.
     */
    public static final int picSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp);
    public RecyclerView quickMergeList;
    public TRecycleViewAdapter quickMergeAdapter;
    public List<ItemModel> quickMergeItems = new ArrayList<>();
    /**
     * Holder classes handed to the adapter by view type: 21 for a goods cell and 22 for the
     * trailing change-goods cell.
     */
    public static SparseArray<Class<? extends TRecycleViewHolder>> quickMergeHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(21, ShoppingCartQuickMergeGoodsViewHolder.class);
            put(22, ShoppingCartQuickMergeChangeGoodsViewHolder.class);
        }
    };
    /**
     * Lead info of the quick-merge banner last bound; updateQuickMergeItems reads its coupon code
     * for each goods cell, and the close and change-goods handlers reuse its coupon data.
     */
    public PelbeViaLeadInfoVO quickMergeInfo;

    public CartTracker tracker = new CartTracker();

    public CartBannerView(Context context) {
        super(context);
        initViews();
    }

    public CartBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CartBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Each constructor calls this; the layout is inflated with this view as the attached parent,
     * so the lookups below find children inside it.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_shoppingcart_banner, this, true);
        setOrientation(VERTICAL);
        yellowBanner = findViewById(R.id.ll_yellow_banner);
        bannerPic = findViewById(R.id.shopping_banner_pic);
        contentText = findViewById(R.id.shopping_banner_desc);
        vipIconTips = findViewById(R.id.btn_vip_icon_tips);
        vipIconTips.setOnClickListener(this::onVipIconTipsClick);
        buttonText = findViewById(R.id.shopping_banner_button_desc);
        buttonArrow = findViewById(R.id.shopping_banner_button_arrow);
        bannerBackgroundPic = findViewById(R.id.shopping_banner_bg_pic);
        quickMergeList = findViewById(R.id.rvFreeTry);
    }

    /**
     * The adapter wraps quickMergeItems itself, so later clear and add calls on that list show up
     * after notifyDataSetChanged. The click listener keeps the viewModel passed on this first
     * call.
     */
    public final void initAdapter(ShoppingCartViewModel viewModel) {
        quickMergeAdapter = new TRecycleViewAdapter(getContext(), quickMergeHolderTypes, quickMergeItems);
        quickMergeAdapter.setItemEventListener((eventName, view, position, args) -> onQuickMergeItemClick(viewModel, eventName, view, position, args));
        setupQuickMergeList(quickMergeAdapter);
    }

    public final void setupQuickMergeList(TRecycleViewAdapter adapter) {
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        // requireNonNull makes a missing divider drawable fail here with an exception instead of
        // reaching setDrawable as null.
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.divider_10dp)));
        quickMergeList.addItemDecoration(divider);
        quickMergeList.setHasFixedSize(true);
        quickMergeList.setAdapter(adapter);
    }

    /**
     * When the cart exists, its cart VO and bottom-banner VO are read without null checks, so both
     * must be present; with no cart, leadInfo becomes null, the goods list is cleared and the
     * banner hides.
     */
    public void bindLeadInfo(ShoppingCartViewModel viewModel) {
        PelbeViaLeadInfoVO spmcLeadVO = null;
        if (viewModel.getCart() != null) {
            spmcLeadVO = viewModel.getCart().getCartVo().cartBottomBannerVO.pelbeViaLeadInfo;
        }
        leadInfo = spmcLeadVO;

        //首先判断是否是要展示提速的banner
        if (bindQuickMergeBanner(viewModel, leadInfo)) {
            return;
        }
        //判断是不是预拼单的banner
        if (bindPreGetCouponBanner(viewModel, leadInfo)) {
            return;
        }

        // Only types 0, 1, 2, 5 and 6 with non-empty content reach the general layout; for
        // example, a type 3 lead with no button, or a type 4 lead already dismissed, falls through
        // to here and is hidden.
        if (leadInfo == null || CollectionUtils.isEmpty(leadInfo.content) ||
                !(leadInfo.type == 0 || leadInfo.type == 1 || leadInfo.type == 2 || leadInfo.type == 5 ||
                        leadInfo.type == 6)) {
            //非正常数据
            setYellowBannerVisibility(false);
            if (leadInfo != null) {
                // A lead that is present but invalid is still reported as shown, with empty text
                // and labels.
                tracker.showVipBanner("", leadInfo, "", "");
            }
            return;
        }
        // Shown before the content is set, because setBannerContent hides the banner again when
        // the built text is empty.
        setYellowBannerVisibility(true);

        //banner背景图片
        setBannerBackgroundPic(leadInfo.backgroundPicUrl);

        //banner文案
        setBannerContent(ComplexTextHelper.buildTextWithClick(leadInfo.content, null));

        //banner按钮文案
        setBannerBtnContent(leadInfo.button == null ? null : leadInfo.button.name);

        //文案之前的图标
        setBannerPic(leadInfo.icon);

        //VIP图标提示
        setBannerVipIconTips(leadInfo);

        //根据leadInfo的type类型设置对应的bg样式
        applyBannerStyle(viewModel, leadInfo);

        // The text is built again here so the tracker receives the same string the user sees.
        tracker.showVipBanner(ComplexTextHelper.buildTextWithClick(leadInfo.content, null).toString(), leadInfo, "",
                "");
    }

    /**
     * A null or empty list clears the cells and hides the list. Otherwise quickMergeInfo must
     * already be set, since each goods cell takes its coupon code. For example, 8 goods give 5
     * random cells plus one change cell; 5 goods give all 5 and no change cell.
     */
    public final void updateQuickMergeItems(ShoppingCartViewModel viewModel, List<CartCategoryItemVO> itemList) {
        if (quickMergeAdapter == null) {
            initAdapter(viewModel);
        }
        quickMergeItems.clear();

        if (!CollectionUtils.isEmpty(itemList)) {
            List<CartCategoryItemVO> list = pickRandomItems(itemList);
            for (CartCategoryItemVO item : list) {
                quickMergeItems.add(new ShoppingCartQuickMergeGoodsItem(item,
                        quickMergeInfo.couponAndOnItem == null ? null : quickMergeInfo.couponAndOnItem.code));
            }
            // The change cell is added only when some goods were left out of the five shown.
            if (itemList.size() > 5) {
                quickMergeItems.add(new ShoppingCartQuickMergeChangeGoodsItem());
            }
        }
        quickMergeAdapter.notifyDataSetChanged();
        setQuickMergeVisibility(!quickMergeItems.isEmpty());
    }

    /**
     * 从goods集合里随机挑选最多5个元素
     */
    public final List<CartCategoryItemVO> pickRandomItems(@NonNull List<CartCategoryItemVO> goods) {
        if (goods.size() <= 5) {
            return goods;
        }
        List<CartCategoryItemVO> selected = new ArrayList<>();
        Random random = new Random();
        while (selected.size() < 5) {
            int index = random.nextInt(goods.size());
            if (!selected.contains(goods.get(index))) {
                selected.add(goods.get(index));
            }
        }
        return selected;
    }

    /**
     * Shared by the general and pre-coupon layouts: the whole banner becomes the click target and
     * the arrow's click listener is cleared, undoing the close-button wiring of the quick-merge
     * layout. A background id of 0 removes the button background.
     */
    public final void setBannerButtonStyle(ShoppingCartViewModel viewModel, int btnColorId,
                                           int btnBackgroundId, int bannerBackgroundId,
                                           boolean needShowArrow,
                                           int arrowIconId) {
        yellowBanner.setOnClickListener(v -> onBannerClick(viewModel, v));
        buttonArrow.setOnClickListener(null);
        buttonText.setVisibility(VISIBLE);
        buttonText.setTextColor(getResources().getColor(btnColorId));
        buttonText.setBackgroundResource(btnBackgroundId);
        yellowBanner.setBackgroundResource(bannerBackgroundId);
        buttonArrow.setVisibility(needShowArrow ? VISIBLE : GONE);
        buttonArrow.setImageResource(arrowIconId);
    }

    /**
     * The right margin is reset to 4dp on every call, even when the method returns false, so a
     * 10dp margin from an earlier get-coupon bind does not carry over. It binds only type 3 leads
     * with a button: jumpType 1 gives the get-coupon style without arrow, jumpType 0 the pre-merge
     * style with a white arrow.
     */
    public final boolean bindPreGetCouponBanner(ShoppingCartViewModel viewModel, PelbeViaLeadInfoVO pelbeViaLeadInfo) {
        //预拼单文案样式（和vip没关系）
        setBannerBtnRightMargin(ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp));
        if (pelbeViaLeadInfo != null && pelbeViaLeadInfo.button != null && pelbeViaLeadInfo.type == 3) {
            if (pelbeViaLeadInfo.button.jumpType == 1) {
                //领取预拼单优惠券
                setBannerButtonStyle(viewModel, R.color.shopping_cart_pre_get_coupon_txt_color, R.drawable.shape_round_12dp_white,
                        R.drawable.shoppingcart_banner_pre_get_coupon_bg, false, R.mipmap.scf_banner_btn_arrow_gray);
                setBannerBtnContent(ResourceUtil.getString2(R.string.scf_get_pre_coupon));
                setBannerBtnRightMargin(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp));
                // An absent coupon object is reported with an empty activation code.
                String code = pelbeViaLeadInfo.couponAndOnItem == null ? "" : pelbeViaLeadInfo.couponAndOnItem.activationCode;
                tracker.showVipBanner(ComplexTextHelper.buildTextWithClick(pelbeViaLeadInfo.content, null).toString(),
                        pelbeViaLeadInfo, ResourceUtil.getString2(R.string.scf_get_pre_coupon),
                        code);
            } else if (pelbeViaLeadInfo.button.jumpType == 0) {
                //预拼单

                setBannerButtonStyle(viewModel, R.color.white, 0,
                        R.drawable.shoppingcart_banner_pre_get_coupon_bg, true,
                        R.mipmap.scf_banner_btn_arrow_white);
                setBannerBtnContent(ResourceUtil.getString2(R.string.scf_pre_merge));
                String code = pelbeViaLeadInfo.couponAndOnItem == null ? "" : pelbeViaLeadInfo.couponAndOnItem.activationCode;
                tracker.showVipBanner(ComplexTextHelper.buildTextWithClick(pelbeViaLeadInfo.content, null).toString(),
                        pelbeViaLeadInfo, ResourceUtil.getString2(R.string.scf_pre_merge),
                        code);
            }

            // Shown after styling; the content set next hides it again if the built text is empty.
            setYellowBannerVisibility(true);

            //banner文案
            setBannerContent(ComplexTextHelper.buildTextWithClick(pelbeViaLeadInfo.content, null));

            //文案之前的图标
            setBannerPreGetPic(pelbeViaLeadInfo.icon);
            // Passing null hides the tip icon, so pre-coupon banners never show it.
            setBannerVipIconTips(null);
            return true;
        }
        return false;
    }

    /**
     * Type 1 gets the VIP background with black text; types 5 and 6 show the arrow only when the
     * button has a name; the remaining types (0 and 2 from bindLeadInfo) always show it.
     */
    public final void applyBannerStyle(ShoppingCartViewModel viewModel, PelbeViaLeadInfoVO leadInfo) {
        if (leadInfo.type == 1) {
            setBannerButtonStyle(viewModel, R.color.yx_pro_black, 0, R.drawable.shoppingcart_banner_vip_bg, true, R.mipmap.scf_banner_btn_arrow_gray);
        } else if (leadInfo.type == 5 || leadInfo.type == 6) {
            boolean isNeedShowArrow = leadInfo.button != null && !TextUtils.isEmpty(leadInfo.button.name);
            setBannerButtonStyle(viewModel, R.color.gray_33, 0, R.color.color_FFE0BD, isNeedShowArrow,
                    R.mipmap.scf_banner_btn_arrow_gray);
        } else {
            setBannerButtonStyle(viewModel, R.color.gray_33, 0, R.color.color_FFE0BD, true, R.mipmap.scf_banner_btn_arrow_gray);
        }
    }

    /**
     * Empty text hides the whole banner instead of leaving a blank bar; non-empty text does not
     * make it visible, so callers show it first.
     */
    private void setBannerContent(SpannableStringBuilder content) {
        if (TextUtils.isEmpty(content)) {
            setYellowBannerVisibility(false);
        } else {
            contentText.setText(content);
        }
    }

    private void setBannerContentLeftMargin(int margin) {
        MarginLayoutParams lp = (MarginLayoutParams) contentText.getLayoutParams();
        lp.leftMargin = margin;
        contentText.setLayoutParams(lp);
    }

    private void setBannerBtnRightMargin(int margin) {
        MarginLayoutParams lp = (MarginLayoutParams) buttonText.getLayoutParams();
        lp.rightMargin = margin;
        buttonText.setLayoutParams(lp);
    }

    private void setBannerBtnContent(String content) {
        buttonText.setText(content);
    }

    /**
     * The tip icon appears only when the lead has tip data, which showVipTips needs when the icon
     * is tapped.
     */
    private void setBannerVipIconTips(PelbeViaLeadInfoVO pelbeViaLeadInfo) {
        if (pelbeViaLeadInfo != null && pelbeViaLeadInfo.spmcTip != null) {
            vipIconTips.setVisibility(VISIBLE);
        } else {
            vipIconTips.setVisibility(GONE);
        }
    }

    private void onBannerClick(ShoppingCartViewModel viewModel, View view) {
        handleBannerAction(viewModel);
    }

    private void onVipIconTipsClick(View view) {
        showVipTips(leadInfo);
    }

    /**
     * Acts on the stored leadInfo by button jumpType. With 0 it routes to schemeUrl, or shows the
     * network error toast when that URL is empty, then reports the click, with the pre-merge label
     * for type 3. With 1, type 3 goes through the login check and coupon dialog and other types
     * open the coupon panel. A null lead or button, or another jumpType, does nothing.
     */
    public final void handleBannerAction(ShoppingCartViewModel viewModel) {
        if (leadInfo != null && leadInfo.button != null) {
            // 跳转类型：0-跳转schemeUrl
            if (leadInfo.button.jumpType == 0) {
                if (TextUtils.isEmpty(leadInfo.button.schemeUrl)) {
                    NetworkErrorToast.showNetworkError();
                } else {
                    SchemeRouter.route(getContext(), leadInfo.button.schemeUrl);
                }
                if (leadInfo != null) {
                    if (leadInfo.type == 3) {
                        String code = leadInfo.couponAndOnItem == null ? "" : leadInfo.couponAndOnItem.activationCode;
                        CartTracker.trackVipBanner(ComplexTextHelper.buildTextWithClick(leadInfo.content, null).toString(),
                                leadInfo.type, leadInfo.spmcLeadType, ResourceUtil.getString2(R.string.scf_pre_merge),
                                code, true);
                    } else {
                        CartTracker.clickVipBanner(ComplexTextHelper.buildTextWithClick(leadInfo.content, null).toString(),
                                leadInfo.type, leadInfo.spmcLeadType);
                    }

                }
            } else if (leadInfo.button.jumpType == 1) {
                if (leadInfo.type == 3) {
                    String code = leadInfo.couponAndOnItem == null ? "" : leadInfo.couponAndOnItem.activationCode;
                    checkLoginAndJump(viewModel, leadInfo);
                    // The click is reported right after checkLoginAndJump, whether it opened the
                    // dialog or the login screen.
                    CartTracker.trackVipBanner(ComplexTextHelper.buildTextWithClick(leadInfo.content, null).toString()
                            , leadInfo.type, leadInfo.spmcLeadType, ResourceUtil.getString2(R.string.scf_get_pre_coupon), code,
                            false);
                } else {
                    viewModel.openCouponPanel(getContext());
                }
            }
        }
    }

    private void setYellowBannerVisibility(boolean visible) {
        yellowBanner.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setQuickMergeVisibility(boolean visible) {
        quickMergeList.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Without an icon the image is hidden and the text takes a 15dp left margin; with one, the
     * icon takes that 15dp margin at picSize and the text sits 4dp after it.
     */
    private void setBannerPic(String pic) {
        if (TextUtils.isEmpty(pic)) {
            bannerPic.setVisibility(GONE);
            setBannerContentLeftMargin(ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp));
        } else {
            bannerPic.setVisibility(VISIBLE);
            ImageLoadHelper.loadRounded(bannerPic, pic, picSize, picSize);
            MarginLayoutParams lp = (MarginLayoutParams) bannerPic.getLayoutParams();
            lp.leftMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp);
            lp.rightMargin = 0;
            lp.width = picSize;
            lp.height = picSize;
            bannerPic.setLayoutParams(lp);
            setBannerContentLeftMargin(ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp));
        }
    }

    private void setBannerBackgroundPic(String backgroundPicUrl) {
        if (TextUtils.isEmpty(backgroundPicUrl)) {
            bannerBackgroundPic.setVisibility(GONE);
        } else {
            bannerBackgroundPic.setVisibility(VISIBLE);
            ImageLoader2.with(getContext()).load(backgroundPicUrl)
                    .scaleType(ImageView.ScaleType.CENTER_CROP).into(bannerBackgroundPic);
        }
    }

    /**
     * The pre-coupon icon is 40dp with no side margins and is made visible even when the URL is
     * empty.
     */
    private void setBannerPreGetPic(String pic) {
        int size = ResourceUtil.getDimensionPixelSize2(R.dimen.size_40dp);
        bannerPic.setVisibility(VISIBLE);
        ImageLoadHelper.loadScaled(bannerPic, pic, size, size, 0.0F, null, null);
        MarginLayoutParams lp = (MarginLayoutParams) bannerPic.getLayoutParams();
        lp.leftMargin = 0;
        lp.rightMargin = 0;
        lp.width = size;
        lp.height = size;
        bannerPic.setLayoutParams(lp);
        setBannerContentLeftMargin(ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp));
    }

    /**
     * Does nothing unless the lead carries tip data; otherwise the tip dialog is built and the tap
     * is reported.
     */
    public final void showVipTips(PelbeViaLeadInfoVO pelbeViaLeadInfo) {
        if (pelbeViaLeadInfo == null || pelbeViaLeadInfo.spmcTip == null) {
            return;
        }
        DialogFactory.buildCartSpmcTipDialog(getContext(), pelbeViaLeadInfo.spmcTip, null);
        CartTracker.clickVipBannerSaveMoneyDetail();
    }

    /**
     * A user who is not logged in, or a lead without a button, is sent to the login screen and no
     * dialog opens. Otherwise the coupon dialog binds the lead and reports back through
     * resumeButtonAction.
     */
    public final void checkLoginAndJump(ShoppingCartViewModel viewModel, PelbeViaLeadInfoVO pelbeViaLeadInfo) {
        if (!UserSession.isLogin() || pelbeViaLeadInfo.button == null) {
            LoginActivity.start(getContext());
            return;
        }
        new ShoppingCartPreGetCouponDialog(getContext())
                .setListener(info -> resumeButtonAction(viewModel, info))
                .bindLeadInfo(pelbeViaLeadInfo);
    }

    /**
     * Setting jumpType to 0 makes bindPreGetCouponBanner take the pre-merge branch; when the
     * returned object is the stored leadInfo, the next banner tap also routes to schemeUrl rather
     * than opening the dialog again. Without a schemeUrl the banner hides instead.
     */
    private void resumeButtonAction(ShoppingCartViewModel viewModel, PelbeViaLeadInfoVO leadInfo) {
        leadInfo.button.jumpType = 0;
        if (TextUtils.isEmpty(leadInfo.button.schemeUrl)) {
            setYellowBannerVisibility(false);
        } else {
            bindPreGetCouponBanner(viewModel, leadInfo);
        }
    }

    // region 提速优惠券

    /**
     * 绑定提速优惠券banner
     */
    public final boolean bindQuickMergeBanner(ShoppingCartViewModel model, PelbeViaLeadInfoVO leadInfo) {
        if (leadInfo == null || leadInfo.type != 4 || leadInfo.couponAndOnItem == null ||
                CollectionUtils.isEmpty(leadInfo.couponAndOnItem.itemList) || model.getCartItemParam().speedCouponFatigue) {
            updateQuickMergeItems(model, null);
            return false;
        }
        // The style shows the banner before setBannerContent, which may hide it again for empty
        // text.
        setBannerQuickMergeStyle(model);
        setBannerContent(ComplexTextHelper.buildTextWithClick(leadInfo.content, null));
        setBannerPic(leadInfo.icon);
        setBannerVipIconTips(leadInfo);
        setQuickMergeInfo(model, leadInfo);
        CartTracker.showQuickPickPro(leadInfo.couponAndOnItem.code);
        return true;
    }

    /**
     * quickMergeInfo is assigned before the update because the update reads its coupon code for
     * every goods cell.
     */
    public final void setQuickMergeInfo(ShoppingCartViewModel model, PelbeViaLeadInfoVO leadInfo) {
        quickMergeInfo = leadInfo;
        updateQuickMergeItems(model, leadInfo.couponAndOnItem.itemList);
    }

    /**
     * banner 提速优惠券样式
     */
    private void setBannerQuickMergeStyle(ShoppingCartViewModel viewModel) {
        setYellowBannerVisibility(true);
        yellowBanner.setBackgroundResource(R.color.color_FFE0BD);
        buttonText.setVisibility(GONE);
        buttonArrow.setVisibility(VISIBLE);
        buttonArrow.setImageResource(R.drawable.selector_commodity_choose_cancel);
        buttonArrow.setOnClickListener(v -> onQuickMergeClose(viewModel, v));
        yellowBanner.setOnClickListener(null);
    }

    /**
     * 关闭提速优惠券
     */
    private void onQuickMergeClose(ShoppingCartViewModel viewModel, View view) {
        setYellowBannerVisibility(false);
        updateQuickMergeItems(viewModel, null);
        viewModel.getCartItemParam().speedCouponFatigue = true;
        if (quickMergeInfo != null && quickMergeInfo.couponAndOnItem != null) {
            CartTracker.clickQuickPickProExit(quickMergeInfo.couponAndOnItem.code);
        }
    }

    /**
     * Returns true for every event. Cells pass the goods item as args[0], and positions are
     * reported 1-based. The change cell redraws from the full goods list, so a new random set of
     * five can appear.
     */
    private boolean onQuickMergeItemClick(ShoppingCartViewModel viewModel, String eventName, View view, int position, Object[] args) {
        if (EventNames.isClickEvent(eventName)) {
            switch (view.getId()) {
                case R.id.quick_merge_add_to_cart:
                    if (!CollectionUtils.isArrayEmpty(args) && args[0] instanceof CartCategoryItemVO) {
                        CartCategoryItemVO cartItem = (CartCategoryItemVO) args[0];
                        viewModel.addQuickMergeSku(cartItem);
                        CartTracker.clickQuickPickProAddItem(cartItem.id, position + 1, cartItem.extra);
                    }
                    break;

                case R.id.rl_quick_merge:
                    if (!CollectionUtils.isArrayEmpty(args) && args[0] instanceof CartCategoryItemVO) {
                        CartCategoryItemVO cartItem = (CartCategoryItemVO) args[0];
                        // Opens the goods detail page by scheme, with the goods id as the only
                        // query parameter.
                        SchemeRouter.route(getContext(), "talnolor://commoditydetails?commodityid=" + cartItem.id);
                        if (quickMergeInfo != null && quickMergeInfo.couponAndOnItem != null) {
                            CartTracker.clickQuickPickProItem(cartItem.id, quickMergeInfo.couponAndOnItem.code,
                                    position + 1, cartItem.extra);
                        }
                    }
                    break;
                case R.id.tv_quick_buy_change:
                    if (quickMergeInfo != null && quickMergeInfo.couponAndOnItem != null) {
                        updateQuickMergeItems(viewModel, quickMergeInfo.couponAndOnItem.itemList);
                    }
                    break;
                default:
                    // Nothing
            }
        }
        return true;
    }
    // endregion 提速优惠券
}
