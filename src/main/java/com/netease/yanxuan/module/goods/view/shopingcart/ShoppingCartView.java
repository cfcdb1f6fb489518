/*
 * Drives the bottom bar of a goods detail page: buy-now and add-to-cart buttons, a cart icon with
 * a count badge, a wish-list toggle and further buttons. Every click is routed to a
 * ShoppingCartViewPresenter. renderUi hands the data model to the presenter, shows the bar and
 * styles it. update reacts to model actions by restyling, animating the cart or simulating button
 * taps. Button looks come from a table that maps the purchase status from GoodsPurchaseHelper to a
 * CartButtonStyle. CartActionListener lets callers receive add-to-cart and buy-now events through
 * the presenter.
 */
package com.netease.yanxuan.module.goods.view.shopingcart;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.AddCartABTVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.module.base.view.BaseFrameLayout;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;
import com.netease.talnolor.module.goods.model.ObserverUtils;

import app.util.HandlerUtil;
import app.util.ResourceUtil;
import app.account.UserSession;
import app.goods.skubutton.CartButtonStyle;
import app.goods.skubutton.PreSaleButtons;
import app.goods.skubutton.ForbiddenButtons;
import app.goods.skubutton.NormalStateButtons;
import app.goods.skubutton.BuyNowButtons;
import app.goods.skubutton.CustomNowButtons;
import app.goods.skubutton.DepositButtons;
import app.goods.skubutton.PromotionGiftButtons;
import app.goods.skubutton.BuyAlertButtons;
import app.goods.skubutton.NormalSaleButtons;
import app.goods.skubutton.PreemptionButtons;
import app.goods.skubutton.RushingBuyAlertButtons;
import app.goods.skubutton.RushingBuyAddCartButtons;
import app.goods.skubutton.RushingBuySoldOutButtons;
import app.goods.skubutton.RushingBuyGoingOutButtons;
import app.goods.skubutton.RushingGoingButtonState;
import app.goods.skubutton.RushingPreparingButtonState;
import app.goods.skubutton.SaleNoticeButtonState;
import app.goods.skubutton.ForbiddenButtonState;
import app.goods.skubutton.ArrivalNoticeButtonState;
import app.goods.skubutton.ArrivalNoticeAckedButtonState;
import app.goods.skubutton.UnshelvedButtonState;
import ralrafen.GoodsPurchaseHelper;
import goods.GoodsSkuUtil;

/**
 * Implements DataObserver, so the model can push renders, action updates and errors through
 * renderUi, update and showError. The lifecycle callbacks below are all empty.
 */
public class ShoppingCartView extends BaseFrameLayout<ShoppingCartViewPresenter> implements DataObserver {
    public ViewGroup entries;
    public LeftButton buyNowButton;
    public RightButton addToCartButton;
    public ImageButton cartButton;
    public View cartIvLayout;
    public View normalButtons;
    public MoutaiPromotionButton moutaiPromotionButton;

    public boolean immediateToast;
    public TextView amountText;
    /**
     * Holds the last cart animation so playCartAnimation can ignore calls while it still runs.
     */
    public AnimatorSet runningAnimator;

    // 购买状态 -> 底部按钮样式
    public SparseArray<CartButtonStyle> buttonHandlers = new SparseArray<CartButtonStyle>() {{
        // Keys cover every integer from -1 through 19. refreshButtons indexes this table with the
        // status returned by GoodsPurchaseHelper.getPurchaseStatus.
        put(-1, new UnshelvedButtonState());
        put(0, new NormalSaleButtons());
        put(1, new ForbiddenButtons());
        put(2, new ArrivalNoticeButtonState());
        put(3, new SaleNoticeButtonState());
        put(4, new PromotionGiftButtons());
        put(5, new ArrivalNoticeAckedButtonState());
        put(6, new BuyAlertButtons());
        put(7, new PreemptionButtons());
        put(8, new RushingBuyAddCartButtons());
        put(9, new RushingBuySoldOutButtons());
        put(10, new RushingPreparingButtonState());
        put(11, new RushingGoingButtonState());
        put(12, new RushingBuyGoingOutButtons());
        put(13, new RushingBuyAlertButtons());
        put(14, new ForbiddenButtonState());
        put(15, new BuyNowButtons());
        put(16, new CustomNowButtons());
        put(17, new DepositButtons());
        put(18, new PreSaleButtons());
        put(19, new NormalStateButtons());
    }};

    public View addFavorView;
    public View favorButton;
    public View ysfButton;

    public View divider; // 分隔线


    public ShoppingCartView(Context context) {
        this(context, null);
    }

    public ShoppingCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before any findViewById below, since every field here comes
        // from it.
        View.inflate(context, R.layout.view_goods_detail_cart, this);

        entries = findViewById(R.id.entries);
        buyNowButton = findViewById(R.id.btn_buy_commodity_now);
        addToCartButton = findViewById(R.id.btn_add_commodity_to_cart);
        cartButton = findViewById(R.id.ib_shopping_cart);
        cartIvLayout = findViewById(R.id.cart_iv_layout);
        normalButtons = findViewById(R.id.normal_buttons);

        moutaiPromotionButton = findViewById(R.id.moutai_promotion_button);
        amountText = findViewById(R.id.tv_commodity_amount);
        amountText.setVisibility(GONE);
        // All these views share the presenter as click listener, so it must exist once super
        // returns. The method reference presenter::buyNow throws right away if presenter is null.
        addToCartButton.setOnClickListener(presenter);
        buyNowButton.setOnClickListener(presenter);
        cartButton.setOnClickListener(presenter);
        cartIvLayout.setOnClickListener(presenter);
        favorButton = findViewById(R.id.imgbtn_add_favor);
        addFavorView = findViewById(R.id.fl_add_favor);
        addFavorView.setOnClickListener(presenter);
        ysfButton = findViewById(R.id.btn_ysf);
        ysfButton.setOnClickListener(presenter);
        moutaiPromotionButton.setOnBuyAction(presenter::buyNow);
        divider = findViewById(R.id.divider);
    }

    @Override
    public void createPresenter() {
        presenter = new ShoppingCartViewPresenter(this);
    }

    /**
     * 隐藏"加入心愿单"按钮
     */
    public final void hideAddFavorView() {
        // INVISIBLE rather than GONE keeps the view's space in the bar, and disabling it stops
        // taps on it.
        addFavorView.setVisibility(INVISIBLE);
        addFavorView.setEnabled(false);
    }

    /**
     * 更新底bar UI
     *
     * @param model 数据模型
     */
    public final void updateBottomBar(@NonNull DataModel model) {
        // Buttons are restyled first. The wish-list view is then hidden for purchase status 1, 2
        // or 4, or when needShowCollect is false. Nothing in this class makes it visible again, so
        // a later call with another status leaves it hidden.
        refreshButtons(model);
        favorButton.setSelected(model.getDetailModel().collect);
        int status = GoodsPurchaseHelper.getPurchaseStatus(model.getDetailModel(), model.getSelectSku());
        if (status == 1 || status == 2 || status == 4) {
            hideAddFavorView();
        }
        if (!model.getDetailModel().needShowCollect) {
            hideAddFavorView();
        }
    }

    public void returnCommodityResult(long commodityId) {
        // Only sets the host activity's result, with the id under key "commodityid"; the activity
        // is not finished here. The cast needs the view to have been created with an Activity
        // context.
        Activity context = (Activity) getContext();
        Intent intent = new Intent();
        intent.putExtra("commodityid", commodityId);
        context.setResult(Activity.RESULT_OK, intent);
    }

    public boolean isImmediateToast() {
        return immediateToast;
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setImmediateToast(boolean immediateToast) {
        this.immediateToast = immediateToast;
    }

    public final void refreshButtons(DataModel model) {

        GoodsDetailModel detailModel = model.getDetailModel();
        if (detailModel == null) {
            return;
        }

        // The normal buttons show only when moutaiOperationBar is null.
        // moutaiPromotionButton.render below receives the same model either way.
        normalButtons.setVisibility(detailModel.moutaiOperationBar == null ? VISIBLE : GONE);

        int status = GoodsPurchaseHelper.getPurchaseStatus(model.getDetailModel(), model.getSelectSku());

        // For example, status 0 selects NormalSaleButtons, which then styles both buttons for the
        // selected SKU.
        CartButtonStyle style = buttonHandlers.get(status);

        // Stroke is cleared before every restyle, so a style that sets none does not keep the
        // stroke from the previous status.
        buyNowButton.setStrokeColor(0);

        style.applyStyle(model, model.getSelectSku(), buyNowButton, addToCartButton);

        moutaiPromotionButton.render(detailModel);

    }

    /**
     * 购物车添加动画
     */
    public void playCartAnimation() {
        // A call while the previous animation runs is dropped, so several quick adds play one
        // animation.
        if (runningAnimator != null && runningAnimator.isRunning()) {
            return;
        }
        runningAnimator = new AnimatorSet();
        View bg = findViewById(R.id.ib_shopping_cart);
        Animator cartAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.scale_out_in);
        cartAnimator.setTarget(bg);

        View text = findViewById(R.id.tv_commodity_amount);
        Animator textAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.scale_out_in);
        textAnimator.setTarget(text);

        // The cart icon and the count badge each get their own copy of the same scale animator,
        // and both run together.
        runningAnimator.play(cartAnimator).with(textAnimator);
        runningAnimator.start();

    }

    public void setAmountText(String text) {
        if (!TextUtils.isEmpty(text)) {
            amountText.setVisibility(VISIBLE);
            MarginLayoutParams params = (MarginLayoutParams) amountText.getLayoutParams();
            // Texts longer than two characters, such as "100", get the larger left margin. One or
            // two characters, such as "9" or "12", get the smaller one. The top margin is the same
            // for both.
            if (text.length() > 2) {
                params.setMargins(ResourceUtil.getDimensionPixelSize2(R.dimen.item_tab_view_txt_tab_msg_popo_margin_left_big),
                        ResourceUtil.getDimensionPixelSize2(R.dimen.mini_cart_txt_tab_msg_popo_margin_top), 0, 0);
            } else {
                params.setMargins(ResourceUtil.getDimensionPixelSize2(R.dimen.item_tab_view_txt_tab_msg_popo_margin_left_small),
                        ResourceUtil.getDimensionPixelSize2(R.dimen.mini_cart_txt_tab_msg_popo_margin_top), 0, 0);
            }

            amountText.setText(text);
        } else {
            // Empty or null text hides the badge.
            amountText.setVisibility(GONE);
        }
    }

    @Override
    public void renderUi(DataModel model) {

        // The presenter gets the model before anything else, so clicks handled after this see the
        // current data.
        presenter.setDataModel(model);
        setVisibility(VISIBLE);
        updateBottomBar(model);

        // When isKilledByLMDK is true, the count is fetched through the presenter. Otherwise the
        // count cached in UserSession is shown directly.
        if (model.isKilledByLMDK()) {
            presenter.fetchMiniCart();
        } else {
            setAmountText(UserSession.getShoppingCartSize());
        }

    }

    public void setFavorBarState(boolean isFavor) {
        favorButton.setSelected(isFavor);
        // The wish-list view is disabled for 1200 ms and then re-enabled on the main thread, so
        // repeated taps within that time are not delivered. The scale animation plays only when
        // isFavor is true.
        addFavorView.setEnabled(false);
        HandlerUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                addFavorView.setEnabled(true);
            }
        }, 1200);
        if (isFavor) {
            Animator animator = AnimatorInflater.loadAnimator(getContext(), R.animator.scale_out_in);
            animator.setTarget(favorButton);
            animator.start();
        }
    }


    public void setStatistics(@Nullable CartActionListener listener) {
        presenter.setListener(listener);
    }

    @Override
    public void update(DataModel model, DataModel.Action action) {

        // Every action is ignored while there is no detail model or GoodsSkuUtil.isBuyable rejects
        // it.
        if (model.getDetailModel() == null || !GoodsSkuUtil.isBuyable(model.getDetailModel())) {
            return;
        }

        switch (action.type) {
            case 2:
            case 5:
                refreshButtons(model);
                break;
            case 7:
                playCartAnimation();
                break;
            case 16:
                // performClick sends the tap through the presenter's click listener, the same path
                // as a real tap on the button.
                buyNowButton.performClick();
                break;
            case 15:
                addToCartButton.performClick();
                break;
            case 6:
            case 17:
                refreshButtons(model);
                break;
            default:
                break;
        }
    }

    /**
     * Lifecycle callbacks do nothing in this view.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }

    public void setEntriesVisible(boolean show) {
        entries.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void showError(int code, String msg) {
        // Errors are handed to ObserverUtils.bindObserver together with this view.
        ObserverUtils.bindObserver(this, code, msg);
    }

    /**
     * Callers register it through setStatistics, which passes it to the presenter; it may be null.
     */
    public interface CartActionListener {


        /**
         * 添加购物车成功时的回调
         *
         * @param commodityId       需要添加的商品的ID
         * @param skuId             sku 的ID
         * @param count             需要添加的数量
         * @param abTestVO          命中的 ABTest 类型
         */
        void addToCartSucceed(long commodityId, long skuId, @Nullable String source, @Nullable AddCartABTVO abTestVO, int count);

        /**
         * 立即购买成功的回调
         *
         * @param commodityId        需要购买的商品的ID
         * @param skuId              sku 的ID
         */
        void buyNowSucceed(long commodityId, long skuId, @Nullable String source);

        /**
         * 点击添加购物车按钮时触发的回调
         *
         * @param commodityId       需要添加的商品的ID
         * @param skuId             sku 的ID
         * @param count             计划加入的货品数量
         * @param abTestVO          命中的 ABTest 类型
         */
        void clickAddToCart(long commodityId, long skuId, @Nullable String source, @Nullable AddCartABTVO abTestVO, int count);

        /**
         * 点击立即购买时触发的回调
         *
         * @param commodityId        需要购买的商品的ID
         * @param skuId              sku 的ID
         * @param count              计划购买的货品数量
         */
        void clickBuyNow(long commodityId, long skuId, @Nullable String source, @Nullable Integer count, @Nullable AddCartABTVO abTestVO);

        /**
         * 货品不可购买时的回调
         * @param commodityId 商品 ID
         * @param skuId       货品 ID
         */
        void clickSoldOut(long commodityId, long skuId);

    }
}
